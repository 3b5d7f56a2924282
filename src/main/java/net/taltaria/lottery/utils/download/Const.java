/*
 * Holds one static int constant, defaultMinUpdateDay, set to 1.
 */
package net.taltaria.lottery.utils.download;

public final class Const {
	public static final int defaultMinUpdateDay = 1;
}
