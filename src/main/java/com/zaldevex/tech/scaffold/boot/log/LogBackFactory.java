/*
 * Lazily fetches the logback LoggerContext from the SLF4J static binder, caches it in a static
 * field and hands out named logback loggers from it. The other logging classes here reach logback
 * through getContext.
 */
package com.zaldevex.tech.scaffold.boot.log;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;

import org.slf4j.ILoggerFactory;
import org.slf4j.impl.StaticLoggerBinder;

/**
 * <p>日志工厂</p>
 */
public class LogBackFactory {

    private static LoggerContext instance;

    private LogBackFactory() {
    }

    /**
     * Uses a check, lock, check sequence so that the binder is consulted only on the first call.
     * It throws a RuntimeException when SLF4J is bound to a logger factory that is not logback's.
     */
    public static LoggerContext getContext() {
        if (null == instance) {
            synchronized (LogBackFactory.class) {
                if (null == instance) {
                    ILoggerFactory loggerFactory = StaticLoggerBinder.getSingleton().getLoggerFactory();
                    if (loggerFactory instanceof LoggerContext) {
                        instance = (LoggerContext) loggerFactory;
                    } else {
                        throw new RuntimeException("not found logback context");
                    }
                }
            }
        }
        return instance;
    }

    public static Logger getLogger(String name) {
        return getContext().getLogger(name);
    }

}
