/*
 * Builds mic-queue commands (rob, put, add time, clear, lock, delete, set top, disable), mix
 * commands (open, reset) and audio-data packets, then posts each one to the default EventBus.
 * Every header is built from SeqUtil.getSeqNum() plus the module id and message code looked up
 * from the packet. Commands that act as the caller read FenberixLive1.userInfo with no null check.
 * Commands aimed at another user take that user's id as an argument. Only the two speak methods
 * tolerate a null userInfo.
 */
package com.fenberix.live.sdk.logic;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.LiveService1;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.utils.SeqUtil;
import com.fenberix.network.protocol.packet.avtran.SpeakAacReq;
import com.fenberix.network.protocol.packet.avtran.codes.AvMessageTypes;
import com.fenberix.network.protocol.packet.chatroom.mic.AddWheatTimeReq;
import com.fenberix.network.protocol.packet.chatroom.mic.ClearWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.ControlWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.DelWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.DisableWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.PutWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.RobWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.SetTopWheatReq;
import com.fenberix.network.protocol.packet.mix.AudioSpeakAmrReq;
import com.fenberix.network.protocol.packet.mix.OpenMixReq;
import com.fenberix.network.protocol.packet.mix.ResetMixReq;
import com.fenberix.yaya.network.tlv2.TlvUtil;

import de.greenrobot.event.EventBus;

public class MicLogic {

    private final String TAG = "MicLogic";

