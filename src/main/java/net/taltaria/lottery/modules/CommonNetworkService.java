/*
 * Fetches lottery draw results and match lists from a remote API through one shared asynchronous
 * HTTP client, and hands each raw response body to a listener the caller supplies. Callers get the
 * single instance through getInstance and then call a fetch method. Each method builds its URL
 * from the base URL for the given Context and adds one of two credentials: a double-MD5 "token"
 * for the "lot/kj" endpoints, or one Authcode-encoded "code" field for the "dg/info" endpoints. It
 * then posts the request. Nothing is parsed here; the body goes to onSuccess or onError as text.
 */
package net.taltaria.lottery.modules;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber2.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.MD5Util;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommonNetworkService {
    /**
     * The single instance, created on the first call to getInstance.
     */
    private static CommonNetworkService instance = null;

    /**
     * Only the first call's userAgent takes effect, because later calls return the instance that
     * already exists and ignore their argument.
     */
    public static CommonNetworkService getInstance(String userAgent) {
        if (instance == null) {
            instance = new CommonNetworkService(userAgent);
        }
        return instance;
    }

    /**
     * Every fetch method uses this client, so the retry, timeout and user-agent settings apply to
     * all requests.
     */
    private final AsyncHttpClient client;

    private CommonNetworkService(String userAgent) {
        client = new AsyncHttpClient();
        // Allows up to 3 retries per request, with a timeout value of 20000 milliseconds.
        client.setMaxRetriesAndTimeout(3, 20000);
        client.setUserAgent(userAgent);
    }



    /**
     * 取得各彩种最新一期开奖数据
     */
    public void getAllLotNumbers(Context context, final OnCommonNetworkListener listener) {
        // The trailing "?" stays in the URL, but the parameters travel in the POST body.
        final String url = ConstantsURL.getAPI_Base_Url(context) + "lot/kj/all.html?";
        // The token is the MD5 of the MD5 of a fixed string, so it is the same on every call; the
        // other "lot/kj" requests build it the same way.
        String token = MD5Util.md5(MD5Util.md5("YOUR_API_TOKEN_SECRET"));

        RequestParams requestParams = new RequestParams();
        requestParams.add("token", token);

        client.post(context, url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A null body becomes "", so the listener always receives a non-null string,
                // decoded with the platform default charset.
                String returnStr = responseBody == null ? "" : new String(responseBody);
                Log.d("CNS-getAllLotNumbers", url + " \n" + returnStr);
                // The listener must be non-null, and it receives the body unparsed.
                listener.onSuccess(returnStr);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                String returnStr = responseBody == null ? "" : new String(responseBody);
                Log.e("CNS-getAllLotNumbers: ", returnStr);
                // Only the error body, or "" when there is none (for example on a timeout),
                // reaches the listener; the status code and throwable are logged nowhere and
                // dropped.
                listener.onError(returnStr);
            }
        });

    }

    /**
     * 取得指定彩种历期开奖信息
     */
    public void getAllLotNumbersByLotid(final Context context, final OnCommonNetworkListener listener, String lotid, String issue, int page) {
        getAllLotNumbersByLotid(context, listener, lotid, issue, page, null);
    }

    /**
     * As above, with the day picked on the screen (none when date is null).
     */
    public void getAllLotNumbersByLotid(final Context context, final OnCommonNetworkListener listener, String lotid, String issue, int page, String date) {
        // lotid must be non-null. "sfc" uses a separate endpoint whose parameters travel encoded
        // in one "code" field, and the issue and date arguments are not used on that branch.
        if (lotid.equals("sfc")) {
            List<NameValuePair> nameValuePairList;
            // Starts from the shared parameter list that includes the user, then adds the page and
            // a fixed page size of 20.
            nameValuePairList = CommonUtil.getCommonParametersWithUser(context);
            nameValuePairList.add(new BasicNameValuePair("page", page + ""));
            nameValuePairList.add(new BasicNameValuePair("limit", "20"));
            final String url = ConstantsURL.getAPI_Base_Url(context) + "/dg/info/getsfclist?src=app";

            RequestParams requestParams = new RequestParams();
            // The whole parameter list is joined into one string and encoded with a fixed key, so
            // the server sees only the "code" field.
            requestParams.add("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairList), "YOUR_AUTHCODE_KEY"));

            client.post(context, url, requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    String returnStr = bytes == null ? "" : new String(bytes);
                    Log.d("getAllLotNumbersByLotid", url + " \n" + returnStr);
                    listener.onSuccess(returnStr);
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    String returnStr = bytes == null ? "" : new String(bytes);
                    Log.e("getAllLotNumbersByLotid", returnStr);
                    listener.onError(returnStr);
                }
            });
        } else {
            final String url = ConstantsURL.getAPI_Base_Url(context) + "lot/kj/list.html?";
            String token = MD5Util.md5(MD5Util.md5("YOUR_API_TOKEN_SECRET"));

            RequestParams requestParams = new RequestParams();
            requestParams.add("token", token);
            // The screen's lotid is mapped through changeAsLebiLotid before it is sent.
            requestParams.add("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid));
            // The issue goes only with pages after the first. For example, page 1 with issue "x"
            // sends no issue, while page 2 with the same issue sends it. The page number itself is
            // never sent on this branch.
            if (!StringUtils.isEmpty(issue) && page > 1) {
                requestParams.add("issue", issue);
            }
            // A picked day is sent as "date", without the leading space the screens show it with.
            if (!StringUtils.isEmpty(date)) {
                // Blank or null dates add nothing, so the request stays the same as the overload
                // without a date.
                requestParams.add("date", date.trim());
            }


            client.post(context, url, requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    String returnStr = bytes == null ? "" : new String(bytes);
                    Log.d("getAllLotNumbersByLotid", url + " \n" + returnStr);
                    listener.onSuccess(returnStr);
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    String returnStr = bytes == null ? "" : new String(bytes);
                    Log.e("getAllLotNumbersByLotid", returnStr);
                    listener.onError(returnStr);
                }
            });
        }


    }

    // 取得单个彩种最新开奖信息
    public void getLotNumberByIssue(final Context context,
                                    final OnCommonNetworkListener listener, String lotid,
                                    String issue) {
        // Fetches one draw, in the same token-plus-lotid form as the list request.
        final String url = ConstantsURL.getAPI_Base_Url(context) + "lot/kj/detail.html?";
        String token = MD5Util.md5(MD5Util.md5("YOUR_API_TOKEN_SECRET"));

        RequestParams requestParams = new RequestParams();
        requestParams.add("token", token);
        requestParams.add("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid));
        // Unlike the list call, the issue is sent whenever it is non-empty, whatever the page.
        // With an empty issue, only the token and lotid are posted.
        if (!StringUtils.isEmpty(issue))
            requestParams.add("issue", issue);

        client.post(context, url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String returnStr = bytes == null ? "" : new String(bytes);
                Log.d("getLotNumberByIssue", url + " \n" + returnStr);
                listener.onSuccess(returnStr);
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                String returnStr = bytes == null ? "" : new String(bytes);
                Log.e("getLotNumberByIssue", returnStr);
                listener.onError(returnStr);
            }
        });
    }

    //竞彩参数信息
    public void getJCList(final Context context,
                          final OnCommonNetworkListener listener) {
        // Uses the same encoded "code" scheme as the "sfc" branch, but without paging parameters.
        final String url = ConstantsURL.getAPI_Base_Url(context) + "/dg/info/getslist?src=app";
        List<NameValuePair> nameValuePairList = CommonUtil.getCommonParametersWithUser(context);
        RequestParams requestParams = new RequestParams();
        requestParams.add("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairList), "YOUR_AUTHCODE_KEY"));

        client.post(context, url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String returnStr = responseBody == null ? "" : new String(responseBody);
                Log.d("CNS-getAllLotNumbers", url + " \n" + returnStr);
                listener.onSuccess(returnStr);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                String returnStr = responseBody == null ? "" : new String(responseBody);
                Log.e("CNS-getAllLotNumbers: ", returnStr);
                listener.onError(returnStr);
            }
        });

    }


    /**
     * Callback contract for every request here: a success delivers the response text, and a
     * failure delivers the error body or "".
     */
    public interface OnCommonNetworkListener {
        void onSuccess(String response);

        void onError(String response);
    }
}
