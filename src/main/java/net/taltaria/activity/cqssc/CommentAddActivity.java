/*
 * Composes a new top-level comment on a skill post, or a reply to an existing comment, and posts
 * it to the comment server. onCreate picks the mode from the intent extras, fills the header and
 * wires the send button. The send button checks real-name binding first, then validates the text,
 * then calls addThread. addThread builds the parameters for the chosen mode, packs them into one
 * encoded field and posts them with request code 0. requestReceiver then shows a success dialog
 * that returns RESULT_OK and closes the screen, or shows a toast on failure.
 */
package net.taltaria.activity.cqssc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.JsonSyntaxException;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.BindActivity;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.model.BaseModel;
import net.taltaria.model.cqssc.CQSSCSkill;
import net.taltaria.model.cqssc.Comment;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Description: 添加/编辑评论
 */
public class CommentAddActivity extends LCBaseActivity implements View.OnClickListener {
    private EmojiconEditText et_content;
    private TextView tv_title;
    private TextView tv_subject;
    /**
     * Overwritten on every global layout pass by the listener that getKeyBoardHeight registers;
     * 170 only holds until the first pass.
     */
    private int keyboardHeight = 170;
    private CQSSCSkill skill;
    private Comment comment;
    /**
     * Read by addThread: COMMENT_ADD posts against skill, and every other value posts against
     * comment.
     */
    public TypeEnum type = TypeEnum.COMMENT_ADD;

    /**
     * 加评论；修改评论；回复评论；修改回复
     */
    public enum TypeEnum {
        /**
         * Each constant carries the integer code passed in the "type" intent extra, as
         * CommentRepliesActivity does with REPLY_ADD (2).
         */
        COMMENT_ADD(0), COMMENT_EDIT(1), REPLY_ADD(2), REPLY_EDIT(3);
        private final int type;

        TypeEnum(int type) {
            this.type = type;
        }

        /**
         * An instance method, so callers reach it through a constant such as COMMENT_ADD; codes 0
         * to 3 map back to their constants and any other code falls back to COMMENT_ADD.
         */
        public TypeEnum getType(int type) {
            switch (type) {
                case 0:
                    return COMMENT_ADD;
                case 1:
                    return COMMENT_EDIT;
                case 2:
                    return REPLY_ADD;
                case 3:
                    return REPLY_EDIT;
                default:
                    return COMMENT_ADD;
            }
        }
        public int getType() {
            return type;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cqssc_comment_add);
        super.setBackButton(this);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_subject = (TextView) findViewById(R.id.tv_subject);

        // getInt returns 0 when "type" is absent, which gives COMMENT_ADD. The branches below
        // override type whenever a skill or comment extra is present; skill is checked first, so
        // it wins if both are sent.
        type = TypeEnum.COMMENT_ADD.getType(getIntent().getExtras().getInt("type"));
        if(getIntent().getExtras().get("skill") != null) {
            skill = (CQSSCSkill) getIntent().getSerializableExtra("skill");
            tv_title.setText("添加新评论");
            tv_subject.setText(skill.getSubject());
            type = TypeEnum.COMMENT_ADD;
        }
        else if(getIntent().getExtras().get("comment") != null) {
            comment =  (Comment) getIntent().getSerializableExtra("comment");
            tv_title.setText("回复评论");
            tv_subject.setText(comment.getContent());
            type = TypeEnum.REPLY_ADD;
        }

        et_content = (EmojiconEditText) findViewById(R.id.et_content);
        if (et_content.getText().length() > 0) {  //输入框自动获取焦点，光标置与输入框末尾。
            et_content.requestFocus();
            Spannable spanText = et_content.getText();
            Selection.setSelection(spanText, spanText.length());
        }

        // Only registers a listener; the measuring happens on later layout passes, not here.
        getKeyBoardHeight();
        super.hideKeyboard();

