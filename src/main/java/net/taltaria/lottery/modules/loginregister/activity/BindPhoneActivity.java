/*
 * Lets a logged-in user bind a phone number with an SMS code. onClick requires a phone, then
 * either starts the 180-second TimeCount and calls sendcode, or checks the code and calls submit.
 * Both post a single encoded "code" parameter built by getCode, with request type 0 or 1. The
 * shared requestReceiver parses the reply. On bind success it saves the login preference, starts a
 * background login and shows a dialog whose button closes the screen. Every path dismisses the
 * progress dialog.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
*  绑定手机号码
* */

public class BindPhoneActivity extends LCBaseActivity implements View.OnClickListener{

    /**
     * Phone and SMS-code fields. The phone is required for both buttons.
     */
    private EditText et_yzm,et_phone;
    private Button btn_submit,btn_sendcode;
    /**
     * A new instance is created per request, and the receiver dismisses the current one. It stays
     * null until a request is made.
     */
    private ProgressDialogUtil progressDialog;

    private TimeCount time;

    /**
     * One receiver serves both requests. The type passed to httpPost comes back as requestCode.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // 0: 发送验证码, 1: 提交绑定
            if (requestCode == 0
                    || requestCode == 1) {
                // Only status 10200 with a non-empty body is parsed. Other replies show a failure
                // toast chosen by request type.
                if(status == 10200 && body != null && body.length() > 0){
                    try{
                        Gson gson = new Gson();
                        LoginBaseModel loginBaseModel = gson.fromJson(body, LoginBaseModel.class);
                        // On status "1", a code request needs nothing more, so only the dialog is
                        // dismissed.
                        if(loginBaseModel.getStatus().equals("1")){
                            if (requestCode == 1) {
                                //登录
                                String strUser = PreferencesUtils.getString(BindPhoneActivity.this, "preference_user");
                                // Early returns dismiss the dialog here, because they skip the
                                // dismiss at the end of onResult.
                                if(StringUtils.isBlank(strUser)){
                                    progressDialog.dismissProgressDialog();
                                    return;
                                }
                                User user = GsonUtils.fromJson(strUser, User.class);


                                if(StringUtils.isBlank(user.getPassword())){
                                    progressDialog.dismissProgressDialog();
                                    return;
                                }
                                if(StringUtils.isBlank(user.getUsername()) && StringUtils.isBlank(user.getPhone())){
                                    progressDialog.dismissProgressDialog();
                                    return;
                                }

                                user.setUname(et_phone.getText().toString().trim());
                                user.setPhone(et_phone.getText().toString().trim());

                                // The user, with the entered phone as uname and phone, is saved
                                // together with the reply model before backgroundLogin runs.
                                LoginRegisterUtils.saveLoginPreference(loginBaseModel, user, BindPhoneActivity.this);
                                LoginRegisterUtils loginRegisterUtils = new LoginRegisterUtils(BindPhoneActivity.this);
                                loginRegisterUtils.backgroundLogin();
                                //返回上一界面

                                // 创建提示对话框
                                new AlertDialog.Builder(BindPhoneActivity.this)
                                        // 设置对话框标题
                                        .setTitle("提示")
                                        // 设置对话框消息
                                        .setMessage("手机绑定成功")
                                        // 添加确定按钮并注册监听
                                        .setPositiveButton("确定", listener1)
                                        .show();
                            }
                        }else{
                            // A rejected request only shows the server message. The countdown
                            // keeps running, so the send button stays locked.
                            Toast.makeText(BindPhoneActivity.this, loginBaseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }catch (JsonSyntaxException e) {
                        // A malformed body is only logged. No toast is shown and the countdown is
                        // not reset.
                        Log.d("error: ", e.getMessage());
                    }

                }else{
                    String msg = "手机绑定失败";
                    if (requestCode == 0) {
                        msg = "验证码发送失败";
                    }
                    Toast.makeText(BindPhoneActivity.this, msg, Toast.LENGTH_LONG).show();
                    if (requestCode == 0) {
                        // Calling onFinish re-enables the send button at once after a failed code
                        // request.
                        time.onFinish();
                    }
                }

            }
            progressDialog.dismissProgressDialog();
        }
    };

    /**
     * Closes the screen without setting a result.
     */
    private android.content.DialogInterface.OnClickListener listener1 = new android.content.DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            //返回上一界面
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loginregister_bind_phone);

        // 180 seconds in one-second ticks.
        time = new TimeCount(180000, 1000);//构造CountDownTimer对象
        super.setBackButton(this);


        //检查是否登录
        if(LoginRegisterUtils.getUser(this) == null){
            // gotoLogin is called, but onCreate goes on to wire up the views.
            gotoLogin(this);
        }

        btn_submit = (Button)findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        btn_sendcode  = (Button)findViewById(R.id.btn_sendcode);
        btn_sendcode.setOnClickListener(this);
        et_yzm = (EditText)findViewById(R.id.et_yzm);
        et_phone = (EditText)findViewById(R.id.et_phone);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//显示键盘

    }

    /*
     * 发送验证码
     */
    private void sendcode(){

        //关闭键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a focused view for its window token.
        inputManager.hideSoftInputFromWindow(BindPhoneActivity.this.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        progressDialog = new ProgressDialogUtil(BindPhoneActivity.this);
        progressDialog.showProgressDialog("请稍候...");	//显示正在加载框

        //发送短信
        String url = ConstantsURL.getAPI_Base_Url(this) + "Edit/sendcode";
        ConnectionHelper ch = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // getCode("sendcode") adds state=new, and type 0 routes the reply to the code handling.
        params.add(new BasicNameValuePair("code", getCode("sendcode")));
        ch.httpPost(url, 0, params, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /*
     * 提交
     */
    private void submit(){

        //关闭键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(BindPhoneActivity.this.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        progressDialog = new ProgressDialogUtil(BindPhoneActivity.this);
        progressDialog.showProgressDialog("请稍候...");	//显示正在加载框

        //发起绑定请求
        String url = ConstantsURL.getAPI_Base_Url(this) + "Edit/edit";
        ConnectionHelper ch = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // getCode("submit") adds the captcha instead, and type 1 triggers the bind-success path.
        params.add(new BasicNameValuePair("code", getCode("submit")));
        ch.httpPost(url, 1, params, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * Builds the payload from common parameters under the fixed source "LB_AND", plus the phone,
     * type=phone and the logged-in uid. One more field depends on type: state=new for "sendcode",
     * captcha for "submit", nothing for any other value. The list is joined, encoded with
     * Authcode, and sent as the only "code" parameter.
     */
    private String getCode(String type) {
        final List<NameValuePair> params = LoginRegisterUtils.getCommonParameters("LB_AND", BindPhoneActivity.this);

        params.add(new BasicNameValuePair("input", et_phone.getText().toString()));
        params.add(new BasicNameValuePair("type", "phone"));
        User user = LoginRegisterUtils.getUser(this);
        // Requires a logged-in user, since getUser's result is dereferenced.
        params.add(new BasicNameValuePair("uid", user.getUid()));

        if(type.equals("sendcode"))
            params.add(new BasicNameValuePair("state", "new"));
        else if(type.equals("submit"))
            params.add(new BasicNameValuePair("captcha", et_yzm.getText().toString().trim()));

        return Authcode.Encode(LoginRegisterUtils.getParametersString(params), "YOUR_EDIT_API_KEY");
    }

    /**
     * Locks the send button while counting down and restores it on finish.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,以及倒计时的间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btn_sendcode.setText(" 获取验证码 ");
            btn_sendcode.setBackgroundResource(R.drawable.bt_red);
            btn_sendcode.setClickable(true);
            // cancel() lets the receiver call onFinish directly to stop a running countdown.
            cancel();
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            btn_sendcode.setClickable(false);
            btn_sendcode.setBackgroundResource(R.drawable.bt_grey);
            // Seconds shown are truncated, so 59999 ms left shows 59.
            btn_sendcode.setText(" 重新发送("+millisUntilFinished / 1000+"秒) ");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // The phone is checked first, so neither button proceeds without it.
        if(StringUtils.isBlank(et_phone.getText().toString().trim())){
            LoginRegisterUtils.setErrorTips(et_phone, "手机号不能为空");
            return;
        }

        if (view.getId() == R.id.btn_sendcode) {
            //条件都满足了才能开始计时
            time.start();//开始计时
            // The countdown starts before the request. A failed reply resets it through onFinish.
            sendcode();
        }else if (view.getId() == R.id.btn_submit) {

            // Submit additionally needs the SMS code.
            if(StringUtils.isBlank(et_yzm.getText().toString().trim())){
                LoginRegisterUtils.setErrorTips(et_yzm, "验证码不能为空");
                return;
            }

            //发起绑定请求
            submit();
        }
    }
}
