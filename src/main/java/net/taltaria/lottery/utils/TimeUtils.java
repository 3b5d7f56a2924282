/*
 * Formats epoch times and yyyy-MM-dd date strings into Chinese display text: full or partial
 * timestamps, weekday names, relative labels such as today or yesterday, minutes-ago labels and
 * elapsed-duration strings. Most output goes through getTime, which wraps a millisecond value in a
 * Date and applies one of the shared static patterns. The relative-label methods first compare the
 * input against the current clock. Several methods take seconds and multiply by 1000 first, so
 * callers must match each method's unit. Where a string fails to parse, the stack trace is printed
 * and an empty string comes back.
 */
package net.taltaria.lottery.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
	/**
	 * These formatter instances are shared by the static methods below; DATE_MONTH_DAY and
	 * MONTH_DAY_FORMAT use the same MM-dd pattern.
	 */
	public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat DEFAULT_DATE_FORMAT_NO_YEAR = new SimpleDateFormat("MM-dd HH:mm:ss");
	public static final SimpleDateFormat DEFAULT_DATE_FORMAT_NO_YEAR_NO_SECOND = new SimpleDateFormat("MM-dd HH:mm");
	public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
	public static final SimpleDateFormat DATE_MONTH_DAY = new SimpleDateFormat("MM-dd");
	public static final SimpleDateFormat DEFAULT_DATE_FORMAT_NO_SEC = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public static final SimpleDateFormat DATE_FORMAT_HOURMINUTE = new SimpleDateFormat("HH:mm");
	public static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MM-dd");

	/**
	 * Treats milliseconds as an epoch instant and renders it in the formatter's time zone, which
	 * is the JVM default unless changed; for example, 0 with DATE_FORMAT_DATE gives 1970-01-01
	 * under UTC.
	 */
	public static String getTime(long milliseconds, SimpleDateFormat dateFormat) {
		Date date = new Date(milliseconds);
		return dateFormat.format(date);
	}

	public static String getTime(long milliseconds) {
		return getTime(milliseconds, DEFAULT_DATE_FORMAT);
	}

	public static long getCurrentTimeInLong() {
		return System.currentTimeMillis();
	}

	public static String getCurrentTimeInString() {
		return getTime(getCurrentTimeInLong());
	}

	public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
		return getTime(getCurrentTimeInLong(), dateFormat);
	}

	/**
	 * These are the labels getWeekDetail returns; the weekday names follow Calendar.DAY_OF_WEEK
	 * order, where Sunday is 1.
	 */
	public static final String SUNDAY= "星期日";
	public static final String MONDAY= "星期一";
	public static final String TUESDAY= "星期二";
	public static final String WEDNESDAY = "星期三";
	public static final String THURSDAY= "星期四";
	public static final String FRIDAY= "星期五";
	public static final String SATURDAY= "星期六";
	public static final String TODAY = "今天";
	public static final String YESTERDAY = "昨天";
	public static final String TOMORROW = "明天";
	public static final String BEFORE_YESTERDAY = "前天";
	public static final String AFTER_TOMORROW = "后天";


	/**
	 * 获得时间的星期（昨天、今天、明天或星期几）
	 *@param date yyyy-MM-dd
	 */
	public static String getWeekDetail(String date) {
        Calendar  today = Calendar.getInstance();
        Calendar  otherDay = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
        	 //当天
            today.setTime(new Date());
             // Both calendars are cut to midnight so the difference below is a whole number of
             // days whatever the current time of day.
             today.set(Calendar.HOUR_OF_DAY, 0);
             today.set(Calendar.MINUTE, 0);
             today.set(Calendar.SECOND, 0);
             today.set(Calendar.MILLISECOND, 0);
             //另一天
			otherDay.setTime(dateFormat.parse(date));
			otherDay.set(Calendar.HOUR_OF_DAY, 0);
	         otherDay.set(Calendar.MINUTE, 0);
	         otherDay.set(Calendar.SECOND, 0);
	         otherDay.set(Calendar.MILLISECOND, 0);

		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
    //两个时间差
       long  timeDistance = otherDay.getTimeInMillis() -today.getTimeInMillis();
       // The millisecond gap is divided by one day's length, truncating toward zero; for example,
       // tomorrow gives 1 and the day after tomorrow gives 2, which falls through to a weekday
       // name.
       int dayDistance = (int) (timeDistance / (1000 * 60 * 60 * 24));
       return getWeekDetail(dayDistance, otherDay);
	}


	/**
	 * Maps -1, 0 and 1 to yesterday, today and tomorrow; any other distance gives the weekday name
	 * of otherDay.
	 */
	private static String getWeekDetail(int dayDistance, Calendar otherDay) {
		switch (dayDistance) {
		case -1:
			return YESTERDAY;

		case 0:
			return TODAY;

		case 1:
			return TOMORROW;

		default:
			switch (otherDay.get(Calendar.DAY_OF_WEEK)) {
			case 1:
				return SUNDAY;
			case 2:
				return MONDAY;
			case 3:
				return TUESDAY;
			case 4:
				return WEDNESDAY;
			case 5:
				return THURSDAY;
			case 6:
				return FRIDAY;
			case 7:
				return SATURDAY;
			}
		}

		// This line is reached only when DAY_OF_WEEK is outside 1 to 7.
		return null;
	}


	 /**
	  * Returns just the weekday character for a yyyy-MM-dd string: 日 for Sunday and 一 to 六 for
	  * Monday to Saturday, with no 星期 prefix.
	  */
	 public static String getWeek(String date) {
		 if (StringUtils.isEmpty(date)) {
			 return "";
		 }

	 	    String dateWeek="";
		    SimpleDateFormat sdw = new SimpleDateFormat("yyyy-MM-dd");
	        Calendar  cld=Calendar.getInstance();
	        // On a parse failure "" comes back.
	        try {	cld.setTime(sdw.parse(date));
			} catch (ParseException e) {
				e.printStackTrace();
				return "";
			}
	             // Exactly one branch matches, so each += appends to the empty starting string.
	             if(cld.get(Calendar.DAY_OF_WEEK)==1){
	        	     dateWeek="日";
	             }
	             if(cld.get(Calendar.DAY_OF_WEEK)==2){
	        	     dateWeek+="一";
	             }
	             if(cld.get(Calendar.DAY_OF_WEEK)==3){
	        	     dateWeek+="二";
	             }
	             if(cld.get(Calendar.DAY_OF_WEEK)==4){
	        	     dateWeek+="三";
	             }
	             if(cld.get(Calendar.DAY_OF_WEEK)==5){
	        	     dateWeek+="四";
	             }
	             if(cld.get(Calendar.DAY_OF_WEEK)==6){
	        	     dateWeek+="五";
	             }
	             if(cld.get(Calendar.DAY_OF_WEEK)==7){
	        	     dateWeek+="六";
	             }

	           return  dateWeek;
	}

	 /**
	  * Returns true only when the text equals today's yyyy-MM-dd string, ignoring case; a value
	  * with a trailing time part returns false.
	  */
	 public static boolean isToday(String createDate) {
		 if (StringUtils.isBlank(createDate)) {
			 return false;
		 }

		 try {
			String now = DATE_FORMAT_DATE.format(new Date());
			if (createDate.equalsIgnoreCase(now)) {
				return true;
			}

		 } catch (Exception e) {
			// do nothing
		 }

	        return false;
	    }

	 /**
	  * The difference in milliseconds is compared to hours directly, so hours must be a
	  * millisecond span; the result is true only for an orignalTime strictly in the past and less
	  * than that span ago.
	  */
	 public static boolean isInHours(long hours, long orignalTime) {
		 long diff = System.currentTimeMillis() - orignalTime;
		 return diff > 0 && diff < hours;
	 }
	 /**
	  * 传入秒数返回一个日期
	  * @param millisecond
	  * @param dateFormat
	  * @return
	  */
	 public static String getStringDate(long millisecond,SimpleDateFormat dateFormat) {
		 // The argument is in seconds and is converted to milliseconds before the comparison with
		 // the clock.
		 millisecond = millisecond * 1000;
		 long breadtime = 60*60*1000;
		 String time = "";
		 Calendar current = Calendar.getInstance();
		 current.setTime(new Date());
		 long timeInMillis = current.getTimeInMillis();
		 long breadNow = timeInMillis - millisecond;

		 // A future time returns null. 0 to 59 seconds ago gives 刚刚, and under an hour gives whole
		 // minutes, so 150 seconds ago yields 2分钟前. An elapsed time of exactly zero, or of an hour
		 // or more, is formatted with dateFormat.
		 if (breadNow < 0) {
			 return null;
		 } else if (breadNow > 0 && breadNow < breadtime) {
			 int min = (int) (breadNow / (1000 * 60));
			 if(min == 0) {
				 time = "刚刚";
			 }else {
				 time = min + "分钟前";
			 }
		 }
		 else {
			 SimpleDateFormat format = dateFormat;
			 time = format.format(millisecond);
		 }
		 return time;
	 }

	 /**
	  * 传入秒数返回一个日期
	  * @param millisecond
	  * @param dateFormat
	  * @return
	  */
	 public static String getBBSStringDate(long millisecond,SimpleDateFormat dateFormat) {
		 // Uses the same thresholds as getStringDate, but only the under-a-minute case becomes 刚刚;
		 // every other past time, including 1 to 59 minutes ago, is formatted with dateFormat.
		 millisecond = millisecond * 1000;
		 long breadtime = 60*60*1000;
		 String time = "";
		 Calendar current = Calendar.getInstance();
		 current.setTime(new Date());
		 long timeInMillis = current.getTimeInMillis();
		 long breadNow = timeInMillis - millisecond;

		 if (breadNow < 0) {
			 return null;
		 } else if (breadNow > 0 && breadNow < breadtime) {
			 int min = (int) (breadNow / (1000 * 60));
			 if(min == 0) {
				 time = "刚刚";
			 }else {
				 SimpleDateFormat format = dateFormat;
				 time = format.format(millisecond);
			 }
		 }
		 else {
			 SimpleDateFormat format = dateFormat;
			 time = format.format(millisecond);
		 }
		 return time;
	 }

	 /**
	  * 传入秒数，返回“今天/昨天 时:分”或“月-日 时:分”
	  * @param millisecond
	  * @return
	  */
	 public static String getLotteryNumberStringDate(long millisecond) {

		 // Converts the input from seconds to milliseconds.
		 millisecond = millisecond * 1000;

		 Calendar todayCalendar = Calendar.getInstance();
		 todayCalendar.setTime(new Date());

		 Calendar nowTime = Calendar.getInstance();

		 // The start of today takes the current date and zeroes hour, minute and second; the
		 // millisecond field keeps its current value.
		 Calendar todayStartTime = Calendar.getInstance();
		 todayStartTime.set(Calendar.YEAR, nowTime.get(Calendar.YEAR));
		 todayStartTime.set(Calendar.MONTH, nowTime.get(Calendar.MONTH));
		 todayStartTime.set(Calendar.DAY_OF_MONTH, nowTime.get(Calendar.DAY_OF_MONTH));
		 todayStartTime.set(Calendar.HOUR_OF_DAY, 0);
		 todayStartTime.set(Calendar.MINUTE, 0);
		 todayStartTime.set(Calendar.SECOND, 0);

		 Calendar yesterdayStartTime = Calendar.getInstance();
		 yesterdayStartTime.set(Calendar.YEAR, nowTime.get(Calendar.YEAR));
		 yesterdayStartTime.set(Calendar.MONTH, nowTime.get(Calendar.MONTH));
		 // Subtracting one from the day relies on Calendar's lenient rollover, so on the first of
		 // a month this becomes the last day of the previous month.
		 yesterdayStartTime.set(Calendar.DAY_OF_MONTH, nowTime.get(Calendar.DAY_OF_MONTH) - 1);
		 yesterdayStartTime.set(Calendar.HOUR_OF_DAY, 0);
		 yesterdayStartTime.set(Calendar.MINUTE, 0);
		 yesterdayStartTime.set(Calendar.SECOND, 0);

		 // Reusing nowTime depends on both boundaries having already read its fields above.
		 Calendar targetTime = nowTime;
		 targetTime.setTimeInMillis(millisecond);
		 if (targetTime.after(todayStartTime)) {
			 return "今天 " + getTime(millisecond, DATE_FORMAT_HOURMINUTE);
		 }

		 if (targetTime.before(todayStartTime) && targetTime.after(yesterdayStartTime)) {
			 return "昨天 " + getTime(millisecond, DATE_FORMAT_HOURMINUTE);
		 }

		 // Anything at or before the start of yesterday is shown as MM-dd HH:mm.
		 return getTime(millisecond, DEFAULT_DATE_FORMAT_NO_YEAR_NO_SECOND);
	 }


	 /**
	  * Takes a duration in seconds and shows days and hours in Chinese units, with minutes and
	  * seconds as two-digit ' and '' marks; for example, 90061 gives 1天1小时01'01'' and 75 gives
	  * 01'15''.
	  */
	 public static String formatDateTime(long time) {
		 // A zero or negative duration returns a fixed zero label.
		 if(time <= 0) {
			 return "0'00''";
		 }

		 long day = time/(24 * 3600);
		 // 计算小时数
		 long hour = time % (24 * 3600) / 3600;
		 // 计算分钟数
		 long minute = time % 3600 / 60;

		 long second = time % 60 ;

		 if(day > 0) {
			 return day + "天" + hour + "小时" + (minute <= 9 ? "0" : "") + minute + "'" + (second > 9 ? "" : "0") + second + "''";
		 }

		 if(hour > 0){
			 return hour + "小时" + (minute <= 9 ? "0" : "") + minute + "'" + (second > 9 ? "" : "0") + second + "''";
		 }

		 if(minute > 0) {
			 return (minute <= 9 ? "0" : "") + minute + "'" + (second > 9 ? "" : "0") + second + "''";
		 }

		 // Durations under a minute keep a 00' prefix, so 5 gives 00'05''.
		 return "00'" + (second > 9 ? "" : "0") + second + "''";
	 }

}
