/*
 * Binds a list of Article items into result rows showing title, date and click count, each with an
 * icon prefix. Items whose type is "all" are styled as highlighted rows with a yellow background,
 * padding and header colour. Other rows are reset to the background, padding and title colours
 * that the holder captured from the freshly inflated layout, which undoes any highlight left by a
 * recycled view.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.model.Article;

public class ResultListAdapter extends LCBaseAdapter<Article> {
    private static final String TAG = "ResultListAdapter";
    private final Context context;

    public ResultListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Article article = getData(position);
        final ViewHolder holder;
        // Only one layout is used, so any recycled view is assumed to carry this adapter's
        // ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(article.getTitle());
        if ("all".equals(article.getType())) {
            // Padding is set in raw pixels, not dp.
            holder.ll_container.setBackground(context.getResources().getDrawable(R.drawable.bt_yellow));
            holder.ll_container.setPadding(6, 6, 6, 6);
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.header_bg));
        } else {
            // Restoring all three defaults is needed because a view recycled from an "all" row
            // would otherwise keep the yellow background, padding and title colour.
            holder.ll_container.setBackground(holder.defaultBackground);
            holder.ll_container.setPadding(holder.defaultPadding[0], holder.defaultPadding[1],
                    holder.defaultPadding[2], holder.defaultPadding[3]);
            holder.tv_title.setTextColor(holder.defaultTitleColors);
        }
        // addtime is a count of seconds as a decimal string, scaled to milliseconds before
        // formatting, so "10" becomes 10000; a null or non-numeric value makes parseLong throw.
        holder.tv_date.setText("{fa-clock-o} " + TimeUtils.getTime(Long.parseLong(article.getAddtime()) * 1000L,
                TimeUtils.DATE_FORMAT_DATE));
        // The {fa-...} tokens are Iconify icon markers that IconTextView renders as glyphs; a null
        // point shows "--".
        holder.tv_click.setText("{fa-mouse-pointer} " + (article.getPoint() != null ? article.getPoint() : "--"));
        return convertView;
    }

    void log(String msg) {
        Log.d(TAG, "" + msg);
    }

    class ViewHolder {
        View rootView;
        TextView tv_title;
        IconTextView tv_date;
        IconTextView tv_click;
        LinearLayout ll_container;
        Drawable defaultBackground;
        int[] defaultPadding;
        ColorStateList defaultTitleColors;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_title = (TextView) this.findView(R.id.tv_title);
            this.tv_date = (IconTextView) this.findView(R.id.tv_date);
            this.tv_click = (IconTextView) this.findView(R.id.tv_click);
            this.ll_container = (LinearLayout) this.findView(R.id.ll_container);
            // The defaults are read before any bind has changed the views, so they reflect the
            // layout's XML styling.
            this.defaultBackground = ll_container.getBackground();
            this.defaultPadding = new int[]{ll_container.getPaddingLeft(), ll_container.getPaddingTop(),
                    ll_container.getPaddingRight(), ll_container.getPaddingBottom()};
            this.defaultTitleColors = tv_title.getTextColors();
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }
}
