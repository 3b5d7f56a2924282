/*
 * Binds each LotteryNumberAward from the base adapter's data to a list row showing award, number
 * and amount, plus up to four rule texts whose visibility depends on the award's lottery id.
 * getView inflates item_lotterynumber_award only when no recycled row is given, and caches the
 * child views in a ViewHolder kept as the row's tag. Every call resets visibility and text before
 * applying the lottery-specific case, so a recycled row never keeps state from the award it showed
 * before.
 */
package net.taltaria.lottery.modules.lotterynumber.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberAward;
import net.taltaria.lottery.utils.StringUtils;

public class LotteryNumberAwardAdapter extends LCBaseAdapter<LotteryNumberAward> {

    private final static String TAG = "LotteryNumberAwardAdapter";

    /**
     * The Context is not kept; getView inflates with the parent's context.
     */
    public LotteryNumberAwardAdapter(Context context) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LotteryNumberAward award = getData(position);
        ViewHolder holder;
        // With no recycled row, the layout is inflated with attachToRoot false, which leaves
        // attachment to the list, and its holder is stored as the tag. Otherwise the holder from
        // that earlier inflation is read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber_award, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.awardsTextView.setText(award.getAwards());
        holder.numberTextView.setText(award.getNumber());
        holder.amountTextView.setText(award.getAmount());


        //根据不同彩种，显示不同的规则描述
        holder.tv_example1.setVisibility(View.GONE);
        // These defaults must come first: without them a recycled row would keep the visibility
        // chosen for its previous lottery.
        holder.tv_example2.setVisibility(View.GONE);
        holder.tv_condition.setVisibility(View.VISIBLE);
        holder.tv_desc.setVisibility(View.VISIBLE);
        // kl8 ends with all four rule views gone; 3d, p3 and pl3 show both examples and the
        // condition; p5 and pl5 show only the condition; any other id shows condition and
        // description.
        if (award.getLotid().equals("kl8")) {
            holder.tv_condition.setVisibility(View.GONE);
            holder.tv_desc.setVisibility(View.GONE);
        } else if (award.getLotid().equals("3d") || award.getLotid().equals("p3") || award.getLotid().equals("pl3")) {
            holder.tv_example1.setVisibility(View.VISIBLE);
            holder.tv_example2.setVisibility(View.VISIBLE);
            holder.tv_desc.setVisibility(View.GONE);
        } else if (award.getLotid().equals("p5") || award.getLotid().equals("pl5")) {
            holder.tv_desc.setVisibility(View.GONE);
        }

        //显示规则描述
        if (!StringUtils.isEmpty(award.getCondition())) {
            // Rule fields are parsed as HTML; a field that is empty clears the view's text.
            holder.tv_condition.setText(Html.fromHtml(award.getCondition()));
        } else {
            // Clearing matters for recycled rows, which would otherwise keep the previous award's
            // rule text.
            holder.tv_condition.setText("");
        }
        if (!StringUtils.isEmpty(award.getExample1())) {
            holder.tv_example1.setText(Html.fromHtml(award.getExample1()));
        } else {
            holder.tv_example1.setText("");
        }
        if (!StringUtils.isEmpty(award.getExample2())) {
            holder.tv_example2.setText(Html.fromHtml(award.getExample2()));
        } else {
            holder.tv_example2.setText("");
        }
        if (!StringUtils.isEmpty(award.getDesc())) {
            holder.tv_desc.setText(Html.fromHtml(award.getDesc()));
        } else {
            holder.tv_desc.setText("");
        }
        return convertView;
    }

    /**
     * Caches the seven text views so findViewById runs once per inflated row, not on every bind.
     */
    class ViewHolder {

        View rootView;

        TextView awardsTextView;

        TextView numberTextView;

        TextView amountTextView;

        private TextView tv_condition;

        private TextView tv_example1;

        private TextView tv_example2;

        private TextView tv_desc;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            awardsTextView = (TextView) findView(R.id.tv_awards);
            numberTextView = (TextView) findView(R.id.tv_number);
            amountTextView = (TextView) findView(R.id.tv_amount);
            tv_condition = (TextView) findView(R.id.tv_condition);
            tv_example1 = (TextView) findView(R.id.tv_example1);
            tv_example2 = (TextView) findView(R.id.tv_example2);
            tv_desc = (TextView) findView(R.id.tv_desc);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }

    }

    /**
     * Writes a debug line under TAG; the "" + msg concatenation turns a null msg into the text
     * null.
     */
    void log(String msg) {
        Log.d(TAG, "" + msg);
    }
}
