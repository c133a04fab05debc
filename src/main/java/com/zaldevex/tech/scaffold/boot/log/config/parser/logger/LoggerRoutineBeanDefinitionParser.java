package com.zaldevex.tech.scaffold.boot.log.config.parser.logger;

import com.zaldevex.tech.scaffold.boot.beans.AbstractBeanDefinitionParser;
import com.zaldevex.tech.scaffold.boot.log.config.logger.LoggerRoutine;

import org.w3c.dom.Element;

/**
 * Parser for the error, business, message and performance elements. Each becomes a LoggerRoutine
 * bean.
 */
public class LoggerRoutineBeanDefinitionParser extends AbstractBeanDefinitionParser {

    @Override
    protected Class<?> getBeanClass(Element element) {
        return LoggerRoutine.class;
    }
}
