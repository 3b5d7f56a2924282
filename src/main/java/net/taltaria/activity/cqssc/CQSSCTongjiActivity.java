/*
 * Hosts a tabbed pager with one statistics fragment per entry in Constant.TONGJI_TITLES. Every
 * fragment is built for the stored lotid and the current ranking period key, bangd. A popup menu
 * on the header picks the period. Picking one stores its key in preferences, refreshes the visible
 * fragment and then rebuilds every fragment through reload. onResume sends a user who is not
 * logged in to gotoLogin.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.taltaria.activity.cqssc.fragement.CQSSCTongjiFragment;
import net.taltaria.lebi.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.LCTabLayout;
import net.taltaria.lottery.widget.SVProgressHUD;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.model.TabEntity;

public class CQSSCTongjiActivity extends LCBaseActivity implements
        View.OnClickListener {
    private LCTabLayout mTabLayout;
    private ViewPager mViewPager;
    private MyPagerAdapter myPagerAdapter;
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    private PopmenuView bangdanPopmenuView;
    private TextView tv_header_bangd;
    private int bangdanSelectedMenuItem = 2;
    private String bangd = "30";
    private String lotid = "kl8";
    private int selectedTab = 0;

    public static CQSSCTongjiActivity getInstance(String lotid) {
        return new CQSSCTongjiActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cqssc_tongji);

        // Unlike the skill list, lotid comes only from the preference, never from the intent, and
        // any "old" text is removed from it.
        lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", "kl8");
        lotid = lotid.replace("old", "");

        Intent intent = getIntent();
        // The optional "type" extra selects the first tab, and the cast requires it to be stored
        // as an Integer.
        if (intent.getExtras() != null && intent.getExtras().containsKey("type")) {
            selectedTab = (int) intent.getExtras().get("type");
        }

        MobclickAgent.onEvent(CQSSCTongjiActivity.this, lotid + "_rank");
        // This writes the default "30" before initBangd replaces bangd. initBangd does not write
        // the preference, so it keeps "30" until a menu item is picked.
        PreferencesUtils.putString(CQSSCTongjiActivity.this, "PREFERENCE_RANK_DAY", bangd);

        Button bt_back = (Button) findViewById(R.id.bt_back);
        if (bt_back != null) {
            bt_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CQSSCTongjiActivity.this.finish();
                }
            });
        }

        tv_header_bangd = (TextView) this.findViewById(R.id.tv_header_bangd);

        bangdanSelectedMenuItem = 0;

        initBangd();
        // The header starts hidden, and its click handler in onClick toggles the period menu.
        tv_header_bangd.setVisibility(View.GONE);
        tv_header_bangd.setOnClickListener(this);

        for (int i = 0; i < Constant.TONGJI_TITLES.length; i++) {
            mTabEntities.add(new TabEntity(Constant.TONGJI_TITLES[i], 0, 0));
        }

        mTabLayout = (LCTabLayout) findViewById(R.id.tl_tab);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);

        // On first creation mFragments is empty, so the initial build also resets the period
        // through initBangd.
        if (mFragments.size() == 0) {
            reload(selectedTab, false);
        }

        // Selecting or reselecting a tab rebuilds every fragment but keeps the chosen period.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                reload(position, true);
            }

            @Override
            public void onTabReselect(int position) {
                mViewPager.setCurrentItem(position);
                reload(position, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LoginRegisterUtils.getUser(this) == null) {
            gotoLogin(null);
        }
    }

    /**
     * Always resets the selection to index 2, so the list from getBangdanList needs at least three
     * entries. The menu is created with menu id 1, the only id the click listener handles.
     */
    private void initBangd() {
        bangdanSelectedMenuItem = 2;

        ArrayList<String> items = CommonUtil.getBangdanList(false, "arcs", "", lotid, "");
        String title = items.get(bangdanSelectedMenuItem);
        tv_header_bangd.setText(title);
        bangd = CommonUtil.getBangdankeyByTitle(title);
        bangdanPopmenuView = new PopmenuView(this, tv_header_bangd, items,
                popupmenuClickListener, bangdanSelectedMenuItem,
                1, PopmenuView.MENU_STYLE_LIST);
    }

    /**
     * This clears mFragments and creates a new adapter before refilling the list. getCount reads
     * mFragments live, so setAdapter after the loop sees the full count. The first fragment gets
     * "0" as its first argument and the rest get "1", and all of them share bangd and lotid.
     */
    private void reload(int type, boolean isKeepBD) {
        SVProgressHUD.showInView(CQSSCTongjiActivity.this, SVProgressHUD.Style.PROGRESS, null);

        if (!isKeepBD) {
            initBangd();
        }

        mFragments.clear();
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        myPagerAdapter.notifyDataSetChanged();

        String tab1;
        CQSSCTongjiFragment fragment;
        for (int i = 0; i < Constant.TONGJI_TITLES.length; i++) {
            tab1 = Constant.TONGJI_TITLES[i];
            fragment = CQSSCTongjiFragment.newInstance(i == 0 ? "0" : "1", "", "",
                    this.bangd, this.lotid);
            mFragments.add(fragment);
        }

        mViewPager.setAdapter(myPagerAdapter);

        mTabLayout.setViewPager(mViewPager, Constant.TONGJI_TITLES);
        mTabLayout.notifyDataSetChanged();

        // The page is selected only after the tab layout is bound to the new adapter, so the tab
        // indicator follows it.
        mViewPager.setCurrentItem(type);

        SVProgressHUD.dismissDelay(CQSSCTongjiActivity.this);
    }

    /**
     * Titles are read from TONGJI_TITLES by the same index as mFragments. reload builds exactly
     * one fragment per title, so both have the same length.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {

            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return Constant.TONGJI_TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {

            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard each existing page when the data changes, so
            // fragments rebuilt by reload replace the old ones.
            return POSITION_NONE;
        }
    }

    private final int atype = 0;
    /**
     * The popupmenu click listener
     */
    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
        @Override
        public void onClickMenuItem(int menuId, int position,
                                    String title) {
            // The stored position lets the next show highlight the chosen item. The new key is
            // saved to PREFERENCE_RANK_DAY before the visible fragment is refreshed and all
            // fragments are rebuilt.
            if (menuId == 1) {
                bangdanPopmenuView.dismiss();
                bangdanSelectedMenuItem = position;

                bangd = CommonUtil.getBangdankeyByTitle(title);

                PreferencesUtils.putString(CQSSCTongjiActivity.this, "PREFERENCE_RANK_DAY",
                        bangd);
                tv_header_bangd.setText(title);

                updateFragmentByIndex(mViewPager.getCurrentItem());

                reload(mViewPager.getCurrentItem(), true);
            }
        }

        @Override
        public void closeMenu(int menuId) {

        }
    };

    /**
     * Only the fragment at the pager's current index is refreshed. The cast holds because reload
     * adds only CQSSCTongjiFragment instances.
     */
    private void updateFragmentByIndex(int viewPagerCurrentItem) {
        for (int i = 0; i < mFragments.size(); i++) {
            if (viewPagerCurrentItem == i) {
                ((CQSSCTongjiFragment) mFragments.get(i)).refreshListView();
                break;
            }

        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_header_bangd) {
            // Clicking the header closes the period menu if it is open, or opens it with the last
            // chosen item highlighted.
            if (bangdanPopmenuView.isShowing()) {
                bangdanPopmenuView.dismiss();
            } else {
                bangdanPopmenuView.show(bangdanSelectedMenuItem);
            }
        }
    }

}
