/*
 * Lets the user collect a list of row pairs for the SSBase passed in the "zb" extra, then writes
 * them back into that SSBase and returns it as the "ssbase" result. onCreate seeds selectedRows
 * from groups that already hold values. It draws the input rows of one group into ll_container and
 * shows the saved pairs through SuoshuiDanzuListAdapter. The add button copies rows 0 and 1 of
 * group 0 into a new pair and then resets those rows; deleteZB removes a pair. Each change to the
 * pairs or to a row's include flag rebuilds the shared spinner choices through udpateRongcuo.
 */
package net.taltaria.modules.suoshui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.taltaria.lebi.R;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.widget.FlowRadioGroup;
import net.taltaria.modules.suoshui.adapter.SuoshuiDanzuListAdapter;
import net.taltaria.modules.suoshui.model.SSBase;
import net.taltaria.modules.suoshui.model.SSItem;
import net.taltaria.modules.suoshui.model.SSRowBase;

@SuppressLint("NewApi")
public class SSDanZu2Activity extends SSBaseActivity implements
		FlowRadioGroup.OnCheckedChangeListener {

	private Spinner spinner1, spinner2;
	private ArrayAdapter<String> rcAdapter;
	private ListView listView;
	private SuoshuiDanzuListAdapter adapter;
	/**
	 * Set from the SSBase title. When true, setGridButtons hides the include toggles and row
	 * titles on every row and inserts the title literal into the row title.
	 */
	private boolean isTwoCodeDiff;
	private LinearLayout ll_container;
	private String lotid;

	/**
	 * Saved entries, each a two-element list: index 0 is the value row and index 1 is the row
	 * whose include flag getRCData counts.
	 */
	private List<List<SSRowBase>> selectedRows = new ArrayList<List<SSRowBase>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suoshui_danzu2);

		// Each group whose first row already has values adds one saved entry, a pair cloned from
		// rows 0 and 1 of that group. Such a group must hold at least two rows.
		this.ssbase = (SSBase) getIntent().getExtras().get("zb");
		Set<Integer> set = ssbase.getGroupRowMap().keySet();
		Iterator<Integer> ite = set.iterator();
		while (ite.hasNext()) {
			int key = ite.next();
			List<SSRowBase> tempSSRowBase = ssbase.getGroupRowMap().get(key);
			if (tempSSRowBase.get(0).hasValues()) {
				List<SSRowBase> newRowBase = new ArrayList<SSRowBase>();
				List<SSRowBase> rowBaseList = tempSSRowBase;
				SSRowBase rowBase = new SSRowBase();
				rowBase = rowBaseList.get(0).clone();
				newRowBase.add(rowBase);

				rowBase = new SSRowBase();
				rowBase = rowBaseList.get(1).clone();
				newRowBase.add(rowBase);
				selectedRows.add(newRowBase);
			}
		}

		// Only an exact match of the whole title sets the flag.
		if (ssbase.getTitle().equals("两码合差")) {
			isTwoCodeDiff = true;
		}

		if (getIntent().getExtras().containsKey("lotid")) {
			lotid = (String) getIntent().getExtras().get("lotid");
		}

		// Must run before clear() and updateUI(), which find row views by the ids 17500 + row
		// index that initView assigns.
		initView();

		super.initUI(this);

		listView = (ListView) findViewById(R.id.listView_result);
		adapter = new SuoshuiDanzuListAdapter(this);
		listView.setAdapter(adapter);

		adapter.setData(selectedRows, true);

		spinner1 = (Spinner) findViewById(R.id.sp_1);
		spinner1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Stores the spinner position, not its text. Because the items are "0", "1", ...,
				// the position equals the number shown.
				ssbase.setRc1(arg2);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		spinner2 = (Spinner) findViewById(R.id.sp_2);
		spinner2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				ssbase.setRc2(arg2);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// getRCData reads selectedRows, so it has to follow the seeding loop above to offer the
		// right choices.
		rcAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, getRCData());
		rcAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(rcAdapter);
		spinner2.setAdapter(rcAdapter);

		// Applied after setAdapter so the stored rc1 and rc2 positions index into the items just
		// loaded.
		spinner1.setSelection(ssbase.getRc1());
		spinner2.setSelection(ssbase.getRc2());

		Button confirmButton = (Button) findViewById(R.id.bt_confirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks every group's first two rows: they must both have values or both be empty
				// before anything is written back.
				Set<Integer> set = ssbase.getGroupRowMap().keySet();
				Iterator<Integer> ite = set.iterator();
				while (ite.hasNext()) {
					int key = ite.next();
					List<SSRowBase> tempSSRowBase = ssbase.getGroupRowMap().get(
							key);
					SSRowBase row1 = tempSSRowBase.get(0);
					SSRowBase row2 = tempSSRowBase.get(1);

					// For example, values in row 0 but none in row 1 shows a toast built from both
					// titles and cancels the confirm.
					if (row1.hasValues() && !row2.hasValues()) {
						ToastUtils.toast(SSDanZu2Activity.this,  row1.getTitle()+ row2.getTitle()+"不能为空",
								0, 2);
						return;
					} else if (!row1.hasValues() && row2.hasValues()) {
						ToastUtils.toast(SSDanZu2Activity.this, row1.getTitle()+"不能为空",
								0, 2);
						return;
					}
				}

				// Captured before the map is cleared, so the group 0 rows survive when there are
				// no saved pairs.
				List<SSRowBase> tempRowBase = ssbase.getGroupRowMap().get(0);

				ssbase.getGroupRowMap().clear();
				for (int i = 0; i < selectedRows.size(); i++) {
					List<SSRowBase> ssRowBase = selectedRows.get(i);
					// The map is rebuilt with keys 0..n-1 in list order. Three pairs get keys 0, 1
					// and 2 and titles ending in 1, 2 and 3.
					ssRowBase.get(0).setTitle("胆码" + (i + 1));
					ssbase.getGroupRowMap().put(i, ssRowBase);
				}

				// Keeps at least one group in the map, since clear() and the add button read group
				// 0 unconditionally.
				if (ssbase.getGroupRowMap().size() == 0) {
					ssbase.getGroupRowMap().put(0, tempRowBase);
				}

				Intent intent = new Intent();
				intent.putExtra("ssbase", ssbase);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		updateBadges();
		// Resets the group 0 inputs after the saved pairs were copied from them above, so the grid
		// starts empty.
		clear();
	}

	/**
	 * Clears the include flag and every item's selection and value in group 0, then redraws each
	 * row view. The row views are found by id, so group 0 must not have more rows than initView
	 * inflated.
	 */
	private void clear() {
		List<SSRowBase> rowList = ssbase.getGroupRowMap().get(0);
		for (int i = 0; i < rowList.size(); i++) {
			SSRowBase row = rowList.get(i);
			row.setInclude(false);
			for (int j = 0; j < row.getIssueList().size(); j++) {
				SSItem item = row.getIssueList().get(j);
				item.setSelected(false);
				item.setValue("");
			}

			LinearLayout ll_row = (LinearLayout) ll_container
					.findViewById(i + 17500);
			setGridView(ll_row, row, i);
			setGridButtons(ll_row, row, i);
		}
	}

	/**
	 * count starts at 1 and grows by one for each saved pair whose second row is included. For
	 * example, three pairs with two included give count 3 and the items "0", "1", "2". With none
	 * included, count stays 1 and the list is empty.
	 */
	private ArrayList<String> getRCData() {
		ArrayList<String> mArrayList = new ArrayList<String>();
		int i = 0;
		int count = 1;
		for (i = 0; i < selectedRows.size(); i++) {
			List<SSRowBase> rowList = selectedRows.get(i);
			SSRowBase row2 = rowList.get(1);
			if (row2.isInclude()) {
				count++;
			}
		}

		if (count > 1) {
			for (i = 0; i < count; i++) {
				mArrayList.add("" + i);
			}
		}

		return mArrayList;
	}

	/**
	 * Replaces the items in the one adapter both spinners share, so both refresh together.
	 */
	public void udpateRongcuo() {
		rcAdapter.clear();
		rcAdapter.addAll(getRCData().toArray(new String[0]));
	}

	/**
	 * 初始化布局
	 */
	private void initView() {
		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		// groupIndex is inherited state; at creation it picks which group's rows are inflated.
		List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupIndex);
		for (int i = 0; i < rowList.size(); i++) {
			final SSRowBase row = rowList.get(i);
			LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this)
					.inflate(R.layout.view_suoshui_gird, ll_container, false);
			// Offset ids let clear() and updateUI() find each row view by its index.
			ll_row.setId(i + 17500);
			setGridView(ll_row, row, i);
			setGridButtons(ll_row, row, i);

			ll_container.addView(ll_row);
		}

		// The add view is inflated after every grid row, so it sits last in the container.
		LinearLayout ll_add = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.view_suoshui_add, ll_container, false);
		ll_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				List<SSRowBase> tempSSRowBase = new ArrayList<SSRowBase>();
				List<SSRowBase> rowBaseList = ssbase.getGroupRowMap().get(0);
				SSRowBase rowBase = new SSRowBase();
				// The new pair is taken from group 0 only, whatever group is currently shown.
				rowBase = rowBaseList.get(0).clone();
				tempSSRowBase.add(rowBase);

				rowBase = new SSRowBase();
				rowBase = rowBaseList.get(1).clone();
				tempSSRowBase.add(rowBase);

				SSRowBase row1 = tempSSRowBase.get(0);
				SSRowBase row2 = tempSSRowBase.get(1);
				// Row 0 is checked first, so with both rows empty only the first toast appears.
				if (!row1.hasValues()) {
					ToastUtils.toast(SSDanZu2Activity.this, "请选择胆码。",
							0, 2);
				} else if (!row2.hasValues()) {
					ToastUtils.toast(SSDanZu2Activity.this, "请选择胆码出现次数。",
							0, 2);
				} else {
					// The pair is saved before clear() resets the group 0 rows it was cloned from.
					selectedRows.add(tempSSRowBase);
					adapter.setData(selectedRows, true);
					udpateRongcuo();
					clear();
				}
			}
		});

		ll_container.addView(ll_add);
	}

	/**
	 * index is a position in selectedRows; the list view and spinner choices are refreshed to
	 * match.
	 */
	public void deleteZB(int index) {
		selectedRows.remove(index);
		adapter.setData(selectedRows, true);
		udpateRongcuo();
	}

	/**
	 * Redraws the rows of the group chosen by groupIndex into the existing row views, reusing ids
	 * 17500 + index.
	 */
	private void updateUI() {
		List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupIndex);
		for (int i = 0; i < rowList.size(); i++) {
			SSRowBase row = rowList.get(i);
			LinearLayout ll_row = (LinearLayout) ll_container
					.findViewById(i + 17500);
			setGridView(ll_row, row, i);
			setGridButtons(ll_row, row, i);
		}
	}

	/**
	 * Wires the include and exclude toggles of one row view to row's include flag and sets the row
	 * title. Each toggle only acts when the flag actually changes, and then rebuilds the spinner
	 * choices because getRCData counts included rows.
	 */
	public void setGridButtons(LinearLayout ll_row, final SSRowBase row,
			final int index) {
		final ImageView iv_include = (ImageView) ll_row
				.findViewById(R.id.iv_include);
		final ImageView iv_exclude = (ImageView) ll_row
				.findViewById(R.id.iv_exclude);
		TextView tv_include = (TextView) ll_row.findViewById(R.id.tv_include);
		TextView tv_exclude = (TextView) ll_row.findViewById(R.id.tv_exclude);
		tv_include.setText("容错");
		tv_exclude.setText("不容错");

		LinearLayout ll_include = (LinearLayout) ll_row
				.findViewById(R.id.ll_include);
		ll_include.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A click on an already selected toggle does nothing, so the spinner items are not
				// rebuilt needlessly.
				if (!row.isInclude()) {
					row.setInclude(true);

					iv_include.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_checked_white));
					iv_exclude.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_unchecked_white));
					udpateRongcuo();
				}
			}
		});

		LinearLayout ll_exclude = (LinearLayout) ll_row
				.findViewById(R.id.ll_exclude);
		ll_exclude.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (row.isInclude()) {
					row.setInclude(false);

					iv_include.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_unchecked_white));
					iv_exclude.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_checked_white));
					udpateRongcuo();
				}
			}
		});

		// Row 0 never shows the toggles, and with isTwoCodeDiff no row does. INVISIBLE keeps their
		// space while the title block is removed with GONE.
		if (index == 0 || isTwoCodeDiff) {
			ll_include.setVisibility(View.INVISIBLE);
			ll_exclude.setVisibility(View.INVISIBLE);
			ll_row.findViewById(R.id.ll_title).setVisibility(View.GONE);
		}

		// Sets the icons from the current flag, since a reused row view may still show the state
		// of another group's row.
		if (row.isInclude()) {
			iv_include.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_checked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_unchecked_white));
		} else {
			iv_include.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_unchecked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_checked_white));
		}
		TextView title_tv = (TextView) ll_row.findViewById(R.id.tv_title);
		// The title literal is inserted between group title and row title only when isTwoCodeDiff
		// is set.
		title_tv.setText(row.getGroupTitle() + (isTwoCodeDiff ? "两码合差" : "")
				+ row.getTitle());
	}

	/**
	 * Maps the six radio ids to groupIndex 0 to 5. Any other id leaves groupIndex unchanged, but
	 * the rows and badges are still redrawn.
	 */
	@Override
	public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_1:
			groupIndex = 0;
			break;
		case R.id.rb_2:
			groupIndex = 1;
			break;
		case R.id.rb_3:
			groupIndex = 2;
			break;
		case R.id.rb_4:
			groupIndex = 3;
			break;
		case R.id.rb_5:
			groupIndex = 4;
			break;
		case R.id.rb_6:
			groupIndex = 5;
			break;
		}
		updateUI();
		updateBadges();
	}
}
