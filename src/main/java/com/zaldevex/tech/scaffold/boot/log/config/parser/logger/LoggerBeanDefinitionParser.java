/*
 * Turns a logger element into a LoggerConfig bean definition. After the inherited attribute
 * parsing it copies the two pattern attributes, gathers enabled filter children into the filter
 * list, and gathers the error, business, message and performance children into the loggers map
 * keyed by tag name. Child elements go back through the parser delegate, so UtilNamespaceHandler
 * dispatches each one to the parser registered for its tag.
 */
package com.zaldevex.tech.scaffold.boot.log.config.parser.logger;

import com.zaldevex.tech.scaffold.boot.beans.AbstractBeanDefinitionParser;
import com.zaldevex.tech.scaffold.boot.log.config.logger.LoggerConfig;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.ManagedList;
import org.springframework.beans.factory.support.ManagedMap;
import org.springframework.beans.factory.xml.BeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * Definition parser for logger.
 */
public class LoggerBeanDefinitionParser extends AbstractBeanDefinitionParser implements BeanDefinitionParser {
    protected static final String FILTER_ELEMENT = "filter";
    protected static final String LOGGERS_ELEMENT = "loggers";

    /**
     * Attribute values are copied onto LoggerConfig and override its field defaults; an omitted
     * attribute keeps the default.
     */
    @Override
    protected void doParse(Element element, ParserContext parserContext, BeanDefinitionBuilder builder) {
        super.doParse(element, parserContext, builder);
        // XML attribute names are hyphenated while the bean properties are camel case, so these
        // two are mapped by hand.
        if (element.hasAttribute("date-pattern")) {
            builder.addPropertyValue("datePattern", element.getAttribute("date-pattern"));
        }
        if (element.hasAttribute("conversion-pattern")) {
            builder.addPropertyValue("conversionPattern", element.getAttribute("conversion-pattern"));
        }
        parseElementListToBeans(element, parserContext, builder, FILTER_ELEMENT, FILTER_ELEMENT);
        // Only the first child with each tag name is used, so a second error element is ignored.
        parseElementMap(element, parserContext, builder, LOGGERS_ELEMENT, "error", "business", "message", "performance");
    }

    protected void parseElementMap(Element element, ParserContext parserContext, BeanDefinitionBuilder builder, String propertyName, String... childName) {
        ManagedMap<String, Object> map = new ManagedMap<String, Object>();
        for (String name : childName) {
            Element child = DomUtils.getChildElementByTagName(element, name);
            if (null != child) {
                // The delegate picks the parser by the child's tag, so each value is the
                // definition built by LoggerRoutineBeanDefinitionParser.
                BeanDefinition beanDefinition = parserContext.getDelegate().parseCustomElement(child, builder.getBeanDefinition());
                map.put(name, beanDefinition);
            }
        }
        // With no routine children the loggers property is never set, so LoggerConfig keeps a null
        // map and adds no all routine.
        if (!map.isEmpty()) {
            builder.addPropertyValue(propertyName, map);
        }
    }

    protected void parseElementListToBeans(Element element, ParserContext parserContext,
                                           BeanDefinitionBuilder builder, String propertyName, String childName) {
        List<Element> childElements = DomUtils.getChildElementsByTagName(element, childName);
        ManagedList<Object> list = new ManagedList<Object>();
        for (Element childElement : childElements) {
            String target = childElement.getAttribute("target");
            // Boolean.valueOf is true only for the text true in any case; a missing enable
            // attribute reads as empty and the filter is dropped.
            if (Boolean.valueOf(childElement.getAttribute("enable"))) {
                BeanDefinition beanDefinition = parserContext.getDelegate().parseCustomElement(childElement, builder.getRawBeanDefinition());
                if (StringUtils.isNotBlank(target)) {
                    try {
                        // The target class is registered as its own root bean under a generated
                        // name, and that name becomes the filter's ref, which LoggerConfig later
                        // resolves to a MessageFilter.
                        String ref = parserContext.getReaderContext().registerWithGeneratedName(BeanDefinitionBuilder.rootBeanDefinition(Class.forName(target)).getBeanDefinition());
                        beanDefinition.getPropertyValues().add("ref", ref);
                    } catch (ClassNotFoundException e) {
                        // Spring's default fail-fast problem reporter throws here; a lenient
                        // reporter lets the filter be added without a ref.
                        parserContext.getReaderContext().error("ClassNotFoundException ", e);
                    }
                }
                list.add(beanDefinition);
            }
        }
        // If no enabled filters remain, the filter property is not set and LoggerConfig skips
        // PlatformLogger.setFilters.
        if (!list.isEmpty()) {
            builder.addPropertyValue(propertyName, list);
        }
    }

    @Override
    protected Class<?> getBeanClass(Element element) {
        return LoggerConfig.class;
    }
}
