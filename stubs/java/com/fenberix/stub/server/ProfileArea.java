/*
 * Stand-in server (local TCP server of the app's protocol): the own-profile edits. Changes the
 * account's nickname, sex, avatar, voice signature, signature, hobby, birthday and star sign, and
 * its password, as the profile screens send them; UserArea then reports the changed account in
 * the user info.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlReq;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyPwdReq;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyPwdResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyUserInfoResp;

public final class ProfileArea implements Area {

	static final long RESULT_OK = 0L;

	static final long RESULT_FAILED = 1L;

	/** The longest nickname the server keeps (ModifyUserInformation allows 16). */
	static final int NICKNAME_MAX = 16;

	/** The shortest password the server takes (ChangePassword asks for 6). */
	static final int PASSWORD_MIN = 6;

	private final Accounts accounts;

	public ProfileArea(Accounts accounts) {
		this.accounts = accounts;
	}

	@Override
	public void register(TcpServer server) {
		server.on(SetUserInfoGirlReq.class, this::setUserInfo);
		server.on(ModifyUserInfoReq.class, this::modifyUserInfo);
		server.on(ModifyPwdReq.class, this::modifyPassword);
	}

	@Override
	public void closed(Client client) {
	}

	private static <T extends TlvSignal> T result(T reply, long result, String msg) {
		return Signals.set(reply, "result", result, "msg", msg);
	}

	/** The account a request names, when it is the one the connection logged in as. */
	private Accounts.Account own(Object request, Client client) {
		Long id = Signals.get(request, "fenberixId");
		return id != null && id.equals(client.userId()) ? accounts.byId(id) : null;
	}

	private static boolean blank(String value) {
		return value != null && value.trim().length() == 0;
	}

	/** Sets the fields the request carries (null = keep). */
	private TlvSignal setUserInfo(SetUserInfoGirlReq req, Client client) {
		Accounts.Account account = own(req, client);
		if (account == null) {
			return result(new SetUserInfoGirlResp(), RESULT_FAILED, "not logged in as this user");
		}
		String nickname = Signals.get(req, "nickname");
		Byte sex = Signals.get(req, "sex");
		if (blank(nickname) || (nickname != null && nickname.length() > NICKNAME_MAX)) {
			return result(new SetUserInfoGirlResp(), RESULT_FAILED, "the nickname must be 1 to " + NICKNAME_MAX + " characters");
		}
		if (sex != null && sex.byteValue() != 1 && sex.byteValue() != 2) {
			return result(new SetUserInfoGirlResp(), RESULT_FAILED, "unknown sex");
		}
		synchronized (accounts) {
			if (nickname != null) {
				account.nickName = nickname;
			}
			if (sex != null) {
				account.sex = sex.byteValue();
			}
			String iconUrl = Signals.get(req, "iconUrl");
			if (iconUrl != null) {
				account.iconUrl = iconUrl;
			}
			String bigIcon = Signals.get(req, "bigIcon");
			if (bigIcon != null) {
				account.bigIcon = bigIcon;
			}
			String sloganUrl = Signals.get(req, "sloganUrl");
			if (sloganUrl != null) {
				account.sloganUrl = sloganUrl;
				account.sloganDuration = Signals.get(req, "sloganDuration");
			}
			String signature = Signals.get(req, "signature");
			if (signature != null) {
				account.signature = signature;
			}
			String hobby = Signals.get(req, "hobby");
			if (hobby != null) {
				account.hobby = hobby;
			}
			accounts.save();
		}
		return result(new SetUserInfoGirlResp(), RESULT_OK, "");
	}

	/** Birthday, star sign and hobby; the reply carries the whole changed profile. */
	private TlvSignal modifyUserInfo(ModifyUserInfoReq req, Client client) {
		Accounts.Account account = own(req, client);
		if (account == null) {
			return result(new ModifyUserInfoResp(), RESULT_FAILED, "not logged in as this user");
		}
		String birthday = Signals.get(req, "birthday");
		if (birthday != null && !birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
			return result(new ModifyUserInfoResp(), RESULT_FAILED, "the birthday is not a date");
		}
		synchronized (accounts) {
			if (birthday != null) {
				account.birthday = birthday;
			}
			String star = Signals.get(req, "star");
			if (star != null) {
				account.star = star;
			}
			String hobby = Signals.get(req, "hobby");
			if (hobby != null) {
				account.hobby = hobby;
			}
			accounts.save();
		}
		return Signals.set(result(new ModifyUserInfoResp(), RESULT_OK, ""), "fenberixId", account.id, "nickName",
				account.nickName, "sex", account.sex, "phone", account.phone, "birthday", account.birthday, "star",
				account.star, "iconUrl", account.iconUrl, "signature", account.signature, "hobby", account.hobby);
	}

	private TlvSignal modifyPassword(ModifyPwdReq req, Client client) {
		Accounts.Account account = own(req, client);
		if (account == null) {
			return result(new ModifyPwdResp(), RESULT_FAILED, "not logged in as this user");
		}
		String password = Signals.get(req, "newPassword");
		if (password == null || password.length() < PASSWORD_MIN) {
			return result(new ModifyPwdResp(), RESULT_FAILED, "the password must have at least " + PASSWORD_MIN + " characters");
		}
		synchronized (accounts) {
			account.password = password;
			accounts.save();
		}
		return result(new ModifyPwdResp(), RESULT_OK, "");
	}
}
