/*
 * Stand-in server (local TCP server of the app's protocol): the accounts the server knows: guests
 * it registered, accounts made by a third-party sign-in, the secretary account of each app. Kept in
 * memory and saved as JSON in a small file (setting yaya.stub.accounts, default
 * target/stub-server/accounts.json), so a second start of the server still knows the accounts the
 * app saved. Login tokens live only in memory.
 */
package com.fenberix.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Accounts {

	/** The first id given out. */
	static final long FIRST_ID = 10000001L;

	/** The id of the (first) secretary account: the app takes it to be 10000 (YayaSecretary.fenberixId). */
	static final long SECRETARY_ID = 10000L;

	/** One account. Fields are public: the areas read and change them, then call save(). */
	public static final class Account {
		public long id;
		public String password;
		public boolean guest;
		public String nickName;
		public byte sex = 1;
		public String iconUrl;
		public String phone;
		public String signature;
		/** Profile fields the user edits (ProfileArea). */
		public String birthday;
		public String star;
		public String hobby;
		public String sloganUrl;
		public Integer sloganDuration;
		public String bigIcon;
		/** "reqType:openid" of the third-party sign-in that made this account, or null. */
		public String thirdKey;
		public int thirdType;
		public String thirdUserName;
		/** The token a third-party login presents (ThirdAuthReq.t). */
		public String thirdToken;
		/** Third-party identities bound to this account later (GetUserBindingReq). */
		public List<ThirdBinding> thirdBindings = new ArrayList<ThirdBinding>();

		/** The bound identities (an account file written before bindings existed has none). */
		public synchronized List<ThirdBinding> thirdBindings() {
			if (thirdBindings == null) {
				thirdBindings = new ArrayList<ThirdBinding>();
			}
			return thirdBindings;
		}
		/** The app id whose secretary this account is, or null. */
		public String secretaryOfApp;
		/** A verified account ("auth" 1 in the user info). */
		public boolean verified;
		public long wealth;
		public int privilegeId;
		/** Privilege end, in milliseconds since 1970 (as MyTQActivity shows QueryUserPrivilegeResp.expireTime). */
		public long privilegeExpire;
		public boolean firstLoginPushed;
		/** The newcomer package was given (ActivityArea). */
		public boolean newcomerRewarded;
		public long createTime;
		public String registerImei;
		public String registerModel;
		public String channelId;
	}

	/** A third-party identity (QQ 2, Weibo 3, WeChat 5) bound to an account. */
	public static final class ThirdBinding {
		public int type;
		public String identity;
		public String name;

		/** "type:identity", as Account.thirdKey. */
		public String key() {
			return type + ":" + identity;
		}
	}

	private final File file;

	private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

	private final SecureRandom random = new SecureRandom();

	private final Map<Long, Account> byId = new LinkedHashMap<Long, Account>();

	private final Map<String, Long> tokens = new HashMap<String, Long>();

	public Accounts(File file) {
		this.file = file;
		load();
	}

	/** The file named by the setting yaya.stub.accounts, default target/stub-server/accounts.json. */
	public static File defaultFile() {
		return new File(System.getProperty("yaya.stub.accounts", "target/stub-server/accounts.json"));
	}

	private synchronized void load() {
		if (file == null || !file.isFile()) {
			return;
		}
		Reader reader = null;
		try {
			reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
			List<Account> list = gson.fromJson(reader, new TypeToken<List<Account>>() {
			}.getType());
			if (list != null) {
				for (Account account : list) {
					byId.put(account.id, account);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("can't read " + file, e);
		} finally {
			close(reader);
		}
	}

	/** Writes all accounts to the file. */
	public synchronized void save() {
		if (file == null) {
			return;
		}
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		Writer writer = null;
		try {
			writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			gson.toJson(new ArrayList<Account>(byId.values()), writer);
		} catch (IOException e) {
			throw new IllegalStateException("can't write " + file, e);
		} finally {
			close(writer);
		}
	}

	private static void close(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}

	/** Makes a new account with the next id and a random password, and saves it. */
	public synchronized Account create(boolean guest) {
		long id = FIRST_ID;
		for (Long existing : byId.keySet()) {
			id = Math.max(id, existing + 1);
		}
		return create(id, guest);
	}

	private Account create(long id, boolean guest) {
		Account account = new Account();
		account.id = id;
		account.guest = guest;
		account.password = randomString("0123456789abcdefghijkmnpqrstuvwxyz", 8);
		account.nickName = (guest ? "Guest" : "User") + id;
		account.createTime = System.currentTimeMillis();
		byId.put(id, account);
		save();
		return account;
	}

	public synchronized Account byId(Long id) {
		return id == null ? null : byId.get(id);
	}

	/** The account whose bound phone is the given number. */
	public synchronized Account byPhone(String phone) {
		for (Account account : byId.values()) {
			if (phone != null && phone.equals(account.phone)) {
				return account;
			}
		}
		return null;
	}

	/** The account made by the third-party sign-in with the given key, or that has it bound. */
	public synchronized Account byThirdKey(String thirdKey) {
		for (Account account : byId.values()) {
			if (thirdKey.equals(account.thirdKey)) {
				return account;
			}
			for (ThirdBinding binding : account.thirdBindings()) {
				if (thirdKey.equals(binding.key())) {
					return account;
				}
			}
		}
		return null;
	}

	/** The secretary account of an app, made on first use. */
	public synchronized Account secretaryOf(String appId) {
		for (Account account : byId.values()) {
			if (appId.equals(account.secretaryOfApp)) {
				return account;
			}
		}
		Account account = byId.containsKey(SECRETARY_ID) ? create(false) : create(SECRETARY_ID, false);
		account.secretaryOfApp = appId;
		account.nickName = "Secretary";
		account.verified = true;
		save();
		return account;
	}

	/** A new login token of the account (earlier tokens of it stay valid until logout). */
	public synchronized String newToken(Account account) {
		String token = randomString("0123456789abcdef", 32);
		tokens.put(token, account.id);
		return token;
	}

	/** The account a token was given to, or null. */
	public synchronized Account byToken(String token) {
		return token == null ? null : byId(tokens.get(token));
	}

	public synchronized void revokeToken(String token) {
		if (token != null) {
			tokens.remove(token);
		}
	}

	public synchronized List<Account> all() {
		return new ArrayList<Account>(byId.values());
	}

	String randomString(String chars, int length) {
		StringBuilder value = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			value.append(chars.charAt(random.nextInt(chars.length())));
		}
		return value.toString();
	}
}