    /**
     * 抢麦指令
     */
    public void robWheatReq() {
        RobWheatReq robWheatReq = new RobWheatReq();
        // The caller's own id goes into the request, so a null userInfo throws a
        // NullPointerException before anything is posted.
        robWheatReq.setAccountId(FenberixLive1.userInfo.getFenberixId());
        // SeqUtil supplies a fresh sequence number for each request, in place of the time value
        // that Avtran1Logic uses.
        robWheatReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(robWheatReq), TlvUtil.getMsgCode(robWheatReq)));
        Logger.info(TAG, "robWheatReq RobWheatReq : " + robWheatReq);
        EventBus.getDefault().post(robWheatReq);
    }

    /**
     * 上麦指令
     */
    public void putWheatReq() {
        PutWheatReq putWheatReq = new PutWheatReq();
        putWheatReq.setAccountId(FenberixLive1.userInfo.getFenberixId());
        putWheatReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(putWheatReq), TlvUtil.getMsgCode(putWheatReq)));
        Logger.info(TAG, "putWheatReq PutWheatReq : " + putWheatReq);
        EventBus.getDefault().post(putWheatReq);
    }

    /**
     * 添加麦上时间
     * 
     * @param fenberixId 添加麦上时间yunvaId
     */
    public void addWheatTimeReq(Long fenberixId) {
        AddWheatTimeReq addWheatTimeReq = new AddWheatTimeReq();
        // The account id here is the target user passed in, not the caller, and it is forwarded
        // without a null check.
        addWheatTimeReq.setAccountId(fenberixId);
        addWheatTimeReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(addWheatTimeReq), TlvUtil.getMsgCode(addWheatTimeReq)));
        Logger.info(TAG, "addWheatTimeReq AddWheatTimeReq : " + addWheatTimeReq);
        EventBus.getDefault().post(addWheatTimeReq);
    }

    /**
     * 清空麦队列
     */
    public void clearWheatReq() {
        ClearWheatReq clearWheatReq = new ClearWheatReq();
        // Clearing the queue sends only the caller's id as the requester.
        clearWheatReq.setAccountId(FenberixLive1.userInfo.getFenberixId());
        clearWheatReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(clearWheatReq), TlvUtil.getMsgCode(clearWheatReq)));
        Logger.info(TAG, "clearWheatReq ClearWheatReq : " + clearWheatReq);
        EventBus.getDefault().post(clearWheatReq);
    }

    /**
     * 锁定或解锁麦
     * 
     * @param control 锁定或解锁
     */
    public void controlWheatReq(Byte control) {
        ControlWheatReq controlWheatReq = new ControlWheatReq();
        controlWheatReq.setAccountId(FenberixLive1.userInfo.getFenberixId());
        // The control byte is forwarded unchanged, so a null Byte is passed through as null.
        controlWheatReq.setControl(control);
        controlWheatReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(controlWheatReq), TlvUtil.getMsgCode(controlWheatReq)));
        Logger.info(TAG, "controlWheatReq ControlWheatReq : " + controlWheatReq);
        EventBus.getDefault().post(controlWheatReq);
    }

    /**
     * 删除麦上主播
     * 
     * @param fenberixId 删除麦上yunvaId
     */
    public void delWheatReq(Long fenberixId) {
        DelWheatReq delWheatReq = new DelWheatReq();
        // The id names the user to remove from the mic, not the caller.
        delWheatReq.setAccountId(fenberixId);
        delWheatReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(delWheatReq), TlvUtil.getMsgCode(delWheatReq)));
        Logger.info(TAG, "delWheatReq DelWheatReq : " + delWheatReq);
        EventBus.getDefault().post(delWheatReq);
    }

    /**
     * 置顶麦上用户
     * 
     * @param fenberixId 置顶麦上yunvaId
     */
    public void setTopWheatReq(Long fenberixId) {
        SetTopWheatReq setTopWheatReq = new SetTopWheatReq();
        // As with delWheatReq, the id names the user being moved to the top, not the caller.
        setTopWheatReq.setAccountId(fenberixId);
        setTopWheatReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(setTopWheatReq), TlvUtil.getMsgCode(setTopWheatReq)));
        Logger.info(TAG, "setTopWheatReq SetTopWheatReq : " + setTopWheatReq);
        EventBus.getDefault().post(setTopWheatReq);
    }

    /**
     * 麦禁用和解禁
     * 
     * @param disable 禁用或解禁
     */
    public void disableWheatReq(Byte disable) {
        DisableWheatReq disableWheatReq = new DisableWheatReq();
        disableWheatReq.setAccountId(FenberixLive1.userInfo.getFenberixId());
        // The disable byte is forwarded unchanged, with no range check.
        disableWheatReq.setDisable(disable);
        disableWheatReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(disableWheatReq), TlvUtil.getMsgCode(disableWheatReq)));
        Logger.info(TAG, "disableWheatReq DisableWheatReq : " + disableWheatReq);
        EventBus.getDefault().post(disableWheatReq);
    }

    public void loginMixReq(Long roomId) {
    }

    public void logoutMixReq(Long roomId) {
    }

    /**
     * 打开混音
     * 
     * @param roomId 房间ID
     */
    public void openMixReq(Long roomId) {
        OpenMixReq openMixReq = new OpenMixReq();
        openMixReq.setFenberixId(FenberixLive1.userInfo.getFenberixId());
        openMixReq.setRoomId(roomId);
        // Master is always sent as 0, whatever the room.
        openMixReq.setMaster((byte)0);
        openMixReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(openMixReq), TlvUtil.getMsgCode(openMixReq)));
        Logger.info(TAG, "openMixReq OpenMixReq : " + openMixReq);
        EventBus.getDefault().post(openMixReq);
    }

    /**
     * 设置混音
     * 
     * @param roomId 房间ID
     * @param type 混音设置值
     */
    public void resetMixReq(Long roomId, Byte type) {
        ResetMixReq resetMixReq = new ResetMixReq();
        resetMixReq.setFenberixId(FenberixLive1.userInfo.getFenberixId());
        resetMixReq.setRoomId(roomId);
        // The caller picks the mix type, while background is always fixed at 0.
        resetMixReq.setSetType(type);
        resetMixReq.setBackground((byte)0);
        resetMixReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(resetMixReq), TlvUtil.getMsgCode(resetMixReq)));
        Logger.info(TAG, "resetMixReq ResetMixReq : " + resetMixReq);
        EventBus.getDefault().post(resetMixReq);
    }

    /**
     * 发送混音数据
     * 
     * @param datas 混音数据
     */
    public void audioSpeakAmrReq(byte[] datas) {
        AudioSpeakAmrReq audioSpeakAmrReq = new AudioSpeakAmrReq();
        audioSpeakAmrReq.setData(datas);
        // Timestamp and ewheatId are both fixed at zero, and no sender id is set, so the packet
        // carries only the data and the header.
        audioSpeakAmrReq.setTimestamp(0L);
        audioSpeakAmrReq.setEwheatId(0L);
        audioSpeakAmrReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(audioSpeakAmrReq), TlvUtil.getMsgCode(audioSpeakAmrReq)));
        // Unlike the speak methods, this audio path logs every packet it sends.
        Logger.info(TAG, "audioSpeakAmrReq AudioSpeakAmrReq : " + audioSpeakAmrReq);
        EventBus.getDefault().post(audioSpeakAmrReq);
    }
   
	/**
	 * No timestamp is set and nothing is logged; when userInfo is null the packet is still posted,
	 * just without a fenberixId.
	 */
	public void speakAmrReq(byte[] datas) {
        SpeakAacReq speakAacReq = new SpeakAacReq();
        if(FenberixLive1.userInfo != null){
         speakAacReq.setFenberixId(FenberixLive1.userInfo.getFenberixId());
        }
        speakAacReq.setData(datas);
        // Both speak methods mark the voice kind as AvMessageTypes.kindFifty.
        speakAacReq.setVoice(AvMessageTypes.kindFifty);
        speakAacReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(speakAacReq), TlvUtil.getMsgCode(speakAacReq)));
        EventBus.getDefault().post(speakAacReq);
    }
   
   /**
    * Builds the same packet as speakAmrReq and adds a timestamp.
    */
   public void speakAmrReq2(byte[] datas) {
        SpeakAacReq speakAacReq = new SpeakAacReq();
        if(FenberixLive1.userInfo != null){
         speakAacReq.setFenberixId(FenberixLive1.userInfo.getFenberixId());
        }
        speakAacReq.setData(datas);
        speakAacReq.setVoice(AvMessageTypes.kindFifty);
        // This is wall-clock time, so a change to the device clock shifts the timestamp. For
        // example, a current time of 1,700,000,005,000 with a start time of 1,700,000,000,000
        // gives a timestamp of 5000.
        long currentTime = System.currentTimeMillis();
        // 时间戳为相对直播开始的毫秒数
        speakAacReq.setTimestamp(currentTime - LiveService1.startLiveTime);
        speakAacReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(speakAacReq), TlvUtil.getMsgCode(speakAacReq)));
        EventBus.getDefault().post(speakAacReq);
    }
    
}
