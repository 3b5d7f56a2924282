/*
 * Wraps whatever adapter it is given in a PromptAdapter and keeps one flag, picked, which
 * setAdapter clears and either setSelection sets. While the flag is clear, the closed spinner
 * draws a prompt view instead of an item, and getSelectedItemPosition hides the real position. The
 * first setSelection call drops the prompt view and lays the spinner out again, so from then on
 * the chosen item's own view is shown.
 */
package net.taltaria.lottery.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * A spinner that starts with nothing chosen: it shows its prompt and reports position -1 (see
 * AdapterView.INVALID_POSITION) until an item is picked or set.
 */
public class NoDefaultSpinner extends Spinner {

    /**
     * False from construction and after each setAdapter, true after the first setSelection; the
     * wrapper's getView reads it to decide what the closed spinner draws.
     */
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
        // A new adapter starts unpicked again, even if the previous one had a selection.
        picked = false;
        // The old wrapper stops listening to its adapter here; otherwise that adapter's changes
        // would still reach the replaced wrapper.
        SpinnerAdapter old = getAdapter();
        if (old instanceof PromptAdapter) {
            ((PromptAdapter) old).release();
        }
        // A null adapter is passed on as null rather than wrapped, since the wrapper registers an
        // observer on the adapter it holds.
        super.setAdapter(adapter == null ? null : new PromptAdapter(adapter));
    }

    @Override
    public void setSelection(int position) {
        pick();
        super.setSelection(position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        pick();
        super.setSelection(position, animate);
    }

    /**
     * The body runs once per adapter; later selections find picked already true and only move the
     * selection.
     */
    private void pick() {
        if (!picked) {
            picked = true;
            // The closed spinner's prompt view must not be kept for the item.
            removeAllViewsInLayout();
            requestLayout();
        }
    }

    @Override
    public int getSelectedItemPosition() {
        // Until something is picked this gives -1, even though the base Spinner keeps a position
        // of its own underneath.
        return picked ? super.getSelectedItemPosition() : AdapterView.INVALID_POSITION;
    }

    /**
     * Shows the prompt in the closed spinner while nothing is picked; the drop-down lists the items.
     */
    private class PromptAdapter extends BaseAdapter {
        private final SpinnerAdapter adapter;
        /**
         * Forwards the wrapped adapter's changes to the wrapper's own observers, which are the
         * ones the spinner watches.
         */
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        PromptAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer);
        }

        private void release() {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (picked) {
                // A recycled PromptView is not one of the wrapped adapter's views, so it is
                // dropped and the adapter builds a fresh view.
                return adapter.getView(position, convertView instanceof PromptView ? null : convertView, parent);
            }
            // While unpicked, a new prompt view is built on each call and shows the spinner's
            // current prompt text.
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
            // The ignored type keeps the closed spinner's views, prompt or item, out of view
            // recycling.
            return IGNORE_ITEM_VIEW_TYPE;
        }
    }

    private static class PromptView extends TextView {
        PromptView(Context context) {
            super(context);
        }
    }
}
