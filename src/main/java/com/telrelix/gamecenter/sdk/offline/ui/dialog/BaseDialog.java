/*
 * Base for dialogs sized from a 720-pixel-wide design: scale is the screen width divided by 720,
 * fixed at construction, and images load through DrawableUtil.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.utils.DrawableUtil;

/**
 * 对话框基类：按 720 宽的设计稿缩放尺寸，图片从类路径读取
 */
public class BaseDialog extends Dialog {
	private static final float DESIGN_WIDTH = 720f;
	protected Context context;
	protected DrawableUtil util;
	protected float scale;

	public BaseDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		this.util = new DrawableUtil(context);
		this.scale = context.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
	}

	/** 设计稿宽度换算成屏幕像素 */
	protected int getWidth(int width) {
		// Example: on a 1080-wide screen scale is 1.5, so 100 becomes 150; the cast truncates any
		// fraction.
		return (int) (width * scale);
	}

	protected int adapterWidth(int width) {
		return getWidth(width);
	}
}
