package net.taltaria.lottery.modules.bbs.activity;

import android.content.Context;

import net.taltaria.lottery.utils.PreferencesUtils;

/** Test helper: a logged-in forum user as the login screen leaves it in the preferences. */
public final class ForumLogin {

    private ForumLogin() {
    }

    public static void login(Context context, String uid, String phone) {
        PreferencesUtils.putString(context, "preference_login", "{\"status\":\"true\",\"user\":{\"uid\":\"" + uid
                + "\",\"username\":\"测试彩友\",\"password\":\"secret\",\"phone\":\"" + phone + "\"}}");
    }
}
