/*
 * Lets the user edit an SSBase received under the "zb" extra, one group at a time, and returns it
 * under "ssbase" with RESULT_OK. The group map is read as groups keyed 0 to 5, each a list of rows
 * whose first two rows are the ones validated. Selecting a radio button sets groupIndex, and
 * updateUI rebinds the same inflated row views to that group. Each row's include/exclude toggle
 * changes the options offered by the two shared-adapter spinners, and their chosen positions go to
 * rc1 and rc2. With the "两码合差" title only four groups are shown and the spinner area is hidden.
 */
package net.taltaria.modules.suoshui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.taltaria.lebi.R;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.widget.FlowRadioGroup;
import net.taltaria.modules.suoshui.model.SSBase;
import net.taltaria.modules.suoshui.model.SSItem;
import net.taltaria.modules.suoshui.model.SSRowBase;

@SuppressLint("NewApi") public class SSDanZuActivity extends SSBaseActivity implements FlowRadioGroup.OnCheckedChangeListener{
	
	private FlowRadioGroup rg_type;

	private RadioButton rb_1;

	private RadioButton rb_2;

	private RadioButton rb_3;

	private RadioButton rb_4;

	private RadioButton rb_5;

	private RadioButton rb_6;

	private ArrayAdapter<String> rcAdapter;

	private int groupIndex = 0;

	private LinearLayout ll_container;

	private Spinner spinner1;

	private Spinner spinner2;

	private String lotid;

