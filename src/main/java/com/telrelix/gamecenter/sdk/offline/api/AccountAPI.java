/*
 * Exposes the account held in Global.curAccount, which AccountBiz.fastLogin sets on a successful
 * login.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.models.Account;

/**
 * 当前账号
 */
public class AccountAPI {
	public static Account getCurrentAccount() {
		return Global.curAccount;
	}
}
