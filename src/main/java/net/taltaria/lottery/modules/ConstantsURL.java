/*
 * Holds the app's server addresses, relative request paths, preference keys and request codes as
 * static fields, and works out the base addresses at run time from values saved in preferences.
 * Twelve of the getters follow one order. First, a saved full address stored under the field's own
 * name wins if it is non-blank and differs from the built-in default. Otherwise a saved
 * "DOMAIN_URL" replaces the literal "lottery.example" inside the default, and failing both, the
 * default is returned. Nothing is cached, so every call reads preferences again and picks up newly
 * saved values at once.
 */
package net.taltaria.lottery.modules;

import android.content.Context;

import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;

/**
 * All members are static and the base-address fields are non-final, so any code can reassign a
 * default. The getters read the field when called, so such a change feeds into both the comparison
 * and the substitution.
 */
public class ConstantsURL {

    /**
     * Default host, returned by getDomainUrl as its fallback. The getters search for the literal
     * text "lottery.example", not for this field, so reassigning it does not change what they
     * replace.
     */
    public static String DOMAIN_URL = "lottery.example";

    public static String API_BASE_URL = "https://api.lottery.example/";
    public static String PASSPORT_BASE_URL = "https://passport.lottery.example/";
    public static String RESOURCE_BASE_URL = "https://res.lottery.example/";
    public static String TAIHU_BASE_URL = "https://taihu.lottery.example/api/index/";
    public static String CAIHUANG_URLCODE_API = "CAIHUANG_URLCODE_API";
    /**
     * Its host does not contain "lottery.example", so domain substitution could not change it.
     * getTuganjue_Base_Url leaves that step out.
     */
    public static String TUGANJUE_BASE_URL = "https://tb.charts.example/";
    public static String HOME_BASE_URL = "https://www.lottery.example/";
    /**
     * Fixed full addresses with no getter in this class, so a saved domain does not reach them
     * through here.
     */
    public static String INIT_URL = "https://passport.lottery.example/check/login.html";
    public static String H5_LOGIN_URL = "https://passport.lottery.example/luser-m/login.html";
    public static String TOOLS_BASE_URL = "https://tools.lottery.example/";
    public static final String TOOLS_STAGE_BASE_URL = "http://stage-tools.lottery.example";

    /**
     * Read once during class initialisation to build the CH_* addresses further down. Reassigning
     * it later leaves those final fields unchanged.
     */
    public static String CH_LOGIN_BASE_URL = "https://partner.example/Api/";
    public static String COMMNETS_BASE_URL = "https://commenter.lottery.example";


    /**
     * Ends in "Api" with no slash, so a path appended to it must bring its own leading slash. For
     * example, "...?s=/Api" + "/News/list" gives "...?s=/Api/News/list".
     */
    public static String LEBI_BASE_URL =  "https://lebi.lottery.example/index.php?s=/Api";

    public static String BBS_HOME_BASE_URL = "https://bbs.lottery.example/";
    public static String BBS_H5_BASE_URL = "https://h5.bbs.lottery.example/";

    /**
     * Its host does not contain "lottery.example" and no getter here reads it, so saved values do
     * not affect it.
     */
    public static String API2_BASE_URL = "https://ipa-www.mirror.example/";


    public static String LECAI_API = "LECAI_API";
    public static String LECAI_CQSSC_API = "LECAI_API";
    public static String LECAI_K3ZS_API = "LECAI_API";

    public static String KF_BASE_URL =  "https://lm.lottery.example/service";


    /**
     * These strings are the stored preference names. Changing one leaves data already saved under
     * the old name unreachable.
     */
    public static final String PREFERENCE_INVITEDCODE = "preference_invitedcode";
    public static final String PREFERENCE_USER = "preference_user";
    public static final String PREFERENCE_LOGIN = "preference_login";
    public static final String PREFERENCE_ANNOUNCEMENT = "preference_announcement";
    // banner
    public static final String PREFERENCE_BANNER = "preference_lottery_number_banner";

    //记录上一次登陆时间
    public static final String PREFERENCE_LOGIN_DAY = "preference_login_day";
    public static final String PREFERENCE_POST_DEVICE_DAY = "preference_login_day";

