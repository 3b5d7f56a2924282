/*
 * Plain holder for the three string extras of a push message, with getters and setters and no
 * validation.
 */
package net.taltaria.model;

/**
 * The extras of a push notification: {"type":"lotnumber","lotid":"ssq","issue":"2024001"}.
 */
public class JPushExtra {

    private String type;
    private String lotid;
    /**
     * A string, so an issue number keeps any leading zeros it arrives with.
     */
    private String issue;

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

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }
}
