/*
 * Builds a two-part selection screen from the SSBase passed in the "zb" extra, whose group row map
 * serves both parts. The top part shows the first row of the group keyed groupTopIndex + 17500 as
 * a toggleable grid, with include, exclude and select-all switches. The bottom part inflates one
 * view per row of a bottom group (keys 0 to 3), either a checkbox layout or a grid. Both radio
 * groups report to onCheckedChanged, which changes the matching index, redraws that part from the
 * map and refreshes the badges.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.adapter.SuoshuiAdapter;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.widget.FlowRadioGroup;
import net.taltaria.lottery.widget.LCGridView;

public class SSTwoGroupViewActivity extends SSBaseActivity implements
		FlowRadioGroup.OnCheckedChangeListener {

	private LinearLayout ll_container;
	/**
	 * rg_type switches the bottom group and rg_type2 switches the top group.
	 */
	private FlowRadioGroup rg_type, rg_type2;
	private RadioButton rb_1, rb_2, rb_3, rb_4, rb_21, rb_22, rb_23, rb_24;
	private SuoshuiAdapter adapter;
	protected ImageView iv_include, iv_exclude, iv_all;
	/**
	 * The top index is stored without its offset, so 0 to 3 map to keys 17500 to 17503; the bottom
	 * index is the map key itself.
	 */
	private int groupTopIndex = 0, groupBottomIndex = 0;
	private LCGridView gridview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suoshui_two_group);

		if (getIntent() != null && getIntent().getExtras() != null) {
			ssbase = (SSBase) getIntent().getExtras().get("zb");
		} else {
			finish();
		}
		// The top part must be built first because it creates iv_all and the other icons. The
		// badge refresh runs last, after both radio groups have called addBadge.
		initTopGroup();
		initBottomGroup();
		super.initUI(this);
		updateBadges();
	}

	
	/**
	 * 初始化上面的锁水模块
	 */
	private void initTopGroup() {
		// If this key has no rows, the method returns before anything in the top part is wired,
		// including rg_type2 and its badges.
		List<SSRowBase> rows = ssbase.getGroupRowMap().get(groupTopIndex + 17500);
		if (rows == null || rows.size() < 1) {
			return;
		}
		SSRowBase row = rows.get(0);

		// Gridview data
		gridview = (LCGridView) findViewById(R.id.gridview);
		// A color of 0 is fully transparent, so the grid draws no highlight when a cell is
		// pressed.
		gridview.setSelector(new ColorDrawable(0));
		adapter = new SuoshuiAdapter(this, 1, true);
		adapter.setData(row.getIssueList(), true);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The rows are looked up again on every click because groupTopIndex may have
				// changed since the listener was attached.
				List<SSRowBase> rows = ssbase.getGroupRowMap().get(
						groupTopIndex + 17500);
				SSRowBase row = rows.get(0);

				// 单击后反转该项背景
				SSItem temp = row.getIssueList().get(position);
				temp.setSelected(!temp.isSelected());
				adapter.notifyDataSetChanged();
				updateBadges();

				// 判断全选按钮的显示
				boolean checkAll = true;
				List<SSItem> groupList = row.getIssueList();
				for (int i = 0; i < groupList.size(); i++) {
					if (!groupList.get(i).isSelected()) {
						checkAll = false;
						break;
					}
				}
				iv_all.setImageDrawable(getResources().getDrawable(
						checkAll ? R.drawable.icon_checked_white
								: R.drawable.icon_unchecked_white));
			}
		});


		// 包含/不包含切换
		iv_include = (ImageView) findViewById(R.id.iv_include);
		iv_exclude = (ImageView) findViewById(R.id.iv_exclude);
		iv_all = (ImageView) findViewById(R.id.iv_all);

		LinearLayout ll_include = (LinearLayout) findViewById(R.id.ll_include);
		ll_include.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				List<SSRowBase> rows = ssbase.getGroupRowMap().get(
						groupTopIndex + 17500);
				SSRowBase row = rows.get(0);
				// Icons are only redrawn when the flag actually flips, so pressing the already
				// active choice does nothing.
				if (!row.isInclude()) {
					row.setInclude(true);
					iv_include.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_checked_white));
					iv_exclude.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_unchecked_white));
				}
			}
		});

		LinearLayout ll_exclude = (LinearLayout) findViewById(R.id.ll_exclude);
		ll_exclude.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				List<SSRowBase> rows = ssbase.getGroupRowMap().get(
						groupTopIndex + 17500);
				SSRowBase row = rows.get(0);
				if (row.isInclude()) {
					row.setInclude(false);
					iv_include.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_unchecked_white));
					iv_exclude.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_checked_white));
				}
			}
		});

		LinearLayout ll_all = (LinearLayout) findViewById(R.id.ll_all);
		ll_all.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				List<SSRowBase> rows = ssbase.getGroupRowMap().get(
						groupTopIndex + 17500);

				SSRowBase row = rows.get(0);
				List<SSItem> temp = row.getIssueList();
				// The switch toggles as a whole. With 3 items and 2 of them selected, currentAll
				// is false, so all 3 become selected and the icon shows checked; a second press
				// clears all 3.
				boolean currentAll = true;
				for (int i = 0; i < temp.size(); i++) {
					if (!temp.get(i).isSelected()) {
						currentAll = false;
						break;
					}
				}

				for (int i = 0; i < temp.size(); i++) {
					temp.get(i).setSelected(!currentAll);
				}
				adapter.notifyDataSetChanged();
				updateBadges();

				iv_all.setImageDrawable(getResources()
						.getDrawable(
								!currentAll ? R.drawable.icon_checked_white
										: R.drawable.icon_unchecked_white));

			}
		});

		// The include and exclude icons always show opposite states, taken from the row's own
		// flag.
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

		// Sets the initial select-all icon from the items that are already selected.
		updateCheckAll(rows);

		rg_type2 = (FlowRadioGroup) findViewById(R.id.rg_type2);
		rg_type2.setOnCheckedChangeListener(this);
		// The listener is registered before check, so the first selection goes through
		// onCheckedChanged.
		rg_type2.check(R.id.rb_21);
		rb_21 = (RadioButton) findViewById(R.id.rb_21);
		rb_22 = (RadioButton) findViewById(R.id.rb_22);
		rb_23 = (RadioButton) findViewById(R.id.rb_23);
		rb_24 = (RadioButton) findViewById(R.id.rb_24);
		
		// Each badge gets the same map key that its button selects: rb_21 uses 17500 and rb_24
		// uses 17503.
		addBadge(rb_21, 17500);
		addBadge(rb_22, 17501);
		addBadge(rb_23, 17502);
		addBadge(rb_24, 17503);
	}

	/**
	 * Uses the same all-selected test as the grid click handler. An empty list shows the checked
	 * icon.
	 */
	private void updateCheckAll(List<SSRowBase> rows) {
		SSRowBase row = rows.get(0);
		List<SSItem> temp = row.getIssueList();
		boolean currentAll = true;
		for (int i = 0; i < temp.size(); i++) {
			if (!temp.get(i).isSelected()) {
				currentAll = false;
				break;
			}
		}

		iv_all.setImageDrawable(getResources().getDrawable(
				currentAll ? R.drawable.icon_checked_white
						: R.drawable.icon_unchecked_white));
	}

	/**
	 * 更新上面的锁水的UI
	 */
	private void updateGridTopUI() {
		// Loads the newly chosen top row into the existing adapter instead of creating a new
		// adapter.
		List<SSRowBase> rows = ssbase.getGroupRowMap().get(groupTopIndex + 17500);
		SSRowBase row = rows.get(0);
		adapter.setData(row.getIssueList(), true);

		// 不包含/包含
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

		updateCheckAll(rows);

	}
	

	private void initBottomGroup() {
		ll_container = (LinearLayout) findViewById(R.id.ll_container);

		// Views are built once, from group 0, since groupBottomIndex is still 0 here. Later groups
		// reuse these views by row position.
		List<SSRowBase> rows = ssbase.getGroupRowMap().get(groupBottomIndex);
		for (int i = 0; i < rows.size(); i++) {
			SSRowBase row = rows.get(i);
			// A row with exactly 2 items is shown as a checkbox layout. Any other size gets a grid
			// with its buttons.
			if (row.getIssueList().size() == 2) {
				LinearLayout ll = (LinearLayout) LayoutInflater.from(this)
						.inflate(R.layout.view_suoshui_checkbox,
								ll_container, false);
				// The id is the row position plus 17500. updateGridBottomUI finds the view for row
				// i again with this same id.
				ll.setId(i + 17500);
				setCheckboxView(ll, row);
				ll_container.addView(ll);
			} else {
				// 正常锁水
				LinearLayout ll = (LinearLayout) LayoutInflater.from(this)
						.inflate(R.layout.view_suoshui_gird, ll_container,
								false);
				ll.setId(i + 17500);
				setGridView(ll, row, i);

				// 注意遗漏切换按钮逻辑的处理
				setGridButtons(ll, row);
				ll_container.addView(ll);
			}

		}

		rg_type = (FlowRadioGroup) findViewById(R.id.rg_type);
		rg_type.setOnCheckedChangeListener(this);
		rg_type.check(R.id.rb_1);
		rb_1 = (RadioButton) findViewById(R.id.rb_1);
		rb_2 = (RadioButton) findViewById(R.id.rb_2);
		rb_3 = (RadioButton) findViewById(R.id.rb_3);
		rb_4 = (RadioButton) findViewById(R.id.rb_4);

		// Keys 0, 1 and 2 are read without a check, so each of them needs at least one row. The
		// first row's group title becomes the button label.
		rb_1.setText(ssbase.getGroupRowMap().get(0).get(0).getGroupTitle());
		rb_2.setText(ssbase.getGroupRowMap().get(1).get(0).getGroupTitle());
		rb_3.setText(ssbase.getGroupRowMap().get(2).get(0).getGroupTitle());
		addBadge(rb_1, 0);
		addBadge(rb_2, 1);
		addBadge(rb_3, 2);

		// The fourth button and its divider only appear when the map holds a key 3; otherwise they
		// keep their layout visibility.
		if (ssbase.getGroupRowMap().containsKey(3)) {
			rb_4.setText(ssbase.getGroupRowMap().get(3).get(0).getGroupTitle());
			rb_4.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line4).setVisibility(View.VISIBLE);
			addBadge(rb_4, 3);
		}
	}

	/**
	 * 更新底部的遗漏数据的UI显示
	 */
	private void updateGridBottomUI() {
		// Each row i is bound to the view built for row i of group 0. The group being shown needs
		// a view at every position, and the checkbox or grid choice must match.
		List<SSRowBase> rows = ssbase.getGroupRowMap().get(groupBottomIndex);
		for (int i = 0; i < rows.size(); i++) {
			SSRowBase row = rows.get(i);
			if (row.getIssueList().size() == 2) {
				// 只有两个选项的行显示为复选框
				LinearLayout ll = (LinearLayout) ll_container.findViewById(i
						+ 17500);
				setCheckboxView(ll, row);
			} else {
				// 正常锁水
				LinearLayout ll = (LinearLayout) ll_container.findViewById(i
						+ 17500);
				setGridView(ll, row, i);

				// 注意遗漏切换按钮逻辑的处理
				setGridButtons(ll, row);
			}

		}

	}

	@Override
	public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
		// Bottom buttons set groupBottomIndex to 0 to 3, and top buttons set groupTopIndex to 0 to
		// 3. For example, rb_23 selects key 17502.
		if ((R.id.rb_1) == checkedId) {
			groupBottomIndex = 0;
			updateGridBottomUI();
		} else if ((R.id.rb_2) == checkedId) {
			groupBottomIndex = 1;
			updateGridBottomUI();
		} else if ((R.id.rb_3) == checkedId) {
			groupBottomIndex = 2;
			updateGridBottomUI();
		} else if ((R.id.rb_4) == checkedId) {
			groupBottomIndex = 3;
			updateGridBottomUI();
		} else if ((R.id.rb_21) == checkedId) {
			groupTopIndex = 0;
			updateGridTopUI();
		} else if ((R.id.rb_22) == checkedId) {
			groupTopIndex = 1;
			updateGridTopUI();
		} else if ((R.id.rb_23) == checkedId) {
			groupTopIndex = 2;
			updateGridTopUI();
		} else if ((R.id.rb_24) == checkedId) {
			groupTopIndex = 3;
			updateGridTopUI();
		} 
		// Badges are refreshed after every check change, including unmatched ids, so they follow
		// the group now shown.
		updateBadges();
	}
}
