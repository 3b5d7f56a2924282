/*
 * Adapts a list of SSItem entries into selectable cells, reusing each inflated cell through a
 * ViewHolder stored in the view's tag. Two looks are chosen from the same test throughout getView.
 * When index is 4 or zb is set, a button-style layout and button backgrounds are used. Otherwise a
 * square number cell sized from the screen width is used, coloured by lotid when selected. Index
 * and zb are set only by the constructors, while lotid can also be changed later through setLotid.
 */
package net.taltaria.lottery.modules.suoshui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.utils.Utils;

public class SuoshuiAdapter extends LCBaseAdapter<SSItem> {
    private static final String TAG = SuoshuiAdapter.class.getSimpleName();

    private final int index;
    private final Context context;
    private boolean zb;
    private String lotid;

    /**
     * Leaves zb false, so only index decides which look is used.
     */
    public SuoshuiAdapter(Context context, int index,String lotid) {
        this.context = context;
        this.index = index;
        this.lotid = lotid;
    }

    /**
     * Leaves lotid null, so selected number cells fall back to the red background.
     */
    public SuoshuiAdapter(Context context, int index, boolean zb) {
        this.context = context;
        this.index = index;
        this.zb = zb;
    }

    public SuoshuiAdapter(Context context, int index, boolean zb, String lotid) {
        this.context = context;
        this.index = index;
        this.zb = zb;
        this.lotid = lotid;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SSItem item = getData(position);
        ViewHolder holder = null;
        if (null == view) {
            // Index and zb never change after construction, so a recycled view always already has
            // the layout this branch would pick.
            if (index == 4 || zb) {
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_suoshui_index, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_suoshui_number, parent, false);
            }
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.titleTextView.setText(item.getTitle());
        holder.titleTextView.setSelected(true);


        if (item.getTitle() == null)
            item.setTitle("???");

        if (index != 4 && !zb) {
            // Example: on a 1080-pixel-wide screen, (1080 - 24 - 120) / 10 is 93 after integer
            // division, giving a 93 by 93 cell.
            int h_w = (Utils.getScreenWidth(context) - 24*1 - 120) / 10;
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(h_w, h_w);
            holder.titleTextView.setLayoutParams(params);
        }

        // Items whose value is "lqhm" or "lc-ss-lqhm" get the unselected styling even when they
        // are selected.
        if (item.isSelected() && (!item.getValue().equals("lqhm") && !item.getValue().equals("lc-ss-lqhm"))) {
            if (index == 4 || zb) {
                view.setBackgroundResource(R.drawable.bt_lottype_selected);
            } else {
                // A lotid ending in "blue" picks the blue background; a null lotid or any other
                // ending picks red.
                if (lotid!=null && lotid.endsWith("blue")) {
                    view.setBackgroundResource(R.drawable.cb_blue_u);
                } else {
                    view.setBackgroundResource(R.drawable.cb_red_u);
                }
                holder.titleTextView.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            // Background and text colour are reset on every bind because a recycled view still
            // carries the styling of the item it showed last.
            if (index == 4 || zb) {
                view.setBackgroundResource(R.drawable.bt_lottype_normal);
            } else {
                view.setBackgroundResource(R.drawable.cb_red_c);
            }
            holder.titleTextView.setTextColor(context.getResources().getColor(R.color.black));
        }

        return view;
    }

    class ViewHolder {
        View rootView;
        TextView titleTextView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.titleTextView = (TextView) findView(R.id.tv_title);
        }

        public View findView(int resouceId) {
            return this.rootView.findViewById(resouceId);
        }
    }

    /**
     * Concatenating with an empty string means a null argument is logged as the text "null".
     */
    void log(String string) {
        Log.d(TAG, "" + string);
    }

    /**
     * Only stores the value; views bound earlier keep their colour until they are bound again.
     */
    public void setLotid(String lotid) {
        this.lotid = lotid;
    }
}
