/*
 * Shows followed plans from AnalyseHistory entries as rows of a title and a subtitle, with delete
 * and open taps handed to AnalyseMyListActivity. The subtitle joins lottery name, kpi name and a
 * formatted time, separated by three spaces, with a null name shown as empty text. Holders are
 * reused from the row tag, and both listeners are replaced on each bind.
 */
package net.taltaria.adapter.lebi;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.activity.lebi.AnalyseMyListActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.ASButton;
import net.taltaria.model.AnalyseHistory;

/** 预测分类中的我的关注 */
public class AnalyseMylistAdapter extends LCBaseAdapter<AnalyseHistory> {
    private final String TAG = AnalyseHistoryAdapter.class.getSimpleName();
    private final AnalyseMyListActivity context;

    public AnalyseMylistAdapter(AnalyseMyListActivity context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AnalyseHistory analyseHistory = getData(position);

        final ViewHolder holder;
        if( convertView == null ) {
            convertView =  LayoutInflater.from(parent.getContext()).inflate( R.layout.item_lebi_analyse_mylist, parent,false );
            holder = new ViewHolder( convertView );
            convertView.setTag( holder );
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        // A null plan name is shown as an empty title.
        holder.tv_title.setText(analyseHistory.getPlanname() != null ? analyseHistory.getPlanname():"");
        // With lotname "A" and a null kpiname the text is "A", six spaces, then the time. getTime
        // must be a decimal count of seconds: multiplying by 1000L gives milliseconds for
        // TimeUtils.getTime, and Long.parseLong throws NumberFormatException on null or
        // non-numeric text.
        holder.tv_subtitle.setText((analyseHistory.getLotname() != null ?
                analyseHistory.getLotname():"" ) + "   " +
                        (analyseHistory.getKpiname() != null ?
                                analyseHistory.getKpiname():"" ) + "   " +
                        TimeUtils.getTime(Long.parseLong(analyseHistory.getTime()) * 1000L));
        holder.bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is left to the activity, which receives the entry itself rather than a
                // position.
                context.delete(analyseHistory);
            }
        });
        holder.containerLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening is delegated with the entry this row was last bound to.
                context.open(analyseHistory);
            }
        });

        return convertView;
    }

    void log(String msg){
        Log.d(TAG,msg+"");
    }

    class ViewHolder {
        View rootView;
        TextView tv_title;
        TextView tv_subtitle;
        ASButton bt_delete;
        LinearLayout containerLinearLayout;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_title = (TextView) findView(R.id.tv_title);
            this.tv_subtitle = (TextView) findView(R.id.tv_subtitle);
            this.bt_delete = (ASButton) findView(R.id.bt_delete);
            this.containerLinearLayout = (LinearLayout) findView(R.id.ll_container);
        }

        public View findView(int resId) {
            return this.rootView.findViewById(resId);
        }
    }
}
