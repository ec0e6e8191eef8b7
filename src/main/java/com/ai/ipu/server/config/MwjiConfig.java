package com.ai.ipu.server.config;

import com.ai.ipu.basic.file.PropertiesHelper;

import java.util.Map;

/**
 * 中间件换接口配置项，{@value #MWJI_CONFIG_FILE}
 * 
 */
public class MwjiConfig extends AbstractConfig {

	/**
	 * Flat properties file with keys built from a system code or fixed names.
	 */
	private static final String MWJI_CONFIG_FILE = "mwji.properties";

	private static MwjiConfig config;

	/**
	 * 私有化构造方法.
	 * 
	 * @throws Exception
	 *             异常
	 */
	private MwjiConfig() throws Exception {
	}

	/**
	 * 获取本称单例
	 * 
	 * @return 本称单例
	 * @throws Exception
	 *             异常
	 */
	protected static MwjiConfig getInstance() throws Exception {
		if (config == null) {
			config = new MwjiConfig();
		}
		return config;
	}

	@Override
	protected Map<String, ?> loadConfig() throws Exception {
		// Every property in the file becomes an entry of the config map.
		return new PropertiesHelper(MWJI_CONFIG_FILE).getProMap();
	}

	/**
	 * 获取指定项目的中间件换接口访问地址
	 * 
	 * @param syscode
	 *            系统编号
	 * @return 指定项目的中间件换接口访问地址
	 * @throws Exception
	 *             异常
	 */
	public static String getHttpAddr(String syscode) throws Exception {
		// Key is "<syscode>.http.addr", e.g. syscode "abc" reads "abc.http.addr".
		return MwjiConfig.getInstance().getAttrValue(syscode + ".http.addr");
	}

	/**
	 * 获取指定项目的http中间件换接口访问服务
	 * 
	 * @param syscode
	 *            系统编号
	 * @return 指定项目的http中间件换接口访问服务
	 * @throws Exception
	 *             异常
	 */
	public static String getHttpSvc(String syscode) throws Exception {
		// Key is "<syscode>.http.svc".
		return MwjiConfig.getInstance().getAttrValue(syscode + ".http.svc");
	}

	/**
	 * 获取Hessian中间件换接口(bus)的访问地址
	 * 
	 * @return Hessian中间件换接口(bus)的访问地址
	 * @throws Exception
	 *             异常
	 */
	public static String getHessianAddr() throws Exception {
		// Fixed key shared by all systems, not built from a system code.
		return MwjiConfig.getInstance().getAttrValue("hessian.addr");
	}

	/**
	 * 获取Hessian中间件换接口(bus)的访问服务
	 * 
	 * @return Hessian中间件换接口(bus)的访问服务
	 * @throws Exception
	 *             异常
	 */
	public static String getHessianSvc() throws Exception {
		return MwjiConfig.getInstance().getAttrValue("hessian.svc");
	}

}
