/*
 * Holds one tip as a serializable bean that is also the greenDAO entity for starred tips: tid is
 * the table key, the eight strings map to TEXT columns and star maps to an INTEGER 0/1 column. The
 * DAO builds instances through the no-argument constructor and the setters and writes them through
 * the getters, so those members must keep their signatures.
 */
package net.taltaria.model.cqssc;

import java.io.Serializable;

/**
 * A tip of gp/skills/getlist and gp/skills/getcontent; starred tips are kept by greenDAO
 * (CQSSCSkillDao, table "CQSSCSKILL", keyed by tid).
 */
public class CQSSCSkill implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tid;
    private String subject;
    private String author;
    private String views;
    private String dateline;
    private String message;
    private String type;
    private String lotid;
    private boolean star;

    public CQSSCSkill() {
    }

    /**
     * Sets only the key; every other field stays null and star false, which is enough where only
     * the key is used.
     */
    public CQSSCSkill(String tid) {
        this.tid = tid;
    }

    /**
     * Fills every column in one call, in the DAO's column order from tid to star.
     */
    public CQSSCSkill(String tid, String subject, String author, String views, String dateline,
                      String message, String type, String lotid, boolean star) {
        this.tid = tid;
        this.subject = subject;
        this.author = author;
        this.views = views;
        this.dateline = dateline;
        this.message = message;
        this.type = type;
        this.lotid = lotid;
        this.star = star;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLotid() {
        return lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public boolean isStar() {
        return star;
    }

    /**
     * Returns the same value as isStar; the DAO's bindValues calls this form when it writes the
     * STAR column.
     */
    public boolean getStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }
}
