// Replacement for B4A's runtime: dates in the set format.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
	private static SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");

	public static void setDateFormat(String pattern) {
		format = new SimpleDateFormat(pattern);
	}

	public static String getDateFormat() {
		return format.toPattern();
	}

	public static String Date(long ticks) {
		return format.format(new java.util.Date(ticks));
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}
}
