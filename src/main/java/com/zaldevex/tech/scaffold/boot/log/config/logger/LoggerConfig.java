/*
 * Holds the logging settings parsed from the logger element: global defaults, a list of filter
 * entries and a map of named routines. After Spring sets its properties it adds an all routine
 * built from its own global values and publishes itself through LoggerContext. When a
 * ContextRefreshedEvent arrives, it resolves each filter entry's ref to a MessageFilter bean and
 * passes the list to PlatformLogger. Its bean post-processor methods return every bean unchanged.
 */
package com.zaldevex.tech.scaffold.boot.log.config.logger;

import com.zaldevex.tech.scaffold.boot.log.PlatformLogger;
import com.zaldevex.tech.scaffold.boot.log.config.LoggerContext;
import com.zaldevex.tech.scaffold.boot.log.filter.MessageFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;

/**
 * 日志配置项的内存对象
 */
public class LoggerConfig implements BeanPostProcessor, InitializingBean, ApplicationListener<ContextRefreshedEvent> {

    /**
     * These defaults match LoggerRoutine's, so the all routine inherits them when the XML gives no
     * pattern attributes.
     */
    private String conversionPattern = "%date %m%n";

    private String datePattern = ".%d{yyyy-MM-dd}";

    private Integer history;    //保留文件数
    // 是否同时输出到控制台
    private boolean console = false;

    /**
     * Entries are created by the parser only for filter elements whose enable attribute is true,
     * each with a ref naming a generated bean.
     */
    private List<FilterConfig> filter;
    //错误消息 业务消息 性能消息等的日志配置
    private Map<String, LoggerRoutine> loggers;

    public String getConversionPattern() {
        return conversionPattern;
    }

    public void setConversionPattern(String conversionPattern) {
        this.conversionPattern = conversionPattern;
    }

    public String getDatePattern() {
        return datePattern;
    }

    public void setDatePattern(String datePattern) {
        this.datePattern = datePattern;
    }

    public Integer getHistory() {
        return history;
    }

    public void setHistory(Integer history) {
        this.history = history;
    }

    public boolean getConsole() {
        return console;
    }

    public void setConsole(boolean console) {
        this.console = console;
    }

    public List<FilterConfig> getFilter() {
        return filter;
    }

    public void setFilter(List<FilterConfig> filter) {
        this.filter = filter;
    }

    public Map<String, LoggerRoutine> getLoggers() {
        return loggers;
    }

    public void setLoggers(Map<String, LoggerRoutine> loggers) {
        this.loggers = loggers;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // The all routine is copied from the global fields as they stand after property injection,
        // so XML attribute values win over the field defaults.
        LoggerRoutine all = new LoggerRoutine();
        all.setConsole(getConsole());
        all.setConversionPattern(getConversionPattern());
        all.setDatePattern(getDatePattern());
        all.setHistory(getHistory());
        // The all routine is added only when at least one named routine was configured; with a
        // null or empty map, for example a logger element with only filters, there is no all
        // entry.
        if (null != loggers && !loggers.isEmpty()) {
            loggers.put("all", all);
        }
        // Published last, so LoggerContext never holds a config whose all routine is still
        // missing.
        LoggerContext.setConfig(this);
    }

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        // With no filter entries PlatformLogger.setFilters is not called at all, so any filters
        // set earlier stay in place.
        if (null != filter) {
            ApplicationContext context = event.getApplicationContext();
            List<MessageFilter> list = new ArrayList<>();
            for (FilterConfig config : filter) {
                // The ref is the generated bean name the parser registered for the filter's target
                // class; the list keeps the order of the filter elements.
                MessageFilter target = context.getBean(config.getRef(), MessageFilter.class);
                if (null != target) {
                    list.add(target);
                }
            }
            PlatformLogger.setFilters(list);
        }
    }

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
        // No bean is altered; both hooks return their input as is.
        return bean;
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
        return bean;
    }
}
