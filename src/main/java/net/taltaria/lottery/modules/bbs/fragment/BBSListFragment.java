/*
 * Shows one forum's thread list page by page and lets the user send coins to a thread. Pulling
 * down reloads page 1 and pulling up asks for the next page; each request goes through
 * ConnectionHelper to the shared requestReceiver, which routes the reply by requestCode, with 0
 * going to parseJson and 1 to the coin result. parseJson rebuilds or extends bbsThreadList, and on
 * page 1 with no type it puts the announcements and top threads from the arguments first. sendCoin
 * and onActivityResult change single rows through updateItemView. The page field is shared state:
 * it is moved forward before a request and moved back when a later page fails or comes back empty.
 */
package net.taltaria.lottery.modules.bbs.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.bbs.adapter.ThreadListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BBSThreadList;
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 帖子列表页
 */
public class BBSListFragment extends LCBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Current page number, starting at 1; getList sets it and failed later pages move it back, so
     * the next pull-up asks for the same page again.
     */
    private int page = 1;

    private ProgressBar pb_list;
    private View view;
    private ImageButton ib_refresh;

    private PullToRefreshListView listView;
    private ThreadListAdapter threadListAdapter;

    /**
     * The one list the adapter is fed and loadedMap stores; page 1 clears it in place, so the
     * reference kept in loadedMap always sees the current contents.
     */
    private final List<BBSThread> bbsThreadList = new ArrayList<>();
    /**
     * How many announcements and top threads were put in front of the fetched threads on page 1.
     */
    private int countOfTopThreads = 0;

    /**
     * This fragment's index from its arguments, used as the loadedMap key; onItemClick and
     * updateItemView have their own parameters with this name.
     */
    private int position;
    private String type;
    private String fid;
    private String sort;
    private BBSThreadList baseThreadList;
    /**
     * Keyed by position; onResume reads it to reuse a loaded list instead of fetching again.
     */
    private final Map<Integer, List<BBSThread>> loadedMap = new HashMap<>();

    /**
     * Index of the row that a coin response updates.
     */
    private int changedIndex;

    private static final String ARG_POSITION = "position";
    private static final String ARG_TOPTYPE = "toptype";
    private static final String ARG_FID = "fid";
    private static final String ARG_SORT = "sort";
    private static final String BASE_TRHEADS = "base_threads";

    /**
     * Shared by list and coin requests; a reply counts only when status is 10200 and the body is
     * non-empty, and each path ends by finishing the pull-to-refresh and hiding both progress
     * indicators.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            // List page replies, sent by getList with requestCode 0.
            if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
                parseJson(body);

            } else if (requestCode == 1 && status == 10200 && body != null && body.length() > 0) {
                // The 1 passed by sendCoin comes back here as requestCode 1. A non-empty msg means
                // success; it holds the number of coins to add to the thread's score.
                BBSReturn bbsr = new Gson().fromJson(body, BBSReturn.class);
                if (bbsr.getMsg() != null && bbsr.getMsg().length() > 0) {
                    BBSThread item = bbsThreadList.get(changedIndex);
                    item.setSent_mobi(true);
                    // The score is kept as a string, for example "12" plus msg "5" is stored as
                    // "17". An empty score counts as 0; otherwise both strings must parse as integers.
                    item.setSum_score("" + ((StringUtils.isEmpty(item.getSum_score()) ? 0 : Integer.parseInt(item.getSum_score())) + Integer.parseInt(bbsr.getMsg())));
                    // Writes the new score and coin state into the visible row, or refreshes the
                    // adapter if the row is scrolled above the window.
                    updateItemView(changedIndex, item);

                    ToastUtils.toast(getActivity(), "赠送魔币成功！");
                } else {
                    // Error
                    if (getActivity() != null && !getActivity().isFinishing())
                        new AlertDialog.Builder(getContext())
                                .setTitle("赠送魔币失败")
                                .setMessage(bbsr.getError())
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }).show();
                }
            } else {
                // A failed later page undoes the increment, for example page 3 failing leaves page
                // at 2, so the next pull-up asks for page 3 again.
                if (requestCode == 0 && page > 1) {
                    page = page - 1;
                }
                ToastUtils.toast(mActivity, "网络出现问题，请检查您的网络", 0, 2);
            }

            // Runs after every outcome, success or failure.
            listView.onRefreshComplete();
            BBSListFragment.super.stopProgress();
            pb_list.setVisibility(View.GONE);
        }
    };

    /**
     * Packs the arguments into a Bundle so they survive fragment recreation; baseThreads is read
     * by parseJson on page 1 when type is null, so it must be given then.
     */
    public static BBSListFragment newInstance(int position, String type, String fid, String sort, BBSThreadList baseThreads) {
        BBSListFragment f = new BBSListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString(ARG_TOPTYPE, type);
        args.putString(ARG_FID, fid);
        args.putString(ARG_SORT, sort);
        args.putSerializable(BASE_TRHEADS, baseThreads);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must be non-null here, so the fragment has to be built through newInstance.
        position = getArguments().getInt(ARG_POSITION);
        type = getArguments().getString(ARG_TOPTYPE);
        fid = getArguments().getString(ARG_FID);
        sort = getArguments().getString(ARG_SORT);
        baseThreadList = (BBSThreadList) getArguments().getSerializable(BASE_TRHEADS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_bbs_thread_list, container, false);

        pb_list = (ProgressBar) view.findViewById(R.id.pb_list);
        ib_refresh = (ImageButton) view.findViewById(R.id.ib_refresh);
        ib_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores both pull directions before starting a refresh on the list.
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                listView.onRefreshing(true);
            }
        });

        listView = (PullToRefreshListView) view.findViewById(R.id.listView_threadlist);
        listView.setOnItemClickListener(this);

        threadListAdapter = new ThreadListAdapter(mActivity, this);
        listView.setAdapter(threadListAdapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page 1 makes parseJson clear the list and rebuild it.
                page = 1;
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                getList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded yet, a pull-up loads the first page instead of skipping
                // ahead.
                if (bbsThreadList == null || bbsThreadList.size() == 0) {
                    page = 1;
                    getList(page);
                } else {
                    // 从第2页开始, 每次+1
                    page++;
                    getList(page);
                }
            }
        });

        return view;
    }

    public void onResume() {
        super.onResume();
        // A stored non-empty list is shown without a network request; a stored empty list is
        // fetched again at the current page.
        if (loadedMap.containsKey(position)) {
            List<BBSThread> threadList = loadedMap.get(position);
            if (threadList != null && threadList.size() > 0) {
                threadListAdapter.setData(threadList, true);
            } else {
                pb_list.setVisibility(View.VISIBLE);
                getList(page);
            }
        } else {
            // The progress bar only appears when the fragment is visible, but the first page is
            // fetched either way.
            if (isVisible)
                pb_list.setVisibility(View.VISIBLE);
            page = 1;
            getList(1);
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
    }

    private void getList(int page) {
        // The centre spinner is shown only for a first load into an empty list; later loads use
        // the pull-to-refresh indicator.
        if (isVisible && page == 1 && bbsThreadList.size() == 0)
            pb_list.setVisibility(View.VISIBLE);

        // Stored so parseJson and the receiver know which page the reply belongs to.
        this.page = page;

        String url = "bbs/forum";
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();

        List<NameValuePair> ts = CommonUtil.getCommonParametersWithUser(getContext());

        List<NameValuePair> apiPairs = new ArrayList<>();
        // The common user parameters are joined and encoded with Authcode into a single code
        // field, while fid, sort and page go as plain fields.
        apiPairs.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(ts), "AUTHCODE_KEY_PLACEHOLDER")));
        apiPairs.add(new BasicNameValuePair("fid", fid));
        // The my_following sort is sent as a flag plus a dateline sort rather than as a sort
        // value.
        if (sort != null && sort.equals("my_following")) {
            apiPairs.add(new BasicNameValuePair("my_following", "true"));
            apiPairs.add(new BasicNameValuePair("sort", "dateline"));
        } else {
            apiPairs.add(new BasicNameValuePair("sort", sort));
        }
        apiPairs.add(new BasicNameValuePair("page", page + ""));

        // Later pages send the tids of the last BBS_PAGE_NUMBER threads already held; if that
        // constant were 10 and 25 threads were held, start would be 15 and tids would list threads
        // 15 to 24.
        if (page > 1) {
            // 从第2页开始, 加tids
            StringBuffer tids = new StringBuffer();
            int start = 0;
            if (bbsThreadList.size() >= 10)
                start = bbsThreadList.size() - ConstantsURL.BBS_PAGE_NUMBER;
            // Keeps start at 0 when BBS_PAGE_NUMBER is larger than the list size.
            if (start < 0)
                start = 0;

            for (int i = start; i < bbsThreadList.size(); i++) {
                BBSThread thread = bbsThreadList.get(i);
                if (tids.length() > 0)
                    tids.append(",");
                tids.append(thread.getTid());
            }

            apiPairs.add(new BasicNameValuePair("tids", tids.toString()));
        }

        // typeid is sent only for a non-empty type; a null type also means pinned threads are put
        // first in parseJson.
        if (type != null && type.length() > 0)
            apiPairs.add(new BasicNameValuePair("typeid", type));

        // requestCode 0 sends the reply to parseJson through the shared receiver.
        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(getContext()) + url, 0, apiPairs, requestReceiver, APPSUtil.getUserAgent(getContext()));
    }

    /** 发送魔币。pid， tid要传 */
    public void sendCoin(String tid, String pid, int position) {
        // The response finds its row through changedIndex, which is set again from this call's
        // position when its own response arrives.
        this.changedIndex = position;
        // A final copy so the callback below can set changedIndex back to this call's row.
        final int sentIndex = position;
        pb_list.setVisibility(View.VISIBLE);

        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();

        String url = "bbs/thread/sendMobi";
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(getContext());
        parameters.add(new BasicNameValuePair("pid", pid));
        parameters.add(new BasicNameValuePair("tid", tid));

        List<NameValuePair> apiPairs = new ArrayList<>();
        // Unlike getList, pid and tid are placed inside the encoded code field and not sent as
        // plain fields.
        apiPairs.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters), "AUTHCODE_KEY_PLACEHOLDER")));
        // requestCode 1 selects the coin branch of the shared receiver.
        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(getContext()) + url, 1, apiPairs, new RequestReceiver() {

            @Override
            public void onResult(int status, int requestCode, String body) {
                changedIndex = sentIndex;
                requestReceiver.onResult(status, requestCode, body);
            }
        }, APPSUtil.getUserAgent(getContext()));
    }

    /**
     * Stores newThread at index; a row at or below the first visible position has its views
     * patched in place, and a row above it makes the adapter reload and the list jump to it.
     */
    private void updateItemView(int index, BBSThread newThread) {
        int first = listView.getRefreshableView().getFirstVisiblePosition();

        if (newThread == null) {
            newThread = bbsThreadList.get(index);
        }

        // Offset from the first visible row; for example index 7 with first visible 5 gives 2, and
        // the view read is child 3.
        int position = index - first;
        if (position >= 0) {
            bbsThreadList.set(index, newThread);
            try {
                // Views are taken at position + 1; for a row past the last child getChildAt
                // returns null, and the exception that follows is caught below after the data has
                // been stored.
                View view = listView.getRefreshableView().getChildAt(position + 1);
                ThreadListAdapter.ViewHolder holder = (ThreadListAdapter.ViewHolder) view.getTag();

                holder.tv_goldcoin = (TextView) view.findViewById(R.id.tv_goldcoin);
                holder.iv_goldcoin = (ImageView) view.findViewById(R.id.iv_goldcoin);

                // An empty, non-numeric or zero score shows an empty label instead of a number.
                if (!StringUtils.isEmpty(newThread.getSum_score()) && StringUtils.isNumeric(newThread.getSum_score())) {
                    try {
                        if (Integer.valueOf(Integer.parseInt(newThread.getSum_score())) == 0) {
                            holder.tv_goldcoin.setText("");
                        } else {
                            holder.tv_goldcoin.setText(newThread.getSum_score());
                        }
                    } catch (java.lang.NumberFormatException e) {
                        holder.tv_goldcoin.setText("");
                    }
                } else {
                    holder.tv_goldcoin.setText("");
                }

                // The yellow icon is used only when coins were sent and the score is above zero; a
                // score that does not parse throws and is caught below.
                if (newThread.isSent_mobi() && Integer.parseInt(newThread.getSum_score()) > 0)
                    holder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_yellow);
                else
                    holder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_grey);

                // Reply count is refreshed too, for the onActivityResult path.
                holder.tv_comment = (TextView) view.findViewById(R.id.tv_comment);
                holder.tv_comment.setText(newThread.getReplies());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            bbsThreadList.set(index, newThread);
            threadListAdapter.setData(bbsThreadList, true);
            listView.getRefreshableView().setSelection(index);
        }
    }

    /**
     * Expects a JSON array of threads; a blank body only moves page back.
     */
    private void parseJson(String content) {
        if (StringUtils.isBlank(content)) {
            if (page > 1) {
                page = page - 1;
            }
            return;
        }

        try {
            // Page 1 is rebuilt from scratch: announcements first, then top threads, each marked
            // with its TypeEnum, and then the fetched threads.
            if (page == 1) {
                bbsThreadList.clear();

                if (type == null) {
                    countOfTopThreads = baseThreadList.getTop_threads().size() + baseThreadList.getAnnouncements().size();

                    for (int i = 0; i < baseThreadList.getAnnouncements().size(); i++) {
                        baseThreadList.getAnnouncements().get(i).setType(BBSThread.TypeEnum.announcements);
                    }
                    for (int i = 0; i < baseThreadList.getTop_threads().size(); i++) {
                        baseThreadList.getTop_threads().get(i).setType(BBSThread.TypeEnum.top_threads);
                    }

                    bbsThreadList.addAll(baseThreadList.getAnnouncements());
                    bbsThreadList.addAll(baseThreadList.getTop_threads());
                }
            }

            // A body that is not a JSON array throws here and is handled in the catch below.
            JsonElement json = new JsonParser().parse(content);
            JsonArray jsonArray = json.getAsJsonArray();
            // An empty later page undoes the page increment, so pulling up again asks for the same
            // page.
            if (jsonArray.size() == 0) {
                if (page > 1) {
                    page = page - 1;
                }
            } else {
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.size(); i++) {
                    BBSThread bbsThread = gson.fromJson(jsonArray.get(i), BBSThread.class);
                    bbsThreadList.add(bbsThread);
                }
            }

            // A non-empty list is shown and stored under position; an empty result hides the list
            // only on page 1.
            if (bbsThreadList != null && bbsThreadList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                threadListAdapter.setData(bbsThreadList, true);
                loadedMap.put(position, bbsThreadList);
            } else if (page == 1) {
                listView.setVisibility(View.GONE);
            }

            int realDatasCount = 0;
            if (bbsThreadList.size() > 0) {
                realDatasCount = bbsThreadList.size() - (type == null ? countOfTopThreads : 0);
                realDatasCount = realDatasCount % ConstantsURL.BBS_PAGE_NUMBER;
            }

            // 保留下拉、上拉刷新
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        } catch (Exception e) {
            // The body is logged with the error, page is moved back for later pages, and the
            // refresh is finished; the receiver finishes it again after this returns.
            Log.d("parse json: " + content + ",", String.valueOf(e.getMessage()));

            if (page > 1) {
                page = page - 1;
            }
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A thread posted or edited (request 100) reloads the list from page 1.
        if (requestCode == 100 && resultCode == getActivity().RESULT_OK) {
            page = 1;
            getList(page);
        } else if ((requestCode == 101 && resultCode == getActivity().RESULT_OK) && data != null && data.getExtras() != null) {
            BBSThread bbsThread = (BBSThread) data.getExtras().get("bbsThread");
            int replies = Integer.parseInt(bbsThread.getReplies()) + 1;
            bbsThread.setReplies("" + replies);
            updateItemView(bbsThread.getIndex(), bbsThread);
        }
    }
}
