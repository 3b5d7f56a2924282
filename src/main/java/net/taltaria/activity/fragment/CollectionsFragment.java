/*
 * Shows the signed-in user's followed experts or followed forum users in a pull-to-refresh list,
 * with a radio group that switches between the two sources and saves the choice under
 * "CollectionIndex". onCreateView builds the tabs, the footer buttons and the refresh listener.
 * setRefreshList then picks an adapter and one of three fetch methods by index. Each fetch posts
 * an Authcode-encoded parameter string with request code 0, 1 or 2 to requestReceiver, which hands
 * successful bodies to parseJson to fill expertList or userList. Codes 0 and 1 share expertList
 * and cache it in loadedMap, which onResume checks before fetching again. Item clicks open an
 * expert screen or a user profile, depending on the checked tab.
 */
package net.taltaria.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.joanzapata.iconify.widget.IconButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.LCApplication;
import net.taltaria.activity.cqssc.CQSSCFollowedListActivity;
import net.taltaria.activity.cqssc.CQSSCHistoryListActivity;
import net.taltaria.activity.cqssc.CQSSCMainActivity;
import net.taltaria.activity.cqssc.ExpertsActivity;
import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.activity.lebinew.LebiFollowedListActivity;
import net.taltaria.activity.lebinew.LebiMainActivity;
import net.taltaria.adapter.cqssc.FollowedAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.bbs.activity.BBSFollowGridActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSHomeActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSUprofileActivity;
import net.taltaria.lottery.modules.bbs.adapter.BBSFollowGridAdapter;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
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
import net.taltaria.model.UserCenter;
import net.taltaria.model.UserCenterItem;
import net.taltaria.model.cqssc.CQSSCArticle;

import org.apache.http.message.BasicNameValuePair;

