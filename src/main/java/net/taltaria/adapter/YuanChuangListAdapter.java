/*
 * Supplies rows for a list of Article items in item_yuanchuang_list, showing the title as HTML,
 * the author, the view count and the publish date. Articles whose p_type is "wz" get a yellow
 * background and 6-pixel padding. Other rows are given no background and the padding recorded at
 * inflation, so a reused row drops an earlier highlight. A tap on the row hands the article and
 * its position to the hosting YuanChuangListActivity. When canClickEname is set, a tap on the
 * author area opens another YuanChuangListActivity with that author's name.
 */
package net.taltaria.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.activity.YuanChuangListActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.model.Article;

/**
 * 原创列表适配器
 */
public class YuanChuangListAdapter extends LCBaseAdapter<Article> {
    private static final String TAG = "YuanChuangListAdapter";
    private final Context context;
    private final boolean canClickEname;

    class ViewHolder {
        View rootView;
        TextView tv_title;
        TextView tv_pubdate;
        TextView tv_views;

        TextView tv_ename;

        LinearLayout ll_ename;

        /**
         * Padding read from the freshly inflated row before any highlight changes it, so the
         * non-highlight branch can undo setPadding(6, 6, 6, 6) on a reused row.
         */
        int padLeft;
        int padTop;
        int padRight;
        int padBottom;

        public ViewHolder(View convertView) {
            this.rootView = convertView;
            padLeft = convertView.getPaddingLeft();
            padTop = convertView.getPaddingTop();
            padRight = convertView.getPaddingRight();
            padBottom = convertView.getPaddingBottom();
            tv_title = (TextView) findView(R.id.tv_title);
            tv_pubdate = (TextView) findView(R.id.tv_pubdate);
            tv_views = (TextView) findView(R.id.tv_times);
            tv_ename = (TextView) findView(R.id.tv_ename);
            ll_ename = (LinearLayout) findView(R.id.ll_ename);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }

    /**
     * 构造方法
     *
     * @param context
     * @param canClickEname
     */
    public YuanChuangListAdapter(Context context, boolean canClickEname) {
        // context doubles as the host activity: the row click casts it to YuanChuangListActivity,
        // so any other Context type throws ClassCastException on tap.
        this.context = context;
        this.canClickEname = canClickEname;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final Article article = getData(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yuanchuang_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 标题按html显示
        if (article != null && article.getTitle() != null) {
            // Html.fromHtml renders markup in the title, so a title like <b>x</b> shows x in bold
            // instead of the raw tags.
            viewHolder.tv_title.setText(Html.fromHtml(article.getTitle()));
        } else {
            viewHolder.tv_title.setText("");
        }

        //作者
        viewHolder.tv_ename.setText("作者：" + article.getEname());

        //阅读量
        viewHolder.tv_views.setText("浏览：" + article.getViews());

        // 时间
        try {
            viewHolder.tv_pubdate.setText(article.getPubdate());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // canClickEname is fixed per adapter, so either every row's author area opens the author
        // list or none gets a listener from this adapter.
        if (canClickEname) {
            viewHolder.ll_ename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 文章作者，点击跳转
                    Intent intent = new Intent(context, YuanChuangListActivity.class);
                    intent.putExtra("ename", article.getEname());
                    context.startActivity(intent);
                }
            });
        }

        // p_type为wz时高亮显示

        if ("wz".equals(article.getP_type())) {
            // Only reached when p_type equals "wz"; writing "wz".equals first lets a null p_type
            // fall through to the plain style.
            viewHolder.rootView.setBackground(context.getResources().getDrawable(R.drawable.bt_yellow));
            viewHolder.rootView.setPadding(6, 6, 6, 6);
        } else {
            // A recycled row may still carry the highlight of the article it showed before.
            viewHolder.rootView.setBackground(null);
            viewHolder.rootView.setPadding(viewHolder.padLeft, viewHolder.padTop, viewHolder.padRight, viewHolder.padBottom);
        }
        // 整行点击事件
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 文章内容
                ((YuanChuangListActivity) context).openContent(article, position);
            }
        });

        return convertView;
    }

    void log(String s) {
        Log.d(TAG, "" + s);
    }
}
