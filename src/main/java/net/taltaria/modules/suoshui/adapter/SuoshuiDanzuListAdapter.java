/*
 * Lists saved 胆组 entries as one HTML summary per entry, each with a delete button; every entry is
 * a list of SSRowBase rows. getView reads the selected items of the first row as the group's
 * members and those of the second row as the counts. It takes the tolerance flag from the second
 * row. Deleting goes through a confirmation dialog and then hands the position back to the owning
 * SSDanZu2Activity.
 */
package net.taltaria.modules.suoshui.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.modules.suoshui.activity.SSDanZu2Activity;
import net.taltaria.modules.suoshui.model.SSItem;
import net.taltaria.modules.suoshui.model.SSRowBase;

public class SuoshuiDanzuListAdapter extends LCBaseAdapter<List<SSRowBase>> {
	/**
	 * TAG
	 */
	private final static String TAG = "SuoshuiDanzuListAdapter";
	/**
	 * Serves as the dialog context and as the receiver of deleteZB.
	 */
	private final SSDanZu2Activity danZu2Activity;

	public SuoshuiDanzuListAdapter(SSDanZu2Activity danZu2Activity) {
		this.danZu2Activity = danZu2Activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Each entry must hold at least two rows, because get(0) and get(1) are read below; a
		// shorter list throws IndexOutOfBoundsException.
		final List<SSRowBase> ssRowBase = getData(position);

		// Load view container. 
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suoshui_danzu, parent, false);
		ViewHolder holder = new ViewHolder(view);
		// Cache view holder
		view.setTag(holder);

		StringBuffer sb = new StringBuffer();

		List<SSRowBase> ssRowBases = getData(position);

		sb.append("<html><body>");
		// Numbering is one-based, so position 0 is shown as group 1.
		sb.append("<b>胆组" + (position + 1) + " : </b>");
		SSRowBase tempRowBase = ssRowBase.get(0);

		StringBuffer sbValue = new StringBuffer();

		// Joins the titles of selected items with commas in list order, so selected 3 and 7 give
		// 3,7; with nothing selected the value stays empty.
		for (int j = 0; j < tempRowBase.getIssueList().size(); j++) {
			SSItem issueItem = (SSItem) tempRowBase.getIssueList().get(j);
			if (issueItem.isSelected()) {
				if (sbValue.length() > 0) {
					sbValue.append(",");
				}
				sbValue.append(issueItem.getTitle());
			}
		}
		sb.append(sbValue.toString());

		sb.append("<br>");
		sb.append("<b>出现个数: </b>");
		tempRowBase = ssRowBase.get(1);
		sbValue = new StringBuffer();

		for (int j = 0; j < tempRowBase.getIssueList().size(); j++) {
			SSItem issueItem = (SSItem) tempRowBase.getIssueList().get(j);
			if (issueItem.isSelected()) {
				if (sbValue.length() > 0) {
					sbValue.append(",");
				}
				sbValue.append(issueItem.getTitle());
			}
		}
		sb.append(sbValue.toString());

		sb.append("<br>");
		sb.append("<b>容错: </b>");
		// The tolerance flag is read from the second row, which tempRowBase points at by now.
		sb.append(tempRowBase.isInclude() ? "是" : "否");

		sb.append("</body></html>");
		// Html.fromHtml renders the <b> tags as bold spans and <br> as line breaks.
		holder.tv_details.setText(Html.fromHtml(sb.toString()));

		holder.ll_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The confirm label sits on the negative button and calls deleteZB with the
				// position captured when this view was bound; the other button only dismisses the
				// dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(danZu2Activity).setTitle("").setMessage("确定删除吗？")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								danZu2Activity.deleteZB(position);
							}
						}).setPositiveButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.cancel();
							}
						});

				builder.show();

			}
		});

		return view;
	}

	class ViewHolder {
		View rootView;
		TextView tv_details;
		LinearLayout ll_delete;

		/**
		 * Looks up both child views once, right after inflation, so getView can fill them in
		 * directly.
		 */
		public ViewHolder(View rootView) {
			this.rootView = rootView;
			this.tv_details = (TextView) findView(R.id.tv_details);
			this.ll_delete = (LinearLayout) findView(R.id.ll_delete);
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
		// Concatenating with an empty string turns a null argument into the text null.
		Log.d(TAG, "" + string);
	}

}
