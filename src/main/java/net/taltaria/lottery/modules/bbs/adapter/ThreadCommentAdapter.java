/*
 * Binds forum reply rows for a list: each BBSThread item becomes a row with a Glide-loaded avatar,
 * a reply button and one styled text line built from HTML. getView reuses inflated rows through a
 * ViewHolder kept in the view tag. It renders inline faces as animated GIF drawables through an
 * Html.ImageGetter and recycles those left over from the row's previous bind. openUser is shared
 * by the avatar listener and by the Clickable spans that getClickableSpan puts on @mentions.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconButton;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.activity.BBSSubCommentActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSUcenterActivity;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.RoundedImageView;

import pl.droidsonroids.gif.GifDrawable;

public class ThreadCommentAdapter extends LCBaseAdapter<BBSThread> {

    private static final String TAG="ThreadCommentAdapter";
    private final Context context;
    private User curUser;

    public void setIsCurUser(User curUser) {
        this.curUser = curUser;
    }

    public ThreadCommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the row's child views once they are looked up, so a recycled row skips findViewById;
     * findView searches only inside rootView.
     */
    public class ViewHolder{
        View rootView;
        public TextView tv_content;
        RelativeLayout rl_content;
        RoundedImageView iv_user_avatar;
        IconButton ib_reply;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_content = (TextView)findView(R.id.tv_thread_content);
            this.rl_content = (RelativeLayout) findView(R.id.rl_content);
            this.iv_user_avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            this.ib_reply = (IconButton) findView(R.id.ib_reply);

        }
        public View findView(int id){
            return rootView.findViewById(id);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BBSThread item = getData(position);
        final ViewHolder holder;

        // A null convertView means there is no row to recycle, so one is inflated with
        // attachToRoot false, letting the list attach it, and its holder goes into the tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bbs_thread_comment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind because a recycled row keeps the state it had before.
        holder.rl_content.setBackgroundColor(context.getResources().getColor(R.color.white));

        String avatarUrl = item.getAvatar();
        // An empty avatar URL falls back to the forum avatar script: for authorid 42 it becomes
        // the base URL plus avatar.php?uid=42&size=big.
        if(StringUtils.isEmpty(avatarUrl))
        avatarUrl = ConstantsURL.getBBSHome_Base_Url(context)+"avatar.php?uid="+item.getAuthorid()+"&size=big";
        Glide.with(context).load(avatarUrl).into(holder.iv_user_avatar);

        holder.iv_user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUser(item.getAuthorid());
            }
        });
        // Without a logged-in user the activity's login flow runs instead. The cast throws
        // ClassCastException on click unless the context is a BBSSubCommentActivity. touid is set
        // to the author so the post answers that author.
        holder.ib_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBSSubCommentActivity goActivity = (BBSSubCommentActivity) context;
                if(null==LoginRegisterUtils.getUser(ThreadCommentAdapter.this.context)){
                    goActivity.gotoLogin(goActivity);
                    return;
                }

                item.setTouid(item.getAuthorid());
                goActivity.gotoPost(item);
            }
        });
        // Reads as author, colon, an optional grey 回复 target when tousername is set, the parsed
        // comment, then the grey date in parentheses. getDateline must hold text that
        // Long.parseLong accepts, or getView throws NumberFormatException.
        CharSequence cs = "<font color='#536998'>"+ item.getAuthor()
                +"</font> : "
                +(StringUtils.isEmpty(item.getTousername())?"":"回复<font color='#AAAAAA'>"+item.getTousername()+"</font> ")+item.getParsecomment()
                +"<font color='#AAAAAA'>("+TimeUtils.getBBSStringDate(Long.parseLong(item.getDateline()),TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC)+")</font> ";
        // fromHtml calls the ImageGetter once for each img tag, passing its src.
        Spanned spanned = Html.fromHtml(cs.toString(),
                new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        Resources r = context.getResources();
                        GifDrawable gifFromResource=null;
                        int resourceId=0;
                        try {
                            // The src gets an s_ prefix, so src smile looks for s_smile. The GIF
                            // is given its intrinsic bounds because a drawable with empty bounds
                            // shows nothing, and it is started so it animates.
                            resourceId =  CommonUtil.getResourceId("s_"+source);
                            gifFromResource = new GifDrawable(context.getResources(), resourceId);
                            gifFromResource.setLoopCount(65535);
                            int width = gifFromResource.getIntrinsicWidth();
                            int height = gifFromResource.getIntrinsicHeight();
                            gifFromResource.setBounds(0, 0, width, height);
                            gifFromResource.start();
                            return gifFromResource;
                        } catch (Exception e) {
                            resourceId =  CommonUtil.getResourceId("s_loveliness");
                            Drawable fallback = r.getDrawable(resourceId);
                            fallback.setBounds(0, 0, fallback.getIntrinsicWidth(), fallback.getIntrinsicHeight());
                            return fallback;
                        }
                    }
                }, null);

        // Faces from the row's previous bind are released before the text is replaced.
        CharSequence oldText = holder.tv_content.getText();
        // Only GIF drawables are recycled; the static fallback is left alone.
        if (oldText instanceof Spanned) {
            for (ImageSpan span : ((Spanned) oldText).getSpans(0, oldText.length(), ImageSpan.class)) {
                if (span.getDrawable() instanceof GifDrawable) {
                    ((GifDrawable) span.getDrawable()).recycle();
                }
            }
        }
        holder.tv_content.setText(spanned);


        return convertView;
    }

    /**
     * Shared by the avatar clicks and the mention spans; the uid travels as the uid extra.
     */
    private void openUser(String authorid) {
        Intent intent = new Intent(context, BBSUcenterActivity.class);
        intent.putExtra("uid", authorid);
        context.startActivity(intent);
    }

    /**
     * Appending an empty string turns a null msg into the text null before it is logged.
     */
    void log(String msg){
        Log.d(TAG,msg+"");
    }

    private SpannableString getClickableSpan(CharSequence charSequence, BBSThread item){

        View.OnClickListener myListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUser(v.getTag().toString());
            }
        };

        SpannableString spanableInfo = new SpannableString(charSequence);
        for(int idx=0;idx<item.getAt_users().size();idx++) {
            User user = item.getAt_users().get(idx);
            int start = spanableInfo.toString().indexOf("@"+user.getUsername()+" ");
            if(start==-1){
                start = spanableInfo.toString().indexOf("@"+user.getUsername()+"@");
            }

            if(start==-1){
                start = spanableInfo.toString().lastIndexOf("@"+user.getUsername());
                if(start+user.getUsername().length()==spanableInfo.toString().length()-1){

                }else{
                    start=-1;
                }

            }
            if (start > -1) {
                int end = start + user.getUsername().length()+1;
                spanableInfo.setSpan(new Clickable(myListener,user), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanableInfo.setSpan(new RelativeSizeSpan(1.2f),start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanableInfo;
    }
    /**
     * Puts the user's uid in the clicked view's tag for the shared listener to read back; one
     * onClick(View) serves both ClickableSpan and View.OnClickListener.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;
        private final User user;
        public Clickable(View.OnClickListener l,User u) {
            mListener = l;
            user = u;
        }

        @Override
        public void onClick(View v) {
            v.setTag(user.getUid());
            mListener.onClick(v);
        }


    }

    /**
     * Rows report themselves as disabled, so the list does not select them, while the avatar and
     * the reply button still handle their own clicks.
     */
    @Override
    public boolean isEnabled(int position) {
       return false;
    }

    /**
     * Returning false matches isEnabled, which is false at every position.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
}
