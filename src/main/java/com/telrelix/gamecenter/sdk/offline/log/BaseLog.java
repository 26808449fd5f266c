/*
 * Holds a shared set of log fields that concrete log subclasses fill through plain setters and
 * then send. Each setter only stores its argument with no checks, so an unset int stays 0, the
 * float money stays 0.0 and an unset string stays null. The base sendLog does nothing, so a
 * subclass must override it to deliver anything. A subclass can call log to write a line to the
 * Android log.
 */
package com.telrelix.gamecenter.sdk.offline.log;

import android.util.Log;

public abstract class BaseLog implements LogParam {

	protected int path;
	protected String heroId;
	protected int gameStar;
	protected int gameTime;
	protected int distance;
	protected int coinCollection;
	protected int deadRoadName;
	protected int revieveCount;
	protected String itemCosts;
	protected int diamondNum;
	protected int score;
	protected int result;
	protected String items;
	protected int itemId;
	protected int page;
	protected int id;
	protected int chargeId;
	protected String param2;
	protected int cardNum;
	protected int type;
	protected String remark;
	protected String from;
	protected String to;
	protected int gamemode;
	protected float money;
	protected int level;
	protected String petId;
	protected int maxLevel;
	protected int logid;
	protected String param;
	
	public void setScore(int score) {
		this.score = score;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}
	
	public void setDeadRoadName(int num) {
		this.deadRoadName = num;
	}

	/**
	 * 复活次数
	 * @param revieveCount
	 */
	public void setRevieveCount(int revieveCount) {
		this.revieveCount = revieveCount;
	}
	
	public void setItemCosts(String itemCosts) {
		this.itemCosts = itemCosts;
	}

	public void setDiamondNum(int diamondNum) {
		this.diamondNum = diamondNum;
	}
	
	public void setResult(int result) {
		this.result = result;
	}

	public void setItems(String item) {
		this.items = item;
	}

	public void setGameStar(int gameStar) {
		this.gameStar = gameStar;
	}

	public void setCoinCollection(int coinNum) {
		this.coinCollection = coinNum;
	}

	public void setGameTime(int gameTime) {
		this.gameTime = gameTime;
	}

	public void setPath(int pathId) {
		this.path = pathId;
	}

	public void setHeroId(String heroId) {
		this.heroId = heroId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}
	
	/**
	 * 展示卡数量
	 * @param cardNum
	 */
	public void setCardNum(int cardNum) {
		this.cardNum = cardNum;
	}
	
	/**
	 * 获得的金额数
	 * @param value
	 */
	public void setMoney(float value){
		// Money is the only float field, so a fractional amount keeps its decimal part instead of
		// being truncated like the int fields.
		this.money = value;
	}
	
	/**
	 * 充值项表ID
	 * @param chargeId
	 */
	public void setChargeId(int chargeId) {
		this.chargeId = chargeId;
	}
	
	/**
	 * 解锁等级
	 * @param level
	 */
	public void setLevel(int level){
		this.level = level;
	}
	
	public void setPage(int page) {
		this.page = page;
	}
	
	public void setId(int id){
		this.id = id;
	}
	
	public void setParam(String param){
		this.param = param;
	}
	
	public void setParam2(String param2){
		this.param2 = param2;
	}
	
	/**
	 * Empty here: on a subclass that does not override it, a call sends nothing and the host
	 * argument is ignored.
	 */
	public void sendLog(String logServerHost) {
	}

	/**
	 * Logs at info level under the fixed tag BaseLog, so entries from every subclass that uses
	 * this share one tag when logcat is filtered.
	 */
	protected void log(String content) {
		Log.i("BaseLog", content);
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public void setGamemode(int gamemode) {
		this.gamemode = gamemode;
	}
	
	public void setPetId(String petId){
		this.petId=petId;
	}
	
	public void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}
}
