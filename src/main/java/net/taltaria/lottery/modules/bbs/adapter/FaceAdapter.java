/*
 * Fills the emoticon picker grid: each item is a drawable resource id shown in a GifImageView, and
 * every cell is resized on bind to a square one eighth of the screen width less 14.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.Utils;

import pl.droidsonroids.gif.GifImageView;

public class FaceAdapter extends LCBaseAdapter<Integer> {
    private static final String TAG = "FaceAdapter";
    private final Context context;

    public FaceAdapter(Context context) {
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // item is unboxed by setImageResource, so a null entry throws.
        Integer item = getData(position);
        View rootView = convertView;
        final FaceAdapter.ViewHolder holder;
        if (rootView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            rootView = inflater.inflate(
                    R.layout.item_bbs_face, parent, false);
            holder = new FaceAdapter.ViewHolder(rootView);
            rootView.setTag(holder);
        } else {
            holder = (FaceAdapter.ViewHolder) rootView.getTag();
        }

        holder.gifImageView.setImageResource(item);

        // Integer division: a width of 1080 gives 1080 / 8 - 14 = 121, so a 121 by 121 cell.
        int bg_size = Utils.getScreenWidth(context) / 8 - 14;
        ViewGroup.LayoutParams LayoutParams = new ViewGroup.LayoutParams(bg_size, bg_size);
        // New params are set on every bind, recycled cells included, because the size is computed
        // from the screen width each time rather than stored with the cell.
        holder.gifImageView.setLayoutParams(LayoutParams);
        return rootView;
    }

    class ViewHolder {
        View rootView;
        GifImageView gifImageView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.gifImageView = (GifImageView) findView(R.id.gif_item);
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
        Log.d(TAG, "" + msg);
    }
}
