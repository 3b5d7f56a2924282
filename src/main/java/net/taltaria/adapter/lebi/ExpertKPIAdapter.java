/*
 * Binds ExpertKPI items from the LCBaseAdapter data set to list rows, each showing the item's name
 * and its count written as a rank label. getView inflates item_lebi_expert_kpi_list only when no
 * recycled view is offered. Otherwise it reuses the ViewHolder kept in the view's tag, so each
 * row's two text views are looked up once.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.model.ExpertKPI;

public class ExpertKPIAdapter extends LCBaseAdapter<ExpertKPI> {
    private static final String TAG = ExpertKPIAdapter.class.getSimpleName();

    private final Context context;

    public ExpertKPIAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        final ExpertKPI expertKPI = getData(position);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_lebi_expert_kpi_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_kpi.setText(expertKPI.getName());
        // The count is wrapped as a rank label, e.g. a count of 3 is shown as 第3名.
        viewHolder.tv_sort.setText("第" + expertKPI.getCount() + "名");

        return convertView;
    }


    void log(final String msg) {
        Log.d(TAG, msg + "");
    }

    /**
     * Caches the name and rank TextViews of one inflated row so recycled rows skip findViewById.
     */
    class ViewHolder {
        View rootView;

        TextView tv_kpi;
        TextView tv_sort;

        public ViewHolder(View rootView) {
            this.rootView = rootView;

            tv_kpi = (TextView) findView(R.id.tv_kpi);
            tv_sort = (TextView) findView(R.id.tv_sort);
        }
        public View findView(int id){
            return this.rootView.findViewById(id);
        }
    }
}