    /**
     * Has no leading slash, so it needs a base that ends in "/" to form a valid path.
     */
    public static final String ANNOUNCEMENT_URL = "apinew/arts/_list/9/all/0/0/app";


    /**
     * Starts with a slash, matching bases that end without one.
     */
    public final static String LEBI_BANNER_URL = "/News/list";


    // 返回已保存的域名，没有或与默认相同时返回默认域名
    public static String getDomainUrl(Context context) {
        // The saved "DOMAIN_URL" is returned only if it is non-blank and differs from the default.
        // A saved value equal to the default ends at the same result through the fallback.
        String old = DOMAIN_URL;
        String new_url = PreferencesUtils.getString(context, "DOMAIN_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }
        return old;
    }


    // 优先使用已保存的地址，否则用已保存的域名替换默认地址中的域名
    public static String getAPI_Base_Url(Context context) {
        // The full-address override is checked first, so a saved API_BASE_URL beats a saved domain
        // when both exist.
        String old = API_BASE_URL;
        String new_url = PreferencesUtils.getString(context, "API_BASE_URL");
        String domain = PreferencesUtils.getString(context,  "DOMAIN_URL");

        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }
        // String.replace swaps every literal occurrence, not a pattern. A saved domain of
        // "lottery.example" gives back the default unchanged.
        if(!StringUtils.isEmpty(domain)) {
            return old.replace("lottery.example",domain);
        }

        // Reached only when neither preference passes its check.
        return old;
    }

