package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import java.util.ArrayList;
import com.telrelix.gamecenter.sdk.offline.models.ActivityCenter;

/** TODO: filled by its issue */
public class ActivityCenterDialog extends Dialog {
	public ActivityCenterDialog(Context context, ArrayList<ActivityCenter> list) {
		super(context);
	}

}
