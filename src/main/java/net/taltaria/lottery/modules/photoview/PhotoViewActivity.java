/*
 * Opens a paged picture viewer. start packs a URL list and a start index into an intent. onCreate
 * reads them back through the overridable readUrls and readIndex, fills a ViewPager from the list,
 * jumps to the clamped index and keeps the "n/m" counter in step through onPageSelected.
 * PhotosAdapter builds one PhotoView per page and loads its URL with Glide; a tap on any page
 * finishes the activity. urls is assigned once in onCreate, before the adapter first reads it, and
 * is never null after that.
 */
package net.taltaria.lottery.modules.photoview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen viewer of the given pictures: one zoomable page per picture, opened at the given
 * one, with "n/m" above; a tap on a picture closes it.
 */
public class PhotoViewActivity extends LCBaseActivity {

    /**
     * start writes under these keys. The subclass in the ui package reads other keys, but start
     * always launches this class, so that subclass has to be started with an intent of its own.
     */
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_INDEX = "index";

    /**
     * The list goes in as a string ArrayList extra. A null list is allowed, because onCreate swaps
     * a missing list for an empty one.
     */
    public static void start(Context context, ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    private List<String> urls;
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoview);
        // Subclasses replace this read, for example to parse a JSON array; whatever they return
        // becomes the page list.
        urls = readUrls(getIntent());
        // getStringArrayListExtra returns null when the extra is absent. Replacing null with an
        // empty list keeps getCount, showIndex and the clamp below free of null checks.
        if (urls == null) {
            urls = new ArrayList<String>();
        }
        tvIndex = (TextView) findViewById(R.id.tv_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_photos);
        // The adapter must be attached before setCurrentItem, because ViewPager can only move to
        // an item that the adapter reports.
        pager.setAdapter(new PhotosAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Clamps the requested index into 0..size-1. With 3 URLs, 5 becomes min(5, 2) = 2 and -1
        // becomes max(0, -1) = 0. With no URLs, size-1 is -1, so the result is max(0, -1) = 0.
        int index = Math.max(0, Math.min(readIndex(getIntent()), urls.size() - 1));
        // false jumps straight to the page without a scroll animation across the pages in between.
        pager.setCurrentItem(index, false);
        // Called directly because setCurrentItem does not report a selection when the target is
        // already current (index 0 at start), so the listener alone would leave the counter blank.
        showIndex(index);
    }

    protected List<String> readUrls(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_URLS);
    }

    protected int readIndex(Intent intent) {
        return intent.getIntExtra(EXTRA_INDEX, 0);
    }

    private void showIndex(int position) {
        // position is zero-based, so the first of three pictures shows "1/3". An empty list shows
        // nothing rather than "1/0".
        tvIndex.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    /**
     * The viewer's pager. A pinch on a zoomable picture can hand the pager a move whose pointer has
     * gone (a known fault of ViewPager with PhotoView); such a move is not taken as a swipe.
     */
    public static class PhotoPager extends ViewPager {

        public PhotoPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            try {
                // Normal case: ViewPager decides whether to take over the gesture for paging.
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                // Returning false means the pager does not intercept this event, so it stays with
                // the PhotoView underneath.
                return false;
            }
        }
    }

    private class PhotosAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads urls live. The list is not changed after onCreate, so the count stays stable
            // for the adapter's lifetime.
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by the view itself, since instantiateItem returns the PhotoView
            // as its key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh PhotoView is built for each page that comes into range; removed views are
            // not reused.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    // Any tap on the picture closes the whole viewer, not just the page.
                    finish();
                }
            });
            // Binding the load to the activity lets Glide pause and clear the request with the
            // activity's lifecycle.
            Glide.with(PhotoViewActivity.this).load(urls.get(position)).into(photoView);
            // The page fills the pager in both directions; the PhotoView handles scaling inside
            // that area.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pairs with instantiateItem: the same view object is removed, leaving it to be
            // garbage-collected.
            container.removeView((View) object);
        }
    }
}
