package net.taltaria.model;

import java.util.List;

/**
 * One page of a user-centre list (follows, recharge log, consumption log).
 */
public class UserCenter {

    private List<UserCenterItem> list;

    public List<UserCenterItem> getList() {
        return list;
    }

    public void setList(List<UserCenterItem> list) {
        this.list = list;
    }
}
