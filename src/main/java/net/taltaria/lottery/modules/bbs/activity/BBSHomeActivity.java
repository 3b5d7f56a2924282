package net.taltaria.lottery.modules.bbs.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.adapter.BoardListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSMessage;
import net.taltaria.lottery.modules.bbs.model.BoardCache;
import net.taltaria.lottery.modules.bbs.model.BoardGroup;
import net.taltaria.lottery.modules.bbs.model.BoardItem;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.BindPhoneActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.BadgeView;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.lottery.widget.sweetalert.SweetAlertDialog;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 论坛首页
 */
public class BBSHomeActivity extends LCBaseActivity implements LoginListener{

	private LinearLayout ll_container;
	private BadgeView bd_message_count;
	private FrameLayout fl_announcement;
	private WebView wv_announcement;
	private Button bt_announcement;
	private BoardCache boardCache;
	private String from;
	
	private List<BoardGroup> boardGroupList = new ArrayList<BoardGroup>();
	/**
	 * Both maps are keyed by fid and rebuilt from the saved cache on every initGridView. They
	 * carry expand and collect state onto a newly fetched list.
	 */
	private final Map<String, BoardGroup> boardGroupMap = new HashMap<String, BoardGroup>();
	private final Map<String, BoardItem> boardItemMap = new HashMap<String, BoardItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_home);

		MobclickAgent.onEvent(this, "bbs");
		if(getIntent().getStringExtra("from") != null){
			from = getIntent().getStringExtra("from");
		}
		super.setBackButton(this);
		ucenter();
		findViewById(R.id.ib_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BBSHomeActivity.this, BBSLesouActivity.class);
				BBSHomeActivity.this.startActivity(intent);
			}
		});
		findViewById(R.id.ib_prize).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(ConstantsURL.getHome_Base_Url(BBSHomeActivity.this)+ "raffle/index.html");
				Intent it    = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(it);
			}
		});

		getData();

		User user = LoginRegisterUtils.getUser(this);
		boolean dontHintBindphoneAgain = PreferencesUtils.getBoolean(this, "dontHintBindphoneAgain");
		List<String> list = BBSUtil.getAllWhiteList(this);
		// Prompts only a logged-in user with no phone whose uid is not whitelisted and who has not
		// already chosen to bind or skip.
		if (user != null && StringUtils.isEmpty(user.getPhone()) && !list.contains(user.getUid()) && !dontHintBindphoneAgain) {
			new SweetAlertDialog(this, 3)
					.setTitleText("您的账户还没有绑定手机，请尽快绑定手机")
					.setConfirmText("去绑定")
					.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sDialog) {
							sDialog.dismiss();
							Intent iphone = new Intent(BBSHomeActivity.this, BindPhoneActivity.class);
							BBSHomeActivity.this.startActivity(iphone);
							PreferencesUtils.putBoolean(BBSHomeActivity.this, "dontHintBindphoneAgain", true);
						}
					})
					.setNeutralText("跳过").setNeutralClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sDialog) {
							sDialog.dismiss();
							PreferencesUtils.putBoolean(BBSHomeActivity.this, "dontHintBindphoneAgain", true);
						}
					})
					.setCancelText("取消").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
				@Override
				public void onClick(SweetAlertDialog sDialog) {
					sDialog.cancel();
				}
			})
					.show();
		}

		fl_announcement = (FrameLayout)findViewById(R.id.fl_announcement);
		wv_announcement = (WebView) findViewById(R.id.wv_announcement);
		bt_announcement = (Button) findViewById(R.id.bt_announcement);
		getAnnouncement();

		bd_message_count = (BadgeView)findViewById(R.id.bd_message_count);
		// Opened with from "K3ZS_AND", the ad block is hidden, and initGridView also adds board
		// "119" to the favorites group.
		if (from != null && from.equals("K3ZS_AND")) {
			findViewById(R.id.fl_ad).setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume(){
		super.onResume();

		User user = LoginRegisterUtils.getUser(this);
		if(user != null){
			// The unread count comes back through requestReceiver with request code 103. A
			// logged-out user never gets a badge.
			BBSUtil.checkUnreadMessage(this, user.getUid(), requestReceiver);
		}else{
			bd_message_count.setVisibility(View.GONE);
		}

		// Skipped when the activity is already closing, so no background login or host check
		// starts for a screen that is going away.
		if (!isFinishing()) {
			LoginRegisterUtils loginRegisterUtils = new LoginRegisterUtils(this);
			loginRegisterUtils.backgroundLogin();
			CommonUtil.checkHost(this);
		}
	}

	/**
	 * 用户中心
	 */
	private void ucenter(){
		ImageButton ib_profile = (ImageButton) this.findViewById(R.id.ib_profile);
		ib_profile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				User user = LoginRegisterUtils.getUser(BBSHomeActivity.this);
				if(user == null){
					gotoLogin(BBSHomeActivity.this);
				}else{
					Intent intent = new Intent(BBSHomeActivity.this, BBSUcenterActivity.class);
					intent.putExtra("uid", user.getUid());
					BBSHomeActivity.this.startActivity(intent);
				}
			}
		});
	}

	/**
	 * 获取接口数据
	 */
	private void getData(){
		String PREFERENCE_BBS_BOARD_JSON = PreferencesUtils.getString(this, "PreferenceBBSBoard");
		// With cached board JSON the grid is drawn at once and refreshed silently when the
		// response arrives. Without it a spinner covers the wait.
		if(PREFERENCE_BBS_BOARD_JSON == null || PREFERENCE_BBS_BOARD_JSON.length() == 0){
			super.startProgress(this);
		}else{
			initGridView();
		}
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> commonParameters = CommonUtil.getCommonParametersWithUser(this);//公共参数

		List<NameValuePair> charParams = new ArrayList<NameValuePair>();
		// The common parameters travel as one encoded "code" field rather than as separate form
		// fields.
		charParams.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(commonParameters), "LEBI_URLCODE_API")));
		connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this)+ "bbs/home", 0, charParams, requestReceiver, APPSUtil.getUserAgent(this));
	}

	/**
	 * Sends the same board request as getData through AsyncHttpClient, with up to 3 retries and a
	 * 10 second timeout, then shows the raw status, body or error in a dialog whose text can be
	 * copied.
	 */
	public void test(){
		try{
			super.startProgress(this);

			final String url = ConstantsURL.getAPI_Base_Url(this)+ "bbs/home";
			RequestParams charParams = new RequestParams();

			RequestParams commonParameters = new RequestParams();
			CommonUtil.setCommonParametersWithUser(this, commonParameters);

			charParams.add("code", Authcode.Encode(commonParameters.toString(), "LEBI_URLCODE_API"));
			String userAgent = APPSUtil.getUserAgent(this);
			AsyncHttpClient client = new AsyncHttpClient();
			client.setMaxRetriesAndTimeout(3, 10 * 1000);
			client.setUserAgent(userAgent);
			client.post(this, url, charParams, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
					BBSHomeActivity.super.stopProgress();
					StringBuffer stringBuffer = new StringBuffer();
					stringBuffer.append("成功\n\n");
					stringBuffer.append("url: "+ url + "\n\n");
					stringBuffer.append("statusCode: "+ statusCode + "\n\n");
					stringBuffer.append("headers: ");
					if (headers != null && headers.length > 0) {
						for (Header header : headers) {
							// Of all response headers only one named "getKey" is printed.
							if ("getKey".equals(header.getName())) {
								stringBuffer.append("name: " + header.getName() + "    value: " + header.getValue());
							}
						}
					}
					stringBuffer.append("\n\n");
					stringBuffer.append("json: "+ (binaryData == null ? "" : new String(binaryData)) + "\n\n");
					new android.app.AlertDialog.Builder(BBSHomeActivity.this)
							.setTitle("成功")
							.setMessage(stringBuffer.toString())
							.setNeutralButton("复制", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									ClipboardManager clipboardManager =(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
									ClipData mClipData = ClipData.newPlainText("测试结果", stringBuffer.toString());
									clipboardManager.setPrimaryClip(mClipData);
									ToastUtils.toast(BBSHomeActivity.this, "已经复制到剪贴板", 2, 2);
								}
							})
							.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							})
							.show();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
					BBSHomeActivity.super.stopProgress();
					StringBuffer stringBuffer = new StringBuffer();
					stringBuffer.append("失败\n\n");
					stringBuffer.append("url: "+ url + "\n\n");
					stringBuffer.append("statusCode: "+ statusCode + "\n\n");
					stringBuffer.append("headers: ");
					if (headers != null && headers.length > 0) {
						for (Header header : headers) {
							if ("getKey".equals(header.getName())) {
								stringBuffer.append("name: " + header.getName() + "    value: " + header.getValue());
							}
						}
					}
					stringBuffer.append("\n\n");
					stringBuffer.append("response: " + (binaryData == null ? "" : new String(binaryData))+"\n\n");
					stringBuffer.append("error: " + error.getMessage()+"\n\n");
					// This line prints the array's object reference. The readable frames are
					// appended one per line below.
					stringBuffer.append("StackTrace: " + error.getStackTrace() + "\n");
					if(error.getStackTrace() != null && error.getStackTrace().length > 0){
						for(StackTraceElement stackTraceElement:error.getStackTrace()){
							if(stackTraceElement != null){
								stringBuffer.append(stackTraceElement.toString()+"\n");
							}
						}
					}
					stringBuffer.append("\n\n");
					new android.app.AlertDialog.Builder(BBSHomeActivity.this)
							.setTitle("失败")
							.setMessage(stringBuffer.toString())
							.setNeutralButton("复制", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									ClipboardManager clipboardManager =(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
									ClipData mClipData = ClipData.newPlainText("测试结果", stringBuffer.toString());
									clipboardManager.setPrimaryClip(mClipData);
									ToastUtils.toast(BBSHomeActivity.this, "已经复制到剪贴板", 2, 2);
								}
							})
							.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							})
							.show();
			    }
		    });
		}catch (final Exception e){
			new android.app.AlertDialog.Builder(BBSHomeActivity.this)
					.setTitle("错误")
					.setMessage(e.getMessage())
					.setNeutralButton("复制", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							ClipboardManager clipboardManager =(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
							ClipData mClipData = ClipData.newPlainText("测试结果", e.getMessage());
							clipboardManager.setPrimaryClip(mClipData);
							ToastUtils.toast(BBSHomeActivity.this, "已经复制到剪贴板", 2, 2);
						}
					})
					.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
					.show();
		}
	}

	/**
	 * 获取公告
	 */
	private void getAnnouncement() {
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> commonParameters = CommonUtil.getCommonParametersWithUser(this);//公共参数

		List<NameValuePair> charParams = new ArrayList<NameValuePair>();
		charParams.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(commonParameters), "LEBI_URLCODE_API")));
		connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this)+"bbs/home/announcements", 1, charParams, requestReceiver, APPSUtil.getUserAgent(this));
	}

	private final RequestReceiver requestReceiver = new RequestReceiver(){

		@Override
		public void onResult(int status, int requestCode, String body) {
			if(status == 10200 && body != null && body.length() > 0){
				if(requestCode == 0){
					parseJson(body);
					// An empty or unparsable response leaves the board view built from the cache
					// as it was. initGridView touches views, so it is posted to the UI thread.
					if(boardGroupList != null && boardGroupList.size() > 0){
						runOnUiThread(new Runnable(){

							@Override
							public void run(){
								initGridView();
							}
						});
					}
				} else if(requestCode == 1){
					final Gson gson = new Gson();
					if (StringUtils.isBlank(body)) {
						return;
					}

					try {
						JsonParser parser = new JsonParser();
						JsonArray array = parser.parse(body).getAsJsonArray();

						// Only the first announcement in the array is shown. An empty array leaves
						// the banner hidden.
						if (array.size() > 0) {
							final BBSMessage message = gson.fromJson(array.get(0), BBSMessage.class);

							if (message != null) {
								fl_announcement.setVisibility(View.VISIBLE);
								// A blank subject shows the placeholder "公告". Otherwise the
								// subject is wrapped in a small font tag and rendered as HTML.
								wv_announcement.loadDataWithBaseURL("", (StringUtils.isEmpty(message.getSubject())?"公告":"<font size=\"2\">" + message.getSubject() + "</font>"), "text/html", "UTF-8", "");
								bt_announcement.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Type "1" means the message body is a URI opened with
										// ACTION_VIEW. Any other type, including null, shows the
										// body as text in a dialog.
										if (message.getType() != null && message.getType().equals("1")) {
											Uri uri = Uri.parse(message.getMessage());
											Intent intent = new Intent(Intent.ACTION_VIEW, uri);
											BBSHomeActivity.this.startActivity(intent);
										} else {
											new SweetAlertDialog(BBSHomeActivity.this, 0)
													.setTitleText("公告")
													.setContentText(message.getMessage()).setConfirmText("确定")
													.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
														@Override
														public void onClick(SweetAlertDialog sDialog) {
															sDialog.cancel();
														}
													})
													.show();
										}
									}
								});
							}
						}
					} catch (Exception e) {
						Log.d("parse json: " + body + "," , e.getMessage());
					}
				} else if(requestCode == 103){//用户未读消息数量
					try {
						Gson gson = new Gson();
						BaseModel model = gson.fromJson(body, BaseModel.class);
						// The raw response is stored before the count is read, so it is kept even
						// when getNum is 0.
						PreferencesUtils.putString(BBSHomeActivity.this, "PREFERENCE_BBS_UNREADMESSAGE_JSON", body);

						if(model.getNum() > 0){
							// Caps the badge text at two characters: 5 shows "5", 12 shows "9+".
							bd_message_count.setText(model.getNum() > 9 ? "9+" : "" + model.getNum());
							bd_message_count.setVisibility(View.VISIBLE);
						}else{
							bd_message_count.setVisibility(View.GONE);
						}
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						bd_message_count.setVisibility(View.GONE);
					}
				}
			}else if(requestCode == 0){
				if(!BBSHomeActivity.this.isFinishing()){
					new SweetAlertDialog(BBSHomeActivity.this, 3)
							.setTitleText("页面加载失败，错误代码:"+status+"，请检查您的网络，或者尝试切换线路")
							.setConfirmText("切换新路")
							.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
								@Override
								public void onClick(SweetAlertDialog sDialog) {
									sDialog.dismiss();
									String api_base_url = PreferencesUtils.getString(BBSHomeActivity.this, "API_BASE_URL");
									if(StringUtils.isEmpty(api_base_url)){
										api_base_url = ConstantsURL.API_BASE_URL;
									}
									// Toggles between the two API hosts. An unset preference
									// counts as API_BASE_URL, so the first switch goes to
									// API2_BASE_URL, and any stored value other than API_BASE_URL
									// switches back to API_BASE_URL.
									api_base_url = api_base_url.equals(ConstantsURL.API_BASE_URL)? ConstantsURL.API2_BASE_URL:ConstantsURL.API_BASE_URL;
									PreferencesUtils.putString(BBSHomeActivity.this, "API_BASE_URL", api_base_url);

									String preferenceBBSBoard = PreferencesUtils.getString(BBSHomeActivity.this, "PreferenceBBSBoard");
									// getData only starts the spinner when there is no cached
									// board JSON. Starting it here for the cached case means a
									// spinner shows either way while the new host is tried.
									if(!StringUtils.isEmpty(preferenceBBSBoard)){
										BBSHomeActivity.super.startProgress(BBSHomeActivity.this);
									}
									getData();
								}
							}).setCancelText("取消").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sDialog) {
							sDialog.cancel();
							// Cancelling leaves the forum home entirely rather than showing an
							// empty board list.
							BBSHomeActivity.this.finish();
						}
					})
							.show();
				}
			}
			// Runs after every callback, including announcement and unread-count results and
			// failures of any request code.
			BBSHomeActivity.super.stopProgress();
		}
	};

	/**
	 * 解析JSON
	 * @param json
	 */
	private void parseJson(String json){
		if (StringUtils.isBlank(json)) {
			return;
		}

		try {
			JsonParser parser = new JsonParser();
			JsonArray array = parser.parse(json).getAsJsonArray();
			final Gson gson = new Gson();
			// The field is replaced before parsing, so a failure part way leaves it empty or
			// partly filled rather than holding the previous list.
			boardGroupList = new ArrayList<BoardGroup>();
			for (int i = 0; i < array.size(); i++) {
				BoardGroup bean = gson.fromJson(array.get(i), BoardGroup.class);
				boardGroupList.add(bean);
			}


			for(int i = 0; i < boardGroupList.size(); i++){
				for(int j = 0; j < boardGroupList.get(i).getForum().size(); j++){
					BoardItem boardItem = boardGroupList.get(i).getForum().get(j);
					if(!StringUtils.isEmpty(boardItem.getName())){
						// Order matters: "排列三-五技巧" also contains "排列三", so the pl5 test must come
						// before the pl3 test or that board would get "pl3". Names matching none
						// of these keep the lotid the server sent.
						if (boardItem.getName().contains("福彩3D") || boardItem.getName().contains("太湖")) {
							boardItem.setLotid("3d");
						} else if (boardItem.getName().contains("排列五") || boardItem.getName().contains("排列5") || boardItem.getName().contains("排列三-五技巧")) {
							boardItem.setLotid("pl5");
						} else if (boardItem.getName().contains("排列三") || boardItem.getName().contains("排列3")) {
							boardItem.setLotid("pl3");
						} else if (boardItem.getName().contains("双色球")) {
							boardItem.setLotid("ssq");
						} else if (boardItem.getName().contains("大乐透")) {
							boardItem.setLotid("dlt");
						} else if (boardItem.getName().contains("七星彩")) {
							boardItem.setLotid("qxc");
						} else if (boardItem.getName().contains("七乐彩")) {
							boardItem.setLotid("qlc");
						} else if (boardItem.getName().contains("快乐8")) {
							boardItem.setLotid("kl8");
						}
					}
				}
			}
		} catch (Exception e) {
			Log.d("parse json: " + json + "," , e.getMessage());
		}
	}

	/**
	 * 显示列表
	 */
	private void initGridView(){
		ll_container = (LinearLayout)this.findViewById(R.id.ll_container);
		ll_container.removeAllViews();

		boardGroupMap.clear();
		boardItemMap.clear();

		String PREFERENCE_BBS_BOARD_JSON = PreferencesUtils.getString(this, "PreferenceBBSBoard");
		List<BoardGroup> boardGroupList = new ArrayList<BoardGroup>();
		if(!StringUtils.isBlank(PREFERENCE_BBS_BOARD_JSON)){
			boardCache = JSON.parseObject(PREFERENCE_BBS_BOARD_JSON, BoardCache.class);
			// A freshly parsed, non-empty server list wins over the cached list. The cache is
			// still read so its expand and collect flags can be carried over below.
			if(this.boardGroupList == null || this.boardGroupList.size() == 0){
				boardGroupList = boardCache.getBoardGroupList();
			}else{
				boardGroupList = this.boardGroupList;
			}
		}else{
			boardGroupList = this.boardGroupList;
		}

		if(boardCache != null && boardCache.getBoardGroupList() != null){
			// Starts at 1 because a saved list begins with the "我的收藏" group, which has no real
			// fid. Only real groups and their boards are indexed by fid.
			for(int i=1;i<boardCache.getBoardGroupList().size();i++){
				final BoardGroup boardGroup = boardCache.getBoardGroupList().get(i);
				boardGroupMap.put(boardGroup.getFid(), boardGroup);

				for(int j=0;j<boardGroup.getForum().size();j++){
					BoardItem boardItem = boardGroup.getForum().get(j);

					boardItemMap.put(boardItem.getFid(), boardItem);
				}
			}
		}

		BoardGroup boardGroupCache = null;
		if(boardGroupList.size() > 0){
			boardGroupCache = boardGroupList.get(0);
		}
		// Index 0 is always the synthetic "我的收藏" group. It is inserted only when the list does not
		// already start with it, so a cached list that was saved with it keeps that group and its
		// expand state.
		if(boardGroupCache == null || !boardGroupCache.getName().equals("我的收藏")){
			boardGroupCache = new BoardGroup();
			boardGroupCache.setName("我的收藏");
			boardGroupList.add(0, boardGroupCache);
		}

		List<BoardItem> forumCache = new ArrayList<BoardItem>();
		// Skips index 0, the favorites group being rebuilt. Each real group takes its expand state
		// from the cache by fid, and each board its collect flag. Collected boards, plus board
		// "119" when opened from "K3ZS_AND", become the favorites contents.
		for(int i=1;i<boardGroupList.size();i++){
			final BoardGroup boardGroup = boardGroupList.get(i);
			if(boardGroupMap.containsKey(boardGroup.getFid())){
				boardGroup.setExpand(boardGroupMap.get(boardGroup.getFid()).isExpand());//设置展开收起状态
			}

			for(int j=0;j<boardGroup.getForum().size();j++){
				BoardItem boardItem = boardGroup.getForum().get(j);
				if(boardItemMap.containsKey(boardItem.getFid())){
					boardItem.setCollect(boardItemMap.get(boardItem.getFid()).isCollect());//设置收藏状态
				}

				if(boardItem.isCollect()){
					forumCache.add(boardItem);
				} else if (from != null && from.equals("K3ZS_AND")) {
					if (boardItem.getFid().equals("119"))
						forumCache.add(boardItem);
				}
			}
		}
		boardGroupCache.setForum(forumCache);


		for(int i=0;i<boardGroupList.size();i++){
			final BoardGroup boardGroup = boardGroupList.get(i);

			LayoutInflater _LayoutInflater=LayoutInflater.from(this);
			final LinearLayout ll_row = (LinearLayout) _LayoutInflater.inflate(R.layout.view_bbs_board_gird, ll_container, false);
			LinearLayout title = (LinearLayout) _LayoutInflater.inflate(R.layout.view_bbs_board_title, ll_container, false);
			final TextView tv_title = (TextView) title.findViewById(R.id.tv_title);
			if(boardGroup.isExpand()){
				ll_row.setVisibility(View.VISIBLE);
				tv_title.setText("▽ "+boardGroup.getName()+"("+boardGroup.getForum().size()+")");
			}else{
				ll_row.setVisibility(View.GONE);
				tv_title.setText("▷ "+boardGroup.getName()+"("+boardGroup.getForum().size()+")");
			}

			TextView tv_tip = (TextView) title.findViewById(R.id.tv_tip);
			// The tip appears only on a group whose name contains "我的收藏".
			if(boardGroup.getName().indexOf("我的收藏")>-1){
				tv_tip.setVisibility(View.VISIBLE);
			}
			ll_container.addView(title);
			title.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
		    		// The views are switched to match the new state first, then the flag is
		    		// flipped and the whole list is saved, so the state survives the next visit.
		    		if(boardGroup.isExpand()){
		    			ll_row.setVisibility(View.GONE);
		    			tv_title.setText("▷ "+boardGroup.getName()+"("+boardGroup.getForum().size()+")");
		    		}else{
		    			ll_row.setVisibility(View.VISIBLE);
		    			tv_title.setText("▽ "+boardGroup.getName()+"("+boardGroup.getForum().size()+")");
		    		}
		    		boardGroup.setExpand(!boardGroup.isExpand());//展开收起切换
		    		saveToCache();
	            }
	        });

			setGridView(ll_row, boardGroup, i);

			ll_container.addView(ll_row);
		}
	}

	/**
	 * 保存列表展开收起至缓存
	 */
	private void saveToCache(){
		// Persists the entire group list with each group's expand flag and each board's collect
		// flag. initGridView reads it back on the next build.
		BoardCache cache = new BoardCache();
		cache.setBoardGroupList(boardGroupList);
		PreferencesUtils.putString(this, "PreferenceBBSBoard", GsonUtils.objectToJson(cache));
	}

	/**
	 * 版块面板
	 */
	public void setGridView(LinearLayout ll_row, final BoardGroup boardGroup, int index){
		LCGridView gridview = (LCGridView) ll_row.findViewById(R.id.gridview);
	    // A transparent selector replaces the default highlight on pressed cells.
	    gridview.setSelector(new ColorDrawable(0));//去黄色
		BoardListAdapter boardListAdapter = new BoardListAdapter(this);
		boardListAdapter.setData(boardGroup.getForum(), true);
		gridview.setAdapter(boardListAdapter);

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final BoardItem bean = boardGroup.getForum().get(position);
				if(bean != null){
					Intent intent = new Intent(BBSHomeActivity.this, BBSListActivity.class);
					intent.putExtra("BoardItem", bean);
					BBSHomeActivity.this.startActivity(intent);
				}
			}
		});

		gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				final BoardItem bean = boardGroup.getForum().get(position);
				if(!isFinishing()){
					new AlertDialog.Builder(BBSHomeActivity.this)
						.setTitle(bean.getName())
						.setPositiveButton("取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						})
						.setNeutralButton((bean.isCollect()?"移除收藏":"收藏"), new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
								// Toggles the flag on the shared BoardItem, saves it, then
								// rebuilds every group so the board moves into or out of "我的收藏" at
								// once.
								bean.setCollect(!bean.isCollect());
								saveToCache();
								initGridView();
							}
						})
						.show();
				}
				// Returning true consumes the long press, so the item click does not open the
				// board as well.
				return true;
			}
		});
	}

	@Override
	public void onLoginSuccess(User user) {

	}

	@Override
	public void onLoginFailed(String failMessage) {

	}
}
