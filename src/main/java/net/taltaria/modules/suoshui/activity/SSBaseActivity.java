/*
 * Base activity for editing one SSBase filter model. It wires three kinds of row layout:
 * two-option checkbox rows, toggleable item grids, and include/exclude switches. Each click writes
 * straight into the model's SSRowBase and SSItem objects, and badge counts per group are then
 * recomputed from the model. Confirm returns ssbase in the result intent and finishes; cancel just
 * finishes. ssbase must be assigned before initUI, setGridButtons, or a badge update on a
 * registered group runs, because each of these dereferences it.
 */
package net.taltaria.modules.suoshui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.taltaria.activity.ChartActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.BadgeView;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.modules.suoshui.adapter.SuoshuiAdapter;
import net.taltaria.modules.suoshui.model.SSBase;
import net.taltaria.modules.suoshui.model.SSItem;
import net.taltaria.modules.suoshui.model.SSRowBase;

/**
 * The lint suppression covers the Integer-keyed HashMap below.
 */
@SuppressLint("UseSparseArrays")
public class SSBaseActivity extends LCBaseActivity {

	/**
	 * The model being edited. Every listener mutates its rows in place, and the whole object is
	 * what confirm hands back.
	 */
	protected SSBase ssbase;

	/**
	 * One badge per group index; calling addBadge twice with the same index replaces the earlier
	 * badge.
	 */
	protected Map<Integer, BadgeView> badgeViewMap = new HashMap<Integer, BadgeView>();

	protected int groupIndex = 0;

	/**
	 * Only sets the layout and back button. initUI and the row setup methods are left to be called
	 * once ssbase is in place.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suoshui_one_gird);
		super.setBackButton(this);
	}

	/**
	 * The badge is attached to the given radio button and stored under groupIndex. It shows
	 * nothing until updateBadges sets its text.
	 */
	public void addBadge(RadioButton target, int groupIndex) {
		BadgeView bv = new BadgeView(this, target);
		bv.setTextSize(9f);
		badgeViewMap.put(groupIndex, bv);
	}

	/**
	 * Every click handler below calls this no-argument form, so all registered groups are
	 * recounted after any change.
	 */
	public void updateBadges() {
		for (Iterator<Integer> Iterator = badgeViewMap.keySet().iterator(); Iterator.hasNext();) {
			Integer groupIndex = Iterator.next();
			updateBadges(groupIndex);
		}
	}

