/*
 * Binds each LotteryNumberPushSetting to a list row that shows its lottery name and a push
 * checkbox. Tapping a row flips the setting's value between 1 and 0 and toggles the checkbox. It
 * then passes the changed setting and its position to the owning activity's
 * updateLotteryNumberList. Recycled rows reuse a ViewHolder kept in the view's tag, so the row's
 * controls are looked up only once, on inflation.
 */
package net.taltaria.lottery.modules.lotterynumber2.adapter;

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
    private static final String TAG = "LotteryNumberPushSettingAdapter";

    private final LotteryNumberPushSettingActivity lotteryNumberPushSettingActivity;

    public LotteryNumberPushSettingAdapter(LotteryNumberPushSettingActivity lotteryNumberPushSettingActivity) {
        super();
        this.lotteryNumberPushSettingActivity = lotteryNumberPushSettingActivity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final LotteryNumberPushSetting lotteryNumber = getData(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber_push_setting, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A new listener is set on every bind so that the captured lotteryNumber and position
        // always match the item the recycled row now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lotteryNumber != null) {
                    // Only a value of 1 counts as selected. Any other value, such as 0 or 2, is
                    // treated as unselected and becomes 1.
                    if (lotteryNumber.getValue() == 1) {//选中变不选中
                        lotteryNumber.setValue(0);
                    } else {//未选中变选中
                        lotteryNumber.setValue(1);
                    }
                    // The checkbox is flipped from its own state rather than read from value. It
                    // stays in step because the bind below sets it from value.
                    holder.pushCheckbox.setChecked(!holder.pushCheckbox.isChecked());
                    lotteryNumberPushSettingActivity.updateLotteryNumberList(lotteryNumber, position);
                }
            }
        });

        holder.nameTextView.setText(lotteryNumber.getLotName());
        // Checked state is reset from value on each bind so that a reused row does not keep the
        // previous item's tick.
        holder.pushCheckbox.setChecked(lotteryNumber.getValue() == 1);

        return convertView;
    }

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

    void log(String message) {
        Log.d(TAG, "" + message);
    }
}
