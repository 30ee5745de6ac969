/*
 * Holds a role id and an isSelete flag for one entry; the flag starts false and is changed only by
 * the constructor or setSelete.
 */
package com.fenberix.yaya.logic.model;

public class ChangeRoleItem {
    private int roleId;
    private boolean isSelete = false;

    public ChangeRoleItem(int roleId, boolean isSelete) {
        this.roleId = roleId;
        this.isSelete = isSelete;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public boolean isSelete() {
        return isSelete;
    }

    public void setSelete(boolean isSelete) {
        this.isSelete = isSelete;
    }
}
