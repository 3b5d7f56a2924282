/*
 * Describes one thread category as strings: typeid identifies it, name is what is shown, and
 * moderator is compared as text to decide whether only moderators may pick it.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;

/**
 * 帖子分类
 */
public class BBSType implements Serializable {
	private static final long serialVersionUID = 1L;

	public String typeid;// 分类id
	public String name;// 分类名
	public String moderator;// "1" 仅版主可用

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getModerator() {
		return moderator;
	}

	public void setModerator(String moderator) {
		this.moderator = moderator;
	}
}
