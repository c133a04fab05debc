/*
 * A Logback rolling file appender that fills in its own defaults at start. If neither a rolling
 * nor a triggering policy is configured, it builds a daily time-based policy from the raw file
 * path and an optional history count. If no encoder is set, it builds one from the pattern.
 * setFile keeps the raw name in path and gives the base class the location resolved by
 * LogFileUtil.
 */
package com.zaldevex.tech.scaffold.boot.log.logback.appender;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.encoder.Encoder;
import ch.qos.logback.core.rolling.RollingFileAppender;

import com.zaldevex.tech.scaffold.boot.log.LogFileUtil;
import com.zaldevex.tech.scaffold.boot.log.logback.PlatformLayoutEncoder;

public class PlatformRollingFileAppender extends RollingFileAppender<ILoggingEvent> {

    protected String path;

    protected String pattern;

    protected Integer maxHistory;


    public PlatformRollingFileAppender() {
        setAppend(true);
    }

    public PlatformRollingFileAppender(String pattern) {
        this();
        this.pattern = pattern;
    }

    @Override
    public void start() {
        // A default is built only when both policies are absent; if only one was configured,
        // neither is replaced.
        if ((super.getTriggeringPolicy() == null) && (super.getRollingPolicy() == null)) {
            PlatformTimeBasedRollingPolicy policy = null;
            // A null, zero or negative history selects the constructor without maxHistory; for
            // example, maxHistory 0 leaves retention unset.
            if (null != maxHistory && maxHistory > 0) {
                // path holds the raw name from setFile, which the policy resolves through
                // LogFileUtil itself, so setFile must run before start.
                policy = new PlatformTimeBasedRollingPolicy(path, maxHistory);
            } else {
                policy = new PlatformTimeBasedRollingPolicy(path);
            }
            policy.setContext(context);
            // The parent is set before start because the policy falls back to the parent's raw
            // file property when its pattern is blank.
            policy.setParent(this);
            policy.start();
            setRollingPolicy(policy);
            setTriggeringPolicy(policy);
        }
        if (encoder == null) {
            // A null or blank pattern makes the encoder fall back to its default pattern.
            PlatformLayoutEncoder encoder = new PlatformLayoutEncoder(pattern);
            encoder.setContext(context);
            encoder.start();
            setEncoder(encoder);
        }
        // The base start runs last, so it sees the policy and encoder installed above.
        super.start();
    }

    @Override
    public void setFile(String file) {
        setPath(file);
        super.setFile(LogFileUtil.logPath(file));
    }

    @Override
    public void setEncoder(Encoder<ILoggingEvent> encoder) {
        super.setEncoder(encoder);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public Integer getMaxHistory() {
        return maxHistory;
    }

    public void setMaxHistory(Integer maxHistory) {
        this.maxHistory = maxHistory;
    }

    @Override
    public String toString() {
        return "c.e.p.c.u.l.l.appender.PlatformRollingFileAppender";
    }
}
