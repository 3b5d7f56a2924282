/*
 * Shows one comment, passed in the "comment" extra, with its author, time, reply count and like
 * state, above a pull-to-refresh list of its replies loaded page by page. onCreate renders the
 * header and wires the reply, like and refresh handlers. onResume clears the list and reloads page
 * 1, so replies added in CommentAddActivity appear on return. getCommentList (request code 1) and
 * like (request code 2) share requestReceiver, which tells them apart by request code. The page
 * field is shared: the refresh listener advances or resets it, and the receiver rolls it back when
 * a later page fails.
 */
package net.taltaria.activity.cqssc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taltaria.adapter.cqssc.CommentAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.BaseModel;
import net.taltaria.model.cqssc.Comment;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 评论回复列表
 */
public class CommentRepliesActivity extends LCBaseActivity {
    private PullToRefreshListView listView;
    private CommentAdapter commentAdapter;
    /**
     * Holds every loaded reply across pages; the receiver appends to it and clears it only when
     * page 1 arrives.
     */
    private final List<Comment> commentList = new ArrayList<>();
    private String lotid;
    /**
     * Current page, counting from 1; changed by onResume, the refresh listener and the receiver.
     */
    private int page = 1;
    private TextView tv_title;
    private Comment comment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cqssc_replies);
        lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", "kl8");

        super.setBackButton(this);
        super.hideHeaderButton(this, R.id.iv_updown);

        comment = (Comment)getIntent().getSerializableExtra("comment");
        // Without a comment, initView never runs and listView and commentAdapter stay null;
        // onResume checks the same condition before touching them.
        if(comment == null)
            return;

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(comment == null)
            return;
        // Also runs right after onCreate, so the first load happens here. Pushing the emptied list
        // first keeps stale rows from showing while page 1 reloads.
        commentList.clear();
        commentAdapter.setData(commentList, true);
        page = 1;
        getCommentList(1);
    }

    /**
     * Turns a server timestamp ending in "Z" into display text. "Z" becomes " UTC" so the trailing
     * Z pattern letter can read it as a time zone. The parsed milliseconds are divided by 1000 for
     * TimeUtils.getBBSStringDate. A string that does not match the pattern yields an empty string.
     */
    private String getFormatTime(String time) {
        time = time.replace("Z", " UTC");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");

        try {
            Date date = sdf.parse(time);

            return TimeUtils.getBBSStringDate(date.getTime()/1000 , TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC);

        } catch (ParseException e) {

        }

        return "";
    }

    private void initView () {
        tv_title = (TextView)findViewById(R.id.tv_title);

        ImageView iv_user_avatar = (ImageView)findViewById(R.id.iv_user_avatar);
        TextView tv_name = (TextView)findViewById(R.id.tv_name);
        TextView tv_time = (TextView)findViewById(R.id.tv_time);
        TextView tv_comment = (TextView)findViewById(R.id.tv_comment);
        IconTextView tv_addcomment = (IconTextView)findViewById(R.id.tv_addcomment);
        final IconTextView tv_like = (IconTextView)findViewById(R.id.tv_like);
        LinearLayout ll_reply = (LinearLayout)findViewById(R.id.ll_reply);
        LinearLayout ll_like = (LinearLayout)findViewById(R.id.ll_like);

        tv_name.setText(comment.getUser_name());
        String avatar = comment.getAvatar();
        Glide.with(this).load(avatar).into(iv_user_avatar);
        tv_comment.setText(comment.getContent());

        tv_time.setText(getFormatTime(comment.getTime()));
        // A negative reply count is shown as 0.
        String replies = comment.getReplies() >= 0 ? comment.getReplies() + "" : "0";
        tv_addcomment.setText("{fa-comment-o} " + replies);
        // An acts_good of 1 marks the comment as liked by the current user: a filled thumb icon
        // with 取消 is shown, otherwise an outline thumb with 赞. A count of 0 or below shows as 0,
        // and the like handler rebuilds the same text.
        tv_like.setText((comment.getActs_good() == 1 ? "{fa-thumbs-up} 取消 " : "{fa-thumbs-o-up} 赞 ") + (comment.getActs() > 0 ? comment.getActs() + "" : "0"));
        ll_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replying needs a logged-in user; otherwise the login screen opens and nothing
                // else happens.
                if(LoginRegisterUtils.getUser(CommentRepliesActivity.this) == null) {
                    CommentRepliesActivity.this.gotoLogin(null);
                    return;
                }

                Intent intent = new Intent(CommentRepliesActivity.this, CommentAddActivity.class);
                intent.putExtra("comment", comment);
                // Type code 2; CommentAddActivity also switches to REPLY_ADD by itself because a
                // comment extra is present.
                intent.putExtra("type", CommentAddActivity.TypeEnum.REPLY_ADD.getType());
                startActivity(intent);
            }
        });
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LoginRegisterUtils.getUser(CommentRepliesActivity.this) != null) {
                    // The change is made locally before the request. Liking adds 1 and sets
                    // acts_good to 1, unliking subtracts 1 and sets it to 0, so a count of 5
                    // becomes 6 or 4. requestReceiver leaves these values as they are whatever the
                    // server answers.
                    if(comment.getActs_good() == 1) {
                        comment.setActs(comment.getActs() - 1);
                        comment.setActs_good(0);
                    }
                    else {
                        comment.setActs(comment.getActs() + 1);
                        comment.setActs_good(1);
                    }
                    tv_like.setText((comment.getActs_good() == 1 ? "{fa-thumbs-up} 取消 " : "{fa-thumbs-o-up} 赞 ") + (comment.getActs() > 0 ? comment.getActs() + "" : "0"));

                    // Sends the new state, so is_good is true right after a like and false after
                    // an unlike.
                    like(comment.getActs_good() == 1, comment);
                } else {
                    CommentRepliesActivity.this.gotoLogin(null);
                }
            }
        });
        listView = (PullToRefreshListView) this.findViewById(R.id.lv_comments);
        commentAdapter = new CommentAdapter(this, true);
        commentAdapter.setIsCurUser(currentUser);
        listView.setAdapter(commentAdapter);

        // BOTH lets pull-down reload page 1 and pull-up load the next page; the receiver narrows
        // the mode after the last page, and a pull-down restores BOTH.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                getCommentList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded, pull-up loads page 1 instead of advancing.
                if(commentList == null || commentList.size() == 0) {
                    page = 1;
                    getCommentList(page);
                }
                else if(page > 1 && commentList.size() % 10 != 0) {
                    Toast.makeText(CommentRepliesActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 200);
                }
                else {
                    page++;
                    getCommentList(page);
                }
            }
        });

    }

    private void getCommentList(int page) {
        // The blocking progress indicator appears only for the first load; later pages rely on the
        // list's own refresh spinner.
        if(commentList.size() == 0)
            super.startProgress(this);

        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValue = CommonUtil
                .getCommonParametersWithUser(CommentRepliesActivity.this);

        nameValue.add(new BasicNameValuePair("comment_id", comment.getId() + ""));
        // Asks for 20 replies per page and sends order empty.
        nameValue.add(new BasicNameValuePair("limit", "20"));
        nameValue.add(new BasicNameValuePair("page", page + ""));
        nameValue.add(new BasicNameValuePair("order", ""));

        String baseUrl = "";
        baseUrl = ConstantsURL.getCommenter_Base_Url(this) + ConstantsURL.COMMNETS_REPLIES_LIST_URL;

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // As in CommentAddActivity, the parameters are flattened and encoded into one "code"
        // field.
        String code = LoginRegisterUtils.getParametersString(nameValue);
        nameValuePairs.add(new BasicNameValuePair("code", Authcode.Encode(code, "AUTHCODE_KEY_PLACEHOLDER")));

        // Request code 1 routes the answer to the reply-list branch of requestReceiver.
        connectionHelper.httpPost(baseUrl, 1, nameValuePairs, requestReceiver,
                userAgent);
    }

    /**
     * Every branch stops the progress indicator, and onRefreshComplete runs at the end, so the
     * list's refresh spinner closes whatever the outcome.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            if (requestCode == 1 && status == 10200) { //评论列表
                if (body != null && body.length() > 0) {
                    BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                    if (baseModel.isCodeSuccess()) {
                        // Page 1 replaces the list, so a pull-down refresh does not duplicate
                        // rows; later pages are appended.
                        if(page == 1)
                            commentList.clear();

                        JSONObject jo = JSON.parseObject(body);
                        // Replies are read from data.replies; each element is turned back into
                        // JSON text and parsed into a Comment.
                        JSONArray ja = JSON.parseArray(jo.getJSONObject("data").get("replies").toString());
                        for(int i = 0; i < ja.size(); i++) {
                            JSONObject comt = ja.getJSONObject(i);
                            commentList.add(JSON.parseObject(comt.toJSONString(), Comment.class));
                        }

                        commentAdapter.setData(commentList, true);
                        // A non-empty total that is not a multiple of BBS_PAGE_NUMBER marks the
                        // last page. Pulling is switched to manual-only, then after 1500 ms the
                        // header is reset and only pull-down is allowed, so pull-up can no longer
                        // request a page.
                        if(commentList.size() > 0 && commentList.size() % ConstantsURL.BBS_PAGE_NUMBER != 0) { //最后一页停止更新
                            listView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    listView.onReset();
                                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                }
                            }, 1500);
                        }
                    }
                    CommentRepliesActivity.super.stopProgress();

                } else {
                    ToastUtils.toast(CommentRepliesActivity.this, R.string.network_problem);
                    // Gives back the failed page so the next pull-up requests it again; page 1
                    // stays at 1.
                    if (page > 1)
                        page--;
                    CommentRepliesActivity.super.stopProgress();
                }
            }
            else if (requestCode == 2 && status == 10200) { //赞
                if (body != null && body.length() > 0) {
                    BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                    // Only the success flag of the like answer is read; the header text set by the
                    // click handler stays unchanged.
                    baseModel.isCodeSuccess();
                } else {
                    ToastUtils.toast(CommentRepliesActivity.this, R.string.network_problem);
                }
                CommentRepliesActivity.super.stopProgress();

            } else {
                ToastUtils.toast(CommentRepliesActivity.this, R.string.network_problem);
                // Only list requests roll back page; a failed like leaves it alone.
                if (requestCode == 1 && page > 1)
                    page--;
                CommentRepliesActivity.super.stopProgress();
            }
            listView.onRefreshComplete();
        }
    };

    /**
     * Takes the comment as an argument, so it serves both the header comment and replies. Request
     * code 2 sends the answer to the like branch of requestReceiver.
     */
    public void like(boolean like, Comment comment) {
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValue = CommonUtil
                .getCommonParametersWithUser(CommentRepliesActivity.this);

        // The endpoint is comment-like when the id matches the top comment's, reply-like
        // otherwise.
        nameValue.add(new BasicNameValuePair("comment_id", comment.getId() + ""));
        // is_good carries the new state as the text "true" or "false".
        nameValue.add(new BasicNameValuePair("is_good", like ? "true" : "false"));

        String baseUrl = "";
        baseUrl = ConstantsURL.getCommenter_Base_Url(this) +
                (comment.getId() == this.comment.getId() ? ConstantsURL.COMMNETS_COMMENT_LIKE : ConstantsURL.COMMNETS_REPLY_LIKE);

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        String code = LoginRegisterUtils.getParametersString(nameValue);
        nameValuePairs.add(new BasicNameValuePair("code", Authcode.Encode(code, "AUTHCODE_KEY_PLACEHOLDER")));

        connectionHelper.httpPost(baseUrl, 2, nameValuePairs, requestReceiver,
                userAgent);
    }
}
