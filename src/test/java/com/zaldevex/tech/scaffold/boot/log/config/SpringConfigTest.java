/*
 * Loads spring-logger.xml once, replacing PlatformLogger's built-in routines and filters, then
 * checks the file names, line patterns, filter order and rolling settings of what gets written.
 * The context is never closed, so its configuration stays in force for every test of the class.
 * Two more tests load their own XML files: one reads back the parsed LoggerRoutine values and one
 * expects parsing to fail. Mark, Drop and Wrap are MessageFilter classes for the XML to reference.
 */
package com.zaldevex.tech.scaffold.boot.log.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

import com.zaldevex.tech.scaffold.boot.log.LogBackFactory;
import com.zaldevex.tech.scaffold.boot.log.LogFiles;
import com.zaldevex.tech.scaffold.boot.log.PlatformLogger;
import com.zaldevex.tech.scaffold.boot.log.config.logger.LoggerConfig;
import com.zaldevex.tech.scaffold.boot.log.config.logger.LoggerRoutine;
import com.zaldevex.tech.scaffold.boot.log.filter.MessageFilter;
import com.zaldevex.tech.scaffold.boot.util.network.LocalHost;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.parsing.BeanDefinitionParsingException;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SpringConfigTest {

    public static class Mark implements MessageFilter {
        public Object filter(Object message) {
            return message + "!";
        }
    }

    public static class Drop implements MessageFilter {
        public Object filter(Object message) {
            return "dropped";
        }
    }

    public static class Wrap implements MessageFilter {
        public Object filter(Object message) {
            return "<" + message + ">";
        }
    }

    private final String id = "c" + System.nanoTime();

    @BeforeClass
    public static void loadContext() {
        new ClassPathXmlApplicationContext("spring-logger.xml");
    }

    @Test
    public void xmlRoutinesAndFiltersReplaceDefaults() throws Exception {
        PlatformLogger.info(id + "-info");
        PlatformLogger.error(id + "-error");
        PlatformLogger.performance(id + "-performance");

        Date now = new Date();
        // Under this configuration the all routine rolls by month, so its file suffix is yyyy-MM.
        String all = LogFiles.read("platform", "all.log." + new SimpleDateFormat("yyyy-MM").format(now));
        // "<id!>" shows that Mark ran before Wrap and that Drop, which would replace the text with
        // "dropped", is not in the chain for these lines.
        assertTrue(all.contains("ALL <" + id + "-info!>"));
        assertTrue(all.contains("ALL <" + id + "-performance!>"));
        // Under this configuration errors go only to the error routine.
        assertFalse(all.contains(id + "-error"));
        String error = LogFiles.read("platform", "error.log." + new SimpleDateFormat("yyyy-MM-dd-").format(now));
        assertTrue(error.contains("ERR <" + id + "-error!>"));
        RollingFileAppender<?> appender = (RollingFileAppender<?>) LogBackFactory
                .getLogger("PLATFORM_LOGGER.ERROR").getAppender("append");
        // The maxHistory of 9 comes from the XML and is read from the appender named "append" on
        // the PLATFORM_LOGGER.ERROR logger.
        assertEquals(9, ((TimeBasedRollingPolicy<?>) appender.getRollingPolicy()).getMaxHistory());
    }

    @Test
    public void hostnameReachesTheLine() throws Exception {
        PlatformLogger.message(id);
        String message = LogFiles.read("platform", "message.log.");
        // The message pattern puts the machine name from LocalHost before the filtered text.
        assertTrue(message.contains("MSG " + LocalHost.getMachineName() + " <" + id + "!>"));
        assertTrue(LogFiles.read("platform", "all.log.").contains("ALL <" + id + "!>"));
    }

    @Test
    public void omittedPatternsKeepTheDefaults() {
        // A second context, built from the defaults file; getLoggers is keyed by routine name.
        LoggerRoutine all = new ClassPathXmlApplicationContext("spring-logger-defaults.xml")
                .getBean(LoggerConfig.class).getLoggers().get("all");
        assertEquals("%date %m%n", all.getConversionPattern());
        assertEquals(".%d{yyyy-MM-dd}", all.getDatePattern());
    }

    @Test(expected = BeanDefinitionParsingException.class)
    public void missingFilterClassStopsTheContext() {
        new ClassPathXmlApplicationContext("spring-logger-missing-target.xml");
    }
}
