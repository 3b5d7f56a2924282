/*
 * Shows the logged-in user's messages in two tabs, private (tab 0) and public (tab 1), each with
 * its own cached row list. The radio group sets type and calls refresh(), which reuses a non-empty
 * cache or calls loaddata(). loaddata() posts an encoded parameter block to the tab's endpoint and
 * uses the tab index as the request code. requestReceiver checks the response and passes the body
 * to parseJson, which appends rows to the list of the tab that made the request. The screen
 * changes only if that tab is still selected. A pull-down clears the current tab's list and loads
 * it again.
 */
package net.taltaria.lottery.modules.bbs.activity.message;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.MessageListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSListMessage;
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

/**
 * 私信列表 <br>
 */
public class BBSMessageListActivity extends LCBaseActivity {

    /**
     * Rows for tab 0. They are kept when the user switches tabs, so switching back shows them
     * without a request. Only a pull-down on this tab clears them.
     */
    private final ArrayList<BBSListMessage> privateMessagelist = new ArrayList<>();
    /**
     * Rows for tab 1. They follow the same caching rules as privateMessagelist.
     */
    private final ArrayList<BBSListMessage> publicMessagelist = new ArrayList<>();
    private MessageListAdapter messageAdapter;
    private PullToRefreshListView refreshListView;
    private TextView tv_nodata;
    private TextView tv_title;
    private RadioGroup rg_type;
    /**
     * The selected tab: 0 is private and 1 is public. The same value is the request code and the
     * flag that parseJson tests.
     */
    private int type = 0;
    /**
     * Read once in onCreate. When it is null, loaddata returns at once, so no request is made on
     * any tab.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bbs_message_list);
        MobclickAgent.onEvent(this, "bbs_messagelist");
        super.setBackButton(this);
        hideHeaderButton(this, R.id.ib_setting);

        // Must be set before initView, because initView ends with a loaddata call that needs the
        // user.
        user = LoginRegisterUtils.getUser(this);
        initView();
    }

    private void initView() {
        refreshListView = (PullToRefreshListView) this.findViewById(R.id.lv_mobilist);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我的消息");
        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves type as it was, but refresh still runs for that tab.
                if (checkedId == R.id.rb_private) {
                    type = 0;
                } else if (checkedId == R.id.rb_public) {
                    type = 1;
                }

                refresh();
            }
        });

        messageAdapter = new MessageListAdapter(this);
        refreshListView.setAdapter(messageAdapter);
        // Only pull-down is allowed at first. The first pull switches to BOTH, although the
        // pull-up handler only ends the indicator.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                // Clears only the visible tab's list and gives the empty list to the adapter
                // before reloading. Without this, parseJson would append the same rows after the
                // old ones and show every message twice.
                if (type == 0) {
                    privateMessagelist.clear();
                    messageAdapter.setData(privateMessagelist, true);
                } else {
                    publicMessagelist.clear();
                    messageAdapter.setData(publicMessagelist, true);
                }
                loaddata();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshListView.onRefreshComplete();
            }
        });
        // First load for tab 0, since type starts at 0.
        loaddata();
    }

    /**
     * Serializes the common user parameters into one string and encodes it with Authcode.Encode
     * under a fixed key. The result is the only form field, "code". The uid also goes in the query
     * string.
     */
    private void loaddata() {
        if (user == null) {
            return;
        }
        // The matching stopProgress call is in requestReceiver.onResult.
        super.startProgress(this);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> basicParameters = CommonUtil.getCommonParametersWithUser(BBSMessageListActivity.this);

        List<NameValuePair> dataParamsPost = new ArrayList<NameValuePair>();
        dataParamsPost.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(basicParameters), "LEBI_URLCODE_API")));

        if (type == 0) {
            // Each endpoint uses its tab index as the request code. requestReceiver forwards that
            // code to parseJson as flag.
            connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/message/list?uid=" + user.getUid(), 0,
                    dataParamsPost, requestReceiver, APPSUtil.getUserAgent(this));
        } else {
            // The public endpoint also adds format=txt to the query.
            connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/message/listPublic?format=txt&uid=" + user.getUid(),
                    1, dataParamsPost, requestReceiver, APPSUtil.getUserAgent(this));
        }
    }

    /**
     * Sends a request only when the selected tab's cache is empty. Otherwise it shows the cached
     * rows with no network call. A tab whose last result was empty therefore asks the server again
     * each time it is selected.
     */
    private void refresh() {
        if (type == 0) {
            if (privateMessagelist.size() == 0) {
                loaddata();
            } else {
                tv_nodata.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);
                messageAdapter.setData(privateMessagelist, true);
            }
        } else if (type == 1) {
            if (publicMessagelist.size() == 0) {
                loaddata();
            } else {
                tv_nodata.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);
                messageAdapter.setData(publicMessagelist, true);
            }
        }
    }

    /**
     * Appends parsed rows to the list of the tab the request was made for. A blank
     * result only ends the pull indicator.
     */
    private void parseJson(final String result, final int flag) {
        if (StringUtils.isBlank(result)) {
            refreshListView.onRefreshComplete();
            return;
        }
        // Any flag other than 0 or 1 is ignored.
        if (flag == 0 || flag == 1) {
            try {
                // The body must be a JSON array. Each element goes back to its string form and is
                // parsed into a BBSListMessage. A body that is not an array throws, and the catch
                // below handles it.
                JSONArray jsonarray = JSON.parseArray(result);
                // Here flag is the request code, which is the tab the request was made for.
                if (flag == 0) {
                    for (int i = 0; i < jsonarray.size(); i++) {
                        BBSListMessage listMessage = JSON.parseObject(jsonarray.getString(i), BBSListMessage.class);
                        this.privateMessagelist.add(listMessage);
                    }

                    // The screen changes only when flag equals type. Example: the user opens tab
                    // 0, switches to tab 1 before the reply arrives, and the reply comes with flag
                    // 0. The rows fill privateMessagelist, but the public list stays on screen.
                    if (privateMessagelist.size() == 0 && flag == type) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        refreshListView.setVisibility(View.GONE);
                    } else if (flag == type) {
                        tv_nodata.setVisibility(View.GONE);
                        refreshListView.setVisibility(View.VISIBLE);
                        messageAdapter.setData(privateMessagelist, true);
                    }
                    // The pull indicator ends for every parsed reply, whichever tab is showing.
                    refreshListView.onRefreshComplete();
                    if (privateMessagelist.size() > 0) {
                        int remainder = privateMessagelist.size() % ConstantsURL.BBS_PAGE_NUMBER;
                    }
                } else {
                    for (int i = 0; i < jsonarray.size(); i++) {
                        BBSListMessage listMessage = JSON.parseObject(jsonarray.getString(i), BBSListMessage.class);
                        this.publicMessagelist.add(listMessage);
                    }

                    // Same rule as the private branch: only a reply for the selected tab changes
                    // what is visible.
                    if (publicMessagelist.size() == 0 && flag == type) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        refreshListView.setVisibility(View.GONE);
                    } else if (flag == type) {
                        tv_nodata.setVisibility(View.GONE);
                        refreshListView.setVisibility(View.VISIBLE);
                        messageAdapter.setData(publicMessagelist, true);
                    }
                    refreshListView.onRefreshComplete();
                    if (publicMessagelist.size() > 0) {
                        int remainder = publicMessagelist.size() % ConstantsURL.BBS_PAGE_NUMBER;
                    }
                }
            } catch (Exception e) {
                // Rows added before the failing element stay in the list. The pull ends and a
                // network toast is shown.
                Log.d("BBSDigestListActivity,failed when parse json: " + result + ",", String.valueOf(e.getMessage()));
                refreshListView.onRefreshComplete();
                ToastUtils.toast(BBSMessageListActivity.this, R.string.network_problem);
            }
        }
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            // 10200 is the success status checked here; requestCode is the request code given to
            // httpPost. Any other status, or an empty body, shows a network toast. Progress is
            // stopped in every case.
            if (status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                refreshListView.onRefreshComplete();
                ToastUtils.toast(BBSMessageListActivity.this, R.string.network_problem);
            }
            BBSMessageListActivity.super.stopProgress();
        }
    };
}
