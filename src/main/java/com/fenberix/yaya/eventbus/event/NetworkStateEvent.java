package com.fenberix.yaya.eventbus.event;

import com.fenberix.yaya.constant.ConnectionState;

public class NetworkStateEvent {
    private ConnectionState networkState;

    public NetworkStateEvent(ConnectionState networkState){
        this.networkState = networkState;
    }

    public ConnectionState getNetworkState() {
        return networkState;
    }

    @Override
    public String toString() {
        return "NetworkStateEvent [networkStateEnum=" + networkState + "]";
    }

}
