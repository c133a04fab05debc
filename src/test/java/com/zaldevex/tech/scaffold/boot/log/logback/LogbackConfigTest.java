/*
 * Checks the platform logback classes in two ways: through a logback XML file loaded by Joran, and
 * by calling PlatformTimeBasedRollingPolicy and PlatformLayoutEncoder directly.
 */
package com.zaldevex.tech.scaffold.boot.log.logback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import com.zaldevex.tech.scaffold.boot.log.LogBackFactory;
import com.zaldevex.tech.scaffold.boot.log.LogFileUtil;
import com.zaldevex.tech.scaffold.boot.log.LogFiles;
import com.zaldevex.tech.scaffold.boot.log.logback.appender.PlatformTimeBasedRollingPolicy;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.slf4j.LoggerFactory;

public class LogbackConfigTest {

    @Test
    public void logbackXmlWritesThroughPlatformAppenders() throws Exception {
        LoggerContext context = LogBackFactory.getContext();
        // Reset clears every logger and appender in the shared context before Joran applies
        // logback-platform.xml, so loggers that other tests set up are gone afterwards.
        context.reset();
        JoranConfigurator configurator = new JoranConfigurator();
        configurator.setContext(context);
        configurator.doConfigure(getClass().getResource("/logback-platform.xml"));

        String id = "j" + System.nanoTime();
        LoggerFactory.getLogger("app").info(id);
        assertTrue(LogFiles.read("joran", "app.log").contains("[INFO] " + id));
        String date = "." + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // (?s) lets .* span lines and \Q\E quotes the id, so the match needs a line ending in a
        // digit, a space and the id.
        assertTrue(LogFiles.read("joran", "rolling.log" + date).matches("(?s).*\\d \\Q" + id + "\\E\n.*"));
    }

    @Test
    public void fileNamePatternResolution() {
        PlatformTimeBasedRollingPolicy policy = new PlatformTimeBasedRollingPolicy();
        // A relative name goes under LogFileUtil.logPath and gets the daily date pattern appended,
        // while an absolute name that already has %d is kept as it is.
        policy.setFileNamePattern("x/a.log");
        assertEquals(LogFileUtil.logPath("x/a.log") + ".%d{yyyy-MM-dd}", policy.getFileNamePattern());
        policy.setFileNamePattern("/var/x/a.%d{yyyy-MM}.log");
        assertEquals("/var/x/a.%d{yyyy-MM}.log", policy.getFileNamePattern());
        // A blank pattern falls back to DEFAULT_PATTERN.
        assertEquals(PlatformLayoutEncoder.DEFAULT_PATTERN, new PlatformLayoutEncoder(" ").getPattern());
    }
}
