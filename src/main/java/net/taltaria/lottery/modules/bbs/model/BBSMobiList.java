/*
 * Wraps a list of User entries for a mobi record. The list starts empty rather than null, but
 * setLogs can replace it with any list, including null.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import net.taltaria.lottery.modules.loginregister.model.User;

/**
 * 魔币记录
 */
public class BBSMobiList implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<User> logs = new ArrayList<User>();// 记录

	public List<User> getLogs() {
		return logs;
	}

	public void setLogs(List<User> logs) {
		this.logs = logs;
	}
}
