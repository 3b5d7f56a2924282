/*
 * Shows the conversation between the logged-in user and the user passed in the intent extra
 * "otherUser", and lets the user send new messages. On the first load, loadData asks for the
 * latest LIMIT messages. Each later pull-down asks for an older batch, using the first row's
 * dateline and message ids as the anchor. parseJson puts that batch at the front of bbslist. A
 * successful send adds a local copy of the message at the end, with no reload. Read (code 0) and
 * send (code 1) share requestReceiver and are told apart by request code in parseJson.
 */
package net.taltaria.lottery.modules.bbs.activity.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.MessageAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSMessage;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BBSMessageReadActivity extends LCBaseActivity {

    /**
     * Conversation rows. Element 0 is the anchor for the next older batch. The field is not final
     * because the refresh button replaces it with a new list.
     */
    private ArrayList<BBSMessage> bbslist = new ArrayList<>();
    private MessageAdapter messageAdapter;
    private User otherUser;
    private PullToRefreshListView refreshListView;
    private LinearLayout ll_send;
    private TextView tv_nodata;
    private TextView tv_title;
    private EditText et_message;
    /**
     * A value of 1 means a first or reset load: parseJson clears the list and scrolls to the last
     * row. A pull-down raises it only when rows are already loaded.
     */
    private int page = 1;
    private User user;

    /**
     * Batch size sent as limit. It is also compared with each batch's length to tell when no older
     * messages are left.
     */
    public static final int LIMIT = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bbs_message_read);
        super.setBackButton(this);
        ImageButton ib_setting = (ImageButton) super.findViewById(R.id.ib_setting);
        ib_setting.setImageResource(R.drawable.bbs_icon_refresh);
        ib_setting.setVisibility(View.VISIBLE);
        ib_setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resets to a first load. The new empty list sends loadData down the
                // latest-messages branch. Setting the mode turns pulling back on after a short
                // batch turned it off.
                page = 1;
                bbslist = new ArrayList<>();
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                loadData(page);
            }
        });

        // The extra must be a User, or the cast below throws ClassCastException. If it is missing,
        // the title shows a placeholder name.
        Serializable otherUser = getIntent().getSerializableExtra("otherUser");

        this.otherUser = (User) otherUser;
        user = LoginRegisterUtils.getUser(this);
        initView();
    }

    private void initView() {
        refreshListView = (PullToRefreshListView) this.findViewById(R.id.lv_mobilist);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我和 " + (otherUser != null ? otherUser.getUname() : "xxx") + " 的消息");

        ll_send = (LinearLayout) findViewById(R.id.ll_send);
        ll_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Input that is only whitespace is rejected, but the untrimmed text is what gets
                // sent.
                if (et_message.getText().toString().trim().length() == 0) {
                    ToastUtils.toast(BBSMessageReadActivity.this, "请输入你要发送的信息");
                    return;
                }

                sendMessage(et_message.getText().toString());
            }
        });
        // The send listener reads et_message only when clicked, so assigning it after the listener
        // is set is enough.
        et_message = (EditText) findViewById(R.id.et_message);

        messageAdapter = new MessageAdapter(this);
        refreshListView.setAdapter(messageAdapter);
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // Page rises only when rows exist, so with an empty list the same page is asked
                // for again. Once page is above 1, parseJson keeps the rows and puts the new batch
                // in front. Example: after a first load of 6, a pull sets page to 2, and the
                // anchored batch is added ahead of those 6.
                if (bbslist.size() > 0) {
                    page++;
                }
                loadData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        loadData(page);
    }

    /**
     * tp only decides whether the progress spinner starts: it starts for page 1 only, and later
     * pages use the pull indicator. Which request is sent depends on whether bbslist is empty.
     */
    private void loadData(final int tp) {
        if (tp == 1) {
            super.startProgress(this);
        }
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> basicParameters = CommonUtil.getCommonParametersWithUser(this);

        List<NameValuePair> dataParamsPost = new ArrayList<NameValuePair>();
        dataParamsPost.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(basicParameters), "LEBI_URLCODE_API")));

        // No rows yet: ask for the latest LIMIT messages, with touid and limit in the URL.
        if (bbslist.size() == 0) {
            connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/message/read?touid=" + otherUser.getUid() + "&limit=" + LIMIT,
                    0, dataParamsPost, requestReceiver, APPSUtil.getUserAgent(this));

        } else {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("touid", otherUser.getUid()));
            params.add(new BasicNameValuePair("limit", LIMIT + ""));

            // 倒序(下拉刷新的时候，显示上一个回复信息的前limit条信息)
            BBSMessage bbsMessage = bbslist.get(0);
            // The anchor is the first row's dateline plus the ids of at most LIMIT leading rows.
            // For example, 4 loaded rows send 4 pmids[] entries, and 20 rows send the first 6.
            params.add(new BasicNameValuePair("dateline", bbsMessage.getDateline()));
            for (int i = 0; i < LIMIT && bbslist.size() > i; i++) {
                BBSMessage bbs = bbslist.get(i);
                params.add(new BasicNameValuePair("pmids[]", bbs.getPmid()));
            }

            // The base URL and the params go to ConnectionHelper.parseValuePair to build the
            // request URL. The encoded code is still sent as the POST body.
            connectionHelper.httpPost(ConnectionHelper.parseValuePair(ConstantsURL.getAPI_Base_Url(this) + "bbs/message/read?", params),
                    0, dataParamsPost, requestReceiver, APPSUtil.getUserAgent(this));
        }
    }

    /**
     * touid and the message text go in the POST body next to the encoded code. The URL is built
     * from an empty parameter list. Request code 1 sends the reply to the send branch of
     * parseJson.
     */
    private void sendMessage(final String message) {
        super.startProgress(this);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> basicParameters = CommonUtil.getCommonParametersWithUser(this);

        List<NameValuePair> dataParamsPost = new ArrayList<NameValuePair>();
        dataParamsPost.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(basicParameters), "LEBI_URLCODE_API")));
        dataParamsPost.add(new BasicNameValuePair("touid", otherUser.getUid()));
        dataParamsPost.add(new BasicNameValuePair("message", message));

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String url = ConnectionHelper.parseValuePair(ConstantsURL.getAPI_Base_Url(this) + "bbs/message/send?", params);
        connectionHelper.httpPost(url, 1, dataParamsPost, requestReceiver, APPSUtil.getUserAgent(this));
    }

    private void parseJson(final String result, final int flag) {
        if (StringUtils.isBlank(result)) {
            refreshListView.onRefreshComplete();
            return;
        }
        try {
            if (flag == 0) {
                // On page 1 the old rows are dropped, so a first or reset load replaces the
                // conversation instead of adding to it.
                if (this.page == 1) {
                    bbslist.clear();
                }

                JSONArray jsonarray = JSON.parseArray(result);
                ArrayList<BBSMessage> newMessages = new ArrayList<>();

                // 新加载的消息要放到前面（原来的位置不动）
                // 倒序
                for (int i = 0; i < jsonarray.size(); i++) {

                    BBSMessage bbs = JSON.parseObject(jsonarray.getString(i), BBSMessage.class);
                    newMessages.add(bbs);
                }

                // The batch is inserted at index 0 in the order the server gave. The old rows keep
                // their order after it.
                bbslist.addAll(0, newMessages);

                if (bbslist.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    refreshListView.setVisibility(View.VISIBLE);
                    messageAdapter.setData(bbslist, true);
                }
                refreshListView.onRefreshComplete();
                // 倒序
                if (page == 1) { // 第一次的时候显示数据的最后
                    // Only the first page jumps to the newest row. Older batches leave the
                    // position to the list.
                    refreshListView.getRefreshableView().setSelection(bbslist.size() - 1);
                }

                // A batch shorter than LIMIT means no older messages remain, so pulling is
                // disabled. For example, a batch of 6 keeps pull enabled but 2 disable it. An
                // empty list never disables it.
                if (bbslist.size() > 0 && newMessages.size() < LIMIT) {
                    refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            } else if (1 == flag) {
                BBSReturn br = JSON.parseObject(result, BBSReturn.class);
                // A non-empty errno means the send failed. The dialog shows the server's error
                // text and the input box is left as it was. isFinishing keeps a dialog from
                // opening on an activity that is closing.
                if (!StringUtils.isEmpty(br.getErrno())) {
                    // 回复失败
                    if (!isFinishing()) {
                        new AlertDialog.Builder(BBSMessageReadActivity.this).setTitle("发送失败").setMessage(br.getError())
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        dialog.cancel();
                                    }
                                }).show();
                    }
                } else {

                    // 回复成功
                    BBSMessage revertMessage = new BBSMessage();
                    // The local copy is built from et_message as it is when the reply arrives, not
                    // from the text that was sent. It has no pmid.
                    User u = LoginRegisterUtils.getUser(this);

                    revertMessage.setMessage(et_message.getText().toString());
                    revertMessage.setAuthorid(u.getUid());
                    revertMessage.setAvatar(ConstantsURL.getBBSHome_Base_Url(this) + "avatar.php?uid=" + u.getUid() +"&size=big");
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date());

                    // The dateline is in seconds. Example: 12345678 ms becomes "12345".
                    revertMessage.setDateline(c.getTimeInMillis() / 1000 + "");

                    // 新发送的消息追加到列表末尾
                    bbslist.add(revertMessage);

                    tv_nodata.setVisibility(View.GONE);
                    refreshListView.setVisibility(View.VISIBLE);
                    messageAdapter.setData(bbslist, true);

                    refreshListView.getRefreshableView().setSelection(bbslist.size() - 1);

                    // The input is cleared only after a successful send.
                    et_message.setText("");
                }
            }
        } catch (Exception e) {
            Log.d("parse json: " + result + ",", String.valueOf(e.getMessage()));
            refreshListView.onRefreshComplete();
            ToastUtils.toast(BBSMessageReadActivity.this, R.string.network_problem);
        }
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            // requestCode is 0 for a read, 1 for a send. Both need status 10200 and a
            // non-empty body. Anything else only shows a toast.
            if (status == 10200 && body != null && body.length() > 0 && requestCode == 0) {
                parseJson(body, requestCode);
            } else if (status == 10200 && body != null && body.length() > 0 && requestCode == 1) {
                parseJson(body, requestCode);
            } else {
                ToastUtils.toast(BBSMessageReadActivity.this, R.string.network_problem);
                refreshListView.onRefreshComplete();
            }
            // Runs for every result, including page loads above 1 that never started the spinner.
            BBSMessageReadActivity.super.stopProgress();
        }
    };
}
