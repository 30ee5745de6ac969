package com.fenberix.live.sdk;

import static org.junit.Assert.assertEquals;

import com.fenberix.network.protocol.packet.avtran.LoginAvReq;
import com.fenberix.network.protocol.packet.avtran.LoginAvResp;
import com.fenberix.network.protocol.packet.avtran.VideoNotify;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineJoinReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineJoinResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineVoiceDataNotify;
import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LineArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.stub.server.Signals;
import com.fenberix.yaya.OtherDevice;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.UploadVideoData;
import com.fenberix.yaya.ui.room.RoomApp;
import com.fenberix.yaya.ui.room.live.CameraView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The live SDK's features no screen calls (job 23), through FenberixLive1 and LiveService1 to the
 * local server: the mic queue (join, leave), phone anchoring, whose camera frames go through the
 * encoder (AVEncoder, libyaya_video stand-in) to a viewer on another device while the anchor's
 * voice streams, and the line mic of the anchor's line (join with the line id of the room's anchor
 * list, the voice to the others on the line, the leave as the anchor stops).
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = RoomApp.RealSleep.class)
public class FenberixLive1MicAnchorTest {

	@After
	public void tearDown() {
		RoomApp.stop();
	}

	@Test
	public void theMicQueuePhoneAnchoringAndLineMicRunThroughTheSdk() throws Exception {
		final long me = RoomApp.start();
		final RoomArea rooms = RoomApp.rooms();
		final LineArea lines = RoomApp.servers().area(LineArea.class);
		final long roomId = 7002;
		final String line = String.valueOf(roomId);
		final FenberixLive1 sdk = FenberixLive1.getInstance(RuntimeEnvironment.getApplication());
		YayaApplication.liveSdk = sdk;
		sdk.loginRoom(roomId);
		RoomApp.waitFor(() -> rooms.membersOf(roomId).contains(me) && Long.valueOf(roomId).equals(FenberixLive1.currentRoomId));

		sdk.robWheatReq();
		RoomApp.waitFor(() -> rooms.wheatOf(roomId).equals(Collections.singletonList(me)));
		sdk.putWheatReq();
		RoomApp.waitFor(() -> rooms.wheatOf(roomId).isEmpty());

		// Bob watches on another device: in the room and its AV channel
		Accounts.Account bob = RoomApp.servers().accounts().create(false);
		try (OtherDevice other = new OtherDevice()) {
			other.login(bob.id, bob.password);
			other.enterRoom(bob.id, roomId, null);
			LoginAvReq av = new LoginAvReq();
			av.setFenberixId(bob.id);
			av.setRoomId(roomId);
			other.send(av);
			assertEquals(0L, other.receive(LoginAvResp.class).getResult().longValue());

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
			assertEquals(me, other.receive(VideoNotify.class).getFenberixId().longValue());
			assertEquals(1, rooms.framesOf(roomId));

			// the anchor's line, as the room's anchor list gives it: Bob and the app join it, and the
			// app's voice reaches him
			RoomApp.waitFor(() -> line.equals(FenberixLive1.lineId));
			ZlineJoinReq join = new ZlineJoinReq();
			join.setFenberixId(bob.id);
			join.setLineId(line);
			other.send(join);
			assertEquals(0L, other.receive(ZlineJoinResp.class).getResult().longValue());
			sdk.openLineMicReq();
			RoomApp.waitFor(() -> lines.usersOn(line).equals(Arrays.asList(bob.id, me)) && LiveService1.getInstance().isZlineVoiceData);
			assertEquals(Long.valueOf(me), Signals.get(other.receive(ZlineVoiceDataNotify.class), "fenberixId"));

			// the app stops anchoring: it leaves the line
			sdk.closeAnchorReq(me, roomId);
			RoomApp.waitFor(() -> rooms.liveHost(roomId) == null && lines.usersOn(line).equals(Collections.singletonList(bob.id)));
		}
	}
}
