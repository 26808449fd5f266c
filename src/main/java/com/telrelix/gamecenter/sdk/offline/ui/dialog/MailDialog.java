package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import com.telrelix.gamecenter.sdk.offline.listener.MailCloseListener;

/** TODO: filled by its issue */
public class MailDialog extends Dialog {
	public MailDialog(Context context) {
		super(context);
	}

	public MailDialog(Context context, MailCloseListener listener) {
		super(context);
	}

}
