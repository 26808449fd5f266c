/*
 * Caches the mail list in preferences and tracks read mails. Read ids for a file and key live in
 * one comma-delimited string; isRead, markRead and countNeverRead are static and take the file and
 * key, so other lists can share the scheme. Preferences come from Global.gameContext, which must
 * be set first.
 */
package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.net.PlanNet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 邮件：拉取并缓存邮件列表；已读记录另存，刷新后仍为已读
 */
public class MailBiz {
	/** SP_MAIL_FILE 中保存已读邮件 id 的键 */
	public static final String KEY_READ_MAIL_ID = "read_mail_id";
	private static MailBiz instance = new MailBiz();

	public static MailBiz getInstance() {
		return instance;
	}

	/** 拉取邮件列表并缓存，失败时保留旧缓存 */
	public void getMailList(String token) {
		String ret = new PlanNet(Global.gameContext).post(URLConfig.URL_MAIL_LIST, "token", token);
		try {
			JSONArray mails = new JSONObject(ret).getJSONArray("data");
			sp(Constants.SP_MAIL_FILE).edit().putString(Constants.SP_MAIL_KEY, mails.toString()).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 缓存的邮件 */
	public JSONArray getMails() {
		try {
			// A corrupt cache yields an empty array rather than an error.
			return new JSONArray(sp(Constants.SP_MAIL_FILE).getString(Constants.SP_MAIL_KEY, "[]"));
		} catch (Exception e) {
			return new JSONArray();
		}
	}

	public int getNeverReadMailNum() {
		return countNeverRead(getMails(), Constants.SP_MAIL_FILE, KEY_READ_MAIL_ID);
	}

	/** 已读记录：file 中 key 下保存 ",id1,id2," */
	public static boolean isRead(String file, String key, int id) {
		// Example: with ",3,12," stored, ids 3 and 12 match but 1 does not, since the commas force
		// whole-id matches.
		return sp(file).getString(key, ",").contains("," + id + ",");
	}

	public static void markRead(String file, String key, int id) {
		if (!isRead(file, key, id)) {
			// Appending the id and a comma keeps the pattern: ",3," becomes ",3,12,".
			sp(file).edit().putString(key, sp(file).getString(key, ",") + id + ",").commit();
		}
	}

	/** items 中未读的个数 */
	public static int countNeverRead(JSONArray items, String file, String key) {
		int num = 0;
		for (int i = 0; i < items.length(); i++) {
			// An item without id counts as id 0.
			if (!isRead(file, key, items.optJSONObject(i).optInt("id"))) {
				num++;
			}
		}
		return num;
	}

	private static SharedPreferences sp(String file) {
		return Global.gameContext.getSharedPreferences(file, Context.MODE_PRIVATE);
	}
}
