/*
 * Holds a Long key and a String value. They are set only through the two-argument constructor,
 * since there are no setters. The no-argument constructor leaves both null.
 */
package com.fenberix.yaya.model;

public class IdNamePair {
    private Long key;
    private String value;

    public IdNamePair() {

    }

    public IdNamePair(Long key, String value) {
        this.key = key;
        this.value = value;
    }

    public Long getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
