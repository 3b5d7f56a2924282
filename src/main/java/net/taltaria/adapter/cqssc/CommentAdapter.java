/*
 * Binds Comment items to rows showing avatar, name, content, formatted time, reply count and like
 * state. Taps open the replies screen, the poster's user page, or toggle a like. A like toggle
 * updates the item and its label locally first; it is then reported through like() only when the
 * host activity is a CQSSCSkillActivity. A user who is not logged in is sent to login instead.
 * Items with id 0 are hidden, and list-level selection is turned off so only the inner views react
 * to taps.
 */
package net.taltaria.adapter.cqssc;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import net.taltaria.activity.cqssc.CQSSCSkillActivity;
import net.taltaria.activity.cqssc.CommentRepliesActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.activity.BBSUcenterActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.model.cqssc.Comment;

public class CommentAdapter extends LCBaseAdapter<Comment> {
    private static final String TAG = "CommentAdapter";
    private final LCBaseActivity context;
    /**
     * Fixed per adapter instance. When true, the content area gets no click listener, but the
     * comment area still opens the replies screen.
     */
    private boolean isReply;
    private User curUser;

    public CommentAdapter(LCBaseActivity context, boolean isReply) {
        this.context = context;
        this.isReply = isReply;
    }

    public void setIsCurUser(User curUser) {
        this.curUser = curUser;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final Comment item = getData(i);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An id of 0 hides the content block. The hidden row still carries the previous item's
        // text and listeners, but they cannot be seen or tapped.
        if (item.getId() != 0) {
            viewHolder.rl_content.setVisibility(View.VISIBLE);
            viewHolder.tv_name.setText(item.getUser_name());
            String avatar = item.getAvatar();
            Glide.with(context).load(avatar).into(viewHolder.iv_user_avatar);
            viewHolder.tv_comment.setText(item.getContent());
            viewHolder.tv_time.setText(getFormatTime(item.getTime()));
            // Negative reply counts are shown as 0.
            viewHolder.tv_addcomment.setText("{fa-comment-o} " + (item.getReplies() >= 0 ? item.getReplies() : "0"));
            // The icon and label depend on acts_good being 1. A total that is zero or less is
            // shown as 0.
            viewHolder.tv_like.setText((item.getActs_good() == 1 ? "{fa-thumbs-up} 取消 " : "{fa-thumbs-o-up} 赞 ") + (item.getActs() > 0 ? item.getActs() : "0"));
            viewHolder.ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, CommentRepliesActivity.class);
                    // The whole comment travels as an Intent extra, so Comment must be
                    // Serializable or Parcelable for this call to compile.
                    i.putExtra("comment", item);
                    context.startActivity(i);
                }
            });

            // A final copy lets the anonymous listener capture the holder. The holder belongs to
            // the row view, so the updated label lands on that row.
            final ViewHolder holder = viewHolder;
            viewHolder.ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginRegisterUtils.getUser(context) != null) {
                        // Example: acts 5 and acts_good 0 become 6 and 1 on a tap, and a second
                        // tap returns them to 5 and 0. The item is changed in place, so the new
                        // state survives when the row is rebound.
                        if (item.getActs_good() == 1) {
                            item.setActs(item.getActs() - 1);
                            item.setActs_good(0);
                        } else {
                            item.setActs(item.getActs() + 1);
                            item.setActs_good(1);
                        }
                        holder.tv_like.setText((item.getActs_good() == 1 ? "{fa-thumbs-up} 取消 " : "{fa-thumbs-o-up} 赞 ") + (item.getActs() > 0 ? item.getActs() : "0"));
                        if (context instanceof CQSSCSkillActivity)
                            ((CQSSCSkillActivity) context).like(item.getActs_good() == 1, item);
                    } else {
                        context.gotoLogin(null);
                    }
                }
            });


            if (!isReply) {
                viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, CommentRepliesActivity.class);
                        i.putExtra("comment", item);
                        context.startActivity(i);
                    }
                });
            }

            viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id is turned into a string because the ucenter screen gets it as
                    // the "uid" string extra.
                    openUC(item.getUser_id() + "");
                }
            });

            viewHolder.iv_user_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUC(item.getUser_id() + "");
                }
            });

        } else {
            viewHolder.rl_content.setVisibility(View.GONE);
        }
        return convertView;
    }

    private void openUC(String uid) {
        Intent i = new Intent(context, BBSUcenterActivity.class);
        i.putExtra("uid", uid);
        context.startActivity(i);
    }

    /**
     * Each "Z" is replaced with " UTC" so the time fits the pattern's space-separated zone field;
     * for parsing, the Z letter also accepts general zone names such as UTC. The parsed
     * milliseconds are divided by 1000 to get the seconds that TimeUtils.getBBSStringDate takes.
     * Text that does not match the pattern gives an empty string.
     */
    private String getFormatTime(String time) {
        String replace = time.replace("Z", " UTC");
        String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS Z";

        // A new formatter is built on every call, using the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        try {
            return TimeUtils.getBBSStringDate(simpleDateFormat.parse(replace).getTime() / 1000,
                    TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC);
        } catch (ParseException e) {
            return "";
        }
    }


    @Override
    public boolean areAllItemsEnabled() {
        // Together with isEnabled, this makes ListView treat no row as selectable, so only child
        // views with their own listeners respond to taps.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    public class ViewHolder {
        View rootView;
        private final ImageView iv_user_avatar;
        private final TextView tv_name;
        private final TextView tv_time;
        private final TextView tv_comment;
        private final IconTextView tv_addcomment;
        private final IconTextView tv_like;
        private final LinearLayout ll_comment;
        private final LinearLayout ll_like;
        private final RelativeLayout rl_content;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.iv_user_avatar = (ImageView) findView(R.id.iv_user_avatar);
            this.tv_name = (TextView) findView(R.id.tv_name);
            this.tv_time = (TextView) findView(R.id.tv_time);
            this.tv_comment = (TextView) findView(R.id.tv_comment);
            this.tv_addcomment = (IconTextView) findView(R.id.tv_addcomment);
            this.tv_like = (IconTextView) findView(R.id.tv_like);
            this.ll_comment = (LinearLayout) findView(R.id.ll_comment);
            this.ll_like = (LinearLayout) findView(R.id.ll_like);
            this.rl_content = (RelativeLayout) findView(R.id.rl_content);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }
}
