/*
 * Changes the signed-in user's password. onCreate sends a signed-out user to login and returns
 * before the fields are looked up; onClick requires a non-blank old password and a new one that
 * checkPwd rates PWD_NUM_CHR, then submit() posts uid, username and both passwords,
 * Authcode-encoded, to EDIT_PWD_URL. On success requestReceiver writes the new password into the
 * user stored under preference_user, starts a background login and shows a dialog whose button
 * returns RESULT_OK; failures show the server message or a fixed toast.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 修改密码：输入原密码和新密码，成功后保存新密码并在后台重新登录。
 */
public class ModifyPasswordActivity extends LCBaseActivity implements View.OnClickListener {

    private EditText et_password, et_cz_password;
    private ProgressDialogUtil progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginregister_modify_password);
        super.setBackButton(this);
        ((TextView) findViewById(R.id.tv_title)).setText("修改密码");

        // Returning here leaves both password fields unset and the submit button without a
        // listener, so nothing on this screen can start a request.
        if (LoginRegisterUtils.getUser(this) == null) {
            gotoLogin(this);
            return;
        }
        et_password = (EditText) findViewById(R.id.et_password);
        et_cz_password = (EditText) findViewById(R.id.et_cz_password);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void submit() {
        // The keyboard is hidden only when some view has focus, so no call is made on a null view.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        progressDialog = new ProgressDialogUtil(this);
        progressDialog.showProgressDialog("请稍候...");

        // The source parameter is the fixed "LB_AND" value, unlike LoginActivity, which reads it
        // from the intent or getFrom.
        List<NameValuePair> params = LoginRegisterUtils.getCommonParameters("LB_AND", this);
        User user = LoginRegisterUtils.getUser(this);
        params.add(new BasicNameValuePair("uid", user.getUid()));
        params.add(new BasicNameValuePair("username", user.getUsername()));
        // Both passwords are sent untrimmed, exactly as typed.
        params.add(new BasicNameValuePair("oldpass", et_password.getText().toString()));
        params.add(new BasicNameValuePair("newpass", et_cz_password.getText().toString()));
        List<NameValuePair> entity = new ArrayList<NameValuePair>();
        entity.add(new BasicNameValuePair("code",
                Authcode.Encode(LoginRegisterUtils.getParametersString(params), "YOUR_EDIT_API_KEY")));
        // Request code 0 is passed, but this receiver handles every reply without checking it.
        ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(this) + ConstantsURL.EDIT_PWD_URL, 0,
                entity, requestReceiver, APPSUtil.getUserAgent(this));
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only status 10200 with a non-empty body is parsed; every other reply shows the fixed
            // failure toast.
            if (status == 10200 && body != null && body.length() > 0) {
                try {
                    LoginBaseModel model = new Gson().fromJson(body, LoginBaseModel.class);
                    // On success the stored user is reread from the preference_user JSON rather
                    // than from getUser, updated and written back.
                    if (model.isSuccess()) {
                        // 保存新密码，后台登录刷新登录信息
                        User user = GsonUtils.fromJson(PreferencesUtils.getString(ModifyPasswordActivity.this,
                                "preference_user"), User.class);
                        // With nothing stored, the save and background login are skipped but the
                        // success dialog still appears.
                        if (user != null) {
                            // The new password is written back before backgroundLogin is started,
                            // so the stored record already holds it.
                            user.setPassword(et_cz_password.getText().toString());
                            PreferencesUtils.putString(ModifyPasswordActivity.this, "preference_user",
                                    GsonUtils.objectToJson(user));
                            new LoginRegisterUtils(ModifyPasswordActivity.this).backgroundLogin();
                        }
                        // RESULT_OK is set only when the dialog button is tapped, so the screen
                        // stays open until then.
                        new AlertDialog.Builder(ModifyPasswordActivity.this).setTitle("提示")
                                .setMessage("密码修改成功")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }).show();
                    } else {
                        // On a refusal the server's message is shown and the screen stays open for
                        // another attempt.
                        Toast.makeText(ModifyPasswordActivity.this, model.getMsg(), Toast.LENGTH_LONG).show();
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is reported with the same fixed message as a bad response.
                    Toast.makeText(ModifyPasswordActivity.this, "密码修改失败", Toast.LENGTH_LONG).show();
                    Log.d("error: ", e.getMessage());
                }
            } else {
                Toast.makeText(ModifyPasswordActivity.this, "密码修改失败", Toast.LENGTH_LONG).show();
            }
            // Runs after every branch, including while the success dialog is showing.
            progressDialog.dismissProgressDialog();
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            // A blank old password is flagged on its field and stops the click before any check of
            // the new one.
            if (StringUtils.isBlank(et_password.getText().toString())) {
                LoginRegisterUtils.setErrorTips(et_password, "原密码不能为空");
                return;
            }
            // checkPwd returns a code; any code other than PWD_NUM_CHR indexes PWD_TIPS for its
            // message, so every such code must be a valid index into that array.
            int result = LoginRegisterUtils.checkPwd(et_cz_password.getText().toString());
            if (result != LoginRegisterUtils.PWD_NUM_CHR) {
                LoginRegisterUtils.setErrorTips(et_cz_password, LoginRegisterUtils.PWD_TIPS[result]);
                return;
            }
            submit();
        }
    }
}
