package com.fenberix.yaya.eventbus.event;

public class TcpSecretKeyEvent {
    private String secretKey;
    private Integer keyVersion;
    public TcpSecretKeyEvent(String secretKey,Integer keyVersion) {
        this.secretKey=secretKey;
        this.keyVersion=keyVersion;
    }

    public Integer getKeyVersion() {
        return keyVersion;
    }

    @Override
    public String toString() {
        return "TcpSecretKey [secretKey=" + secretKey +"]";
    }
}
