/*
 * Binds each AnalyseList item into a recycled item_lebi_analyse row showing name, counts, a
 * percentage and a price cell, and hands taps back to the owning AnalyseActivity. getView reuses
 * the ViewHolder kept in the row's tag, so each bind sets every displayed value and listener again
 * to clear what an earlier item left. The price cell takes one of two states, chosen by whether
 * getKpidata is empty: a highlighted cell that opens a copy dialog, or a plain cell with its
 * inflated background and no click handling. Delete and detail taps go to AnalyseActivity.delete
 * and openDetail, while the name cell starts ExpertActivity with the item's eid.
 */
package net.taltaria.adapter.lebi;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.activity.lebi.AnalyseActivity;
import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.widget.ASButton;
import net.taltaria.model.AnalyseList;

/** 预测分类的推荐列表 */
public class AnalyseAdapter extends LCBaseAdapter<AnalyseList> {
    private final String TAG = AnalyseAdapter.class.getSimpleName();
    /**
     * Typed as AnalyseActivity rather than Context because the row listeners call its delete and
     * openDetail methods.
     */
    private final AnalyseActivity context;

    public AnalyseAdapter(AnalyseActivity context) {
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AnalyseList analyseList = getData(position);

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lebi_analyse, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_name.setText(analyseList.getEname());
        holder.tv_right.setText(analyseList.getDuinum());
        holder.tv_dui.setText(analyseList.getLianduitmp());
        holder.tv_cuo.setText(analyseList.getLiancuotmp());
        // The rate is shown with a percent sign appended, so a getDuilv of "62.5" displays as
        // "62.5%".
        holder.tv_percent.setText(analyseList.getDuilv() + "%");

        if (!StringUtils.isEmpty(analyseList.getKpidata())) {
            holder.tv_price.setText(analyseList.getKpidata());
            holder.tv_price.setBackgroundColor(context.getResources().getColor(R.color.lc_lightyellow));
            holder.ll_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(analyseList.getKpidata())) {
                        CommonUtil.showCopyNumbersDialog("推荐号码", analyseList.getKpidata(), context);
                    }
                }
            });
        } else {
            // With no kpidata, getMoney is shown, or the fixed text "未发表" when that is empty too;
            // the background saved when the holder was built replaces the lc_lightyellow highlight
            // a recycled row may still carry.
            holder.tv_price.setText(StringUtils.isEmpty(analyseList.getMoney()) ? "未发表" : analyseList.getMoney());
            holder.tv_price.setBackgroundDrawable(holder.tv_price_background);
            // Setting any click listener, even null, marks a view clickable, so clicking is
            // switched off afterwards; the other branch's setOnClickListener turns it back on when
            // this row is reused for an item with kpidata.
            holder.ll_price.setOnClickListener(null);
            holder.ll_price.setClickable(false);
        }

        holder.bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.delete(analyseList);
            }
        });
        holder.ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExpertActivity.class);
                intent.putExtra("eid", analyseList.getEid());
                context.startActivity(intent);
            }
        });
        holder.containerLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position captured for this bind goes to openDetail together with the
                // item.
                context.openDetail(analyseList, position);
            }
        });

        return convertView;
    }

    void log(String msg) {
        Log.d(TAG, msg + "");
    }

    /**
     * Caches the row's child views once per inflated row so getView does not search the hierarchy
     * on each bind.
     */
    class ViewHolder {
        View rootView;
        ASButton bt_delete;
        TextView tv_name;
        TextView tv_right, tv_dui, tv_cuo, tv_percent;
        TextView tv_price;
        Drawable tv_price_background;
        LinearLayout ll_name;
        LinearLayout ll_price;

        LinearLayout containerLinearLayout;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.bt_delete = (ASButton) findView(R.id.bt_delete);
            this.tv_name = (TextView) findView(R.id.tv_name);
            this.tv_right = (TextView) findView(R.id.tv_right);
            this.tv_dui = (TextView) findView(R.id.tv_dui);
            this.tv_cuo = (TextView) findView(R.id.tv_cuo);
            this.tv_percent = (TextView) findView(R.id.tv_percent);
            this.tv_price = (TextView) findView(R.id.tv_price);
            // Read before any bind changes it, so the highlight set for kpidata rows can be undone
            // when the row is reused.
            this.tv_price_background = this.tv_price.getBackground();
            this.ll_name = (LinearLayout) findView(R.id.ll_name);
            this.ll_price = (LinearLayout) findView(R.id.ll_price);

            this.containerLinearLayout = (LinearLayout) findView(R.id.ll_container);
        }

        public View findView(int resId) {
            return this.rootView.findViewById(resId);
        }
    }
}
