package net.taltaria.lottery.modules.zst.model;

import java.io.Serializable;

/**
 * A reply to an error report; time is in milliseconds.
 */
public class BugReply implements Serializable {
	private static final long serialVersionUID = 1L;
	private String time;
	private String content;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
