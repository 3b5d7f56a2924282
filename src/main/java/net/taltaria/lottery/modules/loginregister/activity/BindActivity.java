/*
 * Lets a logged-in user bind a phone number, or a real name with an ID number, as the intent's
 * LoginBaseModel requires, or skip the step when the server allows it. onCreate hides rows that
 * are not needed. onClick validates the fields, then calls sendcode, submit or skip, each of which
 * posts one encoded "code" parameter with request type 0, 1 or 2. The shared requestReceiver
 * handles each reply by type, and bind or skip success triggers a background login before closing
 * with RESULT_OK. TimeCount locks the send-code button for 180 seconds and is reset early when a
 * code request fails.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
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

//  绑定手机号码、实名

public class BindActivity extends LCBaseActivity implements View.OnClickListener{

    /**
     * et_yzm holds the SMS code and et_phone the number. et_name and et_ID are read only when the
     * model needs a real name.
     */
    private EditText et_yzm,et_phone,et_name,et_id;
    private Button btn_submit,btn_sendcode,btn_skip;
    /**
     * A new dialog is created by each sendcode, submit or skip call, and the receiver dismisses
     * whichever one is current. It is null until the first request.
     */
    private ProgressDialogUtil progressDialog;

    /**
     * Countdown that locks btn_sendcode after a code request. It is created in onCreate, before
     * any click can reach it.
     */
    private TimeCount time;

    /**
     * Model taken from the intent extra "LoginBaseModel". Its needBindPhone and needBindRealName
     * flags decide what onClick validates and what getCode sends.
     */
    private LoginBaseModel loginBaseModel;

    /**
     * One receiver serves every request here. The type passed as the second argument of httpPost
     * comes back as requestCode and picks the branch.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // 0: 发送验证码, 1: 提交绑定, 2: 跳过
            if (requestCode == 0
                    || requestCode == 1) {
                // Only status 10200 with a non-empty body is parsed. Any other reply falls to the
                // generic failure toast below.
                if(status == 10200 && body != null && body.length() > 0){
                    try{
                        Gson gson = new Gson();
                        LoginBaseModel loginBaseModel = gson.fromJson(body, LoginBaseModel.class);
                        // Server status "1" means success. For a code request (type 0) nothing
                        // more happens here, and the countdown keeps running.
                        if(loginBaseModel.getStatus().equals("1")){
                            if (requestCode == 1) {
                                //登录
                                String strUser = PreferencesUtils.getString(BindActivity.this, "preference_user");
                                // Each early return in this branch dismisses the dialog itself,
                                // because it skips the dismiss at the end of onResult.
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

                                LoginRegisterUtils loginRegisterUtils = new LoginRegisterUtils(BindActivity.this);
                                // backgroundLogin runs before the dialog is shown. The screen
                                // closes only when the user confirms, through listener1.
                                loginRegisterUtils.backgroundLogin();
                                //跳回刷新

                                // 创建提示对话框
                                new AlertDialog.Builder(BindActivity.this)
                                        // 设置对话框标题
                                        .setTitle("提示")
                                        // 设置对话框消息
                                        .setMessage("实名认证成功")
                                        // 添加确定按钮并注册监听
                                        .setPositiveButton("确定", listener1)
                                        .show();
                            }
                        }else{
                            // The server's own message is shown. For a code request,
                            // time.onFinish() re-enables the send button at once instead of
                            // waiting out the 180 seconds.
                            Toast.makeText(BindActivity.this, loginBaseModel.getMsg(), Toast.LENGTH_LONG).show();
                            if (requestCode == 0) {
                                time.onFinish();
                            }
                        }
                    }catch (JsonSyntaxException e) {
                        // A malformed body is logged and reported; control falls through, so the
                        // progress dialog is still dismissed.
                        Log.d("error: ", e.getMessage());
                        Toast.makeText(BindActivity.this, requestCode == 0 ? "验证码发送失败" : "手机绑定失败", Toast.LENGTH_LONG).show();
                        if (requestCode == 0) {
                            time.onFinish();
                        }
                    }

                }else{
                    String msg = "手机绑定失败";
                    if (requestCode == 0) {
                        msg = "验证码发送失败";
                    }
                    Toast.makeText(BindActivity.this, msg, Toast.LENGTH_LONG).show();
                    if (requestCode == 0) {
                        time.onFinish();
                    }
                }

            }else if (requestCode == 2){
                // The skip reply is parsed without checking status first. Gson returns null for a
                // null body, so a missing body ends in the error toast rather than an exception.
                Gson gson = new Gson();
                LoginBaseModel loginBaseModel = null;
                try{
                    loginBaseModel = gson.fromJson(body, LoginBaseModel.class);
                }catch (JsonSyntaxException e) {
                    Log.d("error: ", "skip response could not be parsed");
                }
                // On success, the current time in epoch milliseconds is stored under
                // "preference_skip_realname_hours", and the screen closes with RESULT_OK and an
                // empty Intent.
                if(status == 10200 && loginBaseModel != null && "1".equals(loginBaseModel.getStatus())){
                    LoginRegisterUtils loginRegisterUtils = new LoginRegisterUtils(BindActivity.this);
                    loginRegisterUtils.backgroundLogin();
                    //加上手机绑定跳过时间
                    PreferencesUtils.putLong(BindActivity.this, "preference_skip_realname_hours", new Date().getTime());
                    //返回上一界面
                    Intent data = new Intent();
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }else
                    Toast.makeText(BindActivity.this, "跳过出错", Toast.LENGTH_LONG).show();

            }
            // Reached by every path except the early returns above, including unknown request
            // codes.
            progressDialog.dismissProgressDialog();
        }
    };

    /**
     * Button listener of the success dialog. It returns RESULT_OK with an empty Intent and closes
     * the screen.
     */
    private android.content.DialogInterface.OnClickListener listener1 = new android.content.DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            //返回上一界面
            Intent data = new Intent();
            setResult(Activity.RESULT_OK, data);
            finish();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 180000 ms total in 1000 ms steps, i.e. a three-minute lock on the send button.
        time = new TimeCount(180000, 1000);//构造CountDownTimer对象

        setContentView(R.layout.activity_loginregister_bind);
        super.setBackButton(this);

        btn_skip = (Button)findViewById(R.id.btn_skip);
        btn_skip.setOnClickListener(this);

        loginBaseModel = (LoginBaseModel)getIntent().getSerializableExtra("LoginBaseModel");

        // Without a model, no row is hidden and the skip button keeps its layout visibility.
        if(loginBaseModel != null){
            if(loginBaseModel.getSkipnext() != null && loginBaseModel.getSkipnext().equals("1")){
                //显示跳过按钮
                btn_skip.setVisibility(View.VISIBLE);
            }

            //是否需要绑定真实姓名
            if(!loginBaseModel.needBindRealName() || !StringUtils.isEmpty(loginBaseModel.getRealname())){
                // Name and ID rows are hidden when a real name is not required or the model
                // already carries one. For example, needBindRealName() true with an empty realname
                // keeps them shown. The phone rows below follow the same rule.
                findViewById(R.id.tr_name).setVisibility(View.GONE);
                findViewById(R.id.tr_id).setVisibility(View.GONE);
            }
            //是否需要绑定手机
            if(!loginBaseModel.needBindPhone() || !StringUtils.isEmpty(loginBaseModel.getPhone())){
                findViewById(R.id.tr_phone).setVisibility(View.GONE);
                findViewById(R.id.tr_code).setVisibility(View.GONE);
            }
        }

        TextView tv_rule = (TextView)findViewById(R.id.tv_rule);
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BindActivity.this, ExternalLinksActivity.class);
                // Opens the rules page in ExternalLinksActivity, passing its URL and title as
                // extras.
                intent.putExtra("url", ConstantsURL.getBBSH5_Base_Url(BindActivity.this)+"forum/2/thread/5901959");
                intent.putExtra("title", "互联网用户账号名称管理规定");
                startActivity(intent);
            }
        });

        //检查是否登录
        if(LoginRegisterUtils.getUser(this) == null){
            // gotoLogin is called, but onCreate does not return, so the remaining views are still
            // wired up.
            gotoLogin(this);
        }

        btn_submit = (Button)findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        btn_sendcode  = (Button)findViewById(R.id.btn_sendcode);
        btn_sendcode.setOnClickListener(this);
        et_yzm = (EditText)findViewById(R.id.et_yzm);
        et_phone = (EditText)findViewById(R.id.et_phone);
        et_name = (EditText)findViewById(R.id.et_name);
        et_id = (EditText)findViewById(R.id.et_ID);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//显示键盘

    }

    /*
     * 发送验证码
     */
    private void sendcode(){
        //关闭键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requires a focused view, because its window token is used to hide the keyboard that
        // onCreate forced open.
        inputManager.hideSoftInputFromWindow(BindActivity.this.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        progressDialog = new ProgressDialogUtil(BindActivity.this);
        progressDialog.showProgressDialog("请稍候...");	//显示正在加载框

        //发送短信
        String url = ConstantsURL.getAPI_Base_Url(this) + "Regist/sendcode.html";
        ConnectionHelper ch = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The whole request is one "code" parameter built by getSMSCode. Request type 0 routes the
        // reply to the code branch of requestReceiver.
        params.add(new BasicNameValuePair("code", getSMSCode()));
        ch.httpPost(url, 0, params, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /*
     * 提交
     */
    private void submit(){

        //关闭键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(BindActivity.this.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        progressDialog = new ProgressDialogUtil(BindActivity.this);
        progressDialog.showProgressDialog("请稍候...");	//显示正在加载框

        //发起绑定请求
        String url = ConstantsURL.getAPI_Base_Url(this) + "appedit/realname";
        ConnectionHelper ch = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", getCode()));
        // Type 1 makes the receiver run the bind-success path, which triggers the background login
        // and shows the confirmation dialog.
        ch.httpPost(url, 1, params, requestReceiver, APPSUtil.getUserAgent(this));
    }

    private void skip(){
        //关闭键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(BindActivity.this.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        progressDialog = new ProgressDialogUtil(BindActivity.this);
        progressDialog.showProgressDialog("请稍候...");	//显示正在加载框

        //发起跳过请求
        String url = ConstantsURL.getAPI_Base_Url(this) + "appedit/nextskip";
        ConnectionHelper ch = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", getSkipCode()));
        // Type 2 sends the reply to the skip branch of requestReceiver.
        ch.httpPost(url, 2, params, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * 验证码请求参数
     */
    private String getSMSCode(){
        // Common parameters for the login source, plus md5type=newphone and the trimmed phone, are
        // joined by getParametersString and encoded with Authcode.
        List<NameValuePair> params = LoginRegisterUtils.getCommonParameters(LoginRegisterUtils.getFrom(this), this);

        params.add(new BasicNameValuePair("md5type", "newphone"));
        params.add(new BasicNameValuePair("phone", et_phone.getText().toString().trim()));

        return Authcode.Encode(LoginRegisterUtils.getParametersString(params), "YOUR_REGIST_API_KEY");
    }

    /**
     * Builds the bind payload from common parameters and the logged-in uid. sms and mobile are
     * added only when a phone is required, and idcard and realname only when a real name is
     * required. Needs a logged-in user and a non-null loginBaseModel, since both are dereferenced.
     */
    private String getCode() {
        final List<NameValuePair> params = LoginRegisterUtils.getCommonParameters(LoginRegisterUtils.getFrom(this), BindActivity.this);

        User user = LoginRegisterUtils.getUser(this);
        params.add(new BasicNameValuePair("uid", user.getUid()));

        if(loginBaseModel.needBindPhone()){
            params.add(new BasicNameValuePair("sms", et_yzm.getText().toString().trim()));
            params.add(new BasicNameValuePair("mobile", et_phone.getText().toString().trim()));
        }
        if(loginBaseModel.needBindRealName()){
            params.add(new BasicNameValuePair("idcard", et_id.getText().toString().trim()));
            params.add(new BasicNameValuePair("realname", et_name.getText().toString().trim()));
        }

        return Authcode.Encode(LoginRegisterUtils.getParametersString(params), "YOUR_API_KEY");
    }

    /**
     * Same encoding as getCode, but with only the common parameters and uid, because skipping
     * sends no form data.
     */
    private String getSkipCode() {
        final List<NameValuePair> params = LoginRegisterUtils.getCommonParameters(LoginRegisterUtils.getFrom(this), BindActivity.this);

        User user = LoginRegisterUtils.getUser(this);
        params.add(new BasicNameValuePair("uid", user.getUid()));

        return Authcode.Encode(LoginRegisterUtils.getParametersString(params), "YOUR_API_KEY");
    }

    /**
     * Drives the send-code button. Each tick greys it out and shows the seconds left, and onFinish
     * restores it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,以及倒计时的间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The receiver also calls onFinish directly on failure. cancel() then stops the
            // running countdown, so no later tick greys the button again.
            btn_sendcode.setText(" 获取验证码 ");
            btn_sendcode.setBackgroundResource(R.drawable.bt_red);
            btn_sendcode.setClickable(true);
            cancel();
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            btn_sendcode.setClickable(false);
            btn_sendcode.setBackgroundResource(R.drawable.bt_grey);
            // Integer division truncates, so 179400 ms left shows 179 seconds.
            btn_sendcode.setText(" 重新发送("+millisUntilFinished / 1000+"秒) ");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Skip is handled before any validation, so it works with empty fields.
        if(view.getId() == R.id.btn_skip){
            //跳过
            skip();
            return;
        }

        // The phone is checked for both send and submit clicks, but only when the model requires a
        // phone.
        if(loginBaseModel.needBindPhone() && StringUtils.isBlank(et_phone.getText().toString().trim())){
            LoginRegisterUtils.setErrorTips(et_phone, "手机号不能为空");
            return;
        }

        if (view.getId() == R.id.btn_sendcode) {
            //条件都满足了才能开始计时
            time.start();//开始计时
            // The countdown starts before the request, so the button stays locked while the
            // request is in flight. A failed reply resets it.
            sendcode();
        }else if (view.getId() == R.id.btn_submit) {

            if(loginBaseModel.needBindPhone() && StringUtils.isBlank(et_yzm.getText().toString().trim())){
                LoginRegisterUtils.setErrorTips(et_yzm, "验证码不能为空");
                return;
            }

            if(loginBaseModel.needBindRealName()){
                String realName = et_name.getText().toString().trim();
                if (StringUtils.isBlank(realName)) {
                    LoginRegisterUtils.setErrorTips(et_name, "真实姓名不能为空");
                    return;
                }

                // The real name must be Chinese characters, 2 to 4 long. A 2-character name
                // passes; a 5-character one is rejected.
                if(!StringUtils.isChinese(realName)) {
                    LoginRegisterUtils.setErrorTips(et_name, "真实姓名必须是汉字");
                    return;
                }

                if(realName.length() < 2 || realName.length() > 4) {
                    LoginRegisterUtils.setErrorTips(et_name, "真实姓名长度2-4个汉字");
                    return;
                }

                // The ID number is checked by StringUtils.isIDCard only after the name passes.
                if(!StringUtils.isIDCard(et_id.getText().toString().trim())){
                    LoginRegisterUtils.setErrorTips(et_id, "请输入有效的身份证号码");
                    return;
                }

            }

            //发起绑定请求
            submit();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling the superclass handler. The back-key check
        // has no body.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
        }
        return false;
    }
}
