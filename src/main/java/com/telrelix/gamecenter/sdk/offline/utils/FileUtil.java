/*
 * Example: a/b/app.apk?x=1 gives app.apk; a URL with no slash is returned whole, minus any query.
 */
package com.telrelix.gamecenter.sdk.offline.utils;

/**
 * 文件工具
 */
public class FileUtil {
	/** 下载地址最后一段（去掉参数）作为文件名 */
	public static String getFileNameFromDownloadUrl(String url) {
		String path = url;
		int query = path.indexOf('?');
		if (query >= 0) {
			path = path.substring(0, query);
		}
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
