/*
 * Gathers one run's time, distance, dead road number and three score values as ints and serializes
 * them into a JSON object string.
 */
package com.telrelix.gamecenter.sdk.offline.models;

import org.json.JSONObject;

public class RankData
{
	private int time;
	private int distance;
	private int deadRoadName;
	private int score;
	private int otherScore;
	private int baseScore;
	
	/**消耗时间**/
	public void setTime(int time)
	{
		this.time = time;
	}
	/**跑动里程**/
	public void setDistance(int distance)
	{
		this.distance = distance;
	}
	/**死亡路段**/
	public void setDeadRoadName(int deadRoadName)
	{
		this.deadRoadName = deadRoadName;
	}
	/**累计分数**/
	public void setScore(int score)
	{
		this.score = score;
	}
	/**其它积分**/
	public void setOtherScore(int otherScore)
	{
		this.otherScore = otherScore;
	}
	/**基础分数**/
	public void setBaseScore(int baseScore)
	{
		this.baseScore = baseScore;
	}
	
	/**
	 * 封装为 JSON 字符串，出错时返回空串
	 * @param data
	 */
	public String toJson(RankData data)
	{
		// Kept empty unless serialization succeeds, so any failure returns an empty string after
		// printing the stack trace.
		String temp = "";
		try 
		{
			JSONObject jsonParam = new JSONObject();
			// Fields come from the argument rather than this, so a.toJson(b) serializes b and a
			// null argument returns an empty string; all six values are ints, so every key is
			// always present and unset ones are 0.
			jsonParam.put("time", data.time);
			jsonParam.put("distance", data.distance);
			jsonParam.put("deadRoadName", data.deadRoadName);
			jsonParam.put("score", data.score);
			jsonParam.put("otherScore", data.otherScore);
			jsonParam.put("baseScore",data.baseScore);
			
			temp = jsonParam.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return temp;
	}
}
