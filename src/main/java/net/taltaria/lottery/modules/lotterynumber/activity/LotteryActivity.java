/*
 * A tabbed screen of three titled pages held in a ViewPager that is bound to a PagerSlidingTab. A
 * push button opens the push-subscription settings, and its visibility follows the pager's scroll
 * state. On creation the screen sets up the header, the button, the tab listener and the pager, in
 * that order. It then builds the adapter through initPager and may show a dialog asking the user
 * to subscribe to push. The adapter and the activity share fragmentMap, so each page position
 * keeps one fragment instance until initPager rebuilds the pager.
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.fragment.LNHighFrequencyListFragment;
import net.taltaria.lottery.modules.lotterynumber.fragment.LotteryListFragment;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberPushSettingActivity;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.PagerSlidingTab;

@Deprecated
public class LotteryActivity extends LCBaseActivity {
	/**
	 * Caches one fragment per page position so that repeated getItem calls return the same
	 * instance. initPager clears it before installing a new adapter.
	 */
	private final Map<Integer,Fragment> fragmentMap = new HashMap<Integer, Fragment>();
	private PagerSlidingTab tabs;
	private ViewPager pager;
	private MyPagerAdapter adapter;
	private TextView tv_push;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotterynumber_lottery);
        hideHeaderButton(this, R.id.bt_back);
        
        tv_push = (TextView) findViewById(R.id.tv_push);
        // Opens the push-subscription settings screen directly, without the dialog that
        // checkLotteryNumberPush shows.
        tv_push.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent playnowIntent = new Intent(LotteryActivity.this, LotteryNumberPushSettingActivity.class);
				LotteryActivity.this.startActivity(playnowIntent);
			}
			
		});
        //title
        tabs = (PagerSlidingTab) findViewById(R.id.tabs);
        tabs.setShouldExpand(true);
        // Only scroll-state changes are acted on. The listener runs on user scrolling, after
        // onCreate has assigned pager below.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {			
			@Override
			public void onPageSelected(int arg0) {
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				// The button is hidden while the pager is settling or while page index 1 is
				// current, and shown otherwise. For example, a swipe toward page 0 hides it during
				// settling, and it reappears once the pager is idle on page 0.
				if (arg0 == ViewPager.SCROLL_STATE_SETTLING || pager.getCurrentItem() == 1) {
					tv_push.setVisibility(View.GONE);
				} else {
					tv_push.setVisibility(View.VISIBLE);
				}
			}
		});
        
        pager = (ViewPager) findViewById(R.id.pager);
        // Converts 4 dp into pixels for this display, for example 4 px at density 1.0 or 12 px at
        // density 3.0.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        pager.setPageMargin(pageMargin);

        initPager();
        
        checkLotteryNumberPush();
	}
	
	/**
	 * Reads the current page before replacing the adapter and restores it afterwards, so a rebuild
	 * keeps the user on the same tab. On the first call from onCreate, that page is 0. The tabs
	 * are re-bound to the pager so they pick up the new adapter's titles and count.
	 */
	private void initPager() {
		int currentPos = pager.getCurrentItem();
		
		fragmentMap.clear();
		adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.setCurrentItem(currentPos);
        
        tabs.setViewPager(pager);
        
        adapter.notifyDataSetChanged();
    }
	
	public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * getCount returns the length of this array, so adding or removing a title changes the
         * number of pages.
         */
        private final String[] TITLES = { "我的收藏", "传统彩票", "高频彩票"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
        	// Position 0 gets a LotteryListFragment. Every other position, including 1 and 2, gets
        	// its own separate LNHighFrequencyListFragment.
        	Fragment f;
        	if (fragmentMap.containsKey(position)) {
				f = fragmentMap.get(position);
			} else {
				if (position == 0) {
					f = new LotteryListFragment(LotteryActivity.this);
				} else if (position == 1) {
					f = new LNHighFrequencyListFragment(LotteryActivity.this);
				} else {
					f = new LNHighFrequencyListFragment(LotteryActivity.this);
				}
				fragmentMap.put(position, f);
			}
            return f;
        }
        
        @Override 
        public Parcelable saveState() { 
            // When the base class returns null, that null is passed through unchanged. Otherwise
            // the per-fragment saved states are dropped from the bundle, so they cannot be
            // restored into rebuilt pages.
            Bundle bundle = (Bundle) super.saveState(); 
            if (bundle != null) { 
                // Never maintain any states from the base class, just null it out 
                bundle.putParcelableArray("states", null); 
            } 
            return bundle; 
        } 

        /**
         * Reporting every item as POSITION_NONE makes notifyDataSetChanged rebuild all pages
         * instead of keeping them in place.
         */
        @Override 
        public int getItemPosition(Object object) { return POSITION_NONE; } 

    }
	
	/**
	 * The dialog appears when the stored choice is missing, empty or ends with "later". Choosing
	 * "set" or "no" stops the prompt from appearing in later onCreate calls, while "later" brings
	 * it back next time.
	 */
	private void checkLotteryNumberPush() {
		String remind = PreferencesUtils.getString(this, "preference_lottery_number_push_setting_remind");
		if (remind == null || remind.length() == 0 || remind.endsWith("later")) {
			new AlertDialog.Builder(this)
		    .setTitle("推送订阅")
		    .setMessage("乐彩网APP可以第一时间推送开奖信息啦！是否要去订阅您关注的彩种？")
		    .setNegativeButton("现在就去", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		        	dialog.cancel();
		        	// The choice is stored before the settings screen starts, so returning to a
		        	// new instance of this activity does not show the prompt again.
		        	PreferencesUtils.putString(LotteryActivity.this, "preference_lottery_number_push_setting_remind", "set");
		        	
		        	Intent playnowIntent = new Intent(LotteryActivity.this, LotteryNumberPushSettingActivity.class);
					LotteryActivity.this.startActivity(playnowIntent);
		        }
		    })
		    .setPositiveButton("我不需要", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		        	dialog.cancel();
		        	PreferencesUtils.putString(LotteryActivity.this, "preference_lottery_number_push_setting_remind", "no");
		        }
		    })
		    .setNeutralButton("下次再说", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		        	dialog.cancel();
		        	PreferencesUtils.putString(LotteryActivity.this, "preference_lottery_number_push_setting_remind", "later");
		        }
		    })
		    .show();
		}
	}
}
