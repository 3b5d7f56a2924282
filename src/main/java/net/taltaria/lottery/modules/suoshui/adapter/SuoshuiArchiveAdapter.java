/*
 * Binds archived Suoshui records to rows that show a title with its date, a subtitle and a delete
 * control. Deletion goes through a confirmation dialog built on the SSArchiveActivity passed in.
 * Only the confirm button calls back into that activity with the row position; cancel just
 * dismisses the dialog.
 */
package net.taltaria.lottery.modules.suoshui.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.suoshui.activity.SSArchiveActivity;
import net.taltaria.lottery.modules.suoshui.model.Suoshui;

public class SuoshuiArchiveAdapter extends LCBaseAdapter<Suoshui> {
    private static final String TAG = SuoshuiArchiveAdapter.class.getSimpleName();
    private final SSArchiveActivity ssArchiveActivity;

    public SuoshuiArchiveAdapter(SSArchiveActivity ssArchiveActivity) {
        this.ssArchiveActivity = ssArchiveActivity;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        Suoshui ss = getData(position);
        ViewHolder holder = null;
        if (null == view) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_suoshui_archive, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A null date still yields the parentheses, so a title "A" with no date is shown as "A
        // ()".
        holder.tv_lotname.setText(ss.getTitle() + " (" + (ss.getDate()!=null?ss.getDate():"") + ")");
        holder.tv_details.setText(ss.getSubTitle());
        //删除
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener is replaced on every bind, so a recycled row always deletes
                // the position it currently shows, not the one it was first built for.
                new AlertDialog.Builder(ssArchiveActivity).setTitle("")
                        .setMessage("确定删除吗？")
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        dialog.cancel();
                                    }
                                })
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        // The position passed here is the one captured when this
                                        // row was last bound.
                                        ssArchiveActivity.deleteItem(position);
                                    }
                                }).show();
            }
        });

        return view;
    }


    /**
     * Looks up the row's child views once per inflated layout, so rebinding a recycled row skips
     * repeated findViewById calls.
     */
    class ViewHolder {
        View rootView;
        TextView tv_lotname,tv_details;
        LinearLayout ll_delete;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_lotname = (TextView) findView(R.id.tv_lotname);
            this.tv_details = (TextView) findView(R.id.tv_details);

            this.ll_delete = (LinearLayout) findView(R.id.ll_delete);
        }

        public View findView(int resouceId) {
            return this.rootView.findViewById(resouceId);
        }
    }

    void log(String string) {
        // An empty-string prefix turns a null message into the text "null" rather than passing
        // null to Log.
        Log.d(TAG, "" + string);
    }
}
