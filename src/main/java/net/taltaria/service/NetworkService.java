/*
 * Fetches one lot's KPI settings from the server and caches them in preferences through a single
 * shared instance. The request is posted as one encoded field and the reply is handled in a
 * callback that stores the data object and a fetch timestamp; the method returns nothing, so
 * callers see the result only through those preferences, once the reply has been handled.
 */
package net.taltaria.service;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps each Lebi lot's KPI settings (arcs, dans, schs, groups, groups_sch) in pref "lebi_<lot>",
 * read by CommonUtil.getKPIList/getKPIGroupName/getNewKpiByLotid, and stamps the time of the last
 * fetch in PREFERENCE_KPI_HOURS.
 */
public class NetworkService {

    public static final String LEBI_KPI_URL = "/Lottery/getkpi";

    private static NetworkService instance;

    /**
     * synchronized so two threads calling it first cannot create two instances.
     */
    public static synchronized NetworkService getInstance() {
        if (instance == null) {
            instance = new NetworkService();
        }
        return instance;
    }

    private NetworkService() {
    }

    public void getLebiNewKPI(Context context, String lotid) {
        // The callback keeps the application context rather than the one passed in, which may be
        // an Activity.
        final Context appContext = context.getApplicationContext();
        // The caller's lot id is converted first; the converted value is both sent and used in the
        // preference key.
        final String lot = LotteryNumberUtils.changeAsLebiLotid(lotid);
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(appContext);
        parameters.add(new BasicNameValuePair("lotid", lot));
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // All parameters are joined into one string and encoded with Authcode, so the server
        // receives a single code field instead of separate fields.
        nameValuePairs.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters),
                "LEBI_URLCODE_API")));
        ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getLebi_Base_Url(appContext) + LEBI_KPI_URL, 0,
                nameValuePairs, new RequestReceiver() {
                    @Override
                    public void onResult(int status, int requestCode, String body) {
                        // Any status other than 10200, or an empty or blank body, leaves the
                        // cached settings untouched.
                        if (status != 10200 || StringUtils.isBlank(body)) {
                            return;
                        }
                        try {
                            JSONObject reply = JSON.parseObject(body);
                            JSONObject data = reply.getJSONObject("data");
                            // Only a reply with status "1" and a data object replaces the cache;
                            // for a converted lot X the data is saved under lebi_X.
                            if ("1".equals(reply.getString("status")) && data != null) {
                                PreferencesUtils.putString(appContext, "lebi_" + lot, data.toJSONString());
                                // The timestamp is in epoch milliseconds and sits in one key
                                // shared by all lots, so a fetch for any lot resets it.
                                PreferencesUtils.putLong(appContext, ConstantsURL.PREFERENCE_KPI_HOURS, new Date().getTime());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, APPSUtil.getUserAgent(appContext));
    }
}
