/*
 * Plain data for a logged-in account; token is created with the object, so it is non-null unless
 * reassigned.
 */
package com.telrelix.gamecenter.sdk.offline.models;

/**
 * 登录账号
 */
public class Account {
	public long uid;
	public String nickname;
	public Token token = new Token();
	/** 登录时间（毫秒） */
	public long loginTime;

	public static class Token {
		public String value;
	}
}
