/*
 * Plain status holder whose result and msg are set through setters; unlike the other classes here,
 * it has no TlvMsg or tag annotations.
 */
package com.fenberix.network.protocol.packet.avtran;

public class SpeakAacResp {

    // 返回结果标识
    private Long result = 0l;

    // 错误描述
    private String msg;

    /**
     * Accepts null, which replaces the default 0.
     */
    public void setResult(Long result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "SpeakAacResp [result=" + result + ", msg=" + msg + "]";
    }
}
