/*
 * Builds log file locations under the deploy path and holds logback date tokens that are appended
 * to file names as rolling patterns.
 */
package com.zaldevex.tech.scaffold.boot.log;

import com.zaldevex.tech.scaffold.boot.util.runtime.ResourceUtil;

import org.apache.commons.lang.StringUtils;

public class LogFileUtil {

    public static final String DATE_PATTERN_MINUTE = ".%d{yyyy-MM-dd-HH-mm}";
    public static final String DATE_PATTERN_HOUR = ".%d{yyyy-MM-dd-HH}";
    public static final String DATE_PATTERN_DAY = ".%d{yyyy-MM-dd}";
    private static final String FILE_BASE_PATH = "_log/";

    public static String logPath(String file) {
        String rootPath = ResourceUtil.getDeployPath();
        // A blank deploy path falls back to a fixed directory, and no separator is inserted before
        // "_log/". For example, "app.log" becomes "/tmp/not_found_file_path_log/app.log".
        rootPath = (StringUtils.isNotBlank(rootPath)) ? rootPath : "/tmp/not_found_file_path";
        return rootPath + FILE_BASE_PATH + file;
    }

}
