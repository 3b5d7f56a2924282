/*
 * Shows one row per LotteryNumberJC match, numbered from 1, with home and away teams. Once setCg
 * has supplied a space-separated string, each row also shows the token at its own position. The
 * string is split again on every bind, so the Nth token belongs to the Nth row.
 */
package net.taltaria.lottery.modules.lotterynumber.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberJC;

public class LotteryNumberSFCDetailAdapter extends LCBaseAdapter<LotteryNumberJC> {

	private final static String TAG = "LotteryNumberSFCDetailAdapter";

	/**
	 * Null until setCg; holds one token per match in row order.
	 */
	private String cg;

	private String[] cgs;

	public LotteryNumberSFCDetailAdapter(Context context) {

	}

	/**
	 * Takes effect on the next getView; this method does not refresh the list.
	 */
	public void setCg(String cg) {
		this.cg = cg;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LotteryNumberJC lotteryNumber = getData(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber_sfc_detail,
					parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Example: cg "3 1 0" gives row 1 the token 1; while cg is null the cell's text is left as
		// it was.
		if (cg != null) {
			cgs = cg.split(" ");
			holder.tv_cg.setText(cgs[position]);
		}

		// Match numbers are 1-based: position 0 shows 1.
		holder.tv_stage.setText((position + 1) + "");
		holder.tv_home.setText(lotteryNumber.getHome());
		holder.tv_away.setText(lotteryNumber.getAway());
		return convertView;
	}

	class ViewHolder {

		View rootView;

		// 场次
		TextView tv_stage;

		// 主队
		TextView tv_home;

		// 单选投注
		TextView tv_cg;

		// 客队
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

	void log(String msg) {
		Log.d(TAG, "" + msg);
	}
}
