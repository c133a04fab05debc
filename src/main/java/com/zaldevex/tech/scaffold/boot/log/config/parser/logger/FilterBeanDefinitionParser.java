/*
 * Parses each filter element into a FilterConfig bean definition; attribute handling is inherited
 * from AbstractBeanDefinitionParser, and only the bean class is fixed here.
 */
package com.zaldevex.tech.scaffold.boot.log.config.parser.logger;

import com.zaldevex.tech.scaffold.boot.beans.AbstractBeanDefinitionParser;
import com.zaldevex.tech.scaffold.boot.log.config.logger.FilterConfig;

import org.w3c.dom.Element;

/**
 * Parser for the filter element
 */
public class FilterBeanDefinitionParser extends AbstractBeanDefinitionParser {
    @Override
    protected Class<?> getBeanClass(Element element) {
        return FilterConfig.class;
    }
}
