/*
 * Serializable holder of three strings, set and read only through plain getters and setters.
 * Nothing here parses status or lebi, so a caller that compares the status or adds up lebi must
 * convert the text itself.
 */
package net.taltaria.lottery.modules.loginregister.model;

import java.io.Serializable;

/**
 * 设备上报的回复：status 为 "1" 时赠送 lebi 乐币，desc 为提示。
 */
public class Event implements Serializable {

	private static final long serialVersionUID = 1L;
	private String status;
	private String desc;
	private String lebi;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getLebi() {
		return lebi;
	}

	public void setLebi(String lebi) {
		this.lebi = lebi;
	}


}
