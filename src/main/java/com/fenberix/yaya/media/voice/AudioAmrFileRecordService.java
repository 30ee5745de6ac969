/*
 * Records microphone audio to an AMR-NB file and hands the finished bytes to a listener.
 * startRecord picks a directory by type, takes transient audio focus, mutes the music stream and
 * starts a new MediaRecorder. stopRecord, called directly or from onInfo when the maximum duration
 * is reached, restores focus and sound, releases the recorder and calls onComplete. isRecording
 * lets only one recording start at a time, and startRecord sets the per-recording listener, file,
 * type and limits. A recording shorter than the minimum is deleted and reported with null data.
 */
package com.fenberix.yaya.media.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.util.Log;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.util.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 语音录制
 */
public class AudioAmrFileRecordService implements AudioManager.OnAudioFocusChangeListener,MediaRecorder.OnInfoListener{
    
	private final String TAG = "AudioAmrFileRecordService";
	private MediaRecorder mMediaRecorder;
	private File mRecAudioTmpFile;
	/**
	 * Wall-clock start and end times in milliseconds; their difference is the duration passed to
	 * onComplete. recordEndTime changes only when an active recording is stopped.
	 */
	private long recordStartTime;
	private long recordEndTime;
	/**
	 * Set by the compareAndSet in startRecord and cleared on stop or on a failed start, so a
	 * second startRecord while one is running returns false.
	 */
	private AtomicBoolean isRecording;
	private RecordOnCompleteListener listener;
	private int maxMillseconds;
	private int minMillseconds;
    private int currentType;
	private AudioManager audioManager;
	
	//聊天：发送临时消息，发送即时消息
    public static final int TYPE_TMP_IM_VOICE = 0;
    public static final int TYPE_IM_VOICE = 1;
    //邮件发送语音
    public static final int TYPE_CORE_VOICE = 2;
    //发送BBS语音录音
    public static final int TYPE_BBS_VOICE = 3;
	
	public AudioAmrFileRecordService(){
    	isRecording = new AtomicBoolean(false);
    	if( YayaApplication.getContext() != null ){
        	audioManager = (AudioManager) YayaApplication.getContext().
        			getSystemService(Context.AUDIO_SERVICE);	
        }
    }

