/*
 * Builds storage paths under the external storage root. All three fields stay null until init
 * runs, so init must be called before any path is read.
 */
package com.telrelix.gamecenter.sdk.offline.utils;

import android.content.Context;
import android.os.Environment;

import com.telrelix.gamecenter.sdk.offline.config.Constants;

/**
 * 存储目录
 */
public class PathConfig {
	public static String PATH_ROOT = null;
	public static String PATH_DOWNLOAD_APP = null;
	public static String PATH_BANNER_CACHE = null;

	public static void init(Context context) {
		PATH_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
		PATH_DOWNLOAD_APP = PATH_ROOT + ".telrelix/download/";
		PATH_BANNER_CACHE = PATH_ROOT + Constants.PATH_AD_PIC;
	}
}
