/*
 * Pull-to-refresh list fragment whose refreshable view is a plain list created on the host
 * activity, ignoring the inflater and saved state.
 */
package net.taltaria.lottery.widget.pulltorefresh.extras.listfragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

public class PullToRefreshListFragment extends PullToRefreshBaseListFragment<PullToRefreshListView> {

    @Override
    protected PullToRefreshListView onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState) {
        return new PullToRefreshListView(getActivity());
    }
}
