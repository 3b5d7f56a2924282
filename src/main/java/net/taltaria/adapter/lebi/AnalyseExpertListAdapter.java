/*
 * Feeds an indexable list of ExpertIndexEntity items, inflating a title view for section headers
 * and a row with a name and a checkbox for each expert. Checkbox changes are stored in the entity
 * and reported to AnalyseExpertListActivity.checkChanged, after a limit check against the
 * comma-separated ids in the activity's analyse filter.
 */
package net.taltaria.adapter.lebi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import net.taltaria.activity.lebi.AnalyseExpertListActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.indexablelistview.IndexableAdapter;
import net.taltaria.model.ExpertIndexEntity;

public class AnalyseExpertListAdapter extends IndexableAdapter<ExpertIndexEntity> {
    private final AnalyseExpertListActivity mContext;
    public AnalyseExpertListAdapter(AnalyseExpertListActivity context) {
        mContext = context;
    }

    @Override
    protected TextView onCreateTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_at_follow_header, parent, false);
        return (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_analyse_expert_list, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final ExpertIndexEntity entity) {
        // Below, the old listener is removed before setChecked so that restoring a recycled row's
        // state does not fire the previous entity's listener; a new one for this entity is
        // attached afterwards.
        final ContactViewHolder myHolder = (ContactViewHolder) holder;
        ((ContactViewHolder) holder).tvName.setText(entity.getName());
        ((ContactViewHolder) holder).cb_check.setOnCheckedChangeListener(null);
        ((ContactViewHolder) holder).cb_check.setChecked(entity.isCheck());
        ((ContactViewHolder) holder).cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                /* 控制最多选中的专家 */
                if(isChecked) {
                    // The count is the number of comma-separated parts in getEids: "a,b,c" gives
                    // 3, and an empty string still gives 1 because split then returns the whole
                    // string.
                    String eids = mContext.getAnalyseFilter().getEids();
                    String[] saa = eids.split(",");

                    // With 200 parts already present, a new check is refused with a toast and
                    // undone. setChecked(false) on the now-checked box fires this listener again
                    // with false, which stores false in the entity and calls checkChanged before
                    // this call returns.
                    if(saa.length >= 200 ) {
                        ToastUtils.toast(mContext,"最大支持200个彩研师");
                        myHolder.cb_check.setChecked(false);
                        return;
                    }
                }
                entity.setCheck(isChecked);
                mContext.checkChanged(entity);
            }
        });

    }

    /**
     * onBindViewHolder casts the base ViewHolder to this type, so only holders made by
     * onCreateViewHolder may be bound.
     */
    class ContactViewHolder extends ViewHolder {
        private final View view;
        private final RoundedImageView imgAvatar;
        private final TextView tvName;
        private final CheckBox cb_check;

        public ContactViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            imgAvatar = (RoundedImageView) itemView.findViewById(R.id.iv_user_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            cb_check = (CheckBox) itemView.findViewById(R.id.cb_check);
        }
    }
}
