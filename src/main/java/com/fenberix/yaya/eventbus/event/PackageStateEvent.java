package com.fenberix.yaya.eventbus.event;

import com.fenberix.yaya.logic.model.AppStateEnum;

public class PackageStateEvent {
    private String packName;
    private AppStateEnum appState;

    public PackageStateEvent(AppStateEnum appState, String packName) {
        this.packName = packName;
        this.appState = appState;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("packName:").append(packName);
        stringBuilder.append("|appStateEnum:").append(appState);
        return stringBuilder.toString();
    }
}
