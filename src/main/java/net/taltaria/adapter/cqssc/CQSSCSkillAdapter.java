/*
 * Binds each CQSSCSkill in the adapter's data to a list row showing its subject, date, author and
 * view count, and hands row taps to the owning list activity's openContent with the item and its
 * position. A row is inflated only when no recycled view is offered; its child views are looked up
 * once into a ViewHolder kept as the row's tag, so later binds only reset text and the click
 * listener.
 */
package net.taltaria.adapter.cqssc;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.activity.cqssc.CQSSCSkillListActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.model.cqssc.CQSSCSkill;

public class CQSSCSkillAdapter extends LCBaseAdapter<CQSSCSkill> {
    private static final String TAG = "CQSSCSkillAdapter";
    /**
     * Held as the concrete activity type rather than a plain Context because the row click handler
     * calls openContent on it.
     */
    private final CQSSCSkillListActivity context;

    public CQSSCSkillAdapter(CQSSCSkillListActivity context) {
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CQSSCSkill skill = getData(position);
        ViewHolder holder;
        // A null convertView means no recycled row is available. Recycled rows were created by
        // this branch, so their tag is always a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cqssc_skill, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each nullable field falls back to an empty string, so a recycled row never keeps text
        // from the item it showed before.
        holder.tv_arctitle.setText((skill.getSubject() != null ? skill.getSubject() : ""));

        holder.tv_time.setText(skill.getDateline() != null ? skill.getDateline() : "");
        holder.tv_uname.setText(skill.getAuthor() != null ? skill.getAuthor() : "");
        // The {fa-...} token is drawn as an icon by IconTextView. When views is null, only the
        // icon remains.
        holder.tv_clicks.setText("{fa-mouse-pointer} " + (skill.getViews() != null ? skill.getViews() : ""));

        // A new listener replaces the recycled row's old one on every bind, so the captured skill
        // and position always match what the row now shows.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.openContent(skill, position);
            }
        });
        return convertView;
    }


    class ViewHolder {
        View rootView;
        TextView tv_arctitle;
        TextView tv_time;
        TextView tv_uname;
        IconTextView tv_clicks;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_arctitle = (TextView) findView(R.id.tv_arctitle);
            this.tv_time = (TextView) findView(R.id.tv_time);
            this.tv_uname = (TextView) findView(R.id.tv_uname);
            this.tv_clicks = (IconTextView) findView(R.id.tv_clicks);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }

    /**
     * Concatenating with an empty string turns a null message into the text "null" before it
     * reaches Log.d.
     */
    void log(String msg) {
        Log.d(TAG, "" + msg);
    }
}
