package net.taltaria.lottery.widget.pulltorefresh.extras.listfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.fragment.app.ListFragment;

import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;

/**
 * A ListFragment whose list is a pull-to-refresh list that the subclass makes: it takes the place
 * of the fragment's own list, and its list becomes the fragment's list.
 */
public abstract class PullToRefreshBaseListFragment<T extends PullToRefreshBase<? extends AbsListView>> extends ListFragment {

    protected abstract T onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        View list = layout.findViewById(android.R.id.list);
        ViewGroup parent = (ViewGroup) list.getParent();
        int index = parent.indexOfChild(list);
        parent.removeViewAt(index);
        T refreshList = onCreatePullToRefreshListView(inflater, savedInstanceState);
        refreshList.getRefreshableView().setId(android.R.id.list);
        parent.addView(refreshList, index, list.getLayoutParams());
        return layout;
    }
}
