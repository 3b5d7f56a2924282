/*
 * Shows ranking pages as a tab strip over a swipeable pager, with one RankFragment for each title
 * in Constant.RANKS_TITLES, plus a header menu for picking the ranking period. onCreate reads the
 * lottery id, the starting tab and atype from preferences and intent extras, builds the tabs and
 * period menu, and calls reload to create the pages. Each fragment is built from a CQSSCType
 * holding lotid, the current bangd, an API type and atype, so picking a period runs reload and
 * rebuilds every page. The period header shows only on the first two pages, and the chosen period
 * key is also stored under "PREFERENCE_RANK_DAY".
 */
package net.taltaria.activity.cqssc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.taltaria.activity.cqssc.fragement.RankFragment;
import net.taltaria.lebi.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.LCTabLayout;
import net.taltaria.lottery.widget.SVProgressHUD;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.model.TabEntity;
import net.taltaria.model.cqssc.CQSSCType;

public class RanksActivity extends LCBaseActivity implements View.OnClickListener {

    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private LCTabLayout mTabLayout;
    private ViewPager mViewPager;
    private MyPagerAdapter myPagerAdapter;
    private PopmenuView bangdanPopmenuView;
    private TextView tv_header_bangd;
    /**
     * Index of the chosen period; show() gets it so the menu opens with that row marked.
     */
    private int bangdanSelectedMenuItem = 0;

    private String bangd = "10"; //默认10天
    private String lotid = "kl8";
    private int selectedTab = 0;
    /**
     * When 1, the title, the period list and the API type use the "schs" variant; any other value
     * uses "arcs".
     */
    private int atype = 0;

