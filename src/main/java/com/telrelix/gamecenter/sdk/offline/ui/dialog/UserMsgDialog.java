package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import com.telrelix.gamecenter.sdk.offline.listener.UserMsgListener;

/** TODO: filled by its issue */
public class UserMsgDialog extends Dialog {
	public UserMsgDialog(Context context, UserMsgListener listener) {
		super(context);
	}

	public UserMsgDialog(Context context, int type) {
		super(context);
	}

}
