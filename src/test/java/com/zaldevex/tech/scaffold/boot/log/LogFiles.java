package com.zaldevex.tech.scaffold.boot.log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads back what the loggers wrote under the deploy path of the tests.
 */
public class LogFiles {

    /**
     * The text of every file in _log/dir under the test class path root whose name starts with
     * prefix.
     */
    public static String read(String dir, String prefix) throws IOException {
        StringBuilder text = new StringBuilder();
        File[] files = new File("target/test-classes/_log/" + dir).listFiles();
        if (null != files) {
            for (File file : files) {
                if (file.getName().startsWith(prefix)) {
                    text.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                }
            }
        }
        return text.toString();
    }
}
