package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import com.telrelix.gamecenter.sdk.offline.listener.CheckCodeListener;

/** TODO: filled by its issue */
public class MessageDialog extends Dialog {
	public MessageDialog(Context context, int buttonNum, String text, CheckCodeListener listener) {
		super(context);
	}

}
