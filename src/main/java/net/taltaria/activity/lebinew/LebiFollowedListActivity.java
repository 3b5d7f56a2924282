/*
 * Shows the experts the signed-in user follows as a paged pull-to-refresh list and opens an expert
 * page when one is tapped. initView sets up the list and loads page 1, and every pull gesture goes
 * through getList, which posts the encoded user parameters and page to the followed-experts
 * endpoint. requestReceiver passes successful bodies to parseJson, which keeps only each item's
 * ename, eid and lotid. page and expertList are shared by the refresh listener, parseJson and
 * onItemClick: page decides whether a response replaces or extends the list, and the list size
 * decides whether another page is fetched.
 */
package net.taltaria.activity.lebinew;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.adapter.cqssc.FollowedAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.UserCenter;
import net.taltaria.model.UserCenterItem;
import net.taltaria.model.cqssc.CQSSCArticle;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LebiFollowedListActivity extends LCBaseActivity  implements
        AdapterView.OnItemClickListener
{
    private PullToRefreshListView refreshListView;
    private FollowedAdapter followedAdapter;
    /**
     * Last requested page number. It is raised before a pull-up request and lowered again when
     * that request fails or comes back empty.
     */
    private int page = 1;
    /**
     * Accumulates followed experts from every loaded page. This same list feeds the adapter, the
     * pull-up decision and item taps.
     */
    private final List<CQSSCArticle> expertList = new ArrayList<CQSSCArticle>();

    private TextView tv_nodata;//没有数据
    private TextView tv_title;

    private ImageView iv_updown;
    /**
     * Taken from preferences in onCreate, falling back to "3d".
     */
    private String lotid = "3d";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lebinew_followed_list);
        lotid = PreferencesUtils.getString(this, "PREFERENCE_LEBINEW_LOTID","3d");
        MobclickAgent.onEvent(this,"lebi_followed");

        super.setBackButton(this);
        this.hideHeaderButton(this, R.id.iv_updown);
        initView();
    }

    private void initView() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
        refreshListView.setOnItemClickListener(this);

        followedAdapter=new FollowedAdapter(this,0);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setOnClickListener(this);
        tv_title.setText("我关注的专家");
        tv_nodata = (TextView)findViewById(R.id.tv_nodata);//没有数据
        refreshListView.setAdapter(followedAdapter);
        // Starts with both pull directions, and parseJson switches to pull-down only once the end
        // of the data is seen.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down re-enables pull-up because a reloaded first page may be full again.
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                page = 1;
                getList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // An empty list makes pull-up behave as a first-page reload.
                if (null == expertList || expertList.size() == 0) {
                    page = 1;
                    getList(page);
                } else {
                    // Example: 27 experts give 27 % 20 = 7, so no request goes out and the spinner
                    // is closed after 200 ms. Twenty experts give 0 and page 2 is fetched.
                    if (expertList.size() > 0 && expertList.size() % 20 != 0) {
                        Toast.makeText(LebiFollowedListActivity.this, "数据已经全部加载",
                                Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshListView.onRefreshComplete();
                            }
                        }, 200);
                    } else if (expertList.size() % 20 == 0) {
                        // A multiple of 20 means another page may exist. A short count on any page,
                        // the first included, is handled by the branch above.
                        page = page + 1;
                        getList(page);
                    }
                }
            }
        });
        // First load, issued once the adapter and listeners are attached.
        getList(1);
    }



    //加载页面
    private void getList(int num){
        // A missing user ends here with a login prompt in place of the list, and no request or
        // callback follows.
        if(LoginRegisterUtils.getUser(this)==null){
            tv_nodata.setVisibility(View.VISIBLE);
            tv_nodata.setText("登录后查看");
            refreshListView.setVisibility(View.GONE);
            super.stopProgress();
            return;
        }
        // Puts back the default placeholder text that the logged-out branch overwrites.
        tv_nodata.setText("没有数据");
        tv_nodata.setVisibility(View.GONE);
        refreshListView.setVisibility(View.VISIBLE);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> dataList = CommonUtil.getCommonParametersWithUser(this);
        dataList.add(new BasicNameValuePair("page", ""+num));
        List<NameValuePair> dataListTemp = new ArrayList<NameValuePair>();
        // Page and common user parameters are joined and encoded with Authcode under the key name
        // shown, and only that single code field is posted.
        dataListTemp.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(dataList),"LEBI_URLCODE_API")));
        // Request code 0 is the only code parseJson accepts.
        connectionHelper.httpPost(
                ConstantsURL.getLebi_Base_Url(this) + "/Experts/collist", 0,
                dataListTemp,
                requestReceiver, userAgent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // web请求回调
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Success requires status 10200 and a non-empty body, and all other results are
            // treated as a network error.
            if (status == 10200 && body != null
                    && body.length() > 0) {
                // requestCode becomes parseJson's errorCode, and anything other than 0 is ignored
                // silently.
                parseJson(body,requestCode);
            } else {
                // Reverts a pull-up's page advance so retrying asks for that page again. Page 1
                // stays as it is.
                if (page > 1) {
                    page = page - 1;
                }
                //公共toast :网络连接错误
                ToastUtils.toast(LebiFollowedListActivity.this,
                        "网络出现问题，请检查您的网络", 0, 2);
            }
            // Closes the pull spinner and progress indicator whatever the outcome.
            refreshListView.onRefreshComplete();
            stopProgress();
        }
    };

    private void parseJson(String jsonString, int errorCode) {
        if(StringUtils.isBlank(jsonString)){
            return;
        }
        if(errorCode==0){
            try {
                tv_nodata.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);
                // Page 1 replaces the list, and any later page appends to it.
                if(page==1){
                    expertList.clear();
                }
                // A parse failure or an absent item list throws into the catch below, which still
                // pushes the current list to the adapter.
                UserCenter userCenter = JSON.parseObject(jsonString, UserCenter.class);
                List<UserCenterItem> userCenterItems = userCenter.getList();
                for(int i=0;i<userCenterItems.size();i++){
                    UserCenterItem tempItem = userCenterItems.get(i);
                    CQSSCArticle cqsscArticle = new CQSSCArticle();
                    cqsscArticle.setEname(tempItem.getEname());
                    cqsscArticle.setEid(tempItem.getEid());
                    cqsscArticle.setLotid(tempItem.getLotid());
                    expertList.add(cqsscArticle);
                }
                // The whole accumulated list is handed over on every response.
                followedAdapter.setData(expertList,true);
                // Example: 8 experts on the first page disable pull-up, while 20 keep it until an
                // empty later page.
                if( page == 1  && expertList.size()>0 && expertList.size() % 20 != 0){
                    //第一页不足20条，关闭上拉加载更多
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                // An empty first page shows the no-data text instead of the list.
                if(page==1 && expertList.size()==0){
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                }
                // An empty later page returns page to the last one with data and stops further
                // pull-ups.
                if(page > 1 && userCenterItems.size()==0){
                    page = page - 1;
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    Toast.makeText(LebiFollowedListActivity.this, "数据已经全部加载",
                            Toast.LENGTH_SHORT).show();
                }
                super.stopProgress();
            } catch (Exception e) {
                followedAdapter.setData(expertList, true);
                super.stopProgress();
                Log.d("parse json: " + jsonString + ",", e.getMessage());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position is one ahead of the list index, so position 1 maps to expertList's first entry.
        CQSSCArticle article = expertList.get(position - 1);
        if(article!=null){
            openContent(article);
        }


    }

    /**
     * Opens the expert page, passing the expert's eid and lotid.
     */
    private void openContent(CQSSCArticle article) {
        Intent intent = new Intent(this, ExpertActivity.class);
        intent.putExtra("eid", article.getEid());
        intent.putExtra("lotid", article.getLotid());
        startActivity(intent);
    }


}