public class CollectionsFragment extends LCBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Shown in place of the list when a first page comes back empty or when parsing throws.
     */
    private TextView tv_nodata;
    /**
     * Tab titles; a title's position is also its radio button ID and the value of index, and it
     * feeds the footer home button label.
     */
    private final String[] titleArray = new String[]{"乐币点播","乐彩论坛"};
    /**
     * Source keys parallel to titleArray; the checked tab's entry becomes lotid, and "lebi" routes
     * item clicks to ExpertActivity.
     */
    private final String[] lotidArray = new String[]{"lebi","bbs"};

    /**
     * Selected tab: 0 loads lebi experts, 1 loads followed forum users, and any value above 1 goes
     * to the gp concern list through getGPList.
     */
    private int index = 0;//默认选中状态为0
    /**
     * Next page to request, shared by all three fetches; reset to 1 on tab change and pull-down,
     * raised on pull-up, and lowered by requestReceiver when a later page fails.
     */
    private int page = 1;

    //存取专家列表
    private final List<CQSSCArticle> expertList = new ArrayList<CQSSCArticle>();
    //存取已关注用户列表
    private List<User> userList = new ArrayList<User>();

    /**
     * Looks up the same view as refreshListView (both use R.id.lv_results); here it is used only
     * for the logged-in visibility switch.
     */
    private PullToRefreshListView lv_results;

    /**
     * Row adapter for expertList, used when index is 0 or above 1.
     */
    private FollowedAdapter followedAdapter;
    /**
     * Row adapter for userList, used when index is 1.
     */
    private BBSFollowGridAdapter bbsFollowAdapter;

    /**
     * Sent to the gp endpoint after conversion, passed to launched activities, and stored under
     * "PREFERENCE_SSC_LOTID" before ExpertsActivity opens.
     */
    private String lotid = "lebi";//彩种id，默认是乐币点播
    private PullToRefreshListView refreshListView;
    private RadioGroup rg_type;
    /**
     * Ignores contentId and returns a fresh fragment with no arguments.
     */
    public static CollectionsFragment newInstance(int contentId) {
        return new CollectionsFragment();
    }


    /**
     * Each entry holds a reference to expertList itself, so a clear or append on expertList shows
     * through every cached entry.
     */
    private final Map<Integer, List<CQSSCArticle>> loadedMap = new HashMap<Integer, List<CQSSCArticle>>();


    private IconButton ib_home;
    private IconButton ib_more_follow;
    private IconButton ib_more_history;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private TextView tv_login;


    private boolean isPrepared ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collections, container, false);

        // Kept in the base-class field so that startProgress can later be given the root view.
        this.view = view;
        tv_login = (TextView)view.findViewById(R.id.tv_login);
        tv_nodata = (TextView)view.findViewById(R.id.tv_nodata);
        lv_results = (PullToRefreshListView) view.findViewById(R.id.lv_results);

        // A logged-out user sees the tv_login prompt instead of the list; setRefreshList also
        // returns early for them, so no request is sent.
        User user = LoginRegisterUtils.getUser(this.getContext());
        if (user !=null){
            lv_results.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
        }else {
            lv_results.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);

            tv_nodata.setVisibility(View.GONE);
        }

        rg_type = (RadioGroup) view.findViewById(R.id.rg_type);
        rg_type.removeAllViews();
        // Restores the last tab; an out-of-range value such as 5 or -1 falls back to 0, because
        // titleArray has two entries.
        int selectedIndex = PreferencesUtils.getInt(getContext(), "CollectionIndex");
        if(selectedIndex > titleArray.length -1 || selectedIndex < 0) selectedIndex = 0;
        for (int i = 0; i <titleArray.length; i++) {

            // Each button gets ID i, so checkedId in the listener and getCheckedRadioButtonId()
            // both equal the tab index.
            RadioButton rb_item = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_radio_menuitem, rg_type, false);
            rb_item.setId(i);
            rb_item.setText(titleArray[i]);
            // Checking happens before the change listener is attached, so restoring the saved tab
            // does not trigger a reload from here.
            if(i == selectedIndex){
                rb_item.setChecked(true);
                lotid = lotidArray[i];
                index = selectedIndex;
            }else{
                rb_item.setChecked(false);

            }
            rg_type.addView(rb_item);
        }

        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Saves the tab, empties both lists and pushes the empty lists to the adapters so
                // that old rows disappear before the new first page is requested.
                PreferencesUtils.putInt(getContext(), "CollectionIndex", checkedId);
                expertList.clear();
                userList.clear();

                index = checkedId;


                ib_home.setText("{fa-home} " + titleArray[index] + "首页");
                if(followedAdapter != null)
                    followedAdapter.setData(expertList, true);
                if(bbsFollowAdapter != null)
                    bbsFollowAdapter.setData(userList, true);

                lotid = lotidArray[index];
                page = 1;
                setRefreshList(index);
                // The history button is shown only for indexes above 1, the gp case.
                if(CollectionsFragment.this.index <= 1)
                {
                    ib_more_history.setVisibility(View.GONE);
                }
                else
                {
                    ib_more_history.setVisibility(View.VISIBLE);
                }
            }
        });

        expertList.clear();
        userList.clear();

        refreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_results);
        refreshListView.setOnItemClickListener(this);
        // PULL_FROM_START allows only pull-down; the mode is set again at the start of both
        // refresh callbacks and after a short first page.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        LinearLayout ll_more = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.view_ssc_moredata, null, false);
        ib_home = (IconButton)ll_more.findViewById(R.id.ib_home);
        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the home screen by tab; indexes above 1 also pass lotid to
                // CQSSCMainActivity.
                if(index == 0){
                    Intent intent =new Intent(getContext(),LebiMainActivity.class);
                    getContext().startActivity(intent);
                }else if (index ==1){

                    Intent intent = new Intent(getContext(),BBSHomeActivity.class);
                    getContext().startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(),CQSSCMainActivity.class);
                    intent.putExtra("lotid", lotid);
                    getContext().startActivity(intent);
                }


            }
        });

        ib_more_follow = (IconButton)ll_more.findViewById(R.id.ib_more_follow);
        ib_more_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full followed list for the tab; the forum screen receives type
                // "guanzhu".
                if(index == 0){

                    Intent intent = new Intent(getContext(),LebiFollowedListActivity.class);
                    getContext().startActivity(intent);
                }else if(index ==1){
                    Intent intent = new Intent(getContext(),BBSFollowGridActivity.class);
                    intent.putExtra("type", "guanzhu");
                    getContext().startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(),CQSSCFollowedListActivity.class);
                    intent.putExtra("lotid", lotid);
                    getContext().startActivity(intent);

                }


            }
        });
        ib_more_history = (IconButton)ll_more.findViewById(R.id.ib_more_history);
        ib_more_history.setVisibility(View.GONE);
        ib_more_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only indexes above 1 open the history list; tabs 0 and 1 do nothing here.
                if(index == 0 || index == 1){

                }else {
                    Intent intent = new Intent(getContext(),CQSSCHistoryListActivity.class);
                    intent.putExtra("lotid", lotid);
                    getContext().startActivity(intent);

                }


            }
        });

        // Applies the same visibility rule as the tab listener, this time to the restored index.
        if(CollectionsFragment.this.index <= 1)
        {
            ib_more_history.setVisibility(View.GONE);
        }
        else
        {
            ib_more_history.setVisibility(View.VISIBLE);
        }

        // "{fa-home} " is an Iconify icon token placed before the tab title.
        ib_home.setText("{fa-home} " + titleArray[index] + "首页");

        // Added here, before setRefreshList first gives the list an adapter.
        refreshListView.getRefreshableView().addFooterView(ll_more);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                page = 1;
                // Reloads page 1 of the checked tab; the checked ID is the tab index because of
                // the IDs set above.
                setRefreshList(rg_type.getCheckedRadioButtonId());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                //本地没有数据时，从第一页重新加载
                if((expertList.size() == 0 && (index > 1 || index == 0)) || ( userList.size() == 0 && index ==1) ) {
                    page = 1;
                    setRefreshList(rg_type.getCheckedRadioButtonId());
                }else if(page > 1 && expertList.size() > 0 && expertList.size() % 20 != 0){
                    //如果说，当前页已有数据，但不满20条，直接就不分页，就已经到底部加载完了
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshListView.onRefreshComplete();
                        }
                    }, 200);
                }else if(expertList.size() % 20 == 0){
                    page ++;
                    setRefreshList(rg_type.getCheckedRadioButtonId());
                }
            }


        });

        // Both adapters exist before the refresh below, because every fetch method calls setData
        // on its adapter for page 1.
        followedAdapter = new FollowedAdapter(getContext(), 0);

        // user is null when logged out; in that case setRefreshList never binds this adapter.
        bbsFollowAdapter = new BBSFollowGridAdapter(getContext(), user, user);

        isPrepared = true;

        // Called last, once the listeners and adapters are wired; requestReceiver ends the
        // refreshing state with onRefreshComplete.
        refreshListView.onRefreshing(true);

        return view;
    }


    /**
     * Stores the index, stops for a logged-out user, then swaps in the adapter that matches the
     * row type before fetching the current page.
     */
    private void setRefreshList(int index){
        this.index = index;
        User user = LoginRegisterUtils.getUser(this.getContext());
        if (user ==null){
            return ;
        }
        if(index > 1 || index == 0) {
            refreshListView.setAdapter(followedAdapter);
            if(index > 1) {
                getGPList(page);
            }
            else if(index == 0) {
                getLebiList(page);
            }
        }
        else if(index == 1){
            refreshListView.setAdapter(bbsFollowAdapter);
            getBBSList(page);
        }
    }

    /**
     * Falls back to the application context while mActivity is null, so callbacks that run with no
     * activity attached still get a Context.
     */
    @Override
    public Context getContext() {
        if(mActivity == null)
        {
            return LCApplication.getApplication();

        }
        return mActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
        //如果有数据缓存，就不要再调用接口了
        if(loadedMap.containsKey(index))
        {

            // A cached expert list for the tab is rebound without a network call.
            if(followedAdapter != null) {
                followedAdapter.setData(loadedMap.get(index), true);
            }
        } else {
            // With no cache, users already loaded are rebound and no request is sent. Otherwise
            // progress is shown only while the fragment is visible, and the current page is
            // fetched.
            if (userList != null && userList.size() > 0 && bbsFollowAdapter != null) {
                bbsFollowAdapter.setData(userList, true);
                return;
            }
            if (isVisible) {
                startProgress(this, view);
            }
            setRefreshList(index);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }




    /**
     * 彩票专家
     * @param page
     */
    private void getGPList(int page){
        // Page 1 clears the list and shows progress; later pages append to the rows already shown.
        if(page == 1)
        {
            expertList.clear();
            followedAdapter.setData(expertList, true);
            startProgress(this, view);
        }
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List paramsList = CommonUtil.getCommonParametersWithUser(getContext());
        // lotid is converted by changeAsLebiLotid before it is sent.
        paramsList.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));

        paramsList.add(new BasicNameValuePair("page",page + ""));
        List postList = new ArrayList();
        // The parameters are joined by getParametersString, encoded by Authcode with the given
        // key, and sent as a single "code" field; request code 0 selects the first branch of
        // parseJson.
        postList.add(new BasicNameValuePair(
                "code",
                Authcode.Encode(
                        LoginRegisterUtils.getParametersString(paramsList),
                        ConstantsURL.LECAI_CQSSC_API)));

        helper.httpPost(ConstantsURL.getAPI_Base_Url(getContext())
                + "gp/user/myconcern", 0, postList, requestReceiver);
    }

    /**
     * 乐币点播专家
     * @param page
     */
    private void getLebiList(int page){
        if(page == 1)
        {
            expertList.clear();
            followedAdapter.setData(expertList, true);
            startProgress(this, view);
        }
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List paramsList = CommonUtil.getCommonParametersWithUser(getContext());

        paramsList.add(new BasicNameValuePair("page",page + ""));
        List postList = new ArrayList();
        postList.add(new BasicNameValuePair(
                "code",
                Authcode.Encode(
                        LoginRegisterUtils.getParametersString(paramsList),
                        "LEBI_URLCODE_API")));

        // Request code 1 goes to the lebi base URL; the reply is parsed as a UserCenter object.
        helper.httpPost(ConstantsURL.getLebi_Base_Url(getContext())
                + "/Experts/collist", 1, postList, requestReceiver);
    }


    /**
     * 已关注用户
     */
    private void getBBSList(int page){
        if(page == 1)
        {
            userList.clear();
            bbsFollowAdapter.setData(userList, true);
            startProgress(this, view);
        }
        ConnectionHelper helper = ConnectionHelper.obtainInstance();

        List paramsList = CommonUtil.getCommonParametersWithUser(getContext());
        List postList = new ArrayList();

        paramsList.add(new BasicNameValuePair("page",page + ""));
        postList.add(new BasicNameValuePair(
                "code",
                Authcode.Encode(
                        LoginRegisterUtils.getParametersString(paramsList),
                        "LEBI_URLCODE_API")));

        // Request code 2; parseJson expects the body to be a top-level JSON array.
        helper.httpPost(ConstantsURL.getAPI_Base_Url(getContext())
                + "bbs/user/listFollowing?", 2, postList, requestReceiver);

    }

    /**
     * 请求服务器接口返回结果
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode,String body) {
            // Only status 10200 with a non-empty body is parsed. On anything else the page number
            // is rolled back, so a retry asks for the same page: a failed page 3 becomes 2, and
            // the next pull-up raises it back to 3. Spinner and progress are cleared in both
            // cases.
            if (status == 10200 && body != null
                    && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                if (page > 1) {
                    page--;
                }
                ToastUtils.toast(getActivity(),
                        "网络出现问题，请检查您的网络", 0, 2);
            }
            refreshListView.onRefreshComplete();
            CollectionsFragment.super.stopProgress();
        }
    };


    /**
     * 解析json数组
     * @param json
     */
    private void parseJson(String json, int type){
        // A blank body leaves the lists and views unchanged.
        if (StringUtils.isBlank(json)) return;
        try {
            // Code 0: the body is an object whose "data" array holds expert records, each turned
            // into a CQSSCArticle.
            if(0 == type) {
                tv_nodata.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);

                if (page == 1) {
                    expertList.clear();
                }
                JSONObject jsonObject = JSON.parseObject(json);
                JSONArray array = jsonObject.getJSONArray("data");
                JSONObject object = null;
                CQSSCArticle article = null;
                for (int i = 0; i < array.size(); i++) {
                    object = JSON.parseObject(array.getString(i));
                    article = JSON.parseObject(object.toJSONString(),
                            CQSSCArticle.class);
                    expertList.add(article);
                }
                // Cached under the current index, so onResume can rebind it without a request.
                loadedMap.put(index, expertList);
                followedAdapter.setData(expertList, true);

                // A non-empty first page that is not a multiple of 20, such as 7 rows, keeps the
                // list in pull-down-only mode.
                if (page == 1 && expertList.size() > 0 && expertList.size() % 20 != 0) {
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                // An empty first page swaps the list for the no-data text.
                if (page == 1 && expertList.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                }

            }else if (1 == type) {
                tv_nodata.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);

                if (page == 1) {
                    expertList.clear();
                }
                // Code 1: the body maps onto UserCenter; only ename and eid are copied into each
                // CQSSCArticle, which is what openContent sends for lebi.
                UserCenter userCenter = JSON.parseObject(json, UserCenter.class);

                List<UserCenterItem> dataList = userCenter.getList();

                for (int i = 0; i < dataList.size(); i++) {

                    UserCenterItem userCenterItem = dataList.get(i);

                    CQSSCArticle article = new CQSSCArticle();

                    article.setEname(userCenterItem.getEname());

                    article.setEid(userCenterItem.getEid());

                    expertList.add(article);
                }
                // Cached under key 0, the lebi tab.
                loadedMap.put(0, expertList);
                followedAdapter.setData(expertList, true);

                if (page == 1 && expertList.size() > 0 && expertList.size() % 20 != 0) {
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                if (page == 1 && expertList.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                }


            }else if (2 == type){
                tv_nodata.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);

                if (page == 1) {
                    userList.clear();
                }

                // Code 2: the whole body is an array of User objects.
                JSONArray array = JSON.parseArray(json);

                // On page 1, userList is replaced with a new list, and the adapter receives that
                // new instance through setData.
                if (page == 1)
                    userList = new ArrayList<User>();
                for (int i = 0; i < array.size(); i++) {
                    User user = JSON.parseObject(array.getString(i),
                            User.class);

                    userList.add(user);
                }
                bbsFollowAdapter.setData(userList, true);

                if (page == 1 && userList.size() > 0 && userList.size() % 20 != 0) {
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                if (page == 1 && userList.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {

            // Any parse failure, such as a missing "data" array, shows the no-data view; the log
            // entry carries the raw JSON and the exception message.
            tv_nodata.setVisibility(View.VISIBLE);
            refreshListView.setVisibility(View.GONE);
            Log.d("parse json: " + json + ","
                    , ex.getMessage() != null ? ex.getMessage() : "");
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Tab 1 maps clicks into userList; every other tab maps them into expertList.
        if(rg_type.getCheckedRadioButtonId() == Integer.parseInt("1")){

            // Positions are offset by one, so position 1 is element 0; a position outside the
            // list, such as the footer row, is ignored.
            if (position - 1 < 0 || position - 1 >= userList.size()) return;
            User user = userList.get(position - 1);

            if (user != null) {

                openContent(user);
            }

        }else {

            if (position - 1 < 0 || position - 1 >= expertList.size()) return;
            CQSSCArticle data = expertList.get(position - 1);

            if (data != null) {

                openContent(data);
            }
        }

    }

    /**
     * For "lebi", ExpertActivity receives eid and lotid. For other lotids, lotid is first saved
     * under "PREFERENCE_SSC_LOTID", and ExpertsActivity receives only expertId.
     */
    private void openContent(CQSSCArticle data) {

        if(lotid.equals("lebi")){
            Intent intent = new Intent(getContext(),ExpertActivity.class);
            intent.putExtra("eid", data.getEid());
            intent.putExtra("lotid", lotid);
            startActivity(intent);
        }else {

            PreferencesUtils.putString(getContext(), "PREFERENCE_SSC_LOTID", lotid);

            Intent intent = new Intent(getContext(),ExpertsActivity.class);

            intent.putExtra("expertId", data.getEid());

            startActivity(intent);
        }

    }

    /**
     * The whole User is passed as an Intent extra, so User has to be Parcelable or Serializable.
     */
    private void openContent(User user) {

        Intent intent = new Intent(getContext(),BBSUprofileActivity.class);

        intent.putExtra("user", user);

        startActivity(intent);

    }

}
