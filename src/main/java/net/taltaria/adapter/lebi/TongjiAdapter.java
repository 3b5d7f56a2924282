/*
 * Binds statistic items into rows of a horizontal bar chart: a number cell, a count label and two
 * weighted columns. The filled column gets the item's count as its layout weight and the empty
 * column gets maxNumber + 2 minus the count, so the bar's share grows with the count. maxNumber is
 * shared by all rows and must be set through setMaxNumber before rows are bound for the bars to
 * scale. Tapping the number cell opens a copy dialog with the item's numbers.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.model.TongjiItem;

public class TongjiAdapter extends LCBaseAdapter<TongjiItem> {
    private static final String TAG = "TongjiAdapter";
    private final Context context;
    /**
     * Zero until setMaxNumber is called; with zero each row's empty column gets weight 2 minus its
     * count.
     */
    private int maxNumber;

    public TongjiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TongjiItem tongjiItem = getData(position);
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lebi_tongji, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String conOriginal = tongjiItem.getConOriginal();
        // The colour is reset to the holder's default before any branch, so a recycled row does
        // not keep the red, blue or green of an earlier item.
        holder.tv_number.setTextColor(holder.defaultNumberColors);
        // When conOriginal is longer than 11 characters the cell shows a short label instead of
        // the numbers: "查看", or "中" plus c when c is non-empty and not "0", coloured by a marker
        // found in con.
        if (conOriginal != null && conOriginal.length() > 11) {
            holder.tv_number.setText("查看");
            if (!StringUtils.isEmpty(tongjiItem.getC()) && !tongjiItem.getC().equals("0")) {
                holder.tv_number.setText("中" + tongjiItem.getC());
            }
            // getCon() must be non-null in this branch; the first matching marker of ccred, ccblue
            // and green wins.
            if (tongjiItem.getCon().contains("ccred")) {
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.main_color));
            } else if (tongjiItem.getCon().contains("ccblue")) {
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.lc_blue));
            } else if (tongjiItem.getCon().contains("green")) {
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.lc_green));
            }
        } else {
            // Shorter entries show con itself as HTML after CommonUtil turns its spans into font
            // tags.
            holder.tv_number.setText(Html.fromHtml(CommonUtil.replaceSpanAsFont(tongjiItem.getCon())));
        }
        holder.rl_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.showCopyNumbersDialog("推荐号码",
                        CommonUtil.replaceSpanAsFont(tongjiItem.getCon())
                        , TongjiAdapter.this.context);
            }
        });
        holder.tv_count.setText(tongjiItem.getCs());
        // An empty cs counts as zero; any other value must be an integer string or parseInt
        // throws.
        float count = StringUtils.isEmpty(tongjiItem.getCs()) ? 0 : Integer.parseInt(tongjiItem.getCs());
        // Taken before the zero floor below, so an empty row leaves its full remainder: with
        // maxNumber 10, cs "4" gives weights 4 and 8, and cs "" gives 0.05 and 12.
        float leftCount = maxNumber + 2 - count;
        // A zero count gets a small weight so the bar still shows a sliver instead of vanishing.
        if (count < 0.001) {// 默认显示
            count = 0.05f;
        }
        // Width 0 with a weight lets the LinearLayout split the row by the two weights; both
        // columns are 12dp tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                DPUtils.dp2Px(context, 12.0f), count);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0,
                DPUtils.dp2Px(context, 12.0f), leftCount);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams1.gravity = Gravity.CENTER;
        holder.ll_column.setLayoutParams(layoutParams);

        if (tongjiItem.highlight()) {// 高亮
            // Highlighted items get their own background; others get the layout's default back.
            holder.rl_number.setBackground(new ColorDrawable(0xfffffae9));
        } else {
            holder.rl_number.setBackground(holder.defaultNumberBackground);
        }

        holder.ll_column2.setLayoutParams(layoutParams1);
        return convertView;
    }

    void log(String msg) {
        Log.d(TAG, "" + msg);
    }

    /**
     * Returns the value last given to setMaxNumber, or zero.
     */
    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    class ViewHolder {
        View rootView;
        LinearLayout ll_column;
        LinearLayout ll_column2;
        TextView tv_number;
        RelativeLayout rl_number;
        TextView tv_count;
        LinearLayout containerLinearLayout;
        ColorStateList defaultNumberColors;
        Drawable defaultNumberBackground;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ll_column = (LinearLayout) this.findView(R.id.ll_column);
            this.ll_column2 = (LinearLayout) this.findView(R.id.ll_column2);
            this.tv_number = (TextView) this.findView(R.id.tv_number);
            this.rl_number = (RelativeLayout) this.findView(R.id.rl_number);
            this.tv_count = (TextView) this.findView(R.id.tv_count);
            this.containerLinearLayout = (LinearLayout) this.findView(R.id.ll_container);
            // Captured once at inflate so each bind can restore the layout's own text colour and
            // background.
            this.defaultNumberColors = this.tv_number.getTextColors();
            this.defaultNumberBackground = this.rl_number.getBackground();
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }
}