	/**
	 * True only when the SSBase title equals "两码合差"; it hides groups 5 and 6, the spinners and
	 * every row's toggles, and adds that text to row titles.
	 */
	private boolean iSLMHC;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suoshui_danzu);
		ssbase = (SSBase) this.getIntent().getExtras().get("zb");
		if(ssbase.getTitle().equals("两码合差")){
			iSLMHC = true;
		}
		if(this.getIntent().getExtras().containsKey("lotid")){
			lotid = (String) this.getIntent().getExtras().get("lotid");
		}
		// Must run before rg_type.check below: updateUI finds rows by the ids assigned in initView
		// and needs them to exist already.
		initView();
		super.initUI(this);
		rg_type = (FlowRadioGroup) findViewById(R.id.rg_type);
		rg_type.setOnCheckedChangeListener(this);
		rg_type.check(R.id.rb_1);
		rb_1 = (RadioButton) findViewById(R.id.rb_1);
		rb_2 = (RadioButton) findViewById(R.id.rb_2);
		rb_3 = (RadioButton) findViewById(R.id.rb_3);
		rb_4 = (RadioButton) findViewById(R.id.rb_4);
		rb_5 = (RadioButton) findViewById(R.id.rb_5);
		rb_6 = (RadioButton) findViewById(R.id.rb_6);
		addBadge(rb_1, 0);
		addBadge(rb_2, 1);
		addBadge(rb_3, 2);
		addBadge(rb_4, 3);
		addBadge(rb_5, 4);
		addBadge(rb_6, 5);
		// Each tab is labelled with the group title of the first row in its group, so groups 0 to
		// 3 must exist, and groups 4 and 5 too unless iSLMHC.
		rb_1.setText(ssbase.getGroupRowMap().get(0).get(0).getGroupTitle());
		rb_2.setText(ssbase.getGroupRowMap().get(1).get(0).getGroupTitle());
		rb_3.setText(ssbase.getGroupRowMap().get(2).get(0).getGroupTitle());
		rb_4.setText(ssbase.getGroupRowMap().get(3).get(0).getGroupTitle());
		if(!iSLMHC){
			rb_5.setText(ssbase.getGroupRowMap().get(4).get(0).getGroupTitle());
			rb_6.setText(ssbase.getGroupRowMap().get(5).get(0).getGroupTitle());
		}else{
			rb_5.setVisibility(View.GONE);
			rb_6.setVisibility(View.GONE);
			findViewById(R.id.line_5).setVisibility(View.GONE);
			findViewById(R.id.ll_rc).setVisibility(View.GONE);
		}
		spinner1 = (Spinner) findViewById(R.id.sp_1);
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int position, long arg3) {
				ssbase.setRc1(position);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
        spinner2 = (Spinner) findViewById(R.id.sp_2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int position, long arg3) {
				ssbase.setRc2(position);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		// One adapter backs both spinners, so refreshing it in udpateRongcuo updates both lists
		// together.
		rcAdapter = new ArrayAdapter<String>(this,
		 android.R.layout.simple_spinner_item, getRCData());
		 rcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 spinner1.setAdapter(rcAdapter);
		 spinner2.setAdapter(rcAdapter);
		 // Selections are restored only after the adapter is attached; positions map straight to
		 // the numbers in the list, because getRCData labels entries from "0" upward.
		 spinner1.setSelection(ssbase.getRc1());
		 spinner2.setSelection(ssbase.getRc2());

		Button confirmButton = (Button) findViewById(R.id.bt_confirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View v) {
				// Groups are checked in key-set order, and the first failing group stops
				// confirmation with a toast, leaving the activity open.
				Set<Integer> set = ssbase.getGroupRowMap().keySet();
				Iterator<Integer> ite = set.iterator();
				while (ite.hasNext()) {
					int key = ite.next();
					List<SSRowBase> tempSSRowBase = ssbase.getGroupRowMap().get(key);
				
				SSRowBase row1 = tempSSRowBase.get(0);
				SSRowBase row2 = tempSSRowBase.get(1);
				// The first two rows of a group must both have values or both be empty; a
				// one-sided selection is rejected.
				if (row1.hasValues() && !row2.hasValues()) {
					ToastUtils.toast(SSDanZuActivity.this, row1.getTitle()
							+ row2.getTitle() + "不能为空", Toast.LENGTH_SHORT, 2);
					return;
				} else if (!row1.hasValues() && row2.hasValues()) {
					ToastUtils.toast(SSDanZuActivity.this, row1.getTitle() + "不能为空", Toast.LENGTH_SHORT, 2);
					return;
				}
				// For these two lot ids, the last selected value in row 2 is parsed as an integer
				// and may not exceed the number of selections in row 1; for example 3 selected in
				// row 1 against a last value of "4" fails because 3 < 4.
				if ("ssq".equals(ssbase.getLotid()) || "dlt".equals(ssbase.getLotid())) {
					SSItem item = row2.getLastSelectedItem();
					if (item!=null&&row1.countOfSelected() < Integer.parseInt(item.getValue())) {
						// 出现个数不能大于选择的号码个数
						ToastUtils.toast(SSDanZuActivity.this,
								"出现个数不能大于选择的号码个数。", Toast.LENGTH_SHORT, 2);
						return;
					}
				}	
				}
				Intent intent = new Intent();
				intent.putExtra("ssbase", ssbase);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
		updateBadges();
	}

	/**
	 * Builds the fault-tolerance count choices: count starts at 1 and grows by one for each group
	 * whose second row is marked include, then the list holds "0" up to count-1. With three
	 * included groups, count is 4 and the list is "0","1","2","3"; with none, the list is empty.
	 * Groups are read by index 0..size-1, so the keys must be contiguous from 0.
	 */
	private ArrayList<String> getRCData() {
		ArrayList<String> mArrayList = new ArrayList<String>();
		int count = 1;
		for (int i = 0; i < ssbase.getGroupRowMap().size(); i++) {
			List<SSRowBase> rowList = ssbase.getGroupRowMap().get(i);
			SSRowBase row = rowList.get(1);
			if (row.isInclude()) {
				count++;
			}
		}
		if (count > 1) {
			for (int i = 0; i < count; i++) {
				mArrayList.add(""+i);
			}
		}

		return mArrayList;
	}
	/**
	 * Rebuilds the shared spinner options after an include toggle changes the count computed by
	 * getRCData.
	 */
	public void udpateRongcuo(){
		rcAdapter.clear();
		rcAdapter.addAll(getRCData().toArray(new String[]{}));
	}

	/**
	 * Inflates one grid view per row of the group at groupIndex, which is 0 here, so the number of
	 * views is fixed by group 0.
	 */
	private void initView() {
		ll_container = (LinearLayout)findViewById(R.id.ll_container);
		List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupIndex);
		for (int i = 0; i < rowList.size(); i++) {
			final SSRowBase row = rowList.get(i);
			final LinearLayout ll_row = (LinearLayout)LayoutInflater
				.from(SSDanZuActivity.this).inflate(
						R.layout.view_suoshui_gird, ll_container, false);	
			// The offset id lets updateUI look each row view up again by position; other groups
			// are expected to have no more rows than group 0.
			ll_row.setId(i + 17500);
			setGridView(ll_row, row, i);
			setGridButtons(ll_row, row, i);
			ll_container.addView(ll_row);
		}
	}
	
	/**
	 * Reuses the existing row views and rebinds grid and buttons to the rows of the current group,
	 * without inflating anything.
	 */
	private void updateUI(){
		List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupIndex);
		for (int i = 0; i < rowList.size(); i++) {
			final SSRowBase row = rowList.get(i);
			final LinearLayout ll_row = (LinearLayout)ll_container.findViewById(i + 17500);	
			setGridView(ll_row, row, i);
			setGridButtons(ll_row, row, i);
		}
	}
	/**
	 * Binds a row's include/exclude controls to that row. Because updateUI calls it again on every
	 * group switch, the click listeners are replaced and always act on the row currently shown.
	 */
	public void setGridButtons(final LinearLayout ll_row,
			final SSRowBase row, int index) {
		final ImageView iv_include = (ImageView) ll_row
				.findViewById(R.id.iv_include);
		final ImageView iv_exclude = (ImageView) ll_row
				.findViewById(R.id.iv_exclude);
		TextView tv_include = (TextView) ll_row.findViewById(R.id.tv_include);
		TextView tv_exclude = (TextView) ll_row.findViewById(R.id.tv_exclude);
		tv_include.setText("容错");
		tv_exclude.setText("不容错"); 
		LinearLayout ll_include = (LinearLayout) ll_row.findViewById(R.id.ll_include);

		ll_include.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Acts only on a real state change, so repeated taps do not rebuild the spinner
				// list.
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
		LinearLayout ll_exclude = (LinearLayout) ll_row.findViewById(R.id.ll_exclude);
		ll_exclude.setOnClickListener(new View.OnClickListener() {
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
		// The first row of a group never gets toggles, and neither does any row in iSLMHC mode;
		// INVISIBLE keeps their layout space.
		if(index == 0 || iSLMHC){
			ll_include.setVisibility(View.INVISIBLE);
			ll_exclude.setVisibility(View.INVISIBLE);
		}
		// Icons are set from the model every time, since a reused view may still show the previous
		// group's state.
		if (row.isInclude()) {
			iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
		} else {
			iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
		}
		TextView title_tv = (TextView) ll_row.findViewById(R.id.tv_title);
		title_tv.setText(row.getGroupTitle()+(iSLMHC?"两码合差":"")+ row.getTitle());
	}
	@Override
	public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
		// An unrecognised id keeps the previous groupIndex, but the view is still refreshed.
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
