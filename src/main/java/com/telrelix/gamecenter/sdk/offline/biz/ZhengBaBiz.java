package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;

/** TODO: filled by its issue */
public class ZhengBaBiz {
	private static ZhengBaBiz instance = new ZhengBaBiz();
	private Context context;

	public static ZhengBaBiz getInstance(Context context) {
		instance.context = context;
		return instance;
	}

	public String getZhengBaiSai(String type, String token) {
		return null;
	}

	public String addScore(String data, String type, String token) {
		return null;
	}
}
