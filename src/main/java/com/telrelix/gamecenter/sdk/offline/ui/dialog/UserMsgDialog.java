/*
 * A mail list over the shared UserMsg.list with user-message read storage; on show it fetches
 * messages on a background thread, then hands UserMsg.list to setItems on the main thread.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.biz.PlaneBiz;
import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.listener.UserMsgListener;
import com.telrelix.gamecenter.sdk.offline.models.UserMsg;

/**
 * 玩家消息列表（打开时由 PlaneBiz.getUserMsgList 拉取），点开一条标为已读
 */
public class UserMsgDialog extends MailDialog {
	private UserMsgListener listener;

	public UserMsgDialog(Context context, UserMsgListener listener) {
		super(context, "消息", UserMsg.list, Constants.SP_USER_MSG_FILE, Constants.SP_USER_MSG_KEY);
		this.listener = listener;
	}

	/** Unity 调用，无回调 */
	public UserMsgDialog(Context context, int type) {
		this(context, (UserMsgListener) null);
	}

	/** 打开时在后台向服务器拉取消息列表，拉到后刷新 */
	@Override
	public void show() {
		super.show();
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				new PlaneBiz(getContext()).getUserMsgList(SdkAPI.getToken());
				// Posting to the main looper keeps the adapter update in setItems on the UI
				// thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						setItems(UserMsg.list);
					}
				});
			}
		}.start();
	}

	@Override
	protected void onClose(int lastId) {
		// The last id is dropped because this listener's onClose takes no arguments.
		if (listener != null) {
			listener.onClose();
		}
	}
}
