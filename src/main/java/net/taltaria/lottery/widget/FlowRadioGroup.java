/*
 * Gives a LinearLayout RadioGroup-like exclusivity over RadioButtons anywhere in its subtree, and
 * lays the children out with FlowLines. Each RadioButton found when a child is added gets an id if
 * it lacks one and gets the shared childListener; checkedId holds the id of the single checked
 * button. A check by the user goes through childListener and a check from code goes through
 * check(). Both uncheck the former button under protectFromCheckedChange and report through
 * setCheckedId to the group's own listener.
 */
package net.taltaria.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A group of RadioButtons, one checked at a time, that run on to a new line where the line is
 * full. The buttons may sit inside other views of the group. Its listener is its own type, so a
 * screen can listen to it and to a RadioGroup with one object.
 */
public class FlowRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(FlowRadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    /**
     * While set, childListener ignores events, so the group's own setChecked calls are not taken
     * for user taps and do not recurse.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a button turning on matters; the matching turn-off of the old button is done
            // here, not reported.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            if (checkedId != View.NO_ID && checkedId != buttonView.getId()) {
                setCheckedStateForView(checkedId, false);
            }
            setCheckedId(buttonView.getId());
        }
    };

    public FlowRadioGroup(Context context) {
        super(context);
        init();
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // register walks into a nested group at the moment it is added, so buttons already
                // inside it are wired up too.
                register(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Only a direct RadioButton child is unhooked here.
                if (child instanceof RadioButton) {
                    ((RadioButton) child).setOnCheckedChangeListener(null);
                }
            }
        });
    }

    private void register(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // Buttons are tracked and found by id, so an id is generated for any that lack
                // one.
                button.setId(View.generateViewId());
            }
            // A button that arrives already checked takes over as the checked one; the previous
            // one is unchecked without firing childListener.
            if (button.isChecked()) {
                protectFromCheckedChange = true;
                if (checkedId != View.NO_ID) {
                    setCheckedStateForView(checkedId, false);
                }
                protectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
            button.setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                register(group.getChildAt(i));
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public void check(int id) {
        // Checking the current id again returns without calling the listener, while NO_ID clears
        // the check and still reports NO_ID.
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        if (checkedId != View.NO_ID) {
            setCheckedStateForView(checkedId, false);
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * The left edge of the checked button in the group, where a horizontal strip scrolls to show
     * it; 0 when none is checked.
     */
    public int getCheckedViewY(FlowRadioGroup group) {
        // The position is read from the group passed in, not from this one.
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        if (checked == null || group.getCheckedRadioButtonId() == View.NO_ID) {
            return 0;
        }
        int x = 0;
        // Adding getLeft up each parent gives the x inside the group; for example, a button at
        // left 40 inside a row at left 200 gives 240.
        for (View v = checked; v != group && v != null; v = (View) v.getParent()) {
            x += v.getLeft();
        }
        return x;
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches the whole subtree, so nested buttons are found as well.
        View view = findViewById(viewId);
        if (view instanceof RadioButton) {
            protectFromCheckedChange = true;
            ((RadioButton) view).setChecked(checked);
            protectFromCheckedChange = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = FlowLines.measure(this, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        FlowLines.layout(this, r - l);
    }
}
