/*
 * Lists ChartItem entries as single text rows, reusing each row through a ViewHolder stored in the
 * view's tag. Each row shows the item's getCn() text, and adds the group name on a second line
 * when one is present. Text is set on every bind, so a recycled row never shows an earlier item's
 * name.
 */
package net.taltaria.lottery.modules.zst.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.zst.model.ChartItem;
import net.taltaria.lottery.utils.StringUtils;

/**
 * ChartList Adapter
 * 
 */
public class ChartListAdapter extends LCBaseAdapter<ChartItem> {
	private final static String TAG = "ChartListAdapter";

	private String lotid;

	public ChartListAdapter(String lotid){
		this.lotid = lotid;
	}

	public void setLotid(String lotid){
		this.lotid = lotid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChartItem data = getData(position);

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_list, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A non-empty group name adds a second line, so "A" with group "B" shows "A\nB"; otherwise
		// only the getCn() text is shown.
		if(!StringUtils.isEmpty(data.getGroupname())){
			holder.tv_zstname.setText(data.getCn()+"\n"+data.getGroupname());
		}else{
			holder.tv_zstname.setText(data.getCn());

		}

		return convertView;
	}

	/**
	 * Caches the one name view, looked up once per inflated row.
	 */
	class ViewHolder {
		View rootView;
		TextView tv_zstname;


		public ViewHolder(View rootView) {
			this.rootView = rootView;
			this.tv_zstname = (TextView)findView(R.id.tv_zstname);
		}

		public View findView(int id) {
			return rootView.findViewById(id);
		}
	}

	/**
	 * Writes debug output under TAG; the "" prefix turns null into "null".
	 */
	void log(String inf) {
		Log.d(TAG, "" + inf);
	}
}
