/*
 * Shows experts as grid cells, each with a name, a "N 人关注" follower line and a head picture. Glide
 * loads the picture and it is drawn as a circular drawable. Cells are inflated once and reused
 * through a ViewHolder kept in the view tag. A tap on a cell's container goes to openExpert, which
 * starts ExpertActivity with the expert's eid and lotid.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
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

import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.model.Expert;

public class MingrenGridAdapter extends LCBaseAdapter<Expert> {

    private static final String TAG = MingrenGridAdapter.class.getSimpleName();

    private final Context context;

    public MingrenGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Expert expert = getData(position);
        ViewHolder holder;
        // A new cell is inflated and tagged with its holder. A recycled cell reuses the holder it
        // already carries.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mingren_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.enameTextView.setText(expert.getEname());

        final ViewHolder finalHolder = holder;
        // Glide decodes the head picture URL as a Bitmap. The overridden setResource does not set
        // it directly: it wraps the bitmap in a RoundedBitmapDrawable with setCircular(true), so
        // the avatar is drawn as a circle in the same view the target wraps.
        Glide.with(context)
                .asBitmap()
                .load(expert.getHeadpicurl())
                .into(new BitmapImageViewTarget(holder.roundedImageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        finalHolder.roundedImageView.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // Only ll_contain reacts to taps. The listener is replaced on each bind, so it always
        // opens the expert shown in the cell now.
        holder.ll_contain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExpert(expert);
            }
        });
        // The count is joined as text in front of the suffix, e.g. clls 25 shows "25 人关注".
        holder.tv_guanzhu.setText(expert.getClls() + " 人关注");
        return convertView;
    }


    /**
     * Passes only eid and lotid, not the whole Expert, and starts the activity through the context
     * given to the constructor.
     */
    private void openExpert(Expert expert) {
        Intent intent = new Intent(context, ExpertActivity.class);
        intent.putExtra("eid", expert.getEid());
        intent.putExtra("lotid", expert.getLotid());
        context.startActivity(intent);
    }

    void log(String message) {
        Log.d(TAG, message + "");
    }

    /**
     * Holds the cell's views, looked up once from rootView when the cell is inflated.
     */
    class ViewHolder {

        View rootView;

        TextView enameTextView;

        LinearLayout ll_contain;

        RoundedImageView avatar;

        TextView tv_guanzhu;

        RoundedImageView roundedImageView;

        public ViewHolder(View view) {
            rootView = view;
            enameTextView = (TextView) findView(R.id.tv_expert);
            ll_contain = (LinearLayout) findView(R.id.ll_contain);
            avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            tv_guanzhu = (TextView) findView(R.id.tv_guanzhu);
            roundedImageView = (RoundedImageView) findView(R.id.iv_user_avatar);
        }

        public View findView(int resourceId) {
            return rootView.findViewById(resourceId);
        }
    }
}
