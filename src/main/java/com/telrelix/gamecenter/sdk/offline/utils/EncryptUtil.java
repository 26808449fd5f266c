/*
 * Encodes a string as Base64 of its UTF-8 bytes on one line, without line breaks.
 */
package com.telrelix.gamecenter.sdk.offline.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 上传数据编码：UTF-8 字节的 Base64
 */
public class EncryptUtil {
	public static String encrypt(String data) {
		return Base64.encodeToString(data.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}
}
