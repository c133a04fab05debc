/*
 * Maps each element name of a Spring XML namespace to its parser: logger and filter get their own
 * parsers, while error, business, message and performance each get a separate
 * LoggerRoutineBeanDefinitionParser instance.
 */
package com.zaldevex.tech.scaffold.boot.log.config;

import com.zaldevex.tech.scaffold.boot.log.config.parser.logger.FilterBeanDefinitionParser;
import com.zaldevex.tech.scaffold.boot.log.config.parser.logger.LoggerBeanDefinitionParser;
import com.zaldevex.tech.scaffold.boot.log.config.parser.logger.LoggerRoutineBeanDefinitionParser;

import org.springframework.beans.factory.xml.NamespaceHandlerSupport;

public class UtilNamespaceHandler extends NamespaceHandlerSupport {

    /**
     * Spring calls init when the handler is first resolved, so every parser is registered before
     * any element of the namespace is parsed.
     */
    public void init() {
        registerBeanDefinitionParser("logger", new LoggerBeanDefinitionParser());
        registerBeanDefinitionParser("filter", new FilterBeanDefinitionParser());
        //logger
        registerBeanDefinitionParser("error", new LoggerRoutineBeanDefinitionParser());
        registerBeanDefinitionParser("business", new LoggerRoutineBeanDefinitionParser());
        registerBeanDefinitionParser("message", new LoggerRoutineBeanDefinitionParser());
        registerBeanDefinitionParser("performance", new LoggerRoutineBeanDefinitionParser());
    }

}
