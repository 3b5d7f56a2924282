/*
 * Supplies grid cells for one chart group, filling each cell's text from the item's getCn value.
 * ChartListActivity gives it a group's item list through setData, and LCGridView asks for one cell
 * per position.
 */
package net.taltaria.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.model.ChartItem;

public class ChartListAdapter extends LCBaseAdapter<ChartItem> {
	private final static String TAG = "ChartListAdapter";
	private String lotid;

	public ChartListAdapter(String lotid) {
		this.lotid = lotid;
	}

	public void setLotid(String lotid) {
		this.lotid = lotid;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		ChartItem item = getData(position);
        // convertView is not reused; every call inflates a new cell and a new holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        holder.tv_zstname.setText(item.getCn());
        return view;
	}

	@SuppressWarnings("unused")
	void log(String text) {
		Log.d(TAG, "" + text);
	}

	class ViewHolder {
		View rootView;
		TextView tv_zstname;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
			tv_zstname = (TextView) findView(R.id.tv_zstname);
		}

        public View findView(int id) {
        	return rootView.findViewById(id);
        }
	}
}
