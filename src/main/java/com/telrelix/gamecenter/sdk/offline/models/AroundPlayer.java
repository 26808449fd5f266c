/*
 * Plain data for one nearby player, shown as a nickname and area row.
 */
package com.telrelix.gamecenter.sdk.offline.models;

/**
 * 附近玩家
 */
public class AroundPlayer {
	public long uid;
	public String nickname;
	public String area;
}
