/*
 * Supplies an indexable expert list with its two kinds of views. Section titles are the tv_title
 * TextView taken from an inflated item_bbs_at_follow_header. Expert rows are built on
 * item_allexpert_list. onCreateViewHolder returns a ContactViewHolder, which onBindViewHolder
 * casts back to fill the name, fan count and avatar. Glide loads the avatar as a bitmap, and it is
 * shown as a circle.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import net.taltaria.lebi.R;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.indexablelistview.IndexableAdapter;
import net.taltaria.model.ExpertIndexEntity;

public class ExpertListAdapter extends IndexableAdapter<ExpertIndexEntity> {
    private final Context mContext;

    public ExpertListAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected TextView onCreateTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_at_follow_header, parent, false);
        return (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_allexpert_list, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ExpertIndexEntity entity) {
        // A null entity returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (entity == null){
            return ;
        }
        final ContactViewHolder myHolder = (ContactViewHolder) holder;
        // A null name or count becomes empty text, so an expert without a count shows only the
        // label 粉丝数：.
        myHolder.tvName.setText(entity.getName() != null ? entity.getName() : "");
        myHolder.tvOther.setText("粉丝数：" + (entity.getOther()!=null ? entity.getOther() : ""));

        // The custom target wraps the decoded bitmap in a circular RoundedBitmapDrawable instead
        // of setting the plain bitmap on the avatar view.
        Glide.with(mContext).asBitmap().load(entity.getAvatar()).into(new BitmapImageViewTarget(myHolder.imgAvatar) {
            @Override
            protected void setResource(final Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                myHolder.imgAvatar.setImageDrawable(circularBitmapDrawable);
            }
        });


    }

    /**
     * Holds the row's avatar, name and count views, found once when the row is created.
     */
    class ContactViewHolder extends ViewHolder {
        private final View view;
        private final RoundedImageView imgAvatar;
        private final TextView tvName;
        private final TextView tvOther;

        public ContactViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            imgAvatar = (RoundedImageView) itemView.findViewById(R.id.iv_user_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvOther = (TextView) itemView.findViewById(R.id.tv_other);
        }
    }
}
