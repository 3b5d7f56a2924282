/*
 * Builds rows for a list of result Articles using the expert homepage item layout, with its date
 * line hidden and only the title shown. Articles whose type is "all" get an orange background and
 * header-coloured text. A new row is inflated on every getView call, so convertView is never
 * reused.
 */
package net.taltaria.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.model.Article;

public class ResultListAdapter extends LCBaseAdapter<Article> {
	private final Context context;
	private static final String TAG = "ResultListAdapter";
	public ResultListAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Article article = getData(position);
		
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experthomepage_list, parent, false);
		ViewHolder holder = new ViewHolder(view);
		view.setTag(holder);
		// The shared layout has a date field that this list never fills.
		holder.tv_date.setVisibility(View.GONE);
		
		holder.tv_title.setText(article.getTitle());
		// Because each row is freshly inflated, rows of other types keep the layout's default
		// colours and never inherit the "all" styling.
		if("all".equals(article.getType())){
			holder.tv_title.setBackgroundColor(context.getResources().getColor(R.color.bg_orange));
			holder.tv_title.setTextColor(context.getResources().getColor(R.color.header_bg));
		}
		return view;
	}
	

	void log(String msg){
		Log.d(TAG, ""+msg);
	}

	class ViewHolder {
		View rootView;
		TextView tv_title;
		TextView tv_date;

		public ViewHolder(View rootView) {
			this.rootView = rootView;

			tv_title=(TextView) findView(R.id.tv_title);
			tv_date=(TextView) findView(R.id.tv_date);
		}
		public View findView(int id) {
			return rootView.findViewById(id);
		}
	}
}
