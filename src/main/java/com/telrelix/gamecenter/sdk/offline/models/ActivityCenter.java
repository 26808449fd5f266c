/*
 * One activity entry; the id is fixed at construction and only readable, while title stays public
 * and mutable.
 */
package com.telrelix.gamecenter.sdk.offline.models;

/**
 * 活动大厅中的一个活动
 */
public class ActivityCenter {
	private String id;
	public String title;

	public ActivityCenter(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public String getId() {
		return id;
	}
}
