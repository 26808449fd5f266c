/*
 * Holds the home-screen ad list on a shared singleton. loadNetData fetches and caches it,
 * checkData falls back to the cache when ads is still null, and showInitAd opens the first
 * eligible ad; call them in that order, since showInitAd does nothing while ads is null.
 */
package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.net.PlanNet;
import com.telrelix.gamecenter.sdk.offline.utils.EncryptUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页广告：取自服务器并缓存，按开关与充值门槛显示
 */
public class GameAdBiz {
	private static GameAdBiz instance = new GameAdBiz();
	private Context context;
	private JSONArray ads;

	public static GameAdBiz getInstance(Context context) {
		instance.context = context;
		return instance;
	}

	/** 取广告列表并缓存 */
	public void loadNetData() {
		// Cleared first so a failed fetch leaves null, the signal checkData uses.
		ads = null;
		try {
			String ret = new PlanNet(context).post(URLConfig.URL_INIT_AD);
			ads = new JSONObject(ret).getJSONArray("data");
			// The cache is overwritten only once the data array has parsed.
			cache().edit().putString(Constants.INIT_AD_KEY, ads.toString()).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 网络没有取到时用缓存 */
	public void checkData() {
		if (ads == null) {
			try {
				ads = new JSONArray(cache().getString(Constants.INIT_AD_KEY, "[]"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** 打开或关闭某个广告 */
	public void isShowAd(int adId, boolean isShow) {
		// Keyed by the ad id as a string; ids never set count as shown.
		context.getSharedPreferences(Constants.SHOW_AD, Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(adId), isShow).commit();
	}

	/** 显示第一个开着且充值总额达到门槛的广告（主线程） */
	public void showInitAd() {
		if (ads == null) {
			return;
		}
		SharedPreferences show = context.getSharedPreferences(Constants.SHOW_AD, Context.MODE_PRIVATE);
		for (int i = 0; i < ads.length(); i++) {
			JSONObject ad = ads.optJSONObject(i);
			// Example: with totalPrice 30, an ad needing 50 is skipped, and one with 0 or no
			// totalPrice field is shown.
			if (show.getBoolean(ad.optString("id"), true) && Global.totalPrice >= ad.optInt("totalPrice")) {
				HashMap<String, String> params = new HashMap<String, String>();
				// Global.activityList goes to the page encrypted, as the data parameter.
				params.put("data", EncryptUtil.encrypt(Global.activityList));
				SingleAPI.showWebViewByDialog(ad.optString("url"), params);
				return;
			}
		}
	}

	private SharedPreferences cache() {
		return context.getSharedPreferences(Constants.INIT_AD_FILE, Context.MODE_PRIVATE);
	}
}
