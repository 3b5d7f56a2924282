/*
 * Binds each news item to a list row. A row's layout is inflated once, and its child views are
 * cached in a ViewHolder stored as the view's tag. Every bind then fills in the title, the
 * formatted edit time, the source and the click count. A tap on the row starts LebiNewsActivity
 * with the bound item under the "news" extra.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.activity.lebi.LebiNewsActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.model.LebiNews;

public class LebiNewsAdapter extends LCBaseAdapter<LebiNews> {

    private static final String TAG = LebiNewsAdapter.class.getSimpleName();

    private final Context context;

    public LebiNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LebiNews news = getData(position);
        ViewHolder holder;
        // Only a fresh row is inflated and tagged here, so a recycled row must already carry the
        // ViewHolder set by an earlier call for the cast in the else branch to work.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lebi_news_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Null fields become empty strings, so a recycled row never keeps text from the item it
        // showed before.
        holder.tv_arctitle.setText(news.getTitle() != null ? news.getTitle() : "");
        // Edittime is read as seconds since the epoch and scaled to milliseconds, e.g.
        // "1600000000" becomes 1600000000000L. An empty or non-numeric value leaves the time blank.
        String timeS = "";
        try {
            timeS = news.getEdittime() != null ? TimeUtils.getTime((Long.parseLong(news.getEdittime()) * 1000L), TimeUtils.DATE_FORMAT_DATE) : "";
        } catch (NumberFormatException e) {
            // The bad value is only logged at debug level, and timeS keeps its empty default.
            log("invalid edittime: " + news.getEdittime());
        }
        holder.tv_time.setText(timeS);
        holder.tv_uname.setText(news.getComefrom() != null ? news.getComefrom() : "");
        // IconTextView renders the "{fa-mouse-pointer}" token as an icon in front of the point
        // count, e.g. point "12" gives "{fa-mouse-pointer} 12".
        String contentS = new StringBuilder("{fa-mouse-pointer} ").append(news.getPoint() != null ? news.getPoint() : "").toString();
        holder.tv_clicks.setText(contentS);
        // A new listener is set on every bind and replaces the previous item's listener, so a tap
        // always opens the item now shown.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LebiNewsActivity.class);
                intent.putExtra("news", news);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Appending "" turns a null message into the text "null" instead of passing null to Log.d.
     */
    void log(String message) {
        Log.d(TAG, message + "");
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row, not on every bind.
     */
    class ViewHolder {

        View rootView;

        TextView tv_arctitle;

        TextView tv_time;

        TextView tv_uname;

        IconTextView tv_clicks;

        public ViewHolder(View view) {
            rootView = view;
            tv_arctitle = (TextView) findView(R.id.tv_arctitle);
            tv_time = (TextView) findView(R.id.tv_time);
            tv_uname = (TextView) findView(R.id.tv_uname);
            tv_clicks = (IconTextView) findView(R.id.tv_clicks);
        }

        public View findView(int resourceId) {
            return rootView.findViewById(resourceId);
        }
    }
}
