package com.ai.ipu.server.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置基类：构造时加载配置内容，按类的简单名称保存在configsMap中。
 */
public abstract class AbstractConfig {

    /** 所有配置内容，键为配置类的简单名称 */
    protected static Map<String, Map<String, ?>> configsMap = new HashMap<String, Map<String, ?>>();

    /**
     * 构造方法，加载并保存配置内容
     *
     * @throws Exception 异常
     */
    protected AbstractConfig() throws Exception {
        configsMap.put(getClass().getSimpleName(), loadConfig());
    }

    /**
     * 加载并返回配置内容
     *
     * @return 配置内容
     * @throws Exception 异常
     */
    protected abstract Map<String, ?> loadConfig() throws Exception;

    /**
     * 获取指定配置中指定名称的配置项
     *
     * @param config 配置对象
     * @param name 配置项名称
     * @return 配置项，不存在时为null
     */
    protected Object getAttrValue(AbstractConfig config, String name) {
        Map<String, ?> configMap = configsMap.get(config.getClass().getSimpleName());
        return configMap == null ? null : configMap.get(name);
    }

    /**
     * 获取本配置中指定名称的配置值
     *
     * @param name 配置项名称
     * @return 配置值，不存在时为null
     */
    protected String getAttrValue(String name) {
        return (String) getAttrValue(this, name);
    }

    /**
     * 获取本配置中指定名称配置项的指定属性值
     *
     * @param name 配置项名称
     * @param attr 属性名称
     * @return 属性值，不存在时为null
     */
    protected String getAttrValue(String name, String attr) {
        Object attrs = getAttrValue(this, name);
        return attrs instanceof Map<?, ?> ? (String) ((Map<?, ?>) attrs).get(attr) : null;
    }
}
