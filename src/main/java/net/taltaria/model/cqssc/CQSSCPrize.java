/*
 * Serializable record of six ints (all, allmoney, remain, already, nxt and v) and two strings, id
 * and prize, with plain getters and setters and no checks between the counts.
 */
package net.taltaria.model.cqssc;

import java.io.Serializable;

public class CQSSCPrize implements Serializable{

    private int all;
    private int allmoney;
    private int remain;
    private int already;
    private int nxt;
    private String id;
    /**
     * prize is a string while the counts around it are ints, so it is returned as stored with no
     * numeric parsing. The ints read 0 until set.
     */
    private String prize;
    private int v;
    public int getAll() {
        return all;
    }
    public void setAll(int all) {
        this.all = all;
    }
    public int getAllmoney() {
        return allmoney;
    }
    public void setAllmoney(int allmoney) {
        this.allmoney = allmoney;
    }
    public int getRemain() {
        return remain;
    }
    public void setRemain(int remain) {
        this.remain = remain;
    }
    public int getAlready() {
        return already;
    }
    public void setAlready(int already) {
        this.already = already;
    }
    public int getNxt() {
        return nxt;
    }
    public void setNxt(int nxt) {
        this.nxt = nxt;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getPrize() {
        return prize;
    }
    public void setPrize(String prize) {
        this.prize = prize;
    }
    public int getV() {
        return v;
    }
    public void setV(int v) {
        this.v = v;
    }

}
