/*
 * Stand-in server (local HTTP hosts of the app): speech-to-text, POST /speechDiscern with the form
 * HttpReqUtil.speechDiscernReq sends (appId, fenberixId, format, rate, len, speech = the recording
 * in Base64, or url, ...). A plain stand-in of the recognition engine: it checks the request (the
 * decoded recording must be len bytes) and answers {"result":0,"msg":"","content":""} - no text is
 * recognised - or a non-zero result naming what is wrong, in the form SpeechDiscernResp reads.
 */
package com.fenberix.stub.server;

import java.io.IOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SpeechDiscern implements HttpStubServer.Part {

	static final long RESULT_OK = 0L;

	static final long RESULT_NO_SPEECH = 1L;

	static final long RESULT_BAD_SPEECH = 2L;

	@Override
	public void register(HttpStubServer server) {
		server.route("/speechDiscern", new HttpStubServer.Endpoint() {
			@Override
			public void handle(HttpStubServer.Call call) throws IOException {
				call.json(discern(call));
			}
		});
	}

	private static Map<String, Object> answer(long result, String msg) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("result", result);
		answer.put("msg", msg);
		return answer;
	}

	private Map<String, Object> discern(HttpStubServer.Call call) throws IOException {
		String speech = call.form("speech");
		String url = call.form("url");
		if ((speech == null || speech.length() == 0) && (url == null || url.length() == 0)) {
			return answer(RESULT_NO_SPEECH, "no speech");
		}
		if (speech != null && speech.length() > 0) {
			byte[] audio;
			try {
				audio = Base64.getMimeDecoder().decode(speech);
			} catch (IllegalArgumentException e) {
				return answer(RESULT_BAD_SPEECH, "speech is not Base64");
			}
			Long len = call.formLong("len");
			if (len != null && len.longValue() != audio.length) {
				return answer(RESULT_BAD_SPEECH, "speech is " + audio.length + " bytes, len says " + len);
			}
		}
		Map<String, Object> answer = answer(RESULT_OK, "");
		answer.put("content", "");
		return answer;
	}
}
