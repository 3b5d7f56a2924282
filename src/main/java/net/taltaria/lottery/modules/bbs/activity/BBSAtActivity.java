/*
 * Lets the user pick someone to @ from the list of users they follow, shown in an indexed list.
 * getList posts one page request, and the receiver turns each returned User into a
 * BBSUserIndexEntity appended to userList. It asks for the next page while pages come back full.
 * showList binds everything once the chain ends, whether after a short page, a network failure or
 * a parse failure. Tapping an entry returns it to the caller as the "indexUser" extra with
 * RESULT_OK.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.BBSAtFollowAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSUserIndexEntity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.indexablelistview.IndexEntity;
import net.taltaria.lottery.widget.indexablelistview.IndexableStickyListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 发帖时选择要@的人：我关注的用户，按名字索引；选中的用户以 "indexUser" 返回
 */
public class BBSAtActivity extends LCBaseActivity {
	private IndexableStickyListView indexListView;
	private TextView tv_nodata;
	/**
	 * Last requested page, kept so the receiver can ask for page + 1.
	 */
	private int page = 1;
	/**
	 * Grows across all pages and is bound only once, by showList.
	 */
	private final List<BBSUserIndexEntity> userList = new ArrayList<BBSUserIndexEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_at);
		super.setBackButton(this);
		((TextView) findViewById(R.id.tv_title)).setText("选择要@的人");
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		indexListView = (IndexableStickyListView) findViewById(R.id.indexListView);
		indexListView.setAdapter(new BBSAtFollowAdapter(this));
		indexListView.setOnItemContentClickListener(new IndexableStickyListView.OnItemContentClickListener() {
			@Override
			public void onItemClick(View view, IndexEntity indexEntity) {
				Intent intent = new Intent();
				intent.putExtra("indexUser", (BBSUserIndexEntity) indexEntity);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		super.startProgress(this);
		getList(1);
	}

	private void getList(int page) {
		this.page = page;
		List<NameValuePair> common = CommonUtil.getCommonParametersWithUser(this);
		// The page number is added before encoding, so it travels inside the "code" value rather
		// than as a separate form field.
		common.add(new BasicNameValuePair("page", page + ""));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(common), ConstantsURL.BBS_KEY)));
		String url = ConstantsURL.getAPI_Base_Url(this) + ConstantsURL.BBS_USER_LISTFOLLOWER_URL;
		// currentUser comes from the base activity; when it is null the request goes out with no
		// uid in the URL.
		if (currentUser != null) {
			url += "uid=" + currentUser.getUid();
		}
		ConnectionHelper.obtainInstance().httpPost(url, 0, params, requestReceiver, APPSUtil.getUserAgent(this));
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// On failure, whatever earlier pages gathered is still shown, so an error on a later
			// page keeps the users already loaded.
			if (status != 10200 || body == null || body.length() == 0) {
				ToastUtils.toast(BBSAtActivity.this, R.string.network_problem);
				showList();
				return;
			}
			int count = 0;
			try {
				JSONArray jsonArray = JSON.parseArray(body);
				count = jsonArray.size();
				for (int i = 0; i < count; i++) {
					User user = JSON.parseObject(jsonArray.getString(i), User.class);
					BBSUserIndexEntity entity = new BBSUserIndexEntity();
					entity.setUid(user.getUid());
					entity.setUsername(user.getUsername());
					// The username fills both the username and the name of the entity.
					entity.setName(user.getUsername());
					entity.setAvatar(user.getAvatar());
					userList.add(entity);
				}
			} catch (Exception e) {
				// Entities added before the failing row stay in userList and are shown.
				Log.d("parse json: " + body + ",", "" + e.getMessage());
				ToastUtils.toast(BBSAtActivity.this, R.string.network_problem);
				showList();
				return;
			}
			// 一页满了再取下一页，取完后一起显示
			if (count == ConstantsURL.BBS_PAGE_NUMBER) {
				// For example, if BBS_PAGE_NUMBER is 20, a page of 20 users triggers page + 1 and
				// a page of 7 ends the chain. An exactly full last page costs one more request,
				// which then comes back short.
				getList(page + 1);
			} else {
				showList();
			}
		}
	};

	private void showList() {
		// The progress started in onCreate is stopped only here, once for the whole chain.
		BBSAtActivity.super.stopProgress();
		if (userList.size() == 0) {
			tv_nodata.setVisibility(View.VISIBLE);
			indexListView.setVisibility(View.GONE);
		} else {
			tv_nodata.setVisibility(View.GONE);
			indexListView.setVisibility(View.VISIBLE);
			indexListView.bindDatas(userList);
		}
	}
}
