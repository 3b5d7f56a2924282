/*
 * Fills rows of a match list. Each row shows its 1-based index and the home and away teams of the
 * LotteryNumberJC at that position. Once setCg has supplied a space-separated result string, each
 * row also shows the token at its own position. Rows reuse a ViewHolder kept in the view's tag.
 */
package net.taltaria.lottery.modules.lotterynumber2.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberJC;

public class LotteryNumberSFCDetailAdapter extends LCBaseAdapter<LotteryNumberJC> {
    private static final String TAG = "LotteryNumberSFCDetailAdapter";

    private String cg;// 以空格拼接的彩果串
    /**
     * Holds the split form of cg, rebuilt on every getView call.
     */
    private String[] cgs;

    public LotteryNumberSFCDetailAdapter(Context context) {
        super();
    }

    public void setCg(String cg) {
        this.cg = cg;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        LotteryNumberJC lotteryNumber = getData(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber_sfc_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // While cg is null, tv_cg is not written, so a reused row keeps whatever text it held
        // before.
        if (null != cg) {
            cgs = cg.split(" ");
            // Token i goes to row i. For example, with cg "3 1 0", row position 1 shows "1". cg
            // must have at least as many tokens as there are rows.
            holder.tv_cg.setText(cgs[position]);
        }
        // The stage label is one-based, so position 0 shows "1".
        holder.tv_stage.setText((position + 1) + "");
        holder.tv_home.setText(lotteryNumber.getHome());
        holder.tv_away.setText(lotteryNumber.getAway());

        return convertView;
    }

    class ViewHolder {
        View rootView;

        TextView tv_stage;
        TextView tv_home;
        TextView tv_cg;
        TextView tv_away;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            tv_stage = (TextView) findView(R.id.tv_stage);
            tv_home = (TextView) findView(R.id.tv_home);
            tv_cg = (TextView) findView(R.id.tv_cg);
            tv_away = (TextView) findView(R.id.tv_away);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }

    void log(String message) {
        Log.d(TAG, "" + message);
    }
}
