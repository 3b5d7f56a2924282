/*
 * Binds SSItem entries to selectable cells, inflating a fresh item view on each call. It fills in
 * the title and picks one of two layouts and background sets from the index and indexMode values
 * fixed at construction. In the number layout each cell is made square and shows white text when
 * selected; in the index layout, selection only swaps the background.
 */
package net.taltaria.modules.suoshui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.modules.suoshui.model.SSItem;

public class SuoshuiAdapter extends LCBaseAdapter<SSItem> {
	/**
	 * TAG
	 */
	private final static String TAG = "MenusAdapter";
	private final Context context;
	/**
	 * Together with indexMode, this picks the layout: any index other than 4 with indexMode false
	 * uses the number layout and square sizing, and anything else uses the index layout.
	 */
	private final int index;
	private boolean indexMode;

	/**
	 * Leaves indexMode false, so the layout depends on index alone.
	 */
	public SuoshuiAdapter(Context context, int index) {
		this.context = context;
		this.index = index;
	}

	public SuoshuiAdapter(Context context, int index, boolean isIndexMode) {
		this.context = context;
		this.index = index;

		this.indexMode = isIndexMode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SSItem menu = getData(position);
		// Load view container. 
		final View view = LayoutInflater.from(parent.getContext()).inflate((index != 4&&!indexMode) ? R.layout.item_suoshui_number : R.layout.item_suoshui_index, parent, false);
		ViewHolder holder = new ViewHolder(view);
		// Cache view holder
		view.setTag(holder);

		holder.titleTextView.setText(menu.getTitle());
		// Replacing a null title in the model keeps the length check below from throwing.
		if (menu.getTitle() == null) {
			menu.setTitle("???");
		}
		// Titles longer than five characters drop to text size 11, which TextView reads as sp.
		if (menu.getTitle().length() > 5) {
			holder.titleTextView.setTextSize(11);
		}
		
		if (index != 4&&!indexMode) {
			// Ten square cells per row
			int screenWidth = Utils.getScreenWidth(context);
			// Subtracts 144 in total and divides by ten using integer division; for example, a
			// width of 1080 gives 936 / 10 = 93.
			screenWidth = (screenWidth - 24 - 120) / 10;
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(screenWidth, screenWidth);
			holder.titleTextView.setLayoutParams(layoutParams);
		}

		if (menu.isSelected()) {
			view.setBackgroundResource((index != 4&&!indexMode) ? R.drawable.cb_red_u : R.drawable.bt_lottype_selected);
			if (index != 4&&!indexMode) {
				holder.titleTextView.setTextColor(context.getResources().getColor(R.color.white));
			}
		} else {
			view.setBackgroundResource((index != 4&&!indexMode) ? R.drawable.cb_red_c : R.drawable.bt_lottype_normal);
			holder.titleTextView.setTextColor(context.getResources().getColor(R.color.black));
		}
		return view;
	}

	class ViewHolder {
		View rootView;
		TextView titleTextView;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
			this.titleTextView = (TextView) findView(R.id.tv_title);
		}

		public View findView(int id) {
			return this.rootView.findViewById(id);
		}
	}

	/**
	 * 打印log
	 * 
	 * @param string
	 */
	void log(String string) {
		// Concatenating with an empty string turns a null argument into the text null before
		// logging.
		Log.d(TAG, "" + string);
	}

}
