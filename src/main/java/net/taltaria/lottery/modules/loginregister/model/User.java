/*
 * Account record with one field for each JSON key. Numeric-looking values (score, lebi, the num_*
 * counters) are kept as text. The two boolean properties use accessor names that map back to the
 * same field names: isPwfromdb gives "pwfromdb" and getIs_following gives "is_following". Nothing
 * is checked or derived, so every value is exactly what the last setter or reader stored.
 */
package net.taltaria.lottery.modules.loginregister.model;

import java.io.Serializable;

/**
 * 用户。Gson 读字段、fastjson 读 getter，所以字段名与 JSON 键一致。
 */
public class User implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored or passed instances readable after compatible field
	 * additions.
	 */
	private static final long serialVersionUID = 1L;
	private String uid;
	private String username;
	private String uname;
	private String password;
	private String phone;
	private String lid;
	private String avatar;
	private String avatar_time;
	private String dateline;
	/**
	 * score and lebi are strings, so sums or comparisons need parsing by the caller; nothing here
	 * guards against text that is not a number.
	 */
	private String score;
	private String regdate;
	private String title;
	private String status;
	private String lebi;
	private String pic;
	/**
	 * The num_* counters are also plain strings; a missing key leaves the field null, not "0".
	 */
	private String num_ats;
	private String num_favs;
	private String num_followers;
	private String num_following;
	private String num_jinghua;
	private String num_mobi;
	private String num_replies;
	private String num_threads;
	/**
	 * pwfromdb and is_following are primitives, so they start false and never read as null.
	 */
	private boolean pwfromdb;
	private boolean is_following;
	/**
	 * The array is stored and handed out as the same instance, so writing into the array returned
	 * by getMedals changes this User.
	 */
	private String[] medals;

	/**
	 * Leaves every field null or false; reflective readers and the setters fill it afterwards.
	 */
	public User() {
	}

	/**
	 * Sets only uid and username; all other fields keep their defaults until set.
	 */
	public User(String uid, String username) {
		this.uid = uid;
		this.username = username;
	}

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

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLid() {
		return lid;
	}

	public void setLid(String lid) {
		this.lid = lid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getAvatar_time() {
		return avatar_time;
	}

	public void setAvatar_time(String avatar_time) {
		this.avatar_time = avatar_time;
	}

	public String getDateline() {
		return dateline;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getRegdate() {
		return regdate;
	}

	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLebi() {
		return lebi;
	}

	public void setLebi(String lebi) {
		this.lebi = lebi;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getNum_ats() {
		return num_ats;
	}

	public void setNum_ats(String num_ats) {
		this.num_ats = num_ats;
	}

	public String getNum_favs() {
		return num_favs;
	}

	public void setNum_favs(String num_favs) {
		this.num_favs = num_favs;
	}

	public String getNum_followers() {
		return num_followers;
	}

	public void setNum_followers(String num_followers) {
		this.num_followers = num_followers;
	}

	public String getNum_following() {
		return num_following;
	}

	public void setNum_following(String num_following) {
		this.num_following = num_following;
	}

	public String getNum_jinghua() {
		return num_jinghua;
	}

	public void setNum_jinghua(String num_jinghua) {
		this.num_jinghua = num_jinghua;
	}

	public String getNum_mobi() {
		return num_mobi;
	}

	public void setNum_mobi(String num_mobi) {
		this.num_mobi = num_mobi;
	}

	public String getNum_replies() {
		return num_replies;
	}

	public void setNum_replies(String num_replies) {
		this.num_replies = num_replies;
	}

	public String getNum_threads() {
		return num_threads;
	}

	public void setNum_threads(String num_threads) {
		this.num_threads = num_threads;
	}

	public boolean isPwfromdb() {
		return pwfromdb;
	}

	public void setPwfromdb(boolean pwfromdb) {
		this.pwfromdb = pwfromdb;
	}

	/**
	 * The get prefix, instead of is, keeps the bean property name equal to the field,
	 * is_following, for readers that go through getters.
	 */
	public boolean getIs_following() {
		return is_following;
	}

	public void setIs_following(boolean is_following) {
		this.is_following = is_following;
	}

	public String[] getMedals() {
		return medals;
	}

	public void setMedals(String[] medals) {
		this.medals = medals;
	}


}
