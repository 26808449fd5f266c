/*
 * Builds form posts to the server: every request starts with appId from Global and the channel id
 * read from the context, adds the caller's pairs, and HttpClientUtil sends it.
 */
package com.telrelix.gamecenter.sdk.offline.net;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.utils.HttpClientUtil;
import com.telrelix.gamecenter.sdk.offline.utils.Utils;

import java.util.HashMap;

/**
 * 服务器请求，每个请求都带上 appId 与 channelId
 */
public class PlanNet {
	private Context context;

	public PlanNet(Context context) {
		this.context = context;
	}

	/** keyValues 依次为参数名与参数值；返回响应内容，失败返回 null */
	public String post(String url, String... keyValues) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appId", String.valueOf(Global.appId));
		params.put("channelId", Utils.getChannelId(context));
		// Pairs are read two at a time, so a trailing key without a value is dropped; a pair with
		// the same name, such as appId here, overwrites the default.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		return HttpClientUtil.post(url, params);
	}

	/** 玩家消息列表 */
	public String getUserMsgList(int appId, long uid) {
		return post(URLConfig.URL_USER_MSG_LIST, "appId", String.valueOf(appId), "uid", String.valueOf(uid));
	}
}
