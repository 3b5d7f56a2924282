/*
 * Holds an issue, winnum and lotid, two long timestamps (kjdate and time), a delay, a display type
 * and a number type, each type chosen from the class's constants. getDelayTimeString combines
 * delaytime, time and kjdate into countdown text, and returns a fixed cap string when the span
 * falls out of range.
 */
package net.taltaria.model.cqssc;

import java.io.Serializable;

import net.taltaria.lottery.utils.TimeUtils;

public class CQSSCNumber implements Serializable {

    /**
     * Values 0 to 3 for numberType. They overlap numerically with the type constants below
     * (TYPE_NORMAL_NUMBER and TYPE_NORMAL are both 1), so each set must be used only with its own
     * field.
     */
    public static final int TYPE_NORMAL_NUMBER_COLORS = 0;
    public static final int TYPE_NORMAL_NUMBER = 1;
    public static final int TYPE_NORMAL_DX = 2;
    public static final int TYPE_NORMAL_DS = 3;

    private static final long serialVersionUID = 1L;
    /**
     * Values 1 to 3 for type. The field's default of 1 equals TYPE_NORMAL.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_TIMEER = 2;
    public static final int TYPE_WAITING = 3;

    private String issue;
    private String winnum;
    /**
     * Kept as long here, unlike the string time fields in CQSSCArticle, so getDelayTimeString can
     * subtract it directly.
     */
    private long kjdate;
    private long time;

    private String lotid;

    private int type = 1;
    private int numberType = TYPE_NORMAL_NUMBER_COLORS;
    private boolean isFirst =  false;

    private long delaytime; //延迟时间

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getWinnum() {
        return winnum;
    }

    public void setWinnum(String winnum) {
        this.winnum = winnum;
    }

    public long getKjdate() {
        return kjdate;
    }

    public void setKjdate(long kjdate) {
        this.kjdate = kjdate;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDelaytime() {
        return delaytime;
    }

    public void setDelaytime(long delaytime) {
        this.delaytime = delaytime;
    }

    /**
     * Uses delaytime when it is positive, otherwise time minus kjdate. A result below 0 or above
     * 60*60 returns the fixed 59'59" text; anything from 0 to 3600 goes to
     * TimeUtils.formatDateTime. Example: delaytime 0, time 1500 and kjdate 1200 give 300, which is
     * formatted, while time 1200 and kjdate 1500 give -300 and the fixed text.
     */
    public String getDelayTimeString(){


        long lefttime = delaytime;
        if(lefttime <= 0){
            lefttime = time-kjdate;
        }
        if(lefttime < 0 || lefttime > 60*60){
            return "59'59\"";
        }
        return TimeUtils.formatDateTime(lefttime);
    }

    public String getLotid() {
        return lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }



    public int getNumberType() {
        return numberType;
    }

    public void setNumberType(int numberType) {
        this.numberType = numberType;
    }
}
