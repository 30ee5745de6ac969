/*
 * Mutable holder of three strings, all null until set. Each string has its own setter, and none of
 * them checks its input.
 */
package com.fenberix.yaya.model;

public class StringTriple {

    private String first;
    private String second;
    private String third;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setThird(String third) {
        this.third = third;
    }
}
