/*
 * Pull-to-refresh list fragment whose refreshable view is an expandable list built on the host
 * activity; the inflater and saved state are not used.
 */
package net.taltaria.lottery.widget.pulltorefresh.extras.listfragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshExpandableListView;

public class PullToRefreshExpandableListFragment extends PullToRefreshBaseListFragment<PullToRefreshExpandableListView> {

    @Override
    protected PullToRefreshExpandableListView onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState) {
        return new PullToRefreshExpandableListView(getActivity());
    }

}
