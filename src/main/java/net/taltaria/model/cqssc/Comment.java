/*
 * Holds one comment or reply as a serializable bean; counters are ints, so a number never set
 * reads 0 while text never set reads null.
 */
package net.taltaria.model.cqssc;

import java.io.Serializable;

/**
 * A comment or a reply of the commenter host (data.comments[] / data.replies[]). An id of 0 marks
 * the empty placeholder row.
 */
public class Comment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Because 0 is also the default of an unset int, a row whose id was never filled looks the
     * same as the placeholder; every real comment needs a nonzero id.
     */
    private int id;
    private String user_name;
    private String user_id;
    private String avatar;
    private String content;
    private String time;
    /**
     * replies, acts and acts_good are plain counts that stay 0 when not set.
     */
    private int replies;
    private int acts;
    private int acts_good;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public int getActs() {
        return acts;
    }

    public void setActs(int acts) {
        this.acts = acts;
    }

    public int getActs_good() {
        return acts_good;
    }

    public void setActs_good(int acts_good) {
        this.acts_good = acts_good;
    }
}
