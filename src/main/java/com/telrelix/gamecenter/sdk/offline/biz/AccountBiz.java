/*
 * Logs in by device id, optionally with a user name and password, and remembers the last login.
 * fastLogin posts to the login URL and, on status 1, builds an Account, publishes it to
 * Global.curAccount with Global.regTime and writes it as JSON to preferences, where
 * getLastLoginRecord reads it back. The device id is a random UUID created on first use and kept
 * in preferences, so later logins send the same one.
 */
package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.models.Account;
import com.telrelix.gamecenter.sdk.offline.models.Protocol;
import com.telrelix.gamecenter.sdk.offline.net.PlanNet;

import java.util.UUID;

import org.json.JSONObject;

/**
 * 账号：免注册登录与登录记录
 */
public class AccountBiz {
	private static final String KEY_DEVICE_ID = "device_id";
	private Context context;

	public AccountBiz(Context context) {
		this.context = context;
	}

	/** 以设备号登录，用户名与密码可为 null */
	public Protocol<Account> fastLogin(String userName, String password) {
		PlanNet net = new PlanNet(context);
		// Without a user name only deviceId is sent; with one, userName and password follow as
		// extra key-value pairs.
		String ret = userName == null ? net.post(URLConfig.URL_LOGIN, "deviceId", getDeviceId(context))
				: net.post(URLConfig.URL_LOGIN, "deviceId", getDeviceId(context), "userName", userName, "password", password);
		// A null body counts as a network error; a parse failure or a missing data or uid field is
		// caught below as a data error.
		if (ret == null) {
			return new Protocol<Account>(null, "网络错误");
		}
		try {
			JSONObject json = new JSONObject(ret);
			// A missing status reads as 0 and fails like any other non-1 value, returning the
			// server's msg.
			if (json.optInt("status") != 1) {
				return new Protocol<Account>(null, json.optString("msg"));
			}
			JSONObject data = json.getJSONObject("data");
			Account account = new Account();
			account.uid = data.getLong("uid");
			account.nickname = data.optString("nickname");
			account.token.value = data.optString("token");
			// loginTime is the device clock in milliseconds at the moment of parsing.
			account.loginTime = System.currentTimeMillis();
			Global.regTime = data.optLong("regTime");
			Global.curAccount = account;
			// This runs after Global is updated, so if saving throws, the caller gets the data
			// error while Global already holds the account.
			saveLoginRecord(account);
			return new Protocol<Account>(account, null);
		} catch (Exception e) {
			return new Protocol<Account>(null, "数据错误");
		}
	}

	/** 上次登录的账号，没有时为 null */
	public Account getLastLoginRecord() {
		String record = context.getSharedPreferences(Constants.SP_LOGIN_RECORD, Context.MODE_PRIVATE)
				.getString(Constants.SP_KEY_LAST_LOGIN_USERNAME, null);
		if (record == null) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(record);
			Account account = new Account();
			// A record without uid, or one that is not JSON, gives null just like no record at
			// all.
			account.uid = json.getLong("uid");
			account.nickname = json.optString("nickname");
			account.token.value = json.optString("token");
			account.loginTime = json.optLong("loginTime");
			return account;
		} catch (Exception e) {
			return null;
		}
	}

	public String updateUser(String nickName, String phone, String token) {
		return new PlanNet(context).post(URLConfig.URL_UPDATE_USER, "nickName", nickName, "phone", phone,
				"token", token);
	}

	private void saveLoginRecord(Account account) throws Exception {
		JSONObject json = new JSONObject();
		json.put("uid", account.uid);
		json.put("nickname", account.nickname);
		json.put("token", account.token.value);
		json.put("loginTime", account.loginTime);
		context.getSharedPreferences(Constants.SP_LOGIN_RECORD, Context.MODE_PRIVATE).edit()
				.putString(Constants.SP_KEY_LAST_LOGIN_USERNAME, json.toString()).commit();
	}

	/** 同步：并发的首次登录共用一个设备号 */
	private static synchronized String getDeviceId(Context context) {
		// The class-level lock plus commit(), which writes before returning, make a second caller
		// see the id the first one stored.
		SharedPreferences sp = context.getSharedPreferences(Constants.SP_VARIABLE, Context.MODE_PRIVATE);
		String id = sp.getString(KEY_DEVICE_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			sp.edit().putString(KEY_DEVICE_ID, id).commit();
		}
		return id;
	}
}
