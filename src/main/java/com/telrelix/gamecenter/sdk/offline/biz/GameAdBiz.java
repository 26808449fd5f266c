package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;

/** TODO: filled by its issue */
public class GameAdBiz {
	private static GameAdBiz instance = new GameAdBiz();
	private Context context;

	public static GameAdBiz getInstance(Context context) {
		instance.context = context;
		return instance;
	}

	public void loadNetData() {
	}

	public void checkData() {
	}

	public void isShowAd(int adId, boolean isShow) {
	}

	public void showInitAd() {
	}
}
