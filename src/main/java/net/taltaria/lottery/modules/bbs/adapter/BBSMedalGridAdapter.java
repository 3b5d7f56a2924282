/*
 * Fills a grid of medal images: each data item is a string that getView hands to Glide for loading
 * into the cell's image view, and inflated cells are reused through the holder kept in the view
 * tag.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;

public class BBSMedalGridAdapter extends LCBaseAdapter<String> {
    private static final String TAG = "BBSMedalGridAdapter";
    private final Context context;

    public BBSMedalGridAdapter(Context context) {
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final String item = getData(position);
        View rootView = convertView;
        final BBSMedalGridAdapter.ViewHolder holder;
        // A cell is inflated only when no recycled view is offered; otherwise the holder saved in
        // its tag supplies the image view.
        if (rootView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            rootView = inflater.inflate(
                    R.layout.item_bbs_medal_grid, parent, false);
            holder = new BBSMedalGridAdapter.ViewHolder(rootView);
            rootView.setTag(holder);
        } else {
            holder = (BBSMedalGridAdapter.ViewHolder) rootView.getTag();
        }

        // The same image view is reloaded on every bind, so a recycled cell's previous medal is
        // replaced.
        Glide.with(context).load(item).into(holder.iv_user_medal);
        return rootView;
    }

    class ViewHolder {
        View rootView;
        ImageView iv_user_medal;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.iv_user_medal = (ImageView) findView(R.id.iv_user_medal);

        }

        public View findView(int id) {
            return this.rootView.findViewById(id);

        }
    }

    /**
     * 调试log
     *
     * @param msg
     */
    void log(String msg) {
        // The empty-string prefix turns a null msg into the text null before it reaches Log.d.
        Log.d(TAG, "" + msg);
    }
}
