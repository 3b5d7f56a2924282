/*
 * Feeds an indexable list of experts. Section titles use the header layout's tv_title, and each
 * ExpertIndexEntity row shows a name, a secondary line and a round avatar. The base
 * IndexableAdapter calls the two create methods to build views, then onBindViewHolder for each
 * entry.
 */
package net.taltaria.adapter.cqssc;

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

@SuppressWarnings("ALL")
public class ExpertListAdapter extends IndexableAdapter<ExpertIndexEntity> {
    private final Context mContext;

    public ExpertListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected TextView onCreateTitleViewHolder(ViewGroup parent) {
        // Only tv_title is returned, so the base adapter sets each section title through that
        // view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_at_follow_header, parent, false);
        return (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_allexpert_list, parent, false);
        // onBindViewHolder casts every holder back to ContactViewHolder, so item holders must come
        // from here.
        return new ContactViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ExpertIndexEntity entity) {
        ContactViewHolder myHolder = (ContactViewHolder) holder;
        myHolder.tvName.setText(entity.getName());
        // A null other value shows as empty text instead of "null".
        myHolder.tvOther.setText(new StringBuilder()
                .append(entity.getOther() != null ? entity.getOther() : "")
                .toString());
        // Glide decodes the avatar as a bitmap. setResource wraps it in a circular
        // RoundedBitmapDrawable, so it shows as a circle whatever the image's shape.
        Glide.with(mContext)
                .asBitmap()
                .load(entity.getAvatar())
                .into(new BitmapImageViewTarget(myHolder.imgAvatar) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        myHolder.imgAvatar.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Holds the row's views so binding needs no lookups.
     */
    class ContactViewHolder extends ViewHolder {
        private final RoundedImageView imgAvatar;
        private final TextView tvName;
        private final TextView tvOther;
        private final View view;

        public ContactViewHolder(View view) {
            super(view);
            this.view = view;
            imgAvatar = (RoundedImageView) view.findViewById(R.id.iv_user_avatar);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvOther = (TextView) view.findViewById(R.id.tv_other);
        }
    }
}
