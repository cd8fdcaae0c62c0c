/*
 * Turns an epoch-millisecond timestamp into a chat label whose detail shrinks with age:
 * getNewChatTime compares it with the current calendar date and picks a form, and the
 * SimpleDateFormat helpers below produce the text in the default time zone.
 */
package com.bribenex.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IMTimeUtil {

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, because Sunday is 1.
	 */
	public static String[] dayNames={"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};

	public static String getNewChatTime(long longTime) {
		Calendar current = Calendar.getInstance();

		Calendar otherDay = Calendar.getInstance();
		otherDay.setTimeInMillis(longTime);
		otherDay.get(Calendar.HOUR_OF_DAY);
		String ret = null;
		if (current.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR)) {
				if (current.get(Calendar.MONTH) == otherDay.get(Calendar.MONTH)) {
				// This is only a day difference within one month; a future time gives a negative
				// value and falls to the default case.
				int dayDiff = current.get(Calendar.DAY_OF_MONTH) - otherDay.get(Calendar.DAY_OF_MONTH);
				switch (dayDiff) {
				case 0:
					ret = getHourAndMin(longTime);
					break;
				case 1:
					ret = "Yesterday "+getHourAndMin(longTime);
					break;
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					//判断是否为同一周的时间
					if(otherDay.get(Calendar.WEEK_OF_YEAR)==current.get(Calendar.WEEK_OF_YEAR)){
						if(otherDay.get(Calendar.DAY_OF_WEEK)!=1) {//判断是否为周日
							ret = dayNames[otherDay.get(Calendar.DAY_OF_WEEK) - 1] + " " + getHourAndMin(longTime);
						}else{
							ret = getTime(longTime, "MM/dd HH:mm");
						}
					}else {
						ret = getTime(longTime, "MM/dd HH:mm");
					}
					break;
					default:
					ret = getTime(longTime, "MM/dd HH:mm");
					break;
				}
			} else {
				ret = getTime(longTime, "MM/dd HH:mm");
			}
		}else{
			// The year appears only when the calendar year differs.
			ret=getYearTime(longTime,"MM-dd-yyyy HH:mm");
		}
		return ret;
	}
	public static String getHourAndMin(long time) {
		// Each call builds its own formatter, so no SimpleDateFormat, which is not thread-safe, is
		// shared.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(new Date(time));
	}

	public static String getTime(long time, String format) {
		SimpleDateFormat formater = new SimpleDateFormat(format);
		return formater.format(new Date(time));
	}
	public static String getYearTime(long time, String format) {
		SimpleDateFormat formater = new SimpleDateFormat(format);
		return formater.format(new Date(time));
	}

}
