/*
 * Builds each row of a forum thread's post list: the first post shows the thread subject and
 * digest mark, and later posts show author, avatar, time and floor number. Each row gets up to
 * nine image thumbnails, an HTML message body whose inline images become animated GIF resources,
 * and clickable @-mentions. Taps on the row's buttons start other screens or call back into the
 * hosting BBSDetailActivity. Every click handler casts the adapter's Context to that activity, so
 * the adapter must be built with a BBSDetailActivity. The current user, set through setIsCurUser,
 * decides whether each row shows its edit button.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconTextView;
import com.vdurmont.emoji.EmojiParser;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.activity.BBSDetailActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSPostHtmlActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSPostsActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSUcenterActivity;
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
 * List adapter over BBSThread entries, where each entry is one post of the thread and position 0
 * may be the thread's opening post.
 */
public class ThreadDetailAdapter extends LCBaseAdapter<BBSThread> {

    private static final String TAG = "ThreadDetailAdapter";

    /**
     * Used for inflating resources, loading images through Glide and starting activities, and cast
     * to BBSDetailActivity in the click handlers.
     */
    private final Context context;

    /**
     * User whose posts may be edited; while it is null, no row shows the edit button.
     */
    private User curUser;

    public ThreadDetailAdapter(Context context){
        this.context = context;
    }

    /**
     * Returns false so no row is selectable as a whole list item; every interaction goes through
     * the listeners set on child views in getView.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }


    /**
     * Store the user whose uid is compared with each post's author id; call notifyDataSetChanged
     * afterwards if rows are already drawn.
     */
    public void setIsCurUser(User curUser) {
        this.curUser = curUser;
    }

