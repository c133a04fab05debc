/*
 * A single-method hook that maps a message object to another object.
 */
package com.zaldevex.tech.scaffold.boot.log.filter;

public interface MessageFilter {

    Object filter(Object message);
}
