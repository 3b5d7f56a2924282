/*
 * Renders a user's threads as rows showing the subject and, when it parses to a nonzero number,
 * the summed score. Unlike the other list adapters here, getView ignores convertView and inflates
 * a fresh row and holder on every call. The holder locates image, content and date views, but
 * binding writes only the title and score.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.SquareImageView;

public class BBSUctThreadAdapter extends LCBaseAdapter<BBSThread> {
    private static final String TAG = "BBSUctThreadAdapter";
    private final Context context;
    private final String classname;

    public BBSUctThreadAdapter(Context context) {
        this.context = context;
        // Holds the context's runtime class description, printed to standard output when the
        // adapter is built.
        classname = context.getClass().toString();
        System.out.println(classname);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final BBSThread item = getData(position);
        View rootView = convertView;
        final BBSUctThreadAdapter.ViewHolder holder;

        // Inflating on every call discards the convertView assigned above, so no title or score
        // from another row can carry over, at the cost of a new view per bind.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        rootView = inflater.inflate(
                R.layout.item_bbs_uc_thread, parent, false);
        holder = new BBSUctThreadAdapter.ViewHolder(rootView);
        rootView.setTag(holder);


        holder.title.setText(item.getSubject());

        // The score text is empty unless sum_score is non-empty, passes isNumeric and parses to a
        // nonzero int: "0" gives empty, "007" parses to 7 and shows the raw "007", and a digit
        // string beyond int range throws and gives empty.
        if (!StringUtils.isEmpty(item.getSum_score()) &&
                StringUtils.isNumeric(item.getSum_score())) {
            //是数字
            try {
                if (Integer.valueOf(Integer.parseInt(item.getSum_score())) == 0) {
                    holder.score.setText("");
                } else {
                    holder.score.setText("" + item.getSum_score());
                }
            } catch (NumberFormatException e) {
                holder.score.setText("");
            }

        } else {
            holder.score.setText("");
        }


        return rootView;
    }

    /**
     * Only title and score are written by getView; the other located views keep what the layout
     * gives them.
     */
    class ViewHolder {
        View rootView;
        TextView forumname, title, dateline, reply, content, mobi, score;
        RoundedImageView avatar;
        SquareImageView iv1, iv2, iv3;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.dateline = (TextView) findView(R.id.tv_dateline);
            this.avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            this.score = (TextView) findView(R.id.tv_goldcoin);
            this.title = (TextView) findView(R.id.tv_thread_title);
            this.content = (TextView) findView(R.id.tv_thread_content);
            this.iv1 = (SquareImageView) findView(R.id.iv_1);
            this.iv2 = (SquareImageView) findView(R.id.iv_2);
            this.iv3 = (SquareImageView) findView(R.id.iv_3);
        }

        public View findView(int id) {
            return this.rootView.findViewById(id);

        }
    }

    /**
     * 调试log
     *
     * @param msg
     */
    void log(String msg) {
        Log.d(TAG, "" + msg);
    }
}
