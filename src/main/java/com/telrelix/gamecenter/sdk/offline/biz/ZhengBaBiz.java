/*
 * Sends contest requests through a shared singleton, whose context each getInstance call replaces,
 * and returns the raw response bodies.
 */
package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.net.PlanNet;

/**
 * 争霸赛：成绩与排行查询、上传分数
 */
public class ZhengBaBiz {
	private static ZhengBaBiz instance = new ZhengBaBiz();
	private Context context;

	public static ZhengBaBiz getInstance(Context context) {
		instance.context = context;
		return instance;
	}

	/** type 1 查看自己的成绩与奖励名次，2 查看排行榜 */
	public String getZhengBaiSai(String type, String token) {
		// type travels as a string, so pass "1" or "2", not an int.
		return new PlanNet(context).post(URLConfig.URL_ZHENGBA_SAI, "type", type, "token", token);
	}

	public String addScore(String data, String type, String token) {
		// data is sent as given, with no encoding here.
		return new PlanNet(context).post(URLConfig.URL_ZHENGBA_ADD_SCORE, "data", data, "type", type, "token", token);
	}
}