	/**
	 * Counts the group's rows whose hasValues() is true and shows that count, or hides the badge
	 * at zero. For example, a group of four rows with one selected row shows "1". The method
	 * returns silently if no badge is registered or the group has no row list.
	 */
	public void updateBadges(int groupIndex) {
		BadgeView badgeView = badgeViewMap.get(groupIndex);
		if (badgeView == null || ssbase.getGroupRowMap() == null) {
			return;
		}
		List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupIndex);
		if (rowList == null) {
			return;
		}
		int count = 0;
		for (int i = 0; i < rowList.size(); i++) {
			SSRowBase row = rowList.get(i);
			if (row.hasValues()) {
				count++;
			}
		}
		if (count == 0) {
			badgeView.hide();
		} else {
			badgeView.setText("" + count);
			badgeView.show();
		}
	}

	/**
	 * Adds the ▼ marker and a click handler only when a chart name or tooltip text exists. A click
	 * opens the chart screen when a chart name is set and otherwise drops down the tooltip. The
	 * activity parameter is used only to find the title view.
	 */
	public void updateTooltip(final Activity activity) {
		final TextView title = (TextView) activity.findViewById(R.id.tv_ss_title);
		if ((ssbase.getCharEN() != null && ssbase.getCharEN().length() > 0)
				|| (ssbase.getTooltip() != null && ssbase.getTooltip().length() > 0)) {
			title.setText(ssbase.getTitle() + " ▼ ");
			title.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if ((ssbase.getCharEN() != null && ssbase.getCharEN().length() > 0)) {
						Intent intent = new Intent(SSBaseActivity.this, ChartActivity.class);
						// The extras carry the chart's English name, the model title, a lottery
						// name derived from lotid, and lotid itself.
						intent.putExtra("enname", ssbase.getCharEN());
						intent.putExtra("cnname", ssbase.getTitle());
						intent.putExtra("lotname", LotteryNumberUtils.getLotnameByLotid(ssbase.getLotid()));
						intent.putExtra("lotid", ssbase.getLotid());
						startActivity(intent);
					} else {
						LayoutInflater layoutInflater = LayoutInflater.from(SSBaseActivity.this);
						View layout = layoutInflater.inflate(R.layout.include_text, null, false);
						final TextView tv_more = (TextView) layout.findViewById(R.id.tv_text);
						tv_more.setMovementMethod(ScrollingMovementMethod.getInstance());
						tv_more.setText(ssbase.getTooltip());
						// Full width and wrapped height. The outside-touchable flag, background
						// drawable and focusability together let a tap outside or the back key
						// dismiss the popup.
						PopupWindow popWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT,
								WindowManager.LayoutParams.WRAP_CONTENT);
						popWindow.setOutsideTouchable(true);
						popWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
						popWindow.setFocusable(true);
						popWindow.showAsDropDown(title);
					}
				}
			});
		} else {
			// With neither a chart nor a tooltip, the title is plain and no click listener is set
			// here.
			title.setText(ssbase.getTitle());
		}
	}

	/**
	 * Cancel finishes without calling setResult, so the caller receives the Activity default of
	 * RESULT_CANCELED.
	 */
	public void initUI(final Activity activity) {
		updateTooltip(activity);
		Button cancelButton = (Button) activity.findViewById(R.id.bt_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SSBaseActivity.this.finish();
			}
		});
		Button confirmButton = (Button) activity.findViewById(R.id.bt_confirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// putExtra accepts ssbase here, which requires SSBase to be Serializable or
				// Parcelable.
				intent.putExtra("ssbase", ssbase);
				SSBaseActivity.this.setResult(RESULT_OK, intent);
				SSBaseActivity.this.finish();
			}
		});
	}

	/**
	 * Binds a row offering two mutually exclusive options: issue items 0 and 1 map to ll_1 and
	 * ll_2. The row's issue list must hold at least two items, or get(1) throws.
	 */
	public void setCheckboxView(LinearLayout ll_row, final SSRowBase row) {
		final ImageView iv_1 = (ImageView) ll_row.findViewById(R.id.iv_1);
		final ImageView iv_2 = (ImageView) ll_row.findViewById(R.id.iv_2);

		LinearLayout ll_delete = (LinearLayout) ll_row.findViewById(R.id.ll_delete);
		final LinearLayout ll_1 = (LinearLayout) ll_row.findViewById(R.id.ll_1);
		final LinearLayout ll_2 = (LinearLayout) ll_row.findViewById(R.id.ll_2);
		ll_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears every item in the row, including any beyond the two that are shown.
				for (int i = 0; i < row.getIssueList().size(); i++) {
					row.getIssueList().get(i).setSelected(false);
				}
				iv_1.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
				iv_2.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
				ll_1.setBackgroundResource(R.drawable.bt_lottype_normal);
				ll_2.setBackgroundResource(R.drawable.bt_lottype_normal);
				updateBadges();
			}
		});

		ll_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				row.getIssueList().get(0).setSelected(true);
				row.getIssueList().get(1).setSelected(false);
				iv_1.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
				iv_2.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
				ll_1.setBackgroundResource(R.drawable.bt_lottype_selected);
				ll_2.setBackgroundResource(R.drawable.bt_lottype_normal);
				updateBadges();
			}
		});

		ll_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				row.getIssueList().get(0).setSelected(false);
				row.getIssueList().get(1).setSelected(true);
				iv_1.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
				iv_2.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
				ll_1.setBackgroundResource(R.drawable.bt_lottype_normal);
				ll_2.setBackgroundResource(R.drawable.bt_lottype_selected);
				updateBadges();
			}
		});

		// The initial look mirrors the model. If both items are already selected, only the first
		// is shown as checked.
		if (row.getIssueList().get(0).isSelected()) {
			iv_1.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
			iv_2.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
			ll_1.setBackgroundResource(R.drawable.bt_lottype_selected);
			ll_2.setBackgroundResource(R.drawable.bt_lottype_normal);
		} else if (row.getIssueList().get(1).isSelected()) {
			iv_1.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
			iv_2.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
			ll_2.setBackgroundResource(R.drawable.bt_lottype_selected);
			ll_1.setBackgroundResource(R.drawable.bt_lottype_normal);
		} else {
			iv_1.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
			iv_2.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
			ll_1.setBackgroundResource(R.drawable.bt_lottype_normal);
			ll_2.setBackgroundResource(R.drawable.bt_lottype_normal);
		}
		TextView title_tv = (TextView) ll_row.findViewById(R.id.tv_title);
		final TextView tv_1 = (TextView) ll_row.findViewById(R.id.tv_1);
		final TextView tv_2 = (TextView) ll_row.findViewById(R.id.tv_2);
		// The group title is prefixed unless it starts with "除" and does not end with "和值".
		if (row.getGroupTitle() != null && (!row.getGroupTitle().startsWith("除") || row.getGroupTitle().endsWith("和值"))) {
			title_tv.setText(row.getGroupTitle() + row.getTitle());
		} else {
			title_tv.setText(row.getTitle());
		}
		tv_1.setText(row.getIssueList().get(0).getTitle());
		tv_2.setText(row.getIssueList().get(1).getTitle());
	}

	/**
	 * Binds a grid in which each cell toggles one SSItem independently. The row's issue list must
	 * be non-empty, because its first title sets the column count.
	 */
	public void setGridView(LinearLayout ll_row, final SSRowBase row, int groupIndex) {
		LCGridView gridview = (LCGridView) ll_row.findViewById(R.id.gridview);
		gridview.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		final SuoshuiAdapter adapter = new SuoshuiAdapter(this, groupIndex, true);
		adapter.setData(row.getIssueList(), true);
		// Five columns are used when the first item's title is numeric per Utils.isNum or is a
		// single character; otherwise the grid keeps its layout's column setting.
		if (Utils.isNum(row.getIssueList().get(0).getTitle()) || row.getIssueList().get(0).getTitle().length() == 1) {
			gridview.setNumColumns(5);
		}
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position indexes the row's issue list directly, so the adapter's order
				// must match that list.
				SSItem item = row.getIssueList().get(position);
				item.setSelected(!item.isSelected());
				adapter.notifyDataSetChanged();
				updateBadges();
			}
		});
	}

	/**
	 * Binds the include/exclude switch pair for a row. Each click flips row.isInclude only when
	 * the state differs, and no badge update is done here.
	 */
	public void setGridButtons(LinearLayout ll_row, final SSRowBase row) {
		final ImageView iv_include = (ImageView) ll_row.findViewById(R.id.iv_include);
		final ImageView iv_exclude = (ImageView) ll_row.findViewById(R.id.iv_exclude);

		final LinearLayout ll_include = (LinearLayout) ll_row.findViewById(R.id.ll_include);
		ll_include.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!row.isInclude()) {
					row.setInclude(true);
					iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
					iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
				}
			}
		});
		final LinearLayout ll_exclude = (LinearLayout) ll_row.findViewById(R.id.ll_exclude);
		ll_exclude.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (row.isInclude()) {
					row.setInclude(false);
					iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
					iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
				}
			}
		});
		if (row.isInclude()) {
			iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
		} else {
			iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
		}
		TextView title_tv = (TextView) ll_row.findViewById(R.id.tv_title);

		// The group title is prefixed only when the row opts in, the group title does not end in
		// "分区" on lotid "ssq", and the same "除"/"和值" rule as in setCheckboxView holds.
		if (row.isAddGroupToTitle() && row.getGroupTitle() != null
				&& (!row.getGroupTitle().endsWith("分区") || !"ssq".equals(ssbase.getLotid()))
				&& (!row.getGroupTitle().startsWith("除") || row.getGroupTitle().endsWith("和值"))) {
			title_tv.setText(row.getGroupTitle() + row.getTitle());
		} else {
			title_tv.setText(row.getTitle());
		}
		// For these two model titles, both switches are hidden with INVISIBLE, so they keep their
		// layout space.
		if (ssbase.getTitle().equals("断组") || ssbase.getTitle().equals("分解式")) {
			ll_include.setVisibility(View.INVISIBLE);
			ll_exclude.setVisibility(View.INVISIBLE);
		}
	}
}
