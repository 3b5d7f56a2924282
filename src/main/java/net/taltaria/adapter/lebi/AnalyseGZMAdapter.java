/*
 * Draws one horizontal bar per AnalyseHistory entry: each row shows a code and its count and
 * splits its width between a bar column and a filler column by layout weight. maxNumber, set
 * through setMaxNumber, scales every row and is 0 until set. Holders are reused from the row tag,
 * and both columns get fresh LayoutParams on each bind.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.model.AnalyseHistory;

/** 跟踪码走势详情图 */
public class AnalyseGZMAdapter extends LCBaseAdapter<AnalyseHistory> {
    private final String TAG = AnalyseDetailAdapter.class.getSimpleName();
    private final Context context;
    private int maxNumber;

    public AnalyseGZMAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AnalyseHistory analyseHistory = getData(position);

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lebi_analyse_gzm, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Codes of one character or none are padded with a space on each side, so "7" shows as " 7
        // ".
        if (analyseHistory.getCode().length() <= 1) {
            holder.tv_number.setText(" " + analyseHistory.getCode() + " ");
        } else {
            holder.tv_number.setText(analyseHistory.getCode());
        }
        holder.tv_count.setText(analyseHistory.getCount());
        // getCount must be a decimal integer string; it is shown unchanged and parsed here for the
        // weights.
        float count = Integer.parseInt(analyseHistory.getCount());
        // The filler weight uses the count before the adjustment below: with maxNumber 10 and
        // count 3 the weights are 3 and 9; with count 0 they are 0.05 and 12. The added 2 leaves
        // filler even in a row whose count equals maxNumber.
        float count2 = getMaxNumber() + 2 - count;
        // Counts below 0.001, zero included, become 0.05 so the bar column still gets a sliver of
        // width.
        if(count < 0.001) count = 0.05f;
        // Width 0 with height -1, which is MATCH_PARENT, lets the weight alone decide each
        // column's share of the row.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, -1, count);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -1, count2);
        layoutParams1.gravity = Gravity.CENTER;
        layoutParams2.gravity = Gravity.CENTER;
        holder.ll_column.setLayoutParams(layoutParams1);
        holder.ll_column2.setLayoutParams(layoutParams2);

        return convertView;
    }

    void log(String msg) {
        Log.d(TAG, msg + "");
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    class ViewHolder {
        View rootView;
        TextView tv_number;
        TextView tv_count;
        LinearLayout containerLinearLayout;
        LinearLayout ll_column;
        LinearLayout ll_column2;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ll_column = (LinearLayout) findView(R.id.ll_column);
            this.ll_column2 = (LinearLayout) findView(R.id.ll_column2);
            this.tv_number = (TextView) findView(R.id.tv_number);
            this.tv_count = (TextView) findView(R.id.tv_count);
            this.containerLinearLayout = (LinearLayout) findView(R.id.ll_container);
        }

        public View findView(int resId) {
            return this.rootView.findViewById(resId);
        }
    }
}
