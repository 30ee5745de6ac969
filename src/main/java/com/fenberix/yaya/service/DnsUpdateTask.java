/*
 * Runnable that passes the list from SubjectUrls.getSubjectListUrls() to the owning
 * ServiceEventManager's onBbsDNSData each time it runs.
 */
package com.fenberix.yaya.service;

import com.fenberix.yaya.util.SubjectUrls;

/**
 * DNS更新任务
 */
class DnsUpdateTask implements Runnable {
    /**
     * 所属的服务管理器
     */
    final ServiceEventManager owner;

    DnsUpdateTask(ServiceEventManager serviceName) {
        owner = serviceName;
    }

    @Override
    public void run() {
        owner.onBbsDNSData(SubjectUrls.getSubjectListUrls());
    }
}
