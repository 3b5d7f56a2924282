/*
 * Binds User records into grid cells that show avatar, username and a follow button. Tapping a
 * cell opens the user-center screen for that uid. Tapping the button shows progress, stores the
 * cell holder, user and current follow flag in adapter fields, and asks BBSUtil to send the
 * opposite state. requestReceiver reads those same fields when the reply arrives, so they hold one
 * pending request: a second tap before the reply replaces what the receiver will update.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.activity.BBSUcenterActivity;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

public class BBSFollowGridAdapter extends LCBaseAdapter<User> {
    private static final String TAG = "BBSFollowGridAdapter";
    private PullToRefreshListView listView;
    private final Context context;
    /**
     * Viewer whose uid decides whether the follow button appears; null hides it on every cell.
     */
    private final User curUser;
    private final User usr;

    public BBSFollowGridAdapter(Context context, User curUser, User usr) {
        this.context = context;
        this.curUser = curUser;
        this.usr = usr;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final User item = getData(position);
        View rootView = convertView;
        final BBSFollowGridAdapter.ViewHolder holder;
        // convertView is reused when present, so every field below, visibility included, is set
        // again on each bind.
        if (rootView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            rootView = inflater.inflate(
                    R.layout.item_bbs_follow_grid, parent, false);
            holder = new BBSFollowGridAdapter.ViewHolder(rootView);
            rootView.setTag(holder);
        } else {
            holder = (BBSFollowGridAdapter.ViewHolder) rootView.getTag();
        }

        holder.username.setText(item.getUsername());
        // The tag holds the bound User so the reply handler can check, by reference, whether this
        // recycled cell still shows the user that was followed.
        holder.ll_guanzhu.setTag(item);
        String avatar = item.getAvatar();
        // With no avatar URL, one is built by CommonUtil from uid and avatar_time.
        if (StringUtils.isEmpty(avatar)) {
            avatar = CommonUtil.getBBSAvatar(context, item.getUid(), item.getAvatar_time());
        }
        Glide.with(context).load(avatar).into(holder.avatar);
        holder.ll_contain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUC(item);
            }
        });
        holder.ll_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast fails when the context is not an LCBaseActivity; the exception is
                // swallowed so the request is still sent, just without a progress indicator.
                try {

                    LCBaseActivity a = (LCBaseActivity) context;
                    a.startProgress(a);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                followHolder = holder;
                followUser = item;
                isFollow = item.getIs_following();
                // Sends the inverse of the current flag: a followed user gets an unfollow request,
                // and the reverse.
                BBSUtil.sendFollow(context, item.getUid(), !item.getIs_following(), requestReceiver);


            }
        });

        // Hidden for a logged-out viewer and on the cell showing the viewer.
        if (curUser == null) {
            holder.ll_guanzhu.setVisibility(View.GONE);
        } else {
            holder.ll_guanzhu.setVisibility(curUser.getUid().equals(item.getUid()) ? View.GONE : View.VISIBLE);
        }
        updateTV(item.getIs_following(), holder, false);
        return rootView;
    }

    private void openUC(final User item) {
        Intent i = new Intent(context, BBSUcenterActivity.class);
        i.putExtra("uid", item.getUid());
        context.startActivity(i);
    }

    /**
     * Pending-request state shared by the button listener and requestReceiver; written on each
     * tap, read when the reply arrives.
     */
    private ViewHolder followHolder;
    private boolean isFollow = false;
    private User followUser;
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {

            // Success means status 10200, request code 100 and a body containing "true". Both the
            // local flag and the User model are flipped, so a later rebind of that row also shows
            // the new state.
            if (status == 10200 && requestCode == 100 && body != null && body.indexOf("true") > -1) {
                // isFollow held the state captured at tap time. Example: tapping a followed user
                // stores true, a successful reply flips it to false, and the button then shows the
                // follow label.
                isFollow = !isFollow;
                followUser.setIs_following(!followUser.getIs_following());

                // If the holder has since been rebound to another user, the tag no longer matches
                // and its text is left alone.
                if (followHolder.ll_guanzhu.getTag() == followUser) {
                    updateTV(isFollow, followHolder, false);
                }
            }

            // Progress stops on every response, whether or not it succeeded.
            try {
                ((LCBaseActivity) context).stopProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    class ViewHolder {
        View rootView;
        TextView username, tv_guanzhu;
        RoundedImageView avatar;
        RelativeLayout ll_contain;
        LinearLayout ll_guanzhu;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.username = (TextView) findView(R.id.tv_username);
            this.ll_contain = (RelativeLayout) findView(R.id.ll_contain);
            this.avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            this.tv_guanzhu = (TextView) findView(R.id.tv_guanzhu);
            this.ll_guanzhu = (LinearLayout) findView(R.id.ll_guanzhu);
        }

        public View findView(int id) {
            return this.rootView.findViewById(id);

        }
    }

    /**
     * Sets the button label from is_following, which must be non-null because it is unboxed. Both
     * calls in this class pass cutself false, so a not-following user always gets the follow label
     * here; only cutself true with curUser and usr sharing a uid would hide and empty the cell.
     */
    private void updateTV(Boolean is_following, ViewHolder holder, boolean cutself) {

        if (is_following) {
            holder.tv_guanzhu.setText("√ 已关注");
        } else {
            if (curUser != null && curUser.getUid() != null) {
                if (usr != null && usr.getUid() != null && curUser.getUid().equals(usr.getUid()) && cutself) {
                    //是本人，并且不是init
                    holder.ll_contain.setVisibility(View.GONE);
                    holder.ll_contain.removeAllViews();
                } else {
                    holder.tv_guanzhu.setText("+ 关注");
                }
            } else {
                holder.tv_guanzhu.setText("+ 关注");
            }
        }
    }

    /**
     * 调试log
     *
     * @param msg
     */
    void log(String msg) {
        // The empty-string prefix turns a null msg into the text null before it reaches Log.d.
        Log.d(TAG, "" + msg);
    }
}
