/*
 * Holds one choosable entry of a row: a display title, the value it stands for and whether it is
 * picked. The single-string constructor uses the same text for title and value.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.io.Serializable;

/**
 * 缩水选号单项: one selectable number or option of a row (title shown, value sent).
 */
public class SSItem implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private String title;
	private String value;
	private boolean selected;

	public SSItem(String v, boolean selected) {
		this(v, v, selected);
	}

	public SSItem(String title, String value, boolean selected) {
		this.title = title;
		this.value = value;
		this.selected = selected;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public SSItem clone() {
		// Builds a new item rather than calling super.clone, so a copy can change its selected
		// flag without touching the original; the immutable strings are shared.
		return new SSItem(title, value, selected);
	}
}
