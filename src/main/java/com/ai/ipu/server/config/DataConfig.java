/*
 * Maps data action names to a handler class, a method, and verification and encryption flags read
 * from server-data.xml on the class path. loadConfig keys each action element's attributes by
 * their name. It then adds built-in entries for five common actions, but only for those the file
 * does not define. The static getters read single attributes from that map through the inherited
 * lookup.
 */
package com.ai.ipu.server.config;

import com.ai.ipu.common.xml.Dom4jHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataConfig extends AbstractConfig {

    /** 数据通道配置文件 */
    private static final String DATA_CONFIG_FILE = "server-data.xml";

    /** 标签根路径 */
    private static final String ROOT_PATH = "datas";
    private static final String DATA_PATH = "action";

    /** 资源属性 */
    private static final String ATTR_NAME = "name";
    private static final String ATTR_CLASS = "class";
    private static final String ATTR_METHOD = "method";
    private static final String ATTR_VERIFY = "verify";
    private static final String ATTR_ERROR_METHOD = "errorMethod";
    private static final String ATTR_ENCRYPT = "encrypt";

    private static DataConfig config;

    /**
     * 私有化构造方法
     *
     * @throws Exception 异常
     */
    @SuppressWarnings("rawtypes")
    private DataConfig() throws Exception {
    }

    /**
     * 加载并返回配置内容
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Map<String, ?> loadConfig() throws Exception {
        Dom4jHelper dh = new Dom4jHelper(this.getClass().getClassLoader().getResourceAsStream(DATA_CONFIG_FILE));
        Map<String, Object> originData = dh.getAll();

        // Each list item holds one action element's attributes under "action_attr"; when a name
        // repeats, the later element replaces the earlier one.
        List<Map<String, Object>> datas = (List<Map<String, Object>>) originData.get(ROOT_PATH);
        Map<String, Object> attrsMap = null;
        Map<String, Object> datasMap = new HashMap<String, Object>();

        for (Map<String, Object> obj : datas) {
            attrsMap = (Map<String, Object>) obj.get(DATA_PATH + "_attr");
            datasMap.put((String) attrsMap.get(ATTR_NAME), attrsMap);
        }

        // 配置指定数据类型
        Map<String, String> dataMap = null;
        //配置安全秘钥获取
        if (datasMap.get("getResKey") == null) {
            // Defaults are added only when the name is absent, so a file entry with this name
            // replaces the built-in one as a whole; getResKey is the only default with encryption
            // on.
            dataMap = new HashMap<String, String>();
            dataMap.put(ATTR_CLASS, "com.ai.ipu.server.frame.bean.IpuCommonBean");
            dataMap.put(ATTR_METHOD, "getResKey");
            dataMap.put(ATTR_VERIFY, "false");
            dataMap.put(ATTR_ENCRYPT, "true");
            datasMap.put("getResKey", dataMap);
        }
        //配置版本请求获取
        if (datasMap.get("getVersion") == null) {
            dataMap = new HashMap<String, String>();
            dataMap.put(ATTR_CLASS, "com.ai.ipu.server.frame.bean.IpuCommonBean");
            dataMap.put(ATTR_METHOD, "getVersion");
            dataMap.put(ATTR_VERIFY, "false");
            dataMap.put(ATTR_ENCRYPT, "false");
            datasMap.put("getVersion", dataMap);
        }
        //配置动态插件下载
        if (datasMap.get("dynamicPluginDownload") == null) {
            dataMap = new HashMap<String, String>();
            dataMap.put(ATTR_CLASS, "com.ai.ipu.server.frame.bean.IpuCommonBean");
            dataMap.put(ATTR_METHOD, "dynamicPluginDownload");
            dataMap.put(ATTR_VERIFY, "false");
            dataMap.put(ATTR_ENCRYPT, "false");
            datasMap.put("dynamicPluginDownload", dataMap);
        }
        //配置服务端页面获取
        if (datasMap.get("getServerPage") == null) {
            dataMap = new HashMap<String, String>();
            dataMap.put(ATTR_CLASS, "com.ai.ipu.server.frame.bean.IpuCommonBean");
            dataMap.put(ATTR_METHOD, "getServerPage");
            dataMap.put(ATTR_VERIFY, "false");
            dataMap.put(ATTR_ENCRYPT, "false");
            datasMap.put("getServerPage", dataMap);
        }

        // 获取countserver数据 配置指令和信息
        if (datasMap.get("getCountServers") == null) {
            // All five defaults point at the same bean class and turn verification off.
            dataMap = new HashMap<String, String>();
            dataMap.put(ATTR_CLASS, "com.ai.ipu.server.frame.bean.IpuCommonBean");
            dataMap.put(ATTR_METHOD, "getCountServers");
            dataMap.put(ATTR_VERIFY, "false");
            dataMap.put(ATTR_ENCRYPT, "false");
            datasMap.put("getCountServers", dataMap);
        }

        // Values are mixed: entries from the file are Object-valued attribute maps, defaults are
        // String maps, and both are read by attribute name alike.
        return datasMap;
    }

    /**
     * 获取本称单例
     *
     * @return 本称单例
     * @throws Exception 异常
     */
    protected static DataConfig getInstance() throws Exception {
        if (config == null) {
            config = new DataConfig();
        }

        return config;
    }

    /**
     * 获取指定名称的数据处理实现类
     *
     * @param name 指定数据处理名称
     * @return 指定数据处理实现类
     * @throws Exception 异常
     */
    public static String getClass(String name) throws Exception {
        return DataConfig.getInstance().getAttrValue(name, ATTR_CLASS);
    }

    /**
     * 获取指定名称的数据处理方法
     *
     * @param name 指定数据处理名称
     * @return 指定数据处理方法
     * @throws Exception 异常
     */
    public static String getMethod(String name) throws Exception {
        return DataConfig.getInstance().getAttrValue(name, ATTR_METHOD);
    }

    /**
     * 获取失败方法
     *
     * @param name 指定数据处理名称
     * @return 指定数据处理实现类的失败处理方法
     * @throws Exception 异常
     */
    public static String getErrorMethod(String name) throws Exception {
        // Null when the action has no errorMethod attribute; none of the built-in defaults sets
        // one.
        return DataConfig.getInstance().getAttrValue(name, ATTR_ERROR_METHOD);
    }

    /**
     * 指定请求是否需要校验
     *
     * @param name 当前请求处理
     * @return true-需要校验；false-无需校验
     * @throws Exception 异常
     */
    public static boolean isVerify(String name) throws Exception {
        String verify = DataConfig.getInstance().getAttrValue(name, ATTR_VERIFY);
        // Verification is on unless the attribute is exactly "false", so a missing attribute or
        // "FALSE" both mean verify.
        return !"false".equals(verify);
    }

    /**
     * 指定请求是否需要加密
     *
     * @param name 当前请求处理
     * @return true-需要加密；false-无需加密
     * @throws Exception 异常
     */
    public static boolean isEncrypt(String name) throws Exception {
        String encrypt = DataConfig.getInstance().getAttrValue(name, ATTR_ENCRYPT);
        // Encryption has the opposite default: only exactly "true" turns it on, so a missing
        // attribute means no encryption.
        return "true".equals(encrypt);
    }

}
