/*
 * Supplies list rows for Article data from item_taihu_list, reusing recycled rows through a
 * ViewHolder kept in the row's tag. Each getView call rewrites all five text views, so a recycled
 * row keeps no text from the article it showed before.
 */
package net.taltaria.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.model.Article;

public class TaiHuListAdapter extends LCBaseAdapter<Article> {
    private static final String TAG = "TaiHuListAdapter";

    class ViewHolder {
        View rootView;
        TextView tv_sanzijue;
        TextView tv_issue;
        TextView tv_yiyu;
        TextView tv_sjh;
        TextView tv_winnum;

        public ViewHolder(View convertView) {
            this.rootView = convertView;
            tv_sanzijue = (TextView) findView(R.id.tv_sanzijue);
            tv_issue = (TextView) findView(R.id.tv_issue);
            tv_yiyu = (TextView) findView(R.id.tv_yiyu);
            tv_sjh = (TextView) findView(R.id.tv_sjh);
            tv_winnum = (TextView) findView(R.id.tv_winnum);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        Article item = getData(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_taihu_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            // Set only on fresh inflation; the else branch depends on this tag to recover the
            // cached views.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_sanzijue.setText(item.getSanzi());

        // String concatenation turns a null issue into the text "null" followed by the 期 suffix
        // rather than failing.
        viewHolder.tv_issue.setText(item.getIssue() + "期");

        viewHolder.tv_yiyu.setText(item.getYiyu());

        // The sjh and award code lines each get a fixed label before the value and a trailing
        // space after it.
        viewHolder.tv_sjh.setText("模拟试机号:" + item.getSjh() + " ");

        viewHolder.tv_winnum.setText("开奖号:" + item.getAward_code() + " ");

        return convertView;
    }

    void log(String s) {
        Log.d(TAG, "" + s);
    }

}
