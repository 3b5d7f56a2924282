/*
 * Lets the user pick issues from the single row of an SSBase, passed under "zb", and mark that row
 * as include or exclude. The grid shows the row's issue list, and tapping a cell flips that item's
 * selected flag. Two tappable areas write the row's include flag and swap the checked and
 * unchecked icons, which start from the stored value. Both flags are kept on the row and its
 * items, so the click handlers read the row back from ssbase at click time.
 */
package net.taltaria.modules.suoshui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.taltaria.lebi.R;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.modules.suoshui.adapter.SuoshuiAdapter;
import net.taltaria.modules.suoshui.model.SSBase;
import net.taltaria.modules.suoshui.model.SSItem;
import net.taltaria.modules.suoshui.model.SSRowBase;

public class SSOneGridViewActivity extends SSBaseActivity {

    private SuoshuiAdapter adapter;
    private LCGridView gridview;

    /**
     * These two icons always show opposite states, mirroring the row's include flag.
     */
    protected ImageView iv_include;
    protected ImageView iv_exclude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui_one_gird);
        // With no intent extras there is no SSBase, so the activity finishes and returns before
        // any view code dereferences ssbase.
        if (getIntent() != null && getIntent().getExtras() != null) {
            ssbase = (SSBase) getIntent().getExtras().get("zb");
        } else {
            finish();
            return;
        }
        initView();
        super.initUI(this);
        SSRowBase row = ssbase.getSsrowBase();
        iv_include = (ImageView) this.findViewById(R.id.iv_include);
        iv_exclude = (ImageView) this.findViewById(R.id.iv_exclude);
        LinearLayout ll_include = (LinearLayout) this
                .findViewById(R.id.ll_include);
        ll_include.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SSRowBase row = ssbase.getSsrowBase();
                // Tapping the choice that is already active does nothing; both icons swap only
                // when the flag actually changes.
                if (!row.isInclude()) {
                    row.setInclude(true);
                    iv_include.setImageDrawable(getResources().getDrawable(
                            R.drawable.icon_checked_white));
                    iv_exclude.setImageDrawable(getResources().getDrawable(
                            R.drawable.icon_unchecked_white));
                }
            }
        });
        LinearLayout ll_exclude = (LinearLayout) this
                .findViewById(R.id.ll_exclude);
        ll_exclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SSRowBase row = ssbase.getSsrowBase();
                // Mirror of the include handler: this acts only when the row is currently
                // included.
                if (row.isInclude()) {
                    row.setInclude(false);
                    iv_include.setImageDrawable(getResources().getDrawable(
                            R.drawable.icon_unchecked_white));
                    iv_exclude.setImageDrawable(getResources().getDrawable(
                            R.drawable.icon_checked_white));
                }
            }
        });
        // The initial icons mirror the stored flag, so a row opened with include false shows
        // exclude as checked.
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
    }

    private void initView() {
        final SSRowBase ssRowBase = ssbase.getSsrowBase();
        gridview = (LCGridView) findViewById(R.id.gridview);
        // A ColorDrawable of color 0 is fully transparent, which removes the press highlight, so
        // selection is shown only by how the adapter draws each cell.
        gridview.setSelector(new ColorDrawable(0));
        // Index 45 keeps whatever column count the grid already has; every other index is forced
        // to 5 columns.
        if (ssbase.getIndex() != 45) {
            gridview.setNumColumns(5);
        }
        adapter = new SuoshuiAdapter(this, 1, true);
        adapter.setData(ssRowBase.getIssueList(), true);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // position is used directly as an index into the issue list, so this relies on the
                // adapter showing that list in the same order.
                SSItem item = (SSItem) ssRowBase.getIssueList().get(position);
                item.setSelected(!item.isSelected());
                // notifyDataSetChanged redraws the cells so that the flipped flag becomes visible.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
