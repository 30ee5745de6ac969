/*
 * Mutable event holder with a type string and two optional push messages: a grade upgrade message
 * and a login reward package message. Nothing here ties the type string to which message is set,
 * so readers should check the message they need for null. toString prints all three for logging.
 */
package com.fenberix.yaya.model;

import com.fenberix.yaya.network.tlv2.protocol.push.user.UserGradeUpgradeMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.user.UserRewardLoginPackageMsg;

public class CustomEventType {

    private String type;

    private UserGradeUpgradeMsg userGradeUpgradeMsg;

    private UserRewardLoginPackageMsg userRewardLoginPackageMsg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UserGradeUpgradeMsg getUserGradeUpgradeMsg() {
        return userGradeUpgradeMsg;
    }

    public void setUserGradeUpgradeMsg(UserGradeUpgradeMsg userGradeUpgradeMsg) {
        this.userGradeUpgradeMsg = userGradeUpgradeMsg;
    }

    public UserRewardLoginPackageMsg getUserRewardLoginPackageMsg() {
        return userRewardLoginPackageMsg;
    }

    public void setUserRewardLoginPackageMsg(UserRewardLoginPackageMsg userRewardLoginPackageMsg) {
        this.userRewardLoginPackageMsg = userRewardLoginPackageMsg;
    }

    @Override
    public String toString() {
        // The type is wrapped in single quotes so surrounding spaces stay visible in logs; unset
        // messages print as null.
        return "CustomEventType{" +
                "type='" + type + '\'' +
                ", userGradeUpgradeMsg=" + userGradeUpgradeMsg +
                ", userRewardLoginPackageMsg=" + userRewardLoginPackageMsg +
                '}';
    }
}
