/*
 * Keeps error lines in an append-only file and uploads them later. recordErrorLog appends one
 * timestamped line; sendErrorLog reads the whole file on a new thread and deletes it only after a
 * status-1 reply. Both hold the singleton's lock, so no line can be appended between the read and
 * the delete and then lost.
 */
package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.net.PlanNet;
import com.telrelix.gamecenter.sdk.offline.utils.PathConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 错误日志：先存文件，下次启动时上传
 */
public class ErrorLogBiz {
	private static ErrorLogBiz instance = new ErrorLogBiz();

	public static ErrorLogBiz getInstance() {
		return instance;
	}

	public synchronized void recordErrorLog(Context context, String log) {
		try {
			File file = getLogFile(context);
			// Creates the log directory if absent; the append stream creates the file itself.
			file.getParentFile().mkdirs();
			String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			FileOutputStream out = new FileOutputStream(file, true);
			out.write(("[" + date + "] " + log + "\n").getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sendErrorLog(final Context context) {
		new Thread() {
			@Override
			public void run() {
				synchronized (ErrorLogBiz.this) {
					File file = getLogFile(context);
					if (!file.exists()) {
						return;
					}
					try {
						// The whole file is loaded into one array, so its size must fit in an int.
						byte[] data = new byte[(int) file.length()];
						FileInputStream in = new FileInputStream(file);
						int read = 0;
						// read may return fewer bytes than requested, hence the loop.
						while (read < data.length) {
							read += in.read(data, read, data.length - read);
						}
						in.close();
						String ret = new PlanNet(context).post(URLConfig.URL_ERROR_LOG, "log",
								new String(data, "UTF-8"));
						if (ret != null && new JSONObject(ret).optInt("status") == 1) {
							file.delete();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}

	private File getLogFile(Context context) {
		// PathConfig is set up lazily on first use.
		if (PathConfig.PATH_ROOT == null) {
			PathConfig.init(context);
		}
		return new File(PathConfig.PATH_ROOT + Constants.PATH_ERROR_LOG, "error.log");
	}
}
