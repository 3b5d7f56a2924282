/*
 * Shows a recharge page in a WebView only after a server check. onCreate configures the WebView
 * and calls check_auth, which POSTs an encoded "code" parameter to /Recharge/index through
 * ConnectionHelper with request code 0. requestReceiver passes a usable reply to parseJson, which
 * hides the page on status "-100" and otherwise calls loadWebView to POST a similar form inside
 * the WebView. onResume opens login and closes the screen when the inherited currentUser is null.
 */
package net.taltaria.activity.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.model.BaseModel;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;

/**
 * @Description "在线充值"
 */
public class RechargeAliPayActivity extends LCBaseActivity implements LoginListener,View.OnClickListener{

    private TextView tv_title;
    private LinearLayout ll_detail_loading;//加载失败
    private WebView wv_recharge;//web页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_alipay);
        super.setBackButton(this);
        super.hideHeaderButton(this, R.id.iv_updown);
        ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
        ll_detail_loading.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("银联在线充值");
        wv_recharge = (WebView) findViewById(R.id.wv_recharge);
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        wv_recharge.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // startProgress runs for every intercepted URL, including those that finish this
                // activity or open another one.
                startProgress(RechargeAliPayActivity.this);

                // A URL ending in #uc, or exactly the recharge index URL, ends the flow: the
                // activity finishes and the WebView does not navigate.
                if (url.endsWith("#uc") ||url.equals(ConstantsURL.getLebi_Base_Url(RechargeAliPayActivity.this) + "/Recharge/index")) {
                    RechargeAliPayActivity.this.finish();
                    return true;
                }else if(url.endsWith("#oth")){
                    // #oth opens ExternalLinksActivity on the paylist page with a fixed title and
                    // leaves this page in place.
                    Intent Intent = new Intent(RechargeAliPayActivity.this, ExternalLinksActivity.class);
                    Intent.putExtra("url", ConstantsURL.getLebi_Base_Url(RechargeAliPayActivity.this) + "/recharge/paylist.html");
                    Intent.putExtra("title", "转账汇款");
                    startActivity(Intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                startProgress(RechargeAliPayActivity.this);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is made visible again here because the error path, parseJson and
                // updateUIAfterLoad can hide it.
                wv_recharge.setVisibility(View.VISIBLE);//数据加载完毕时显示数据
                stopProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                stopProgress();
                Utils.Toast(RechargeAliPayActivity.this, "网页加载失败，请检查您的网络");
                wv_recharge.setVisibility(View.GONE);//网络加载失败时让wv_recharge不可见
            }
        });

        check_auth();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so check_auth has already been sent by the time a missing
        // user closes the screen.
        if(currentUser == null){
            super.gotoLogin(this);
            this.finish();
        }
    }

    /**
     * 　check_auth判断用户是否登录
     */
    private void check_auth() {
        // Sends getCommonParametersWithUser encoded into one "code" field. Request code 0 is the
        // only one requestReceiver accepts.
        final ConnectionHelper connHelper = ConnectionHelper.obtainInstance();

        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("code",
                Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
        /**
         * 充值地址　+　/Recharge/index
         */
        String url = ConstantsURL.getLebi_Base_Url(this) + "/Recharge/index";
        connHelper.httpPost(url, 0,
                nvps, requestReceiver, userAgent);
    }

    /**
     * @Description "请求服务器后回调函数"
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only request code 0, status 10200 and a non-empty body go on to parsing. Any other
            // reply only shows a toast, and the page is never loaded.
            if ((requestCode == 0) && (status == 10200) && !StringUtils.isEmpty(body)) {
                parseJson(body);
            } else {
                ToastUtils.toast(RechargeAliPayActivity.this, "网络出现问题，请检查您的网络");
            }
        }
    };

    private void parseJson(String content) {
        // A blank body returns without loading anything, although onResult already filters out
        // empty bodies.
        if(StringUtils.isBlank(content)){
            return;
        }
        try {
            BaseModel baseModel = JSON.parseObject(content, BaseModel.class);
            // Only an explicit status of "-100" blocks the page. Any other status, a null model or
            // any exception goes on to loadWebView, including a missing status that makes equals
            // throw.
            if( baseModel!=null && baseModel.getStatus().equals("-100")){
                wv_recharge.setVisibility(View.GONE);//加载失败时让wv_recharge不可见
                ToastUtils.toast(RechargeAliPayActivity.this, "加载失败");
            }else{
                loadWebView();
            }
        }catch (Exception e){
            loadWebView();
        }
    }

    //加载web数据
    private void loadWebView(){
        // Builds the form from the common parameters plus username and password, then encodes them
        // into a single "code" field. It POSTs this inside the WebView to the same /Recharge/index
        // URL that check_auth queried.
        List<NameValuePair> postParameters = CommonUtil.getCommonParameters(this);
        CommonUtil.addUserNameAndPasswordParameters(postParameters, this);
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("code",
                Authcode.Encode(LoginRegisterUtils.getParametersString(postParameters),
                        "LEBI_URLCODE_API")));
        /**
         * 充值地址
         */
        String url = ConstantsURL.getLebi_Base_Url(this) + "/Recharge/index";
        wv_recharge.postUrl(url, EncodingUtils.getBytes(LoginRegisterUtils.getParametersString(nvps), "BASE64"));
        // Runs right after postUrl starts, so it reflects connectivity at that moment rather than
        // the page result.
        updateUIAfterLoad();//判断网络是否连接
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Tapping the retry panel skips check_auth and reloads the page directly.
        if(view.getId()== R.id.ll_detail_loading){
            loadWebView();
            updateUIAfterLoad();
        }
    }

    private void updateUIAfterLoad() {
        // Without a connection the WebView is hidden and the retry panel shown. With one, the
        // panel is hidden and the WebView shown, even if the last load failed.
        if (CommonUtil.isConnecting(this) == false) {
            wv_recharge.setVisibility(View.INVISIBLE);
            ll_detail_loading.setVisibility(View.VISIBLE);
        } else {
            ll_detail_loading.setVisibility(View.GONE);
            wv_recharge.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoginSuccess(User user) {

    }

    @Override
    public void onLoginFailed(String failMessage) {

    }
}
