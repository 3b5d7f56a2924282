/*
 * Renders each saved SSBase filter as a card holding its title, an HTML summary of selected items
 * row by row, a delete button and a toggle for its rongcuo flag. The summary comes from the
 * groupRowMap when it has entries and otherwise from the flat row list. The suffixes (保留) and (排除)
 * depend on the base and row titles. Deletion and toggle changes go back to the owning
 * SuoshuiActivity through deleteZB and udpateRongcuo.
 */
package net.taltaria.modules.suoshui.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.modules.suoshui.activity.SuoshuiActivity;
import net.taltaria.modules.suoshui.model.SSBase;
import net.taltaria.modules.suoshui.model.SSItem;
import net.taltaria.modules.suoshui.model.SSRowBase;

public class SuoshuiZBAdapter extends LCBaseAdapter<SSBase> {
	/**
	 * TAG
	 */
	private final static String TAG = "YuanChuangListAdapter";
	private final SuoshuiActivity suoshuiActivity;

	public SuoshuiZBAdapter(SuoshuiActivity suoshuiActivity) {
		this.suoshuiActivity = suoshuiActivity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final SSBase ssBase = getData(position);

		// Load view container. 
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suoshui_zb, parent, false);
		final ViewHolder holder = new ViewHolder(view);
		// Cache view holder
		view.setTag(holder);

		holder.tv_title.setText(ssBase.getTitle());

		StringBuffer sb = new StringBuffer();
		sb.append("<html><body>");

		Map<Integer, List<SSRowBase>> groupRowMap = ssBase.getGroupRowMap();
		// A non-empty group map takes precedence, and the flat row list is read only when the map
		// is empty.
		if (groupRowMap.size() > 0) {
			List<List<SSRowBase>> tempSSRowBaseList = new ArrayList<List<SSRowBase>>();
			// Groups keyed from 17500 come first
			for (int j = 0; j < 14; j++) {
				if (groupRowMap.containsKey(j + 17500)) {
					tempSSRowBaseList.add(groupRowMap.get(j + 17500));
				}
			}
			for (int i = 0; i < groupRowMap.size(); i++) {
				if (groupRowMap.containsKey(i)) {
					tempSSRowBaseList.add(groupRowMap.get(i));
				}
			}
			for (int k = 0; k < tempSSRowBaseList.size(); k++) {
				List<SSRowBase> tempSSRowBase = tempSSRowBaseList.get(k);
				if (tempSSRowBase != null) {
					for (int i = 0; i < tempSSRowBase.size(); i++) {
						SSRowBase tempRowBase = (SSRowBase) tempSSRowBase.get(i);
						StringBuffer sbValue = new StringBuffer();
						// Builds the comma-joined titles of the row's selected items; a row with
						// none selected adds no line at all.
						for (int j = 0; j < tempRowBase.getIssueList().size(); j++) {
							SSItem issueItem = (SSItem) tempRowBase.getIssueList().get(j);

							if (issueItem.isSelected()) {
								if (sbValue.length() > 0) {
									sbValue.append(",");
								}
								sbValue.append(issueItem.getTitle());
							}
						}
						if (sbValue.length() > 0) {
							// The opening tags are 12 characters long, so a break is inserted only
							// once some line has already been written.
							if (sb.length() > 12) {
								sb.append("<br>");
							}
							// The label is the group title alone when the row has no title, or
							// when the title equals the group title and isAddGroupToTitle is set;
							// otherwise it is the group title, a dash and the row title.
							if (tempRowBase.getTitle() != null && tempRowBase.getTitle().length() > 0 && tempSSRowBase.size() > 0) {
								if (tempRowBase.getGroupTitle().equals(tempRowBase.getTitle()) && tempRowBase.isAddGroupToTitle()) {
									sb.append("<b>" + tempRowBase.getGroupTitle() + " : </b>");
								} else {
									sb.append("<b>" + tempRowBase.getGroupTitle() + "-" + tempRowBase.getTitle() + " : </b>");
								}
							} else {
								sb.append("<b>" + tempRowBase.getGroupTitle() + " : </b>");
							}
							sb.append(sbValue);

							// The two 胆组 titles and 两码合差 get no keep or exclude suffix; every
							// other title marks each row (保留) when isInclude is set and (排除)
							// otherwise.
							if (ssBase.getTitle().equals("号码胆组") || ssBase.getTitle().equals("尾数胆组")) {
							} else if (ssBase.getTitle().equals("两码合差")) {
							} else {
								if (tempRowBase.isInclude()) {
									sb.append("(保留)");
								} else {
									sb.append("(排除)");
								}
							}
							// For the two 胆组 titles only, a row whose title ends in 出现个数 and whose
							// isInclude is set gets (容错) appended.
							if (ssBase.getTitle().equals("号码胆组") || ssBase.getTitle().equals("尾数胆组")) {
								if (tempRowBase.isInclude() && tempRowBase.getTitle() != null && tempRowBase.getTitle().endsWith("出现个数")) {
									sb.append("(容错)");
								}
							}
						}
					}
				}
			}
		} else {
			for (int i = 0; i < ssBase.getRowList().size(); i++) {
				SSRowBase tempRowBase = (SSRowBase) ssBase.getRowList().get(i);
				StringBuffer sbValue = new StringBuffer();
				for (int j = 0; j < tempRowBase.getIssueList().size(); j++) {
					SSItem issueItem = (SSItem) tempRowBase.getIssueList().get(j);

					if (issueItem.isSelected()) {
						if (sbValue.length() > 0) {
							sbValue.append(",");
						}
						sbValue.append(issueItem.getTitle());
					}
				}
				if (sbValue.length() > 0) {
					if (sb.length() > 12) {
						sb.append("<br>");
					}
					// Rows here carry their own title as the label, falling back to the base title
					// when it is null or empty.
					if (tempRowBase.getTitle() != null && tempRowBase.getTitle().length() > 0) {
						sb.append("<b>" + tempRowBase.getTitle() + " : </b>");
					} else {
						sb.append("<b>" + ssBase.getTitle() + " : </b>");
					}
					sb.append(sbValue);

					// 断组 and 分解式 rows get no per-row suffix; their keep or exclude state is added
					// once below from the base's own isInclude.
					if (ssBase.getTitle().equals("断组") || ssBase.getTitle().equals("分解式")) {
					} else {
						if (tempRowBase.isInclude()) {
							sb.append("(保留)");
						} else {
							sb.append("(排除)");
						}
					}

				}
			}

			// This suffix starts on a new line even when no row had a selection, since this break
			// is not guarded by the length check.
			if (ssBase.getTitle().equals("断组") || ssBase.getTitle().equals("分解式")) {
				if (ssBase.isInclude()) {
					sb.append("<br>(保留)");
				} else {
					sb.append("<br>(排除)");
				}
			}
		}

