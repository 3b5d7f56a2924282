/*
 * Lists AnalyseHistory entries as numbered rows with an expert name and an HTML-formatted kpi
 * string from item_lebi_analyse_history. The kpi text is converted by CommonUtil.replaceSpanAsFont
 * before both display through Html.fromHtml and the copy dialog. Tapping the row opens
 * ExpertActivity with the entry's eid and lotid; tapping the number cell opens the copy dialog
 * with no check on the text. Holders are reused from the row tag, and both listeners are replaced
 * on each bind.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.model.AnalyseHistory;

/** 预测分类的推荐历史 */
public class AnalyseHistoryAdapter extends LCBaseAdapter<AnalyseHistory> {
    private final String TAG = AnalyseHistoryAdapter.class.getSimpleName();
    private final Context context;

    public AnalyseHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AnalyseHistory analyseHistory = getData(position);

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lebi_analyse_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row numbers are one-based, so position 0 shows "1"; the empty-string concatenation keeps
        // setText from reading the int as a resource id.
        holder.tv_no.setText("" + (position + 1));
        holder.tv_name.setText(analyseHistory.getEname());
        // replaceSpanAsFont runs before Html.fromHtml, and the copy handler below converts the
        // same text again on each tap.
        holder.tv_number.setText(Html.fromHtml(CommonUtil.replaceSpanAsFont(analyseHistory.getC_kpi())));
        holder.containerLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExpertActivity.class);
                intent.putExtra("eid", analyseHistory.getEid());
                // lotid travels with eid here, whereas the name tap in AnalyseAdapter sends only
                // eid.
                intent.putExtra("lotid", analyseHistory.getLotid());
                context.startActivity(intent);
            }
        });
        holder.ll_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row's number cell opens the dialog, whatever getC_kpi holds.
                CommonUtil.showCopyNumbersDialog("推荐号码",
                        CommonUtil.replaceSpanAsFont(analyseHistory.getC_kpi()), context);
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
        TextView tv_no;
        TextView tv_name;
        TextView tv_number;
        LinearLayout ll_name;
        LinearLayout ll_number;
        LinearLayout containerLinearLayout;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_no = (TextView) findView(R.id.tv_no);
            this.tv_name = (TextView) findView(R.id.tv_name);
            this.tv_number = (TextView) findView(R.id.tv_number);
            this.ll_name = (LinearLayout) findView(R.id.ll_name);
            this.ll_number = (LinearLayout) findView(R.id.ll_number);
            this.containerLinearLayout = (LinearLayout) findView(R.id.ll_container);
        }

        public View findView(int resId) {
            return this.rootView.findViewById(resId);
        }
    }
}
