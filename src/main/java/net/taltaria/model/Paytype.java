/*
 * Holds one recharge channel's name, type, key and offered amounts as plain mutable fields.
 */
package net.taltaria.model;

/**
 * A recharge channel from /recharge/znygetpaytype: its name, type, key and the amounts it offers.
 */
public class Paytype {

    /**
     * Null until set and stored without copying; the amounts are text, so a value like "50" must
     * be parsed before it is used as a number.
     */
    private String[] money;
    private String name;
    private String type;
    private String key;

    public String[] getMoney() {
        return money;
    }

    public void setMoney(String[] money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
