/*
 * Provides shared pieces for static logger classes: a replaceable chain of MessageFilter objects
 * applied to each message, and configureLogBackRolling overloads that fill in defaults and funnel
 * into one method. That method builds a time-based rolling policy and a rolling-file appender
 * against the shared logback context. It starts both and attaches the appender to the given logger
 * or to one found by name.
 */
package com.zaldevex.tech.scaffold.boot.log;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;

import com.zaldevex.tech.scaffold.boot.log.filter.MessageFilter;
import com.zaldevex.tech.scaffold.boot.log.logback.PlatformLayoutEncoder;
import com.zaldevex.tech.scaffold.boot.log.logback.appender.PlatformRollingFileAppender;
import com.zaldevex.tech.scaffold.boot.log.logback.appender.PlatformTimeBasedRollingPolicy;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * <p>日志超类</p>
 */
public abstract class SuperLogger {

    /**
     * Default for the shortest overloads, so that their loggers also write through their parents'
     * appenders.
     */
    protected static final boolean DEFAULT_ADDITIVE = true;
    /**
     * Shared by every subclass; when it is null, messages pass through unchanged.
     */
    protected static List<MessageFilter> filters;

    protected static Object doFilter(Object message) {
        if (null != message) {
            return doFilter(message.toString());
        } else {
            return null;
        }
    }

    /**
     * Stores the given list itself, so later changes to that list alter the chain for all
     * subclasses.
     */
    public static void setFilters(List<MessageFilter> list) {
        filters = list;
    }

    /**
     * Blank or null messages skip the chain. Each filter receives the previous filter's output,
     * and a filter that returns null leaves the text as it was. For example, with A("x") giving
     * "y" and B("y") giving null, the result is "y".
     */
    protected static String doFilter(String message) {
        if (StringUtils.isNotBlank(message)) {
            String filteredMessage = message;
            if (null != filters) {
                for (MessageFilter messageFilter : filters) {
                    Object tempMessage = messageFilter.filter(filteredMessage);
                    if (null != tempMessage) {
                        filteredMessage = tempMessage.toString();
                    }
                }
            }
            return filteredMessage;
        } else {
            return message;
        }
    }

    /**
     * Uses the default layout pattern, daily file rolling and additive true.
     */
    protected static Logger configureLogBackRolling(Logger logger, String file,
                                                    Integer maxHistory) {
        return configureLogBackRolling(logger, file, PlatformLayoutEncoder.DEFAULT_PATTERN,
                LogFileUtil.DATE_PATTERN_DAY, maxHistory, DEFAULT_ADDITIVE);
    }

    protected static Logger configureLogBackRolling(Logger logger,
                                                    String file, Integer maxHistory, boolean additive) {
        return configureLogBackRolling(logger, file, PlatformLayoutEncoder.DEFAULT_PATTERN,
                LogFileUtil.DATE_PATTERN_DAY, maxHistory, additive);
    }

    /**
     * Treats the file as relative by passing absolute false.
     */
    protected static Logger configureLogBackRolling(Logger logger,
                                                    String file, String pattern, String filePattern,
                                                    Integer maxHistory, boolean additive) {
        return configureLogBackRolling(logger, file, false, pattern, filePattern, maxHistory,
                additive);
    }

    protected static Logger configureLogBackRolling(Logger logger,
                                                    String file, boolean absolute, String pattern,
                                                    String filePattern, Integer maxHistory, boolean additive) {
        return configureLogBackRolling(logger, file, absolute, pattern, filePattern,
                maxHistory, additive, null);
    }

    protected static Logger configureLogBackRolling(Logger logger,
                                                    String file, boolean absolute, String pattern,
                                                    String filePattern, Integer maxHistory, boolean additive,
                                                    LogLevelRule level) {
        return configureLogBackRolling(logger, null, file, absolute, pattern, filePattern,
                maxHistory, additive, level);
    }

    protected static Logger configureLogBackRolling(Logger logger, String name,
                                                    String file, String pattern, String filePattern,
                                                    Integer maxHistory, boolean additive) {
        return configureLogBackRolling(logger, name, file, false, pattern, filePattern,
                maxHistory, additive, null);
    }

    /**
     * Each call creates and starts a new appender named "append" and adds it to the logger.
     * Configuring the same logger twice therefore leaves it with two appenders.
     */
    protected static Logger configureLogBackRolling(Logger logger, String name,
                                                    String file, boolean absolute, String pattern,
                                                    String filePattern, Integer maxHistory, boolean additive,
                                                    LogLevelRule level) {
        LoggerContext context = LogBackFactory.getContext();

        PlatformRollingFileAppender appender = new PlatformRollingFileAppender(
                pattern);
        PlatformTimeBasedRollingPolicy policy;
        if (null != maxHistory) {
            // The rolling pattern is the file followed by the date token: "platform/all.log" plus
            // ".%d{yyyy-MM-dd}" gives "platform/all.log.%d{yyyy-MM-dd}". A null maxHistory selects
            // the constructor that takes no history value.
            policy = new PlatformTimeBasedRollingPolicy(file
                    + filePattern, maxHistory, absolute);
        } else {
            policy = new PlatformTimeBasedRollingPolicy(file
                    + filePattern, absolute);
        }
        // The policy gets its context and parent appender and is started before it is attached.
        // The appender thus starts with a ready policy, which also serves as its triggering
        // policy.
        policy.setContext(context);
        policy.setParent(appender);
        policy.start();

        appender.setRollingPolicy(policy);
        appender.setTriggeringPolicy(policy);
        appender.setContext(context);
        appender.setName("append");
        appender.start();

        // A null logger is looked up by name in the logback context.
        if (null == logger) {
            logger = LogBackFactory.getLogger(name);
        }
        // Without a level rule, the logger's level is left unchanged.
        if (null != level) {
            logger.setLevel(level.getLevelLogBack());
        }
        logger.addAppender(appender);
        logger.setAdditive(additive);
        return logger;
    }

}
