/*
 * Shows the issue list of one SSBase row, received in the "zb" extra, as a grid in which each tap
 * flips an item's selected flag. It also provides toolbar toggles for include or exclude mode and
 * for select-all. onCreate reads the extra first, then initView builds the grid and its adapter
 * over the row's list, and then the toolbar is wired up. Every listener changes the shared
 * SSRowBase in place and calls notifyDataSetChanged so the adapter redraws from that same list.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.adapter.SuoshuiAdapter;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.widget.LCGridView;

public class SSOneGridViewActivity extends SSBaseActivity {
    private LCGridView gridview;
    private SuoshuiAdapter adapter;

    protected ImageView iv_include, iv_exclude, iv_all;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui_one_gird);
        // ssbase must be assigned here, before initView and the code below read it through
        // getSsrowBase.
        if (getIntent() != null && getIntent().getExtras() != null)
            ssbase = (SSBase) getIntent().getExtras().get("zb");
        else
            finish();
        initView();
        super.initUI(this);


        final SSRowBase ssRowBase = ssbase.getSsrowBase();


        // For these five titles the tool bar is hidden, the grid drops to one column and the info
        // line is shown. Only the three guarantee titles get a note text; the two history-filter
        // titles show the info view with whatever text the layout gives it.
        if (ssbase.getTitle().equals("历史六红过滤") || ssbase.getTitle().equals("历史五红过滤") || ssbase.getTitle().equals("中6保5") || ssbase.getTitle().equals("中6保4") || ssbase.getTitle().equals("中5保4")) {
            findViewById(R.id.ll_tool).setVisibility(View.GONE);
            // This runs after initView, so it overrides the five-column setting made there.
            gridview.setNumColumns(1);

            TextView tv_info = (TextView) findViewById(R.id.tv_info);
            tv_info.setVisibility(View.VISIBLE);

            if (ssbase.getTitle().equals("中5保4")) {
                tv_info.setText("注：可过滤号码数至多为３２个");
            } else if (ssbase.getTitle().equals("中6保4")) {
                tv_info.setText("注：可过滤号码数至多为３２个");
            } else if (ssbase.getTitle().equals("中6保5")) {
                tv_info.setText("注：可过滤号码数至多为３２个");
            }
        }

        iv_include = (ImageView) findViewById(R.id.iv_include);
        iv_exclude = (ImageView) findViewById(R.id.iv_exclude);
        iv_all = (ImageView) findViewById(R.id.iv_all);

        findViewById(R.id.ll_include).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SSRowBase ssRowBase = ssbase.getSsrowBase();
                // The include listener acts only when the row is currently in exclude mode, so
                // tapping an already-active include changes nothing; the exclude listener below
                // mirrors this.
                if (!ssRowBase.isInclude()) {
                    ssRowBase.setInclude(true);
                    iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
                    iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
                }
            }
        });

        findViewById(R.id.ll_exclude).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SSRowBase ssRowBase = ssbase.getSsrowBase();
                if (ssRowBase.isInclude() == true) {
                    ssRowBase.setInclude(false);
                    iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
                    iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
                }
            }
        });

        findViewById(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SSRowBase ssRowBase = ssbase.getSsrowBase();


                // The button toggles as a whole. If every item is already selected, all are
                // cleared; otherwise all are selected. For example, with 3 items of which 2 are
                // selected, allSelected ends false, all three become selected and the icon turns
                // checked. With an empty list allSelected stays true, nothing changes and the icon
                // shows unchecked.
                boolean allSelected = true;
                for (int i = 0; i < ssRowBase.getIssueList().size(); i++) {
                    if (!ssRowBase.getIssueList().get(i).isSelected()) {
                        allSelected = false;
                        break;
                    }
                }

                for (int i = 0; i < ssRowBase.getIssueList().size(); i++) {
                    ssRowBase.getIssueList().get(i).setSelected(!allSelected);
                }
                adapter.notifyDataSetChanged();

                iv_all.setImageDrawable(getResources().getDrawable(!allSelected ? R.drawable.icon_checked_white : R.drawable.icon_unchecked_white));
            }
        });

        // The starting icons mirror the stored include flag, because the listeners above only
        // repaint icons when the flag changes.
        if (ssRowBase.isInclude()) {
            iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
            iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
        } else {
            iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
            iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
        }
    }

    private void initView() {
        final SSRowBase ssRowBase = ssbase.getSsrowBase();
        gridview = (LCGridView) findViewById(R.id.gridview);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Index 45 keeps the column count from the layout; every other index gets five columns.
        if (ssbase.getIndex() != 45)
            gridview.setNumColumns(5);
        adapter = new SuoshuiAdapter(this, 1, true);
        // The adapter draws the same list that the click listeners mutate, so notifyDataSetChanged
        // is enough to show a toggled item.
        adapter.setData(ssRowBase.getIssueList(), true);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into the issue list, which assumes the
                // adapter shows that list in order.
                SSItem item = ssRowBase.getIssueList().get(position);
                item.setSelected(!item.isSelected());
                adapter.notifyDataSetChanged();
            }
        });
    }

}
