package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.listener.UserMsgListener;
import com.telrelix.gamecenter.sdk.offline.models.UserMsg;

/**
 * 玩家消息列表（PlaneBiz.getUserMsgList 拉到的），点开一条标为已读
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

	@Override
	protected void onClose(int lastId) {
		if (listener != null) {
			listener.onClose();
		}
	}
}
