/*
 * Saves and reads the last login time under one key in the base-config preferences. A read before
 * any save returns 0.
 */
package com.telrelix.gamecenter.sdk.offline.utils;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.config.Constants;

/**
 * 玩家本地配置
 */
public class PlayerConfig {
	public static void saveLastLoginTime(Context context, long time) {
		// commit writes synchronously, so an immediate getLastLoginTime sees the new value.
		context.getSharedPreferences(Constants.SP_BASE_CONFIG, Context.MODE_PRIVATE).edit()
				.putLong("last_login_time", time).commit();
	}

	public static long getLastLoginTime(Context context) {
		return context.getSharedPreferences(Constants.SP_BASE_CONFIG, Context.MODE_PRIVATE).getLong("last_login_time", 0);
	}
}
