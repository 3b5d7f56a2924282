/*
 * Lists Expert items with a circular avatar, name, fan count and follow button, and reports taps
 * back to the hosting ExpertPopListActivity. Tapping the avatar or the row stores the expert and
 * its position on the activity and starts ExpertActivity. Tapping the follow button sends a
 * logged-out user to login. For a logged-in user it flips the item's iscollect flag, moves its
 * count by one, calls the activity's collect or uncollect method and redraws the button from the
 * changed item. Because the Expert object itself is changed, later binds of that item show the new
 * state.
 */
package net.taltaria.adapter.lebi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.joanzapata.iconify.widget.IconButton;
import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.activity.lebi.ExpertPopListActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.model.Expert;

public class ExpertPopListAdapter extends LCBaseAdapter<Expert> {
    private static final String TAG = ExpertPopListAdapter.class.getSimpleName();

    private final ExpertPopListActivity context;
    /**
     * Read once at construction and used only for the label drawn at bind time; the follow click
     * handler reads the user again.
     */
    private final User user;

    public ExpertPopListAdapter(ExpertPopListActivity context) {
        super();
        this.context = context;
        this.user = LoginRegisterUtils.getUser(this.context);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        final Expert expert = getData(position);

        // A fresh row is inflated and tagged with its holder; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_lebi_expert_pop_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ViewHolder holder = viewHolder;
        // Glide loads the head picture as a bitmap, and the target wraps it in a circular drawable
        // before setting it on this row's avatar.
        Glide.with(context).asBitmap().load(expert.getHeadpicurl()).into(new BitmapImageViewTarget(viewHolder.roundedImageView) {
            @Override
            protected void setResource(final Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                holder.roundedImageView.setImageDrawable(circularBitmapDrawable);
            }
        });
        viewHolder.roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openExpert(expert, position);
            }
        });

        // The fan count follows the 粉丝数： label; a null count leaves only the label.
        viewHolder.enameTextView.setText("粉丝数："+(expert.getCount()!=null ? expert.getCount() : ""));

        viewHolder.titleView.setText(expert.getEname());
        viewHolder.containerLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                openExpert(expert, position);
            }
        });
        // A collected expert shows the red 已关注 button only while a user is logged in; with no user
        // it shows the green 关注 button. An iscollect of 0 also gives 关注. Any other value leaves
        // the button's text and background as they already were.
        if(expert.getIscollect()==1){
            if(user!=null){
                viewHolder.ib_follow.setText(" {fa-minus-circle} 已关注 ");
                viewHolder.ib_follow.setBackground(context.getResources().getDrawable(R.drawable.bt_red));
            }else {
                viewHolder.ib_follow.setText(" {fa-plus-circle} 关注 ");
                viewHolder.ib_follow.setBackground(context.getResources().getDrawable(R.drawable.bt_green));
            }
        }else if(expert.getIscollect()==0){
            viewHolder.ib_follow.setText(" {fa-plus-circle} 关注 ");
            viewHolder.ib_follow.setBackground(context.getResources().getDrawable(R.drawable.bt_green));
        }
        viewHolder.ib_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again on every tap, so a login made after the adapter was built is seen
                // here.
                final User user = LoginRegisterUtils.getUser(context);
                if(user==null){
                    context.gotoLogin(null);
                }else {
                    // 点击的时候，计数要增加或者减少
                    if(StringUtils.isEmpty(expert.getCount())){
                        // An empty count is set to "0" before it is parsed, e.g. following an
                        // expert whose count is empty gives a count of 1.
                        expert.setCount("0");
                    }
                    // A flag of 1 becomes 0 and the count drops by one, e.g. "12" becomes "11".
                    // Any other flag becomes 1 and the count rises by one. The item is updated
                    // before the activity is called, so the activity receives the new state.
                    if(expert.getIscollect() == 1){
                        expert.setIscollect(0);
                        expert.setCount(""+((Integer.parseInt(expert.getCount()))-1));
                        context.uncollectExpert(expert);
                    }else {
                        expert.setIscollect(1);
                        expert.setCount(""+((Integer.parseInt(expert.getCount()))+1));
                        context.collectExpert(expert);
                    }
                    // The tapped row is redrawn straight from the changed item; here the count
                    // text takes the form N粉丝, e.g. 11粉丝.
                    holder.enameTextView.setText((expert.getCount()!=null ? expert.getCount() : "")+"粉丝");
                    if(expert.getIscollect()==1){
                        holder.ib_follow.setText(" {fa-minus-circle} 已关注 ");
                        holder.ib_follow.setBackground(context.getResources().getDrawable(R.drawable.bt_red));
                    }else if(expert.getIscollect()==0){
                        holder.ib_follow.setText(" {fa-plus-circle} 关注 ");
                        holder.ib_follow.setBackground(context.getResources().getDrawable(R.drawable.bt_green));
                    }
                }
            }
        });
        return convertView;
    }
    /**
     * Puts the expert's eid and lotid in the intent, then records the item and its list position
     * on the activity before starting ExpertActivity.
     */
    private void openExpert(final Expert item, final int index) {
        final Intent intent = new Intent(context, ExpertActivity.class);
        intent.putExtra("eid", item.getEid());
        intent.putExtra("lotid", item.getLotid());
        context.setClickedExpert(item);
        context.setClickedIndex(index);
        context.startActivity(intent);
    }
    void log(final String msg) {
        Log.d(TAG, msg + "");
    }

    /**
     * Caches the views of one item_lebi_expert_pop_list row by id, so recycled rows skip the
     * lookups.
     */
    class ViewHolder {
        View rootView;

        TextView enameTextView;
        LinearLayout enameLinearLayout;
        TextView titleView;
        LinearLayout titleLinearLayout;
        IconTextView tv_time;
        IconTextView tv_other;
        LinearLayout containerLinearLayout;
        RoundedImageView roundedImageView;
        IconButton ib_follow;

        public ViewHolder(View rootView) {
            this.rootView = rootView;

            enameTextView = (TextView) findView(R.id.tv_expert);
            enameLinearLayout = (LinearLayout) findView(R.id.ll_expert);
            titleView = (TextView) findView(R.id.tv_arctitle);
            titleLinearLayout = (LinearLayout) findView(R.id.ll_arctitle);
            tv_time = (IconTextView) findView(R.id.tv_time);
            tv_other = (IconTextView) findView(R.id.tv_other);
            roundedImageView = (RoundedImageView) findView(R.id.iv_user_avatar);
            ib_follow = (IconButton) findView(R.id.ib_follow);
            containerLinearLayout = (LinearLayout) findView(R.id.ll_container);
        }
        public View findView(int id){
            return this.rootView.findViewById(id);
        }
    }
}
