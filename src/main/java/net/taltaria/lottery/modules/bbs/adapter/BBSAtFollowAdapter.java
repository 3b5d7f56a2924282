/*
 * Supplies the section-header and row views for an indexed list of users: the header override
 * inflates a header layout and returns only its title TextView, and the row override builds a
 * ContactViewHolder that onBindViewHolder fills with the entity's name and a Glide-loaded avatar.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.model.BBSUserIndexEntity;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.indexablelistview.IndexableAdapter;

public class BBSAtFollowAdapter extends IndexableAdapter<BBSUserIndexEntity> {
    private final Context mContext;

    public BBSAtFollowAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected TextView onCreateTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_at_follow_header, parent, false);
        // The inflated root is not returned, only its tv_title child, so item_bbs_at_follow_header
        // must contain that id or the result is null.
        return (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_at_follow, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, BBSUserIndexEntity entity) {

        ContactViewHolder vh = (ContactViewHolder) holder;
        vh.tvName.setText(entity.getName());

        String avatar=entity.getAvatar();
        // The avatar string goes to Glide as is, with no URL built from uid when it is empty,
        // unlike the other user adapters here.
        Glide.with(mContext).load(avatar).into(vh.imgAvatar);
    }

    class ContactViewHolder extends ViewHolder {
        private final View view;
        private final TextView tvName;
        private final RoundedImageView imgAvatar;
        public ContactViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            imgAvatar = (RoundedImageView) view.findViewById(R.id.iv_user_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
