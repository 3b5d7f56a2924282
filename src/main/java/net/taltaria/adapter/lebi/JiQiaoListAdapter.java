/*
 * Binds Article items to rows showing title, author name, click count, circular avatar and
 * publication date. getView reuses the ViewHolder kept in a recycled view's tag, fills each view
 * from the article, and sets a row tap that passes the article and its position to the hosting
 * activity's openContent.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.activity.lebi.JiQiaoListActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.model.Article;

public class JiQiaoListAdapter extends LCBaseAdapter<Article> {
    private static final String TAG = JiQiaoListAdapter.class.getSimpleName();

    private final Context context;
    private final boolean canClickEname;

    public JiQiaoListAdapter(Context context, boolean canClickEname) {
        super();
        this.context = context;
        this.canClickEname = canClickEname;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        final Article article = getData(position);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_jiqiao_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The title is parsed as HTML, so markup in it is rendered as styled text rather than
        // shown as tags.
        viewHolder.tv_title.setText(Html.fromHtml(article.getTitle()));
        viewHolder.tv_ename.setText(article.getEname());

        // The click count is set only when present, e.g. "{fa-mouse-pointer} 42". A null count
        // clears the view's text.
        if(article.getClicks()!=null){
            viewHolder.tv_views.setText("{fa-mouse-pointer} "+article.getClicks());
        } else {
            viewHolder.tv_views.setText("");
        }

        final ViewHolder holder = viewHolder;
        // Glide loads the head picture as a bitmap, and the target wraps it in a circular drawable
        // before setting it on this row's avatar view.
        Glide.with(context).asBitmap().load(article.getHeadpicurl())
                .into(new BitmapImageViewTarget(viewHolder.roundedImageView) {
                    @Override
                    protected void setResource(final Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.roundedImageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
        // addtime holds epoch seconds and is scaled to milliseconds, e.g. "1500000000" becomes
        // 1500000000000L. A null or non-numeric value is caught, and the date view's text is
        // cleared.
        try {
            String time = TimeUtils.getTime(Long.parseLong(article.getAddtime()) * 1000L, TimeUtils.DATE_FORMAT_DATE);
            viewHolder.tv_pubdate.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.tv_pubdate.setText("");
        }

        // The whole row is the tap target. The cast needs the adapter's context to be a
        // JiQiaoListActivity; any other context throws a ClassCastException when a row is tapped.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((JiQiaoListActivity) context).openContent(article, position);
            }
        });
        return convertView;
    }


    void log(final String msg) {
        Log.d(TAG, msg + "");
    }

    /**
     * Caches the views of one item_jiqiao_list row by id, so recycled rows skip the lookups.
     */
    class ViewHolder {
        View rootView;

        TextView tv_title;
        TextView tv_pubdate;
        IconTextView tv_views;
        TextView tv_ename;
        RoundedImageView roundedImageView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;

            tv_title = (TextView) findView(R.id.tv_title);
            tv_pubdate = (TextView) findView(R.id.tv_pubdate);
            tv_views = (IconTextView) findView(R.id.tv_views);
            tv_ename = (TextView) findView(R.id.tv_ename);
            roundedImageView = (RoundedImageView) findView(R.id.iv_user_avatar);
        }
        public View findView(int id){
            return this.rootView.findViewById(id);
        }
    }
}
