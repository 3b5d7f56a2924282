package net.taltaria.lottery.widget.indexablelistview;

import java.io.Serializable;

/**
 * An entry of an IndexableStickyListView, indexed and searched by its name.
 */
public abstract class IndexEntity implements Serializable {

    public abstract String getName();
}