        LinearLayout ll_send = (LinearLayout) findViewById(R.id.ll_send);
        ll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //需要验证真实姓名
                LoginBaseModel loginBaseModel = LoginRegisterUtils.needRealName(CommentAddActivity.this);
                // A non-null model means the account still needs real-name binding, so
                // BindActivity opens with request code REALNAME and nothing is sent.
                // onActivityResult only forwards to super, so the user must tap send again after
                // binding.
                if (loginBaseModel != null) {
                    Intent intent = new Intent(CommentAddActivity.this, BindActivity.class);
                    intent.putExtra("LoginBaseModel", loginBaseModel);
                    startActivityForResult(intent, ConstantsURL.REALNAME);
                } else {
                    try {
                        // Length is counted in GBK bytes, not characters. ASCII letters take 1
                        // byte and common Chinese characters take 2, so 500 letters or 250 Chinese
                        // characters pass and 251 Chinese characters are rejected. Text that is
                        // blank after trimming gets the same error.
                        if (et_content.getText().toString().trim().length() == 0 || et_content.getText().toString().getBytes("gbk").length > 500) {
                            et_content.setError("最长可以输入500个字符");
                            return;
                        }
                    } catch (UnsupportedEncodingException e) {
                        // If GBK is not available the exception is only logged, and execution
                        // falls through to addThread with the length check skipped.
                        e.printStackTrace();
                    }

                    addThread();
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void addThread() {

        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValue = CommonUtil
                .getCommonParametersWithUser(CommentAddActivity.this);

        // COMMENT_ADD needs skill and names its target by a page uri plus the skill subject; every
        // other type needs comment and sends only its id. A missing object returns before the
        // progress indicator starts.
        if(type == TypeEnum.COMMENT_ADD) {
            if( skill == null)
                return;

            String lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", "kl8");
            // With the default lotid "kl8" and a skill tid of 42, the uri is "//kl8." + the
            // ConstantsURL domain + "/skills/show/id/42.html", so the lotid preference picks the
            // subdomain.
            nameValue.add(new BasicNameValuePair("uri", "//" + lotid + "." + ConstantsURL.getDomainUrl(this) + "/skills/show/id/" + skill.getTid() + ".html"));
            nameValue.add(new BasicNameValuePair("name", skill.getSubject()));
        }
        else {
            if( comment == null)
                return;

            nameValue.add(new BasicNameValuePair("comment_id", comment.getId() + ""));
        }

        // The text is sent untrimmed, although validation trimmed it before measuring.
        nameValue.add(new BasicNameValuePair("content", et_content.getText().toString()));

        String baseUrl = "";
        baseUrl = ConstantsURL.getCommenter_Base_Url(this) + (type == TypeEnum.COMMENT_ADD ? ConstantsURL.COMMNETS_ADDCOMMENT_URL : ConstantsURL.COMMNETS_ADDREPLY_URL);

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // All parameters, the common user ones included, are flattened into one string and encoded
        // with Authcode, so the server receives a single "code" field.
        String code = LoginRegisterUtils.getParametersString(nameValue);
        nameValuePairs.add(new BasicNameValuePair("code", Authcode.Encode(code, "AUTHCODE_KEY_PLACEHOLDER")));

        // Stopped at the end of requestReceiver.onResult on every path, parse errors included.
        super.startProgress(this);
        // Request code 0 is what requestReceiver checks before treating the body as the answer to
        // this post.
        connectionHelper.httpPost(baseUrl, 0, nameValuePairs, requestReceiver, userAgent);
    }

    /**
     * Only status 10200 with a non-empty body and request code 0 is parsed. Other non-empty 10200
     * answers give a network-problem toast; any other status or an empty body only stops the
     * progress indicator.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            if (status == 10200) {
                if (body != null && body.length() > 0) {
                    try {
                        if (requestCode == 0 && body != null) { // 正常返回

                            BaseModel model = JSON.parseObject(body, BaseModel.class);
                            if(model.isCodeSuccess()) {
                                // Keeps a dialog from being shown on an activity that is already
                                // closing.
                                if (!CommentAddActivity.this.isFinishing()) {
                                    new AlertDialog.Builder(CommentAddActivity.this).setTitle("提交成功")
                                            .setMessage("")
                                            .setNegativeButton("返回", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    dialog.cancel();
                                                    Intent mIntent = new Intent();
                                                    // RESULT_OK with an empty intent tells a caller that
                                                    // started this screen for a result that the post
                                                    // went through.
                                                    setResult(RESULT_OK, mIntent);
                                                    closeTheActivity();
                                                }
                                            }).show();
                                }
                            }
                            else {
                                // The data field of the server's answer is appended to the toast
                                // text.
                                ToastUtils.toast(CommentAddActivity.this, "提交失败," + model.getData());
                            }
                        } else {
                            ToastUtils.toast(CommentAddActivity.this, R.string.network_problem);
                        }
                    } catch (JsonSyntaxException e) {
                        // Parse exceptions are only logged; control still reaches stopProgress
                        // below.
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            CommentAddActivity.super.stopProgress();
        }
    };

    /**
     * Hides the soft keyboard before finishing so it does not stay open over the previous screen;
     * onClick repeats the same two steps for bt_back.
     */
    private void closeTheActivity() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_content.getApplicationWindowToken(), 0);
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View view) {
        // Only bt_back is handled; any other view routed here does nothing.
        switch (view.getId()) {
            case R.id.bt_back: {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_content.getApplicationWindowToken(), 0);
                finish();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getKeyBoardHeight() {
        final RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.rl_root);
        myLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                myLayout.getWindowVisibleDisplayFrame(r);
                // Root height minus visible frame height is the covered area, keyboard included. A
                // 1920-pixel root with a frame from 63 to 1200 gives 1920 - 1137 = 783. System
                // bars outside the frame also count toward the difference.
                int heightDiff = myLayout.getRootView().getHeight() - (r.bottom - r.top);
                keyboardHeight = heightDiff;
            }
        });

    }

}
