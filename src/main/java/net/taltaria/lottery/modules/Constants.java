/*
 * Gathers shared static constants in one holder: preference key strings, numeric request codes,
 * endpoint addresses and a page size. Most endpoint addresses are built by concatenating a
 * host-level base string with a path, and Java evaluates each concatenation once, when the class
 * is initialized. Several bases and values are non-final static fields, so they can be reassigned,
 * but the final addresses already built from them keep the text the base held at initialization.
 * Some entries are complete addresses and some end in '?' or '=' so parameters can follow. Others
 * are bare paths or carry placeholder tokens that have to be filled in before use.
 */
package net.taltaria.lottery.modules;

public class Constants {

    /**
     * Key strings for stored preferences; a lookup matches on the string text, not on the
     * constant's name.
     */
    public static final String PREFERENCE_LOGIN_DAY = "preference_login_day";

    public static final String PREFERENCE_POST_DEVICE_DAY = "preference_login_day";

    public static final String PREFERENCE_USER = "preference_user";

    public static final String PREFERENCE_LOGIN = "preference_login";

    public static final String PREFERENCE_INVITEDCODE = "preference_invitedcode";

    public static final String PREFERENCE_BBS_BOARD = "PreferenceBBSBoard";

    public static final String PREFERENCE_BBS_UNREADMESSAGE = "PREFERENCE_BBS_UNREADMESSAGE";

    /**
     * Six distinct integer codes, 1001 through 1006; any code that tells them apart by value
     * relies on each staying unique, so an added code would need an unused number such as 1007.
     */
    public static final int LOGIN = 1001;
    public static final int REGISTER = 1002;
    public static final int PLAN = 1003;
    public static final int EXPERT = 1004;
    public static final int REALNAME = 1005;
    public static final int SUOSHUI_HISTORY = 1006;

    /**
     * Non-final, so it can be reassigned at run time, but every final address below that
     * concatenates it is computed once during class initialization; assigning a new base
     * afterwards leaves those addresses, and BBS_BASE_URL, holding the old prefix.
     */
    public static String LOGIN_BASE_URL = "https://api.17500.cn/";

    /**
     * Each is the base text plus a path; these paths carry no leading slash because the base
     * already ends with one.
     */
    public static final String FORM_CHECK_URL = LOGIN_BASE_URL + "Form/check.html";
    public static final String LOGIN_URL = LOGIN_BASE_URL + "Login/login.html";
    public static final String REGISTER_URL = LOGIN_BASE_URL + "Regist/regist.html";
    public static final String REGISTER_SEND_CODE_URL = LOGIN_BASE_URL + "Regist/sendcode.html";
    public static final String FORGET_SEND_CODE_URL = LOGIN_BASE_URL + "Forgot/sendcode.html";
    public static final String FORGET_SET_PASSWORD_CODE_URL = LOGIN_BASE_URL + "Forgot/setpass.html";
    public static final String SEND_CODE_URL = LOGIN_BASE_URL + "Code/send.html";
    public static final String GET_RAND_UNAME = LOGIN_BASE_URL + "Regist/getuname.html";
    public static final String BIND_PHONE_SEND_CODE_URL = LOGIN_BASE_URL + "Edit/sendcode";
    public static final String BIND_PHONE_URL = LOGIN_BASE_URL + "Edit/edit";
    public static final String VERIFY_PHONE_SEND_CODE_URL = LOGIN_BASE_URL + "Send/sendsmscode";
    public static final String VERIFY_PHONE_URL = LOGIN_BASE_URL + "Send/smscodecheck";
    public static final String BIND_REALNAME_URL = LOGIN_BASE_URL + "appedit/realname";
    public static final String BIND_REALNAME_SKIP_URL = LOGIN_BASE_URL + "appedit/nextskip";
    public static final String EDIT_PWD_URL = LOGIN_BASE_URL + "Edit/editpwd";
    public static final String EDIT_USERNAME_URL = LOGIN_BASE_URL + "Edit/editusername";
    public static final String EDIT_CHECK_USERNAME_URL = LOGIN_BASE_URL + "Edit/get_edituname_status";
    public static final String LOGIN_DEVICES_LOG = LOGIN_BASE_URL + "Devices/log.html";
    public static final String LOGIN_DEVICES_SHIP = LOGIN_BASE_URL + "Devices/ship.html";

