/*
 * Lets the user pick analysts to add to an AnalyseFilter and hands the edited filter back to the
 * caller. The filter comes from the "Filter" extra or is built with defaults, and the expert ids
 * it holds at that moment are kept in origEids. initView wires the search box and indexable list,
 * then loaddata posts a request whose reply requestReceiver passes to parseJson, which fills
 * expertList and rebinds the list. checkChanged rewrites the filter's eids from the checked
 * entries, and confirm returns the filter with RESULT_OK.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.lebi.AnalyseExpertListAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.indexablelistview.IndexEntity;
import net.taltaria.lottery.widget.indexablelistview.IndexableStickyListView;
import net.taltaria.model.AnalyseFilter;
import net.taltaria.model.Expert;
import net.taltaria.model.ExpertIndexEntity;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AnalyseExpertListActivity extends LCBaseActivity {
	
	private SearchView mSearchView;
	private IndexableStickyListView indexListView;
	/**
	 * Rows shown in the list. parseJson replaces it with a new list on each reply, and
	 * checkChanged reads the check flags from it.
	 */
	private List<ExpertIndexEntity> expertList = new ArrayList<ExpertIndexEntity>();

	private final int page = 1;
	private AnalyseFilter analyseFilter;
	/**
	 * Expert ids the filter held on entry. checkChanged always builds the new eids on this base,
	 * so unchecking a row removes only ids added on this screen.
	 */
	private String origEids;
	
	private TextView tv_nodata;
	
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lebi_analyse_expert_list);
        
        if (getIntent().getExtras() != null)
			analyseFilter = (AnalyseFilter) getIntent().getExtras().get("Filter");
		if (analyseFilter == null) {
			analyseFilter = new AnalyseFilter();
			analyseFilter.init(null, this);
		}
		origEids = analyseFilter.getEids();
		
		findViewById(R.id.bt_cancel).setOnClickListener(this);
		findViewById(R.id.bt_confirm).setOnClickListener(this);
        
        initView();
    } 
    
    private void initView() {
    	tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    	mSearchView = (SearchView) findViewById(R.id.searchview);
        mSearchView.setIconifiedByDefault(false);
        // The platform SearchView keeps its text field under the framework id search_src_text, so
        // looking that id up by name reaches the EditText whose hint is set.
        int id = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        EditText textView = (EditText) mSearchView.findViewById(id);
        textView.setHint("查询");
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        	
			@Override
			public boolean onQueryTextSubmit(String s) {
				return true;
			}
			@Override
			public boolean onQueryTextChange(String s) {
				indexListView.searchTextChange(s);
				return true;
			}
		});
        
        indexListView = (IndexableStickyListView) findViewById(R.id.indexListView);
        indexListView.getListView().setDivider(getResources().getDrawable(R.color.light_grey_line));
        final AnalyseExpertListAdapter adapter = new AnalyseExpertListAdapter(this);
        indexListView.setAdapter(adapter);
        // expertList is still empty on first creation, so rows normally reach the list only
        // through parseJson.
        if (expertList.size() > 0)
        	indexListView.bindDatas(expertList);
        
        indexListView.setOnItemContentClickListener(new IndexableStickyListView.OnItemContentClickListener() {
			@Override
			public void onItemClick(View v, IndexEntity indexEntity) {
				Intent intent = new Intent(AnalyseExpertListActivity.this, ExpertActivity.class);
				// parseJson stores the expert's eid as the row's uid, which ExpertActivity
				// receives as "eid".
				intent.putExtra("eid", ((ExpertIndexEntity)indexEntity).getUid());
				startActivity(intent);
			}
		});
        
		loaddata(1);
    }
    
    /**
     * Rebuilds the filter's eids after one row's check state changes: the row is written back at
     * its own index, then every checked uid is joined with commas and appended to origEids.
     * Example: origEids "3" with rows 7 and 9 checked gives "3,7,9", an empty origEids gives
     * "7,9", and with nothing checked the eids fall back to "3".
     */
    public void checkChanged(ExpertIndexEntity curExpert) {
    	int index = expertList.indexOf(curExpert);
    	expertList.set(index, curExpert);
    	StringBuffer str = new StringBuffer();
    	for (int i=0;i<expertList.size();i++) {
    		ExpertIndexEntity expert = expertList.get(i);
    		if (expert.isCheck()) {
    			if (str.length()>0)
    				str.append(",");
    			str.append(expert.getUid());
    		}
    	}
    	if (str.length()>0) {
    		analyseFilter.setEids(origEids + (origEids.length()>0 ? "," : "") + str.toString());
    	} else {
    		analyseFilter.setEids(origEids);
    	}
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // requestCode 0 is the list request sent by loaddata and requestCode 1 carries a
            // single expert record. Status 10200 with a non-empty body counts as success; anything
            // else shows the network-problem toast.
            if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else if (requestCode == 1 && status == 10200 && body != null && body.length() > 0) {
            	if (StringUtils.isBlank(body)) {
            		return;
            	}
                try {
                	Expert expert = JSON.parseObject(body, Expert.class);
                    // Only a numeric eid above zero opens the expert page; a non-numeric eid
                    // throws inside the try and is only logged.
                    if(expert.getEid() != null && (Integer.parseInt(expert.getEid())) > 0) {						
                    	Intent intent = new Intent(AnalyseExpertListActivity.this, ExpertActivity.class);
    					intent.putExtra("eid", expert.getEid());
    					intent.putExtra("lotid", analyseFilter.getLotid());
    					startActivity(intent);
					} else {
			    		ToastUtils.toast(AnalyseExpertListActivity.this, "无此彩研师");
					}
                } catch (Exception e) {
                    Log.d("MoreActivity,failed when parse json: " + body + ",", e.getMessage());
                }
            } else {
                ToastUtils.toast(AnalyseExpertListActivity.this, R.string.network_problem);
            }
            // Runs after every branch except the early return for a blank body, closing the
            // progress indicator started in loaddata.
            AnalyseExpertListActivity.super.stopProgress();
        }
    };

    /**
     * Common parameters plus the filter's lotid, converted by changeAsLebiLotid, are serialized
     * and encoded with Authcode into one "code" field, the only posted parameter.
     */
    private void loaddata(int page) {
    	super.startProgress(AnalyseExpertListActivity.this);
        ConnectionHelper ch = ConnectionHelper.obtainInstance();
        List<NameValuePair> parametersBasic = CommonUtil.getCommonParameters(this);
        parametersBasic.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(analyseFilter.getLotid())));

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parametersBasic), "LEBI_URLCODE_API")));
        
    	String lebi_Base_Url = ConstantsURL.getLebi_Base_Url(AnalyseExpertListActivity.this);
    	
        String url = lebi_Base_Url + "/Analysis/addanalysis";
        // arctype "dans" switches the endpoint to /Analysis/addanalysisds; the reply arrives with
        // requestCode 0.
        if (analyseFilter.getArctype().equals("dans"))
        	url += "ds";
        ch.httpPost(url, 0, parameters, requestReceiver, userAgent);
    }

    /**
     * Turns the JSON array reply into rows (name, eid as uid, clls as other text, head picture as
     * avatar), binds them through a fresh adapter, and swaps the list for the no-data text when
     * the array is empty. Only source 0 is handled; an error while parsing the array or any
     * element is logged before the views are touched.
     */
    private void parseJson(String jsonData, int source) {
        if (StringUtils.isBlank(jsonData)) {
            return;
        }
        try {
        	if (source == 0) {
        		JSONArray jsonArray = JSONArray.parseArray(jsonData);
        		expertList = new ArrayList<ExpertIndexEntity>(); 
	            for(int i=0; i<jsonArray.size(); i++) {
	            	Expert expert = JSON.parseObject(jsonArray.getString(i), Expert.class);
	            	ExpertIndexEntity expertIndexEntity = new ExpertIndexEntity();
	            	expertIndexEntity.setUsername(expert.getEname());
	            	expertIndexEntity.setUid(expert.getEid());
	            	expertIndexEntity.setOther(expert.getClls());
	            	expertIndexEntity.setAvatar(expert.getHeadpicurl());
	                expertList.add(expertIndexEntity);
	        	}
	            if (expertList != null) {
	    			tv_nodata.setVisibility(View.GONE);
	    			indexListView.setVisibility(View.VISIBLE);
	                AnalyseExpertListAdapter mAdapter = new AnalyseExpertListAdapter(this);
	                indexListView.setAdapter(mAdapter);
	                indexListView.bindDatas(expertList);
	            }
	            if(expertList.size() == 0)
	            {
	            	tv_nodata.setVisibility(View.VISIBLE);
	    			indexListView.setVisibility(View.GONE);			
	            }
			}
        } catch (Exception e) {
            Log.d("parse json: " + jsonData + ",", e.getMessage());
        }
    }
        
    @Override
	public void onClick(View v) {
		super.onClick(v);
		// Cancel finishes without calling setResult, so the caller receives RESULT_CANCELED and no
		// filter.
		if (v.getId() == R.id.bt_cancel) {
			finish();
		} else if (v.getId() == R.id.bt_confirm) {
			Intent intent = new Intent();
			intent.putExtra("Filter", analyseFilter);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	public AnalyseFilter getAnalyseFilter() {
		return analyseFilter;
	}
	
}
