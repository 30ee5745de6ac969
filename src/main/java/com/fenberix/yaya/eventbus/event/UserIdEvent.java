package com.fenberix.yaya.eventbus.event;

public class UserIdEvent {
    public Long getUserId() {
        return userId;
    }

    public UserIdEvent(){
    }

    public UserIdEvent(Long userId){
        this.userId = userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    Long userId;
}
