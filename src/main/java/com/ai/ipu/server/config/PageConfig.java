/*
 * Reads page actions from server-page.xml on the class path and looks up each action's template
 * and data by name. loadConfig keys every action element's attributes by its name attribute, and a
 * later duplicate replaces an earlier one. getTemplate and getData read a single attribute through
 * the inherited lookup. getPageMap calls loadConfig directly, so it re-parses the file and returns
 * a new map each time.
 */
package com.ai.ipu.server.config;

import com.ai.ipu.common.xml.Dom4jHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageConfig extends AbstractConfig {
	/** 页面配置文件 */
	private static final String PAGE_CONFIG_FILE = "server-page.xml";

	/** 标签根路径 */
	private static final String ROOT_PATH = "pages";
	private static final String PAGE_PATH = "action";

	/** 资源属性 */
	private static final String ATTR_NAME = "name";
	private static final String ATTR_TEMPLATE = "template";
	private static final String ATTR_DATA = "data";

	private static PageConfig config;

	/**
	 * 私有化构造方法
	 * 
	 * @throws Exception
	 *             异常
	 */
	@SuppressWarnings("rawtypes")
	private PageConfig() throws Exception {
	}

	/**
	 * 加载并返回配置内容
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected Map<String, ?> loadConfig() throws Exception {
		Dom4jHelper dh = new Dom4jHelper(this.getClass().getClassLoader().getResourceAsStream(PAGE_CONFIG_FILE));
		Map<String, Object> originData = dh.getAll();

		List<Map<String, Object>> pages = (List<Map<String, Object>>) originData.get(ROOT_PATH);
		Map<String, Object> attrsMap = null;
		Map<String, Object> pagesMap = new HashMap<String, Object>();

		for (Map<String, Object> obj : pages) {
			attrsMap = (Map<String, Object>) obj.get(PAGE_PATH + "_attr");
			// The name attribute becomes the key that getTemplate and getData take; an action
			// without one is stored under a null key.
			pagesMap.put((String) attrsMap.get(ATTR_NAME), attrsMap);
		}

		return pagesMap;
	}

	/**
	 * 获取本称单例
	 * 
	 * @return 本称单例
	 * @throws Exception
	 *             异常
	 */
	protected static PageConfig getInstance() throws Exception {
		if (config == null) {
			config = new PageConfig();
		}

		return config;
	}

	/**
	 * 获取指定名称的模板
	 * 
	 * @param name 指定模板名称
	 * @return 指定名称的模板名
	 * @throws Exception 异常
	 */
	public static String getTemplate(String name) throws Exception {
		return PageConfig.getInstance().getAttrValue(name, ATTR_TEMPLATE);
	}

	/**
	 * 获取指定名称的数据
	 * 
	 * @param name 指定数据名称
	 * @return 指定名称的数据
	 * @throws Exception 异常
	 */
	public static String getData(String name) throws Exception {
		return PageConfig.getInstance().getAttrValue(name, ATTR_DATA);
	}
	
	/**
	 * 获取所有的配置的页面 
	 * 
	 * @return 页面配置列表
	 * @throws Exception 异常
	 */
	public static Map<String, ?> getPageMap() throws Exception {
		return PageConfig.getInstance().loadConfig();
	}
}
