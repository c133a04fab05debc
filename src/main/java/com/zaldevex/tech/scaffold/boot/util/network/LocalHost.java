package com.zaldevex.tech.scaffold.boot.util.network;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * <p>本机地址</p>
 */
public class LocalHost {

    /**
     * Looked up once, since every log event reads it; null when the local host cannot be resolved.
     */
    private static final InetAddress LOCAL_HOST = lookUp();

    private static InetAddress lookUp() {
        try {
            return InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /**
     * This machine's IP address, or null when the local host cannot be resolved.
     */
    public static String getLocalIP() {
        return null != LOCAL_HOST ? LOCAL_HOST.getHostAddress() : null;
    }

    /**
     * This machine's host name, or null when the local host cannot be resolved.
     */
    public static String getMachineName() {
        return null != LOCAL_HOST ? LOCAL_HOST.getHostName() : null;
    }

}
