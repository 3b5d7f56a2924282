/*
 * Supplies a pager with banner pages, one per LotteryNumber, each loading the item's picture with
 * Glide and passing taps to the owning LotteryNumberListActivity's bannerClick. Looping is off at
 * construction. Once setInfiniteLoop(true) is called and the list is non-empty, getCount reports
 * Integer.MAX_VALUE and getPosition folds each pager position back onto the list. The size used by
 * that fold is read once in the constructor.
 */
package net.taltaria.lottery.modules.lotterynumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberListActivity;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;

public class LotteryNumberBannerAdapter extends RecyclingPagerAdapter {
	private final Context context;

	private final List<LotteryNumber> imageIdList;

	private final int size;

	private boolean isInfiniteLoop;

	private final LotteryNumberListActivity activity;

	public LotteryNumberBannerAdapter(Context context, List<LotteryNumber> imageIdList, LotteryNumberListActivity activity) {
		this.context = context;
		this.imageIdList = imageIdList;
		this.size = imageIdList.size();
		this.activity = activity;
		isInfiniteLoop = false;
	}

	/**
	 * With an empty list the plain size 0 is returned even in loop mode, so the pager requests no
	 * position that getPosition would take modulo zero.
	 */
	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop && size > 0 ? Integer.MAX_VALUE : imageIdList.size();
	}

	/**
	 * get real list position for an adapter position
	 */
	private int getPosition(int position) {
		// Example: with 3 banners in loop mode, pager position 7 gives 7 % 3 = 1, the second
		// banner.
		return isInfiniteLoop ? position % size : position;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        final LotteryNumber lotteryNumber = imageIdList.get(getPosition(position));
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber_banner, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(lotteryNumber.getPic()).into(holder.imageView);
        // The listener is replaced on every bind, so a recycled page reports the banner it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lotteryNumber != null) {
                    activity.bannerClick(lotteryNumber);
                }
            }
        });
        return convertView;

    }

	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	/**
	 * Returns this so the call can be chained onto the constructor.
	 */
	public LotteryNumberBannerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}

	private static class ViewHolder {

		View rootView;

		ImageView imageView;

        ProgressBar progressBar;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
			imageView = (ImageView) findView(R.id.image);
            progressBar = (ProgressBar) findView(R.id.progress);
		}

		public View findView(int id) {
			return rootView.findViewById(id);
		}

	}
}
