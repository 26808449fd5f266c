/*
 * Plain data describing one download task handed to DownloadNotificationManager.
 */
package com.telrelix.gamecenter.sdk.offline.models;

/**
 * 下载任务
 */
public class DownloadModel {
	public int downloadType;
	public String downUrl;
	public int id;
	public String name;
	public String pkgname;
}
