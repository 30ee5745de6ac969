/*
 * Stand-in server (local TCP server of the app's protocol): the account area behind the login
 * screens. It plays the SMS gateway too: it sends verification codes and temporary passwords to
 * phone numbers (here: keeps them in an outbox a test reads, lastSms, as a phone would receive
 * them, and prints them). It registers accounts by phone and code, binds, replaces and unbinds an
 * account's phone with a code, gives a temporary password for a bound phone (UserArea takes it
 * once at login), and binds or unbinds a third-party identity (QQ 2, Weibo 3, WeChat 5) to the
 * logged-in account, so that signing in with it later logs into that account.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetUserBindingReq;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetUserBindingResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.UnBindingOpenUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.sso.UnBindingOpenUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneReq;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryPhoneBindInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryPhoneBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.TempPwdReq;
import com.fenberix.yaya.network.tlv2.protocol.user.TempPwdResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UpPhoneAuthCodeReq;
import com.fenberix.yaya.network.tlv2.protocol.user.UpPhoneAuthCodeResp;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AccountArea implements Area {

	/** BindingPhoneReq / UpPhoneAuthCodeReq types, as the screens send them. */
	static final String BIND = "0", REGISTER = "2", UNBIND = "3", REPLACE = "4";

	/** AuthResp/UpPhoneAuthCodeResp result for a wrong code or password (RetrievePasswordActivity). */
	static final long RESULT_WRONG_CODE = 4L;

	/** AuthResp/TempPwdResp result for a phone no account has (RetrievePasswordActivity). */
	static final long RESULT_PHONE_NOT_BOUND = 12L;

	static final long RESULT_FAILED = 1L;

	/** How long a code or temporary password holds. */
	static final long VALID_MILLIS = 10 * 60 * 1000L;

	/** A code sent to a phone, or a temporary password. */
	private static final class Secret {
		final String value;
		final long expires;

		Secret(String value) {
			this.value = value;
			this.expires = System.currentTimeMillis() + VALID_MILLIS;
		}

		boolean matches(String given) {
			return value.equals(given) && System.currentTimeMillis() < expires;
		}
	}

	private final Accounts accounts;

	private final SecureRandom random = new SecureRandom();

	/** The code last sent to each phone, until used. */
	private final Map<String, Secret> codes = new HashMap<String, Secret>();

	/** The temporary password of each account, until used. */
	private final Map<Long, Secret> tempPasswords = new HashMap<Long, Secret>();

	/** The gateway's outbox: the last text sent to each phone. */
	private final Map<String, String> outbox = new HashMap<String, String>();

	public AccountArea(Accounts accounts) {
		this.accounts = accounts;
	}

	@Override
	public void register(TcpServer server) {
		server.on(QueryPhoneBindInfoReq.class, this::phoneBindInfo);
		server.on(BindingPhoneReq.class, this::sendCode);
		server.on(UpPhoneAuthCodeReq.class, this::checkCode);
		server.on(TempPwdReq.class, this::tempPassword);
		server.on(GetUserBindingReq.class, this::bindThird);
		server.on(UnBindingOpenUserInfoReq.class, this::unbindThird);
	}

	@Override
	public void closed(Client client) {
	}

	/** The last code or temporary password the gateway sent to a phone, or null. */
	public synchronized String lastSms(String phone) {
		return outbox.get(phone);
	}

	/** Takes a valid temporary password of the account once (UserArea's login asks). */
	synchronized boolean useTempPassword(Accounts.Account account, String password) {
		Secret secret = tempPasswords.get(account.id);
		if (secret != null && secret.matches(password)) {
			tempPasswords.remove(account.id);
			return true;
		}
		return false;
	}

	private static <T extends TlvSignal> T result(T reply, long result, String msg) {
		return Signals.set(reply, "result", result, "msg", msg);
	}

	private static boolean isPhone(String phone) {
		return phone != null && phone.matches("1[0-9]{10}");
	}

	/** The account the request names, when the connection is logged in as it. */
	private Accounts.Account own(Long id, Client client) {
		return id != null && id.equals(client.userId()) ? accounts.byId(id) : null;
	}

	private synchronized void sms(String phone, String text) {
		outbox.put(phone, text);
		System.out.println("[stub-sms] to " + phone + ": " + text);
	}

	private String digits(int count) {
		StringBuilder value = new StringBuilder();
		for (int i = 0; i < count; i++) {
			value.append(random.nextInt(10));
		}
		return value.toString();
	}

	/** State "1" when an account has the phone bound, else "0". */
	private TlvSignal phoneBindInfo(QueryPhoneBindInfoReq req, Client client) {
		String phone = Signals.get(req, "phone");
		if (!isPhone(phone)) {
			return result(new QueryPhoneBindInfoResp(), RESULT_FAILED, "not a phone number");
		}
		return Signals.set(result(new QueryPhoneBindInfoResp(), 0L, ""), "state", accounts.byPhone(phone) != null ? "1" : "0");
	}

	/** Sends a code: to register or bind a phone no account has, or to unbind the account's own phone. */
	private TlvSignal sendCode(BindingPhoneReq req, Client client) {
		String phone = Signals.get(req, "phoneNumber");
		String type = Signals.get(req, "type");
		Accounts.Account holder = accounts.byPhone(phone);
		if (!isPhone(phone)) {
			return result(new BindingPhoneResp(), RESULT_FAILED, "not a phone number");
		}
		if (UNBIND.equals(type)) {
			Accounts.Account account = own((Long) Signals.get(req, "fenberixId"), client);
			if (account == null || holder != account) {
				return result(new BindingPhoneResp(), RESULT_FAILED, "this is not your bound phone");
			}
		} else if (REGISTER.equals(type) || BIND.equals(type)) {
			if (BIND.equals(type) && own((Long) Signals.get(req, "fenberixId"), client) == null) {
				return result(new BindingPhoneResp(), RESULT_FAILED, "not logged in as this user");
			}
			if (holder != null) {
				return result(new BindingPhoneResp(), RESULT_FAILED, "this phone is bound to an account already");
			}
		} else {
			return result(new BindingPhoneResp(), RESULT_FAILED, "unknown type " + type);
		}
		String code = digits(6);
		synchronized (this) {
			codes.put(phone, new Secret(code));
		}
		sms(phone, code);
		return result(new BindingPhoneResp(), 0L, "");
	}

	/** Checks the code sent to the phone, then registers, binds, replaces or unbinds. */
	private TlvSignal checkCode(UpPhoneAuthCodeReq req, Client client) {
		String phone = Signals.get(req, "phone");
		String type = Signals.get(req, "type");
		synchronized (this) {
			Secret code = codes.get(phone);
			if (code == null || !code.matches((String) Signals.get(req, "authCode"))) {
				return result(new UpPhoneAuthCodeResp(), RESULT_WRONG_CODE, "wrong verification code");
			}
			codes.remove(phone);
		}
		Accounts.Account holder = accounts.byPhone(phone);
		if (REGISTER.equals(type)) {
			String password = Signals.get(req, "password");
			if (holder != null) {
				return result(new UpPhoneAuthCodeResp(), RESULT_FAILED, "this phone is bound to an account already");
			}
			if (password == null || password.length() < 6 || password.length() > 16) {
				return result(new UpPhoneAuthCodeResp(), RESULT_FAILED, "the password must have 6 to 16 characters");
			}
			Accounts.Account account = accounts.create(false);
			account.phone = phone;
			account.password = password;
			account.registerImei = Signals.get(req, "imei");
			account.registerModel = Signals.get(req, "model");
			account.channelId = Signals.get(req, "channelId");
			accounts.save();
			return Signals.set(result(new UpPhoneAuthCodeResp(), 0L, ""), "fenberixId", account.id);
		}
		Accounts.Account account = own((Long) Signals.get(req, "fenberixId"), client);
		if (account == null) {
			return result(new UpPhoneAuthCodeResp(), RESULT_FAILED, "not logged in as this user");
		}
		if (BIND.equals(type) || REPLACE.equals(type)) {
			if (holder != null) {
				return result(new UpPhoneAuthCodeResp(), RESULT_FAILED, "this phone is bound to an account already");
			}
			account.phone = phone;
		} else if (UNBIND.equals(type)) {
			if (holder != account) {
				return result(new UpPhoneAuthCodeResp(), RESULT_FAILED, "this is not your bound phone");
			}
			account.phone = null;
		} else {
			return result(new UpPhoneAuthCodeResp(), RESULT_FAILED, "unknown type " + type);
		}
		accounts.save();
		return Signals.set(result(new UpPhoneAuthCodeResp(), 0L, ""), "fenberixId", account.id);
	}

	/** Sends a temporary password to a bound phone; it logs in once (RetrievePasswordActivity). */
	private TlvSignal tempPassword(TempPwdReq req, Client client) {
		String phone = Signals.get(req, "thirdAccount");
		Accounts.Account account = isPhone(phone) ? accounts.byPhone(phone) : null;
		if (account == null) {
			return result(new TempPwdResp(), RESULT_PHONE_NOT_BOUND, "this phone is not bound to an account");
		}
		String password = digits(6);
		synchronized (this) {
			tempPasswords.put(account.id, new Secret(password));
		}
		sms(phone, password);
		return result(new TempPwdResp(), 0L, "");
	}

	/**
	 * Binds the identity a third-party sign-in gave (openid, or the Weibo uid) to the logged-in
	 * account; an identity that already has an account is refused.
	 */
	private TlvSignal bindThird(GetUserBindingReq req, Client client) {
		Integer type = Signals.get(req, "reqType");
		String openid = Signals.get(req, "openid");
		String identity = openid != null ? openid : (String) Signals.get(req, "uid");
		String accessToken = Signals.get(req, "access_token");
		Accounts.Account account = own((Long) Signals.get(req, "yunvaid"), client);
		GetUserBindingResp reply = Signals.set(new GetUserBindingResp(), "reqType", type);
		if (account == null) {
			return result(reply, RESULT_FAILED, "not logged in as this user");
		}
		if (type == null || identity == null || accessToken == null || accessToken.length() == 0) {
			return result(reply, RESULT_FAILED, "sign-in not authorised");
		}
		Accounts.Account holder = accounts.byThirdKey(type + ":" + identity);
		if (holder != null) {
			return result(reply, RESULT_FAILED, holder == account ? "bound already" : "this account is bound to another user");
		}
		Accounts.ThirdBinding binding = new Accounts.ThirdBinding();
		binding.type = type.intValue();
		binding.identity = identity;
		binding.name = Signals.get(req, "screen_name");
		synchronized (accounts) {
			for (Iterator<Accounts.ThirdBinding> it = account.thirdBindings().iterator(); it.hasNext();) {
				if (it.next().type == binding.type) {
					it.remove();
				}
			}
			account.thirdBindings().add(binding);
		}
		if (account.thirdToken == null) {
			account.thirdToken = accounts.randomString("0123456789abcdef", 32);
		}
		accounts.save();
		return Signals.set(result(reply, 0L, ""), "t", account.thirdToken);
	}

	/** Unbinds the account's identity of a type. */
	private TlvSignal unbindThird(UnBindingOpenUserInfoReq req, Client client) {
		Integer type = Signals.get(req, "reqType");
		Accounts.Account account = own((Long) Signals.get(req, "yunvaid"), client);
		UnBindingOpenUserInfoResp reply = Signals.set(new UnBindingOpenUserInfoResp(), "reqType", type);
		if (account == null || type == null) {
			return result(reply, RESULT_FAILED, "not logged in as this user");
		}
		boolean removed = false;
		synchronized (accounts) {
			for (Iterator<Accounts.ThirdBinding> it = account.thirdBindings().iterator(); it.hasNext();) {
				if (it.next().type == type.intValue()) {
					it.remove();
					removed = true;
				}
			}
		}
		accounts.save();
		return result(reply, removed ? 0L : RESULT_FAILED, removed ? "" : "not bound");
	}
}
