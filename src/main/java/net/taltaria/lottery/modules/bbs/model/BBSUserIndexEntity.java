/*
 * Represents a user who can be picked for an @ mention in an indexable list. It extends
 * IndexEntity and overrides getName to return the display name field, so whatever IndexEntity
 * builds from getName uses name rather than username; uid, username and avatar travel with the
 * entry.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;

import net.taltaria.lottery.widget.indexablelistview.IndexEntity;

/**
 * 可@的用户，按 name 索引
 */
public class BBSUserIndexEntity extends IndexEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public String uid;// 用户id
	public String username;// 用户名
	public String name;// 显示名
	public String avatar;// 头像

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
