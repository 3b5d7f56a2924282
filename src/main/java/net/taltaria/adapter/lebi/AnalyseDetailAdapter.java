/*
 * Renders AnalyseHistory entries as numbered rows with issue, award code and an HTML-formatted kpi
 * string from item_lebi_analyse_detail. The kpi text passes through CommonUtil.replaceSpanAsFont
 * before Html.fromHtml, and the same converted text feeds the copy dialog. Tapping the row opens
 * ArticleContentActivity with a new Article holding only aid and lotid plus an arctype extra;
 * tapping the number cell opens the copy dialog unless the kpi text ends in one of two fixed
 * suffixes. Holders are reused from the row tag, so both listeners are reset on each bind.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.activity.lebi.ArticleContentActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.model.AnalyseHistory;
import net.taltaria.model.Article;

/** 预测分类的推荐历史 */
public class AnalyseDetailAdapter extends LCBaseAdapter<AnalyseHistory> {
    private final String TAG = AnalyseDetailAdapter.class.getSimpleName();
    private final Context context;

    public AnalyseDetailAdapter(Context context){
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AnalyseHistory analyseHistory = getData(position);

        final ViewHolder holder;
        if( convertView == null ) {
            convertView =  LayoutInflater.from(parent.getContext()).inflate( R.layout.item_lebi_analyse_detail, parent,false );
            holder = new ViewHolder( convertView );
            convertView.setTag( holder );
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Row numbers are one-based, so position 0 shows "1"; concatenating with an empty string
        // makes the int text, since setText with an int is read as a resource id.
        holder.tv_no.setText( "" + (position + 1) );
        holder.tv_issue.setText( analyseHistory.getIssue() );
        holder.tv_lotterynumber.setText( analyseHistory.getAwardcode() );
        holder.tv_number.setText(Html.fromHtml(CommonUtil.replaceSpanAsFont(analyseHistory.getC_kpi())));
        holder.containerLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without an aid ignore the tap.
                if(analyseHistory.getAid() == null) return;

                Intent intent = new Intent(context, ArticleContentActivity.class);
                // Only aid and lotid are filled in; putExtra accepts the Article only as a
                // Serializable or Parcelable value.
                Article article = new Article();
                article.setAid(analyseHistory.getAid());
                article.setLotid(analyseHistory.getLotid());
                intent.putExtra("arctype",analyseHistory.getArctype());
                intent.putExtra("article", article);
                context.startActivity(intent);
            }
        });
        // getC_kpi must be non-null here. Text ending in "未发表" or "乐币" gets no copy action; any
        // other value makes the cell open the dialog.
        if(!analyseHistory.getC_kpi().endsWith("未发表") && !analyseHistory.getC_kpi().endsWith("乐币")) {
            holder.ll_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.showCopyNumbersDialog("推荐号码",
                            CommonUtil.replaceSpanAsFont(analyseHistory.getC_kpi()), context);
                }
            });
        } else {
            holder.ll_number.setOnClickListener(null);
            // Setting any click listener, even null, marks a view clickable, so clicking is
            // switched off afterwards; the branch above turns it back on when the row is reused.
            holder.ll_number.setClickable(false);
        }
        return convertView;
    }

    void log(String msg){
        Log.d(TAG,msg+"");
    }

    class ViewHolder {
        View rootView;
        TextView tv_no;
        TextView tv_issue;
        TextView tv_lotterynumber;
        TextView tv_number;
        LinearLayout ll_number;
        LinearLayout containerLinearLayout;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_no = (TextView) findView(R.id.tv_no);
            this.tv_issue = (TextView) findView(R.id.tv_issue);
            this.tv_lotterynumber = (TextView) findView(R.id.tv_lotterynumber);
            this.tv_number = (TextView) findView(R.id.tv_number);
            this.ll_number = (LinearLayout) findView(R.id.ll_number);
            this.containerLinearLayout = (LinearLayout) findView(R.id.ll_container);
        }

        public View findView(int resId) {
            return this.rootView.findViewById(resId);
        }
    }
}
