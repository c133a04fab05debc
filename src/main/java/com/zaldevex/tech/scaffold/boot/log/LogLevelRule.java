/*
 * Supplies the logback Level that configureLogBackRolling sets on a logger.
 */
package com.zaldevex.tech.scaffold.boot.log;

import ch.qos.logback.classic.Level;

public interface LogLevelRule {

    Level getLevelLogBack();

}
