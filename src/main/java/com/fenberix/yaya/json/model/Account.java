/*
 * Holds a list of Long values named account, with a getter, a setter and a toString that prints
 * the list.
 */
package com.fenberix.yaya.json.model;

import java.util.List;

public class Account {

    List<Long> account;

    public List<Long> getAccount() {
        return account;
    }

    @Override
    public String toString() {
        return "Account{" +
                "account=" + account +
                '}';
    }

    public void setAccount(List<Long> account) {
        this.account = account;
    }
}
