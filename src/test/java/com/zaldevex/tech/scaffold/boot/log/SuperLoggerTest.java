/*
 * Checks that a logger built by SuperLogger.configureLogBackRolling writes only from its
 * configured level up.
 */
package com.zaldevex.tech.scaffold.boot.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.qos.logback.classic.Logger;

import org.junit.Test;

public class SuperLoggerTest {

    static class AuditLogger extends SuperLogger {
        /**
         * Built once, on first access to LOG: the pattern "%p %m%n" gives lines such as "INFO
         * <id>" in the audit directory, with INFO as the threshold.
         */
        static final Logger LOG = configureLogBackRolling(null, "AUDIT", "audit/audit.log", false,
                "%p %m%n", LogFileUtil.DATE_PATTERN_DAY, 3, false, LogLevel.INFO);
    }

    @Test
    public void ownLoggerWritesFromItsLevelUp() throws Exception {
        String id = "s" + System.nanoTime();
        AuditLogger.LOG.debug(id);
        AuditLogger.LOG.info(id);
        String text = LogFiles.read("audit", "audit.log.");
        assertTrue(text.contains("INFO " + id));
        assertFalse(text.contains("DEBUG " + id));
    }
}
