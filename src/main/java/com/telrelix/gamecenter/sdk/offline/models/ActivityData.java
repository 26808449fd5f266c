/*
 * Collects one activity report's score, drop count, daily charge, level and total price, and
 * serializes them into a JSON object string.
 */
package com.telrelix.gamecenter.sdk.offline.models;

import org.json.JSONObject;

public class ActivityData
{
	private int score;
	private String dropCount;
	private int dayCharge;
	private int level;
	private int totalPrice;
	
	/**得分**/
	public void setScore(int score)
	{
		this.score = score;
	}
	/**掉落的道具数量**/
	public void setDropCount(String dropCount)
	{
		this.dropCount = dropCount;
	}
	/**当天充值金额**/
	public void setDayCharge(int dayCharge)
	{
		this.dayCharge = dayCharge;
	}
	/** 玩家闯关关卡**/
	public void setLevel(int level)
	{
		this.level = level;
	}
	/** 玩家充值总额**/
	public void setTotalPrice(int totalPrice)
	{
		this.totalPrice = totalPrice;
	}
	
	/**
	 * 封装为 JSON 字符串，出错时返回空串
	 * @param data
	 */
	public String toJson(ActivityData data)
	{
		// Starts empty so the caller gets an empty string when building the JSON fails; the
		// exception is only printed.
		String temp = "";
		try 
		{
			JSONObject jsonParam = new JSONObject();
			// Reads fields from the argument, not from this, so a.toJson(b) serializes b; a null
			// argument throws here and yields an empty string.
			jsonParam.put("score", data.score);
			// If dropCount is null, put removes the key, so the output has no dropCount entry.
			jsonParam.put("dropCount", data.dropCount);
			jsonParam.put("dayCharge", data.dayCharge);
			jsonParam.put("level", data.level);
			jsonParam.put("totalPrice", data.totalPrice);
			
			temp = jsonParam.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return temp;
	}
}
