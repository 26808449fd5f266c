package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;

/** TODO: filled by its issue */
public class ExitAppBiz {
	private static ExitAppBiz instance = new ExitAppBiz();
	private Context context;

	public static ExitAppBiz getInstance(Context context) {
		instance.context = context;
		return instance;
	}

	public void getAppList() {
	}
}
