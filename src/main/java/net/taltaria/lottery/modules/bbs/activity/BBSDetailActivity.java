/*
 * Shows one forum thread with its posts in a pull-to-refresh list, and handles favouriting,
 * following the author, gifting coins to a post, reporting, copying and sharing. onCreate wires
 * the views and the filter and sort buttons, then calls getData. getData posts an encoded request,
 * and requestReceiver routes each response by its request code: code 0 goes to parseJson and then
 * updateUI, and the other codes update single pieces of state. bbsThreadList is the adapter's
 * backing list. page, authorid, onlyAuthor and sortType are shared state that every reload reads,
 * so the button handlers change them before calling getData(1).
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.joanzapata.iconify.widget.IconButton;
import com.joanzapata.iconify.widget.IconTextView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.vdurmont.emoji.EmojiParser;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.adapter.ThreadDetailAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BBSThreadDetail;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.BadgeView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Acts as the click listener for the header buttons and the long-click listener for the list rows;
 * the login callbacks at the end do nothing.
 */
public class BBSDetailActivity extends LCBaseActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener, LoginListener {

    /**
     * The pull-to-refresh wrapper. Rows of the inner ListView are listViewHeader followed by the
     * adapter's posts.
     */
    private PullToRefreshListView listView;
    /**
     * Posts shown in the list, in display order. It is cleared on page-1 loads and grows as later
     * pages arrive, and row indexes such as pos and changedIndex point into it.
     */
    private final List<BBSThread> bbsThreadList = new ArrayList<>();
    /**
     * Whole response of the last page-1 load: forum, thread and first page of posts. It stays null
     * until that response is parsed.
     */
    private BBSThreadDetail bbsThreadDetail;
    private LinearLayout listViewHeader;
    /**
     * Filters posts to one author when non-null. It is sent as the authorid parameter and cleared
     * whenever "show all" is active.
     */
    private String authorid;
    /**
     * When non-blank, the first load with more than three posts jumps to row 3, and then the field
     * is reset to null so later loads keep the scroll position.
     */
    private String scroll = null;
    /**
     * Current page. It is bumped on pull-up and set back to 1 on pull-down or a filter change, and
     * parseJson steps it back when a later page comes back empty.
     */
    private int page = 1;
    private ThreadDetailAdapter threadDetailAdapter;
    /**
     * Choices offered in the report dialog; radio button n maps to index n-1, and the fifth choice
     * is replaced by free text.
     */
    private final String[] reportReasons = {"垃圾广告", "违规内容", "恶意灌水", "重复发帖", "其它"};
    /**
     * 1-based index of the checked report radio button. It stays 0 until a button is checked and
     * keeps its last value across dialogs.
     */
    private int ridex = 0;
    /**
     * Reason sent by reporting; it starts equal to reportReasons[0].
     */
    private String reason = "垃圾广告";
    private TextView tv_title;
    private ImageButton ib_star, ib_share, ib_more;
    /**
     * Thread record from the last page-1 load. updateUI fills in its pid and author from the first
     * post, and the favourite, sharing and author filter all read it.
     */
    private BBSThread bbsThread;
    /**
     * Row in bbsThreadList that the pending coin gift targets, read back when the code 1 response
     * arrives.
     */
    private int changedIndex;
    /**
     * Thread id from the intent; when present it overrides the tid in the parsed thread and in
     * every post.
     */
    private String tid;
    /**
     * Index into bbsThreadList of the long-pressed row, used by copy and report.
     */
    private int pos = 0;
    /**
     * When true, the next parsed batch is inserted at the top of the list rather than appended or
     * replacing it, and the flag is reset after use.
     */
    private boolean loadByRefresh = false;
    private BadgeView bd_star_count;
    private int sortType = 0; // 0 顺序， 1倒叙
    private int onlyAuthor = 0; // 0 显示全部， 1 只看楼主

