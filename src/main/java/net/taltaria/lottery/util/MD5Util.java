package net.taltaria.lottery.util;

/**
 * The older package's name for net.taltaria.lottery.utils.MD5Util.
 */
public class MD5Util extends net.taltaria.lottery.utils.MD5Util {
}
