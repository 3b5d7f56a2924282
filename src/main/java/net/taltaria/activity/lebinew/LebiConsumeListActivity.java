/*
 * Shows the signed-in user's consumption records as a paged pull-to-refresh list and opens an
 * article or expert page when a record is tapped. initView wires up the list and asks for page 1,
 * and every later load, whether pull-down or pull-up, goes through getList, which posts the
 * encoded user parameters and page number. The shared requestReceiver hands a successful body to
 * parseJson, which maps each returned item into a CQSSCConsume. The page field and
 * consumeArrayList are the shared state: the refresh listener advances page, parseJson replaces or
 * appends entries depending on page, and the failure and empty-page paths step page back. Item
 * taps index consumeArrayList directly, the same list the adapter is given.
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

import net.taltaria.activity.cqssc.ExpertsActivity;
import net.taltaria.activity.lebi.ArticleContentActivity;
import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.adapter.cqssc.ConsumeAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Article;
import net.taltaria.model.UserCenter;
import net.taltaria.model.UserCenterItem;
import net.taltaria.model.cqssc.CQSSCConsume;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LebiConsumeListActivity extends LCBaseActivity  implements
        AdapterView.OnItemClickListener
{
    /**
     * Its mode switches between BOTH and PULL_FROM_START, which turns pull-up loading on and off.
     */
    private PullToRefreshListView refreshListView;
    private ConsumeAdapter consumeAdapter;
    /**
     * Number of the last page requested. It is advanced before a pull-up request and stepped back
     * when that request fails or returns no items.
     */
    private int page = 1;
    /**
     * Holds every loaded record across pages, in display order. The adapter, the pull-up check and
     * item taps all read this one list, so its size decides whether another page is requested.
     */
    private final List<CQSSCConsume> consumeArrayList = new ArrayList<CQSSCConsume>();

    private TextView tv_nodata;//没有数据
    private TextView tv_title;

    private ImageView iv_updown;
    /**
     * Read from preferences in onCreate, with "3d" when nothing is stored.
     */
    private String lotid = "3d";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lebinew_followed_list);
        lotid = PreferencesUtils.getString(this, "PREFERENCE_LEBINEW_LOTID","3d");
        MobclickAgent.onEvent(this,"lebi_consumelist");

        super.setBackButton(this);
        this.hideHeaderButton(this, R.id.iv_updown);
        initView();
    }

    private void initView() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
        refreshListView.setOnItemClickListener(this);

        consumeAdapter=new ConsumeAdapter(this,0);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setOnClickListener(this);
        tv_title.setText("消费列表");
        tv_nodata = (TextView)findViewById(R.id.tv_nodata);//没有数据
        refreshListView.setAdapter(consumeAdapter);
        // Both directions start enabled, and parseJson narrows this to pull-down only once a
        // response shows the data has ended.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Turns pull-up back on, since parseJson may have turned it off and a fresh first
                // page can be full again.
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                page = 1;
                getList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded, a pull-up acts as a reload of page 1.
                if (null == consumeArrayList || consumeArrayList.size() == 0) {
                    page = 1;
                    getList(page);
                } else {
                    // Example: 45 loaded entries give 45 % 20 = 5, so no request is sent and the
                    // spinner closes after 200 ms. Forty entries after two pages give 0, so page 3
                    // is requested.
                    if (consumeArrayList.size() > 0 && consumeArrayList.size() % 20 != 0) {
                        Toast.makeText(LebiConsumeListActivity.this, "数据已经全部加载",
                                Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshListView.onRefreshComplete();
                            }
                        }, 200);
                    } else if (consumeArrayList.size() % 20 == 0) {
                        // A multiple of 20 is taken to mean more may follow. A short count on any
                        // page, the first included, is handled by the branch above.
                        page = page + 1;
                        getList(page);
                    }
                }
            }
        });
        // Initial load, run after the adapter and listeners are in place.
        getList(1);
    }



    //加载页面
    private void getList(int num){
        // Without a logged-in user no request is sent, so neither requestReceiver nor parseJson
        // runs, and the list is hidden behind a login prompt.
        if(LoginRegisterUtils.getUser(this)==null){
            tv_nodata.setVisibility(View.VISIBLE);
            tv_nodata.setText("登录后查看");
            refreshListView.setVisibility(View.GONE);
            super.stopProgress();
            return;
        }
        // Restores the placeholder text that the logged-out branch replaces.
        tv_nodata.setText("没有数据");
        tv_nodata.setVisibility(View.GONE);
        refreshListView.setVisibility(View.VISIBLE);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> dataList = CommonUtil.getCommonParametersWithUser(this);
        dataList.add(new BasicNameValuePair("page", ""+num));
        List<NameValuePair> dataListTemp = new ArrayList<NameValuePair>();
        // The common user parameters plus page are joined into one string and encoded with
        // Authcode under the key name shown. The POST carries only this single code field.
        dataListTemp.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(dataList),"LEBI_URLCODE_API")));
        // Sent with request code 0, the only code parseJson acts on.
        connectionHelper.httpPost(
                ConstantsURL.getLebi_Base_Url(this) + "/Experts/consumelog", 0,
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
            // Only status 10200 with a non-empty body counts as success, and anything else takes
            // the network-error path.
            if (status == 10200 && body != null
                    && body.length() > 0) {
                // requestCode arrives as parseJson's errorCode. Only 0 is parsed, and other values
                // are dropped without any message.
                parseJson(body,requestCode);
            } else {
                //公共toast :网络连接错误
                ToastUtils.toast(LebiConsumeListActivity.this,
                        "网络出现问题，请检查您的网络", 0, 2);
                // Undoes the advance made by a failed pull-up, so the next pull-up asks for the
                // same page again. Page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
            }
            // Runs on every outcome, so the pull spinner and the progress indicator close even
            // when nothing was parsed.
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
                // A first-page result replaces the list and later pages append to it. The clear
                // runs before parsing, so a page-1 parse failure leaves the list empty; the catch
                // hands the list to the adapter again.
                if(page==1){
                    consumeArrayList.clear();
                }
                // Any exception here or from a missing item list is caught below, and entries
                // added before the failure stay in the list.
                UserCenter userCenter = JSON.parseObject(jsonString, UserCenter.class);
                List<UserCenterItem> userCenterItems = userCenter.getList();
                for(int i=0;i<userCenterItems.size();i++){
                    UserCenterItem tempItem = userCenterItems.get(i);
                    CQSSCConsume cqsscArticle = new CQSSCConsume();
                    cqsscArticle.setSubject(tempItem.getTitle());
                    // The display name is derived from the lot id, and the raw lot id is kept as
                    // well for navigation in onItemClick.
                    cqsscArticle.setLotname(LotteryNumberUtils.getLebiLotnameByLotid(tempItem.getLotid()));
                    cqsscArticle.setPrice(tempItem.getPrice());
                    cqsscArticle.setEid(tempItem.getEid());
                    cqsscArticle.setEname(tempItem.getEname());
                    cqsscArticle.setCreatetime(tempItem.getTime());
                    cqsscArticle.setLocus(tempItem.getLocus());
                    cqsscArticle.setAid(tempItem.getAid());
                    cqsscArticle.setLotid(tempItem.getLotid());
                    consumeArrayList.add(cqsscArticle);
                }
                // The adapter always receives the whole accumulated list, not just this page's
                // items.
                consumeAdapter.setData(consumeArrayList, true);
                // Example: a first page with 13 entries turns pull-up off, while exactly 20 leaves
                // it on until a later page comes back empty.
                if( page == 1  && consumeArrayList.size()>0 && consumeArrayList.size() % 20 != 0){
                    //第一页不足20条，关闭上拉加载更多
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                // An empty first page replaces the list with the no-data text.
                if(page==1 && consumeArrayList.size()==0){
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                }
                // A later page with no items steps page back to the last page that had data and
                // turns off pull-up.
                if(page > 1 && userCenterItems.size()==0){
                    page = page - 1;
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    Toast.makeText(LebiConsumeListActivity.this, "数据已经全部加载",
                            Toast.LENGTH_SHORT).show();
                }
                super.stopProgress();
            } catch (Exception e) {
                consumeAdapter.setData(consumeArrayList, true);
                super.stopProgress();
                Log.d("parse json: " + jsonString + ",", e.getMessage());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The click position is one more than the list index, so position 1 is the first entry of
        // consumeArrayList.
        CQSSCConsume article = consumeArrayList.get(position - 1);
        // Records whose locus is not "tj" open the article view, with locus passed as arctype.
        // "tj" records open an expert page instead, and a tap does nothing when their eid is
        // empty.
        if(!article.getLocus().equals("tj")){
            Intent intent;
            intent = new Intent(this, ArticleContentActivity.class);
            intent.putExtra("aid", article.getAid());
            // Builds an Article carrying aid, lotid, ename and eid for the content page.
            Article article1 = new Article();
            article1.setAid(article.getAid());
            article1.setLotid(article.getLotid());
            article1.setEname(article.getEname());
            article1.setEid(article.getEid());
            intent.putExtra("article", article1);
            intent.putExtra("arctype", article.getLocus());
            startActivity(intent);
        }else if(!StringUtils.isEmpty(article.getEid())){
            // The lot id picks which expert page opens and how the eid travels: as "eid" together
            // with "lotid", or as "expertId" alone.
            if(LotteryNumberUtils.isLebiLotid(article.getLotid())) {
                Intent intent = new Intent(this, ExpertActivity.class);
                intent.putExtra("eid", article.getEid());
                intent.putExtra("lotid", article.getLotid());
                startActivity(intent);
            }else{
                Intent intent=new Intent(this,ExpertsActivity.class);
                intent.putExtra("expertId", article.getEid());
                startActivity(intent);
            }
        }
    }
    /**
     * Opens the expert page for a record, passing its eid and lotid.
     */
    private void openContent(CQSSCConsume article) {
        Intent intent = new Intent(this, ExpertActivity.class);
        intent.putExtra("eid", article.getEid());
        intent.putExtra("lotid", article.getLotid());
        startActivity(intent);
    }


}
