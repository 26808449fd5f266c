/*
 * Maps display positions to activity ids and opens the matching page. getActivityData fetches the
 * positions, caches the raw array and rebuilds Constants.positionMap from that cache;
 * showInitAdByPosition only reads the map.
 */
package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.net.PlanNet;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按位置显示的活动页：位置 → 活动 id
 */
public class ActivityBiz {
	private static ActivityBiz instance = new ActivityBiz();
	private Context context;

	/**
	 * Each call replaces the context of the one shared instance.
	 */
	public static ActivityBiz getInstance(Context context) {
		instance.context = context;
		return instance;
	}

	/** 取位置表并缓存；网络失败时用缓存 */
	public void getActivityData(String token) {
		SharedPreferences sp = context.getSharedPreferences(Constants.ACTIVITY_AD_FILE, Context.MODE_PRIVATE);
		HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
		try {
			String ret = new PlanNet(context).post(URLConfig.URL_ACTIVITY_POSITION, "token", token);
			if (ret != null) {
				sp.edit().putString(Constants.ACTIVITY_AD_KEY, new JSONObject(ret).getJSONArray("data").toString()).commit();
			}
			// Always parsed from the cache, so online and offline starts share one path; an empty
			// cache gives an empty map.
			JSONArray data = new JSONArray(sp.getString(Constants.ACTIVITY_AD_KEY, "[]"));
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				map.put(item.getInt("position"), item.getInt("activityId"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Published even after a failure, keeping the entries parsed before it; a malformed
		// response skips the cache write and leaves the map empty.
		Constants.positionMap = map;
	}

	/** 打开该位置的活动页，未知位置不显示 */
	public void showInitAdByPosition(int position) {
		Integer id = Constants.positionMap == null ? null : Constants.positionMap.get(position);
		if (id != null) {
			SdkAPI.showWebPage(String.valueOf(id));
		}
	}
}
