/*
 * A Logback pattern encoder that uses "%date %m%n" both in the no-argument constructor and when
 * the given pattern is null or blank.
 */
package com.zaldevex.tech.scaffold.boot.log.logback;

import ch.qos.logback.classic.encoder.PatternLayoutEncoder;

import org.apache.commons.lang.StringUtils;

/**
 * 输出格式
 */
public class PlatformLayoutEncoder extends PatternLayoutEncoder {

    public final static String DEFAULT_PATTERN = "%date %m%n";

    public PlatformLayoutEncoder() {
        setPattern(DEFAULT_PATTERN);
    }

    public PlatformLayoutEncoder(String pattern) {
        setPattern(StringUtils.isNotBlank(pattern) ? pattern : DEFAULT_PATTERN);
    }


}
