/*
 * Runnable that defers YayaService.initManagers() to whichever thread or executor runs it.
 */
package com.fenberix.yaya.service;

/**
 * 服务启动任务
 */
class ServiceStartTask implements Runnable {
    /**
     * 服务
     */
    final YayaService service;

    ServiceStartTask(YayaService yayaService) {
        service = yayaService;
    }

    @Override
    public void run() {
        service.initManagers();
    }
}
