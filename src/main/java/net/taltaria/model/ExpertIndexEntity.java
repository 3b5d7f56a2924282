package net.taltaria.model;

import net.taltaria.lottery.widget.indexablelistview.IndexEntity;

/**
 * An expert in an indexed list: indexed and searched by username; uid is the expert id, other
 * the line under the name, check the tick of the analysis picker.
 */
public class ExpertIndexEntity extends IndexEntity {

    private String username;
    private String uid;
    private String other;
    private String avatar;
    private boolean check;

    @Override
    public String getName() {
        return username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
