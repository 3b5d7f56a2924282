/*
 * Binds forum thread records to rows of an Android list and picks one of two row layouts per item:
 * a compact row for pinned and announcement threads, and a full row for every other type. getView
 * reuses a recycled row through a view-holder of the matching kind, then fills it from the
 * BBSThread at that position: title, author, time, counters, an image grid and emoji-rendered
 * content. The listType, uid and key set at construction change the full row. "ucthread" shows a
 * date block and an edit button for the logged-in author, "ucreply" restyles the content box, and
 * "lesou" highlights the search key in titles. Click handlers open the detail, user-centre,
 * photo-viewer or editing screens, and send coin and login requests either to the hosting
 * BBSListFragment or to the context cast to an activity.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconTextView;
import com.vdurmont.emoji.EmojiParser;

import java.util.ArrayList;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.activity.BBSDetailActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSPostsActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSUcenterActivity;
import net.taltaria.lottery.modules.bbs.fragment.BBSListFragment;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.photoview.ui.PhotoViewActivity;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.SquareImageView;

import org.json.JSONArray;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 论坛帖子适配器
 */
public class ThreadListAdapter extends LCBaseAdapter<BBSThread> {
    /**
     * Tag for log(), so the debug lines of this adapter can be filtered.
     */
    private static final String TAG = "ThreadListAdapter";
    /**
     * Used to start activities, load images through Glide and read resources. The edit and coin
     * handlers also cast it to BBSUcenterActivity or LCBaseActivity when no fragment is set, so
     * with the four-argument constructor it must be one of those activity types, or those clicks
     * throw ClassCastException.
     */
    private final Context context;
    // 帖子列表类型,listType可以是：ucthread、ucreply、lesou
    private String listType;
    //用户id。
    private String uid;
    //搜索关键词
    private String key;
    /**
     * Set when the first full-row holder is created. Until then, no recycled view is treated as a
     * full row.
     */
    private boolean initHolder;
    /**
     * Same guard for compact rows: a recycled view is reused as a SimpleViewHolder row only after
     * one has been inflated.
     */
    private boolean initSimpleHolder;
    //当前登录用户
    private final User curUser;
    /**
     * When non-null, the edit and coin actions go through this fragment and its activity. Only the
     * two-argument constructor sets it.
     */
    private BBSListFragment bbsListFragment;

    /**
     * Constructor for a fragment-hosted list. listType, uid and key stay null, so rows use the
     * default full layout with avatar and author name and no keyword highlighting.
     */
    public ThreadListAdapter(Context ct, BBSListFragment fragment) {
        this.context = ct;
        this.bbsListFragment = fragment;
        curUser = LoginRegisterUtils.getUser(ct);
    }

    /**
     * Constructor for an activity-hosted list whose mode comes from listType. The fragment stays
     * null, so edit and coin actions are routed through the context.
     */
    public ThreadListAdapter(Context ct, String listType, String uid, String key) {
        this.context = ct;
        this.listType = listType;
        this.uid = uid;
        this.key = key;
        curUser = LoginRegisterUtils.getUser(ct);
    }

    public String getKey() {
        return key;
    }

