/*
 * Buffers audio chunks as a list of VoiceBean items and hands them out as a byte stream: pushes
 * add whole chunks at either end, and get_data drains bytes from the head into a caller's buffer,
 * splitting a chunk when only part of it fits.
 */
package com.prinodor.rtmp.live.media.codec.logic;

import com.prinodor.rtmp.live.model.VoiceBean;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 语音数据环形队列
 * 
 */
public class RingQueue{
		private CopyOnWriteArrayList<VoiceBean> m_ring = new CopyOnWriteArrayList<VoiceBean>();
	        
	    public RingQueue(){ 

	    }
	            
	    /**
	     * Chunks that are null or whose message is null or empty are dropped; an OutOfMemoryError
	     * while growing the list is printed and the chunk is lost.
	     */
	    public void push_back (VoiceBean voice) {
	    	try{
	    		if(voice != null && voice.message != null && voice.message.length > 0){
	    			m_ring.add(voice);
	    		}
	    	}catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
	    }
	    
	    public void push_front(VoiceBean voice){
	    	try{
	    		if(voice != null && voice.message != null && voice.message.length > 0){
	    			m_ring.add(0, voice);
		    	}	
	    	}catch (OutOfMemoryError e) {
	    		e.printStackTrace();
			}
	    }
	    
	    public void clear(){
	    	m_ring.clear();
	    }

	    /**
	     * Returns a fresh bean whose pos is the number of bytes copied and whose timestampe is
	     * that of the last chunk read, or 0 if nothing was copied; its message stays null. For
	     * example, a 10-byte buffer over chunks of 6 bytes (ts 1) and 8 bytes (ts 2) copies 6,
	     * then 4, leaves a 4-byte chunk with ts 2 at the head, and returns pos 10, timestampe 2.
	     */
	    public VoiceBean get_data(byte[] buffer){
	    	int ret = 0; 
	    	int nlen = buffer.length;
            VoiceBean rt = new VoiceBean();
	        try{
                while (m_ring.size() > 0 && ret < nlen && nlen > 0) {
                    int copylen = Math.min(m_ring.get(0).message.length,nlen-ret);
                    System.arraycopy(m_ring.get(0).message, 0, buffer, ret, copylen);
                    
                    ret += copylen;
                    if(m_ring.get(0).message.length == copylen) {
                    	// 取出数据
                    	rt.timestampe = m_ring.get(0).timestampe;
		                m_ring.remove(0);
		            } else if (m_ring.get(0).message.length > copylen) {
		            	VoiceBean data = new VoiceBean();
		            	byte[] remain = new byte[m_ring.get(0).message.length - copylen];
		                System.arraycopy(m_ring.get(0).message, copylen ,remain, 0, remain.length);
		                rt.timestampe = m_ring.get(0).timestampe;
		                data.timestampe = m_ring.get(0).timestampe;
		                m_ring.remove(0);
		                if (remain != null && remain.length > 0) {
		                	data.message = remain;
		                	m_ring.add(0,data);						
						}

		            } 
                }
	        } catch (Exception e) {
				e.printStackTrace();
				rt.pos = ret;
				return rt;
			}
	        
	        rt.pos = ret;
	        return rt; 
	    } 
}
