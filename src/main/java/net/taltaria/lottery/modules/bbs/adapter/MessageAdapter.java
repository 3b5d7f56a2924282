/*
 * Builds chat rows for private messages, choosing the sent or received layout by comparing each
 * message's author id with the uid of the user read once at construction. Each bind loads the
 * author's avatar, which opens that user's center on tap. It turns face codes into HTML through
 * BBSUtil.parseFace and renders it with Html.fromHtml, whose image callback loads looping GIF
 * faces from resources, then formats the time. A long press copies the rendered text to the
 * clipboard.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.activity.BBSUcenterActivity;
import net.taltaria.lottery.modules.bbs.model.BBSMessage;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.RoundedImageView;

import pl.droidsonroids.gif.GifDrawable;

public class MessageAdapter extends LCBaseAdapter<BBSMessage> {
    private static final String TAG = "MessageAdapter";
    private final Context context;
    private final User curUser;

    public MessageAdapter(Context context) {
        this.context = context;
        // Read once, so a login change after construction is not seen; curUser must be non-null
        // when getView runs, since its uid is read for every row.
        curUser = LoginRegisterUtils.getUser(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final BBSMessage item = getData(position);
        final View rootView;
        final MessageAdapter.ViewHolder holder;

        // Rows are inflated fresh on every call and convertView is ignored, so a recycled view of
        // the other layout is never reused.
        if (item.getAuthorid().equals(curUser.getUid())) {
            rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_sent_message, parent, false);
        } else {
            rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_received_message, parent, false);
        }
        holder = new MessageAdapter.ViewHolder(rootView);
        rootView.setTag(holder);

        String avatar = item.getAvatar();
        if (StringUtils.isEmpty(avatar)) {
            // Fallback avatar URL from the BBS base URL: author 42 yields the base followed by
            // /avatar.php?uid=42&size=big.
            avatar = ConstantsURL.getBBSHome_Base_Url(context) + "/avatar.php?" +
                    "uid=" + item.getAuthorid() +
                    "&size=big";
        }
        Glide.with(context)
                .load(avatar)
                .into(holder.iv_user_avatar);

        holder.iv_user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, BBSUcenterActivity.class);
                i.putExtra("uid", item.getAuthorid());
                context.startActivity(i);
            }
        });

        //loading face
        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                try {
                    // An img source of abc maps to the resource named s_abc, found through
                    // CommonUtil.getResourceId.
                    String filename = "s_" + source;
                    GifDrawable gifFromResource =
                            new GifDrawable(context.getResources(), CommonUtil.getResourceId(filename));
                    // 256 * 256 - 1 = 65535 loops, so the face keeps animating through a long
                    // chat.
                    gifFromResource.setLoopCount(256 * 256 - 1);
                    gifFromResource.setBounds(0, 0, gifFromResource.getIntrinsicWidth(), gifFromResource.getIntrinsicHeight());
                    gifFromResource.start();
                    return gifFromResource;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Any failure above, such as no resource for the name, returns the s_loveliness
                // drawable instead, given its intrinsic bounds so the image span does not draw it
                // at zero size.
                Drawable fallback = context.getResources().getDrawable(CommonUtil.getResourceId("s_loveliness"));
                fallback.setBounds(0, 0, fallback.getIntrinsicWidth(), fallback.getIntrinsicHeight());
                return fallback;
            }
        };

        String message = item.getMessage();

        // parseFace rewrites the raw message first; fromHtml then passes every img source in the
        // result to imgGetter.
        message = BBSUtil.parseFace(message);
        Spanned spanned=Html.fromHtml(message, imgGetter, null);
        holder.tv_content.setText(spanned);

        try {
            // dateline is turned into a string and parsed; a non-numeric value throws
            // NumberFormatException, which is ignored and leaves the time view as inflated.
            holder.tv_time.setText(TimeUtils.getBBSStringDate(Long.parseLong("" + item.getDateline()),
                    TimeUtils.DEFAULT_DATE_FORMAT));
        } catch (NumberFormatException e) {
        }


        holder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text as displayed after HTML conversion, not the raw message markup.
                cmb.setPrimaryClip(ClipData.newPlainText("", holder.tv_content.getText().toString()));
                Toast.makeText(context, "已经复制到剪贴板", Toast.LENGTH_LONG).show();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

        return rootView;
    }

    public class ViewHolder {
        View rootView;
        TextView tv_content, tv_time;
        RoundedImageView iv_user_avatar;
        LinearLayout ll_content;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_content = (TextView) findView(R.id.tv_content);
            this.tv_time = (TextView) findView(R.id.tv_time);
            this.iv_user_avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            this.ll_content = (LinearLayout) findView(R.id.ll_content);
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
        Log.d(TAG, "" + msg);
    }
}