    /**
     * Copies the login base's value at initialization; it has to stay declared after
     * LOGIN_BASE_URL, because reading a static field by simple name in an initializer before its
     * declaration is a compile-time error.
     */
    public static String BBS_BASE_URL = LOGIN_BASE_URL;
    public static final String BBS_HOME_URL  = BBS_BASE_URL + "bbs/home";
    public static final String BBS_THREAD_URL  = BBS_BASE_URL + "bbs/forum";
    /**
     * Already contains a query string, so any further parameters appended to it need '&' rather
     * than '?'.
     */
    public static final String BBS_THREAD_SUMMARY_URL = BBS_BASE_URL + "bbs/forum?summary=true";
    /**
     * Addresses ending in '?' are prefixes: query parameters can follow directly as name=value
     * pairs, with several joined by '&'.
     */
    public static final String BBS_THREAD_DETAIL_URL = BBS_BASE_URL + "bbs/thread?";     //帖子详情
    public static final String BBS_THREAD_SEND_COIN_URL = BBS_BASE_URL + "bbs/thread/sendMobi";     //给帖子打赏贝壳
    public static final String BBS_THREAD_SEND_THREAD_URL = BBS_BASE_URL + "bbs/thread/newpost";     //发送主题/帖
    public static final String BBS_THREAD_EDIT_THREAD_URL = BBS_BASE_URL + "bbs/thread/edit";        //编辑主题/帖
    public static final String BBS_THREAD_SEND_REPLY_URL = BBS_BASE_URL + "bbs/thread/reply";        //发送回复

    public static final String BBS_USER_STAR_URL = BBS_BASE_URL + "bbs/user/favThread";             //主题/帖收藏
    public static final String BBS_USER_UNSTAR_URL = BBS_BASE_URL + "bbs/user/unFavThread";         //取消主题/帖收藏
    public static final String BBS_USER_FOLLOW_URL = BBS_BASE_URL + "bbs/user/followUser";          //关注用户
    public static final String BBS_USER_UNFOLLOW_URL = BBS_BASE_URL + "bbs/user/unFollowUser";      //取消关注
    public static final String BBS_USER_LISTFOLLOWER_URL = BBS_BASE_URL + "bbs/user/listFollowing?";    //列出我关注
    public static final String BBS_USER_LISTFOLLOWED_URL = BBS_BASE_URL + "bbs/user/listFollowers?";    //列出我的粉丝
    public static final String BBS_USER_URL = BBS_BASE_URL + "bbs/user?";                          // 用户资料
    public static final String BBS_USER_MOBILIST_URL = BBS_BASE_URL + "bbs/user/listMobis?";         // 列出收到的贝壳
    public static final String BBS_USER_LISTFAVTHREADS_URL = BBS_BASE_URL + "bbs/user/listFavThreads?"; //列出收藏
    public static final String BBS_USER_LISTTHREADS_URL = BBS_BASE_URL + "bbs/user/listThreads?";   //列出我的主题和贴
    public static final String BBS_USER_LISTATS_URL = BBS_BASE_URL + "bbs/user/listAts?";
    public static final String BBS_USER_REPLIES_URL = BBS_BASE_URL + "bbs/user/listReplies?";       //列出ta的评论

    public static final String BBS_USER_ISFOLLOWING_URL = BBS_BASE_URL + "/bbs/user/isFollowing?"; //判断是否已关注
    public static final String BBS_USER_CHANGE_AVATAR = BBS_BASE_URL + "/bbs/user/changeAvatar";    //更换头像
    /**
     * Ends with 'fid=' so whatever text is appended becomes that parameter's value; the query
     * already holds the summary and types_only flags.
     */
    public static final String BBS_CATEGORY = BBS_BASE_URL + "/bbs/forum?summary=true&types_only=true&fid=";    //帖子大类
    public static final String BBS_REPORT_URL = BBS_BASE_URL + "/bbs/user/reportPost";              //举报

