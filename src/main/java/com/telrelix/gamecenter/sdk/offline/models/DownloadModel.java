package com.telrelix.gamecenter.sdk.offline.models;


/** TODO: filled by its issue */
public class DownloadModel {
	public int downloadType;
	public String downUrl;
	public int id;
	public String name;
	public String pkgname;
}
