/*
 * A single shared instance swaps a URL's scheme, host and port for the url_host preference.
 * getInstance replaces the stored context on every call.
 */
package com.telrelix.gamecenter.sdk.offline.utils;

import android.content.Context;

/**
 * 把地址的 scheme://host[:port] 换成配置 config/url_host 所存的主机
 */
public class UrlUtils {
	private static UrlUtils instance = new UrlUtils();
	private Context context;

	public static UrlUtils getInstance(Context context) {
		instance.context = context;
		return instance;
	}

	public String getUrlConfig(String url) {
		String host = context == null ? null
				: context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("url_host", null);
		if (host == null || host.length() == 0 || url == null) {
			return url;
		}
		int start = url.indexOf("://");
		if (start < 0) {
			return url;
		}
		int end = url.replace('?', '/').replace('#', '/').indexOf('/', start + 3);
		return host + (end < 0 ? "" : url.substring(end));
	}
}
