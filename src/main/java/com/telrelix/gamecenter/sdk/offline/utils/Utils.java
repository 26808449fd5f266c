/*
 * Reads application meta-data from the manifest. getMetaData returns null when the lookup throws
 * or the app has no meta-data. getChannelId turns that null into an empty string.
 */
package com.telrelix.gamecenter.sdk.offline.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取清单 meta-data
 */
public class Utils {
	public static String getChannelId(Context context) {
		Object value = getMetaData(context, "CHANNEL_ID");
		// String.valueOf also returns a numeric meta-data value as text.
		return value == null ? "" : String.valueOf(value);
	}

	public static Object getMetaData(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData == null ? null : info.metaData.get(name);
		} catch (Exception e) {
			return null;
		}
	}
}