    private LinearLayout ll_follow;
    private TextView tv_follow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_detail);

        MobclickAgent.onEvent(this, "bbs_detail");
        super.setBackButton(this);

        // The overflow menu offers five entries whose list positions 0 to 4 are matched one by one
        // in onItemClick below.
        ib_more = findViewById(R.id.ib_more);
        ib_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> moreList = new ArrayList<>();
                moreList.add("复制网址(h5)");
                moreList.add("复制网址(wap申请精华用)");
                moreList.add("浏览器打开(h5)");
                moreList.add("浏览器打开(wap)");
                moreList.add("举报");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(BBSDetailActivity.this, R.layout.item_poplist_small, moreList.toArray(new String[moreList.size()]));
                DialogPlus dialog = DialogPlus.newDialog(BBSDetailActivity.this).setAdapter(adapter).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialogPlus, Object o, View view, int position) {
                        dialogPlus.dismiss();

                        // Both URLs start from the home base page, so if no thread has been loaded
                        // the menu still has something to copy or open.
                        String wapURL = ConstantsURL.getHome_Base_Url(BBSDetailActivity.this) + "app/lcapp.html";
                        String h5URL = ConstantsURL.getHome_Base_Url(BBSDetailActivity.this) + "app/lcapp.html";
                        // With no h5url on the thread, the h5 address is built from the thread id.
                        // If bbsThreadDetail is still null, the dereference throws, the empty
                        // catch swallows it, and the base-page default stays.
                        try {
                            if (bbsThreadDetail != null && bbsThreadDetail.getThread() != null && !StringUtils.isEmpty(bbsThreadDetail.getThread().getH5url())) {
                                h5URL = bbsThreadDetail.getThread().getH5url();
                            } else {
                                h5URL = "https://h5.bbs.lottery.example/thread/" + bbsThreadDetail.getThread().getTid();
                            }
                        } catch (Exception e) {
                        }
                        // The wap address is always built from the thread id once a thread is
                        // loaded, whatever h5url holds.
                        try {
                            if (bbsThreadDetail != null && bbsThreadDetail.getThread() != null) {
                                wapURL = "https://bbs.lottery.example/thread-" + bbsThreadDetail.getThread().getTid() + "-1-1.html";
                            }
                        } catch (Exception e) {
                        }
                        // Positions 0 and 1 copy the h5 and wap addresses, 2 and 3 open them with
                        // an ACTION_VIEW intent, and 4 reports the thread itself.
                        if (position == 0) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("", h5URL);// 将文本内容放到系统剪贴板里。
                            cm.setPrimaryClip(clip);// 使用toast信息提示
                            ToastUtils.toast(BBSDetailActivity.this, "已经复制到剪贴板", 2, 2);
                        } else if (position == 1) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("", wapURL);
                            cm.setPrimaryClip(clip);
                            ToastUtils.toast(BBSDetailActivity.this, "已经复制到剪贴板", 2, 2);
                        } else if (position == 2) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(h5URL);
                            intent.setData(content_url);
                            startActivity(intent);
                        } else if (position == 3) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(wapURL);
                            intent.setData(content_url);
                            startActivity(intent);
                        } else if (position == 4) {
                            // true marks the thread itself, so reporting sends the thread's own
                            // pid and tid instead of a row's.
                            reportDialog(true);
                        }
                    }

                }).setGravity(Gravity.TOP).setCancelable(true).setMargin(Utils.getScreenWidth(BBSDetailActivity.this) / 2, DPUtils.dp2Px(BBSDetailActivity.this, 44), 10, 10)
                        .setPadding(10, 10, 10, 10).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT).create();
                dialog.show();
            }
        });

        // The extras are read before any load: authorid forces the author-only filter below, and
        // tid selects the thread to fetch.
        authorid = getIntent().getStringExtra("authorid");
        scroll = getIntent().getStringExtra("scroll");
        tid = getIntent().getStringExtra("tid");

        listView = findViewById(R.id.lv_comments);

        // The adapter calls back into this activity for coin gifts and sub-comments (sendCoin,
        // sendSubComments).
        threadDetailAdapter = new ThreadDetailAdapter(this);
        threadDetailAdapter.setIsCurUser(this.currentUser);
        listViewHeader = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bbs_detail_header, null, false);

        FrameLayout frameLayout = listViewHeader.findViewById(R.id.fl_ad);
        WebView adView = listViewHeader.findViewById(R.id.wv_ad);
        // When ads are off, both the ad WebView and its frame are hidden so the header does not
        // keep an empty slot.
        if (!APPSUtil.showAD()) {
            adView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
        }
        // The header must be added before setAdapter so that it sits above the post rows;
        // onItemLongClick relies on that layout.
        listView.getRefreshableView().addHeaderView(listViewHeader);
        listView.setAdapter(threadDetailAdapter);
        // BOTH enables pull-down (reload page 1) and pull-up (next page).
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.getRefreshableView().setOnItemLongClickListener(this);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down restarts from page 1, which clears the list in getData.
                page = 1;
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up on an empty list loads page 1 rather than page 2, so paging never
                // skips the first page.
                if (bbsThreadList == null || bbsThreadList.size() == 0) {
                    page = 1;
                    getData(page);
                } else {
                    page++;
                    getData(page);
                }
            }
        });

        tv_title = findViewById(R.id.tv_title);
        ib_star = findViewById(R.id.ib_star);
        findViewById(R.id.ib_refresh).setOnClickListener(this);
        bd_star_count = findViewById(R.id.bd_star_count);
        ib_share = findViewById(R.id.ib_share);
        ll_follow = (LinearLayout) listViewHeader.findViewById(R.id.ll_follow);
        tv_follow = (TextView) listViewHeader.findViewById(R.id.tv_follow);

        ib_star.setOnClickListener(this);
        ib_share.setOnClickListener(this);
        ll_follow.setOnClickListener(this);
        findViewById(R.id.ll_comment).setOnClickListener(this);

        // An authorid extra forces author-only mode without touching the saved preference.
        // Otherwise the last saved choice is used.
        if (StringUtils.isEmpty(authorid)) {
            onlyAuthor = PreferencesUtils.getInt(this, "BBSDetail_onlyAuthor", 0);
        } else {
            onlyAuthor = 1;
        }
        sortType = PreferencesUtils.getInt(this, "BBSDetail_SortType", 0);

        itb_all = findViewById(R.id.itb_all);
        itb_only_author = findViewById(R.id.itb_only_author);
        itb_sort = findViewById(R.id.itb_sort);
        itb_resort = findViewById(R.id.itb_resort);
        // Each filter or sort button saves its choice, recolours the pair so the active option is
        // dark gray, and reloads from page 1.
        itb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.putInt(BBSDetailActivity.this, "BBSDetail_onlyAuthor", 0);
                onlyAuthor = 0;
                itb_all.setTextColor(getResources().getColor(R.color.dark_gray));
                itb_only_author.setTextColor(getResources().getColor(R.color.light_gray));
                // Clearing authorid stops getData from sending the author filter.
                authorid = null;
                page = 1;
                getData(page);
            }
        });
        itb_only_author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.putInt(BBSDetailActivity.this, "BBSDetail_onlyAuthor", 1);
                onlyAuthor = 1;
                itb_all.setTextColor(getResources().getColor(R.color.light_gray));
                itb_only_author.setTextColor(getResources().getColor(R.color.dark_gray));
                // Before the first load finishes bbsThread is null, so authorid is left unchanged;
                // updateUI fills it in after the load.
                if (bbsThread != null)
                    authorid = bbsThread.getAuthorid();
                page = 1;
                getData(page);
            }
        });
        itb_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.putInt(BBSDetailActivity.this, "BBSDetail_SortType", 0);
                sortType = 0;
                itb_sort.setTextColor(getResources().getColor(R.color.dark_gray));
                itb_resort.setTextColor(getResources().getColor(R.color.light_gray));
                page = 1;
                getData(page);
            }
        });
        itb_resort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.putInt(BBSDetailActivity.this, "BBSDetail_SortType", 1);
                sortType = 1;
                itb_sort.setTextColor(getResources().getColor(R.color.light_gray));
                itb_resort.setTextColor(getResources().getColor(R.color.dark_gray));
                page = 1;
                getData(page);
            }
        });


        // Only a double tap does anything: it calls refresh. The other overrides return the
        // default results.
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                refresh();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }
        });

        RelativeLayout rl_header = (RelativeLayout) findViewById(R.id.rl_header);
        // Touches on the title bar are fed to the detector so that a double tap there acts as a
        // refresh.
        rl_header.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        // Initial load of page 1, using the filter and sort restored above.
        getData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(BBSDetailActivity.this).release();
    }

    /**
     * Rebuilds the header from bbsThreadDetail after each page response and syncs the filter
     * buttons with onlyAuthor and sortType. It does nothing once the activity is finishing.
     */
    private void updateUI() {
        if (!isFinishing()) {
            BBSThread bbsThreadRoot = null;
            BBSThread bbsThreadHeader = null;
            try {
                if (bbsThreadDetail != null && bbsThreadDetail.getForum() != null && bbsThreadDetail.getForum().getName() != null) {
                    tv_title.setText(bbsThreadDetail.getForum().getName());
                }
                // If bbsThreadDetail is null, this line throws before bbsThreadHeader is assigned.
                // The catch then leaves the header null, and the method returns at the null check
                // below.
                bbsThreadRoot = bbsThreadDetail.getThread();
                bbsThreadHeader = new BBSThread();
                // The header shows the first post only when its "first" flag is "1", meaning it is
                // the opening post. The thread's subject, replies and favourite state are copied
                // onto it, and its pid and author onto bbsThread, so the avatar and name clicks
                // and the author-only filter use the opening post's author.
                if (bbsThreadDetail.getPosts() != null && bbsThreadDetail.getPosts().size() > 0) {
                    bbsThreadHeader = bbsThreadDetail.getPosts().get(0);
                    if (bbsThreadHeader.getFirst() != null && bbsThreadHeader.getFirst().equals("1")) {
                        bbsThreadHeader.setSubject(bbsThreadRoot.getSubject());
                        bbsThreadHeader.setReplies(bbsThreadRoot.getReplies());
                        bbsThreadHeader.setFaved(bbsThreadRoot.isFaved());
                        bbsThread.setFaved(bbsThreadRoot.isFaved());
                        bbsThread.setPid(bbsThreadHeader.getPid());
                        bbsThread.setAuthor(bbsThreadHeader.getAuthor());
                        bbsThread.setAuthorid(bbsThreadHeader.getAuthorid());
                    } else {
                        // If the list starts with some other post, for example under a descending
                        // sort, the header falls back to the thread record.
                        bbsThreadHeader = bbsThread;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bbsThreadRoot != null)
                bbsThread.setFaved(bbsThreadRoot.isFaved());
            if (bbsThreadHeader == null)
                return;
            if (bbsThreadHeader != null && bbsThreadHeader.getAvatar() != null)
                Glide.with(this).load(bbsThreadHeader.getAvatar()).into((ImageView) listViewHeader.findViewById(R.id.iv_user_avatar));

            // Both the avatar and the name open the author's profile using bbsThread's authorid,
            // which was set from the opening post above.
            listViewHeader.findViewById(R.id.iv_user_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BBSDetailActivity.this, BBSUcenterActivity.class);
                    intent.putExtra("uid", bbsThread.getAuthorid());
                    startActivity(intent);
                }
            });
            TextView tv_name = (TextView) listViewHeader.findViewById(R.id.tv_name);
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BBSDetailActivity.this, BBSUcenterActivity.class);
                    intent.putExtra("uid", bbsThread.getAuthorid());
                    startActivity(intent);
                }
            });
            tv_name.setText(bbsThreadHeader.getAuthor());

            IconTextView tv_thread_time = (IconTextView) listViewHeader.findViewById(R.id.tv_thread_time);
            try {
                // The dateline is parsed as a number for formatting. If it is not numeric, the raw
                // string is shown instead.
                tv_thread_time.setText("{fa-clock-o} " + TimeUtils.getBBSStringDate(Long.parseLong(bbsThreadHeader.getDateline()), TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
            } catch (NumberFormatException e) {
                tv_thread_time.setText(bbsThreadHeader.getDateline());
            }

            IconTextView tv_views = (IconTextView) listViewHeader.findViewById(R.id.itv_views);
            // A view count that is empty, zero or not a number leaves the field blank; otherwise,
            // for example, "120" shows as the eye icon followed by 120.
            if (bbsThread != null && !StringUtils.isEmpty(bbsThread.getViews())) {
                try {
                    if (Integer.valueOf(Integer.parseInt(bbsThread.getViews())) == 0)
                        tv_views.setText("");
                    else
                        tv_views.setText(" {fa-eye} " + bbsThread.getViews());
                } catch (NumberFormatException e) {
                    tv_views.setText("");
                }
            } else {
                tv_views.setText("");
            }
            IconTextView itv_collection = (IconTextView) listViewHeader.findViewById(R.id.itv_collection);
            itv_collection.setVisibility(View.GONE);
            // 是否精华帖
            if (bbsThread != null && bbsThread.isDigest()) {
                TextView tv_digest = (TextView) listViewHeader.findViewById(R.id.tv_thread_digest);
                tv_digest.setVisibility(View.VISIBLE);
            }

            // The star icon follows the header's favourite state, which was copied from the thread
            // root above.
            if (bbsThreadHeader.isFaved())
                ib_star.setImageResource(R.drawable.bbs_icon_star_selected);
            else
                ib_star.setImageResource(R.drawable.bbs_icon_star_normal);

            try {
                // The favourite count badge is hidden for 0 and for an unparsable or null count,
                // and shows the number otherwise.
                Integer i = Integer.parseInt(bbsThread.getFavtimes());
                if (i == 0) {
                    bd_star_count.setText("");
                    bd_star_count.setVisibility(View.GONE);
                } else {
                    bd_star_count.setText("" + i);
                    bd_star_count.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                bd_star_count.setText("");
                bd_star_count.setVisibility(View.GONE);
            }

            try {
                // In author-only mode authorid is filled from the thread only if nothing set it
                // yet, so an authorid from the intent is kept.
                if (onlyAuthor == 0) {
                    itb_all.setTextColor(getResources().getColor(R.color.dark_gray));
                    itb_only_author.setTextColor(getResources().getColor(R.color.light_gray));
                    authorid = null;
                } else {
                    itb_all.setTextColor(getResources().getColor(R.color.light_gray));
                    itb_only_author.setTextColor(getResources().getColor(R.color.dark_gray));
                    if (StringUtils.isEmpty(authorid) && bbsThread.getAuthorid() != null)
                        authorid = bbsThread.getAuthorid();
                }
                if (sortType == 0) {
                    itb_sort.setTextColor(getResources().getColor(R.color.dark_gray));
                    itb_resort.setTextColor(getResources().getColor(R.color.light_gray));
                } else {
                    itb_sort.setTextColor(getResources().getColor(R.color.light_gray));
                    itb_resort.setTextColor(getResources().getColor(R.color.dark_gray));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the follow button with a label from the first post's followed flag. It expects
     * bbsThreadDetail to hold at least one post.
     */
    private void updateFollowUI() {
        if (bbsThreadDetail.getPosts().get(0).isFollowed()) {
            tv_follow.setText("√ 已关注");
        } else {
            tv_follow.setText("+ 关注");
        }
        ll_follow.setVisibility(View.VISIBLE);
    }

    /**
     * Requests one page of posts with request code 0; the response is handled in requestReceiver.
     * A page-1 request, or any request made while the list is empty, first clears the list and the
     * adapter and shows progress.
     */
    private void getData(int page) {
        if (page == 1 || bbsThreadList.size() == 0) {
            super.startProgress(this);
            bbsThreadList.clear();
            threadDetailAdapter.setData(bbsThreadList, true);
        }

        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        // The user parameters, tid, author filter and sort are flattened and encoded by Authcode
        // into the single "code" field; only the page size travels unencoded.
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(this);
        if (!StringUtils.isEmpty(tid))
            nameValuePairs.add(new BasicNameValuePair("tid", tid));
        if (authorid != null)
            nameValuePairs.add(new BasicNameValuePair("authorid", authorid));
        if (sortType == 1)
            nameValuePairs.add(new BasicNameValuePair("sort", "desc"));
        else
            nameValuePairs.add(new BasicNameValuePair("sort", "asc"));

        // When the loaded count lines up exactly with the requested page, the request uses a
        // cursor on the last loaded post instead of a page number. With a page size of 20, asking
        // for page 3 after 40 posts sends the last_pid of post 40, because 40/20+1 = 3. After 35
        // posts, 35/20+1 = 2, so page=3 is sent.
        if (page > 1 && (bbsThreadList.size() / ConstantsURL.BBS_PAGE_NUMBER + 1) == page) {
            nameValuePairs.add(new BasicNameValuePair("last_pid", bbsThreadList.get(bbsThreadList.size() - 1).getPid()));
        } else {
            nameValuePairs.add(new BasicNameValuePair("page", "" + page));
        }

        List<NameValuePair> requestFields = new ArrayList<>();
        requestFields.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs), "YOUR_URLCODE_API_KEY")));
        requestFields.add(new BasicNameValuePair("limit", "" + ConstantsURL.BBS_PAGE_NUMBER));
        helper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread?", 0, requestFields, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * 赠送魔币
     *
     * @param tid:     主题id.
     * @param pid:     发帖id.
     */
    @Override
    public void sendCoin(String tid, String pid, int position) {
        // The row index is kept in changedIndex so that the code 1 response knows which list entry
        // to update.
        this.changedIndex = position;
        super.startProgress(this);
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(this);
        nameValuePairs.add(new BasicNameValuePair("pid", pid));
        nameValuePairs.add(new BasicNameValuePair("tid", tid));
        List<NameValuePair> requestFields = new ArrayList<>();
        requestFields.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs), "YOUR_URLCODE_API_KEY")));
        helper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread/sendMobi", 1, requestFields, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * Opens the sub-comment list when the post has any sub-comments, and otherwise the reply
     * editor in sub-comment mode. Both use request code 103, which onActivityResult treats as a
     * new reply.
     */
    public void sendSubComments(BBSThread bbsThread, int pos) {
        Boolean hasSubComment = false;
        // An empty or non-numeric count counts as no sub-comments; for example, "0" or "abc" leads
        // to the reply editor.
        if (!StringUtils.isEmpty(bbsThread.getSum_comments())) {
            try {
                hasSubComment = Integer.valueOf(Integer.parseInt(bbsThread.getSum_comments())) != 0;
            } catch (NumberFormatException e) {
            }
        }
        if (hasSubComment) {
            Intent intent = new Intent(this, BBSSubCommentActivity.class);
            intent.putExtra("bbsThreadDetail", bbsThreadDetail);
            intent.putExtra("bbsThread", bbsThread);
            startActivityForResult(intent, 103);
        } else {
            Intent intent = new Intent(this, BBSPostsActivity.class);
            intent.putExtra("bbsThreadDetail", bbsThreadDetail);
            intent.putExtra("bbsThread", bbsThread);
            intent.putExtra("type", BBSPostsActivity.TypeEnum.SUB_COMMNET.getType());
            startActivityForResult(intent, 103);
        }
    }

    /**
     * 收藏帖子
     */
    private void starThread() {
        // Does nothing until a thread with a tid is loaded.
        if (bbsThread != null && !StringUtils.isEmpty(bbsThread.getTid())) {
            super.startProgress(this);
            ConnectionHelper helper = ConnectionHelper.obtainInstance();
            List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(this);
            nameValuePairs.add(new BasicNameValuePair("tid", bbsThread.getTid()));
            List<NameValuePair> requestFields = new ArrayList<>();
            requestFields.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs), "YOUR_URLCODE_API_KEY")));
            // 已经收藏
            if (bbsThread.isFaved()) {
                helper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/user/unFavThread", 2, requestFields, requestReceiver, APPSUtil.getUserAgent(this));
            } else {
                helper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/user/favThread", 2, requestFields, requestReceiver, APPSUtil.getUserAgent(this));
            }
        }
    }

    /**
     * 帖子/评论举报
     *
     * @param isFirst 是否举报主题帖本身; 举报原因: [垃圾广告、违规内容、恶意灌水、重复发帖、其它].
     */
    private void reporting(boolean isFirst) {
        // The thread branch runs when isFirst is true or the list is empty; it reads
        // bbsThreadDetail's thread pid and tid. Any exception, such as a negative pos from a long
        // press on a header row, is printed and no request is sent.
        try {
            ConnectionHelper helper = ConnectionHelper.obtainInstance();
            List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(this);
            if (!isFirst && bbsThreadList != null && bbsThreadList.size() > 0) {
                BBSThread bbsThread = bbsThreadList.get(pos);
                if (bbsThread != null) {
                    nameValuePairs.add(new BasicNameValuePair("pid", bbsThread.getPid()));
                    nameValuePairs.add(new BasicNameValuePair("tid", bbsThread.getTid()));
                }
            } else {
                nameValuePairs.add(new BasicNameValuePair("pid", bbsThreadDetail.getThread().getPid()));
                nameValuePairs.add(new BasicNameValuePair("tid", bbsThreadDetail.getThread().getTid()));
            }
            // reason holds either the chosen preset from reportReasons or the free text typed for
            // the fifth choice.
            nameValuePairs.add(new BasicNameValuePair("reason", reason));
            List<NameValuePair> requestFields = new ArrayList<>();
            requestFields.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs), "YOUR_URLCODE_API_KEY")));
            helper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/user/reportPost", 3, requestFields, requestReceiver, APPSUtil.getUserAgent(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single callback for every request this activity issues, told apart by request code. Only
     * status 10200 with a non-empty body is treated as a response; anything else toasts a network
     * problem. Every path ends by completing and resetting the pull-to-refresh state.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            if (status == 10200 && body != null && body.length() > 0) {
                if (requestCode == 0) {
                    // Code 0 is a page of posts: parse first, then rebuild the header from the new
                    // data.
                    parseJson(body);
                    updateUI();
                } else if (requestCode == 1) {
                    BBSReturn bbsReturn = new Gson().fromJson(body, BBSReturn.class);
                    // For a coin gift, a non-empty msg means success and holds the amount to add
                    // to the post's score. For example, a sum_score of "12" and a msg of "5" give
                    // "17". An empty msg means failure, and the error text is shown in a dialog.
                    if (bbsReturn.getMsg() != null && bbsReturn.getMsg().length() > 0) {
                        // The index is checked again because the list may have been reloaded and
                        // shortened while the request was in flight.
                        if (changedIndex < bbsThreadList.size()) {
                            BBSThread thread = bbsThreadList.get(changedIndex);
                            thread.setSent_mobi(true);
                            try {
                                thread.setSum_score("" + (Integer.parseInt(thread.getSum_score()) + Integer.parseInt(bbsReturn.getMsg())));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            updateItemView(changedIndex, thread);
                            ToastUtils.toast(BBSDetailActivity.this, "赠送魔币成功！");
                        }
                    } else {
                        if (!isFinishing()) {
                            new AlertDialog.Builder(BBSDetailActivity.this).setTitle("赠送魔币失败").setMessage(bbsReturn.getError()).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).show();
                        }
                    }
                    stopProgress();
                } else if (requestCode == 2) {
                    BBSReturn bbsReturn = new Gson().fromJson(body, BBSReturn.class);
                    // A non-empty thread_favs means the toggle succeeded. The flag flips, and
                    // favtimes moves by one in the same direction: "3" becomes 4 on favouriting,
                    // and "1" becomes 0 on unfavouriting, which hides the badge.
                    if (bbsReturn.getThread_favs() != null && bbsReturn.getThread_favs().length() > 0) {
                        bbsThread.setFaved(!bbsThread.isFaved());
                        ib_star.setImageResource(bbsThread.isFaved() ? R.drawable.bbs_icon_star_selected : R.drawable.bbs_icon_star_normal);
                        try {

                            Integer i = Integer.parseInt(bbsThread.getFavtimes());
                            if (bbsThread.isFaved())
                                i++;
                            else
                                i--;
                            bbsThread.setFavtimes("" + i);
                            if (i < 1) {
                                bd_star_count.setText("");
                                bd_star_count.setVisibility(View.GONE);
                            } else {
                                bd_star_count.setText("" + i);
                                bd_star_count.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            bd_star_count.setText("");
                            bd_star_count.setVisibility(View.GONE);
                        }
                    } else {
                        if (!isFinishing()) {
                            // The failure title is chosen from the unchanged flag, so it names the
                            // action that was attempted.
                            new AlertDialog.Builder(BBSDetailActivity.this).setTitle(bbsThread.isFaved() ? "取消收藏失败！" : "收藏失败！").setMessage(bbsReturn.getError()).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).show();
                        }
                    }
                    stopProgress();

                } else if (requestCode == 101) {
                    BBSReturn bbsReturn = new Gson().fromJson(body, BBSReturn.class);
                    // Code 101 carries the follow status of the first post's author. The string
                    // "true" marks it followed, and any other non-empty value marks it not
                    // followed.
                    if (bbsReturn.getStatus() != null && bbsReturn.getStatus().length() > 0) {
                        bbsThreadDetail.getPosts().get(0).setFollowed(bbsReturn.getStatus().equals("true") ? true : false);
                        updateFollowUI();
                    }
                    stopProgress();
                } else if (requestCode == 100) {
                    BBSReturn bbsReturn = new Gson().fromJson(body, BBSReturn.class);
                    // Code 100 is the result of a follow toggle; "true" flips the first post's
                    // followed flag, and any other value shows the error in a dialog.
                    if (bbsReturn.getResult() != null && bbsReturn.getResult().length() > 0) {
                        if (bbsReturn.getResult().equals("true")) {
                            BBSThread thread = bbsThreadDetail.getPosts().get(0);
                            thread.setFollowed(!thread.isFollowed());
                            updateFollowUI();
                        } else {
                            if (!isFinishing()) {
                                new AlertDialog.Builder(BBSDetailActivity.this).setTitle(bbsThreadDetail.getPosts().get(0).isFollowed() ? "取消关注失败！" : "关注失败！").setMessage(bbsReturn.getError()).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }).show();
                            }
                        }
                    }
                    stopProgress();

                } else if (requestCode == 3) {
                    // Code 3 is a report result; its message is toasted as is, and no progress was
                    // started for it.
                    BBSReturn bbsReturn = new Gson().fromJson(body, BBSReturn.class);
                    ToastUtils.toast(BBSDetailActivity.this, bbsReturn.getMsg());
                }
            } else {
                ToastUtils.toast(BBSDetailActivity.this, R.string.network_problem);
                stopProgress();
            }
            listView.onRefreshComplete();
            // The short delay lets the refresh-complete state settle before the view is reset and
            // its current mode is applied again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onReset();
                    listView.setMode(listView.getMode());
                }
            }, 15);
        }
    };

    /**
     * Replaces one row and resubmits the whole list, then restores the previous scroll offset so
     * the update does not move the view.
     */
    private void updateItemView(int changedIndex, BBSThread thread) {
        bbsThreadList.set(changedIndex, thread);
        int y = listView.getScrollY();
        threadDetailAdapter.setData(bbsThreadList, true);
        listView.scrollTo(0, y);
    }

    /**
     * Merges one response into bbsThreadList. On page 1, or when the list is empty, the body is a
     * full thread detail object; on later pages it is a bare JSON array of posts.
     */
    private void parseJson(String result) {
        // A blank body or "[]" means no more posts. page is stepped back so the next pull-up asks
        // for the same page again; for example, an empty page 4 leaves page at 3.
        if (StringUtils.isBlank(result) || "[]".equals(result)) {
            if (this.page > 1) {
                this.page--;
            }
            Toast.makeText(BBSDetailActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT).show();
            listView.onRefreshComplete();
            return;
        }
        try {
            if (this.page != 1 && bbsThreadList.size() != 0) {
                try {
                    JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();
                    if (loadByRefresh) {
                        // Prepending in reverse keeps the server order. For posts [a, b, c],
                        // inserting c, then b, then a at index 0 leaves a, b, c at the top.
                        for (int i = jsonArray.size() - 1; i >= 0; i--) {
                            // Each post receives the thread's tid and subject, and its message is
                            // run through BBSUtil.parseFace to get the display text.
                            BBSThread bbsThreadAttachments = new Gson().fromJson(jsonArray.get(i), BBSThread.class);
                            bbsThreadAttachments.setTid(bbsThread.getTid());
                            bbsThreadAttachments.setSubject(bbsThread.getSubject());
                            bbsThreadAttachments.setParseMessage(BBSUtil.parseFace(bbsThreadAttachments.getMessage()));
                            bbsThreadList.add(0, bbsThreadAttachments);
                        }
                        loadByRefresh = false;
                    } else {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            BBSThread bbsThreadAttachments = new Gson().fromJson(jsonArray.get(i), BBSThread.class);
                            bbsThreadAttachments.setTid(bbsThread.getTid());
                            bbsThreadAttachments.setSubject(bbsThread.getSubject());
                            bbsThreadAttachments.setParseMessage(BBSUtil.parseFace(bbsThreadAttachments.getMessage()));
                            bbsThreadList.add(bbsThreadAttachments);
                        }
                    }
                    listView.onRefreshComplete();
                    // A list size that is not a multiple of the page size means the last page was
                    // short, and both pull directions stay enabled.
                    if (bbsThreadList.size() > 0 && bbsThreadList.size() % ConstantsURL.BBS_PAGE_NUMBER != 0)
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                    threadDetailAdapter.setData(bbsThreadList, true);
                } catch (Exception e) {
                    listView.onRefreshComplete();
                    if (this.page > 1) {
                        this.page--;
                    }
                    Toast.makeText(BBSDetailActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT).show();
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                    threadDetailAdapter.setData(bbsThreadList, true);
                    Log.d("parse json: " + result + ",", String.valueOf(e.getMessage()));
                }

            } else {
                // The thread record takes the forum's fid, and the intent's tid when present,
                // before it is copied onto the posts.
                bbsThreadDetail = new Gson().fromJson(result, BBSThreadDetail.class);
                bbsThread = bbsThreadDetail.getThread();
                bbsThread.setFid(bbsThreadDetail.getForum().getFid());
                if (!StringUtils.isEmpty(tid))
                    bbsThread.setTid(tid);
                // A thread without posts cannot be shown; the dialog closes the activity when it
                // is dismissed.
                if (bbsThreadDetail.getPosts() == null || bbsThreadDetail.getPosts().size() == 0) {
                    if (!isFinishing()) {
                        new AlertDialog.Builder(BBSDetailActivity.this).setTitle("错误").setMessage("抱歉，指定的主题不存在或已被删除或正在被审核").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                finish();
                            }
                        }).show();
                    }
                    return;
                }

                // Every post gets the thread's tid, fid, typeid and subject plus its face-parsed
                // message, so the adapter and the child screens can work from a single post.
                for (int i = 0; i < bbsThreadDetail.getPosts().size(); i++) {
                    bbsThreadDetail.getPosts().get(i).setTid(bbsThread.getTid());
                    bbsThreadDetail.getPosts().get(i).setFid(bbsThreadDetail.getForum().getFid());
                    bbsThreadDetail.getPosts().get(i).setTypeid(bbsThreadDetail.getThread().getTypeid());
                    bbsThreadDetail.getPosts().get(i).setSubject(bbsThread.getSubject());
                    bbsThreadDetail.getPosts().get(i).setParseMessage(BBSUtil.parseFace(bbsThreadDetail.getPosts().get(i).getMessage()));
                }
                if (loadByRefresh) {
                    bbsThreadList.addAll(0, bbsThreadDetail.getPosts());
                    loadByRefresh = false;
                } else {
                    // A normal page-1 load replaces the list, so a reload never duplicates posts.
                    bbsThreadList.clear();
                    bbsThreadList.addAll(bbsThreadDetail.getPosts());
                }
                bbsThreadDetail.getThread().setPid(bbsThread.getPid());
                bbsThreadDetail.getThread().setTid(bbsThread.getTid());

                // This local shadows the bbsThread field and refers to the first row only.
                BBSThread bbsThread = bbsThreadList.get(0);
                // 是否设置标题栏信息
                if ("1".equals(bbsThread.getFirst())) {
                    bbsThread.setSubject(bbsThreadDetail.getThread().getSubject());
                    bbsThread.setReplies(bbsThreadDetail.getThread().getReplies());
                }

                // 是否显示关注按钮
                User curUser = LoginRegisterUtils.getUser(this);
                // The follow button is hidden when the opening post's author is the logged-in
                // user. Otherwise a follow status query is sent to requestReceiver, and progress
                // stays up until a response arrives there.
                if (curUser != null && curUser.getUid().equals(bbsThreadDetail.getPosts().get(0).getAuthorid())) {
                    ll_follow.setVisibility(View.INVISIBLE);
                    stopProgress();
                } else {
                    BBSUtil.isFollow(this, bbsThreadDetail.getPosts().get(0).getAuthorid(), requestReceiver);
                }
                listView.onRefreshComplete();

                threadDetailAdapter.setData(bbsThreadList, true);
            }
            if (!StringUtils.isBlank(this.scroll)) {
                // The jump waits until more than three posts are present; while the list is
                // shorter, scroll is kept for a later load.
                if (bbsThreadList.size() > 3) {
                    listView.getRefreshableView().setSelection(3);
                    this.scroll = null;
                }
            }
        } catch (Exception e) {
            // Any other parse failure only logs, stops progress and ends the refresh; the list is
            // left as it was.
            if (e.getMessage() != null)
                Log.d("parse json: " + result + ",", e.getMessage());
            super.stopProgress();
            listView.onRefreshComplete();
        }
    }

    /**
     * The two filter buttons and the two sort buttons; onCreate wires their clicks, and updateUI
     * and onActivityResult recolour them.
     */
    private IconButton itb_all;
    private IconButton itb_only_author;
    private IconButton itb_sort;
    private IconButton itb_resort;

    /**
     * Shares the thread's h5url, or the home base page when the thread has none. The text is the
     * emoji-decoded subject followed by the URL, and the body is the thread message, with a fixed
     * fallback when the message is empty.
     */
    private void share() {

        String bbs_share_url = ConstantsURL.getHome_Base_Url(this) + "app/lcapp.html";

        if (bbsThreadDetail != null && bbsThreadDetail.getThread() != null && !StringUtils.isEmpty(bbsThreadDetail.getThread().getH5url())) {
            bbs_share_url = bbsThreadDetail.getThread().getH5url();
        }
        final String share_url = bbs_share_url;
        String share_content = bbsThread != null ? bbsThread.getMessage() : "";
        if (StringUtils.isEmpty(share_content))
            share_content = "示例APP";

        super.share(share_url, (bbsThread != null ? EmojiParser.parseToUnicode(bbsThread.getSubject()) : "") + ", " + share_url, share_content);
    }

    @Override
    public void onClick(View v) {

        // Favouriting, replying, reporting and following require a logged-in user; without one,
        // these clicks go to login instead.
        if (LoginRegisterUtils.getUser(this) == null && (v.getId() == R.id.ib_star || v.getId() == R.id.ll_comment || v.getId() == R.id.ib_report || v.getId() == R.id.ll_follow)) {
            gotoLogin(this);
        } else if (v.getId() == R.id.ib_star) {
            starThread();
        } else if (v.getId() == R.id.ib_share) {
            share();
        } else if (v.getId() == R.id.ll_comment) // 回复评论
        {
            // The reply editor returns with request code 101, which onActivityResult answers by
            // reloading newest first.
            Intent intent = new Intent(this, BBSPostsActivity.class);
            intent.putExtra("bbsThreadDetail", bbsThreadDetail);
            intent.putExtra("type", BBSPostsActivity.TypeEnum.POST_ADD.getType());
            startActivityForResult(intent, 101);
        } else if (v.getId() == R.id.bt_back) {
            finish();
        } else if (v.getId() == R.id.ll_follow) {
            // The follow toggle asks for the opposite of the first post's current followed flag.
            BBSThread thread = bbsThreadDetail.getPosts().get(0);
            super.startProgress(this);
            BBSUtil.sendFollow(this, thread.getAuthorid(), !thread.isFollowed(), requestReceiver);
        } else if (v.getId() == R.id.ib_refresh) {
            refresh();
        }
    }

    /**
     * Empties the list, shows the pull-down refreshing state and scrolls to the top. It makes no
     * getData call itself. After 2000 ms it resets the view, enables both pull directions again
     * and scrolls to the top once more.
     */
    public void refresh() {
        bbsThreadList.clear();
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.onRefreshing(true);
        if (listView.getRefreshableView().getAdapter().getCount() > 0)
            listView.getRefreshableView().setSelection(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.onReset();
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                if (listView.getRefreshableView().getAdapter().getCount() > 0)
                    listView.getRefreshableView().setSelection(0);
            }
        }, 2000);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Subtracting 2 turns the ListView row into a bbsThreadList index by skipping the two rows
        // ahead of the posts, one of which is listViewHeader. A long press on those rows leaves
        // pos negative, and the copy branch below guards against that.
        pos = i - 2;
        listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                contextMenu.add(0, 0, 0, "复制");
                contextMenu.add(0, 1, 1, "举报");
            }
        });
        listView.showContextMenu();
        return true;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item 1 reports the pressed post, and item 0 copies its raw message text.
        if (item.getItemId() == 1) {
            reportDialog(false);
        } else if (item.getItemId() == 0) {
            if (bbsThreadList != null && pos >= 0 && bbsThreadList.size() > pos) {
                BBSThread bbsThread = bbsThreadList.get(pos);
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("", bbsThread.getMessage()));
                Toast.makeText(BBSDetailActivity.this, "已经复制到剪贴板", Toast.LENGTH_LONG).show();
            }
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Opens the report dialog for the thread itself (isfirst true) or for the row at pos. Without
     * a logged-in user it goes to login instead.
     */
    private void reportDialog(final boolean isfirst) {
        if (currentUser == null) {
            gotoLogin(this);
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.view_bbs_dialog_report);
        dialog.setTitle("请选择举报原因");

        RadioGroup rgType = (RadioGroup) window.findViewById(R.id.rg_type);

        Button dialogOk = (Button) window.findViewById(R.id.dialog_ok);
        Button dialogCancel = (Button) window.findViewById(R.id.dialog_cancel);
        final EditText etouther = (EditText) window.findViewById(R.id.et_other);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio buttons rb_1 to rb_5 set ridex to 1 to 5. For example, rb_3 gives ridex 3
                // and reason reportReasons[2].
                if (checkedId == R.id.rb_1) {
                    ridex = 1;
                } else if (checkedId == R.id.rb_2) {
                    ridex = 2;
                } else if (checkedId == R.id.rb_3) {
                    ridex = 3;
                } else if (checkedId == R.id.rb_4) {
                    ridex = 4;
                } else if (checkedId == R.id.rb_5) {
                    ridex = 5;
                }
                // 原因为其它
                if (ridex == 5) {
                    etouther.setVisibility(View.VISIBLE);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                } else {
                    reason = reportReasons[ridex - 1];
                    etouther.setVisibility(View.GONE);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the fifth choice, the typed text becomes the reason and must be non-empty
                // before the report is sent. With no button checked, the previous reason is sent.
                if (ridex == 5) {
                    reason = etouther.getText().toString();
                    if ("".equals(reason) || reason == null) {
                        LoginRegisterUtils.setErrorTips(etouther, "请填写举报原因");
                    } else {
                        dialog.dismiss();
                        reporting(isfirst);
                    }
                } else {
                    dialog.dismiss();
                    reporting(isfirst);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 results are passed to the share SDK.
        if (requestCode == 123) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 100 && resultCode == RESULT_OK)// 新增评论
        {
            this.page = 1;
            getData(1);
        } else if ((requestCode == 103 || requestCode == 101) && resultCode == RESULT_OK)// 新增 子评论
        {
            try {
                if (bbsThreadDetail.getPosts() != null && bbsThreadDetail.getPosts().size() > 0
                        && bbsThreadDetail.getPosts().get(0).getReplies() != null)
                    Integer.parseInt(bbsThreadDetail.getPosts().get(0).getReplies());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After a new reply or sub-comment, the view switches to all authors and descending
            // order, so the new post appears at the top, and reloads page 1. These choices are not
            // written to preferences.
            onlyAuthor = 0;
            itb_all.setTextColor(getResources().getColor(R.color.dark_gray));
            itb_only_author.setTextColor(getResources().getColor(R.color.light_gray));
            authorid = null;

            sortType = 1;
            itb_sort.setTextColor(getResources().getColor(R.color.light_gray));
            itb_resort.setTextColor(getResources().getColor(R.color.dark_gray));
            page = 1;
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            getData(page);

        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // Code 102 returns an edited post whose getIndex gives its row; that row alone is
            // replaced.
            BBSThread thread = (BBSThread) data.getExtras().get("bbsThread");
            updateItemView(thread.getIndex(), thread);
        }
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    @Override
    public void onLoginSuccess(User user) {
    }

    @Override
    public void onLoginFailed(String failMessage) {
    }

}
