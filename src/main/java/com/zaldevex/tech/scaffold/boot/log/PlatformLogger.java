/*
 * Sets up four logback loggers in a static block and then exposes static helpers that put the host
 * address and name into the MDC, run the message through the inherited filters and write it. The
 * block first takes rolling-file settings per logger key from the external LoggerConfig, or from
 * built-in defaults. It then drops any key whose logger already exists in the logback context and
 * configures each remaining one. Keys that still have settings get a new rolling-file appender,
 * and the rest are taken from the context unchanged.
 */
package com.zaldevex.tech.scaffold.boot.log;

import ch.qos.logback.classic.Logger;

import com.zaldevex.tech.scaffold.boot.log.config.LoggerContext;
import com.zaldevex.tech.scaffold.boot.log.config.logger.LoggerConfig;
import com.zaldevex.tech.scaffold.boot.log.config.logger.LoggerRoutine;
import com.zaldevex.tech.scaffold.boot.util.network.LocalHost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.MDC;

/**
 * <p>日志接口</p>
 */
public class PlatformLogger extends SuperLogger {

    protected static final String MDC_ADDRESS = "address";
    protected static final String MDC_HOSTNAME = "hostname";

    protected static final String LOG_PATH = "platform/";
    protected static Logger LOGGER;
    protected static Logger LOGGER_ERROR;
    protected static Logger LOGGER_MESSAGE;
    protected static Logger LOGGER_PERFORMANCE;

    /**
     * Each type pairs a short key, used for the settings lookup and the file name, with a logback
     * logger name. The dotted names make the other three children of PLATFORM_LOGGER in logback's
     * hierarchy.
     */
    protected enum LoggerType {
        ALL("all", "PLATFORM_LOGGER"),
        ERROR("error", "PLATFORM_LOGGER.ERROR"),
        MESSAGE("message", "PLATFORM_LOGGER.MESSAGE"),
        PERFORMANCE("performance", "PLATFORM_LOGGER.PERFORMANCE");

        private String key;
        private String name;

        LoggerType(String key, String name) {
            this.key = key;
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        /**
         * Matches on the logback name, not the key, and returns null for any name outside the
         * four.
         */
        public static LoggerType of(String name) {
            for (LoggerType value : LoggerType.values()) {
                if (value.getName().equals(name)) {
                    return value;
                }
            }
            return null;
        }

    }

    /**
     * Lookup of the configured loggers by key; for example, "error" maps to the
     * PLATFORM_LOGGER.ERROR logger.
     */
    protected static final Map<String, Logger> LOGGERS = new HashMap<String, Logger>();
    /**
     * Settings per key; the whole map is replaced by the external map when one is configured.
     */
    protected static Map<String, LoggerRoutine> LOGGERS_ROUTINE = new HashMap<String, LoggerRoutine>();

    static {
        LoggerConfig config = LoggerContext.config();
        if (null != config && null != config.getLoggers() && !config.getLoggers().isEmpty()) {
            // 外部有配置，则使用外部配置
            LOGGERS_ROUTINE = config.getLoggers();
        } else {
            // 外部无配置，启用默认
            LOGGERS_ROUTINE.put(LoggerType.ALL.getKey(),
                    new LoggerRoutine(7, false, "%date [%5p] - %25c - %m%n"));
            LOGGERS_ROUTINE.put(LoggerType.ERROR.getKey(),
                    new LoggerRoutine(14, true));
            LOGGERS_ROUTINE.put(LoggerType.MESSAGE.getKey(),
                    new LoggerRoutine(7, true));
            LOGGERS_ROUTINE.put(LoggerType.PERFORMANCE.getKey(),
                    new LoggerRoutine(7, false));
        }
        // 如果LogBack上下文中已存在配置的Logger，则去掉对应的配置
        List<Logger> loggerList = LogBackFactory.getContext()
                .getLoggerList();
        // Logback lists the loggers already created in its context. A platform logger declared
        // elsewhere, such as in the logback configuration file, therefore keeps that setup and
        // gets no extra appender here. When the external map is in use, this removal edits that
        // same map.
        for (Logger logger : loggerList) {
            LoggerType loggerType = LoggerType.of(logger.getName());
            if (null != loggerType) {
                LOGGERS_ROUTINE.remove(loggerType.getKey());
            }
        }
        configure();

        // Runs after configure() because the static logger fields are still null before it.
        LOGGERS.put(LoggerType.ALL.getKey(), LOGGER);
        LOGGERS.put(LoggerType.ERROR.getKey(), LOGGER_ERROR);
        LOGGERS.put(LoggerType.MESSAGE.getKey(), LOGGER_MESSAGE);
        LOGGERS.put(LoggerType.PERFORMANCE.getKey(), LOGGER_PERFORMANCE);
    }

