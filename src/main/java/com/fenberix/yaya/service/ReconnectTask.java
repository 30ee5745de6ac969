package com.fenberix.yaya.service;

import android.util.Log;

/**
 * 重连任务
 */
class ReconnectTask implements Runnable {
    /**
     * 所属的服务管理器
     */
    final ServiceEventManager owner;

    ReconnectTask(ServiceEventManager serviceName) {
        owner = serviceName;
    }

    @Override
    public void run() {
        // Closing with true makes the existing connection reconnect (new key, login again),
        // as onNetworkStateEventAsync does.
        ServiceEventManager.tcpConnection.close(true);
        Log.d("ProtocloFactory", "im登录超时，重新连接");
    }
}
