package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;
import org.json.JSONObject;
import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.models.UserMsg;
import com.telrelix.gamecenter.sdk.offline.net.PlanNet;

/** TODO: filled by its issue */
public class PlaneBiz {
	private Context context;

	public PlaneBiz(Context context) {
		this.context = context;
	}

	public int getLoginType() {
		return 0;
	}

	public String getActionData() {
		return "";
	}

	public String getPacksList() {
		return null;
	}

	public String updateNickName(String token, String nickName) {
		return null;
	}

	public String getCDKey(String token, String cdkey) {
		return null;
	}

	public String addRankData(String token, String data) {
		return null;
	}

	public String addRankDataNew(String token, String data) {
		return null;
	}

	/** 拉取玩家消息列表留给 UserMsgDialog，返回未读数 */
	public int getUserMsgList(String token) {
		String ret = new PlanNet(context).getUserMsgList(Global.appId, Global.curAccount.uid);
		try {
			UserMsg.list = new JSONObject(ret).getJSONArray("data");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new UserMsg().getNeverReadNum();
	}

	public String isSendShiWu(String gid, String data, String payLimit, int type, String token) {
		return null;
	}

	public String activityConfig(String data, String payLimit, String token) {
		return null;
	}

	public JSONObject luckyWheelResult(String data, String payLimit, String token) {
		return null;
	}

	public String getJingJiConfig(String token) {
		return null;
	}

	public String addJingJiScore(String token, String data) {
		return null;
	}

	public String getJingJiRank(String limit) {
		return null;
	}

	public String getJingJiReward(String token) {
		return null;
	}

	public String addOnlineLog(String token, long loginTime) {
		return null;
	}

	public JSONObject getGameInfo(String token, String serverId) {
		return null;
	}

	public JSONObject updateLevel(String token, int level) {
		return null;
	}

	public JSONObject updateVip(String token, int vip) {
		return null;
	}

	public String addChenJiu(int level) {
		return null;
	}

	public String getChenJiu() {
		return null;
	}

	public String updateKeyValue(String key, String value) {
		return null;
	}

	public String getAddRank(String token, String type) {
		return null;
	}

	public String getModelConfig(String token, String type) {
		return null;
	}

	public String getRecharge() {
		return null;
	}

	public String getLogInit() {
		return null;
	}

	public String addScoreByMc(String token, String score) {
		return null;
	}

	public String getScoreList(String token, String type) {
		return null;
	}

	public String rechargeGoods(String token, String goodsId, String addomPrice) {
		return null;
	}

	public String addGoods(String token, String goodsId) {
		return null;
	}

	public String getPacks(String token, String cdkey) {
		return null;
	}

	public boolean getCheckApk() {
		return false;
	}

	public String putMyReward(String token, String cdkey) {
		return null;
	}

	public String getRate(String token, String data) {
		return null;
	}

	public String getPuzzlePieces(String token) {
		return null;
	}

	public String addRechargeLog(String token, String addomPrice) {
		return null;
	}

	public String shareApp(String id) {
		return null;
	}

	public String birdAd() {
		return null;
	}

	public String birdBigAd() {
		return null;
	}

	public boolean isPackageInstalled(String packageName) {
		return false;
	}

	public String getPkUserCount(String token) {
		return null;
	}

	public String pkBaomin(String token, String score) {
		return null;
	}

	public String addPkScore(String token, String score) {
		return null;
	}

	public String getCommonData(String data) {
		return null;
	}

	public String getCollectionData() {
		return null;
	}
}
