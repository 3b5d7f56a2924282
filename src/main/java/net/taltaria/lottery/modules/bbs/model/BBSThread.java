/*
 * Models one forum post, either a topic or a reply, with each server value held as a string under
 * the same name as its JSON key. The other fields are local list state: parseMessage, four flags,
 * the @ user list, image paths, the row position and a TypeEnum that lets one list mix normal,
 * pinned and announcement rows. Getters and setters only read and write the public fields, with no
 * checks or conversion.
 */
package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import net.taltaria.lottery.modules.loginregister.model.User;

/**
 * 论坛帖子（主题或回复），字段名与接口 JSON 的键相同
 */
public class BBSThread implements Serializable {
	private static final long serialVersionUID = 1L;

	public String tid;// 帖子id
	public String pid;// 回复id
	public String fid;// 板块id
	public String typeid;// 分类id
	public String subject;// 标题
	public String message;// 内容
	public String author;// 作者
	public String authorid;// 作者id
	public String avatar;// 头像
	/**
	 * Seconds as text, so it must be parsed and multiplied by 1000 for Java's millisecond-based
	 * time APIs.
	 */
	public String dateline;// 发表时间（秒）
	/**
	 * These counters are strings, so they compare as text: "10" orders before "9" unless both are
	 * parsed to numbers first.
	 */
	public String replies;// 回复数
	public String views;// 查看数
	public String favtimes;// 收藏数
	public String sum_score;// 魔币数
	public String sum_comments;// 点评数
	/**
	 * Compared as text; any value other than "1", null included, marks a post that is not the
	 * topic.
	 */
	public String first;// "1" 为主题帖
	public String style;// 标题颜色
	public String forum;// 板块名
	public String touid;// 点评对象id
	public String tousername;// 点评对象
	public String h5url;// h5地址
	public String parsecomment;// 点评HTML
	public String id;// 搜索作者id
	public String name;// 搜索作者名
	/**
	 * Starts null, and nothing in this class derives it from message, so it stays null until a
	 * caller sets it.
	 */
	public String parseMessage;// 本地：表情解析后的内容
	/**
	 * All four flags start false and change only through their setters or direct writes to the
	 * public fields.
	 */
	public boolean faved;// 已收藏
	public boolean followed;// 已关注作者
	public boolean digest;// 精华
	public boolean sent_mobi;// 已送魔币
	/**
	 * A new instance starts with an empty list, so entries can be added at once; setAt_users can
	 * still replace it with null.
	 */
	public List<User> at_users = new ArrayList<User>();// @的用户
	/**
	 * Zero-length by default, so a loop over it does nothing until paths are set.
	 */
	public String[] imagesAttachments = new String[0];// 图片附件
	/**
	 * A plain int, so it reads 0 until set, which is the same as the first position.
	 */
	public int index;// 列表中的位置
	/**
	 * New instances start as threads; top_threads or announcements must be set by whoever builds
	 * the list.
	 */
	public TypeEnum type = TypeEnum.threads;// 列表中的类型

	/**
	 * The constant names are lower case, so name() and valueOf(String) use exactly these strings.
	 */
	public enum TypeEnum {
		threads, // 普通帖子
		top_threads, // 置顶
		announcements // 公告
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthorid() {
		return authorid;
	}

	public void setAuthorid(String authorid) {
		this.authorid = authorid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getDateline() {
		return dateline;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public String getReplies() {
		return replies;
	}

	public void setReplies(String replies) {
		this.replies = replies;
	}

	public String getViews() {
		return views;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public String getFavtimes() {
		return favtimes;
	}

	public void setFavtimes(String favtimes) {
		this.favtimes = favtimes;
	}

	public String getSum_score() {
		return sum_score;
	}

	public void setSum_score(String sum_score) {
		this.sum_score = sum_score;
	}

	public String getSum_comments() {
		return sum_comments;
	}

	public void setSum_comments(String sum_comments) {
		this.sum_comments = sum_comments;
	}

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getForum() {
		return forum;
	}

	public void setForum(String forum) {
		this.forum = forum;
	}

	public String getTouid() {
		return touid;
	}

	public void setTouid(String touid) {
		this.touid = touid;
	}

	public String getTousername() {
		return tousername;
	}

	public void setTousername(String tousername) {
		this.tousername = tousername;
	}

	public String getH5url() {
		return h5url;
	}

	public void setH5url(String h5url) {
		this.h5url = h5url;
	}

	public String getParsecomment() {
		return parsecomment;
	}

	public void setParsecomment(String parsecomment) {
		this.parsecomment = parsecomment;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParseMessage() {
		return parseMessage;
	}

	public void setParseMessage(String parseMessage) {
		this.parseMessage = parseMessage;
	}

	public boolean isFaved() {
		return faved;
	}

	public void setFaved(boolean faved) {
		this.faved = faved;
	}

	public boolean isFollowed() {
		return followed;
	}

	public void setFollowed(boolean followed) {
		this.followed = followed;
	}

	public boolean isDigest() {
		return digest;
	}

	public void setDigest(boolean digest) {
		this.digest = digest;
	}

	public boolean isSent_mobi() {
		return sent_mobi;
	}

	public void setSent_mobi(boolean sent_mobi) {
		this.sent_mobi = sent_mobi;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller change this post.
	 */
	public List<User> getAt_users() {
		return at_users;
	}

	public void setAt_users(List<User> at_users) {
		this.at_users = at_users;
	}

	/**
	 * Returns the stored array itself, so writing into it changes this post's attachments.
	 */
	public String[] getImagesAttachments() {
		return imagesAttachments;
	}

	public void setImagesAttachments(String[] imagesAttachments) {
		this.imagesAttachments = imagesAttachments;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public TypeEnum getType() {
		return type;
	}

	public void setType(TypeEnum type) {
		this.type = type;
	}
}