    public static final String BBS_MESSAGE_LIST = BBS_BASE_URL + "bbs/message/list?";  //消息列表 --- 私信
    /**
     * Unlike its neighbours this one carries a fixed format=txt parameter, so extra parameters go
     * after '&'.
     */
    public static final String BBS_MESSAGE_SYSTEM_LIST = BBS_BASE_URL + "bbs/message/listPublic?format=txt";   //消息列表 --- 系统消息
    public static final String BBS_MESSAGE_READ = BBS_BASE_URL + "bbs/message/read?";                          //标记一条私信为已读
    public static final String BBS_MESSAGE_SEND = BBS_BASE_URL + "bbs/message/send?";                          //发送私信
    public static final String BBS_MESSAGE_REPLY = BBS_BASE_URL + "bbs/message/reply?";                        //回复私信
    public static final String BBS_MESSAGE_DELETE = BBS_BASE_URL + "bbs/message/delete?";                      //删除一条会话
    public static final String BBS_MESSAGE_HAVEUNREAD = BBS_BASE_URL + "bbs/message/hasNewMessage?";                    //是否有新私信
    public static final String BBS_MESSAGE_UNREAD_COUNT = BBS_BASE_URL + "bbs/message/countNewMessages?";     //获取未读私信数量

    /**
     * A plain identifier string, not an address; CAIHUANG_URLCODE_API and the LECAI entries below
     * are strings of the same kind.
     */
    public static final String BBS_KEY = "LEBI_URLCODE_API";

    /**
     * Complete addresses on their own hosts, not built from LOGIN_BASE_URL, so reassigning that
     * base does not affect them.
     */
    public static final String LEBI_BASE_URL = "https://lebi.17500.cn/index.php?s=/Api";
    public static final String LEBI_BANNER_URL = "https://lebi.17500.cn/index.php?s=/Api/News/list";
    /**
     * The TOOLS bases hold only scheme and host, and the TOOLS paths below begin with '/', so
     * joining a base with a path gives a complete address; the stage base uses plain http.
     */
    public static final String TOOLS_BASE_URL = "https://tools.17500.cn";
    public static final String TOOLS_STAGE_BASE_URL = "http://stage-tools.17500.cn";
    public static final String TOOLS_ZST_LIST = "/api/tubiao/zstlist.html";
    public static final String TOOLS_ZST_GROUPLIST = "/api/tubiao/zstgrouplist.html";
    public static final String TOOLS_ZST_CONTENT = "/tb";
    public static final String TOOLS_LOTS = "/api/tubiao/nav";

    /**
     * {LOTID} is literal text, so it has to be replaced, for instance with
     * String.replace("{LOTID}", id), before the path is usable.
     */
    public static final String TOOLS_SUOSHUI = "/ss/{LOTID}/calculate.json";

    /**
     * Ends with an open api_home parameter whose value is appended after '='.
     */
    public static final String LN_ZC_BASE = "https://6.17500.cn/?api_home=";
    /**
     * These four are appended to LOGIN_BASE_URL and already carry src=app, so additional
     * parameters need '&'.
     */
    public static final String LN_ZC_LAST = LOGIN_BASE_URL + "/dg/info/getslist?src=app";;
    public static final String LN_ZC_SF_LIST= LOGIN_BASE_URL + "/dg/info/getsfclist?src=app";
    public static final String LN_ZC_SF_DETAIL= LOGIN_BASE_URL + "/dg/info/getsfcdetail?src=app";
    public static final String LN_ZC_JC_LIST= LOGIN_BASE_URL + "/dg/info/getsfbdetail?src=app";

    /**
     * Key strings rather than addresses, even though they sit among the address constants.
     */
    public static final String PREFERENCE_BANNER = "preference_lottery_number_banner";
    public static final String PREFERENCE_LOTTERY_NUMBER = "preference_lottery_number";
    public static final String PREFERENCE_LOTTERY_NUMBER_ALL = "preference_lottery_number_all";
    public static final String PREFERENCE_ZST_ALL = "preference_zst_all";
    public static final String PREFERENCE_LOTTERY_NUMBER_PUSH_SETTING = "preference_lottery_number_push_setting";
    public static final String PREFERENCE_LOTTERY_NUMBER_PUSH_SETTING_REMIND = "preference_lottery_number_push_setting_remind";
    public static final String PREFERENCE_SKIP_REALNAME_HOURS = "preference_skip_realname_hours";     //跳过实名后再次弹出实名框的设置

