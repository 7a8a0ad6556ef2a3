/*
 * Parses a request date strictly as year-month-day into a calendar set to midnight.
 */
package com.openbee.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public final class DataUtil {

    private DataUtil() {
    }

    /**
     * Parses a date parameter of a JSON request, written yyyy-MM-dd.
     */
    public static GregorianCalendar parseJsonDateParameter(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Non-lenient parsing throws ParseException when a month or day is out of range, instead
        // of rolling it over into the next month.
        format.setLenient(false);
        // The calendar and the format both use the default time zone, so the parsed midnight stays
        // midnight in the calendar.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(format.parse(date));
        return calendar;
    }
}
