package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;

/** TODO: filled by its issue */
public class ActivityBiz {
	private static ActivityBiz instance = new ActivityBiz();
	private Context context;

	public static ActivityBiz getInstance(Context context) {
		instance.context = context;
		return instance;
	}

	public void getActivityData(String token) {
	}

	public void showInitAdByPosition(int position) {
	}
}
