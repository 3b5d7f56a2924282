/*
 * Shows a searchable, indexed list of experts for the lottery id kept in preferences, and opens an
 * expert's page when one is tapped. onCreate reads and trims that id, then initView wires the
 * search box to the list's text filter, attaches the adapter and click handler, and calls
 * loadData. loadData posts an encoded request with request code 0. requestReceiver hands code 0
 * bodies to parseJson, which fills expertList and rebinds the list. A code 1 body is read as a
 * single expert and opens that expert's page when its id is positive.
 */
package net.taltaria.activity.cqssc;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.cqssc.ExpertListAdapter;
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
import net.taltaria.lottery.widget.indexablelistview.IndexEntity;
import net.taltaria.lottery.widget.indexablelistview.IndexableStickyListView;
import net.taltaria.model.BaseModel;
import net.taltaria.model.ExpertIndexEntity;
import net.taltaria.model.cqssc.CQSSCExpert;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ExpertListActivity extends LCBaseActivity {
    private IndexableStickyListView indexListView;
    private SearchView mSearchView;
    private TextView tv_nodata;
    private TextView tv_title;
    private final List<ExpertIndexEntity> expertList = new ArrayList<>();
    /**
     * Fallback used only when the preference holds no lottery id.
     */
    private String lotid = "kl8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cqssc_expert_list);
        // Every "old" substring is then removed, so a stored "kl8old" becomes "kl8"; the trimmed
        // value feeds both the analytics event and the request.
        lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", lotid);
        lotid = lotid.replace("old", "");
        // The event id is the lottery id plus a suffix, e.g. "kl8_expertlist".
        MobclickAgent.onEvent(this, lotid + "_expertlist");
        this.setBackButton(this);
        this.hideHeaderButton(this, R.id.ib_setting);
        this.initView();
        hideKeyboard();
    }


    private void initView() {
        this.tv_nodata = this.findViewById(R.id.tv_nodata);
        this.tv_title = this.findViewById(R.id.tv_title);
        this.tv_title.setText("专家列表");
        this.mSearchView = this.findViewById(R.id.searchview);
        this.mSearchView.setIconifiedByDefault(false);
        this.mSearchView.setFocusable(false);
        // SearchView does not expose its text field, so the platform's internal field is found by
        // resource name, just to set its hint.
        final int id = this.mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        final EditText editText = mSearchView.findViewById(id);
        editText.setHint("查询");
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submitting consumes the event and does nothing more; filtering already happens live
            // on every change.
            @Override
            public boolean onQueryTextSubmit(final String newText) {

                return true;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                // indexListView is assigned only further down, which works because this listener
                // first runs on a later keystroke.
                indexListView.searchTextChange(newText);
                return true;
            }
        });

        this.indexListView = this.findViewById(R.id.indexListView);
        this.indexListView.getListView().setDivider(this.getResources().getDrawable(R.color.light_grey_line));
        final ExpertListAdapter adapter = new ExpertListAdapter(this);
        this.indexListView.setAdapter(adapter);
        // On a fresh create the list is still empty, so nothing is bound here; the data is bound
        // by parseJson once the response arrives.
        if (this.expertList.size() > 0) {
            this.indexListView.bindDatas(this.expertList);
        }
        this.indexListView.setOnItemContentClickListener(new IndexableStickyListView.OnItemContentClickListener() {
            @Override
            public void onItemClick(final View view, final IndexEntity indexEntity) {
                final Intent intent = new Intent(ExpertListActivity.this, ExpertsActivity.class);
                // The cast holds because only ExpertIndexEntity items are bound; the uid travels
                // as the "expertId" extra.
                intent.putExtra("expertId", ((ExpertIndexEntity) indexEntity).getUid());
                startActivity(intent);
            }

        });

        // Runs last so every view exists before a response can arrive.
        this.loadData();
    }


    /**
     * Serializes the common user parameters plus lotid, encodes the string with Authcode keyed by
     * the API constant, and posts it as the single "code" field; request code 0 marks it as the
     * expert-list call, and onResult stops the progress started here.
     */
    private void loadData() {
        this.startProgress(this);
        final ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        final List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(this);
        parameters.add(new BasicNameValuePair("lotid", ExpertListActivity.this.lotid));
        final List<NameValuePair> post = new ArrayList<>();
        post.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters), ConstantsURL.LECAI_CQSSC_API)));
        final String url = ConstantsURL.getAPI_Base_Url(this) + "gp/arcs/get_allexp_gp";
        connectionHelper.httpPost(url, 0, post, this.requestReceiver, this.userAgent);
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(final int status, final int requestCode, final String body) {
            // 10200 is the only status treated as success; any other status, an unknown request
            // code or an empty body shows the network-problem toast.
            if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else if (requestCode == 1 && status == 10200 && body != null && body.length() > 0) {

                // A whitespace-only body returns here, before the progress indicator is stopped at
                // the end of onResult.
                if (StringUtils.isBlank(body)) {
                    return;
                }
                try {
                    final CQSSCExpert model = JSON.parseObject(body, CQSSCExpert.class);
                    // Integer.parseInt throws on a non-numeric eid, which the catch below only
                    // logs; "12" opens the page, while "0" or a missing eid shows the
                    // no-such-expert toast.
                    if (model.getEid() != null && Integer.parseInt(model.getEid()) > 0) {
                        final Intent intent = new Intent(ExpertListActivity.this, ExpertsActivity.class);
                        intent.putExtra("expertId", model.getEid());
                        startActivity(intent);
                    } else {
                        ToastUtils.toast(ExpertListActivity.this, "无此专家");
                    }

                } catch (final Exception e) {
                    // The body goes into the log tag and the exception message into the log text.
                    Log.d("json: " + body + ",", e.getMessage());
                }
            } else {
                ToastUtils.toast(ExpertListActivity.this, R.string.network_problem);
            }
            // Reached after every branch except the blank-body return above.
            ExpertListActivity.super.stopProgress();
        }
    };


    /**
     * 解析json
     */
    private void parseJson(final String Json, final int connectionType) {
        // Blank input is ignored without touching the views.
        if (StringUtils.isBlank(Json)) {
            return;
        }
        // Only the list response, code 0, is parsed here; other codes fall through unchanged.
        if (connectionType == 0) {
            try {
                // The body is read once as BaseModel for its success flag, then again as a raw
                // object to reach the "data" array.
                final BaseModel baseModel = JSON.parseObject(Json, BaseModel.class);
                if (baseModel.isSuccess()) {
                    final com.alibaba.fastjson.JSONObject object = JSON.parseObject(Json);
                    final JSONArray jsonArray = object.getJSONArray("data");

                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Each element is re-serialized and mapped onto CQSSCExpert so its fields
                        // can be copied into an index entry.
                        final String item = jsonArray.getString(i);

                        final com.alibaba.fastjson.JSONObject object1 = JSON.parseObject(item);
                        final CQSSCExpert expert = JSON.parseObject(object1.toJSONString(), CQSSCExpert.class);
                        final ExpertIndexEntity expertIndexEntity = new ExpertIndexEntity();
                        expertIndexEntity.setUsername(expert.getEname());
                        expertIndexEntity.setUid(expert.getEid());
                        // The subtitle is the introduction when present, otherwise the kpiname.
                        expertIndexEntity.setOther(StringUtils.isEmpty(expert.getIntroduce()) ? expert.getKpiname() : expert.getIntroduce());
                        expertIndexEntity.setAvatar(expert.getPicurl());
                        // Entries are appended to the same list the list view binds.
                        this.expertList.add(expertIndexEntity);
                    }

                    // Shows the list and binds a fresh adapter with every collected entry; the
                    // size check below swaps back to the no-data text when nothing was parsed.
                    if (this.expertList != null) {
                        this.tv_nodata.setVisibility(View.GONE);
                        this.indexListView.setVisibility(View.VISIBLE);
                        final ExpertListAdapter adapter = new ExpertListAdapter(this);
                        this.indexListView.setAdapter(adapter);
                        this.indexListView.bindDatas(this.expertList);
                    }
                    // An empty "data" array leaves the list hidden and the no-data text visible.
                    if (this.expertList.size() == 0) {
                        this.tv_nodata.setVisibility(View.VISIBLE);
                        this.indexListView.setVisibility(View.GONE);
                    }
                } else {
                    // A failed response without a message shows nothing.
                    if (baseModel.getMessage() != null) {
                        ToastUtils.toast(this, baseModel.getMessage(), Toast.LENGTH_SHORT, 2);
                    }
                }
            } catch (final Exception e) {
                // Any parse or field error is logged and reported to the user as a network
                // problem.
                Log.d("json: " + Json + ",", e.getMessage());
                ToastUtils.toast(this, R.string.network_problem);
            }
        }
    }


}