    /**
     * Returns true only when a new recording actually started, and false if one is already running
     * or any step throws. Any type other than 0, 1 or 2 records into the BBS directory, so type 3
     * and type 9 both end up in voice_bbs_message.
     */
    public boolean startRecord(RecordOnCompleteListener listener, int type, int minMillseconds, int maxMillseconds) {
    	Log.d(TAG, "开始录音");
        try {
        	if (isRecording.compareAndSet(false, true)) {
            	
            	File parent = null;
                if (type == TYPE_TMP_IM_VOICE) {
                    parent = new File(ConfigManager.getInstance().getStorageDir() + "/data/voice_chat_temp");
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                } else if (type == TYPE_IM_VOICE) {
                    parent = new File(ConfigManager.getInstance().getStorageDir() + "/data/voice_imchat_message");
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                }else if (type == TYPE_CORE_VOICE){
                    parent = new File(ConfigManager.getInstance().getStorageDir() + "/data/voice_email_message");
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                }else {
                    parent = new File(ConfigManager.getInstance().getStorageDir() + "/data/voice_bbs_message");
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                }
                
                
                // Focus is requested on the notification stream and music is muted while
                // recording. stopRecord and the failure path below undo both.
                if( audioManager != null ){
                	audioManager.requestAudioFocus(this,  
            		        AudioManager.STREAM_NOTIFICATION,  
            		        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                	audioManager.setStreamMute(AudioManager.STREAM_MUSIC,true);
                }

                // A recorder left over from an earlier run is reset, released and replaced, so
                // each recording starts from a new MediaRecorder.
                if( mMediaRecorder == null ){
                	mMediaRecorder = new MediaRecorder();
                }else{
                	mMediaRecorder.reset( );
                	mMediaRecorder.release( );
                	mMediaRecorder = null;
                	mMediaRecorder = new MediaRecorder();
                }    
            	mMediaRecorder.reset( );
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                // AMR-NB encodes 8 kHz audio, which matches the AMR_NB format and encoder set just
                // above.
                mMediaRecorder.setAudioSamplingRate(8000);
                mMediaRecorder.setAudioEncodingBitRate(8);
                // When this limit is reached the recorder calls onInfo, which ends the recording;
                // for example, 60000 stops it after 60 seconds.
                mMediaRecorder.setMaxDuration(maxMillseconds);
                mMediaRecorder.setOnInfoListener(this);
            
                // The file name is a random UUID in upper case with its dashes removed, given an
                // .amr suffix inside the chosen directory.
                mRecAudioTmpFile = FileUtils.createTempFile(UUID.randomUUID().toString().toUpperCase().
                        replaceAll("-", "").trim(), ".amr", parent);
                mMediaRecorder.setOutputFile(mRecAudioTmpFile.getAbsolutePath());
                Log.v(TAG, "parent:" + mRecAudioTmpFile.getParent());
                Log.v(TAG, "path:" + mRecAudioTmpFile.getPath());
                mMediaRecorder.prepare();
                mMediaRecorder.start();	
                
		        // The start time is taken after start returns, so time spent in prepare and start
		        // is not counted in the duration.
		        recordStartTime= System.currentTimeMillis();
		        currentType = type;
	            // Limits and listener are stored only after a successful start, so a failed
	            // attempt leaves the earlier values in place.
	            this.maxMillseconds = maxMillseconds; 
	            this.minMillseconds = minMillseconds; 
	            this.listener = listener;
                return true;
            }
        
        }catch( Exception e ){
        	// If start fails, the recorder is released and isRecording is cleared, so a later
        	// startRecord call can try again.
        	if( audioManager != null ){
        		audioManager.abandonAudioFocus(this);
        		audioManager.setStreamMute(AudioManager.STREAM_MUSIC,false);
        	}
        	if( mMediaRecorder != null ){
        		mMediaRecorder.release( );
        		mMediaRecorder = null;
        	}
        	isRecording.set( false );
            e.printStackTrace();
        }
        return false;
    }

    public void stopRecord()
    {
    	Log.d(TAG, "停止录音");
		 try{
	         if( audioManager != null ){
	        	 audioManager.abandonAudioFocus(this);
	        	 audioManager.setStreamMute(AudioManager.STREAM_MUSIC,false);
	         }
	    	 // Teardown runs only for an active recording. A call without one skips to reporting
	    	 // with the stored times and file.
	    	 if (isRecording.get() && mMediaRecorder != null ) {
	    		 try{
	    			 // stop can throw when called right after start. Ignoring that lets reset,
	    			 // release and the flag clear still run.
	    			 mMediaRecorder.stop( );
	    		 }catch( Exception e ){
	            	
	            }
	    		 recordEndTime = System.currentTimeMillis();
	    		 mMediaRecorder.reset( );
	    		 mMediaRecorder.release( );
	    		 mMediaRecorder = null;
	    		 isRecording.set( false );
	    	}
	        byte[] audioData = null;
	        // For example, with minMillseconds 1000, a 700 ms recording deletes the file and sends
	        // onComplete(null, 700, path). A 3000 ms recording sends the file's bytes instead, or
	        // null if reading failed.
	        long mRecAudioDuration = recordEndTime - recordStartTime;
	        if (mRecAudioDuration < minMillseconds) {
	            deleteAudioTmpFile(mRecAudioTmpFile);
	        } else {
	            audioData = getAudioData();
	            if (audioData == null) {
	            	deleteAudioTmpFile(mRecAudioTmpFile);
	            }
	        }
	        if (listener != null) {
	            listener.onComplete(audioData, mRecAudioDuration, mRecAudioTmpFile.getAbsolutePath());
	        }
		 }catch( Exception e ){
			 e.printStackTrace();
		 }finally{
			 // Clearing the listener in finally means each recording is reported at most once,
			 // even if stopRecord runs again.
			 listener = null;
		 }
     }
  
    @Override
    public void onAudioFocusChange(int focusChange) {
    	
    }
 
    private void deleteAudioTmpFile(File audioFile) {
        if (audioFile != null && audioFile.exists()) {
            audioFile.delete();
        }
    }

    /**
     * Reads the whole temporary file into memory in 512-byte chunks, and returns null when there
     * is no file or reading fails.
     */
    private byte[] getAudioData() {
        byte[] audioData = null;
        try {
            if (mRecAudioTmpFile != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                InputStream inputStream = new FileInputStream(mRecAudioTmpFile);
                byte[] buffer = new byte[512];
                int count;
                while ((count = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, count);
                }
                audioData = byteArrayOutputStream.toByteArray();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return audioData;
    }

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		Log.d(TAG, "what:"+what+" extra:"+extra);
		// Other info codes are only logged.
		if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
			recordingTimeEnd(listener);
			//录制达到了最大时间，自动结束录制
			
		}
	}

	/**
	 * Takes the listener as a parameter because stopRecord clears the field. onMaxDuration reaches
	 * the listener before onComplete does.
	 */
	private void recordingTimeEnd(RecordOnCompleteListener listener) {
		Log.d(TAG, "录音完成");
    	try {
			if(listener != null){
				listener.onMaxDuration();
			}
	    	stopRecord( );
	    	
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
