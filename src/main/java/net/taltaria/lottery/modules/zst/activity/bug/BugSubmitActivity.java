/*
 * Lets the user file an error report with a subject, a description and a type, and, once logged
 * in, browse a paged list of their earlier reports and add follow-up text to any of them. Every
 * server call builds common parameters plus its own fields, encodes them with Authcode into a
 * single "code" value and posts them with a request code: 0 for a new report, 1 for the list, 2
 * for a follow-up. The shared requestReceiver passes each response to parseJson, which uses that
 * request code to pick how to handle the body. The page counter and bugList are shared by the
 * pull-to-refresh handlers, the login callback and the list parser.
 */
package net.taltaria.lottery.modules.zst.activity.bug;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.joanzapata.iconify.widget.IconTextView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.LCBaseModel;
import net.taltaria.lottery.modules.bbs.activity.BBSDetailActivity;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.zst.adapter.BugAdapter;
import net.taltaria.lottery.modules.zst.model.Bug;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.SVProgressHUD;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BugSubmitActivity extends LCBaseActivity implements LoginListener {

    /**
     * Taken from the "title" extra and used to prefill the subject field.
     */
    private String title;
    /**
     * Taken from the "url" extra and sent with a new report, or as an empty string when absent.
     */
    private String url;
    /**
     * Taken from the "lotid" extra; when empty the forum help link is hidden, otherwise its
     * substrings choose which forum thread to open.
     */
    private String lotid;

    private EditText et_subject;
    private EditText et_content;
    private RadioGroup rg_type;
    private RadioButton rb_type_data;
    private RadioButton rb_type_function;
    private Button bt_save;
    private IconTextView itv_help;
    private Button bt_login;

    private LinearLayout ll_bugbbshlep;

    private PullToRefreshListView refreshListView;

    private int type = 1;   //1:数据问题 2:功能问题
    private User user;

    /**
     * Collects the reports from every page loaded so far; a pull-down refresh or a follow-up
     * clears it, and each list response appends to it.
     */
    private final List<Bug> bugList = new ArrayList<Bug>();
    private BugAdapter bugAdapter;

    /**
     * One-based page number sent with each list request, so the first request asks for page 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below looks up views in this layout, so it must be set before any
        // findViewById call.
        super.setContentView(R.layout.activity_chart_bug_submit);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        lotid = intent.getStringExtra("lotid");

        super.setBackButton(this);
        ((TextView) this.findViewById(R.id.tv_title)).setText("我要报错");

        rg_type = (RadioGroup) this.findViewById(R.id.rg_type);
        rb_type_data = (RadioButton) this.findViewById(R.id.rb_type_data);
        rb_type_function = (RadioButton) this.findViewById(R.id.rb_type_function);

        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the data button counts as a function problem, and the checked
                // button is shown in white while the other turns grey.
                if (checkedId == R.id.rb_type_data) {
                    type = 1;
                    rb_type_data.setTextColor(getResources().getColor(R.color.white));
                    rb_type_function.setTextColor(getResources().getColor(R.color.lc_grey));
                } else {
                    type = 2;
                    rb_type_data.setTextColor(getResources().getColor(R.color.lc_grey));
                    rb_type_function.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        et_subject = (EditText) this.findViewById(R.id.et_subject);
        et_content = (EditText) this.findViewById(R.id.et_content);

        et_subject.setText(title == null ? "" : title);

        bt_save = (Button) this.findViewById(R.id.bt_save);
        bt_save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!checkfields()) {
                    return;
                }

                bugSubmit();
            }
        });

        // Giving the radio group focus on start keeps the edit fields from taking the first focus.
        rg_type.setFocusable(true);
        rg_type.setFocusableInTouchMode(true);
        rg_type.requestFocus();

        itv_help = (IconTextView) this.findViewById(R.id.itv_help);

        user = LoginRegisterUtils.getUser(this);
        if (user != null) {
            // For a logged-in user the help text changes to show their name; otherwise the
            // layout's own text stays.
            itv_help.setText(user.getUsername() + "已经登录，报错有机会获得魔币奖励（点击查看魔币是什么?)");
        }
        itv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(ConstantsURL.getHome_Base_Url(BugSubmitActivity.this) + "raffle/index.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        refreshListView = (PullToRefreshListView) this.findViewById(R.id.lv_results);
        // BOTH turns on pull-down to reload from page 1 and pull-up to load the next page.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The list is emptied and the adapter updated before the reload, so old rows
                // disappear while page 1 is being fetched.
                bugList.clear();
                bugAdapter.setData(bugList, true);
                page = 1;
                getList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // If nothing has loaded yet, page 1 is asked for again instead of skipping ahead
                // to page 2.
                if (bugList == null || bugList.size() == 0) {
                    page = 1;
                } else {
                    page++;
                }

                getList();
            }
        });

        // The adapter is created after the refresh listener is registered, but that listener only
        // runs when the user pulls, and by then the adapter exists.
        bugAdapter = new BugAdapter(this);
        refreshListView.setAdapter(bugAdapter);

        bt_login = (Button) this.findViewById(R.id.bt_login);

        // The list is loaded only for a logged-in user; otherwise the login button starts a login,
        // and onLoginSuccess, from LoginListener, later loads the list.
        if (user != null) {
            getList();
            bt_login.setVisibility(View.GONE);
        } else {
            bt_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoLogin(BugSubmitActivity.this);
                }
            });
        }

        ll_bugbbshlep = (LinearLayout) findViewById(R.id.ll_bugbbshlep);
        if (StringUtils.isEmpty(lotid)) {
            ll_bugbbshlep.setVisibility(View.GONE);
        } else {
            ll_bugbbshlep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This value is used when lotid matches none of the checks. The checks run in
                    // order, so a lotid containing both "3d" and "dlt" gets the "3d" thread.
                    String tid = "8692930";
                    if (lotid.contains("3d")) {
                        tid = "8692930";
                    } else if (lotid.contains("p3") || lotid.contains("pl3") ||
                            lotid.contains("p5") || lotid.contains("pl5")) {
                        tid = "8692938";
                    } else if (lotid.contains("dlt")) {
                        tid = "8692928";
                    } else if (lotid.contains("ssq")) {
                        tid = "8692813";
                    } else if (lotid.contains("qxc") || lotid.contains("7xc")) {
                        tid = "8692951";
                    }
                    BBSThread bbsThread = new BBSThread();
                    bbsThread.setTid(tid);
                    Intent intent = new Intent(BugSubmitActivity.this, BBSDetailActivity.class);
                    intent.putExtra("tid", bbsThread.getTid());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, so at most one error tip shows at
     * a time.
     */
    private boolean checkfields() {
        if (et_subject.getText().toString().length() == 0) {
            LoginRegisterUtils.setErrorTips(et_subject, "不能为空");
            return false;
        }

        if (et_content.getText().toString().length() == 0) {
            LoginRegisterUtils.setErrorTips(et_content, "不能为空");
            return false;
        }


        // The limits are in UTF-8 bytes, not characters: a typical Chinese character takes 3
        // bytes, so 500 of them reach exactly 1500, while plain ASCII text may be up to 1500
        // characters.
        if (et_subject.getText().toString().getBytes(StandardCharsets.UTF_8).length > 1500) {
            LoginRegisterUtils.setErrorTips(et_subject, "主题（限制在500个汉字）");
            return false;
        }

        if (et_content.getText().toString().getBytes(StandardCharsets.UTF_8).length > 1500) {
            LoginRegisterUtils.setErrorTips(et_content, "问题描述（限制在500个汉字）");
            return false;
        }
        return true;
    }

    //提交
    private void bugSubmit() {
        //提交到服务器
        String actionName = "edit/addcorrect.html";
        // The progress overlay stays up until requestReceiver dismisses it after any response.
        SVProgressHUD.showInView(BugSubmitActivity.this, SVProgressHUD.Style.PROGRESS, null);

        ConnectionHelper conn = ConnectionHelper.obtainInstance();

        List<NameValuePair> keyValues = CommonUtil.getCommonParametersWithUser(this);
        // Sends 1 for a data problem or 2 for a function problem, following the radio group.
        keyValues.add(new BasicNameValuePair("type", "" + type));
        keyValues.add(new BasicNameValuePair("source", "APP"));
        keyValues.add(new BasicNameValuePair("url", url == null ? "" : url));
        keyValues.add(new BasicNameValuePair("title", et_subject.getText().toString()));
        keyValues.add(new BasicNameValuePair("content", et_content.getText().toString()));
        // A report can be sent without logging in, and then uid is an empty string.
        keyValues.add(new BasicNameValuePair("uid", user != null ? user.getUid() : ""));

        List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
        // Only the encoded string is posted; the server gets no readable field apart from "code".
        nvpList.add(new BasicNameValuePair("code",
                Authcode.Encode(LoginRegisterUtils.getParametersString(keyValues), "YOUR_EDIT_API_KEY")));
        // Request code 0 sends the response to the submit branch of parseJson.
        conn.httpPost(ConstantsURL.getAPI_Base_Url(this) + actionName, 0, nvpList, requestReceiver, APPSUtil.getUserAgent(this));
    }

    //获取全部
    private void getList() {
        //请求服务器
        if (user == null) {
            // The refresh still has to be completed here, or the pull-to-refresh spinner would
            // keep spinning for a logged-out user.
            refreshListView.onRefreshComplete();
            return;
        }

        String actionName = "edit/getcorrect.html";
        SVProgressHUD.showInView(BugSubmitActivity.this, SVProgressHUD.Style.PROGRESS, null);

        ConnectionHelper conn = ConnectionHelper.obtainInstance();

        List<NameValuePair> keyValues = CommonUtil.getCommonParametersWithUser(this);
        keyValues.add(new BasicNameValuePair("page", "" + page));
        keyValues.add(new BasicNameValuePair("uid", user != null ? user.getUid() : ""));

        List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
        nvpList.add(new BasicNameValuePair("code",
                Authcode.Encode(LoginRegisterUtils.getParametersString(keyValues), "YOUR_EDIT_API_KEY")));
        // Request code 1 sends the response to the list branch of parseJson, which adds the rows
        // to bugList.
        conn.httpPost(ConstantsURL.getAPI_Base_Url(this) + actionName, 1, nvpList, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * Opens a dialog for adding text to an existing report and posts that text together with the
     * report's id.
     */
    public void moreContent(final Bug bug) {
        LayoutInflater inflater = getLayoutInflater();
        View loginForm = inflater.inflate(R.layout.view_edittext, null);

        final EditText editText = (EditText) loginForm.findViewById(R.id.EditTextInput);

        // Places the cursor at the end of any text the inflated layout already holds.
        if (editText.getText() instanceof Spannable) {
            Selection.setSelection(editText.getText(), editText.getText().length());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("补充问题")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Whitespace-only input is rejected, but text that passes is sent
                        // untrimmed.
                        if (editText.getText().toString().trim().length() == 0) {
                            ToastUtils.toast(BugSubmitActivity.this, "补充问题不能为空", 0, 2);
                            return;
                        }

                        SVProgressHUD.showInView(BugSubmitActivity.this, SVProgressHUD.Style.PROGRESS, null);

                        ConnectionHelper conn = ConnectionHelper.obtainInstance();

                        List<NameValuePair> keyValues = CommonUtil.getCommonParametersWithUser(BugSubmitActivity.this);
                        keyValues.add(new BasicNameValuePair("content", editText.getText().toString()));
                        keyValues.add(new BasicNameValuePair("uid", user != null ? user.getUid() : ""));
                        keyValues.add(new BasicNameValuePair("id", bug.getId()));

                        List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
                        nvpList.add(new BasicNameValuePair("code",
                                Authcode.Encode(LoginRegisterUtils.getParametersString(keyValues), "YOUR_EDIT_API_KEY")));
                        // Request code 2 sends the response to the follow-up branch, which reloads
                        // the list from page 1.
                        conn.httpPost(ConstantsURL.getAPI_Base_Url(BugSubmitActivity.this) + "edit/supplyce.html", 2, nvpList, requestReceiver, APPSUtil.getUserAgent(BugSubmitActivity.this));
                    }
                });

        builder.setView(loginForm);
        // The dialog has to be created before the focus listener below, because that listener
        // reaches its window.
        final AlertDialog alert = builder.create();
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Once the input gains focus, the dialog window is set to keep the soft
                    // keyboard showing.
                    alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        alert.show();
    }

    /**
     * The parameter named type is the request code from requestReceiver and hides the field of the
     * same name inside this method; a blank body is ignored.
     */
    private void parseJson(String body, int type) {
        if (StringUtils.isBlank(body)) {
            return;
        }

        try {
            String title = "";
            String message = "";
            //提交
            if (type == 0) {
                final LCBaseModel model = new Gson().fromJson(body, LCBaseModel.class);
                // Only the submit dialog's button checks success again: closing it after a
                // successful report ends the activity, while after a failure the form stays open
                // for another try.
                if (model.isSuccess2()) {
                    title = "感谢您反馈错误信息，我们会尽快处理。";
                } else {
                    title = "提交失败";
                    if (model.getMessage() != null) {
                        message = model.getMessage();
                    }
                }

                //提示
                new AlertDialog.Builder(this)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                                if (model.isSuccess2()) {
                                    finish();
                                }
                            }
                        }).show();
                //提示确认后，finish
            } else if (type == 2) {
                //补充
                final LCBaseModel model = new Gson().fromJson(body, LCBaseModel.class);
                // On success or failure alike, confirming the dialog resets to page 1 and reloads
                // the list, so the new follow-up can show up.
                if (model.isSuccess2()) {
                    title = "感谢您反馈错误信息，我们会尽快处理。";
                } else {
                    title = "提交失败";
                    if (model.getMessage() != null) {
                        message = model.getMessage();
                    }
                }
                //提示
                new AlertDialog.Builder(this)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                                //刷新列表
                                page = 1;
                                bugList.clear();
                                bugAdapter.setData(bugList, true);
                                getList();
                            }
                        }).show();
            } else if (type == 1) {
                // Each element of "data" is turned into a string, parsed, then written back as
                // JSON and mapped onto Bug, and the result is added after rows already loaded.
                com.alibaba.fastjson.JSONObject json = JSON.parseObject(body);
                JSONArray array = json.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(array.getString(i));
                    Bug bug = JSON.parseObject(object.toJSONString(), Bug.class);

                    bugList.add(bug);
                }
                // Pages seem to hold 20 rows. If the first page returns a count that is not a
                // multiple of 20, for example 13, then 13 % 20 = 13, and pull-up is turned off
                // because no further page is expected. With exactly 20 rows both directions stay
                // on.
                if (page == 1 && bugList.size() > 0) {
                    if (bugList.size() % 20 != 0) {
                        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
                bugAdapter.setData(bugList, true);
                // Resizes the list view to fit all its rows.
                Utils.setListViewHeightBasedOnChildren(refreshListView.getRefreshableView(), refreshListView);

                super.stopProgress();
            }
        } catch (Exception e) {
            // Failures while parsing, including a missing "data" array, are only logged, with the
            // body placed in the log tag.
            Log.d("parse json: " + body + ",", e.getMessage());
        }
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // The refresh is completed on every response, even for the submit and follow-up
            // requests, so any active pull gesture ends.
            refreshListView.onRefreshComplete();

            // Only status 10200 with a non-empty body is parsed; anything else shows a network
            // error toast.
            if (status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                ToastUtils.toast(BugSubmitActivity.this, "网络出现问题，请检查您的网络", 0, 2);
            }
            SVProgressHUD.dismissDelay(BugSubmitActivity.this);
        }
    };

    @Override
    public void onLoginSuccess(User user) {
        // Replaces the user used for uid in later requests, hides the login button and loads the
        // list with the current page.
        this.user = user;
        bt_login.setVisibility(View.GONE);
        itv_help.setText(user.getUsername() + "已经登录，报错有机会获得魔币奖励（点击查看魔币是什么?)");
        getList();
    }

    @Override
    public void onLoginFailed(String failMessage) {

    }
}
