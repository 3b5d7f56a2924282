/*
 * Runs the forum thread search screen. A keyword typed into the autocomplete field requests
 * suggestions on every change, and the search button, IME send or the author tip calls reload,
 * which sends the query. Results are fetched page by page: each response is parsed into the shared
 * bbsThreadList, and updateUI rebuilds the header with the result count, the author tip and one
 * radio button per forum. The query fields page, fid, time, sort and author_only are kept on the
 * activity and read by getData on each request. Search, coin-gift and suggestion responses all
 * arrive in the single requestReceiver, which routes them by request code 0, 1 or 3.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.adapter.ThreadListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSLesou;
import net.taltaria.lottery.modules.bbs.model.BBSLesouList;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BoardItem;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.AutoNewLineRadioGroup;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 搜帖
 */
public class BBSLesouActivity extends LCBaseActivity {

    /**
     * Current result page: reset to 1 by reload and by a forum switch, and incremented on pull-up;
     * parseJson reads it to decide whether to clear the list before appending.
     */
    private        int                         page        = 1;
    private        LinearLayout                listViewHeader;
    private        AutoCompleteTextView        et_search;
    private        PullToRefreshListView       listView;
    private        TextView                    tv_count;
    private        TextView                    tv_author;
    private        LinearLayout                ll_author;
    private        AutoNewLineRadioGroup       rg_types;
    private        ThreadListAdapter           threadListAdapter;
    /**
     * Last parsed search response; updateUI reads the total, the author id and the per-forum
     * counts from it.
     */
    private        BBSLesouList                bbsLesouList;
    /**
     * One list instance is handed to the adapter on every setData call and is mutated in place by
     * parsing, clearing and coin updates.
     */
    private final  List<BBSThread>             bbsThreadList = new ArrayList<BBSThread>();
    /**
     * Day count sent as the time parameter; the time radio group maps its choices to "1", "7",
     * "30", "180", or an empty value for radio_all.
     */
    private        String                      time          = "7";
    private        String                      sort          = "score";
    private        boolean                     author_only   = false;
    /**
     * Forum filter; the value 10000 (the same as ALL_ID) means no fid parameter is sent.
     */
    private        int                         fid           = 10000;
    private        Button                      bt_search;
    private        ArrayAdapter                arrayAdapter;
    /**
     * Id of the "all boards" pseudo-item; it is used both as its fid and as its radio button id.
     */
    private static final int ALL_ID = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_lesou);
        MobclickAgent.onEvent(BBSLesouActivity.this, "bbs_lesou");

        // The header is inflated without a parent and added to the list later, so the search
        // controls scroll together with the results.
        listViewHeader = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bbs_lesou_header, null, false);
        super.setBackButton(this);


        et_search = (AutoCompleteTextView) listViewHeader.findViewById(R.id.et_search);
        String [] ss = {""};
        // The array is copied into an ArrayList because the fixed-size list from Arrays.asList
        // would throw on the clear and addAll calls made when suggestions arrive.
        arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(ss)));
        et_search.setAdapter(arrayAdapter);
        bt_search = (Button) listViewHeader.findViewById(R.id.bt_search);
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank keyword shows an error on the field instead of searching.
                if (et_search.getText().toString().trim().length() == 0) {
                    et_search.setError("请输入您要查询内容");
                } else {
                    // A new keyword search from the button always turns off author-only matching.
                    author_only = false;
                    reload();
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the IME send action or an Enter key; the event can be null for editor
                // actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (et_search.getText().toString().trim().length() == 0) {
                        et_search.setError("请输入您要查询内容");
                    } else {
                        author_only = false;
                        reload();
                    }
                }
                // Returning false leaves the default editor-action handling in place.
                return false;
            }
        });
        et_search.setThreshold(1);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyString = s.toString();
                // Every keystroke sends a suggestion request; getAutoTextsData ignores an empty
                // string, such as one left after deleting all text.
                getAutoTextsData(keyString);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ((RadioGroup) listViewHeader.findViewById(R.id.rg_sort)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_similar) {
                    sort = "score";
                } else if (checkedId == R.id.radio_time) {
                    sort = "time";
                }
                // reload restarts the search at page 1 with the new sort, but does nothing while
                // the keyword is blank.
                reload();
            }
        });
        ((RadioGroup) listViewHeader.findViewById(R.id.rg_time)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: choosing radio_month sets time to "30", and the next request carries
                // time=30.
                if (checkedId == R.id.radio_day) {
                    time = "1";
                } else if (checkedId == R.id.radio_week) {
                    time = "7";
                } else if (checkedId == R.id.radio_month) {
                    time = "30";
                } else if (checkedId == R.id.radio_halfyear) {
                    time = "180";
                } else if (checkedId == R.id.radio_all) {
                    time = "";
                }
                reload();
            }
        });

        rg_types = (AutoNewLineRadioGroup) listViewHeader.findViewById(R.id.rg_types);
        rg_types.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Comparing with the current fid means that re-checking the forum already in use
                // does not refetch. A switch keeps the keyword, sort, time and author_only, and
                // restarts at page 1; parseJson then clears the old rows because page is 1.
                if (fid != checkedId) {
                    fid = checkedId;
                    page = 1;
                    getData(page);
                }
            }
        });


        final ImageButton ib_explain = (ImageButton) findViewById(R.id.ib_explain);
        ib_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(BBSLesouActivity.this).inflate(R.layout.include_text, null, false);
                TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
                tv_text.setText("排序方式：可按搜索结果的“相似度”或“时间先后”排序。\n时间范围：可把搜索结果缩小至最近的一段时间内，默认为1周内。您可根据需要对结果进行相应的调整。");
                PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置PopupWindow外部区域是否可触摸   需要设置setBackgroundDrawable
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
                popupWindow.setFocusable(true);
                popupWindow.showAsDropDown(ib_explain);
            }
        });

        listView = (PullToRefreshListView) findViewById(R.id.lv_result);
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        listView.getRefreshableView().addHeaderView(listViewHeader);
        // The highlight key starts from the still-empty field; parseJson updates it with setKey
        // after each response.
        threadListAdapter = new ThreadListAdapter(this, "lesou", null, et_search.getText().toString());
        listView.setAdapter(threadListAdapter);
        // Only pull-up loading is enabled; the list is otherwise refilled through reload.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // An empty list restarts at page 1, so a failed first load can be retried by
                // pulling; otherwise the next page is requested.
                if (bbsThreadList == null || bbsThreadList.size() == 0) {
                    page = 1;
                    getData(page);
                } else {
                    page++;
                    getData(page);
                }
            }
        });
        tv_count = (TextView) listViewHeader.findViewById(R.id.tv_result_count);
        tv_author = (TextView) listViewHeader.findViewById(R.id.tv_author);
        ll_author = (LinearLayout) listViewHeader.findViewById(R.id.ll_author);
        ll_author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the author tip repeats the search as author-only; the flag stays on for
                // paging and forum switches until a button or IME search clears it.
                author_only = true;
                reload();
            }
        });

    }

    /**
     * Hides the keyboard, aborts on a blank keyword, then resets paging and the forum filter. It
     * also empties the list and the adapter at once, so old results vanish before the new response
     * arrives.
     */
    private void reload() {
        super.hideKeyboard();
        if (et_search.getText().toString().trim().length() == 0)
            return;
        page = 1;
        fid = 10000;
        bbsThreadList.clear();
        threadListAdapter.setData(bbsThreadList, true);
        getData(page);
    }

    private void getData(int pageNo) {
        // The blocking progress indicator is shown only for a first page; later pages rely on the
        // pull-to-refresh footer.
        if (pageNo == 1) {
            super.startProgress(this);
        }
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("k", et_search.getText().toString()));
        nameValuePairs.add(new BasicNameValuePair("time", time));
        nameValuePairs.add(new BasicNameValuePair("sort", sort));
        nameValuePairs.add(new BasicNameValuePair("p", pageNo + ""));
        // author_only stays set for the paging requests of the same search and is cleared when a
        // new search is started.
        if (author_only) {
            nameValuePairs.add(new BasicNameValuePair("author_only", "true"));
        }
        // A specific forum adds fid, and "all boards" omits it.
        if (fid != 10000) {
            nameValuePairs.add(new BasicNameValuePair("fid", fid + ""));
        }
        // The host part of the template is replaced with the domain from ConstantsURL, and each
        // parameter is appended after json=true. Example: keyword "a b" on page 2 with sort
        // "score" and time "7" yields json=true&k=a+b&time=7&sort=score&p=2.
        StringBuffer sb = new StringBuffer("https://s.lottery.example/?json=true".replace("lottery.example", ConstantsURL.getDomainUrl(this)));
        for (int i = 0; i < nameValuePairs.size(); i++) {
            NameValuePair nameValuePair = nameValuePairs.get(i);
            sb.append("&");
            sb.append(nameValuePair.getName());
            sb.append("=");
            sb.append(encodeParam(nameValuePair.getValue()));
        }
        // All parameters travel in the URL; the POST body is empty, and request code 0 routes the
        // reply to parseJson.
        connectionHelper.httpPost(sb.toString(), 0, new ArrayList<NameValuePair>(), requestReceiver, APPSUtil.getUserAgent(this));
    }

    private void getAutoTextsData( String keyWords) {
        if (StringUtils.isEmpty(keyWords)) {
            return;
        }
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        // The suggestion URL is built the same way; the encoded keyword follows term=, and request
        // code 3 routes the reply to the suggestion adapter.
        StringBuffer sb = new StringBuffer("https://s.lottery.example/term?term=".replace("lottery.example", ConstantsURL.getDomainUrl(this)));
        sb.append(encodeParam(keyWords));
        connectionHelper.httpPost(sb.toString(),3, new ArrayList<NameValuePair>(), requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * Form-encodes a value as UTF-8, turning spaces into "+" and percent-encoding non-ASCII
     * characters. UTF-8 is always supported on the platform, so the raw value is returned only in
     * the catch path.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Position of the thread being given coins; it is read when the code 1 response arrives, so
     * only the latest pending gift is tracked.
     */
    private int changedIndex;

    @Override
    public void sendCoin(final String tid, final String pid, final int position) {
        changedIndex = position;
        super.startProgress(this);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(this);
        nameValuePairs.add(new BasicNameValuePair("pid", pid));
        nameValuePairs.add(new BasicNameValuePair("tid", tid));

        List<NameValuePair> nameValuePairs2 = new ArrayList<>();
        nameValuePairs2.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs), "AUTHCODE_KEY_PLACEHOLDER")));
        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread/sendMobi", 1, nameValuePairs2, requestReceiver, APPSUtil.getUserAgent(this));
    }

    private void parseJson(String json) {
        // An empty body only stops the refresh animation; the list and header are left unchanged.
        if (StringUtils.isBlank(json)) {
            listView.onRefreshComplete();
            return;
        }
        try {
            // A first page drops the earlier rows and re-enables pull-up, which a previous short
            // result may have switched to MANUAL_REFRESH_ONLY.
            if (page == 1) {
                bbsThreadList.clear();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            }
            // Any exception from here on, such as a null hits list or a bad number, is caught at
            // the end, so rows already added stay in the list but the header and adapter are not
            // updated.
            bbsLesouList = new Gson().fromJson(json, BBSLesouList.class);
            for (int i = 0; i < bbsLesouList.getHits().size(); i++) {
                BBSLesou bbsLesou = bbsLesouList.getHits().get(i);
                BBSThread bbsThread = bbsLesou.getThread();
                BBSThread bbsThread2 = bbsLesou.getAuthor();
                // Each hit's thread gets its face markup parsed and takes the author id and name
                // from the hit's separate author entry.
                bbsThread.setParseMessage(BBSUtil.parseFace(bbsThread.getMessage()));
                bbsThread.setAuthorid(bbsThread2.getId());
                bbsThread.setAuthor(bbsThread2.getName());
                BoardItem boardItem=bbsLesou.getForum();
                // The forum entry gets its id copied into fid, so it matches the fid format used
                // by the pseudo-item and by updateUI.
                boardItem.setFid(boardItem.getId());
                bbsThreadList.add(bbsLesou.getThread());
            }
            BoardItem boardItem = new BoardItem();
            boardItem.setName("全部板块");
            boardItem.setFid(ALL_ID + "");
            // The "all boards" item carries the overall total and is inserted at index 0, so it is
            // always the first radio button; a non-numeric total throws here and skips the UI
            // update.
            boardItem.setCount(Integer.parseInt(bbsLesouList.getTotal()));
            bbsLesouList.getForums_count().add(0, boardItem);
            updateUI();

            threadListAdapter.setKey(et_search.getText().toString());
            threadListAdapter.setData(bbsThreadList, true);
            //当前加载出来的记录数不是分页记录数的倍数时，不允许继续加载
            if (bbsThreadList.size() > 0 && bbsThreadList.size() % ConstantsURL.BBS_PAGE_NUMBER != 0) {
                listView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
            }
            // The "0 results" toast appears only when the accumulated list is empty, which after a
            // first page means nothing matched.
            if (bbsThreadList.size() == 0) {
                ToastUtils.toast(this, "搜索到0条结果");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateUI() {
        // The header shows the server's total rather than the number of rows loaded.
        tv_count.setVisibility(View.VISIBLE);
        tv_count.setText("搜索到" + bbsLesouList.getTotal() + "条结果");
        // The author tip is shown only when the response's author_id is a non-empty number;
        // otherwise it is hidden and its text is cleared.
        if (StringUtils.isEmpty(bbsLesouList.getAuthor_id()) || !Utils.isNum(bbsLesouList.getAuthor_id())) {
            ll_author.setVisibility(View.GONE);
            tv_author.setText("");
        } else {
            ll_author.setVisibility(View.VISIBLE);
            tv_author.setText("提示：点击此处精确匹配由\"" + et_search.getText().toString().trim() + "\"发表的主题");
        }

        // Buttons are rebuilt on every response; with only the pseudo-item present (no real forum
        // counts) the group stays empty.
        rg_types.removeAllViews();
        if (bbsLesouList.getForums_count().size() > 1) {

            for (int i = 0; i < bbsLesouList.getForums_count().size(); i++) {
                BoardItem boardItem =  bbsLesouList.getForums_count().get(i);
                RadioButton rb_type = (RadioButton) LayoutInflater.from(rg_types.getContext()).inflate(R.layout.view_bbs_lesou_type, rg_types, false);
                // && binds tighter than ||, so this reads (first item while fid is ALL_ID) or (fid
                // equals this item's fid). Example: fid 10000 checks the "all boards" button, and
                // fid 35 checks the button whose fid is "35".
                if (i == 0 && fid == ALL_ID || (fid + "").equals(boardItem.getFid())) {
                    rb_type.setChecked(true);
                }
                // The button id is the forum's fid, so the type listener receives the fid directly
                // as checkedId; a non-numeric fid throws NumberFormatException.
                rb_type.setId(Integer.parseInt(boardItem.getFid()));
                rb_type.setText(boardItem.getName() + "(" + boardItem.getCount() + ")");
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rg_types.addView(rb_type, layoutParams);
            }
        }
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        // Routes by request code: 0 for search pages, 1 for coin gifts, 3 for suggestions, and
        // anything else is reported as a network problem.
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Responses are parsed only with status 10200 and a non-empty body; anything
            // else ends the refresh. The stopProgress call at the end runs in every case.
            if (status == 10200 && body != null && body.length() > 0) {
                if (requestCode == 0) {
                    parseJson(body);
                    listView.onRefreshComplete();
                } else if (requestCode == 1) {
                    BBSReturn bbsReturn = new Gson().fromJson(body, BBSReturn.class);
                    // A non-empty msg means the gift succeeded and holds the score to add;
                    // otherwise the error text is shown in a dialog.
                    if (bbsReturn.getMsg() != null && bbsReturn.getMsg().length() > 0) {
                        BBSThread bbsThread = bbsThreadList.get(changedIndex);
                        bbsThread.setSent_mobi(true);
                        // Adds the returned amount to the thread's score, treating an empty score
                        // as 0. Example: a score of "12" and msg "5" give "17"; an empty score and
                        // msg "5" give "5".
                        bbsThread.setSum_score(((StringUtils.isEmpty(bbsThread.getSum_score()) ? 0 : Integer.parseInt(bbsThread.getSum_score())) + Integer.parseInt(bbsReturn.getMsg())) + "");
                        // updateCoinView tries to redraw only the visible row; when it returns
                        // false, the whole adapter is refreshed and the list scrolls back to that
                        // row.
                        if (!updateCoinView(listView.getRefreshableView(), changedIndex, bbsThread)) {
                            bbsThreadList.set(changedIndex, bbsThread);
                            threadListAdapter.setKey(et_search.getText().toString());
                            threadListAdapter.setData(bbsThreadList, true);
                            listView.getRefreshableView().setSelection(changedIndex);
                        }
                        ToastUtils.toast(BBSLesouActivity.this, "赠送魔币成功！");
                    } else {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(BBSLesouActivity.this).setTitle("赠送魔币失败").setMessage(bbsReturn.getError()).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                    BBSLesouActivity.super.stopProgress();
                }else if (requestCode == 3) {
                    try {
                        // Gson parses the body into an untyped List, whose elements go straight
                        // into the suggestion adapter; malformed JSON is only logged.
                        List suggestions = new Gson().fromJson(body, List.class);
                        arrayAdapter.clear();
                        arrayAdapter.addAll(suggestions);
                        arrayAdapter.notifyDataSetChanged();

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }else {
                    ToastUtils.toast(BBSLesouActivity.this, R.string.network_problem);
                    BBSLesouActivity.super.stopProgress();
                }
            } else {
                listView.onRefreshComplete();
                // Failed suggestion requests stay silent; failed search and gift requests show the
                // network toast.
                if (requestCode != 3) {
                    ToastUtils.toast(BBSLesouActivity.this, R.string.network_problem);
                }
            }
            // Reached on every path, so the progress indicator is dismissed whatever the response.
            BBSLesouActivity.super.stopProgress();
        }
    };
}
