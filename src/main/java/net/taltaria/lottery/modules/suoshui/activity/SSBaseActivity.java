/*
 * Base activity for screens that edit the selections held in one SSBase. ssbase must be assigned
 * before initUI or any binding method runs, because each of them reads it. Row layouts are bound
 * with setGridView and then setGridButtons, or with setCheckboxView. Every click writes into the
 * row's SSItem objects and then calls updateBadges, which shows on each registered button how many
 * rows of its group have values. Confirm returns the edited ssbase under the "ssbase" extra with
 * RESULT_OK, while cancel simply finishes.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.WebAPPActivity;
import net.taltaria.lottery.modules.suoshui.adapter.SuoshuiAdapter;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.BadgeView;
import net.taltaria.lottery.widget.LCGridView;

/**
 * 缩水条件基类
 * @Title: SSBaseActivity.java
 */
public class SSBaseActivity extends LCBaseActivity {

	protected SSBase ssbase;
	/**
	 * Maps a group index to the badge attached to that group's RadioButton.
	 */
	protected Map<Integer, BadgeView> badgeViewMap = new HashMap<Integer, BadgeView>();
	protected int groupIndex = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suoshui_one_gird);
		super.setBackButton(this);
	}

	/**
	 * Calling this twice with the same index replaces the map entry, so only the newest badge is
	 * updated afterwards.
	 */
	public void addBadge(RadioButton mButton, int groupIndex) {
		BadgeView badge = new BadgeView(this, mButton);
		badge.setTextSize(9);
		badgeViewMap.put(groupIndex, badge);
	}

	/**
	 * Click handlers do not know which group their row belongs to, so they refresh every
	 * registered group.
	 */
	public void updateBadges() {
		for (Integer key : badgeViewMap.keySet()) {
			updateBadges(key);
		}
	}

	public void updateBadges(int groupIndex) {
		BadgeView badge = badgeViewMap.get(groupIndex);
		// Returns without a change when the group has no badge or ssbase has no group map.
		if (badge == null || ssbase.getGroupRowMap() == null) {
			return;
		}
		
		List<SSRowBase> srb_list = ssbase.getGroupRowMap().get(groupIndex);
		if(srb_list == null) {
			return;
		}
		
		// Counts the rows whose hasValues is true. For example, a group of three rows in which two
		// have selections shows "2", and a count of 0 hides the badge.
		int rowvaluecount = 0;
		for(int i = 0; i < srb_list.size(); i++) {
			if(srb_list.get(i).hasValues()) {
				rowvaluecount++;
			}
		}
		
		if (rowvaluecount == 0) {
			badge.hide();
		} else {
			badge.setText("" + rowvaluecount);
			badge.show();
		}
	}
	
	public void updateTooltip(Activity activity) {
		TextView tv_title = (TextView) activity.findViewById(R.id.tv_ss_title);
		tv_title.setText(ssbase.getTitle());
	}
	
	public void initUI(Activity activity) {
		updateTooltip(activity);

		Button bt_cancel = (Button) activity.findViewById(R.id.bt_cancel);
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Button bt_confirm = (Button) activity.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent();
				// Putting ssbase into an Intent requires SSBase to be Serializable or Parcelable.
				mIntent.putExtra("ssbase", ssbase);
				setResult(RESULT_OK, mIntent);
				finish();
			}
		});
		setZST(activity);
	}
	
	protected void setZST(Activity activity) {
		LinearLayout ll_zst = (LinearLayout) activity.findViewById(R.id.ll_zst);
		// The strip is shown only when the layout contains ll_zst and the list has at least one
		// item. It is hidden when the list is null or empty, and nothing happens when the layout
		// has no ll_zst.
		if(ll_zst != null && ssbase.getZstList() != null && ssbase.getZstList().size() > 0) {
			ll_zst.setVisibility(View.VISIBLE);
			
			LCGridView gridview_grouprow = (LCGridView) activity.findViewById(R.id.gridview_zst);
			// A transparent selector removes the grid's default press highlight.
			gridview_grouprow.setSelector(new ColorDrawable(0));
			
			final SuoshuiAdapter sa = new SuoshuiAdapter(this, 0, true, ssbase.getLotid());
			sa.setData(ssbase.getZstList(), true);
			gridview_grouprow.setAdapter(sa);
			
			// A single item takes a one-column grid; otherwise the column count comes from the
			// layout.
			if(ssbase.getZstList().size() == 1) {
				gridview_grouprow.setNumColumns(1);
			}
			
			gridview_grouprow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					SSItem item = ssbase.getZstList().get(position);

                    // Builds the page name from the lottery id, and the order of the steps
                    // matters. Suffixes are stripped first so that the later whole-id patterns can
                    // match. For example, "ssq_ws_z1-blue" becomes "ssq_ws_z1" and then
                    // "ssqws234", and "p3-zuxuan" becomes "p3" and then "pl3".
                    String lotidStr = ssbase.getLotid();
			        lotidStr = lotidStr.replace("-blue", "");
			        lotidStr = lotidStr.replace("-zuxuan", "");
			        lotidStr = lotidStr.replace("-all", "");
			        lotidStr = lotidStr.replace("p5", "pl5").replace("p3", "pl3").replace("qxc", "7xc");

			        lotidStr = lotidStr.replace("_ws_qs", "ws123");
			        lotidStr = lotidStr.replace("ssq_ws_z1", "ssqws234");
			        lotidStr = lotidStr.replace("ssq_ws_z2", "ssqws345");
			        lotidStr = lotidStr.replace("ssq_ws_hs", "ssqws456");
			        lotidStr = lotidStr.replace("dlt_ws_zs", "dltws234");
			        lotidStr = lotidStr.replace("dlt_ws_hs", "dltws345");
			        lotidStr = lotidStr.trim();
			        
					String type = item.getValue();
					
					// An item with a null or empty value opens nothing.
					if(type == null || type.length() <= 0) {
						return;
					}
					
					Intent intentCCZJ = new Intent(SSBaseActivity.this, WebAPPActivity.class);
					intentCCZJ.putExtra("needLogin", false);
					// The URL joins the mapped id and the item value, so "pl3" with value v gives
					// ".../plot-m/pl3-v.html".
					intentCCZJ.putExtra("url", "https://tools.lottery.example/plot-m/" + lotidStr + "-" + type + ".html");
		            startActivity(intentCCZJ);
				}
			});
		} else if (ll_zst != null) {
			ll_zst.setVisibility(View.GONE);
		}
	}

	/**
	 * Binds a two-option row whose first two issueList items act as a pair that admits at most one
	 * choice, so the list needs at least two items. Each handler updates the model first, then the
	 * icons and backgrounds, then the badges. The delete area clears every item in the list, not
	 * just the first two.
	 */
	public void setCheckboxView(final LinearLayout rowLayout, final SSRowBase row) {
	    final ImageView iv_1 = (ImageView) rowLayout.findViewById(R.id.iv_1);
	    final ImageView iv_2 = (ImageView) rowLayout.findViewById(R.id.iv_2);
        LinearLayout ll_delete = (LinearLayout) rowLayout.findViewById(R.id.ll_delete);
        final LinearLayout ll_1 = (LinearLayout) rowLayout.findViewById(R.id.ll_1);
        final LinearLayout ll_2 = (LinearLayout) rowLayout.findViewById(R.id.ll_2);
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i = 0; i < row.getIssueList().size(); i++) {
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
        // The initial display mirrors the model. If both items are flagged, only the first is
        // shown as checked.
        if (row.getIssueList().get(0).isSelected()) {
            iv_1.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
            iv_2.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
            ll_1.setBackgroundResource(R.drawable.bt_lottype_selected);
            ll_2.setBackgroundResource(R.drawable.bt_lottype_normal);
        }else if (row.getIssueList().get(1).isSelected()) {
            iv_1.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
            iv_2.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
            ll_2.setBackgroundResource(R.drawable.bt_lottype_selected);
            ll_1.setBackgroundResource(R.drawable.bt_lottype_normal);
        }else{
            iv_1.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
            iv_2.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
            ll_1.setBackgroundResource(R.drawable.bt_lottype_normal);
            ll_2.setBackgroundResource(R.drawable.bt_lottype_normal);
        }
        
        TextView tv_title = (TextView) rowLayout.findViewById(R.id.tv_title);
        TextView tv_1 = (TextView) rowLayout.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) rowLayout.findViewById(R.id.tv_2);
        // The group title is prefixed unless it starts with "除" without ending in "和值". So a group
        // of "除3" shows only the row title, while "除3和值" is prefixed.
        if (row.getGroupTitle() != null && (!row.getGroupTitle().startsWith("除") || row.getGroupTitle().endsWith("和值"))) {
            tv_title.setText(row.getGroupTitle() + row.getTitle());
        } else {
            tv_title.setText(row.getTitle());
        }
        tv_1.setText(row.getIssueList().get(0).getTitle());
        tv_2.setText(row.getIssueList().get(1).getTitle());
	}
	
	/**
	 * Binds one grid per row, with the adapter set up from itemType and the lottery id. Reading
	 * the first item's title requires issueList to be non-empty.
	 */
	public void setGridView(final LinearLayout ll_row, final SSRowBase row, int itemType) {
		LCGridView gridview = (LCGridView) ll_row.findViewById(R.id.gridview);
		gridview.setSelector(new ColorDrawable(0));
		final SuoshuiAdapter adapter = new SuoshuiAdapter(this, itemType, true, ssbase.getLotid());
		adapter.setData(row.getIssueList(), true);
		
        // Uses five columns when the first item's title is numeric or a single character;
        // otherwise the layout's column count stays.
        if (Utils.isNum(row.getIssueList().get(0).getTitle()) || row.getIssueList().get(0).getTitle().length() == 1) {
           gridview.setNumColumns(5); 
        }
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A click toggles one item, redraws the grid, refreshes the badges, and then
				// recomputes the row's select-all icon from the whole list.
				SSItem item = row.getIssueList().get(position);
				item.setSelected(!item.isSelected());
				adapter.notifyDataSetChanged();
				
				updateBadges();

				boolean isAllSelected = true;
				List<SSItem> mlist = row.getIssueList();
				for (int i = 0; i < mlist.size(); i++) {
					if (!mlist.get(i).isSelected()) {
						isAllSelected = false;
						break;
					}
				}
				ImageView iv_all = (ImageView) ll_row.findViewById(R.id.iv_all);
				iv_all.setImageDrawable(SSBaseActivity.this.getResources().getDrawable(isAllSelected ? R.drawable.icon_checked_white : R.drawable.icon_unchecked_white));
			}
		});
	}

	/**
	 * Must run after setGridView on the same row, because the select-all handler uses the adapter
	 * that setGridView put on the grid. Include and exclude are exclusive, and clicking the one
	 * already active does nothing.
	 */
	public void setGridButtons(final LinearLayout rowLayout, final SSRowBase row) {
		final ImageView iv_include = (ImageView) rowLayout.findViewById(R.id.iv_include);
		final ImageView iv_exclude = (ImageView) rowLayout.findViewById(R.id.iv_exclude);
		final ImageView iv_all = (ImageView) rowLayout.findViewById(R.id.iv_all);

		LinearLayout ll_include = (LinearLayout) rowLayout.findViewById(R.id.ll_include);
		ll_include.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!row.isInclude()) {
					row.setInclude(true);
					iv_include.setImageDrawable(SSBaseActivity.this.getResources().getDrawable(R.drawable.icon_checked_white));
					iv_exclude.setImageDrawable(SSBaseActivity.this.getResources().getDrawable(R.drawable.icon_unchecked_white));
				}
			}
		});

		LinearLayout ll_exclude = (LinearLayout) rowLayout.findViewById(R.id.ll_exclude);
		ll_exclude.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (row.isInclude()) {
					row.setInclude(false);
					iv_include.setImageDrawable(SSBaseActivity.this.getResources().getDrawable(R.drawable.icon_unchecked_white));
					iv_exclude.setImageDrawable(SSBaseActivity.this.getResources().getDrawable(R.drawable.icon_checked_white));
				}
			}
		});

		LinearLayout ll_all = (LinearLayout) rowLayout.findViewById(R.id.ll_all);
		LCGridView gridview_detail = (LCGridView) rowLayout.findViewById(R.id.gridview);
		// The adapter is taken once at bind time. If it is null, select-all still changes the
		// model but neither redraws the grid nor updates the badges.
		final SuoshuiAdapter adapter = (SuoshuiAdapter) gridview_detail.getAdapter();
		ll_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<SSItem> mlist = row.getIssueList();

				// Select-all works as a toggle. With 3 of 5 items selected all 5 become selected,
				// and with 5 of 5 all are cleared. An empty list counts as all selected and ends
				// with the unchecked icon.
				boolean isAllSelected = true;
				for (int i = 0; i < mlist.size(); i++) {
					if (!mlist.get(i).isSelected()) {
						isAllSelected = false;
						break;
					}

				}

				for (int i = 0; i < mlist.size(); i++) {
					mlist.get(i).setSelected(!isAllSelected);
				}

				iv_all.setImageDrawable(SSBaseActivity.this.getResources().getDrawable(isAllSelected ? R.drawable.icon_unchecked_white : R.drawable.icon_checked_white));

				if (adapter != null) {
					adapter.notifyDataSetChanged();
					updateBadges();
				}
			}
		});

		// The initial icons are drawn from the row's current include flag and selections.
		if (row.isInclude()) {
			iv_include.setImageDrawable(SSBaseActivity.this.getResources().getDrawable(R.drawable.icon_checked_white));
			iv_exclude.setImageDrawable(SSBaseActivity.this.getResources().getDrawable(R.drawable.icon_unchecked_white));
		} else {
			iv_include.setImageDrawable(SSBaseActivity.this.getResources().getDrawable(R.drawable.icon_unchecked_white));
			iv_exclude.setImageDrawable(SSBaseActivity.this.getResources().getDrawable(R.drawable.icon_checked_white));
		}

		boolean isAllSelected = true;
		List<SSItem> mlist = row.getIssueList();
		for (int i = 0; i < mlist.size(); i++) {
			if (!mlist.get(i).isSelected()) {
				isAllSelected = false;
				break;
			}
		}

		iv_all.setImageDrawable(SSBaseActivity.this.getResources().getDrawable(isAllSelected ? R.drawable.icon_checked_white : R.drawable.icon_unchecked_white));

		TextView tv_title = (TextView) rowLayout.findViewById(R.id.tv_title);
		// Uses the same prefix rule as setCheckboxView, with two extra conditions: the row must
		// allow it, and the group title is dropped when it ends in "分区" and the lottery id is
		// exactly "ssq".
		if (row.isAddGroupToTitle() && row.getGroupTitle() != null && (!row.getGroupTitle().endsWith("分区") || !"ssq".equals(ssbase.getLotid()))
		        && (!row.getGroupTitle().startsWith("除") || row.getGroupTitle().endsWith("和值")) ) {
			tv_title.setText(row.getGroupTitle() + row.getTitle());
		} else {
			tv_title.setText(row.getTitle());
		}

		// For these two ssbase titles, include and exclude are made INVISIBLE. They keep their
		// space and no longer receive clicks, so the row's include flag stays as it was.
		if (ssbase.getTitle().equals("断组") || ssbase.getTitle().equals("分解式")) {
			ll_include.setVisibility(View.INVISIBLE);
			ll_exclude.setVisibility(View.INVISIBLE);
		}

	}

}
