/*
 * Fetches one page of nearby players through a shared singleton and turns each item into an
 * AroundPlayer.
 */
package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.models.AroundPlayer;
import com.telrelix.gamecenter.sdk.offline.net.PlanNet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 附近玩家
 */
public class AroundPlayerBiz {
	private static AroundPlayerBiz instance = new AroundPlayerBiz();
	private Context context;

	public static AroundPlayerBiz getInstance(Context context) {
		instance.context = context;
		return instance;
	}

	/** 按页取附近玩家，失败返回 null */
	public ArrayList<AroundPlayer> getIPUser(String token, String page, String size) {
		String ret = new PlanNet(context).post(URLConfig.URL_AROUND_PLAYER, "token", token, "page", page, "size", size);
		try {
			// A null body makes this constructor throw, so a network failure also returns null.
			JSONObject json = new JSONObject(ret);
			// A missing status reads as 0; an empty list, unlike null, means the request succeeded
			// with no players.
			if (json.optInt("status") != 1) {
				return null;
			}
			JSONArray data = json.getJSONArray("data");
			ArrayList<AroundPlayer> list = new ArrayList<AroundPlayer>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				AroundPlayer player = new AroundPlayer();
				// Missing fields become 0 or an empty string rather than dropping the player.
				player.uid = item.optLong("uid");
				player.nickname = item.optString("nickname");
				player.area = item.optString("area");
				list.add(player);
			}
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
