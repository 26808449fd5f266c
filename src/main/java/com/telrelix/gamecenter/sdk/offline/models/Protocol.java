/*
 * Wraps a request result; success is decided only by body being non-null, whatever err holds.
 */
package com.telrelix.gamecenter.sdk.offline.models;

/**
 * 请求结果：成功时 body 有值，失败时 err 说明原因
 */
public class Protocol<T> {
	public T body;
	private String err;

	public Protocol(T body, String err) {
		this.body = body;
		this.err = err;
	}

	public boolean isSucc() {
		return body != null;
	}

	public String getErr() {
		return err;
	}
}
