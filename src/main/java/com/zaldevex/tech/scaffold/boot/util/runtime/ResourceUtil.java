package com.zaldevex.tech.scaffold.boot.util.runtime;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * <p>运行时资源路径</p>
 */
public class ResourceUtil {

    /**
     * The class path root the application's classes load from, ending in "/". Blank when it cannot
     * be found, for example when the classes load only from jars.
     */
    public static String getDeployPath() {
        URL root = Thread.currentThread().getContextClassLoader().getResource("");
        if (null != root && "file".equals(root.getProtocol())) {
            try {
                return new File(root.toURI()).getAbsolutePath() + "/";
            } catch (URISyntaxException e) {
                return "";
            }
        }
        return "";
    }

}
