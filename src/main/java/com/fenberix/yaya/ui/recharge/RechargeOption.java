/*
 * Plain holder for a recharge option's display name, price and list of amounts; the constructor
 * keeps the given values as they are, including the list reference.
 */
package com.fenberix.yaya.ui.recharge;

import java.util.List;

public class RechargeOption {
    public RechargeOption(String name, Integer price, List<Integer> amounts) {
        this.name = name;
        this.price = price;
        this.amounts = amounts;
    }
    String name;
    Integer price;
    List<Integer> amounts;
    
    public String getName() {
        return name;
    }
    public Integer getPrice() {
        return price;
    }
    public List<Integer> getAmounts() {
        return amounts;
    }
}
