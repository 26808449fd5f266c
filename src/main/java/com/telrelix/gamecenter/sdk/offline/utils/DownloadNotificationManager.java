package com.telrelix.gamecenter.sdk.offline.utils;

import android.content.Context;
import com.telrelix.gamecenter.sdk.offline.models.DownloadModel;

/** TODO: filled by its issue */
public class DownloadNotificationManager {
	private static DownloadNotificationManager instance = new DownloadNotificationManager();
	private Context context;

	public static DownloadNotificationManager getInstance(Context context) {
		instance.context = context;
		return instance;
	}

	public int addDownloadTask(DownloadModel model) {
		return 0;
	}
}
