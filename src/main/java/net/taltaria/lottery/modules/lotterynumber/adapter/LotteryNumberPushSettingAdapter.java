/*
 * Lists push settings as one checkbox row per LotteryNumberPushSetting, where value 1 means on.
 * Tapping a row flips the model's value, inverts the checkbox, and hands the item and its position
 * to the activity's updateLotteryNumberList. Rows are recycled through a ViewHolder in the view
 * tag, and each bind resets the checkbox from the model.
 */
package net.taltaria.lottery.modules.lotterynumber.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberPushSettingActivity;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberPushSetting;

public class LotteryNumberPushSettingAdapter extends LCBaseAdapter<LotteryNumberPushSetting> {

    private final static String TAG = "LotteryNumberAdapter";

    /**
     * Receives every toggle made in the list.
     */
    private final LotteryNumberPushSettingActivity lotteryNumberPushSettingActivity;

    public LotteryNumberPushSettingAdapter(LotteryNumberPushSettingActivity lotteryNumberPushSettingActivity) {
        this.lotteryNumberPushSettingActivity = lotteryNumberPushSettingActivity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LotteryNumberPushSetting lotteryNumber = getData(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber_push_setting, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The anonymous listener needs final copies; it is replaced on every bind, so a recycled
        // row toggles the item it now shows.
        final ViewHolder finalHolder = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lotteryNumber != null) {
                    // Only 1 turns to 0; 0 and any other value turn to 1.
                    if (lotteryNumber.getValue() == 1) {
                        lotteryNumber.setValue(0);
                    } else {
                        lotteryNumber.setValue(1);
                    }
                    // The box is inverted rather than set from the new value; the two stay matched
                    // because each bind sets the box from the value.
                    finalHolder.pushCheckbox.setChecked(!finalHolder.pushCheckbox.isChecked());
                    lotteryNumberPushSettingActivity.updateLotteryNumberList(lotteryNumber, position);

                }
            }
        });

        holder.nameTextView.setText(lotteryNumber.getLotName());
        // Value 1 checks the box and anything else clears it, overwriting what a recycled row
        // showed.
        holder.pushCheckbox.setChecked(lotteryNumber.getValue() == 1 ? true : false);

        return convertView;
    }


    /**
     * Caches the name and checkbox views, found once per inflated row.
     */
    class ViewHolder {

        View rootView;

        TextView nameTextView;

        CheckBox pushCheckbox;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            nameTextView = (TextView) findView(R.id.tv_name);
            pushCheckbox = (CheckBox) findView(R.id.cb_push);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }

    }

    void log(String msg) {
        Log.d(TAG, "" + msg);
    }
}