    /**
     * Rebinds every view state on each call, because a recycled convertView still holds the
     * visibility, text and listeners of the row it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BBSThread item = getData(position);
        final ViewHolder holder;
        // ViewHolder pattern: the holder is built once per inflated row and kept in the row's tag,
        // so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bbs_thread_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only an item at position 0 whose first flag is exactly "1" is drawn as the opening post;
        // at any other position the same item would get the normal reply layout.
        if (position == 0 && item.getFirst() != null && item.getFirst().equals("1")) {
            holder.tv_subject.setVisibility(View.VISIBLE);
            holder.tv_subject.setText(EmojiParser.parseToUnicode(item.getSubject()));
            holder.iv_user_avatar.setVisibility(View.GONE);
            holder.rl_top.setVisibility(View.GONE);
            holder.tv_digest.setVisibility(item.isDigest() ? View.VISIBLE : View.GONE);
            holder.rl_content.setBackgroundColor(context.getResources().getColor(R.color.light_light_gray));
            // For the opening post this label carries the replies value instead of a fixed
            // caption.
            holder.tv_comment.setText(EmojiParser.parseToUnicode(item.getReplies()));
        } else {
            holder.rl_content.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv_subject.setVisibility(View.GONE);
            holder.tv_digest.setVisibility(View.GONE);
            holder.iv_user_avatar.setVisibility(View.VISIBLE);
            holder.rl_top.setVisibility(View.VISIBLE);
            holder.tv_name.setText(item.getAuthor());
            // Dateline is expected to be epoch digits; if it does not parse as a long, the raw
            // text is shown after the icon instead of failing the whole row.
            try {
                // The braces markup is Iconify syntax that IconTextView renders as a clock icon.
                holder.tv_time.setText("{fa-clock-o} " + TimeUtils.getBBSStringDate(Long.parseLong(item.getDateline()), TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
            } catch (NumberFormatException e) {
                holder.tv_time.setText("{fa-clock-o} " + item.getDateline());
            }
            // Floor numbers are 1-based, so position 0 is shown as floor 1.
            holder.tv_floor.setText(position + 1 + "楼");
            String url;
            String avatar = item.getAvatar();
            // With no avatar URL on the item, one is built from the forum base URL and the author
            // id, asking for the big size.
            if (StringUtils.isEmpty(avatar)) {
                url = ConstantsURL.getBBSHome_Base_Url(context) + "avatar.php?uid=" + item.getAuthorid() + "&size=big";
            } else {
                url = item.getAvatar();
            }
            Glide.with(context).load(url).into(holder.iv_user_avatar);
            holder.tv_comment.setText("引用");
        }
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUser(item.getAuthorid());
            }
        });

        // Only the author of a post sees its edit button; INVISIBLE rather than GONE keeps its
        // space in the layout.
        if (curUser != null && curUser.getUid().equals(item.getAuthorid())) {
            holder.ll_edit.setVisibility(View.VISIBLE);
            holder.ll_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, BBSPostsActivity.class);
                    // The row position is stored on the item before it is put in the intent, so
                    // the edit screen can report back which row changed.
                    item.setIndex(position);
                    i.putExtra("bbsThread", item);
                    i.putExtra("tid", item.getTid());
                    // The opening post is edited as a thread, and any other post as a single post;
                    // the two cases also use different request codes for the result.
                    i.putExtra("type", position == 0 && "1".equals(item.getFirst()) ? BBSPostsActivity.TypeEnum.THREAD_EDIT.getType() : BBSPostsActivity.TypeEnum.POST_EDIT.getType());
                    ((BBSDetailActivity) context).startActivityForResult(i, (position == 0 && "1".equals(item.getFirst())) ? 100 : 102);
                }
            });
        } else {
            holder.ll_edit.setVisibility(View.INVISIBLE);
        }
        holder.iv_user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUser(item.getAuthorid());
            }
        });

        // Replying needs a logged-in user, otherwise it sends the user to login first. Position 0
        // starts a plain reply and later rows start a reply that quotes the post.
        holder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBSDetailActivity activity = (BBSDetailActivity) context;
                if (LoginRegisterUtils.getUser(context) == null) {
                    activity.gotoLogin(activity);
                    return;
                }
                Intent i = new Intent(context, BBSPostsActivity.class);
                i.putExtra("bbsThread", item);
                i.putExtra("type", position == 0 ? BBSPostsActivity.TypeEnum.POST_ADD.getType() : BBSPostsActivity.TypeEnum.POST_ADD_REF.getType());
                activity.startActivityForResult(i, 101);
            }
        });
        // Comment count: an empty or non-numeric value clears the label; zero shows the label
        // alone; a count such as "12" is appended to it. The catch also covers numeric strings too
        // large for an int.
        if (!StringUtils.isEmpty(item.getSum_comments()) && StringUtils.isNumeric(item.getSum_comments())) {
            try {
                Integer n = Integer.parseInt(item.getSum_comments());
                if (n == 0) {
                    holder.itv_score.setText("{fa-coffee}  点评");
                } else {
                    holder.itv_score.setText("{fa-coffee}  点评" + item.getSum_comments());
                }
            } catch (NumberFormatException e) {
                holder.itv_score.setText("{fa-coffee}  点评");
            }
        } else {
            holder.itv_score.setText("");
        }
        // Sub-comments are handed to the activity with the row position, after the same login
        // check as replying.
        holder.ll_subcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBSDetailActivity activity = (BBSDetailActivity) context;
                if (LoginRegisterUtils.getUser(context) == null) {
                    activity.gotoLogin(activity);
                    return;
                }
                activity.sendSubComments(item, position);
            }
        });

        // Integer.parseInt throws NumberFormatException on null as well as on non-digits, so both
        // cases count as not scored.
        boolean scored = false;
        try {
            scored = Integer.parseInt(item.getSum_score()) > 0;
        } catch (NumberFormatException e) {
            scored = false;
        }
        // The yellow coin icon needs both the sent flag and a positive score; every other case
        // gets the grey one.
        if(item.isSent_mobi() && scored){
            holder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_yellow);
        }else {
            holder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_grey);
        }

        // Score text follows the same rule as the comment count: it is shown only when numeric and
        // nonzero, otherwise it is cleared.
        if (!StringUtils.isEmpty(item.getSum_score()) && StringUtils.isNumeric(item.getSum_score())) {
            try {
                Integer n = Integer.parseInt(item.getSum_score());
                if (n == 0) {
                    holder.tv_goldcoin.setText("");
                } else {
                    holder.tv_goldcoin.setText(item.getSum_score());
                }
            } catch (NumberFormatException e) {
                holder.tv_goldcoin.setText("");
            }
        } else {
            holder.tv_goldcoin.setText("");
        }

        // Sending coins needs a logged-in user and is refused with a toast when that user wrote
        // the post; otherwise the activity handles it with the thread id, post id and row
        // position.
        holder.ll_goldcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBSDetailActivity activity = (BBSDetailActivity) context;
                User user = LoginRegisterUtils.getUser(context);
                if (user == null) {
                    activity.gotoLogin(activity);
                    return;
                }
                if(user.getUid().equals(item.getAuthorid())){
                    Toast.makeText(context, "抱歉，您不能给自己发表的帖子送魔币", Toast.LENGTH_LONG).show();
                    return;
                }
                activity.sendCoin(item.getTid(),item.getPid(), position);
            }
        });

        // Reset the picture grid first: all three rows are hidden and thumbnails 3 to 9 made
        // invisible, so a recycled row does not keep images from its previous post.
        convertView.findViewById(R.id.ll_pictures_line1).setVisibility(View.GONE);
        convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.GONE);
        convertView.findViewById(R.id.ll_pictures_line3).setVisibility(View.GONE);
        holder.iv_3.setVisibility(View.INVISIBLE);
        holder.iv_4.setVisibility(View.INVISIBLE);
        holder.iv_5.setVisibility(View.INVISIBLE);
        holder.iv_6.setVisibility(View.INVISIBLE);
        holder.iv_7.setVisibility(View.INVISIBLE);
        holder.iv_8.setVisibility(View.INVISIBLE);
        holder.iv_9.setVisibility(View.INVISIBLE);


        // Thumbnails fill a three-by-three grid in order. Example with 5 attachments: row 1 shows
        // iv_1 to iv_3 with images 0 to 2, and row 2 shows iv_4 and iv_5 with images 3 and 4.
        if (item.getImagesAttachments().length > 0) {
            convertView.findViewById(R.id.ll_pictures_line1).setVisibility(View.VISIBLE);
            holder.iv_1.setVisibility(View.VISIBLE);
            // With a single image the second slot is removed and the third kept invisible, so only
            // one thumbnail takes space in row 1.
            if (item.getImagesAttachments().length == 1) {
                convertView.findViewById(R.id.iv_2).setVisibility(View.GONE);
                convertView.findViewById(R.id.iv_3).setVisibility(View.INVISIBLE);
            }
            // Each thumbnail is loaded at a fixed 160 by 160 pixel size through Glide.
            Glide.with(context).load(item.getImagesAttachments()[0]).override(160,160).into(holder.iv_1);
        }
        if (item.getImagesAttachments().length > 1) {
            holder.iv_2.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[1]).override(160,160).into(holder.iv_2);
        }
        // The third and fourth images are skipped here when there are exactly four, because that
        // case gets its own layout below.
        if (item.getImagesAttachments().length > 2 && item.getImagesAttachments().length != 4) {
            holder.iv_3.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[2]).override(160,160).into(holder.iv_3);
        }
        if (item.getImagesAttachments().length > 3 && item.getImagesAttachments().length != 4) {
            convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.VISIBLE);
            holder.iv_4.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[3]).override(160,160).into(holder.iv_4);
        }
        // four images are laid out as a 2x2 grid
        if (item.getImagesAttachments().length == 4) {
            convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.VISIBLE);
            holder.iv_4.setVisibility(View.VISIBLE);
            // In the 2x2 case image 2 goes to iv_4 and image 3 to iv_5, leaving iv_3 and iv_6
            // empty; for length 4 the iv_4 and iv_5 click handlers below map back to indexes 2 and
            // 3.
            Glide.with(context).load(item.getImagesAttachments()[2]).override(160,160).into(holder.iv_4);
            holder.iv_3.setVisibility(View.INVISIBLE);
            holder.iv_6.setVisibility(View.INVISIBLE);
            holder.iv_5.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[3]).override(160,160).into(holder.iv_5);
        }
        // From five images on, image 4 fills the middle of row 2.
        if (item.getImagesAttachments().length > 4) {
            convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.VISIBLE);
            holder.iv_5.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[4]).override(160,160).into(holder.iv_5);
        }
        if (item.getImagesAttachments().length > 5) {
            holder.iv_6.setVisibility(View.VISIBLE);
            try {
                Glide.with(context).load(item.getImagesAttachments()[5]).override(160,160).into(holder.iv_6);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Images 6 to 8 fill row 3; any attachments past the ninth get no thumbnail, but the
        // viewer still receives the full list.
        if (item.getImagesAttachments().length > 6) {
            convertView.findViewById(R.id.ll_pictures_line3).setVisibility(View.VISIBLE);
            holder.iv_7.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[6]).override(160,160).into(holder.iv_7);
        }
        if (item.getImagesAttachments().length > 7) {
            holder.iv_8.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[7]).override(160,160).into(holder.iv_8);
        }
        if (item.getImagesAttachments().length > 8) {
            holder.iv_9.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[8]).override(160,160).into(holder.iv_9);
        }

        // Each thumbnail opens the viewer at the attachment index it shows; hidden thumbnails keep
        // their listeners but cannot be tapped.
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 0);
            }
        });
        holder.iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 1);
            }
        });
        holder.iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 2);
            }
        });
        holder.iv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With exactly four images this slot shows image 2, otherwise image 3, matching
                // the grid layout above.
                showPictures(item, item.getImagesAttachments().length == 4 ? 2 : 3);
            }
        });
        holder.iv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With exactly four images this slot shows image 3, otherwise image 4.
                showPictures(item, item.getImagesAttachments().length == 4 ? 3 : 4);
            }
        });
        holder.iv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 5);
            }
        });
        holder.iv_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 6);
            }
        });
        holder.iv_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 7);
            }
        });
        holder.iv_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 8);
            }
        });

        //message
        Spanned spanned = Html.fromHtml(item.getParseMessage(), new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                try {
                    // Source "x" is looked up as resource "s_x"; an unknown name or a failed
                    // decode throws and falls through to the fallback drawable.
                    final GifDrawable gifFromResource = new GifDrawable(context.getResources(), CommonUtil.getResourceId("s_" + source));
                    gifFromResource.setLoopCount(65535);
                    // Html places the image by its drawable bounds, so without setBounds the image
                    // would have zero size and not show.
                    gifFromResource.setBounds(0, 0, gifFromResource.getIntrinsicWidth(), gifFromResource.getIntrinsicHeight());
                    gifFromResource.start();
                    return gifFromResource;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Any image that cannot be loaded is replaced by one fixed resource, so every img
                // tag still shows something.
                Drawable fallback = context.getResources().getDrawable(CommonUtil.getResourceId("s_loveliness"));
                fallback.setBounds(0, 0, fallback.getIntrinsicWidth(), fallback.getIntrinsicHeight());
                return fallback;
            }
        }, null);
        // Mentions become clickable only when the post lists mentioned users; LinkMovementMethod
        // is needed for ClickableSpan to receive taps inside the TextView.
        if (item.getAt_users() != null && item.getAt_users().size() > 0) {
            holder.tv_content.setText(ThreadDetailAdapter.this.getClickableSpan(spanned, item));
            holder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.tv_content.setText(spanned);
        }
        // Tapping position 0 while the activity filters by an author id clears that filter and
        // reloads. Any other tap opens the post in the HTML view screen.
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBSDetailActivity activity = (BBSDetailActivity) context;
                if (!StringUtils.isBlank(activity.getAuthorid()) && position == 0) {
                    activity.setAuthorid(null);
                    activity.refresh();
                } else {
                    Intent i = new Intent(ThreadDetailAdapter.this.context, BBSPostHtmlActivity.class);
                    i.putExtra("BBSThread", item);
                    ThreadDetailAdapter.this.context.startActivity(i);
                }
            }
        });
        // Returning false leaves the long press unconsumed, so it can still reach other handlers.
        holder.rl_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        return convertView;
    }

    /**
     * Opens the user center screen for the given user id.
     */
    private void  openUser(String uid) {
        Intent i = new Intent(context, BBSUcenterActivity.class);
        i.putExtra("uid", uid);
        context.startActivity(i);
    }

