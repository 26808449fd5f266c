/*
 * Loads the apps recommended on exit: getAppList builds an ExitApp per item and publishes the list
 * and one featured app through Constants.
 */
package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.models.ExitApp;
import com.telrelix.gamecenter.sdk.offline.net.PlanNet;
import com.telrelix.gamecenter.sdk.offline.utils.SysCaller;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 退出游戏推荐应用
 */
public class ExitAppBiz {
	private static ExitAppBiz instance = new ExitAppBiz();
	private Context context;

	public static ExitAppBiz getInstance(Context context) {
		instance.context = context;
		return instance;
	}

	/** 取推荐列表放入 Constants.appList，第一个未安装的作为 Constants.impApp */
	public void getAppList() {
		try {
			// A failed request or parse leaves Constants.appList and impApp at their old values,
			// since both are assigned only after the loop.
			JSONArray data = new JSONObject(new PlanNet(context).post(URLConfig.URL_EXIT_APP)).getJSONArray("data");
			ArrayList<ExitApp> list = new ArrayList<ExitApp>();
			ExitApp imp = null;
			for (int i = 0; i < data.length(); i++) {
				JSONObject json = data.getJSONObject(i);
				ExitApp app = new ExitApp();
				app.id = json.optInt("id");
				app.name = json.optString("name");
				app.pkgname = json.optString("pkgname");
				app.downUrl = json.optString("downUrl");
				list.add(app);
				// impApp stays null when the list is empty or every listed package is installed.
				if (imp == null && !SysCaller.isInstall(context, app.pkgname)) {
					imp = app;
				}
			}
			Constants.appList = list;
			Constants.impApp = imp;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
