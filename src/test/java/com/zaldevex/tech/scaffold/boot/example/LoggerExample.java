package com.zaldevex.tech.scaffold.boot.example;

import com.zaldevex.tech.scaffold.boot.log.LogFileUtil;
import com.zaldevex.tech.scaffold.boot.log.PlatformLogger;

import java.io.File;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Example: configures PlatformLogger from example/scaffold-log-example.xml, logs one event of each
 * kind and prints the files written.
 */
public class LoggerExample {

    public static void main(String[] args) {
        // The context must be loaded before PlatformLogger is first used.
        ClassPathXmlApplicationContext context =
                new ClassPathXmlApplicationContext("example/scaffold-log-example.xml");
        PlatformLogger.info("order 1 accepted for card 4111111111111111");
        PlatformLogger.debug("cart has 3 items");
        PlatformLogger.error("payment failed", new IllegalStateException("gateway timeout"));
        PlatformLogger.message("sms sent to 13800138000");
        PlatformLogger.performance("checkout took 42 ms");
        context.close();

        File[] files = new File(LogFileUtil.logPath("platform")).listFiles();
        if (null != files) {
            for (File file : files) {
                System.out.println("wrote " + file.getAbsolutePath());
            }
        }
    }
}
