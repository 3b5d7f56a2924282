/*
 * An Android screen that edits a list of entries, each a pair of rows (row 0 must have picks, row
 * 1 must have picks), taken from an SSBase passed in the launching intent. On start, every group
 * of that SSBase whose first row has values is cloned into selectedRows. Group 0's rows are then
 * cleared and act as a scratch editor, shown in grids with ids 17500+i. The add/edit button copies
 * or replaces a pair in selectedRows, and each change refreshes the list adapter and the spinner
 * options shared by both spinners. Confirm writes selectedRows back into the SSBase's group map
 * and returns it as the activity result.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.adapter.SuoshuiDanzuListAdapter;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.widget.FlowRadioGroup;

/**
 * 胆组2
 *
 */
public class SSDanZu2Activity extends SSBaseActivity implements FlowRadioGroup.OnCheckedChangeListener{

	/**
	 * ll_container holds one inflated grid per editor row, with view ids 17500+i, followed by the
	 * add button ll_add.
	 */
	private LinearLayout ll_container, ll_add;
	private TextView tv_add;
	private ArrayAdapter<String> rcAdapter;
	private SuoshuiDanzuListAdapter adapter;
	private ListView listView;
	/**
	 * Each element is a two-row list: index 0 and index 1. The confirm handler re-keys these as
	 * groups 0..n-1.
	 */
	private final List<List<SSRowBase>> selectedRows = new ArrayList<List<SSRowBase>>();
	private Spinner spinner1, spinner2;
	private CheckBox cb_cfsz;
	/**
	 * Set only when the SSBase title equals "两码合差". It adds that text to every grid title and
	 * hides each grid's title bar.
	 */
	private boolean iSLMHC;
	private Button confirmButton;
    private String lotid;
	/*修改*/
	private boolean editMode = false;
	/**
	 * Stays -1 while not editing. While editMode is set, a valid index makes the add button
	 * replace that entry instead of appending.
	 */
	private int editIndex = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suoshui_danzu2);
		// The launching intent must carry extras holding an SSBase under "zb", or the lookups
		// below fail.
		Bundle bl = getIntent().getExtras();
		this.ssbase = (SSBase) bl.get("zb");
		// Copying happens before clear() runs further down, so existing picks survive as entries
		// even though the editor rows are reset. Every group read here needs at least two rows.
		for(int gIndex : ssbase.getGroupRowMap().keySet()){
			if(this.ssbase.getGroupRowMap().get(gIndex).get(0).hasValues()){
				List<SSRowBase> rows = new ArrayList<SSRowBase>();
				SSRowBase row0 = new SSRowBase();
				row0 = this.ssbase.getGroupRowMap().get(gIndex).get(0).clone();
				rows.add(row0);
				SSRowBase row1 = new SSRowBase();
				row1 = this.ssbase.getGroupRowMap().get(gIndex).get(1).clone();
				rows.add(row1);
				selectedRows.add(rows);
			}			
		}

		// getTitle() must be non-null, or equals() here throws.
		if(ssbase.getTitle().equals("两码合差")){
			iSLMHC = true;
		}
		if(getIntent().getExtras().containsKey("lotid")){
			lotid = (String) getIntent().getExtras().get("lotid");
		}

		// initView() must build the grids before clear(), editZB() and updateUI(), which look them
		// up by id 17500+i.
		initView();
		super.initUI(this);
		listView = (ListView) findViewById(R.id.listView_result);
		adapter = new SuoshuiDanzuListAdapter(this);
		listView.setAdapter(adapter);
		adapter.setData(this.selectedRows, true);

		spinner1=(Spinner)findViewById(R.id.sp_1);
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Options are the strings "0".."n" in order, so the spinner position equals the
				// chosen number stored as rc1.
				SSDanZu2Activity.this.ssbase.setRc1(position);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		spinner2=(Spinner)findViewById(R.id.sp_2);
		spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				SSDanZu2Activity.this.ssbase.setRc2(position);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// One adapter backs both spinners, so udpateRongcuo() refreshes both option lists at once.
		rcAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, getRCData());
		rcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(rcAdapter);
		spinner2.setAdapter(rcAdapter);
		
		spinner1.setSelection(ssbase.getRc1());
		spinner2.setSelection(ssbase.getRc2());

		cb_cfsz = (CheckBox) findViewById(R.id.cb_cfsz);
		// The box starts checked only when the include flag is set and at least one entry exists.
		if (ssbase.isInclude() && selectedRows.size() > 0) {
			cb_cfsz.setChecked(true);
		} else {
			cb_cfsz.setChecked(false);
		}
		
		confirmButton = (Button) findViewById(R.id.bt_confirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// 输入检查
				for (int gIndex : ssbase.getGroupRowMap().keySet()) {
					List<SSRowBase> rows = ssbase.getGroupRowMap().get(gIndex);
					SSRowBase row1 = rows.get(0);
					SSRowBase row2 = rows.get(1);
					if (row1.hasValues() == true && row2.hasValues() == false) {
						ToastUtils.toast(SSDanZu2Activity.this, row1.getTitle()
								+ row2.getTitle() + "不能为空", Toast.LENGTH_SHORT, 2);
						return;
					}
					if (row1.hasValues() == false && row2.hasValues() == true) {
						ToastUtils.toast(SSDanZu2Activity.this, row1.getTitle()
								+ "不能为空", Toast.LENGTH_SHORT, 2);
						return;
					}
				}
				// 修改selectRows
				List<SSRowBase> originalRows = ssbase.getGroupRowMap().get(0);
				ssbase.getGroupRowMap().clear();
				// Entries are re-keyed 0..n-1, and each first row is retitled from its position,
				// e.g. the third entry becomes "胆码3" with its group title set to null.
				for (int index = 0; index < selectedRows.size(); index++) {
					List<SSRowBase> rows = selectedRows.get(index);
					rows.get(0).setTitle("胆码" + (index + 1));
					rows.get(0).setGroupTitle(null);
					ssbase.getGroupRowMap().put(index, rows);
				}
				if (ssbase.getGroupRowMap().size() == 0) {
					ssbase.getGroupRowMap().put(0, originalRows);
				}
				// checkbox
				ssbase.setInclude(cb_cfsz.isChecked());

				// send back
				Intent data = new Intent();
				// The edited SSBase travels back under the key "ssbase", with RESULT_OK.
				data.putExtra("ssbase", ssbase);
				setResult(RESULT_OK, data);
				finish();
			}
		});
		updateBadges();
		clear();
		// A missing lotid also takes the first branch, because "dlt".equals(null) is false.
		// INVISIBLE still keeps the row's layout space.
		if(!"dlt".equals(lotid) && !"ssq".equals(lotid)){
			findViewById(R.id.ll_cfsz).setVisibility(View.VISIBLE);
		}else if(ssbase.getTitle().equals("尾数胆组")){
			findViewById(R.id.ll_cfsz).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.ll_cfsz).setVisibility(View.INVISIBLE);
		}
		
	}

	/**
	 * Resets the editor: clears the include flag and every issue selection in group 0's rows, then
	 * redraws each grid found by id 17500+i.
	 */
	private void clear() {
		List<SSRowBase> list = ssbase.getGroupRowMap().get(0);
		for (int i = 0; i < list.size(); i++) {
			SSRowBase ssRow = list.get(i);
			ssRow.setInclude(false);
			for (int j = 0; j < ssRow.getIssueList().size(); j++) {
				ssRow.getIssueList().get(j).setSelected(false);
			}
			LinearLayout ll_gird = (LinearLayout) ll_container
					.findViewById(17500 + i);
			setGridView(ll_gird, ssRow, i);
			setGridButtons(ll_gird, ssRow, i);
		}
	}
	/**
	 * Counts entries whose row 1 has its include flag set, starting from 1. For example, two such
	 * entries give minRC 3 and the options "0","1","2". With none, the list is empty.
	 */
	private ArrayList<String> getRCData() {
		ArrayList<String> data = new ArrayList<String>();
		int minRC = 1;
		for (int i = 0; i < selectedRows.size(); i++) {
			SSRowBase ssRow = selectedRows.get(i).get(1);
			if (ssRow.isInclude()) {
				minRC++;
			}
		}
		if (minRC > 1) {
			for (int i = 0; i < minRC; i++) {
				data.add("" + i);
			}
		}
		return data;
	}

	/**
	 * Rebuilds the shared spinner options from the current entries. ArrayAdapter's clear/addAll
	 * notify attached spinners by default.
	 */
	public void udpateRongcuo() {
		this.rcAdapter.clear();
		this.rcAdapter.addAll(getRCData().toArray(new String[0]));
	}
  
	private void initView() {
		this.ll_container = (LinearLayout) findViewById(R.id.ll_container);
		// The grids come from the rows of the inherited groupIndex. Their ids 17500+i are the
		// lookup keys used everywhere else.
		List<SSRowBase> list = ssbase.getGroupRowMap().get(this.groupIndex);
		for (int i = 0; i < list.size(); i++) {
			SSRowBase ssRow = list.get(i);
			LinearLayout ll_gird = (LinearLayout) LayoutInflater.from(this)
					.inflate(R.layout.view_suoshui_gird, ll_container, false);
			ll_gird.setId(17500 + i);
			setGridView(ll_gird, ssRow, i);
			setGridButtons(ll_gird, ssRow, i);
			ll_container.addView(ll_gird);
		}

		ll_add = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.view_suoshui_add, ll_container, false);
		tv_add = (TextView) ll_add.findViewById(R.id.tv_add);

		ll_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<SSRowBase> rows = new ArrayList<SSRowBase>();
				// An out-of-range editIndex falls back to adding a new entry. When editing, the
				// stored entry itself is checked and saved rather than the editor rows.
				if(editMode && editIndex <selectedRows.size() ){
					rows = selectedRows.get(editIndex);
				}else{
					// Cloning the editor rows keeps the new entry independent, so the clear()
					// below can reset the editor without touching it.
					List<SSRowBase> srcrows = ssbase.getGroupRowMap().get(0);
					SSRowBase row0 = new SSRowBase();
					row0 = srcrows.get(0).clone();
					rows.add(row0);
					SSRowBase row1 = new SSRowBase();
					row1 = srcrows.get(1).clone();
					rows.add(row1);
				}

				SSRowBase row0 = rows.get(0);
				SSRowBase row1 = rows.get(1);
				// Row 0 is checked before row 1, so only the first missing part is reported.
				if (row0.hasValues() == false) {
					ToastUtils.toast(SSDanZu2Activity.this,"请选择胆码。", Toast.LENGTH_SHORT, 2);
					return;
				}

				if (row1.hasValues() == false) {
					ToastUtils.toast(SSDanZu2Activity.this,
							"请选择胆码出现次数。", Toast.LENGTH_SHORT, 2);
					return;
				}
				// Replacing at the same position keeps the entry's order in the list.
				if(editMode && editIndex <selectedRows.size() ){
					selectedRows.remove(editIndex);
					selectedRows.add(editIndex, rows);
				}else{
					selectedRows.add(rows);
				}
	
				// After any change, refresh the list and spinner options, reset the editor, leave
				// edit mode and restore the button label.
				adapter.setData(selectedRows, true);
				udpateRongcuo();
				clear();
				editMode = false;
				editIndex = -1;
				tv_add.setText("添加");
			}
		});
		ll_container.addView(ll_add);
	}	

	/**
	 * Edit mode is left only when the deleted entry is the one being edited. Otherwise editIndex
	 * is kept as is.
	 */
	public void deleteZB(int index) {
		selectedRows.remove(index);
		adapter.setData(selectedRows, true);
		udpateRongcuo();
		if (editMode && index == editIndex) {
			clear();
			editMode = false;
			editIndex = -1;
			tv_add.setText("添加");
		}
	}
	
	/**
	 * Edit mode is set even when index is out of range. In that case the grids are not redrawn.
	 */
	public void editZB(int index){
		editMode = true;
		editIndex = index;
		tv_add.setText("修改");
		if (selectedRows.size() > index ) {
			List<SSRowBase> rows = selectedRows.get(index);
			for (int i = 0; i < rows.size(); i++) {
				SSRowBase ssRow = rows.get(i);
				LinearLayout ll_gird = (LinearLayout) ll_container.findViewById(i + 17500);
				setGridView(ll_gird, ssRow, i);
				setGridButtons(ll_gird, ssRow, i);
			}
		}
	}
	/**
	 * Redraws the existing grids from the rows of the current groupIndex.
	 */
	private void updateUI() {
		List<SSRowBase> list = ssbase.getGroupRowMap().get(groupIndex);
		for (int i = 0; i < list.size(); i++) {
			SSRowBase ssRow = list.get(i);
			LinearLayout ll_gird = (LinearLayout) ll_container.findViewById(i + 17500);
			setGridView(ll_gird, ssRow, i);
			setGridButtons(ll_gird, ssRow, i);
		}
	}

	/**
	 * Binds the include/exclude toggles and icons for one grid. The toggles get click handlers but
	 * are made INVISIBLE, so they take no taps.
	 */
	public void setGridButtons(LinearLayout ll_gird, final SSRowBase row, final int index) {
		
		final ImageView iv_include = (ImageView) ll_gird.findViewById(R.id.iv_include);
		final ImageView iv_exclude = (ImageView) ll_gird.findViewById(R.id.iv_exclude);
		final TextView tv_include = (TextView) ll_gird.findViewById(R.id.tv_include);
		final TextView tv_exclude = (TextView) ll_gird.findViewById(R.id.tv_exclude);
		tv_include.setText("容错");
		tv_exclude.setText("不容错");
		final LinearLayout ll_include = (LinearLayout) ll_gird.findViewById(R.id.ll_include);
		ll_include.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Acts only on a real state change, then re-derives the spinner options.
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

		ll_include.setVisibility(View.INVISIBLE);

		LinearLayout ll_exclude = (LinearLayout) ll_gird.findViewById(R.id.ll_exclude);
		ll_exclude.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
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

		ll_exclude.setVisibility(View.INVISIBLE);

		LinearLayout ll_all = (LinearLayout) ll_gird.findViewById(R.id.ll_all);
		ll_all.setVisibility(View.GONE);

		// The first row, or any row in "两码合差" mode, also loses its title bar.
		if (index == 0 || iSLMHC) {
			ll_include.setVisibility(View.INVISIBLE);
			ll_exclude.setVisibility(View.INVISIBLE);
			ll_all.setVisibility(View.INVISIBLE);
			View ll_title = ll_gird.findViewById(R.id.ll_title);
			ll_title.setVisibility(View.GONE);
		}

		ll_all.setVisibility(View.INVISIBLE);

		// Icons follow the row's include flag: the checked icon on include when set, on exclude
		// when not.
		if (row.isInclude()) {
			iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
		} else {
			iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
			iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
		}
		
		TextView tv_title = (TextView) ll_gird.findViewById(R.id.tv_title);
		// String concatenation turns a null group title into the text "null".
		tv_title.setText(row.getGroupTitle() + (iSLMHC ? "两码合差" : "") + row.getTitle());
	}
	
	@Override
	public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
		// Radio ids rb_1..rb_6 map to groupIndex 0..5. Any other id keeps the previous groupIndex
		// before the redraw.
		if (checkedId == R.id.rb_1) {
			groupIndex = 0;
		} else if (checkedId == R.id.rb_2) {
			groupIndex = 1;
		} else if (checkedId == R.id.rb_3) {
			groupIndex = 2;
		} else if (checkedId == R.id.rb_4) {
			groupIndex = 3;
		} else if (checkedId == R.id.rb_5) {
			groupIndex = 4;
		} else if (checkedId == R.id.rb_6) {
			groupIndex = 5;
		}
		updateUI();
		updateBadges();
	}
}
