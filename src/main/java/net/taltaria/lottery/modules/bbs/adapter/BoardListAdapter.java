/*
 * Shows forum boards with name, icon and two counts: the total as posts plus threads and today's
 * figure as todayposts plus todaythreads. All four counts arrive as strings and are parsed on each
 * bind, and any parse failure falls back to showing the raw strings.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.model.BoardItem;

public class BoardListAdapter extends LCBaseAdapter<BoardItem> {
    private static final String TAG = "BoardListAdapter";
    private final Context context;

    public BoardListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final BoardItem m = getData(position);
        View rootView = convertView;
        final BoardListAdapter.ViewHolder holder;
        // Cells are reused, but all three texts and the icon are set on every bind, so nothing
        // carries over from another board.
        if (rootView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            rootView = inflater.inflate(
                    R.layout.item_bbs_board_list, parent, false);
            holder = new BoardListAdapter.ViewHolder(rootView);
            rootView.setTag(holder);
        } else {
            holder = (BoardListAdapter.ViewHolder) rootView.getTag();
        }

        holder.tv_title.setText(m.getName());
        try {
            // Example: posts "120" and threads "30" display a total of 150.
            int posts = Integer.parseInt(m.getPosts()) + Integer.parseInt(m.getThreads());
            holder.tv_subTitle1.setText("帖数 " + posts);
            int todaythreads = Integer.parseInt(m.getTodayposts()) + Integer.parseInt(m.getTodaythreads());
            holder.tv_subTitle2.setText("今日 " + todaythreads);
        } catch (NumberFormatException e) {
            holder.tv_subTitle1.setText("帖数 " + m.getPosts());
            holder.tv_subTitle2.setText("今日 " + m.getTodayposts());
        }

        Glide.with(context)
                .load(m.getIcon())
                .into(holder.iv_logo);

        return rootView;
    }

    class ViewHolder {
        View rootView;
        TextView tv_title, tv_subTitle1, tv_subTitle2;
        ImageView iv_logo;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_title = (TextView) findView(R.id.tv_title);
            this.tv_subTitle1 = (TextView) findView(R.id.tv_subTitle1);
            this.tv_subTitle2 = (TextView) findView(R.id.tv_subTitle2);
            this.iv_logo = (ImageView) findView(R.id.iv_logo);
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
