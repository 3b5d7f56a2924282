/*
 * Plain serializable bean for one error report and its replies, read and written only through
 * getters and setters.
 */
package net.taltaria.lottery.modules.zst.model;

import java.io.Serializable;
import java.util.List;

/**
 * One error report of edit/getcorrect; time is in milliseconds, isclose "0" while open.
 */
public class Bug implements Serializable {
	/**
	 * A fixed id keeps earlier serialized reports readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String content;
	private String url;
	/**
	 * Stored as text, so it must be parsed to a number before any date formatting.
	 */
	private String time;
	private String supplyce;
	/**
	 * A string flag rather than a boolean, so compare it with equals instead of testing truth.
	 */
	private String isclose;
	/**
	 * Unlike the list fields of the chart models, this one starts null, so check it before
	 * iterating.
	 */
	private List<BugReply> details;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSupplyce() {
		return supplyce;
	}

	public void setSupplyce(String supplyce) {
		this.supplyce = supplyce;
	}

	public String getIsclose() {
		return isclose;
	}

	public void setIsclose(String isclose) {
		this.isclose = isclose;
	}

	public List<BugReply> getDetails() {
		return details;
	}

	public void setDetails(List<BugReply> details) {
		this.details = details;
	}

}
