package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;
import java.util.ArrayList;
import com.telrelix.gamecenter.sdk.offline.models.AroundPlayer;

/** TODO: filled by its issue */
public class AroundPlayerBiz {
	private static AroundPlayerBiz instance = new AroundPlayerBiz();
	private Context context;

	public static AroundPlayerBiz getInstance(Context context) {
		instance.context = context;
		return instance;
	}

	public ArrayList<AroundPlayer> getIPUser(String token, String page, String size) {
		return null;
	}
}
