/*
 * Renders TongjiItem rows as a horizontal bar chart: each row shows a number label, a count, and a
 * bar sized by layout weights against maxNumber. Callers set maxNumber before rows are drawn,
 * since it fixes the weight of the filler beside each bar. Each ViewHolder captures the inflated
 * layout's background drawables once, so a recycled row can get its default background back after
 * a highlight color replaced it. Tapping the number area opens a copy dialog with the item's
 * number.
 */
package net.taltaria.adapter.cqssc;

import android.content.Context;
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
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.model.TongjiItem;

public class CQSSCTongjiAdapter extends LCBaseAdapter<TongjiItem> {
    private static final String TAG = "TongjiAdapter";
    private final Context context;
    /**
     * Largest count in the data set; stays 0 until setMaxNumber is called.
     */
    private int maxNumber;

    public CQSSCTongjiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TongjiItem tongjiItem = getData(position);

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lebi_tongji, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Length is measured after HTML tags are stripped, so markup around the number does not
        // count. Over seven visible characters shows a fixed label instead, and the full number is
        // still reachable through the tap dialog.
        if (StringUtils.delHtmlTag(tongjiItem.getNumber()).length() > 7) {
            holder.tv_number.setText("查看");

        } else {
            holder.tv_number.setText(Html.fromHtml(CommonUtil.replaceSpanAsFont(tongjiItem.getNumber())));
        }

        holder.rl_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.showCopyNumbersDialog("推荐号码", CommonUtil.replaceSpanAsFont(tongjiItem.getNumber()), CQSSCTongjiAdapter.this.context);
            }
        });

        holder.tv_count.setText(tongjiItem.getCount());

        // An empty count becomes 0; text that is not an integer makes parseInt throw
        // NumberFormatException.
        float count = StringUtils.isEmpty(tongjiItem.getCount()) ? 0 : Integer.parseInt(tongjiItem.getCount());
        // Bar and filler weights add up to maxNumber + 2. Example: maxNumber 10, count 4 gives
        // filler 8, so the bar fills 4/12 of the width; the top item with count 10 still gets
        // filler 2. The filler is computed before the zero-count bump below, so a zero row gets a
        // 0.05 bar against a filler of maxNumber + 2.
        float count2 = maxNumber + 2 - count;

        // 计数为0时给柱子一个最小权重
        if (count < 0.001) count = 0.05f;

        // A width of 0 together with a weight makes LinearLayout split the row's space by weight
        // alone.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, count);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, count2);

        layoutParams.gravity = Gravity.CENTER;
        rightParams.gravity = Gravity.CENTER;

        holder.ll_column.setLayoutParams(layoutParams);

        // Both branches run on every bind because rows are recycled. A new Drawable is made from
        // the cached state each time, so each row gets its own Drawable object.
        if (tongjiItem.highlight())
            holder.rl_number.setBackgroundColor(0xFFFFFAE9);
        else
            holder.rl_number.setBackgroundDrawable(newBackground(holder.numberBackground));

        // Color value 2 selects the app's main color for the bar; every other value restores the
        // layout's own bar background.
        if (tongjiItem.getColor() == 2)
            holder.ll_column.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        else
            holder.ll_column.setBackgroundDrawable(newBackground(holder.columnBackground));

        holder.ll_column2.setLayoutParams(rightParams);

        return convertView;
    }

    class ViewHolder {
        View rootView;
        LinearLayout ll_column;
        LinearLayout ll_column2;
        TextView tv_number;
        RelativeLayout rl_number;
        TextView tv_count;
        LinearLayout containerLinearLayout;
        /**
         * Captured right after inflation, before any bind changes the background, so these
         * describe the layout's original backgrounds.
         */
        Drawable.ConstantState numberBackground;
        Drawable.ConstantState columnBackground;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ll_column = (LinearLayout) findView(R.id.ll_column);
            this.ll_column2 = (LinearLayout) findView(R.id.ll_column2);
            this.tv_number = (TextView) findView(R.id.tv_number);
            this.rl_number = (RelativeLayout) findView(R.id.rl_number);
            this.tv_count = (TextView) findView(R.id.tv_count);
            this.containerLinearLayout = (LinearLayout) findView(R.id.ll_container);
            this.numberBackground = backgroundState(this.rl_number);
            this.columnBackground = backgroundState(this.ll_column);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }

    void log(String msg) {
        Log.d(TAG, "" + msg);
    }

    /**
     * Gives null when the view has no background or its drawable has no constant state.
     */
    private static Drawable.ConstantState backgroundState(View view) {
        Drawable background = view.getBackground();
        return background == null ? null : background.getConstantState();
    }

    /**
     * A null state yields null, which clears the view's background.
     */
    private static Drawable newBackground(Drawable.ConstantState state) {
        return state == null ? null : state.newDrawable();
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    /**
     * Affects only rows bound after this call; rows already on screen keep their weights until
     * they are bound again.
     */
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }
}
