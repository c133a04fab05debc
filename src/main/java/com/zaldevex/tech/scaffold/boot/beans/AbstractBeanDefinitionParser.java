package com.zaldevex.tech.scaffold.boot.beans;

import org.springframework.beans.factory.xml.AbstractSimpleBeanDefinitionParser;

/**
 * Base of the namespace parsers. Each attribute of the element is copied onto the bean property
 * of the same name, "date-pattern" becoming "datePattern". A top-level element without an id gets
 * a generated one.
 */
public abstract class AbstractBeanDefinitionParser extends AbstractSimpleBeanDefinitionParser {

    @Override
    protected boolean shouldGenerateIdAsFallback() {
        return true;
    }

}
