package com.telrelix.gamecenter.sdk.offline.models;


/** TODO: filled by its issue */
public class ActivityCenter {
	public String getId() {
		return null;
	}
}
