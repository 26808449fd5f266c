/*
 * Holds the most recently fetched player messages in one static array shared by every instance,
 * and delegates read tracking to MailBiz under the user-message preference file and key, so the
 * unread count reflects the last fetch.
 */
package com.telrelix.gamecenter.sdk.offline.models;

import com.telrelix.gamecenter.sdk.offline.biz.MailBiz;
import com.telrelix.gamecenter.sdk.offline.config.Constants;

import org.json.JSONArray;

/**
 * 玩家消息：最近拉到的列表与已读记录
 */
public class UserMsg {
	/** 最近一次 PlaneBiz.getUserMsgList 拉到的消息 */
	public static JSONArray list = new JSONArray();

	/** 标记消息已读 */
	public void saveUserMsg(int msgId) {
		MailBiz.markRead(Constants.SP_USER_MSG_FILE, Constants.SP_USER_MSG_KEY, msgId);
	}

	/** 未读消息数 */
	public int getNeverReadNum() {
		return MailBiz.countNeverRead(list, Constants.SP_USER_MSG_FILE, Constants.SP_USER_MSG_KEY);
	}
}
