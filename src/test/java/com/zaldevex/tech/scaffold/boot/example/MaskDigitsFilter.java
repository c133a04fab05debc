package com.zaldevex.tech.scaffold.boot.example;

import com.zaldevex.tech.scaffold.boot.log.filter.MessageFilter;

/**
 * Example filter: hides every run of four or more digits, such as a card number.
 */
public class MaskDigitsFilter implements MessageFilter {

    @Override
    public Object filter(Object message) {
        return message.toString().replaceAll("\\d{4,}", "****");
    }
}
