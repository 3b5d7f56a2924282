/*
 * Supplies list rows for DiscoverItem data: getView inflates item_discover_list only when no
 * recycled row is given, keeps the title view in a ViewHolder stored as the row's tag, and on
 * later calls reads that holder back so binding only resets the name text.
 */
package net.taltaria.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.model.DiscoverItem;

public class DiscoverListAdapter extends LCBaseAdapter<DiscoverItem> {
    private static final String TAG = "DiscoverListAdapter";

    /**
     * Caches the title lookup made once at inflate time, so recycled rows skip findViewById.
     */
    class ViewHolder {
        View rootView;
        TextView tv_title;

        public ViewHolder(View convertView) {
            this.rootView = convertView;
            tv_title = (TextView) findView(R.id.tv_title);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        DiscoverItem item = getData(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The tag must be set here because the reuse branch casts getTag back to ViewHolder.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_title.setText(item.getName());

        return convertView;
    }

    void log(String s) {
        Log.d(TAG, "" + s);
    }

}
