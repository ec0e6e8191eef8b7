/*
 * Holds named settings from server-config.xml on the class path, each with a value and an optional
 * visible flag. loadConfig stores every config element's attributes by name. In the same pass it
 * collects the values of those marked visible into visibleMap. getValue reads one value through
 * the inherited lookup, getConfig returns the whole stored map, and getVisible returns the visible
 * subset.
 */
package com.ai.ipu.server.config;

import com.ai.ipu.common.xml.Dom4jHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileConfig extends AbstractConfig {

    /** 配置文件 */
    private static final String MOBILE_CONFIG_FILE = "server-config.xml";

    /** 标签根路径 */
    private static final String ROOT_PATH  = "configs";
    private static final String CONFIG_PATH = "config";

    /** 资源属性 */
    private static final String ATTR_NAME  = "name";
    private static final String ATTR_VALUE = "value";
    private static final String ATTR_VISIBLE = "visible";

    private static MobileConfig config;

    /**
     * Rebuilt each time loadConfig runs, holding name to value for entries whose visible attribute
     * is exactly "true".
     */
    private Map<String, String> visibleMap;

    /**
     * 私有化构造方法.
     *
     * @throws Exception 异常
     */
    @SuppressWarnings("rawtypes")
    private MobileConfig() throws Exception {
    }

    /**
     * 加载并返回配置内容
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Map<String, ?> loadConfig() throws Exception {
        Dom4jHelper dh = new Dom4jHelper(this.getClass().getClassLoader().getResourceAsStream(MOBILE_CONFIG_FILE));
        Map<String, Object> originData = dh.getAll();

        List<Map<String, Object>> configs = (List<Map<String, Object>>) originData.get(ROOT_PATH);
        Map<String, Object> attrsMap = null;
        // This local map shadows the inherited configsMap field; it holds only this file's entries
        // and is what loadConfig returns.
        Map<String, Object> configsMap = new HashMap<String, Object>();
        visibleMap = new HashMap<String, String>();

        for (Map<String, Object> obj : configs) {
            attrsMap = (Map<String, Object>) obj.get(CONFIG_PATH + "_attr");
            configsMap.put((String) attrsMap.get(ATTR_NAME), attrsMap);
            // visible为"true"的配置为可见配置
            if ("true".equals(attrsMap.get(ATTR_VISIBLE))) {
                visibleMap.put((String) attrsMap.get(ATTR_NAME), (String) attrsMap.get(ATTR_VALUE));
            }
        }

        return configsMap;
    }

    /**
     * 获取本称单例
     *
     * @return 本称单例
     * @throws Exception 异常
     */
    protected static MobileConfig getInstance() throws Exception {
        if (config == null) {
            config = new MobileConfig();
        }

        return config;
    }

    /**
     * 获取指定名称的配置值
     *
     * @param name 指定配置名称
     * @param _default 获取不到时所用的默认值
     * @return 指定名称的配置值
     * @throws Exception 异常
     */
    public static String getValue(String name, String _default) throws Exception {
        String value = getValue(name);

        // Only null triggers the default; an empty value attribute comes back as an empty string.
        return value == null ? _default : value;
    }

    /**
     * 获取指定名称的配置值
     *
     * @param name 指定配置名称
     * @return 指定名称的配置值
     * @throws Exception 异常
     */
    public static String getValue(String name) throws Exception {
        return MobileConfig.getInstance().getAttrValue(name, ATTR_VALUE);
    }

    /**
     * 获取配置
     *
     * @return 配置map
     * @throws Exception 异常
     */
    public static Map<String, ?> getConfig() throws Exception {
        // Called for its side effect of creating the instance before the map kept under this
        // class's simple name is read.
        MobileConfig.getInstance();
        return configsMap.get(MobileConfig.class.getSimpleName());
    }

    /**
     * 获取可见配置
     *
     * @return 可见配置map
     * @throws Exception 异常
     */
    public static Map<String, ?> getVisible() throws Exception {
        MobileConfig config = MobileConfig.getInstance();
        // Returns the map itself, not a copy, so changes a caller makes show up in later
        // getVisible calls.
        return config.visibleMap;
    }

}
