/*
 * Calls PlatformLogger's static methods with no Spring context loaded in this class, then reads
 * the files under _log/platform back through LogFiles and searches them for marker text. The files
 * stay between runs, so each test instance tags its messages with a nanoTime id and the asserts
 * match only this run's lines.
 */
package com.zaldevex.tech.scaffold.boot.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldevex.tech.scaffold.boot.log.filter.MessageFilter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class PlatformLoggerTest {

    private final String id = "p" + System.nanoTime();

    @Test
    public void defaultRoutinesWriteDatedFilesUnderDeployPath() throws Exception {
        PlatformLogger.info(id + "-info");
        PlatformLogger.debug(id + "-debug");
        // A null message must leave no line ending in " - null" in the all log.
        PlatformLogger.info((Object) null);
        PlatformLogger.error(id + "-error", new IllegalStateException(id + "-cause"));
        PlatformLogger.message(id + "-message");
        PlatformLogger.performance(id + "-performance");

        // The default routines roll daily, so the file names end in a dot and today's yyyy-MM-dd.
        String date = "." + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String all = LogFiles.read("platform", "all.log" + date);
        assertTrue(all.contains("[ INFO] -           PLATFORM_LOGGER - " + id + "-info"));
        assertTrue(all.contains("[DEBUG] -           PLATFORM_LOGGER - " + id + "-debug"));
        assertFalse(all.contains(" - null"));
        String error = LogFiles.read("platform", "error.log" + date);
        assertTrue(error.contains(id + "-error"));
        assertTrue(error.contains("IllegalStateException: " + id + "-cause"));
        assertTrue(LogFiles.read("platform", "message.log" + date).contains(id + "-message"));
        assertTrue(LogFiles.read("platform", "performance.log" + date).contains(id + "-performance"));
    }

    @Test
    public void filtersRewriteInOrder() throws Exception {
        MessageFilter mark = message -> message + "!";
        MessageFilter wrap = message -> "<" + message + ">";
        // Filters run in list order: mark then wrap turns id into "<id!>", where the reverse order
        // would give "<id>!".
        PlatformLogger.setFilters(Arrays.asList(mark, wrap));
        try {
            PlatformLogger.message(id);
        } finally {
            // Cleared in finally so later tests log without these filters even if the call throws.
            PlatformLogger.setFilters(null);
        }
        assertTrue(LogFiles.read("platform", "message.log").contains("<" + id + "!>"));
    }
}
