/*
 * Plain data for the app suggested in the exit dialog, including its download address.
 */
package com.telrelix.gamecenter.sdk.offline.models;

/**
 * 退出游戏时推荐的应用
 */
public class ExitApp {
	public int id;
	public String name;
	public String pkgname;
	public String downUrl;
}
