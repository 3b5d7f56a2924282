/*
 * Shows one of three paged lists for the signed-in user, chosen by the position argument: 0, 1 or
 * 2 picks both the visible title bar and the endpoint (collist, rechargelog or consumelog).
 * Pull-down resets to page 1 and pull-up asks for the next page through getList, which posts an
 * encoded request. The shared requestReceiver routes each reply by request code, sending list
 * replies to parseJson, which fills collectionList and the adapter. Rows of the adapter can call
 * uncollectExpert, and its reply (request code 11) removes the stored row from collectionList.
 * page, hasMore and deletedCollectionPosition are shared between the listeners and the receiver,
 * so a reply is read against whatever page value holds when it arrives.
 */
package net.taltaria.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.LCApplication;
import net.taltaria.adapter.UserCenterListAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.BaseModel;
import net.taltaria.model.UserCenter;
import net.taltaria.model.UserCenterItem;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UserCenterFragment extends LCBaseFragment {
	
	private static final String ARG_POSITION = "position";

	/**
	 * Also sent as the request code of list requests, which is how replies for 0, 1 and 2 are told
	 * apart from the delete reply 11.
	 */
	private int position;

	private LinearLayout ll_title1,ll_title2,ll_title3;
	private TextView tv_nodata;
	private PullToRefreshListView refreshListView;
	private UserCenterListAdapter userCenterListAdapter;
	
	/**
	 * onResume shows a cached entry instead of fetching again; the stored value is collectionList
	 * itself, so later clears and appends show through the cached entry.
	 */
	private final Map<Integer, List<UserCenterItem>> loadedMap = new HashMap<Integer, List<UserCenterItem>>();
	private final List<UserCenterItem> collectionList = new ArrayList<UserCenterItem>();
	
	/**
	 * Incremented on pull-up and rolled back by one when a list reply fails; parseJson clears the
	 * rows when it is 1.
	 */
	private int page = 1;
	/** Whether the last page received was full, so another page may follow. */
	private boolean hasMore = true;
	/**
	 * Adapter row index waiting for the coldel reply; -1 when no delete is pending.
	 */
	private int deletedCollectionPosition = -1;

	/**
	 * Falls back to the application context while detached, so URL and user-agent lookups still
	 * get a Context.
	 */
	@Override
	public Context getContext() {
		if (mActivity == null) {
			return LCApplication.getApplication();
		}
		return mActivity;
	}

	/**
	 * Puts position into the arguments that onCreate reads back.
	 */
	public static UserCenterFragment newInstance(int position) {
		UserCenterFragment fragment = new UserCenterFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_POSITION, position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Requires creation through newInstance; without arguments getArguments() returns null.
		position = args.getInt(ARG_POSITION);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_usercenter_list, container,
				false);
		
		ll_title1=(LinearLayout) view.findViewById(R.id.ll_title1);
		ll_title2=(LinearLayout) view.findViewById(R.id.ll_title2);
		ll_title3=(LinearLayout) view.findViewById(R.id.ll_title3);
		// Exactly one title row is shown; a position outside 0 to 2 leaves the layout's own
		// visibility.
		if (position == 0) {
			ll_title1.setVisibility(View.VISIBLE);
			ll_title2.setVisibility(View.GONE);
			ll_title3.setVisibility(View.GONE);
		} else if (position == 1) {
			ll_title1.setVisibility(View.GONE);
			ll_title2.setVisibility(View.VISIBLE);
			ll_title3.setVisibility(View.GONE);
		} else if (position == 2) {
			ll_title1.setVisibility(View.GONE);
			ll_title2.setVisibility(View.GONE);
			ll_title3.setVisibility(View.VISIBLE);
		}
		tv_nodata=(TextView) view.findViewById(R.id.tv_nodata);
		refreshListView=(PullToRefreshListView) view.findViewById(R.id.listView_usercenterlist);
		// The adapter receives this fragment so its rows can call uncollectExpert.
		userCenterListAdapter=new UserCenterListAdapter(mActivity,position,UserCenterFragment.this);
		refreshListView.setAdapter(userCenterListAdapter);
		// BOTH allows pull-down and pull-up; parseJson may later narrow it to PULL_FROM_START.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Rows are cleared before refetching, and resetting the mode to BOTH restores
				// pull-up if a short first page had disabled it.
				collectionList.clear();
				userCenterListAdapter.setData(collectionList, true);
				page = 1;
				refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				getList(page);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// With no rows yet, a pull-up behaves as a first load of page 1.
				if(collectionList != null && collectionList.size() != 0) {
					// A short last page means everything is loaded. The refresh is
					// then ended 200 ms later from a posted runnable rather than inside this
					// callback.
					if(!hasMore) {
						Toast.makeText(mActivity, "数据已经全部加载", Toast.LENGTH_SHORT).show();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								refreshListView.onRefreshComplete();
							}
						}, 200);
					} else {
						// After two full pages of 20 rows, page becomes 3 and that page is
						// requested.
						page ++;
						getList(page);
					} 
				} else {
					page = 1;
					getList(page);
				}
			}
		});
		
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		// A position already loaded is shown without a request; otherwise the spinner starts only
		// while isVisible is set.
		if (loadedMap.containsKey(position)) {
			userCenterListAdapter.setData(loadedMap.get(position), true);
		} else {
			if(isVisible) {
				super.startProgress(this, view);
			}
			getList(1);
		}
	}
	/**
	 * Without a user, shows the sign-in prompt, hides the list and returns without a request.
	 * Otherwise the page number joins the common user parameters, and the whole set is encoded by
	 * Authcode into a single code field.
	 */
	private void getList(int page) {
		if(LoginRegisterUtils.getUser(mActivity) == null) {
			tv_nodata.setVisibility(View.VISIBLE);
			tv_nodata.setText("登录后查看");
			refreshListView.setVisibility(View.GONE);
			stopProgress();
			return;
		} else {
			tv_nodata.setText("没有数据");
			tv_nodata.setVisibility(View.GONE);
			refreshListView.setVisibility(View.VISIBLE);
		}
		
		ConnectionHelper instance = ConnectionHelper.obtainInstance();
		List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(mActivity);
		nameValuePairs.add(new BasicNameValuePair("page", page+""));
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs), "LEBI_URLCODE_API")));
		// Only positions 0, 1 and 2 send a request.
		if (position ==0) {
			//关注
			instance.httpPost(ConstantsURL.getLebi_Base_Url(getContext())+"/Experts/collist", position, param, requestReceiver, APPSUtil.getUserAgent(getContext()));
		}else if (position==2) {
			//消费记录
			instance.httpPost(ConstantsURL.getLebi_Base_Url(getContext())+"/Experts/consumelog", position, param, requestReceiver, APPSUtil.getUserAgent(getContext()));
		}else if(position==1){
			//充值记录
			instance.httpPost(ConstantsURL.getLebi_Base_Url(getContext())+"/Experts/rechargelog", position, param, requestReceiver, APPSUtil.getUserAgent(getContext()));
		}
	}
	/**
	 * 取消专家收藏
	 * @param position
	 * @param item
	 */

	public void uncollectExpert(final int position, UserCenterItem item) {
		// Only the index is recorded here; the row is removed in the receiver once the server
		// reports success.
		deletedCollectionPosition = position;
		super.startProgress(this, view);
		ConnectionHelper instance = ConnectionHelper.obtainInstance();
		List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(mActivity);
		nameValuePairs.add(new BasicNameValuePair("eid", item.getEid()));
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs), "LEBI_URLCODE_API")));
		// Request code 11 keeps this reply apart from the list replies.
		instance.httpPost(ConstantsURL.getLebi_Base_Url(getContext())+"/Experts/coldel", 11, param, requestReceiver, APPSUtil.getUserAgent(getContext()));
	}
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// List replies for codes 0, 1 and 2 are parsed only with status 10200 and a non-empty
			// body.
			if(requestCode == 1 && status == 10200 && body != null && body.length() > 0) {
				parseJson(body);
			}else if(requestCode == 2 && status == 10200 && body != null && body.length() > 0) {
				parseJson(body);
			}else if (requestCode==0&& status == 10200 && body != null && body.length() > 0) {
				parseJson(body);
			}else if (requestCode==11&& status == 10200 && body != null && body.length() > 0) {
				 if (StringUtils.isBlank(body)) {
					 if (isGetActivity()) {
		           ToastUtils.toast(mActivity,"取消关注失败 ",2, 2);
					 }
		        } else {
		                try {
		                    BaseModel baseEntity = JSON.parseObject(body, BaseModel.class);
		                    if (baseEntity != null && baseEntity.getStatus() != null) {
		                        // Status "1" removes the recorded row and redraws; any other
		                        // status shows the server message after the failure text.
		                        if (baseEntity.getStatus().equals("1")) {
		                        	if (isGetActivity()) {
		                        		collectionList.remove(deletedCollectionPosition);
		                        		deletedCollectionPosition = -1;
		                        		userCenterListAdapter.setData(collectionList, true);
		                        	}
									} else {
										if (isGetActivity()) {
											ToastUtils.toast(mActivity,"取消关注失败 "+(baseEntity.getMessage() != null ? baseEntity.getMessage() : ""),2, 2);
										}
									}
		                    }
		                } catch (Exception e) {
		                	Log.d("parse json: " + body + ",", e.getMessage());
		                }
		            }
					
				}else {
					// Any other reply undoes the pull-up increment, so a failed page 3 sets page
					// back to 2 and the next pull-up asks for page 3 again.
					if (requestCode != 11 && page > 1) {
						page--;
					}
					if (isGetActivity()) {
						 ToastUtils.toast(mActivity,"网络出现问题，请检查您的网络",0, 2);
					}

				}
				// Runs for every reply, ending the pull animation and the spinner.
				refreshListView.onRefreshComplete();
				stopProgress();
			}
		};
		
		/**
		 * Page size is taken as 20: a reply with 20 rows sets hasMore true, one with 7 sets it
		 * false, and parse errors are only logged.
		 */
		private void parseJson(String Json) {
			if (StringUtils.isBlank(Json)) {
				return;
			} else {
				try {
					UserCenter mUserCenter = JSON.parseObject(Json, UserCenter.class);
					hasMore = mUserCenter.getList() != null && mUserCenter.getList().size() >= 20;
					if (page == 1) {
						collectionList.clear();
					}
					if(mUserCenter.getList() != null && mUserCenter.getList().size() > 0) {
						collectionList.addAll(mUserCenter.getList());
						userCenterListAdapter.setData(collectionList, true);
						// Stores the shared list for onResume.
						loadedMap.put(position, collectionList);
					} else {
						// An empty first page shows the no-data text; an empty later page keeps
						// the rows already shown.
						if(page == 1) {
							tv_nodata.setVisibility(View.VISIBLE);
							refreshListView.setVisibility(View.GONE);
						}
					}
					// A first page of 1 to 19 rows disables pull-up; for example 13 rows gives 13
					// % 20 = 13, so the mode becomes PULL_FROM_START, while 20 rows keep BOTH.
					if(page == 1 && collectionList.size() > 0 && collectionList.size() % 20 != 0) {
						refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}
					
				} catch (Exception e) {
					Log.d("parse json: " + Json + ",", e.getMessage());
				}
			}
		}
		
		/**
		 * Guards toasts and list updates once the fragment has lost its activity.
		 */
		private boolean isGetActivity() {
			return mActivity != null ;
		}
		
}
