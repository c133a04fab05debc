/*
 * Holds one process-wide LoggerConfig in a static field; LoggerConfig.afterPropertiesSet stores
 * itself here, and config() returns null until that runs.
 */
package com.zaldevex.tech.scaffold.boot.log.config;

import com.zaldevex.tech.scaffold.boot.log.config.logger.LoggerConfig;

public class LoggerContext {
    private static LoggerConfig config;

    /**
     * 读取日志配置
     */
    public static LoggerConfig config() {
        return config;
    }

    public static void setConfig(LoggerConfig config) {
        LoggerContext.config = config;
    }
}
