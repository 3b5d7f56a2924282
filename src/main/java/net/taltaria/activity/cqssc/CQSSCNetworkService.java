/*
 * Sends expert-related requests through one shared AsyncHttpClient, created on the first
 * getInstance call with the user agent passed that time; later arguments are ignored. Each request
 * method gathers common user parameters plus lotid, eid and, when a user exists, uid and lid. It
 * encodes their string form with Authcode into a single code field and posts it. Response bodies
 * become strings, empty when null, and go to the caller's OnCQSSCListener: onSuccess on success,
 * onError otherwise.
 */
package net.taltaria.activity.cqssc;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.http.Authcode;

/**
 * 专家相关网络请求集合
 *
 */
public class CQSSCNetworkService {
    /**
     * Holds the single instance that getInstance creates on first use.
     */
    private static CQSSCNetworkService instance;
    private final AsyncHttpClient client;

    public static CQSSCNetworkService getInstance(String userAgent) {
        if (instance == null) {
            instance = new CQSSCNetworkService(userAgent);
        }
        return instance;
    }

    private CQSSCNetworkService(String ua) {
        client = new AsyncHttpClient();
        // Passes 3 retries and 20000 ms to the client's retry settings; these apply to every
        // request made through this service.
        client.setMaxRetriesAndTimeout(3, 20000);
        client.setUserAgent(ua);
    }

    /**
     * 专家信息
     *
     * @param context
     * @param lotid
     * @param eid
     * @param listener
     */
    public void getExpert(final Context context, String lotid, String eid, final OnCQSSCListener listener) {
        // The outer params carry only the encoded code field, while pp collects the real fields.
        final String url = ConstantsURL.getAPI_Base_Url(context) + "gp/arcs/get_exp_info_gp";
        RequestParams params = new RequestParams();
        RequestParams pp = new RequestParams();
        CommonUtil.setCommonParametersWithUser(context, pp);
        pp.add("lotid", lotid);
        pp.add("eid", eid);
        User user = LoginRegisterUtils.getUser(context);
        // Anonymous callers send no uid or lid, and the request still goes out.
        if (user != null) {
            pp.add("uid", user.getUid());
            pp.add("lid", user.getLid());
        }
        // The whole parameter set is encoded into one string, so the server receives a single code
        // field.
        params.add("code", Authcode.Encode(pp.toString(),
                ConstantsURL.LECAI_CQSSC_API));
        client.post(context, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // new String uses the platform default charset; a null body becomes an empty
                // string so listeners never receive null.
                String response = (responseBody == null ? "" : new String(responseBody));
                Log.d("CQSSCNetworkService", url + " \n" + response);
                // listener is called without a null check, so callers must pass one.
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                String response = (responseBody == null ? "" : new String(responseBody));
                Log.e("RESPONSE: ", response);
                // onError gets only the body text; the status code and the Throwable are dropped.
                listener.onError(response);
            }
        });
    }

    /**
     * 最新结果
     *
     * @param context
     * @param lotid
     * @param eid
     * @param type
     * @param listener
     */
    public void getNewestArticle(final Context context, String lotid, String eid, int type,
                                 final OnCQSSCListener listener) {
        // type 1 selects the sch variant of the newest-results endpoint; any other value selects
        // the plain one.
        final String url = ConstantsURL.getAPI_Base_Url(context)
                + (type == 1 ? "gp/arcs/get_exp_newresults_sch_gp" : "gp/arcs/get_exp_newresults_gp");
        RequestParams params = new RequestParams();
        RequestParams pp = new RequestParams();
        CommonUtil.setCommonParametersWithUser(context, pp);
        pp.add("lotid", lotid);
        pp.add("eid", eid);
        User user = LoginRegisterUtils.getUser(context);
        if (user != null) {
            pp.add("uid", user.getUid());
            pp.add("lid", user.getLid());
        }
        params.add("code", Authcode.Encode(pp.toString(),
                ConstantsURL.LECAI_CQSSC_API));
        client.post(context, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = (responseBody == null ? "" : new String(responseBody));
                Log.d("CQSSCNetworkService", url + " \n" + response);
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                String response = (responseBody == null ? "" : new String(responseBody));
                Log.e("RESPONSE: ", response);
                listener.onError(response);
            }
        });
    }

    /**
     * 往期结果
     *
     * @param context
     * @param lotid
     * @param eid
     * @param type
     * @param num
     * @param listener
     */
    public void getHistoryList(final Context context, String lotid, String eid, int type, int num,
                               final OnCQSSCListener listener) {
        // Same type switch as getNewestArticle, applied to the old-results endpoints.
        final String url = ConstantsURL.getAPI_Base_Url(context)
                + (type == 1 ? "gp/arcs/get_exp_oldresults_sch_gp" : "gp/arcs/get_exp_oldresults_gp");
        RequestParams params = new RequestParams();
        RequestParams pp = new RequestParams();
        CommonUtil.setCommonParametersWithUser(context, pp);
        pp.add("lotid", lotid);
        pp.add("eid", eid);
        // num is sent as its decimal string and appears only in this request.
        pp.add("num", "" + num);
        User user = LoginRegisterUtils.getUser(context);
        if (user != null) {
            pp.add("uid", user.getUid());
            pp.add("lid", user.getLid());
        }
        params.add("code", Authcode.Encode(pp.toString(),
                ConstantsURL.LECAI_CQSSC_API));
        client.post(context, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = (responseBody == null ? "" : new String(responseBody));
                Log.d("CQSSCNetworkService", url + " \n" + response);
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                String response = (responseBody == null ? "" : new String(responseBody));
                Log.e("RESPONSE: ", response);
                listener.onError(response);
            }
        });
    }

    /**
     * Callback pair every request method reports through; both methods receive the raw response
     * body text.
     */
    public static interface OnCQSSCListener {
        void onSuccess(String response);

        void onError(String response);
    }
}
