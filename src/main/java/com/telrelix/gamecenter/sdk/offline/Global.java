/*
 * Shared static state for the SDK: AccountBiz.fastLogin fills curAccount and regTime, GameAdBiz
 * reads totalPrice and activityList, and SingleAPI posts dialogs through gameContext.
 */
package com.telrelix.gamecenter.sdk.offline;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.models.Account;
import com.telrelix.gamecenter.sdk.offline.models.ActivityData;
import com.telrelix.gamecenter.sdk.offline.models.RankData;

/**
 * 全局运行状态
 */
public class Global {
	/**
	 * Must be an Activity, since SingleAPI casts it to run dialogs on the UI thread.
	 */
	public static Context gameContext;
	public static int type;
	public static int appId;
	public static int gameId;
	public static int loginType;
	public static int totalPrice;
	/** 注册时间（秒），登录时取得 */
	public static long regTime;
	public static Account curAccount;
	public static String activityList;
	public static RankData rankData = new RankData();
	public static ActivityData activityData = new ActivityData();
}
