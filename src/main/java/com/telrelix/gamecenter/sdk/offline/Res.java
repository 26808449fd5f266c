/*
 * Resolves a string resource from its name at run time.
 */
package com.telrelix.gamecenter.sdk.offline;

import android.content.Context;

/**
 * 按名称读取资源
 */
public class Res {
	public static String getString(Context context, String name) {
		// An unknown name gives id 0, and getString then throws.
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return context.getString(id);
	}
}
