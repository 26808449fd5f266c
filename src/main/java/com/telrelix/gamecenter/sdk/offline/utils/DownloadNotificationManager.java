/*
 * Starts app downloads with a notification and asks to install the file when done. A
 * main-thread-only set holds both package name and URL of each active download, so a repeat
 * request for either returns the downloading status. Each download runs on its own thread and
 * posts back to the main looper to clear the set and update or cancel the notification.
 */
package com.telrelix.gamecenter.sdk.offline.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telrelix.gamecenter.sdk.offline.models.DownloadModel;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * 下载任务：通知栏显示进度，下载完成后提示安装
 */
public class DownloadNotificationManager {
	public static final int STATUS_START = 1;
	public static final int STATUS_EXISTS = 3;
	public static final int STATUS_DOWNLOADING = 4;
	private static final String CHANNEL = "download";
	private static DownloadNotificationManager instance = new DownloadNotificationManager();
	private Context context;
	/** 正在下载的包名和地址（只在主线程改动） */
	private final Set<String> downloading = new HashSet<String>();

	public static DownloadNotificationManager getInstance(Context context) {
		// The shared instance keeps the context passed last; addDownloadTask captures it at call
		// time, so a later getInstance does not affect a running task.
		instance.context = context;
		return instance;
	}

	/** 在主线程调用：正在下载返回 4；文件已存在时提示安装并返回 3；否则开始下载返回 1（没有下载地址时什么也不做） */
	public int addDownloadTask(final DownloadModel model) {
		if (TextUtils.isEmpty(model.downUrl)) {
			return STATUS_START;
		}
		if (downloading.contains(model.pkgname) || downloading.contains(model.downUrl)) {
			return STATUS_DOWNLOADING;
		}
		final Context ctx = context;
		// Example: downUrl h/a/game.apk?v=2 maps to game.apk in the download folder, so URLs
		// ending in the same file name share one file.
		final File file = new File(PathConfig.PATH_DOWNLOAD_APP + FileUtil.getFileNameFromDownloadUrl(model.downUrl));
		if (file.exists()) {
			SysCaller.callInstall(ctx, file);
			return STATUS_EXISTS;
		}
		downloading.add(model.pkgname);
		downloading.add(model.downUrl);
		final NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		final Notification.Builder builder;
		// Android O and later need a channel registered before posting on it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(ctx, CHANNEL);
		} else {
			builder = new Notification.Builder(ctx);
		}
		builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(model.name)
				.setContentText("正在下载").setProgress(0, 0, true).setOngoing(true);
		// model.id is the notification id, so the finished or cancelled update replaces this same
		// entry.
		nm.notify(model.id, builder.build());
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final boolean ok = HttpClientUtil.download(model.downUrl, file);
				handler.post(new Runnable() {
					@Override
					public void run() {
						downloading.remove(model.pkgname);
						downloading.remove(model.downUrl);
						if (!ok) {
							nm.cancel(model.id);
							return;
						}
						builder.setSmallIcon(android.R.drawable.stat_sys_download_done).setContentText("下载完成")
								.setProgress(0, 0, false).setOngoing(false);
						nm.notify(model.id, builder.build());
						SysCaller.callInstall(ctx, file);
					}
				});
			}
		}.start();
		return STATUS_START;
	}
}
