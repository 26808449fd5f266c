/*
 * Confirms leaving the game: exit runs the listener or, with none, finishes the context as an
 * Activity. When Constants.impApp is set, the message names that app and a neutral button queues
 * its download.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.listener.OnExitGameListener;
import com.telrelix.gamecenter.sdk.offline.models.DownloadModel;
import com.telrelix.gamecenter.sdk.offline.models.ExitApp;
import com.telrelix.gamecenter.sdk.offline.utils.DownloadNotificationManager;

/**
 * 退出游戏确认框，有推荐应用时附带下载按钮
 */
public class ExitGameDialog extends AlertDialog {
	public ExitGameDialog(final Context context, final OnExitGameListener listener) {
		super(context);
		setTitle("退出游戏");
		setButton(BUTTON_POSITIVE, "退出", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// With no listener the context must be an Activity, since it is cast to call
				// finish.
				if (listener != null) {
					listener.onExitGame();
				} else {
					((Activity) context).finish();
				}
			}
		});
		setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
		// impApp is read once at construction; later changes do not reach an already built dialog.
		final ExitApp app = Constants.impApp;
		if (app == null) {
			setMessage("确定要退出游戏吗？");
			return;
		}
		setMessage("确定要退出游戏吗？\n推荐游戏：" + app.name);
		setButton(BUTTON_NEUTRAL, "下载", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				DownloadModel model = new DownloadModel();
				// Fields are copied from the exit app so the download manager can track the task
				// by package name and URL.
				model.downloadType = 0;
				model.downUrl = app.downUrl;
				model.id = app.id;
				model.name = app.name;
				model.pkgname = app.pkgname;
				DownloadNotificationManager.getInstance(context).addDownloadTask(model);
			}
		});
	}
}
