/*
 * Closes the signed-in account on the server. Tapping the submit button calls logoff(), which
 * sends the user to login if nobody is signed in, otherwise posts the uid with the common user
 * parameters, Authcode-encoded into one code field, to Edit/logoff. requestReceiver logs out
 * locally and closes the screen only when the reply parses and reports success; a refusal shows
 * the server message, and a bad status, an empty body or malformed JSON all end in one retry
 * toast.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.LoginOffModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 注销账号。设置页已核对登录密码；确认后提交注销，成功则退出登录。
 */
public class LogoffActivity extends LCBaseActivity implements View.OnClickListener {

    private ProgressDialogUtil progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginregister_logoff);
        super.setBackButton(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    private void logoff() {
        User user = LoginRegisterUtils.getUser(this);
        // With no saved user there is nothing to close, so gotoLogin is called and no request is
        // sent.
        if (user == null) {
            gotoLogin(this);
            return;
        }
        // Created only after the user check, so the redirect to login never shows a dialog.
        progressDialog = new ProgressDialogUtil(this);
        progressDialog.showProgressDialog("请稍候...");
        // The common user parameters come from CommonUtil, and uid is appended explicitly after
        // them.
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        params.add(new BasicNameValuePair("uid", user.getUid()));
        List<NameValuePair> entity = new ArrayList<NameValuePair>();
        // Every parameter travels inside the single encoded code field, keyed with a fixed string.
        entity.add(new BasicNameValuePair("code",
                Authcode.Encode(LoginRegisterUtils.getParametersString(params), "YOUR_EDIT_API_KEY")));
        ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(this) + "Edit/logoff", 0, entity,
                requestReceiver, APPSUtil.getUserAgent(this));
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Dismissed first, so every outcome below, the early return included, leaves no dialog
            // open.
            progressDialog.dismissProgressDialog();
            if (status == 10200 && body != null && body.length() > 0) {
                try {
                    LoginOffModel model = new Gson().fromJson(body, LoginOffModel.class);
                    if (model.isSuccess()) {
                        // The local Logout runs only after the server reports success, before the
                        // toast and finish.
                        LoginRegisterUtils.Logout(LogoffActivity.this);
                        Toast.makeText(LogoffActivity.this, "账号已注销", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(LogoffActivity.this, model.getMsg(), Toast.LENGTH_LONG).show();
                    }
                    // Returning here skips the fallback toast; only parse errors and unusable
                    // responses reach it.
                    return;
                } catch (JsonSyntaxException e) {
                    Log.d("error: ", e.getMessage());
                }
            }
            // Shared message for a status other than 10200, a null or empty body, or JSON that
            // fails to parse.
            Toast.makeText(LogoffActivity.this, "注销失败，请重试", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            logoff();
        }
    }
}
