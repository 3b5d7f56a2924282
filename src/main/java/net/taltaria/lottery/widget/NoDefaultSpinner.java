package net.taltaria.lottery.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * A spinner that starts with nothing chosen: it shows its prompt and reports position -1 (see
 * AdapterView.INVALID_POSITION) until an item is picked or set.
 */
public class NoDefaultSpinner extends Spinner {

    private boolean picked;

    public NoDefaultSpinner(Context context) {
        super(context);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        picked = false;
        super.setAdapter(adapter == null ? null : new PromptAdapter(adapter));
    }

    @Override
    public void setSelection(int position) {
        picked = true;
        super.setSelection(position);
        requestLayout();
    }

    @Override
    public void setSelection(int position, boolean animate) {
        picked = true;
        super.setSelection(position, animate);
        requestLayout();
    }

    @Override
    public int getSelectedItemPosition() {
        return picked ? super.getSelectedItemPosition() : AdapterView.INVALID_POSITION;
    }

    /**
     * Shows the prompt in the closed spinner while nothing is picked; the drop-down lists the items.
     */
    private class PromptAdapter implements SpinnerAdapter {
        private final SpinnerAdapter adapter;

        PromptAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (picked) {
                return adapter.getView(position, convertView instanceof PromptView ? null : convertView, parent);
            }
            TextView prompt = new PromptView(getContext());
            prompt.setText(getPrompt());
            prompt.setSingleLine(true);
            return prompt;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return adapter.getDropDownView(position, convertView, parent);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }

    private static class PromptView extends TextView {
        PromptView(Context context) {
            super(context);
        }
    }
}
