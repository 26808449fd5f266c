package com.telrelix.gamecenter.sdk.offline.biz;


/** TODO: filled by its issue */
public class MailBiz {
	private static MailBiz instance = new MailBiz();

	public static MailBiz getInstance() {
		return instance;
	}

	public void getMailList(String token) {
	}

	public int getNeverReadMailNum() {
		return 0;
	}
}
