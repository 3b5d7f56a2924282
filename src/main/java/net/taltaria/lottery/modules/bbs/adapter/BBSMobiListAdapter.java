/*
 * Lists users with avatar, username, score and a formatted date, reusing cells through the holder
 * in the view tag. Each bind parses the user's dateline as seconds and builds an avatar URL from
 * uid and avatar_time when the user has none.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.RoundedImageView;

public class BBSMobiListAdapter extends LCBaseAdapter<User> {
    private static final String TAG = "BBSMobiListAdapter";
    private final Context context;

    public BBSMobiListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final User item = getData(position);
        View rootView = convertView;
        final BBSMobiListAdapter.ViewHolder holder;
        if (rootView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            rootView = inflater.inflate(
                    R.layout.item_bbs_mobi_list, parent, false);
            // The holder is built once per inflated cell and stored in the tag, so later binds
            // skip the findViewById lookups.
            holder = new BBSMobiListAdapter.ViewHolder(rootView);
            rootView.setTag(holder);
        } else {
            holder = (BBSMobiListAdapter.ViewHolder) rootView.getTag();
        }

        holder.username.setText(item.getUsername());
        // Concatenating with an empty string passes text to setText; a bare int there would be
        // read as a string resource id.
        holder.score.setText("" + item.getScore());

        // dateline is a count of seconds held as a string, scaled to milliseconds for TimeUtils:
        // "60" becomes 60000. A null or non-numeric value throws NumberFormatException, which this
        // method does not catch.
        long dateline = Long.parseLong(item.getDateline()) * 1000;
        holder.dateline.setText(TimeUtils.getTime(dateline, TimeUtils.DATE_FORMAT_DATE));


        String avatar = item.getAvatar();
        // An empty avatar falls back to a URL built by CommonUtil from uid and avatar_time.
        if (StringUtils.isEmpty(avatar)) {
            avatar = CommonUtil.getBBSAvatar(context, item.getUid(), item.getAvatar_time());
        }
        Glide.with(context).load(avatar).into(holder.avatar);


        return rootView;
    }

    class ViewHolder {
        View rootView;
        TextView username, score;
        RoundedImageView avatar;
        IconTextView dateline;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.username = (TextView) findView(R.id.tv_username);
            this.avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            this.score = (TextView) findView(R.id.tv_score);
            this.dateline = (IconTextView) findView(R.id.tv_dateline);
        }

        public View findView(int id) {
            return this.rootView.findViewById(id);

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
