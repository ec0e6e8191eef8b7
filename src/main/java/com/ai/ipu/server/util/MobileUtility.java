package com.ai.ipu.server.util;

/**
 * 服务端公用方法
 */
public class MobileUtility {

    /**
     * 抛出指定信息的异常
     *
     * @param message 异常信息
     * @throws Exception 异常
     */
    public static void error(String message) throws Exception {
        throw new Exception(message);
    }
}