    /**
     * Passes every attachment of the post to the photo viewer as a JSON array string, together
     * with the index to show first.
     */
    private void showPictures(BBSThread thread, int index) {
        List<Object> imageList = new ArrayList<>();
        JSONArray imageJsonArray = new JSONArray();
        for (int i = 0; i < thread.getImagesAttachments().length; i++) {
            imageList.add(thread.getImagesAttachments()[i]);
            imageJsonArray.put(thread.getImagesAttachments()[i]);
        }
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra(PhotoViewActivity.URL_LIST, imageJsonArray.toString());
        intent.putExtra(PhotoViewActivity.INDEX, index);
        context.startActivity(intent);
    }


    /**
     * Concatenating with an empty string makes a null message log as the text "null".
     */
    void log(String message) {
        Log.d(TAG, "" + message);
    }

    private SpannableString getClickableSpan(CharSequence sequence, final BBSThread thread) {
        View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUser(v.getTag().toString());
            }
        };
        SpannableString spannableString = new SpannableString(sequence);
        for (int i = 0; i < thread.getAt_users().size(); i++) {
            User item = thread.getAt_users().get(i);
            // indexOf finds only the first occurrence, so a user mentioned twice gets a span on
            // the first mention alone.
            int mentionStart = spannableString.toString().indexOf("@" + item.getUsername() + " ");
            if (mentionStart == -1) {
                mentionStart = spannableString.toString().indexOf("@" + item.getUsername() + "@");
            }
            if (mentionStart == -1) {
                // accept a mention at the very end of the text only
                mentionStart = spannableString.toString().lastIndexOf("@" + item.getUsername());
                // The end match is kept only if the name's last character is the last character of
                // the text. Example: "hi @bob" has length 7, lastIndexOf gives 3, and 3 + 3 equals
                // 7 - 1, so it is accepted.
                if (!(mentionStart + item.getUsername().length() == spannableString.toString().length() - 1)) {
                    mentionStart = -1;
                }
            }
            if (!(mentionStart > -1)) {
                continue;
            }
            // The span covers the "@" plus the name, e.g. indexes 3 to 7 for "@bob" in "hi @bob";
            // the trailing space or "@" is not included.
            spannableString.setSpan(new Clickable(mListener, item), mentionStart, mentionStart + item.getUsername().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), mentionStart, mentionStart + item.getUsername().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Holds the views of one inflated row so getView looks each one up only once.
     */
    public class ViewHolder {

        View rootView;
        TextView tv_name;
        public TextView tv_subject;
        public TextView tv_content;
        TextView tv_digest;
        TextView tv_floor;
        IconTextView tv_time;
        IconTextView itv_score;
        LinearLayout ll_goldcoin;
        public TextView tv_goldcoin;
        public ImageView iv_goldcoin;
        RelativeLayout rl_content;
        LinearLayout ll_bottom;
        LinearLayout ll_comment;
        TextView tv_comment;
        LinearLayout ll_edit;
        LinearLayout ll_subcomment;
        RoundedImageView iv_user_avatar;
        RelativeLayout rl_top;
        SquareImageView iv_1;
        SquareImageView iv_2;
        SquareImageView iv_3;
        SquareImageView iv_4;
        SquareImageView iv_5;
        SquareImageView iv_6;
        SquareImageView iv_7;
        SquareImageView iv_8;
        SquareImageView iv_9;


        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_name = (TextView) findView(R.id.tv_name);
            this.tv_subject = (TextView) findView(R.id.tv_thread_title);
            this.tv_content = (TextView) findView(R.id.tv_thread_content);
            this.tv_digest = (TextView) findView(R.id.tv_thread_digest);
            this.tv_floor = (TextView) findView(R.id.tv_floor);
            this.tv_time = (IconTextView) findView(R.id.tv_thread_time);
            this.itv_score = (IconTextView) findView(R.id.itv_score);
            this.ll_goldcoin = (LinearLayout) findView(R.id.ll_goldcoin);
            this.tv_goldcoin = (TextView) findView(R.id.tv_goldcoin);
            this.iv_goldcoin = (ImageView) findView(R.id.iv_goldcoin);
            this.rl_content = (RelativeLayout) findView(R.id.rl_content);
            this.ll_bottom = (LinearLayout) findView(R.id.ll_bottom);
            this.ll_comment = (LinearLayout) findView(R.id.ll_comment);
            this.tv_comment = (TextView) findView(R.id.tv_comment);
            this.ll_edit = (LinearLayout) findView(R.id.ll_edit);
            this.ll_subcomment = (LinearLayout) findView(R.id.ll_subcomment);
            this.iv_user_avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            this.rl_top = (RelativeLayout) findView(R.id.rl_top);
            this.iv_1 = (SquareImageView) findView(R.id.iv_1);
            this.iv_2 = (SquareImageView) findView(R.id.iv_2);
            this.iv_3 = (SquareImageView) findView(R.id.iv_3);
            this.iv_4 = (SquareImageView) findView(R.id.iv_4);
            this.iv_5 = (SquareImageView) findView(R.id.iv_5);
            this.iv_6 = (SquareImageView) findView(R.id.iv_6);
            this.iv_7 = (SquareImageView) findView(R.id.iv_7);
            this.iv_8 = (SquareImageView) findView(R.id.iv_8);
            this.iv_9 = (SquareImageView) findView(R.id.iv_9);
        }

        /**
         * Looks the id up under this row's root view only, so views of other rows are never
         * returned.
         */
        public View findView(int resId) {
            return rootView.findViewById(resId);
        }
    }

    /**
     * Click span that carries the mentioned user. Its one onClick method fulfils both
     * ClickableSpan and View.OnClickListener, since both declare onClick(View).
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;
        private final User user;

        public Clickable(View.OnClickListener l, User u) {
            mListener = l;
            user = u;
        }

        @Override
        public void onClick(View v) {
            // The uid is handed to the shared listener through the clicked TextView's tag; this
            // overwrites that TextView's tag but not the row's holder tag on the convertView.
            v.setTag(user.getUid());
            mListener.onClick(v);
        }

    }
}
