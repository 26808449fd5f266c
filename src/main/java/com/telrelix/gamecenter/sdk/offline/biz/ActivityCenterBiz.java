package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;
import java.util.ArrayList;
import com.telrelix.gamecenter.sdk.offline.models.ActivityCenter;

/** TODO: filled by its issue */
public class ActivityCenterBiz {
	private static ActivityCenterBiz instance = new ActivityCenterBiz();
	private Context context;

	public static ActivityCenterBiz getInstance(Context context) {
		instance.context = context;
		return instance;
	}
	public ArrayList<ActivityCenter> activityCenters = null;

	public void getActData(String uid) {
	}
}
