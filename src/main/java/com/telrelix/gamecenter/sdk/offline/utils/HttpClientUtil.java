/*
 * Wraps HttpURLConnection for form posts, redirect lookup and file downloads. Each call maps the
 * URL through UrlUtils using Global.gameContext, applies a 10-second connect and read timeout, and
 * disconnects in finally. Failures are logged and turned into null or false instead of being
 * thrown.
 */
package com.telrelix.gamecenter.sdk.offline.utils;

import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.Global;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP 请求；每个地址先经 UrlUtils 换成配置的主机
 */
public class HttpClientUtil {
	private static final String TAG = "HttpClientUtil";
	/**
	 * Milliseconds, used for both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 10000;

	/** 表单 POST，返回响应内容，失败返回 null */
	public static String post(String url, Map<String, String> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder form = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> e : params.entrySet()) {
					if (form.length() > 0) {
						form.append('&');
					}
					form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
				}
			}
			conn = open(url);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200, including other 2xx codes, yields null without reading
			// the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			copy(conn.getInputStream(), body);
			return body.toString("UTF-8");
		} catch (Exception e) {
			Log.w(TAG, "post " + url + " failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** 不跟随跳转，返回 Location 的绝对地址；没有跳转时返回地址本身，失败返回 null */
	public static String getLocation(String url) {
		HttpURLConnection conn = null;
		try {
			conn = open(url);
			// Redirects are not followed, so the Location header of the first response stays
			// visible.
			conn.setInstanceFollowRedirects(false);
			conn.getResponseCode();
			String location = conn.getHeaderField("Location");
			// A relative Location such as /x resolves against the request URL.
			return location == null ? conn.getURL().toString()
					: new URL(conn.getURL(), location).toString();
		} catch (Exception e) {
			Log.w(TAG, "getLocation " + url + " failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** 下载到文件，返回是否成功 */
	public static boolean download(String url, File file) {
		HttpURLConnection conn = null;
		try {
			conn = open(url);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			// Creates the target folder first; the file is written only after a 200 response.
			file.getParentFile().mkdirs();
			copy(conn.getInputStream(), new FileOutputStream(file));
			return true;
		} catch (Exception e) {
			Log.w(TAG, "download " + url + " failed: " + e);
			// Deleting on failure keeps a partial file from looking finished, since
			// addDownloadTask installs any existing file.
			file.delete();
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static HttpURLConnection open(String url) throws Exception {
		String real = UrlUtils.getInstance(Global.gameContext).getUrlConfig(url);
		// Passing through URI first turns non-ASCII characters into percent escapes before the URL
		// is parsed.
		HttpURLConnection conn = (HttpURLConnection) new URL(new URI(real).toASCIIString()).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	private static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buf = new byte[8192];
		int n;
		// Stops when read returns -1 at end of stream; both streams are closed after copying.
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		in.close();
		out.close();
	}
}
