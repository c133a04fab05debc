/*
 * A time-based rolling policy that resolves file name patterns: relative ones go through
 * LogFileUtil.logPath, absolute ones are kept, and any result without a ".%d{" date token gets
 * LogFileUtil.DATE_PATTERN_DAY appended. With no pattern set, start uses the parent appender's raw
 * file name as an absolute path.
 */
package com.zaldevex.tech.scaffold.boot.log.logback.appender;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

import com.zaldevex.tech.scaffold.boot.log.LogFileUtil;

import org.apache.commons.lang.StringUtils;

/**
 * 日志按天输出以及规则
 */
public class PlatformTimeBasedRollingPolicy extends TimeBasedRollingPolicy<ILoggingEvent> {

    public PlatformTimeBasedRollingPolicy() {
        super();
    }

    public PlatformTimeBasedRollingPolicy(String path) {
        this(path, false);
    }

    public PlatformTimeBasedRollingPolicy(String path, boolean absolute) {
        this();
        setFileNamePattern(path, absolute);
    }

    public PlatformTimeBasedRollingPolicy(String path, int maxHistory) {
        this(path, maxHistory, false);
    }

    public PlatformTimeBasedRollingPolicy(String path, int maxHistory, boolean absolute) {
        setFileNamePattern(path, absolute);
        setMaxHistory(maxHistory);
    }

    public void start() {
        if (StringUtils.isBlank(fileNamePatternStr)) {
            // fileNamePatternStr is the base class field filled by super.setFileNamePattern, so it
            // is blank only if no constructor or setter gave a pattern.
            setFileNamePattern(getParentsRawFileProperty(), true);
        }
        super.start();
    }

    @Override
    public void setFileNamePattern(String fnp) {
        // A pattern counts as absolute only when it starts with a slash; "app/biz.log" goes
        // through logPath, while "/data/biz.log" is kept as is.
        setFileNamePattern(fnp, StringUtils.indexOf(fnp, "/") == 0);
    }

    public void setFileNamePattern(String fnp, boolean absolute) {
        String pattern = absolute ? fnp : LogFileUtil.logPath(fnp);
        // A pattern already holding a date token, such as "biz.log.%d{yyyy-MM}", is kept;
        // otherwise the daily suffix is appended after path resolution.
        if (StringUtils.indexOf(pattern, ".%d{") < 0) {
            pattern += LogFileUtil.DATE_PATTERN_DAY;
        }
        super.setFileNamePattern(pattern);
    }

    @Override
    public String toString() {
        return "c.e.p.c.u.l.l.appender.PlatformTimeBasedRollingPolicy";
    }
}