    private static void configure() {
        LOGGER = configureItem(LoggerType.ALL);
        LOGGER_MESSAGE = configureItem(LoggerType.MESSAGE);
        LOGGER_ERROR = configureItem(LoggerType.ERROR);
        LOGGER_PERFORMANCE = configureItem(LoggerType.PERFORMANCE);
    }

    /**
     * For a key with settings, builds a rolling logger that writes to "platform/" plus the key,
     * e.g. "platform/error.log", rolled by the routine's date pattern. The routine's console flag
     * becomes the additive flag, and additive true also sends events to PLATFORM_LOGGER's
     * appenders. Without settings, the context's existing logger is returned untouched.
     */
    private static Logger configureItem(LoggerType type) {
        LoggerRoutine routine = LOGGERS_ROUTINE.get(type.getKey());
        if (null != routine) {
            return configureLogBackRolling(
                    null,
                    type.getName(),
                    LOG_PATH + type.getKey() + ".log",
                    routine.getConversionPattern(),
                    routine.getDatePattern(),
                    routine.getHistory(),
                    routine.getConsole()
            );
        } else {
            return LogBackFactory.getLogger(type.getName());
        }
    }

    public static void message(String message) {
        message(message, null);
    }

    public static void message(Object message) {
        message(message, null);
    }

    /**
     * The Object overloads silently drop a null message and otherwise log its toString().
     */
    public static void message(Object message, Throwable t) {
        if (null != message) {
            message(message.toString(), t);

        }
    }

    /**
     * Writes at DEBUG on the message logger, so nothing is written unless that logger has DEBUG or
     * a finer level enabled. The MDC values are set only when the entry will be logged.
     */
    public static void message(String message, Throwable t) {
        if (LOGGER_MESSAGE.isDebugEnabled()) {
            MDC.put(MDC_ADDRESS, LocalHost.getLocalIP());
            MDC.put(MDC_HOSTNAME, LocalHost.getMachineName());
            LOGGER_MESSAGE.debug(doFilter(message), t);
        }
    }

    public static void debug(String message) {
        debug(message, null);
    }

    public static void debug(Object message) {
        debug(message, null);
    }

    public static void debug(Object message, Throwable t) {
        if (null != message) {
            debug(message.toString(), t);
        }
    }

    /**
     * debug and info both write through the PLATFORM_LOGGER logger and differ only in their level
     * check and level.
     */
    public static void debug(String message, Throwable t) {
        if (LOGGER.isDebugEnabled()) {
            MDC.put(MDC_ADDRESS, LocalHost.getLocalIP());
            MDC.put(MDC_HOSTNAME, LocalHost.getMachineName());
            LOGGER.debug(doFilter(message), t);
        }
    }

    public static void error(String message) {
        error(message, null);
    }

    public static void error(Object message) {
        error(message, null);
    }

    public static void error(Object message, Throwable t) {
        if (null != message) {
            error(message.toString(), t);
        }
    }

    /**
     * Unlike debug and info, no level check guards the MDC update here; logback still drops the
     * event if ERROR is disabled.
     */
    public static void error(String message, Throwable t) {
        MDC.put(MDC_ADDRESS, LocalHost.getLocalIP());
        MDC.put(MDC_HOSTNAME, LocalHost.getMachineName());
        LOGGER_ERROR.error(doFilter(message), t);
    }

    public static void info(String message) {
        info(message, null);
    }

    public static void info(Object message) {
        info(message, null);
    }

    public static void info(Object message, Throwable t) {
        if (null != message) {
            info(message.toString(), t);
        }
    }

    public static void info(String message, Throwable t) {
        if (LOGGER.isInfoEnabled()) {
            MDC.put(MDC_ADDRESS, LocalHost.getLocalIP());
            MDC.put(MDC_HOSTNAME, LocalHost.getMachineName());
            LOGGER.info(doFilter(message), t);
        }
    }

    public static void performance(String message) {
        performance(message, null);
    }

    public static void performance(Object message) {
        performance(message, null);
    }

    public static void performance(Object message, Throwable t) {
        if (null != message) {
            performance(message.toString(), t);
        }
    }

    /**
     * Performance entries are written at ERROR level on their own logger, so they are kept even
     * when that logger's level is ERROR.
     */
    public static void performance(String message, Throwable t) {
        MDC.put(MDC_ADDRESS, LocalHost.getLocalIP());
        MDC.put(MDC_HOSTNAME, LocalHost.getMachineName());
        LOGGER_PERFORMANCE.error(doFilter(message), t);
    }

}