    /**
     * The base ends with '/'; the two list addresses below end with '?' for appended parameters,
     * while the third carries a fixed action=all.
     */
    public static final String LOTTERY_NUMBER_BASE_URL = "https://www.17500.cn/interface/";
    public static final String LOTTERY_NUMBER_HISTORY_LIST = LOTTERY_NUMBER_BASE_URL + "lotList.php?";
    public static final String LOTTERY_NUMBER_DETAILS_LIST = LOTTERY_NUMBER_BASE_URL + "lotDetails.php?";
    public static final String LOTTERY_NUMBER_ALL_LIST = LOTTERY_NUMBER_BASE_URL + "KJdata.php?action=all";
    /**
     * Built from LOGIN_BASE_URL rather than LOTTERY_NUMBER_BASE_URL, so they follow the login
     * host.
     */
    public static final String LOTTERY_NUMBER_GET_PUSH_SETTING = LOGIN_BASE_URL + "Jpush/myorder";
    public static final String LOTTERY_NUMBER_SAVE_PUSH_SETTING = LOGIN_BASE_URL + "Jpush/order";;

    /**
     * 分页加载时每页显示的条数
     */
    public static int BBS_PAGE_NUMBER = 20;

    public static String CAIHUANG_URLCODE_API = "CAIHUANG_URLCODE_API";
    /**
     * Both LECAI entries hold the same text, so code that compares or looks up by value cannot
     * tell them apart.
     */
    public static String LECAI_K3ZS_API = "LECAI_API";
    public static String LECAI_CQSSC_API = "LECAI_API";

    /**
     * Separate base for the CH entries; like LOGIN_BASE_URL it is non-final, and the five final
     * addresses below capture its value at class initialization.
     */
    public static String CH_LOGIN_BASE_URL = "https://917500.cn/Api/";
    public static final String CH_LOGIN_URL = CH_LOGIN_BASE_URL + "Login/login";
    public static final String CH_REGISTER_URL = CH_LOGIN_BASE_URL + "Login/register";
    public static final String CH_REGISTER_SEND_SMS_URL = CH_LOGIN_BASE_URL + "Login/regsendmsg";
    public static final String CH_FORGET_SEND_CODE_URL = CH_LOGIN_BASE_URL + "Login/forgetsendmsg";
    public static final String CH_FORGET_SET_PASSWORD_CODE_URL = CH_LOGIN_BASE_URL + "Login/forgetbymsg";

    /**
     * The base is declared, but the three addresses below repeat its text in full instead of
     * concatenating it, so changing the base alone does not change them.
     */
    public static final String LN_HIGHFREQUENCY_BASE_URL = "https://data.17500.cn/api/";
    public static final String LN_HIGHFREQUENCY_LIST_URL = "https://data.17500.cn/api/get_gaopin_list_first";                   //高频彩列表
    public static final String LN_HIGHFREQUENCY_ZIDING_LIST_URL = "https://data.17500.cn/api/get_gaopin_zhiding_first";        //高频彩指定列表
    /**
     * [LOTID] is a literal token to replace, and the text ends at 'page/' so a page number is
     * appended; for example, replacing the token with an id and appending 2 ends the address in
     * that id followed by '/page/2'.
     */
    public static final String LN_HIGHFREQUENCY_HISTORY_URL = "https://data.17500.cn/api/get_gaopin_list_by_lotid/lotid/[LOTID]/page/";     //高频彩历史

    /**
     * The first search address already carries json=true; the second ends with term= awaiting the
     * search text, which needs URL encoding if it can contain spaces or non-ASCII characters.
     */
    public static final String BBS_LESOU = "https://s.17500.cn/?json=true";
    public static final String BBS_LESOU_AUTO_TEXTS = "https://s.17500.cn/term?term=";

    /**
     * Commenter base and relative paths, all non-final and never joined here, so a base and a path
     * have to be concatenated before a request; the list path is just the root '/'.
     */
    public static String COMMNETS_BASE_URL = "https://commenter.17500.cn";
    public static String COMMNETS_LIST_URL = "/";
    public static String COMMNETS_REPLIES_LIST_URL = "/replies";
    public static String COMMNETS_COMMENT_LIKE = "/comment/act";
    public static String COMMNETS_REPLY_LIKE = "/reply/act";
    public static String COMMNETS_ADDCOMMENT_URL = "/comment/new";
    public static String COMMNETS_ADDREPLY_URL = "/reply/new";

}
