package com.fenberix.yaya.application;

/**
 * YayaApplication (its static library load and the context it keeps for LiveConstants) without its
 * start-up work in onCreate (server config, services, image loader), for tests of the media paths.
 */
public class BareYayaApplication extends YayaApplication {
    @Override
    public void onCreate() {
    }
}