    public static RanksActivity getInstance(final String title) {
        return new RanksActivity();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cqssc_ranks);
        lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", lotid);
        lotid = lotid.replace("old", "");
        MobclickAgent.onEvent(this, lotid + "_rank");
        // Stores the default; initBangd then writes the key of the first listed period, and the
        // menu writes the picked one.
        PreferencesUtils.putString(this, "PREFERENCE_RANK_DAY", bangd);
        final Button bt_back = findViewById(R.id.bt_back);
        if (bt_back != null) {
            bt_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    finish();
                }
            });
        }


        TextView title = findViewById(R.id.tv_title);
        final Intent intent = this.getIntent();
        // The intent must carry extras; both keys are optional, leaving tab 0 and atype 0, and a
        // value that is not an Integer throws on the cast.
        if (intent.getExtras().containsKey("type")) {
            this.selectedTab = (int) intent.getExtras().get("type");
        }
        if (intent.getExtras().containsKey("atype")) {
            atype = (int) intent.getExtras().get("atype");
            if (atype == 1) {
                title.setText("计划排行");
            }
        }
        this.tv_header_bangd = this.findViewById(R.id.tv_header_bangd);

        this.bangdanSelectedMenuItem = 0;
        // reload(-1, false) below runs initBangd again, so both calls reset the selection to the
        // first period.
        this.initBangd();
        this.tv_header_bangd.setVisibility(View.VISIBLE);
        this.tv_header_bangd.setOnClickListener(this);
        // One tab entity for each title, with no icons.
        for (int i = 0; i < Constant.RANKS_TITLES.length; i++) {
            this.mTabEntities.add(new TabEntity(Constant.RANKS_TITLES[i], 0, 0));
        }
        this.mTabLayout = findViewById(R.id.tl_tab);
        this.mViewPager = findViewById(R.id.viewPager);

        this.mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                RanksActivity.this.mViewPager.setCurrentItem(position);
                // Pages 0 and 1 show the period header; later pages use INVISIBLE, which keeps its
                // layout space.
                if (position < 2) {
                    RanksActivity.this.tv_header_bangd.setVisibility(View.VISIBLE);
                } else {
                    RanksActivity.this.tv_header_bangd.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselect(final int position) {
                if (position < 2) {
                    RanksActivity.this.tv_header_bangd.setVisibility(View.VISIBLE);
                } else {
                    RanksActivity.this.tv_header_bangd.setVisibility(View.INVISIBLE);
                }
            }
        });

        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                // Also runs mid-swipe, keyed on the leftmost visible page, so the header updates
                // before the page settles.
                if (position < 2) {
                    RanksActivity.this.tv_header_bangd.setVisibility(View.VISIBLE);
                } else {
                    RanksActivity.this.tv_header_bangd.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageSelected(final int position) {
                // Keeps the tab strip in step when the user swipes instead of tapping a tab.
                RanksActivity.this.mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
        // -1 keeps the tab read from the intent.
        if (this.mFragments.size() == 0) {
            this.reload(-1, false);
        }

    }


    /**
     * Loads the period titles for the current list type, picks the first, stores its key through
     * getBangdankeyByTitle, and builds the popup menu with id 1 anchored on the header; an empty
     * title list makes get(0) throw.
     */
    private void initBangd() {
        bangdanSelectedMenuItem = 0;
        final ArrayList<String> bangdanArray = CommonUtil.getBangdanList(false, (atype == 1 ? "schs" : "arcs"), "", lotid, "");
        final String arcsTitle = bangdanArray.get(bangdanSelectedMenuItem);
        tv_header_bangd.setText(arcsTitle);
        bangd = CommonUtil.getBangdankeyByTitle(arcsTitle);
        PreferencesUtils.putString(this, "PREFERENCE_RANK_DAY", bangd);
        this.bangdanPopmenuView = new PopmenuView(this, this.tv_header_bangd, bangdanArray, this.popupmenuClickListener, this.bangdanSelectedMenuItem, 1, PopmenuView.MENU_STYLE_LIST);
    }

    /**
     * Rebuilds all pages. With isRefreshBangdan true the period list and bangd are kept, otherwise
     * initBangd resets to the first period; setSelectedTab -1 keeps selectedTab. For example, a
     * period pick while on page 1 calls reload(1, true), and the new fragments open again on page
     * 1.
     */
    private void reload(final int setSelectedTab, final boolean isRefreshBangdan) {
        SVProgressHUD.showInView(this, SVProgressHUD.Style.PROGRESS, null);
        if (!isRefreshBangdan) {
            this.initBangd();
        }
        // Clearing first keeps one fragment per title, since the adapter reads its count straight
        // from mFragments.
        this.mFragments.clear();

        this.myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        this.myPagerAdapter.notifyDataSetChanged();
        for (int i = 0; i < Constant.RANKS_TITLES.length; i++) {
            final String title = Constant.RANKS_TITLES[i];
            // The API type depends on the tab index and the list type, and travels to the fragment
            // as a string.
            final int apiType = CQSSCMainActivity.switchToGPAPIType(i, (atype == 1 ? "schs" : "arcs"));
            this.mFragments.add(RankFragment.getInstance(new CQSSCType(lotid, bangd, apiType + "", atype)));
        }

        this.mViewPager.setAdapter(this.myPagerAdapter);
        // The tab strip is rebound to the same titles the fragments were built from.
        this.mTabLayout.setViewPager(this.mViewPager, Constant.RANKS_TITLES);

        mTabLayout.notifyDataSetChanged();
        if (setSelectedTab > -1) {
            selectedTab = setSelectedTab;
        }
        this.mViewPager.setCurrentItem(selectedTab);

        // Hides the progress view shown at the start of reload.
        SVProgressHUD.dismissDelay(this);
    }

    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
        @Override
        public void onClickMenuItem(final int menuId, final int position, final String title) {
            // initBangd creates the period menu with id 1; clicks from any other menu id are
            // ignored.
            if (menuId == 1) {
                RanksActivity.this.bangdanPopmenuView.dismiss();
                RanksActivity.this.bangdanSelectedMenuItem = position;
                // Every page is rebuilt so each fragment's CQSSCType carries the new bangd; the
                // period list is kept and the visible tab stays selected.
                bangd = CommonUtil.getBangdankeyByTitle(title);
                PreferencesUtils.putString(RanksActivity.this, "PREFERENCE_RANK_DAY", bangd);
                RanksActivity.this.tv_header_bangd.setText(title);
                reload(mViewPager.getCurrentItem(), true);
            }

        }

        @Override
        public void closeMenu(int menuId) {

        }
    };

    /**
     * 更新指定fragment
     */
    private void updateFragmentByIndex(final int index) {
        // Refreshes only the fragment at index; an out-of-range index matches nothing and does
        // nothing.
        for (int i = 0; i < mFragments.size(); i++) {
            if (index == i) {
                //需要刷新的fragment
                final RankFragment fragment = (RankFragment) mFragments.get(i);
                fragment.refreshListView();
                break;
            }
        }
    }


    /**
     * Serves pages straight from mFragments; titles are looked up by the same index, which holds
     * because reload adds one fragment for each title.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return RanksActivity.this.mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return Constant.RANKS_TITLES[position];
        }

        @Override
        public Fragment getItem(final int position) {
            return RanksActivity.this.mFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every existing page as removed on a data change, so a ViewPager that is reused
            // drops the old fragments and asks for the new ones.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_header_bangd) {
            // The header click toggles the menu, opening it on the current selection.
            if (this.bangdanPopmenuView.isShowing()) {
                this.bangdanPopmenuView.dismiss();
            } else {
                this.bangdanPopmenuView.show(this.bangdanSelectedMenuItem);
            }
        }

    }
}
