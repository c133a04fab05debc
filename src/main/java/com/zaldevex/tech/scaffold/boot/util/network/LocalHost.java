package com.zaldevex.tech.scaffold.boot.util.network;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * <p>本机地址</p>
 */
public class LocalHost {

    /**
     * This machine's IP address, or null when the local host cannot be resolved.
     */
    public static String getLocalIP() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /**
     * This machine's host name, or null when the local host cannot be resolved.
     */
    public static String getMachineName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return null;
        }
    }

}
