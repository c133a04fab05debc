/*
 * Settings for one log routine: conversion pattern, date suffix pattern, retained file count and
 * console echo, with the same defaults as LoggerConfig. Each constructor sets a subset of these
 * fields and leaves the rest at their defaults.
 */
package com.zaldevex.tech.scaffold.boot.log.config.logger;

public class LoggerRoutine {

    protected String conversionPattern = "%date %m%n";

    protected String datePattern = ".%d{yyyy-MM-dd}";

    /**
     * Null when no count was given; no constructor sets a default.
     */
    protected Integer history;    //保留文件数
    // 是否同时输出到控制台
    protected boolean console = false;

    public LoggerRoutine() {
    }

    public LoggerRoutine(boolean console) {
        this.console = console;
    }

    public LoggerRoutine(Integer history) {
        this.history = history;
    }

    public LoggerRoutine(Integer history, boolean console) {
        this.history = history;
        this.console = console;
    }

    /**
     * datePattern keeps its default in every constructor; only its setter changes it.
     */
    public LoggerRoutine(Integer history, boolean console, String conversionPattern) {
        this.history = history;
        this.console = console;
        this.conversionPattern = conversionPattern;
    }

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
}
