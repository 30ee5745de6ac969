package com.fenberix.live.sdk;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.UploadVideoData;
import com.fenberix.yaya.ui.room.RoomApp;
import com.fenberix.yaya.ui.room.live.CameraView;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The live SDK's features no screen calls (job 23), through FenberixLive1 and LiveService1 to the
 * local server: the mic queue (join, leave) and phone anchoring, whose camera frames go through the
 * encoder (AVEncoder, libyaya_video stand-in) to the room.
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = RoomApp.RealSleep.class)
public class FenberixLive1MicAnchorTest {

	@After
	public void tearDown() {
		RoomApp.stop();
	}

	@Test
	public void theMicQueueAndPhoneAnchoringRunThroughTheSdk() throws Exception {
		final long me = RoomApp.start();
		final RoomArea rooms = RoomApp.rooms();
		final long roomId = 7002;
		final FenberixLive1 sdk = FenberixLive1.getInstance(RuntimeEnvironment.getApplication());
		YayaApplication.liveSdk = sdk;
		sdk.loginRoom(roomId);
		RoomApp.waitFor(() -> rooms.membersOf(roomId).contains(me) && Long.valueOf(roomId).equals(FenberixLive1.currentRoomId));

		sdk.robWheatReq();
		RoomApp.waitFor(() -> rooms.wheatOf(roomId).equals(Collections.singletonList(me)));
		sdk.putWheatReq();
		RoomApp.waitFor(() -> rooms.wheatOf(roomId).isEmpty());

		sdk.openAnchorReq(me, roomId);
		RoomApp.waitFor(() -> Long.valueOf(me).equals(rooms.liveHost(roomId)) && LiveService1.startLiveTime > 0);
		// a camera preview frame as CameraPreviewCallback hands it on (640x480 NV21)
		UploadVideoData frame = new UploadVideoData();
		frame.data = new byte[640 * 480 * 3 / 2];
		frame.width = 640;
		frame.height = 480;
		frame.frameRate = CameraView.getFrameRate();
		frame.timestamp = 40;
		frame.currentCameraId = 1;
		LiveService1.getInstance().onUploadVideoDataBackgroundThread(frame);
		RoomApp.waitFor(() -> rooms.framesOf(roomId) == 1);
	}
}
