/*
 * Shows a paged, pull-to-refresh list of past draws for one lottery, taken from the LotteryNumber
 * passed in the "lotteryNumber" intent extra. getList picks one of three endpoints by lotid and
 * high-frequency flag, and every reply comes back through requestReceiver. The receiver hands it
 * to parseJson, which fills the shared lotteryNumberList and pushes it to the adapter. curPage is
 * shared by the pull-up handler, which advances it, the receiver, which rolls it back on failure,
 * and parseJson, where page 1 replaces the list. Row taps open a detail screen only for
 * non-high-frequency lotteries and for sfc.
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.joanzapata.iconify.widget.IconButton;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberSingleAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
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

public class LotteryNumberSingleListActivity extends LCBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private IconButton ib_info;
    private ImageButton ib_share;
    /**
     * Holds every page loaded so far; parseJson clears it only when curPage is 1, so later pages
     * append.
     */
    private final List<LotteryNumber> lotteryNumberList = new ArrayList<>();
    private LotteryNumber lotteryNumber;
    private LotteryNumberSingleAdapter lotteryListAdapter;
    private PullToRefreshListView refreshListView;
    /**
     * One-based page most recently requested; pull-up increments it before fetching and a failed
     * reply decrements it again.
     */
    private int curPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_lotterynumber_archive);
        super.setBackButton(this);
        super.hideHeaderButton(this, R.id.iv_updown);
        TextView title = findViewById(R.id.tv_title);

        // The extra must be present, or getLotid throws; pl3 and pl5 are rewritten to p3 and p5 so
        // every request, the adapter and the detail screens use the short form.
        lotteryNumber = (LotteryNumber) getIntent().getSerializableExtra("lotteryNumber");
        if(lotteryNumber.getLotid().equals("pl3")) {
            lotteryNumber.setLotid("p3");
        }
        if(lotteryNumber.getLotid().equals("pl5")) {
            lotteryNumber.setLotid("p5");
        }
        // Assigns the inherited lotid field that the info and share click handlers read.
        lotid = lotteryNumber.getLotid();
        title.setText(lotteryNumber.getLotteryName());

        ib_info = super.findViewById(R.id.ib_info);
        ib_info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The rules page uses lotid as a subdomain of the configured domain; han41 and kl8
                // use a skills/info path instead of art/rule.
                String url = "https://" + lotid.replace("pl5", "p5").replace("pl3", "p3") + "." + ConstantsURL.getDomainUrl(LotteryNumberSingleListActivity.this) + "/art/rule/isapp/1.html";
                if (lotid.equals("han41") || lotid.equals("kl8")) {
                    url = "https://" + lotid + "." + ConstantsURL.getDomainUrl(LotteryNumberSingleListActivity.this) + "/skills/info/isapp/1.html";
                }
                String lotName = LotteryNumberUtils.getLotnameByLotid(lotid);
                String name = lotName + "玩法规则";
                Intent intent = new Intent(LotteryNumberSingleListActivity.this, ExternalLinksActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", name);
                startActivity(intent);
            }
        });

        ib_share = findViewById(R.id.ib_share);
        ib_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String shareUrl = "";
                // Only lotids accepted by isLebiLotid get a share URL, and their ids are mapped
                // back to the site's long form, e.g. p5 becomes pl5 and qxc becomes 7xc; others
                // share an empty URL.
                if (LotteryNumberUtils.isLebiLotid(lotid)) {
                    shareUrl = "https://m.lottery-site.example/win/list/lotid/" + lotid.replace("qxc", "7xc").replace("qlc", "7lc").replace("p3", "pl3").replace("p5", "pl5") + ".html";
                }
                String lotteryName = LotteryNumberUtils.getLotnameByLotid(lotid);
                share(shareUrl, "示例站点开奖号码",lotteryName + "-" + lotteryNumber.getIssue() + "期开奖 ");
            }
        });

        lotteryListAdapter = new LotteryNumberSingleAdapter(this, lotteryNumber.getLotid());

        refreshListView = findViewById(R.id.listView_awardDetail);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                curPage = 1;
                getList(true, curPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded yet, pull-up behaves like a fresh load of page 1.
                if (lotteryNumberList == null || lotteryNumberList.size() == 0) {
                    curPage = 1;
                    getList(true, curPage);
                    return;
                }
                // A size that is not a multiple of PAGE_NUMBER means the last page came back
                // short, so nothing more is fetched; e.g. 2×PAGE_NUMBER items request page 3,
                // while 2×PAGE_NUMBER+5 only shows the toast and ends the refresh after 200 ms.
                if (curPage >= 1 && lotteryNumberList.size() > 0 && lotteryNumberList.size() % LotteryNumberUtils.PAGE_NUMBER != 0) {
                    Toast.makeText(LotteryNumberSingleListActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshListView.onRefreshComplete();
                        }
                    }, 200);
                } else if (lotteryNumberList.size() % LotteryNumberUtils.PAGE_NUMBER == 0) {
                    curPage++;
                    getList(true, curPage);
                }
            }
        });
        // Initial load passes isRefresh false so a progress indicator is shown.
        getList(false, 1);
        if (!lotteryNumber.isHighFrequency() || lotteryNumber.getLotid().equals("sfc")) {
            refreshListView.setOnItemClickListener(this);
        }
        refreshListView.setAdapter(lotteryListAdapter);
    }

    /**
     * isRefresh false shows the progress indicator; refresh calls rely on the pull-to-refresh
     * header instead. All three branches use request code 0.
     */
    private void getList(boolean isRefresh, int page) {
        if (!isRefresh) {
            super.startProgress(this);
        }
        ConnectionHelper instance = ConnectionHelper.obtainInstance();
        if (lotteryNumber.getLotid().equals("sfc")) {
            // sfc sends the common user parameters plus page and a fixed limit of 20, serialised
            // and encoded with Authcode into a single "code" POST parameter.
            List<NameValuePair> nvps = CommonUtil.getCommonParametersWithUser(this);
            nvps.add(new BasicNameValuePair("page", "" + page));
            nvps.add(new BasicNameValuePair("limit", "20"));
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nvps), "YOUR_AUTHCODE_KEY")));
            instance.httpPost(ConstantsURL.getAPI_Base_Url(this) + "/dg/info/getsfclist?src=app", 0, params, requestReceiver, APPSUtil.getUserAgent(this));
        } else if (lotteryNumber.isHighFrequency()) {
            // High-frequency lotteries put the page number at the end of the URL path.
            String url = ConstantsURL.getData_Base_Url(this) + "get_gaopin_list_by_lotid/lotid/[LOTID]/page/".replace("[LOTID]", lotteryNumber.getLotid());
            instance.httpGet(url + page, 0, this.requestReceiver);
        } else {
            String url = ConstantsURL.getLotNumber_Base_Url(this) + "lotList.php?";
            // Other lotteries pass the page as the list query parameter.
            instance.httpGet(url + "lotid=" + lotteryNumber.getLotid() + "&list=" + page, 0, this.requestReceiver, APPSUtil.getUserAgent(this));
        }
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {


        @Override
        public void onResult(final int status, final int requestCode, final String body) {
            // Both indicators are stopped on every reply, success or failure, so neither stays
            // spinning.
            refreshListView.onRefreshComplete();
            stopProgress();
            // Only request code 0, status 10200 and a non-empty body are parsed. Anything else shows a
            // network error toast.
            if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
                if (body != null && body.length() > 0) {
                    parseJson(body);
                }
            } else {
                // Rolling back lets the next pull-up retry the same page; page 1 is never
                // decremented.
                if (curPage > 1) {
                    curPage--;
                }
                ToastUtils.toast(LotteryNumberSingleListActivity.this, "网络出现问题，请检查您的网络");
            }
        }
    };

    /**
     * Expects a top-level JSON array and maps each element to a LotteryNumber with Gson. A
     * non-array or malformed body throws, is logged, and the adapter is not updated.
     */
    private void parseJson(String response) {
        if (StringUtils.isBlank(response)) {
            return;
        }
        try {
            JsonArray returnData = new JsonParser().parse(response).getAsJsonArray();
            if (curPage == 1) {
                lotteryNumberList.clear();
            }
            for (int i = 0; i < returnData.size(); i++) {
                JsonElement arry = returnData.get(i);
                LotteryNumber temp = new Gson().fromJson(arry, LotteryNumber.class);
                lotteryNumberList.add(temp);
            }

            lotteryListAdapter.setData(lotteryNumberList, true);
        } catch (Exception e) {
            Log.d("parse json: " + response + ",", e.getMessage());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("run", 1);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When hosted inside a parent activity, the back key is handled by that parent.
        if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null) {
            return getParent().onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // sfc rows open the SFC detail screen with only the issue. Other rows get this screen's
        // normalised lotid written onto them before being passed whole to
        // LotteryNumberDetailActivity.
        LotteryNumber lottery = (LotteryNumber) adapterView.getItemAtPosition(position);
        if (lottery != null && lotteryNumber.getLotid().equals("sfc")) {
            Intent i = new Intent(LotteryNumberSingleListActivity.this, net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberSFCDetailActivity.class);
            i.putExtra("issue", lottery.getIssue());
            startActivity(i);
        } else if (lottery != null) {
            Intent i = new Intent(LotteryNumberSingleListActivity.this, LotteryNumberDetailActivity.class);
            lottery.setLotid(lotteryNumber.getLotid());
            i.putExtra("lotteryNumber", lottery);
            startActivity(i);
        }
    }
}
