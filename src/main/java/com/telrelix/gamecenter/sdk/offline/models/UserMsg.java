package com.telrelix.gamecenter.sdk.offline.models;


/** TODO: filled by its issue */
public class UserMsg {
	public void saveUserMsg(int msgId) {
	}
}
