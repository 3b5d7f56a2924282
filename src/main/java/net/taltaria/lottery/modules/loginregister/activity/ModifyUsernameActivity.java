/*
 * Lets a signed-in user ask for a new nickname, which the server holds for review. On creation it
 * sends a status check (request code 1). The submit button sends the new name (request code 0).
 * Both requests post one encoded "code" parameter built by getCode. Both replies arrive in the
 * shared requestReceiver, which branches on the request code. Each request replaces the
 * progressDialog field, and onResult dismisses it after handling either kind of reply.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 修改昵称
 */
public class ModifyUsernameActivity extends LCBaseActivity implements View.OnClickListener {


    private Button btn_submit;
    /**
     * Each call to check() or submit() replaces this dialog, and onResult dismisses whichever
     * instance is current at that moment.
     */
    private ProgressDialogUtil progressDialog;

    private EditText et_username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginregister_modify_username);
        super.setBackButton(this);

        // With no stored user, the screen hands off to login and returns before any view is bound,
        // so neither check() nor the submit listener is ever set up.
        User user = LoginRegisterUtils.getUser(this);
        if (user == null) {
            gotoLogin(this);
            return;
        }
        ((TextView) findViewById(R.id.tv_current_username)).setText(user.getUsername());
        et_username = (EditText) findViewById(R.id.et_username);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        // The pending-review check runs on every creation, before the user can type, so a rename
        // already awaiting review closes the screen early.
        check();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    private void submit() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);
        progressDialog = new ProgressDialogUtil(this);
        progressDialog.showProgressDialog("请稍候...");

        String url_api = ConstantsURL.getAPI_Base_Url(this) + "Edit/editusername";
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        nameValuePairs.add(new BasicNameValuePair("code", getCode("submit")));
        // Request code 0 routes the reply to the submit branch of requestReceiver.
        connectionHelper.httpPost(url_api, 0, nameValuePairs, requestReceiver, APPSUtil.getUserAgent(this));
    }

    private void check() {
        progressDialog = new ProgressDialogUtil(this);
        progressDialog.showProgressDialog("请稍候...");

        String url_api = ConstantsURL.getAPI_Base_Url(this) + "Edit/get_edituname_status";
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        nameValuePairs.add(new BasicNameValuePair("code", getCode("check")));
        // Request code 1 routes the reply to the status-check branch of requestReceiver.
        connectionHelper.httpPost(url_api, 1, nameValuePairs, requestReceiver, APPSUtil.getUserAgent(this));
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            if (requestCode == 0) {
                // Only status 10200 with a non-empty body is parsed; any other reply shows the
                // failure toast.
                if (status == 10200 && body != null && body.length() > 0) {
                    try {
                        Gson gson = new Gson();
                        LoginBaseModel model = gson.fromJson(body, LoginBaseModel.class);
                        // Status "1" means the request was accepted, and confirming sets RESULT_OK
                        // so the caller learns of it. Any other status shows the server's msg in a
                        // dialog that only closes itself.
                        if (model.getStatus().equals("1")) {
                            new AlertDialog.Builder(ModifyUsernameActivity.this)
                                    .setTitle("提示")
                                    .setMessage("提交成功，请耐心等待管理员审核，审核完后正常显示，审核成功后需要重新登录")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent();
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        }
                                    }).show();
                        } else {
                            new AlertDialog.Builder(ModifyUsernameActivity.this)
                                    .setTitle("修改失败")
                                    .setMessage(model.getMsg())
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).show();
                        }
                    } catch (com.google.gson.JsonSyntaxException ex) {
                        // Malformed JSON is logged and shows the failure toast, and the
                        // progress dialog is still dismissed below.
                        android.util.Log.d("error： ", ex.getMessage());
                        Toast.makeText(ModifyUsernameActivity.this, "昵称修改失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ModifyUsernameActivity.this, "昵称修改失败", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == 1) {
                if (status == 10200 && body != null && body.length() > 0) {
                    try {
                        Gson gson = new Gson();
                        LoginBaseModel model = gson.fromJson(body, LoginBaseModel.class);
                        // Status "1" here means a rename is already waiting for review, so
                        // confirming closes the screen. Any other status, a bad HTTP status or
                        // malformed JSON leaves the screen open with no message.
                        if (model.getStatus().equals("1")) {
                            new AlertDialog.Builder(ModifyUsernameActivity.this)
                                    .setTitle("提示")
                                    .setMessage("已提交请，等待审核")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    }).show();
                        }
                    } catch (com.google.gson.JsonSyntaxException ex) {
                        android.util.Log.d("error： ", ex.getMessage());
                    }
                }
            }
            // Reached after both branches, including parse failures, so the spinner is cleared
            // whatever the outcome.
            progressDialog.dismissProgressDialog();
        }
    };

    /**
     * Starts from the common "LB_AND" parameters. For "submit" it appends oldname and the trimmed
     * newname, and for both types it appends uid. The list is flattened by getParametersString and
     * encoded with Authcode under a fixed key. For example, "check" yields the common parameters
     * plus uid only.
     */
    private String getCode(String type) {
        List<NameValuePair> nameValuePairs = LoginRegisterUtils.getCommonParameters("LB_AND", this);

        User user = LoginRegisterUtils.getUser(this);

        if (type.equals("submit")) {
            nameValuePairs.add(new BasicNameValuePair("oldname", user.getUsername()));
            nameValuePairs.add(new BasicNameValuePair("newname", et_username.getText().toString().trim()));
        }
        nameValuePairs.add(new BasicNameValuePair("uid", LoginRegisterUtils.getUser(this).getUid()));

        String pwd = LoginRegisterUtils.getParametersString(nameValuePairs);
        String key = "YOUR_EDIT_API_KEY";
        return Authcode.Encode(pwd, key);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.btn_submit) {
            // A name that is empty after trimming shows an inline error on the field and sends no
            // request.
            if (StringUtils.isBlank(et_username.getText().toString().trim())) {
                LoginRegisterUtils.setErrorTips(et_username, "请输入要修改的昵称");
                return;
            }
            submit();
        }
    }
}
