/*
 * Maps three platform levels onto logback levels so that they can be passed as a LogLevelRule when
 * a rolling logger is configured.
 */
package com.zaldevex.tech.scaffold.boot.log;

import ch.qos.logback.classic.Level;

/**
 * <p>日志级别</p>
 */
public enum LogLevel implements LogLevelRule {

    DEBUG(Level.DEBUG),
    INFO(Level.INFO),
    ERROR(Level.ERROR);

    private Level logBack;

    LogLevel(Level logBack) {
        this.logBack = logBack;
    }

    @Override
    public Level getLevelLogBack() {
        return logBack;
    }

}