    /**
     * Only rows bound after this call use the new key. Rows already on screen keep their old
     * highlight until getView binds them again.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Shows text in tv with every occurrence of hight wrapped in a red font tag. For example, text
     * "new draw" with hight "draw" displays "new " followed by "draw" in red. If text or hight is
     * null, the method returns without touching tv.
     */
    private void setHightTextView(Context context, TextView tv, String text, String hight) {
        if (hight == null || text == null) {
            return;
        }
        if (hight.length() == 0) {
            tv.setText(text);
        }
        // Any exception from building or parsing the HTML is printed and swallowed, so tv keeps
        // its previous text.
        try {
            String hight_str = "" + hight;
            // String.replace is literal and case-sensitive, not a regex. A key such as "a.b"
            // matches only that exact text.
            String result = text.replace(hight_str, "<font size=17px color='#cd0000'>" + hight_str + "</font>");
            tv.setText(Html.fromHtml(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds or refreshes one row. TypeEnum.threads items get the full binding inside the try
     * block, while other non-pinned types get only the title and row click. Listeners are attached
     * again on every call because a recycled row still holds listeners that capture the item it
     * showed before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BBSThread item = getData(position);
        if (item.getType() == BBSThread.TypeEnum.top_threads || item.getType() == BBSThread.TypeEnum.announcements) {
            SimpleViewHolder holder = null;
            // A recycled view is reused only if its tag is a SimpleViewHolder. A full row handed
            // back by the list falls through and a fresh compact row is inflated, which avoids a
            // ClassCastException when the two layouts are mixed.
            if (convertView != null && initSimpleHolder && (convertView == null || convertView.getTag() instanceof SimpleViewHolder)) {
                holder = (SimpleViewHolder) convertView.getTag();
            } else {
                // attachToRoot is false, so the parent supplies layout params but the ListView
                // itself attaches the returned view.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bbs_thread_simple, parent, false);
                holder = new SimpleViewHolder(convertView);
                convertView.setTag(holder);
                initSimpleHolder = true;
            }
            // Tapping the compact row opens the thread detail. authorid carries the adapter's uid,
            // which is null when the fragment constructor was used.
            holder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BBSDetailActivity.class);
                    intent.putExtra("authorid", uid);
                    intent.putExtra("tid", item.getTid());
                    context.startActivity(intent);
                }
            });
            // EmojiParser turns emoji aliases in the subject, such as ":smile:", into Unicode
            // characters before display.
            holder.tv_title.setText(EmojiParser.parseToUnicode(item.getSubject()));
            // The badge is made visible on every bind because the compact layout serves only the
            // pinned and announcement types, and each sets its own label below.
            holder.tv_type.setVisibility(View.VISIBLE);
            if (item.getType() == BBSThread.TypeEnum.top_threads) {
                holder.tv_type.setText("置顶");
            } else if (item.getType() == BBSThread.TypeEnum.announcements) {
                holder.tv_type.setText("公告");
            }
        } else {
            ViewHolder viewHolder = null;
            // Same reuse check as the compact row, but for ViewHolder tags.
            if (convertView != null && initHolder && (convertView == null || convertView.getTag() instanceof ViewHolder)) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bbs_thread, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                initHolder = true;
            }
            // Tapping anywhere on the content area opens the thread detail for this item's tid.
            viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BBSDetailActivity.class);
                    intent.putExtra("authorid", uid);
                    intent.putExtra("tid", item.getTid());
                    context.startActivity(intent);
                }
            });
            //帖子标题
            if (listType != null && listType.equals("lesou")) {
                // In search mode the title is always highlighted with the key, and any title style
                // is ignored.
                setHightTextView(context, viewHolder.tv_title, EmojiParser.parseToUnicode(item.getSubject()), key);
            } else {
                // The style string is placed inside the font color attribute, so it must be a
                // colour Html.fromHtml accepts, such as "#FF0000". An empty style shows the plain
                // subject.
                if (StringUtils.isEmpty(item.getStyle())) {//没有style
                    viewHolder.tv_title.setText(EmojiParser.parseToUnicode(item.getSubject()));
                } else {//帖子标题有style
                    String subject = "<font color=\"" + item.getStyle() + "\">"
                            + EmojiParser.parseToUnicode(item.getSubject()) + "</font>";
                    viewHolder.tv_title.setText(Html.fromHtml(subject));
                }
            }
            // All binding for TypeEnum.threads runs in this one try. A runtime exception at any
            // step is printed, and the row is still returned with only the fields bound before the
            // failure updated.
            try {
                if (item.getType() == BBSThread.TypeEnum.threads) {
                    // The bottom bar is shown only when no uid was given to the adapter, and
                    // hidden in user-centred lists.
                    viewHolder.ll_bottom.setVisibility(StringUtils.isEmpty(uid) ? View.VISIBLE: View.GONE);
                    if ("ucthread".equals(listType)) {
                        // A non-numeric dateline leaves dateString null, so the date block is
                        // shown empty.
                        String dateString;
                        try {
                            dateString = TimeUtils.getBBSStringDate(Long.parseLong(item.getDateline()), TimeUtils.DATE_MONTH_DAY);
                        } catch (NumberFormatException e) {
                            dateString = null;
                        }
                        // Default month font size. It becomes 14 when a leading zero is dropped,
                        // so single-digit months get a larger font.
                        int month_size = 11;
                        viewHolder.tv_dateline_month.setVisibility(View.VISIBLE);
                        //日期含“-”时，按 月-日 拆开显示
                        if (dateString != null && dateString.indexOf("-") > -1) {
                            // Example: "05-12" gives day "12" at size 20 and month "5月" at size
                            // 14. "11-03" gives day "03" and month "11月" at size 11.
                            String[] arr = dateString.split("-");
                            String d1 = arr[0];
                            if (d1.startsWith("0")) {//去掉月份的前导0
                                // substring(1, 2) keeps only the second character, which assumes
                                // the month part is exactly two characters long.
                                d1 = d1.substring(1, 2);
                                month_size = 14;
                            }
                            viewHolder.tv_dateline_day.setText(arr[1]);
                            viewHolder.tv_dateline_day.setTextSize(20);
                            viewHolder.tv_dateline_month.setText(d1 + "月");
                            viewHolder.tv_dateline_month.setTextSize(month_size);
                        } else if (dateString != null) {
                            //不含“-”时，按长度拆成两行显示
                            int length = dateString.length();
                            // Without a '-', the string is split over two lines. A five-character
                            // string breaks after its third character and any other after its
                            // second: "abcd" becomes "ab" and "cd". A one-character string makes
                            // substring throw, which the outer catch absorbs.
                            int num = length == 5 ? 3 : 2;
                            viewHolder.tv_dateline_day.setText(Html.fromHtml(dateString.substring(0, num) + "<br/>" +
                                    dateString.substring(num, length)));
                            viewHolder.tv_dateline_day.setTextSize(length == 2 ? 16 : 12);
                            viewHolder.tv_dateline_month.setVisibility(View.GONE);
                        } else {
                            viewHolder.tv_dateline_day.setText("");
                            viewHolder.tv_dateline_month.setVisibility(View.GONE);
                        }
                        // In "ucthread" mode the date block takes the avatar's place, so the
                        // avatar is hidden by id.
                        viewHolder.rl_dateline.setVisibility(View.VISIBLE);
                        convertView.findViewById(R.id.iv_user_avatar).setVisibility(View.GONE);
                        // tv_name is reused to show the forum name in dark grey at size 14 instead
                        // of the author.
                        viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        viewHolder.tv_name.setTextSize(14);
                        // 该控件显示帖子发表的版块名
                        viewHolder.tv_name.setText("发表于 " + item.getForum());
                        //时间隐藏
                        viewHolder.tv_time.setVisibility(View.GONE);
                        //如果是用户自己发的，则显示修改按钮。
                        if (curUser != null && curUser.getUid().equals(item.getAuthorid())) {
                            // The edit button appears only on threads written by the user who was
                            // logged in at construction. Other rows use INVISIBLE rather than
                            // GONE, so the slot keeps its space.
                            viewHolder.ll_edit.setVisibility(View.VISIBLE);
                            viewHolder.iv_edit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The two request codes, 100 for thread edits and 102 for post
                                    // edits, let the host's onActivityResult tell the results
                                    // apart. The thread goes in the "bbsThread" extra.
                                    int requestCode = 0;
                                    Intent intent = new Intent(context, BBSPostsActivity.class);
                                    intent.putExtra("bbsThread", item);
                                    intent.putExtra("type", "ucthread".equals(listType)?
                                            BBSPostsActivity.TypeEnum.THREAD_EDIT.getType():
                                            BBSPostsActivity.TypeEnum.POST_EDIT.getType());
                                    if ("ucthread".equals(listType)) {
                                        requestCode = 100;
                                    } else {
                                        requestCode = 102;
                                    }
                                    // The edit screen is started from the fragment's activity when
                                    // there is one, otherwise from the context, so the result
                                    // returns to that activity.
                                    if (bbsListFragment != null) {
                                        bbsListFragment.getActivity().startActivityForResult(intent, requestCode);
                                    } else if (context instanceof BBSUcenterActivity) {
                                        ((BBSUcenterActivity) context).startActivityForResult(intent, requestCode);
                                    } else {
                                        ((LCBaseActivity) context).startActivityForResult(intent, requestCode);
                                    }
                                }
                            });
                        } else {
                            viewHolder.ll_edit.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if ("ucreply".equals(listType)) {
                            // Reply rows hide the comment and coin buttons and turn the content
                            // into a fixed 80-pixel-high bubble below the title and right of the
                            // avatar frame. listType is fixed per adapter, so every row of such an
                            // adapter gets this change.
                            convertView.findViewById(R.id.ll_comment).setVisibility(View.GONE);
                            convertView.findViewById(R.id.ll_goldcoin).setVisibility(View.GONE);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new ViewGroup
                                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
                            params.addRule(RelativeLayout.BELOW, R.id.tv_thread_title);
                            params.addRule(RelativeLayout.RIGHT_OF, R.id.fl_user_avatar);
                            viewHolder.tv_content.setPadding(10, 10, 10, 10);
                            viewHolder.tv_content.setLayoutParams(params);
                            viewHolder.tv_content.setBackgroundResource(R.drawable.shape_bbs_replies_content);
                        }
                        //头像
                        String avatarUrl = item.getAvatar();
                        if (StringUtils.isEmpty(avatarUrl)) {
                            // With no avatar URL, the address is built from the forum base URL and
                            // avatar.php with the author's uid and size big.
                            avatarUrl = ConstantsURL.getBBSHome_Base_Url(context) + "avatar.php?uid=" + item.getAuthorid() + "&size=big";
                        }
                        // Glide loads the image asynchronously into the view and replaces any
                        // earlier request on the same recycled ImageView.
                        Glide.with(context).load(avatarUrl).into(viewHolder.iv_user_avatar);
                        viewHolder.iv_user_avatar.setVisibility(View.VISIBLE);
                        //用户名
                        viewHolder.tv_name.setText(item.getAuthor());
                    }
                    //用户名点击进入个人中心
                    viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, BBSUcenterActivity.class);
                            intent.putExtra("uid", item.getAuthorid());
                            context.startActivity(intent);
                        }
                    });
                    //用户头像点击进入个人中心
                    viewHolder.iv_user_avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, BBSUcenterActivity.class);
                            intent.putExtra("uid", item.getAuthorid());
                            context.startActivity(intent);
                        }
                    });
                    //详情的表情符号
                    if (item.getMessage() != null && !"".equals(item.getMessage())) {
                        // The message is passed through BBSUtil.parseFace and then rendered as
                        // HTML. Html.fromHtml calls the ImageGetter once for each img tag to get
                        // its drawable.
                        String text = BBSUtil.parseFace(item.getMessage());
                        Spanned spanned = Html.fromHtml(text, new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                GifDrawable gifFromResource;
                                try {
                                    // The drawable resource comes from CommonUtil.getResourceId
                                    // with "s_" prefixed to the img source.
                                    gifFromResource = new GifDrawable(
                                            context.getResources(), CommonUtil.getResourceId("s_"+source));
                                    // Sets a loop count of 65535 so the emoji GIF keeps playing.
                                    gifFromResource.setLoopCount(65535);
                                    int dst_width = 50;//表情图标水平缩放到的宽度px
                                    // The width is fixed at 50 px and the height keeps the aspect
                                    // ratio using integer division. A 40×30 GIF gets bounds of
                                    // 50×37.
                                    gifFromResource.setBounds(0, 0, dst_width, dst_width * gifFromResource
                                            .getIntrinsicHeight() / gifFromResource.getIntrinsicWidth());
                                    gifFromResource.start();
                                    return gifFromResource;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // If building the GIF throws, the "s_loveliness" drawable is
                                // returned at its own size, so the span still has an image with
                                // bounds.
                                Drawable fallback = context.getResources().getDrawable(CommonUtil.getResourceId("s_loveliness"));
                                fallback.setBounds(0, 0, fallback.getIntrinsicWidth(), fallback.getIntrinsicHeight());
                                return fallback;
                            }
                        }, null);
                        viewHolder.tv_content.setText(spanned);
                        viewHolder.tv_content.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tv_content.setVisibility(View.GONE);
                    }
                    //发帖时间，时间戳无法解析时直接显示原值
                    try {
                        // The "{fa-clock-o}" token is drawn as a clock icon by IconTextView. A
                        // dateline that is not a number is shown raw, so "abc" displays as the
                        // icon followed by "abc".
                        viewHolder.tv_time.setText("{fa-clock-o} " + TimeUtils.getBBSStringDate(Long.parseLong(item.getDateline()),
                                TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
                    } catch (NumberFormatException e) {
                        viewHolder.tv_time.setText("{fa-clock-o} " + item.getDateline());
                    }
                    // Empty, non-numeric or "0" views show nothing. "15" shows " {fa-eye} 15". A
                    // negative count is still shown.
                    if (StringUtils.isEmpty(item.getViews())) {
                        viewHolder.itv_views.setText("");
                    } else {
                        try {
                            if (Integer.valueOf(Integer.parseInt(item.getViews())) == 0) {
                                viewHolder.itv_views.setText("");
                            } else {
                                viewHolder.itv_views.setText(" {fa-eye} " + item.getViews());
                            }
                        } catch (NumberFormatException e) {
                            viewHolder.itv_views.setText("");
                        }
                    }
                    // Same rule for favourite counts with a star icon, except that any exception
                    // clears the text.
                    if (StringUtils.isEmpty(item.getFavtimes())) {
                        viewHolder.itv_collection.setText("");
                    } else {
                        try {
                            if (Integer.valueOf(Integer.parseInt(item.getFavtimes())) == 0) {
                                viewHolder.itv_collection.setText("");
                            } else {
                                viewHolder.itv_collection.setText(" {fa-star} " + item.getFavtimes());
                            }
                        } catch (Exception e) {
                            viewHolder.itv_collection.setText("");
                        }
                    }
                    //加精
                    viewHolder.tv_thread_digest.setVisibility(item.isDigest() ? View.VISIBLE : View.GONE);
                    //魔币
                    if (!StringUtils.isEmpty(item.getSum_score()) && StringUtils.isNumeric(item.getSum_score())) {
                        try {
                            if (Integer.valueOf(Integer.parseInt(item.getSum_score())) == 0) {
                                viewHolder.tv_goldcoin.setText("");
                            } else {
                                viewHolder.tv_goldcoin.setText(item.getSum_score());
                            }
                        } catch (NumberFormatException e) {
                            viewHolder.tv_goldcoin.setText("");
                        }
                    } else {
                        viewHolder.tv_goldcoin.setText("");
                    }
                    // When isSent_mobi is false, parseInt is never reached. When it is true, an
                    // empty or non-numeric score shows the grey icon.
                    if (item.isSent_mobi() && !StringUtils.isEmpty(item.getSum_score())
                            && StringUtils.isNumeric(item.getSum_score()) && Integer.parseInt(item.getSum_score()) > 0) {
                        // The yellow icon appears only when coins were sent and the total is above
                        // zero. For example, isSent_mobi true with "0" gives grey.
                        viewHolder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_yellow);
                    } else {
                        viewHolder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_grey);
                    }
                    //评论数
                    viewHolder.tv_comment.setText(item.getReplies());
                    // The picture lines are hidden and iv_3, iv_6, iv_8 and iv_9 are reset before
                    // filling, because a recycled row may still show a longer previous thread.
                    // INVISIBLE rather than GONE keeps the cell widths of a partly filled line.
                    convertView.findViewById(R.id.ll_pictures_line1).setVisibility(View.GONE);
                    convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.GONE);
                    convertView.findViewById(R.id.ll_pictures_line3).setVisibility(View.GONE);
                    viewHolder.iv_3.setVisibility(View.INVISIBLE);
                    viewHolder.iv_6.setVisibility(View.INVISIBLE);
                    viewHolder.iv_8.setVisibility(View.INVISIBLE);
                    viewHolder.iv_9.setVisibility(View.INVISIBLE);
                    if (item.getImagesAttachments().length > 0) {
                        convertView.findViewById(R.id.ll_pictures_line1).setVisibility(View.VISIBLE);
                        viewHolder.iv_1.setVisibility(View.VISIBLE);
                        // With one image, iv_2 is removed and iv_3 left as an empty slot. When two
                        // or more images exist, the next block makes iv_2 visible again.
                        if (item.getImagesAttachments().length == 1) {//只有一张图片时，设置另两张图片不可见
                            convertView.findViewById(R.id.iv_2).setVisibility(View.GONE);
                            convertView.findViewById(R.id.iv_3).setVisibility(View.INVISIBLE);
                        }
                        Glide.with(context).load(item.getImagesAttachments()[0])
                                .into(viewHolder.iv_1);
                    }
                    if (item.getImagesAttachments().length > 1) {
                        viewHolder.iv_2.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getImagesAttachments()[1])
                                .into(viewHolder.iv_2);
                    }
                    // With exactly four images, slot 3 is skipped so the pictures form two rows of
                    // two.
                    if (item.getImagesAttachments().length > 2 && item.getImagesAttachments().length != 4) {
                        viewHolder.iv_3.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(item.getImagesAttachments()[2])) {
                            try {
                                Glide.with(context).load(item.getImagesAttachments()[2])
                                        .into(viewHolder.iv_3);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (item.getImagesAttachments().length > 3 && item.getImagesAttachments().length != 4) {
                        convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.VISIBLE);
                        viewHolder.iv_4.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getImagesAttachments()[3])
                                .into(viewHolder.iv_4);
                    }
                    // Four-image trace: iv_1 shows [0], iv_2 shows [1], iv_4 shows [2] and iv_5
                    // shows [3], while iv_3 and iv_6 stay invisible. The click handlers below use
                    // the same mapping.
                    if (item.getImagesAttachments().length == 4) {//如果只有四张图片
                        convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.VISIBLE);
                        viewHolder.iv_4.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getImagesAttachments()[2])
                                .into(viewHolder.iv_4);
                        viewHolder.iv_3.setVisibility(View.INVISIBLE);
                        viewHolder.iv_6.setVisibility(View.INVISIBLE);
                        viewHolder.iv_5.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getImagesAttachments()[3])
                                .into(viewHolder.iv_5);
                    }
                    // From five images on, the cells follow index order (iv_5 is [4], iv_6 is [5],
                    // and so on) up to nine. Any attachments after the ninth are not shown in the
                    // grid, but showPictures still passes them to the viewer.
                    if (item.getImagesAttachments().length > 4) {
                        convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.VISIBLE);
                        viewHolder.iv_5.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getImagesAttachments()[4])
                                .into(viewHolder.iv_5);
                    }
                    if (item.getImagesAttachments().length > 5) {
                        viewHolder.iv_6.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getImagesAttachments()[5])
                                .into(viewHolder.iv_6);
                    }
                    if (item.getImagesAttachments().length > 6) {
                        convertView.findViewById(R.id.ll_pictures_line3).setVisibility(View.VISIBLE);
                        viewHolder.iv_7.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getImagesAttachments()[6])
                                .into(viewHolder.iv_7);
                    }
                    if (item.getImagesAttachments().length > 7) {
                        viewHolder.iv_8.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getImagesAttachments()[7])
                                .into(viewHolder.iv_8);
                    }
                    if (item.getImagesAttachments().length > 8) {
                        viewHolder.iv_9.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getImagesAttachments()[8])
                                .into(viewHolder.iv_9);
                    }
                    //送魔币
                    viewHolder.ll_goldcoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            User user = LoginRegisterUtils.getUser(context);
                            if (user == null) {
                                if (bbsListFragment != null) {
                                    bbsListFragment.gotoLogin(null);
                                } else if (context instanceof BBSUcenterActivity) {
                                    ((BBSUcenterActivity) context).gotoLogin((BBSUcenterActivity) context);
                                } else {
                                    ((LCBaseActivity) context).gotoLogin((LCBaseActivity) context);
                                }
                            } else {
                                if (user.getUid().equals(item.getAuthorid())) {
                                    Toast.makeText(context, "抱歉，您不能给自己发表的帖子送魔币", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                if (bbsListFragment != null) {
                                    // The fragment takes priority. Otherwise the context must be a
                                    // BBSUcenterActivity or an LCBaseActivity for the cast to
                                    // succeed.
                                    bbsListFragment.sendCoin(item.getTid(), item.getPid(), position);
                                } else {
                                    if (context != null) {
                                        if (context instanceof BBSUcenterActivity) {
                                            ((BBSUcenterActivity) context).sendCoin(item.getTid(), item.getPid(),
                                                    position);
                                        } else {
                                            ((LCBaseActivity) context).sendCoin(item.getTid(), item.getPid(), position);
                                        }
                                    }
                                }
                            }
                        }
                    });
                    //评论
                    viewHolder.ll_comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same detail screen as the row click, but with scroll set to "yes".
                            Intent intent = new Intent(context, BBSDetailActivity.class);
                            intent.putExtra("authorid", uid);
                            intent.putExtra("tid", item.getTid());
                            intent.putExtra("scroll", "yes");
                            context.startActivity(intent);
                        }
                    });
                    //点击图片查看大图
                    viewHolder.iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPictures(item, 0);
                        }
                    });
                    viewHolder.iv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPictures(item, 1);
                        }
                    });
                    viewHolder.iv_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPictures(item, 2);
                        }
                    });
                    viewHolder.iv_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With four images, iv_4 and iv_5 show attachments 2 and 3, so their
                            // indices shift down by one.
                            showPictures(item, item.getImagesAttachments().length == 4 ? 2 : 3);
                        }
                    });
                    viewHolder.iv_5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPictures(item, item.getImagesAttachments().length == 4 ? 3 : 4);
                        }
                    });
                    viewHolder.iv_6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPictures(item, 5);
                        }
                    });
                    viewHolder.iv_7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPictures(item, 6);
                        }
                    });
                    viewHolder.iv_8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPictures(item, 7);
                        }
                    });
                    viewHolder.iv_9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPictures(item, 8);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    /**
     * Serializes every attachment URL into a JSON array string under URL_LIST and passes po as the
     * starting INDEX. The grid handlers pass the index of the picture in the tapped cell.
     */
    private void showPictures(BBSThread item, int po) {
        ArrayList<String> urlList = new ArrayList<>();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < item.getImagesAttachments().length; i++) {
            urlList.add(item.getImagesAttachments()[i]);
            jsonArray.put(item.getImagesAttachments()[i]);
        }
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra(PhotoViewActivity.URL_LIST, jsonArray.toString());
        intent.putExtra(PhotoViewActivity.INDEX, po);
        context.startActivity(intent);
    }

    void log(String msg) {
        // Prefixing "" turns a null msg into the text "null" instead of throwing.
        Log.d(TAG, "" + msg);
    }

    /**
     * 帖子item中间view
     */
    public class ViewHolder {
        View rootView;
        RoundedImageView iv_user_avatar;
        TextView tv_name;
        IconTextView tv_time;
        TextView tv_title;
        TextView tv_content;
        TextView tv_thread_digest;
        LinearLayout ll_bottom;
        LinearLayout ll_goldcoin;
        public TextView tv_goldcoin;
        public ImageView iv_goldcoin;
        LinearLayout ll_comment;
        public TextView tv_comment;
        LinearLayout ll_edit;
        ImageView iv_edit;
        TextView tv_dateline_day;
        TextView tv_dateline_month;
        RelativeLayout rl_dateline;
        RelativeLayout rl_content;
        SquareImageView iv_1;
        SquareImageView iv_2;
        SquareImageView iv_3;
        SquareImageView iv_4;
        SquareImageView iv_5;
        SquareImageView iv_6;
        SquareImageView iv_7;
        SquareImageView iv_8;
        SquareImageView iv_9;
        IconTextView itv_views;
        IconTextView itv_collection;
        WebView webView;

        /**
         * Looks up every view of item_bbs_thread once per inflated row, so later binds skip
         * findViewById. Each cast assumes the layout declares that id with that widget type,
         * otherwise a ClassCastException is thrown when the row is created.
         */
        public ViewHolder(View v) {
            this.rootView = v;
            tv_name = (TextView) findView(R.id.tv_name);
            tv_title = (TextView) findView(R.id.tv_thread_title);
            tv_content = (TextView) findView(R.id.tv_thread_content);
            tv_time = (IconTextView) findView(R.id.tv_thread_time);
            tv_thread_digest = (TextView) findView(R.id.tv_thread_digest);
            ll_bottom = (LinearLayout) findView(R.id.ll_bottom);
            ll_goldcoin = (LinearLayout) findView(R.id.ll_goldcoin);
            tv_goldcoin = (TextView) findView(R.id.tv_goldcoin);
            iv_goldcoin = (ImageView) findView(R.id.iv_goldcoin);
            ll_comment = (LinearLayout) findView(R.id.ll_comment);
            tv_comment = (TextView) findView(R.id.tv_comment);
            ll_edit = (LinearLayout) findView(R.id.ll_edit);
            iv_edit = (ImageView) findView(R.id.iv_edit);
            tv_dateline_day = (TextView) findView(R.id.tv_dateline_day);
            tv_dateline_month = (TextView) findView(R.id.tv_dateline_month);
            rl_dateline = (RelativeLayout) findView(R.id.rl_dateline);
            iv_user_avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            rl_content = (RelativeLayout) findView(R.id.rl_content);
            iv_1 = (SquareImageView) findView(R.id.iv_1);
            iv_2 = (SquareImageView) findView(R.id.iv_2);
            iv_3 = (SquareImageView) findView(R.id.iv_3);
            iv_4 = (SquareImageView) findView(R.id.iv_4);
            iv_5 = (SquareImageView) findView(R.id.iv_5);
            iv_6 = (SquareImageView) findView(R.id.iv_6);
            iv_7 = (SquareImageView) findView(R.id.iv_7);
            iv_8 = (SquareImageView) findView(R.id.iv_8);
            iv_9 = (SquareImageView) findView(R.id.iv_9);
            webView = (WebView) findView(R.id.wv_ad);
            itv_views = (IconTextView) findView(R.id.itv_views);
            itv_collection = (IconTextView) findView(R.id.itv_collection);

        }

        /**
         * The lookup is limited to this row's root view, so ids shared across rows always resolve
         * to this row's widgets.
         */
        public View findView(int resId) {
            return rootView.findViewById(resId);
        }
    }

    /**
     * 置顶、公告item
     */
    public class SimpleViewHolder {
        View rootView;
        TextView tv_title;
        TextView tv_type;
        RelativeLayout rl_content;

        /**
         * Caches the three views of the compact row. It uses the same ids tv_thread_title and
         * rl_content as the full layout, but inside item_bbs_thread_simple.
         */
        public SimpleViewHolder(View v) {
            this.rootView = v;
            tv_title = (TextView) findView(R.id.tv_thread_title);
            tv_type = (TextView) findView(R.id.tv_type);
            rl_content = (RelativeLayout) findView(R.id.rl_content);

        }

        /**
         * The lookup is limited to the compact row's root view.
         */
        public View findView(int resId) {
            return rootView.findViewById(resId);
        }
    }
}
