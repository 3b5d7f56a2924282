/*
 * Shows the rows of one SSBase, passed in the intent under "zb", one group at a time; up to
 * fourteen radio buttons pick the group. getGroupRowMap maps a group index to its row list: button
 * rb_N selects key N-1, and key 17500 holds rows drawn once above the groups. onCreate builds the
 * current group with initView and the top rows with initTopSection, then titles and reveals the
 * buttons. Each selection change sets the inherited groupIndex, then either rebuilds ll_container
 * (initView) or patches it (updateUI), and refreshes the badges.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.widget.FlowRadioGroup;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;

public class SSOneGridOneGroupViewActivity extends SSBaseActivity implements
        FlowRadioGroup.OnCheckedChangeListener {
    /**
     * Holds the rows of the selected group; it is cleared and rebuilt, or patched in place, on
     * every selection change.
     */
    private LinearLayout ll_container;
    /**
     * Holds the top rows; it is filled once and never cleared by this class.
     */
    private LinearLayout ll_container_top;
    private FlowRadioGroup rg_type;
    private RadioButton rb_1, rb_2, rb_3, rb_4, rb_5, rb_6, rb_7, rb_8, rb_9,
            rb_10, rb_11, rb_12, rb_13, rb_14;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui_onegrid_onegroup);
        // getExtras() is used without a null check, so this activity must be started with extras
        // that hold an SSBase under "zb".
        ssbase = (SSBase) getIntent().getExtras().get("zb");
        // initView runs before initUI and initTopSection, building ll_container for whatever
        // groupIndex the base class holds at this point.
        initView();
        super.initUI(this);
        initTopSection();
        rg_type = (FlowRadioGroup) this.findViewById(R.id.rg_type);
        rg_type.setOnCheckedChangeListener(this);
        // The listener is attached before check(R.id.rb_1), so if the group reports this check,
        // the first group is selected through onCheckedChanged.
        rg_type.check(R.id.rb_1);
        rb_1 = (RadioButton) findViewById(R.id.rb_1);
        rb_2 = (RadioButton) findViewById(R.id.rb_2);
        rb_3 = (RadioButton) findViewById(R.id.rb_3);
        rb_4 = (RadioButton) findViewById(R.id.rb_4);
        rb_5 = (RadioButton) findViewById(R.id.rb_5);
        rb_6 = (RadioButton) findViewById(R.id.rb_6);
        rb_7 = (RadioButton) findViewById(R.id.rb_7);
        rb_8 = (RadioButton) findViewById(R.id.rb_8);
        rb_9 = (RadioButton) findViewById(R.id.rb_9);
        rb_10 = (RadioButton) findViewById(R.id.rb_10);
        rb_11 = (RadioButton) findViewById(R.id.rb_11);
        rb_12 = (RadioButton) findViewById(R.id.rb_12);
        rb_13 = (RadioButton) findViewById(R.id.rb_13);
        rb_14 = (RadioButton) findViewById(R.id.rb_14);
        // The first three buttons are titled unconditionally, so the map must hold keys 0, 1 and
        // 2, each with at least one row. A button's title is the group title of its group's first
        // row.
        rb_1.setText(ssbase.getGroupRowMap().get(0).get(0).getGroupTitle());
        rb_2.setText(ssbase.getGroupRowMap().get(1).get(0)
                .getGroupTitle());
        rb_3.setText(ssbase.getGroupRowMap().get(2).get(0)
                .getGroupTitle());
        addBadge(rb_1, 0);
        addBadge(rb_2, 1);
        addBadge(rb_3, 2);
        // Keys 3 to 13 are optional. Each key k that is present reveals button rb_(k+1) and its
        // divider v_line(k+1); for example, key 3 shows rb_4 and v_line4.
        if (ssbase.getGroupRowMap().containsKey(3)) {
            rb_4.setText(ssbase.getGroupRowMap().get(3).get(0)
                    .getGroupTitle());
            rb_4.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line4).setVisibility(View.VISIBLE);
            addBadge(rb_4, 3);
        }
        if (ssbase.getGroupRowMap().containsKey(4)) {
            rb_5.setText(ssbase.getGroupRowMap().get(4).get(0)
                    .getGroupTitle());
            rb_5.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line5).setVisibility(View.VISIBLE);
            addBadge(rb_5, 4);
        }
        if (ssbase.getGroupRowMap().containsKey(5)) {
            rb_6.setText(ssbase.getGroupRowMap().get(5).get(0)
                    .getGroupTitle());
            rb_6.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line6).setVisibility(View.VISIBLE);
            addBadge(rb_6, 5);
        }
        if (ssbase.getGroupRowMap().containsKey(6)) {
            rb_7.setText(ssbase.getGroupRowMap().get(6).get(0)
                    .getGroupTitle());
            rb_7.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line7).setVisibility(View.VISIBLE);
            addBadge(rb_7, 6);
        }
        if (ssbase.getGroupRowMap().containsKey(7)) {
            rb_8.setText(ssbase.getGroupRowMap().get(7).get(0)
                    .getGroupTitle());
            rb_8.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line8).setVisibility(View.VISIBLE);
            addBadge(rb_8, 7);
        }
        if (ssbase.getGroupRowMap().containsKey(8)) {
            rb_9.setText(ssbase.getGroupRowMap().get(8).get(0)
                    .getGroupTitle());
            rb_9.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line9).setVisibility(View.VISIBLE);
            addBadge(rb_9, 8);
        }
        if (ssbase.getGroupRowMap().containsKey(9)) {
            rb_10.setText(ssbase.getGroupRowMap().get(9).get(0)
                    .getGroupTitle());
            rb_10.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line10).setVisibility(View.VISIBLE);
            addBadge(rb_10, 9);
        }
        if (ssbase.getGroupRowMap().containsKey(10)) {
            rb_11.setText(ssbase.getGroupRowMap().get(10).get(0)
                    .getGroupTitle());
            rb_11.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line11).setVisibility(View.VISIBLE);
            addBadge(rb_11, 10);
        }
        if (ssbase.getGroupRowMap().containsKey(11)) {
            rb_12.setText(ssbase.getGroupRowMap().get(11).get(0)
                    .getGroupTitle());
            rb_12.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line12).setVisibility(View.VISIBLE);
            addBadge(rb_12, 11);
        }
        if (ssbase.getGroupRowMap().containsKey(12)) {
            rb_13.setText(ssbase.getGroupRowMap().get(12).get(0)
                    .getGroupTitle());
            rb_13.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line13).setVisibility(View.VISIBLE);
            addBadge(rb_13, 12);
        }
        if (ssbase.getGroupRowMap().containsKey(13)) {
            rb_14.setText(ssbase.getGroupRowMap().get(13).get(0)
                    .getGroupTitle());
            rb_14.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line14).setVisibility(View.VISIBLE);
            addBadge(rb_14, 13);
        }
        // updateBadges runs once after all addBadge calls here, and again after each selection
        // change.
        updateBadges();
    }

    private void initView() {
        ll_container = (LinearLayout) this.findViewById(R.id.ll_container);
        // Clearing first makes initView a full rebuild rather than a patch, so every row view is
        // inflated fresh.
        ll_container.removeAllViews();
        // groupIndex must be a key in the map, since the returned list is used without a null
        // check.
        List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupIndex);
        for (int i = 0; i < rowList.size(); i++) {
            SSRowBase row = rowList.get(i);
            // row views get the id 17500 + row index so updateUI can find them again
            if (row.getIssueList().size() == 2) {
                LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this)
                        .inflate(R.layout.view_suoshui_checkbox, ll_container,
                                false);
                ll_row.setId(i + 17500);
                setCheckboxView(ll_row, row);
                ll_container.addView(ll_row);
            } else {
                LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this)
                        .inflate(R.layout.view_suoshui_gird, ll_container,
                                false);
                ll_row.setId(i + 17500);
                // Only grid rows receive their index i; the checkbox path does not pass it.
                setGridView(ll_row, row, i);
                setGridButtons(ll_row, row);
                ll_container.addView(ll_row);
            }
        }
    }

    /**
     * Patches ll_container for the new group instead of clearing it. Each row index i reuses the
     * child with id 17500 + i. Grid rows with no child get one inflated and appended, and children
     * beyond the new row count are dropped at the end.
     */
    private void updateUI() {
        List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupIndex);
        for (int i = 0; i < rowList.size(); i++) {
            SSRowBase row = rowList.get(i);
            if (row.getIssueList().size() == 2) {
                // Checkbox rows are only looked up here, never inflated, so a child with this id
                // must already exist from an earlier build.
                LinearLayout ll_row = (LinearLayout) ll_container
                        .findViewById(i + 17500);
                setCheckboxView(ll_row, row);
            } else {
                LinearLayout ll_row = (LinearLayout) ll_container
                        .findViewById(i + 17500);
                // Appending keeps child order equal to row order, because indexes are visited in
                // increasing order and only the tail can be missing.
                if (ll_row == null) {
                    ll_row = (LinearLayout) LayoutInflater.from(this).inflate(
                            R.layout.view_suoshui_gird, ll_container, false);
                    ll_row.setId(i + 17500);
                    ll_container.addView(ll_row);
                }
                setGridView(ll_row, row, i);
                setGridButtons(ll_row, row);
            }
        }
        // For example, switching from a group of 5 rows to one of 3 calls removeViews(3, 2), which
        // drops the children with ids 17503 and 17504.
        if (ll_container.getChildCount() > rowList.size()) {
            ll_container.removeViews(rowList.size(),
                    ll_container.getChildCount() - rowList.size());
        }
    }

    @Override
    public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
        // Button rb_N sets groupIndex to N-1. An unrecognised id keeps the previous groupIndex,
        // but the rows and badges are still redrawn.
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
        case R.id.rb_7:
            groupIndex = 6;
            break;
        case R.id.rb_8:
            groupIndex = 7;
            break;
        case R.id.rb_9:
            groupIndex = 8;
            break;
        case R.id.rb_10:
            groupIndex = 9;
            break;
        case R.id.rb_11:
            groupIndex = 10;
            break;
        case R.id.rb_12:
            groupIndex = 11;
            break;
        case R.id.rb_13:
            groupIndex = 12;
            break;
        case R.id.rb_14:
            groupIndex = 13;
            break;
        default:
            break;
        }
        // Only this one title takes the full rebuild; every other title goes through updateUI.
        // getTitle() must not return null, since equals is called on its result.
        if (ssbase.getTitle().equals("余数")) {
            initView();
        } else {
            updateUI();
        }
        // Badges are refreshed on every selection change, after the rows are redrawn.
        updateBadges();
    }

    /**
     * Runs once, from onCreate. These rows get no id and live in ll_container_top. The id lookups
     * in updateUI and the removeAllViews in initView therefore never touch them.
     */
    private void initTopSection() {
        ll_container_top = (LinearLayout) this
                .findViewById(R.id.ll_container_top);
        // the rows shown above the groups are stored under key 17500; the P5 conditions have none
        List<SSRowBase> rowList = ssbase.getGroupRowMap().get(17500);
        // Without key 17500, ll_container_top stays empty and onCreate carries on.
        if (rowList == null) {
            return;
        }
        for (int i = 0; i < rowList.size(); i++) {
            SSRowBase row = rowList.get(i);
            if (row.getIssueList().size() == 2) {
                // ll_container is passed only to supply layout params, because attachToRoot is
                // false; the view is then added to ll_container_top instead.
                LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this)
                        .inflate(R.layout.view_suoshui_checkbox, ll_container,
                                false);
                setCheckboxView(ll_row, row);
                ll_container_top.addView(ll_row);
            } else {
                LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this)
                        .inflate(R.layout.view_suoshui_gird, ll_container,
                                false);
                // Here i counts within the top list, so it can equal an index that was already
                // passed for a group row.
                setGridView(ll_row, row, i);
                setGridButtons(ll_row, row);
                ll_container_top.addView(ll_row);
            }
        }
    }
}