    public static String getLebi_Base_Url(Context context) {
        String old = LEBI_BASE_URL;
        String new_url = PreferencesUtils.getString(context, "LEBI_BASE_URL");
        String domain = PreferencesUtils.getString(context,  "DOMAIN_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }
        if(!StringUtils.isEmpty(domain)) {
            return old.replace("lottery.example",domain);
        }

        return old;
    }

    public static String getTools_Base_Url(Context context) {
        // Only TOOLS_BASE_URL is resolved; TOOLS_STAGE_BASE_URL is not read by any getter here.
        String old = TOOLS_BASE_URL;
        String new_url = PreferencesUtils.getString(context, "TOOLS_BASE_URL");
        String domain = PreferencesUtils.getString(context,  "DOMAIN_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }
        if(!StringUtils.isEmpty(domain)) {
            return old.replace("lottery.example",domain);
        }

        return old;
    }

    public static String getCommenter_Base_Url(Context context) {
        String old = COMMNETS_BASE_URL;
        // The preference key is spelled exactly like the field, so a value saved under any other
        // spelling is not seen.
        String new_url = PreferencesUtils.getString(context, "COMMNETS_BASE_URL");
        String domain = PreferencesUtils.getString(context,  "DOMAIN_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }
        if(!StringUtils.isEmpty(domain)) {
            return old.replace("lottery.example",domain);
        }

        return old;
    }

    public static String getData_Base_Url(Context context) {
        // LN_HIGHFREQUENCY_BASE_URL is declared further down. Because it is read inside a method
        // at call time, its position in the class does not matter.
        String old = LN_HIGHFREQUENCY_BASE_URL;
        String new_url = PreferencesUtils.getString(context, "LN_HIGHFREQUENCY_BASE_URL");
        String domain = PreferencesUtils.getString(context,  "DOMAIN_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }
        if(!StringUtils.isEmpty(domain)) {
            return old.replace("lottery.example",domain);
        }

        return old;
    }


    public static String getTaihu_Base_Url(Context context) {
        String old = TAIHU_BASE_URL;
        String new_url = PreferencesUtils.getString(context, "TAIHU_BASE_URL");
        String domain = PreferencesUtils.getString(context,  "DOMAIN_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }
        if(!StringUtils.isEmpty(domain)) {
            return old.replace("lottery.example",domain);
        }

        return old;
    }

    // 只按已保存的域名替换
    public static String getLotNumber_Base_Url(Context context) {
        // Like the other bases: a stored "LOTTERY_NUMBER_BASE_URL" wins, then domain substitution.
        String old = LOTTERY_NUMBER_BASE_URL;
        String new_url = PreferencesUtils.getString(context, "LOTTERY_NUMBER_BASE_URL");
        String domain = PreferencesUtils.getString(context,  "DOMAIN_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }

        if(!StringUtils.isEmpty(domain)) {
            return old.replace("lottery.example",domain);
        }

        return old;
    }

    // 只使用已保存的地址，不按域名替换
    public static String getTuganjue_Base_Url(Context context) {
        // Without a domain step, only a non-blank saved address that differs from the default
        // replaces this value.
        String old = TUGANJUE_BASE_URL;
        String new_url = PreferencesUtils.getString(context, "TUGANJUE_BASE_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }

        return old;
    }

    public static String getPassport_Base_Url(Context context) {
        // INIT_URL and H5_LOGIN_URL share this host but are fixed strings. Once a domain is saved,
        // this result and those addresses point at different hosts.
        String old = PASSPORT_BASE_URL;
        String new_url = PreferencesUtils.getString(context, "PASSPORT_BASE_URL");
        String domain = PreferencesUtils.getString(context,  "DOMAIN_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }
        if(!StringUtils.isEmpty(domain)) {
            return old.replace("lottery.example",domain);
        }
        return old;
    }

    public static String getHome_Base_Url(Context context) {
        // HOME_BASE_URL shares its host with LOTTERY_NUMBER_BASE_URL, but each has its own
        // saved-address key. Overriding one leaves the other alone.
        String old = HOME_BASE_URL;
        String new_url = PreferencesUtils.getString(context, "HOME_BASE_URL");
        String domain = PreferencesUtils.getString(context,  "DOMAIN_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }
        if(!StringUtils.isEmpty(domain)) {
            return old.replace("lottery.example",domain);
        }
        return old;
    }

    public static String getRes_Base_Url(Context context) {
        // Follows the same three-step order as getAPI_Base_Url; only the field and the preference
        // key differ.
        String old = RESOURCE_BASE_URL;
        String new_url = PreferencesUtils.getString(context, "RESOURCE_BASE_URL");
        String domain = PreferencesUtils.getString(context,  "DOMAIN_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }
        if(!StringUtils.isEmpty(domain)) {
            return old.replace("lottery.example",domain);
        }
        return old;
    }


    public static String getBBSHome_Base_Url(Context context) {
        String old = BBS_HOME_BASE_URL;
        String new_url = PreferencesUtils.getString(context, "BBS_HOME_BASE_URL");
        String domain = PreferencesUtils.getString(context,  "DOMAIN_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }
        if(!StringUtils.isEmpty(domain)) {
            return old.replace("lottery.example",domain);
        }
        return old;
    }

    public static String getBBSH5_Base_Url(Context context) {
        String old = BBS_H5_BASE_URL;
        String new_url = PreferencesUtils.getString(context, "BBS_H5_BASE_URL");
        String domain = PreferencesUtils.getString(context,  "DOMAIN_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }
        if(!StringUtils.isEmpty(domain)) {
            return old.replace("lottery.example",domain);
        }
        return old;
    }

    public static String getKf_Base_Url(Context context) {
        String old = KF_BASE_URL;
        String new_url = PreferencesUtils.getString(context, "KF_BASE_URL");
        String domain = PreferencesUtils.getString(context,  "DOMAIN_URL");
        if(!StringUtils.isEmpty(new_url) && !new_url.equals(old)) {
            return new_url;
        }
        if(!StringUtils.isEmpty(domain)) {
            return old.replace("lottery.example",domain);
        }
        return old;
    }


    /**
     * Distinct consecutive integer codes. Comparing against these names rather than the numbers
     * keeps every user in step if a value changes.
     */
    public static final int LOGIN = 1001;
    public static final int REGISTER = 1002;
    public static final int PLAN = 1003;
    public static final int EXPERT = 1004;
    public static final int REALNAME = 1005;
    public static final int SUOSHUI_HISTORY = 1006;
    public static final int MODIFY_USERNAME = 1007;


    /**
     *  注册相关接口
     */
    public static final String FORM_CHECK_URL = "Form/check.html";
    /**
     * These paths carry their ".html" suffix and no leading slash, so they need a base ending in
     * "/".
     */
    public static final String REGISTER_URL = "Regist/regist.html" ;
    public static final String REGISTER_SEND_CODE_URL = "Regist/sendcode.html";
    public static final String GET_RAND_UNAME = "Regist/getuname.html";//获取随机用户名
    /**
     *  忘记密码相关
     */
    public final static String FORGET_SEND_CODE_URL = "Forgot/sendcode.html";
    public final static String FORGET_SET_PASSWORD_CODE_URL = "Forgot/setpass.html";


    /**
     * 登录相关接口
     */
    public static final String LOGIN_URL = "Login/login.html";
    public static final String LOGIN_NEW_URL = "Login/loginnew.html";
    public static final String LOGIN_YJNEW_URL = "Login/yjLoginNew.html";
    public static final String LOGIN_LOCK_URL = "Login/lockuser.html";
    public static final String LOGIN_ASSET_URL = "Login/getasset.html";
    public static final String LOGIN_DEVICES_LOG = "Devices/log.html";
    public static final String LOGIN_DEVICES_SHIP="Devices/ship.html";
    /**
     * 验证码相关
     */
    public final static String VERIFY_PHONE_URL = "Send/smscodecheck";
    /**
     * Unlike the registration and login paths above, these have no ".html" suffix, so no single
     * suffix rule fits every path here.
     */
    public final static String VERIFY_PHONE_SEND_CODE_URL = "Send/sendsmscode";

    /**
     * 提交修改相关
     */

    public final static String EDIT_USERNAME_URL = "Edit/editusername";
    /**
     *   验证用户修改用户名是否还有次数
     */
    public final static String EDIT_CHECK_USERNAME_URL = "Edit/get_edituname_status";

    /**
     *  修改密码接口
     */
    public final static String EDIT_PWD_URL = "Edit/editpwd";
    /**
     *  修改已绑定手机号接口，和发短信接口
     */
    public final static String BIND_PHONE_URL = "Edit/edit";
    public final static String BIND_PHONE_SEND_CODE_URL = "Edit/sendcode";
    /**
     *  实名认证
     */
    public final static String BIND_REALNAME_URL = "appedit/realname";
    public final static String BIND_REALNAME_SKIP_URL = "appedit/nextskip";



    public final static String CH_LOGIN_URL =  CH_LOGIN_BASE_URL + "Login/login";
    public final static String CH_REGISTER_URL =  CH_LOGIN_BASE_URL + "Login/register";
    public final static String CH_REGISTER_SEND_SMS_URL=  CH_LOGIN_BASE_URL + "Login/regsendmsg";
    public final static String CH_FORGET_SEND_CODE_URL=  CH_LOGIN_BASE_URL + "Login/forgetsendmsg";
    public final static String CH_FORGET_SET_PASSWORD_CODE_URL=  CH_LOGIN_BASE_URL + "Login/forgetbymsg";


    /**
     * 论坛
     */
    public static int BBS_PAGE_NUMBER = 20;
    public static final String  BBS_KEY = "LEBI_URLCODE_API";

    // 论坛概要
    public static final String BBS_THREAD_SUMMARY_URL = "bbs/forum?summary=true";
    // 论坛分区
    public static final String BBS_CATEGORY = "bbs/forum?summary=true&types_only=true&fid=";
    // 论坛详情地址
    public static final String BBS_THREAD_DETAIL_URL = "bbs/thread?";
    // 论坛首页地址
    public static final String BBS_HOME_URL = "bbs/home";
    // 协会公告
    public static final String BBS_ANNOUMCEMENTS_URL = "bbs/home/announcements";

    // 用户信息地址
    public static final String BBS_USER_URL = "bbs/user?";
    // 用户的主题列表地址
    public static final String BBS_USER_LISTTHREADS_URL = "bbs/user/listThreads?";
    // 用户的回复列表地址
    public static final String BBS_USER_REPLIES_URL = "bbs/user/listReplies?";
    // 用户@我的列表地址
    public static final String BBS_USER_LISTATS_URL = "bbs/user/listAts?";
    /**
     * The same path as the summary and category addresses, but without their query string.
     */
    public static final String BBS_THREAD_URL = "bbs/forum";
    // 获取创建主题信息地址
    public static final String BBS_THREAD_EDIT_THREAD_URL = "bbs/thread/edit";
    // 发布帖子地址
    public static final String BBS_THREAD_SEND_THREAD_URL = "bbs/thread/newpost";
    // 发布帖子回复地址
    public static final String BBS_THREAD_SEND_REPLY_URL = "bbs/thread/reply";
    // 发布帖子评论的地址
    public static final String BBS_THREAD_SEND_COMMENT_URL = "bbs/thread/comments";
    // 给帖子赠送彩币的地址
    public static final String BBS_THREAD_SEND_COIN_URL = "bbs/thread/sendMobi";
    // 关注用户的地址
    public static final String BBS_USER_FOLLOW_URL = "bbs/user/followUser";
    // 取消关注用户的地址
    public static final String BBS_USER_UNFOLLOW_URL = "bbs/user/unFollowUser";
    // 获取用户关注列表的地址
    public static final String BBS_USER_LISTFOLLOWER_URL = "bbs/user/listFollowing?";
    // 获取用户粉丝列表的地址
    public static final String BBS_USER_LISTFOLLOWED_URL = "bbs/user/listFollowers?";
    // 判断当前用户有无关注另一个用户的地址
    public static final String BBS_USER_ISFOLLOWING_URL = "bbs/user/isFollowing?";
    // 获取用户彩币列表的地址
    public static final String BBS_USER_MOBILIST_URL = "bbs/user/listMobis?";
    // 收藏帖子的地址
    public static final String BBS_USER_STAR_URL = "bbs/user/favThread";
    // 取消收藏帖子的地址
    public static final String BBS_USER_UNSTAR_URL = "bbs/user/unFavThread";
    // 获取用户收藏列表的地址
    public static final String BBS_USER_LISTFAVTHREADS_URL = "bbs/user/listFavThreads?";
    // 消息列表的地址
    public static final String BBS_MESSAGE_LIST = "bbs/message/list?";
    // 论坛公共消息
    public static final String BBS_MESSAGE_SYSTEM_LIST = "bbs/message/listPublic?format=txt";
    // 消息详情及回复列表的地址
    public static final String BBS_MESSAGE_READ = "bbs/message/read?";
    // 发送消息的地址
    public static final String BBS_MESSAGE_SEND = "bbs/message/send?";
    // 删除消息的地址
    public static final String BBS_MESSAGE_DELETE = "bbs/message/delete?";
    // 回复消息的地址
    public static final String BBS_MESSAGE_REPLY = "bbs/message/reply?";
    // 判断是否有新消息的地址
    public static final String BBS_MESSAGE_HAVEUNREAD = "bbs/message/hasNewMessage?";
    // 获取最新消息数量的地址
    public static final String BBS_MESSAGE_UNREAD_COUNT = "bbs/message/countNewMessages?";
    // 修改头像的地址
    public static final String BBS_USER_CHANGE_AVATAR = "bbs/user/changeAvatar";
    /**
     * A preference key mixed in with the forum paths. The string is the stored name, so renaming
     * it loses saved data.
     */
    public static final String PREFERENCE_BBS_BOARD = "PreferenceBBSBoard";
    // 帖子举报地址
    public static final String BBS_REPORT_URL = "bbs/user/reportPost";
    public static final String PREFERENCE_BBS_UNREADMESSAGE = "PREFERENCE_BBS_UNREADMESSAGE";
    //论坛消息缓存
    public static final String PREFERENCE_BBS_UNREADMESSAGE_JSON = "PREFERENCE_BBS_UNREADMESSAGE_JSON";

    // 论坛搜索
    public static final String BBS_LESOU = "https://s.lottery.example/?json=true";
    // 论坛搜索自动补全
    public static final String BBS_LESOU_AUTO_TEXTS = "https://s.lottery.example/term?term=";




    /**
     * A preference key, not an address.
     */
    public static final String PREFERENCE_KPI_HOURS = "PREFERENCE_KPI_HOURS";
    // 跳过实名认证的时间
    public static final String PREFERENCE_SKIP_REALNAME_HOURS = "preference_skip_realname_hours";


    //--------------------------------工具模块相关-----------------------------------------------------------------

    public static final String TOOLS_LOTS ="api/tubiao/nav";
    /**
     * Holds the token {LOTID} in braces. LN_HIGHFREQUENCY_HISTORY_URL uses square brackets,
     * [LOTID], so a substitution written for one will not match the other.
     */
    public static final String TOOLS_SUOSHUI ="ss/{LOTID}/calculate.json";


    //--------------------------------开奖号码-----------------------------------------------------------------
    public static String LOTTERY_NUMBER_BASE_URL = "https://www.lottery.example/interface/";

    /**
     * Paths ending in "?" expect their query parameters to be appended directly after them.
     */
    public final static String LOTTERY_NUMBER_ALL_LIST = "KJdata.php?action=all";
    public final static String LOTTERY_NUMBER_HISTORY_LIST = "lotList.php?";
    public final static String LOTTERY_NUMBER_DETAILS_LIST = "lotDetails.php?";
    public final static String LOTTERY_NUMBER_GET_PUSH_SETTING = "Jpush/myorder";
    public final static String LOTTERY_NUMBER_SAVE_PUSH_SETTING = "Jpush/order";


    //新的开奖界面链接
    public final static String LOTTERY_NUMBER_NEW_KEY = "LECAI_API_LOTTERY"; //开奖key
    /**
     * Same trailing "?" convention as the older lottery-number paths above.
     */
    public final static String LOTTERY_NUMBER_NEW_ALL_LIST = "lot/kj/all.html?";
    public final static String LOTTERY_NUMBER_NEW_LIST = "lot/kj/list.html?";
    public final static String LOTTERY_NUMBER_NEW_DETAIL = "lot/kj/detail.html?";

    // 开奖号码缓存
    public static final String PREFERENCE_LOTTERY_NUMBER = "preference_lottery_number";
    /**
     * Preference keys for cached lottery data. Their strings are the stored names.
     */
    public static final String PREFERENCE_LOTTERY_NUMBER_ALL = "preference_lottery_number_all";
    public static final String PREFERENCE_ZST_ALL = "preference_zst_all";

    /**
     *  走势内容相关配置
     */
    public static final String TOOLS_ZST_CONTENT = "tb";
    /**
     * A bare segment with neither slash nor suffix, unlike the ".html" paths next to it.
     */
    public static final String TOOLS_ZST_GROUPLIST = "api/tubiao/zstgrouplist.html";
    public static final String TOOLS_ZST_LIST = "api/tubiao/zstlist.html";

    // 开奖push设置缓存
    public static final String PREFERENCE_LOTTERY_NUMBER_PUSH_SETTING = "preference_lottery_number_push_setting";
    // 开奖push设置缓存提醒
    public static final String PREFERENCE_LOTTERY_NUMBER_PUSH_SETTING_REMIND = "preference_lottery_number_push_setting_remind";



    //--------------------------------高频-----------------------------------------------------------------
    public static String LN_HIGHFREQUENCY_BASE_URL = "https://data.lottery.example/api/";
    public static final String LN_HIGHFREQUENCY_LIST_URL = "get_gaopin_list_first";
    public static final String LN_HIGHFREQUENCY_ZIDING_LIST_URL = "get_gaopin_zhiding_first";
    /**
     * Contains the [LOTID] token and ends in "page/", so the page value goes straight after it
     * with no separator added.
     */
    public static final String LN_HIGHFREQUENCY_HISTORY_URL = "get_gaopin_list_by_lotid/lotid/[LOTID]/page/";


    //-----------------------------足彩-----------------------------------------------------------------
    public final static  String LN_ZC_LAST = "/dg/info/getslist?src=app";
    /**
     * These start with a slash and already carry "src=app" as a query. Any further parameter must
     * therefore be joined with "&", not "?".
     */
    public final static  String LN_ZC_JC_LIST = "/dg/info/getsfbdetail?src=app";
    public final static  String LN_ZC_SF_LIST = "/dg/info/getsfclist?src=app";
    public final static  String LN_ZC_SF_DETAIL = "/dg/info/getsfcdetail?src=app";


    // 社区评论模块
    public static String COMMNETS_LIST_URL           = "/";
    public static String COMMNETS_REPLIES_LIST_URL   = "/replies";
    public static String COMMNETS_COMMENT_LIKE       = "/comment/act";
    public static String COMMNETS_REPLY_LIKE         = "/reply/act";
    public static String COMMNETS_ADDCOMMENT_URL     = "/comment/new";
    public static String COMMNETS_ADDREPLY_URL       = "/reply/new";

}
