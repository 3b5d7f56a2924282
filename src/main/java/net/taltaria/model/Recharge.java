/*
 * Holds one recharge order as thirteen string fields: order identifiers, a status, payment and
 * callback URLs, goods name, type, key, price and orderuid. Every field has a plain getter and
 * setter with no checks, so any field that is never set stays null.
 */
package net.taltaria.model;

import java.io.Serializable;

/**
 * An order created by a recharge channel, and its later status (99 paid, -99 failed).
 */
public class Recharge implements Serializable {

    /**
     * Pinned at 1 so the serialized form keeps the same identifier across recompiles that keep the
     * fields compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Text, so compare with "99".equals(status); == on strings compares references and can fail
     * for equal text.
     */
    private String status;
    private String orderid;
    private String orderno;
    private String url;
    /**
     * The accessors keep the underscore, so bean-style property lookup sees the name out_trade_no,
     * matching the field.
     */
    private String out_trade_no;
    private String token_id;
    private String goodsname;
    private String istype;
    private String key;
    private String notify_url;
    private String orderuid;
    /**
     * A string amount; parse it before any arithmetic, since "10.5" + "1" would concatenate to
     * "10.51".
     */
    private String price;
    private String return_url;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getToken_id() {
        return token_id;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getIstype() {
        return istype;
    }

    public void setIstype(String istype) {
        this.istype = istype;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getOrderuid() {
        return orderuid;
    }

    public void setOrderuid(String orderuid) {
        this.orderuid = orderuid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReturn_url() {
        return return_url;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }
}
