/*
 * Shows ChartHomeItem entries as rows of a logo and a title. A row is inflated only when no
 * recycled view is passed in; otherwise the ViewHolder stored in its tag is reused. The title is
 * the item's getV() text, and the logo is a drawable resource id that LotteryNumberUtils picks for
 * the item's getK() value.
 */
package net.taltaria.lottery.modules.zst.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.zst.model.ChartHomeItem;

/**
 * ChartHome Adapter
 * 
 */
public class ChartHomeAdapter extends LCBaseAdapter<ChartHomeItem> {
	private final static String TAG = "BoardListAdapter";

	public ChartHomeAdapter(){
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChartHomeItem data = getData(position);

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_home_list, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_title.setText(data.getV());
		// The image is set on every bind, so a recycled row never keeps the previous item's logo.
		int resid = LotteryNumberUtils.getResidByLotid(data.getK());
		holder.iv_logo.setImageResource(resid);

		return convertView;
	}

	/**
	 * Holds the row's root view plus its logo and title views, looked up once when the row is
	 * inflated.
	 */
	class ViewHolder {
		View rootView;
		ImageView iv_logo;
		TextView tv_title;


		public ViewHolder(View rootView) {
			this.rootView = rootView;
			this.tv_title = (TextView)findView(R.id.tv_title);
			this.iv_logo = (ImageView)findView(R.id.iv_logo);
		}

		public View findView(int id) {
			return rootView.findViewById(id);
		}
	}

	/**
	 * Writes debug output under the tag above; the "" prefix turns null into "null".
	 */
	void log(String inf) {
		Log.d(TAG, "" + inf);
	}
}
