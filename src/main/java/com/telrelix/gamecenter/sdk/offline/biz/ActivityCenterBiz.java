/*
 * Fetches the activity hall list for a uid and publishes it in activityCenters on a shared
 * singleton, for callers to read after getActData returns.
 */
package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.models.ActivityCenter;
import com.telrelix.gamecenter.sdk.offline.net.PlanNet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 活动大厅的活动列表
 */
public class ActivityCenterBiz {
	private static ActivityCenterBiz instance = new ActivityCenterBiz();
	private Context context;

	public static ActivityCenterBiz getInstance(Context context) {
		instance.context = context;
		return instance;
	}
	/**
	 * Null before the first getActData; afterwards a list, possibly empty.
	 */
	public ArrayList<ActivityCenter> activityCenters = null;

	/** 取活动列表；没有取到时列表为空 */
	public void getActData(String uid) {
		ArrayList<ActivityCenter> list = new ArrayList<ActivityCenter>();
		try {
			String ret = new PlanNet(context).post(URLConfig.URL_ACTIVITY_CENTER, "uid", uid);
			// A null or malformed body throws here and publishes an empty list; an item without id
			// stops parsing but keeps the earlier items.
			JSONArray data = new JSONObject(ret).getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				list.add(new ActivityCenter(item.getString("id"), item.optString("title")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activityCenters = list;
	}
}
