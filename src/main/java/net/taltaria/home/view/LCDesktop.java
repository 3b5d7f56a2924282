/*
 * Shows a grid of section icons, four per row, where a tap starts the tapped section's activity.
 * initData fills the menus list from three parallel constant arrays, taking either every entry or
 * just the first row. The inner adapter draws each Menu from that list, and the click listener
 * reads the same index from TARGETS.
 */
package net.taltaria.home.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.taltaria.activity.cqssc.CQSSCMainActivity;
import net.taltaria.activity.lebinew.LebiMainActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.bbs.activity.BBSHomeActivity;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberListActivity;
import net.taltaria.lottery.modules.suoshui.activity.SuoshuiActivity;
import net.taltaria.lottery.modules.zst.activity.ChartHomeActivity;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.model.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * The home "desktop": a grid of icons for the app's sections; a tap opens the section. The home
 * page shows the first row, the "more" page every icon.
 */
public class LCDesktop extends LCGridView {

    /**
     * Columns of the grid; this is also the number of icons shown when initData is called with
     * false.
     */
    static final int COLUMNS = 4;

    /**
     * TITLES, LOGOS and TARGETS are parallel: index i in each describes the same section, so their
     * lengths and order must stay matched.
     */
    private static final String[] TITLES = {"开奖公告", "走势图", "乐币专家", "时时彩", "彩民论坛", "缩水工具"};
    private static final int[] LOGOS = {R.drawable.desktop_lotterynumber, R.drawable.desktop_chart, R.drawable.desktop_expert,
            R.drawable.desktop_cqssc, R.drawable.desktop_bbs, R.drawable.desktop_suoshui};
    private static final Class<?>[] TARGETS = {LotteryNumberListActivity.class, ChartHomeActivity.class, LebiMainActivity.class,
            CQSSCMainActivity.class, BBSHomeActivity.class, SuoshuiActivity.class};

    private final List<Menu> menus = new ArrayList<Menu>();
    private final DesktopAdapter adapter = new DesktopAdapter();

    public LCDesktop(Context context) {
        this(context, null);
    }

    public LCDesktop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(COLUMNS);
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes TARGETS directly. This holds because menus is always
                // filled from index 0 in array order.
                getContext().startActivity(new Intent(getContext(), TARGETS[position]));
            }
        });
    }

    /**
     * Fills the grid: every section when showAll is true, else the first row.
     */
    public void initData(boolean showAll) {
        // Clearing first lets initData be called again without duplicating icons.
        menus.clear();
        // With six sections, false gives min(4, 6) = 4 icons and true gives all 6; the min keeps
        // the count valid if fewer than four sections exist.
        int count = showAll ? TITLES.length : Math.min(COLUMNS, TITLES.length);
        for (int i = 0; i < count; i++) {
            Menu menu = new Menu();
            menu.setTitle(TITLES[i]);
            menu.setLogo(LOGOS[i]);
            menus.add(menu);
        }
        adapter.notifyDataSetChanged();
    }

    private class DesktopAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return menus.size();
        }

        @Override
        public Object getItem(int position) {
            return menus.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell view is reused as it is; the title and logo are set on every call,
            // so stale contents are overwritten.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
            }
            Menu menu = menus.get(position);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(menu.getTitle());
            ((ImageView) convertView.findViewById(R.id.iv_logo)).setImageResource(menu.getLogo());
            return convertView;
        }
    }
}
