package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.activity.BBSUcenterActivity;
import net.taltaria.lottery.modules.bbs.activity.message.BBSMessageDetailActivity;
import net.taltaria.lottery.modules.bbs.activity.message.BBSMessageReadActivity;
import net.taltaria.lottery.modules.bbs.model.BBSListMessage;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.RoundedImageView;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Lists forum messages of two kinds: system or admin notices (non-null id) and person-to-person
 * conversations (null id). Rows are recycled, so each branch sets visibility, listeners and text
 * again.
 */
public class MessageListAdapter extends LCBaseAdapter<BBSListMessage> {

    private static final String TAG = "MessageListAdapter";
    private final Context context;
    /**
     * Read once when the adapter is built, so a later login or logout is not seen. It must be
     * non-null before any person-to-person row is bound, because its uid is compared there.
     */
    private final User curUser;

    public MessageListAdapter(Context context) {
        this.context = context;
        curUser = LoginRegisterUtils.getUser(context);
    }

    public class ViewHolder{
        View rootView;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
        RoundedImageView iv_user_avatar;
        RelativeLayout rl_content;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_name = (TextView)findView(R.id.tv_name);
            this.tv_content = (TextView)findView(R.id.tv_content);
            this.tv_time = (TextView)findView(R.id.tv_time);
            this.iv_user_avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            this.rl_content = (RelativeLayout) findView(R.id.rl_content);
        }
        public View findView(int id){
            return rootView.findViewById(id);
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final BBSListMessage item = getData(position);
        final ViewHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bbs_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        //来自系统的消息
        if(item.getId() != null){
            holder.tv_name.setVisibility(View.GONE);

            String avatarUrl = "";
            // A non-empty author means an admin notice; otherwise it is a system notice. The same
            // test decides whether the author's name is put before the subject.
            if(item.getAuthor()!=null && item.getAuthor().length()>0){
                avatarUrl = ConstantsURL.getBBSHome_Base_Url(context)+"static/image/common/annpm.png"; //管理提示
            }else{
                avatarUrl = ConstantsURL.getBBSHome_Base_Url(context)+"static/image/common/systempm.png"; //系统通知
            }
            Glide.with(context).load(avatarUrl).into(holder.iv_user_avatar);

            StringBuffer content = new StringBuffer();
            if(item.getAuthor()!=null && item.getAuthor().length()>0){
                content.append(item.getAuthor());
                content.append(" 说：");
            }
            content.append(item.getSubject());
            // Each image source in the parsed HTML is looked up as a drawable resource named "s_"
            // plus the source.
            Spanned spanned = Html.fromHtml(BBSUtil.parseFace(content.toString()),
                new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                    Resources r = context.getResources();
                    int resourceId = 0;
                    try {
                        resourceId =  CommonUtil.getResourceId("s_"+source);
                        GifDrawable gifFromResource = new GifDrawable(context.getResources(), resourceId);
                        // 65535 is the largest loop count a 16-bit GIF field holds.
                        gifFromResource.setLoopCount(65535);
                        int width = 70;
                        // Width is fixed at 70 px and height keeps the aspect ratio, with integer
                        // division. A 48x24 face becomes 70x35.
                        int height = (width * gifFromResource.getIntrinsicHeight()) / gifFromResource.getIntrinsicWidth();
                        gifFromResource.setBounds(0, 0, width, height);
                        gifFromResource.start();
                        return gifFromResource;
                    } catch (Exception e) {
                        e.printStackTrace();
                        resourceId =  CommonUtil.getResourceId("s_loveliness");
                        Drawable fallback = r.getDrawable(resourceId);
                        fallback.setBounds(0, 0, fallback.getIntrinsicWidth(), fallback.getIntrinsicHeight());
                        return fallback;
                    }
                }
            }, null);

            holder.tv_content.setText(spanned);


            try {
                // The dateline is turned into a string first, so any type is accepted. A
                // non-numeric value leaves the time text as it was.
                holder.tv_time.setText(TimeUtils.getBBSStringDate(Long.parseLong(""+item.getDateline()),TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
            }catch (NumberFormatException e){
            }


            holder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(context, BBSMessageDetailActivity.class);

                    // The whole item goes to the detail screen as the "message" extra, so
                    // BBSListMessage must be serializable or parcelable.
                    intent.putExtra("message", item);

                    context.startActivity(intent);
                }
            });

        }else{
            //点对点消息
            holder.tv_name.setVisibility(View.VISIBLE);
            String avatarUrl  = item.getAvatar();
            // With no avatar URL, the forum's avatar.php is asked for the big avatar of
            // fromavatar.
            if(StringUtils.isEmpty(avatarUrl))
            avatarUrl = ConstantsURL.getBBSHome_Base_Url(context)+"avatar.php?uid="+item.getFromavatar()+"&size=big";
            Glide.with(context).load(avatarUrl).into(holder.iv_user_avatar);

           holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(context, BBSUcenterActivity.class);
                    intent.putExtra("uid", item.getUid());
                    context.startActivity(intent);
                }
            });

            // Conversation rows need a non-null last message with a summary and author id.
            Spanned spanned = Html.fromHtml(BBSUtil.parseFace(item.getLastmessage().getLastsummary()),
                    new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            Resources r = context.getResources();
                            int resourceId = 0;
                            try {
                                resourceId =  CommonUtil.getResourceId("s_"+source);
                                GifDrawable gifFromResource = new GifDrawable(context.getResources(), resourceId);
                                gifFromResource.setLoopCount(65535);
                                // Conversation faces are 50 px wide, smaller than the 70 px used
                                // for notices.
                                int width = 50;
                                int height = (width * gifFromResource.getIntrinsicHeight()) / gifFromResource.getIntrinsicWidth();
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
            holder.tv_content.setText(spanned);

            // The row reads "you said to X" when the current user wrote the last message, and "X
            // said to you" otherwise.
            if(item.getLastmessage().getLastauthorid().equals(curUser.getUid())){
                //自己发的
                holder.tv_name.setText("你 对 "+item.getName()+" 说：");
            }else{
                //别人发的
                holder.tv_name.setText(""+item.getName()+" 对 你 说：");
            }

            try {
                holder.tv_time.setText(TimeUtils.getBBSStringDate(Long.parseLong(""+item.getLastdateline()),TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
            }catch (NumberFormatException e){
            }

            holder.iv_user_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(context, BBSUcenterActivity.class);
                    intent.putExtra("uid", item.getUid());
                    context.startActivity(intent);
                }
            });


            holder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(context, BBSMessageReadActivity.class);

                    // The read screen gets only the other party's name and uid, with the uid
                    // passed as a string.
                    User otherUser = new User();
                    otherUser.setUname(item.getName());
                    otherUser.setUid(""+item.getUid());

                    intent.putExtra("otherUser", otherUser);

                    context.startActivity(intent);
                }
            });
        }

        // Only the exact string "true" turns on the unread colors. Any other value gives a
        // recycled row its read background back.
        if(item.getIsnew() != null && item.getIsnew().equals("true")){
            holder.rl_content.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.lc_grey));
        } else {
            holder.rl_content.setBackgroundColor(context.getResources().getColor(R.color.white));
        }



        return convertView;

    }



    void log(String msg){
        Log.d(TAG,msg+"");
    }
}