		sb.append("</body></html>");
		holder.tv_details.setText(Html.fromHtml(sb.toString()));

		holder.ll_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(suoshuiActivity).setTitle("").setMessage("确定删除吗？")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// The negative button carries the confirm label and deletes the
								// position captured at bind time; the positive button only
								// cancels.
								suoshuiActivity.deleteZB(position);
							}
						}).setPositiveButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.cancel();
							}
						});

				builder.show();
			}
		});

		holder.ll_rc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Flips the flag on the model, updates this holder's icon directly, then reports
				// the changed base to the activity.
				if (ssBase.isRongcuo()) {
					ssBase.setRongcuo(false);
					holder.iv_rc.setImageDrawable(suoshuiActivity.getResources().getDrawable(R.drawable.icon_unchecked_white));
				} else {
					ssBase.setRongcuo(true);
					holder.iv_rc.setImageDrawable(suoshuiActivity.getResources().getDrawable(R.drawable.icon_checked_white));
				}
				suoshuiActivity.udpateRongcuo(ssBase);
			}
		});
		// Sets the starting icon from the stored flag so a freshly inflated row matches the model.
		if (!ssBase.isRongcuo()) {
			holder.iv_rc.setImageDrawable(suoshuiActivity.getResources().getDrawable(R.drawable.icon_unchecked_white));
		} else {
			holder.iv_rc.setImageDrawable(suoshuiActivity.getResources().getDrawable(R.drawable.icon_checked_white));
		}

		return view;
	}

	class ViewHolder {
		View rootView;
		TextView tv_title;
		TextView tv_details;
		LinearLayout ll_delete;
		LinearLayout ll_rc;
		ImageView iv_rc;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
			this.tv_title = (TextView) findView(R.id.tv_title);
			this.tv_details = (TextView) findView(R.id.tv_details);
			this.ll_rc = (LinearLayout) findView(R.id.ll_rc);
			this.ll_delete = (LinearLayout) findView(R.id.ll_delete);
			this.iv_rc = (ImageView) findView(R.id.iv_rc);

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
