/*
 * Installs one shared handler as the default for uncaught exceptions, records each crash's stack
 * trace through ErrorLogBiz, then passes the exception on to the default handler that was in place
 * before init.
 */
package com.telrelix.gamecenter.sdk.offline.handler;

import android.content.Context;
import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.biz.ErrorLogBiz;

/**
 * 未捕获异常：记入错误日志，再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance = new CrashHandler();
	private Context context;
	private Thread.UncaughtExceptionHandler previous;

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		// Skipping re-registration keeps previous from pointing at this handler, which would make
		// uncaughtException call itself.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ErrorLogBiz.getInstance().recordErrorLog(context, Log.getStackTraceString(ex));
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
