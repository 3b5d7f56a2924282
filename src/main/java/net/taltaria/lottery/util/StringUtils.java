package net.taltaria.lottery.util;

/**
 * The older package's name for net.taltaria.lottery.utils.StringUtils.
 */
public class StringUtils extends net.taltaria.lottery.utils.StringUtils {
}
