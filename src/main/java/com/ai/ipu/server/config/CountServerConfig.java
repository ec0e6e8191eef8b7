/*
 * Reads the count servers and the addressing strategy from count-servers.xml on the class path and
 * exposes them as a map and a per-url weight lookup. loadConfig turns the parsed XML into a map
 * holding the strategy number, the server list, and one entry per url. getWeight reads the weight
 * from the url entry through the inherited attribute lookup. getCountServerMap calls loadConfig
 * directly, so it re-reads the file on every call.
 */
package com.ai.ipu.server.config;

import com.ai.ipu.common.xml.Dom4jHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CountServerConfig extends AbstractConfig {

    private static transient Logger    log          = Logger.getLogger(CountServerConfig.class);

    /** 配置文件 */
    private static final String        COUNT_CONFIG_FILE    = "count-servers.xml";

    /** 标签根路径 */
    private static final String        ROOT_PATH    = "servers";
    private static final String        COUNT_PATH   = "server";

    private static final String        ATTR_URL     = "url";
    private static final String        ATTR_WEIGHT  = "weight";
    /** 资源属性 */
    private static final String        ATTR_STRATEGY = "strategy";

    private static CountServerConfig config;

    /**
     * 构造方法
     *
     * @throws Exception 异常
     */
    @SuppressWarnings("rawtypes")
    protected CountServerConfig() throws Exception {
    }

    /**
     * 加载并返回配置内容：strategy为寻址策略，servers为服务器列表[ip、port、weight]，url为该服务器配置
     * <br>[url:url地址:端口;weight:权重][strategy:寻址策略，1-polling轮询]
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Map<String, Object> loadConfig() throws Exception {
        Map<String, Object> result = new HashMap<String, Object>();

        Dom4jHelper dh = new Dom4jHelper(this.getClass().getClassLoader().getResourceAsStream(COUNT_CONFIG_FILE));
        Map<String, Object> originData = dh.getAll();

        Map<String, Object> serversAttrMap = (Map<String, Object>) originData.get(ROOT_PATH + "_attr");
        // The strategy attribute must be present and an integer; zero or a negative value falls
        // back to 1, the polling strategy named in the log message.
        int strategy = Integer.parseInt(serversAttrMap.get(ATTR_STRATEGY).toString());
        if(strategy<=0){
            log.debug("寻址策略配置不正确，使用默认值：1，即polling轮询");
            strategy = 1;
        }
        result.put("strategy", strategy);

        List<Map<String, Object>> servers = (List<Map<String, Object>>) originData.get(ROOT_PATH);
        List<Map<String, Object>> serversList = new ArrayList<Map<String, Object>>();
        String url = null;

        for(Map<String, Object> server:servers){
            Map<String, Object> serverAttrMap = (Map<String, Object>) server.get(COUNT_PATH + "_attr");
            Map<String, Object> serverTemp = new HashMap<String, Object>();
            url = (String) serverAttrMap.get(ATTR_URL);
            String[] urlArr = url.split(":");
            serverTemp.put("ip", urlArr[0]);
            serverTemp.put("port", urlArr[1]);
            // The weight is copied from the element's attributes and is null if the attribute is
            // absent.
            serverTemp.put(ATTR_WEIGHT, serverAttrMap.get(ATTR_WEIGHT));
            serversList.add(serverTemp);
            // 按url保存，供getWeight查询权重
            result.put(url, serverTemp);
        }
        // An empty server list is only logged; the map is still returned with an empty "servers"
        // entry.
        if(serversList.size()==0){
            log.error(COUNT_CONFIG_FILE+"配置文件解析失败！");
        }
        result.put("servers", serversList);

        return result;
    }

    /**
     * 获取本称单例
     *
     * @return 本称单例
     * @throws Exception 异常
     */
    protected static CountServerConfig getInstance() throws Exception {
        if (config == null) {
            config = new CountServerConfig();
        }

        return config;
    }

    /**
     * 获取指定[url:ip:port]的weight权重
     *
     * @return 指定[url:ip:port]的weight权重
     * @throws Exception 异常
     */
    public static String getWeight(String url) throws Exception {
        // Looks up the entry stored under the url key, so the argument must match the url
        // attribute text exactly, port included.
        return CountServerConfig.getInstance().getAttrValue(url, ATTR_WEIGHT);
    }

    /**
     * 获取CountServerMap配置
     * <br>[url:url地址:端口;weight:权重][strategy:寻址策略，1-polling轮询]
     * @return CountServerMap
     * @throws Exception 异常
     */
    public static Map<String, Object> getCountServerMap() throws Exception {
        return CountServerConfig.getInstance().loadConfig();
    }

}
