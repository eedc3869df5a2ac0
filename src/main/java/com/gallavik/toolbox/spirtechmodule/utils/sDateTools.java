package com.gallavik.toolbox.spirtechmodule.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Tools to manage dates.
 * <p>
 * The dates are handled with a specific pattern and locale and the {@link AddedTime} type is used to get rid of difficulties of working with
 * the {@link Calendar} class
 *
 */
public class sDateTools {

    /**
     * possible values for time additions
     */
    public enum AddedTime {SECONDS, MINUTES, DAYS, WEEKS, MONTHS, YEARS}

    /**
     * utility to deal with time additions
     *
     * @param unit the unit of the to be added time
     * @return the matching {@link Calendar} field
     */
    private static int toCalendarField(AddedTime unit) {
        // A null unit throws NullPointerException at the switch. No current constant reaches the
        // default branch.
        switch (unit) {
            case SECONDS:
                return Calendar.SECOND;
            case MINUTES:
                return Calendar.MINUTE;
            case DAYS:
                return Calendar.DATE;
            case WEEKS:
                // Calendar.add on this field moves by whole weeks of 7 days.
                return Calendar.WEEK_OF_MONTH;
            case MONTHS:
                // Adding months clamps the day: the 31st plus one month in a 30-day month lands on
                // the 30th.
                return Calendar.MONTH;
            case YEARS:
                return Calendar.YEAR;
            default:
                return Calendar.DATE;
        }
    }

    /**
     * adds seconds / minutes / days / weeks / months / years to a date, in GMT
     *
     * @param date   the initial date
     * @param add    the to be added amount (if positive) or substracted (if negative)
     * @param addCal the unit to add
     * @return the computed date leading by the calendar engine
     */
    public static Date addToDate(Date date, int add, AddedTime addCal) {
        // In GMT, adding DAYS always moves exactly 24 hours per day. In a local zone across a
        // daylight-saving change, the wall-clock time is kept instead.
        return addToDate(date, add, addCal, TimeZone.getTimeZone("GMT"));
    }

    /**
     * adds seconds / minutes / days / weeks / months / years to a date
     *
     * @param date     the initial date
     * @param add      the to be added amount (if positive) or substracted (if negative)
     * @param addCal   the unit to add
     * @param timeZone the timezone
     * @return the computed date leading by the calendar engine
     */
    public static Date addToDate(Date date, int add, AddedTime addCal, TimeZone timeZone) {
        Calendar cal = Calendar.getInstance(timeZone);
        // A null date throws NullPointerException here.
        cal.setTime(date);
        cal.add(toCalendarField(addCal), add);
        return cal.getTime();
    }

    /**
     * The date format is  "dd/MM/yyyy HH:mm"
     *
     * @param date a date
     * @return date.toString("dd/MM/yyyy HH:mm")
     */
    public static String dateToString(Date date) {
        // Formats in the device default time zone, not the GMT used by addToDate(Date, int,
        // AddedTime).
        return dateToString(date, "dd/MM/yyyy HH:mm", Locale.FRANCE);
    }

    /**
     * The Locale is set to French
     *
     * @param date   a date
     * @param format the String format (as defined by the {@link SimpleDateFormat} class)
     * @return date.toString(format)
     */
    public static String dateToString(Date date, String format) {
        return dateToString(date, format, Locale.FRANCE);
    }

    /**
     * @param date   the date
     * @param format the String format (as defined by the {@link SimpleDateFormat} class)
     * @param locale the Locale (whereas to use when it is a String format and not raw ms)
     * @return date.toString(format, locale)
     */
    public static String dateToString(Date date, String format, Locale locale) {
        return dateToString(date, format, locale, TimeZone.getDefault());
    }

    /**
     * @param date     the date
     * @param format   the String format (as defined by the {@link SimpleDateFormat} class)
     * @param locale   the Locale (whereas to use when it is a String format and not raw ms)
     * @param timeZone the desired timezone of the converted date
     * @return date.toString(format, locale, timezone), or null if date is null
     */
    public static String dateToString(Date date, String format, Locale locale, TimeZone timeZone) {
        if (date == null)
            return null;
        // A new formatter on each call, because SimpleDateFormat is not thread-safe and cannot be
        // shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        sdf.setTimeZone(timeZone);
        return sdf.format(date);
    }

    /**
     * @param ms some time in ms
     * @return the corresponding date
     */
    @SuppressWarnings(value = {"WeakerAccess"})
    public static Date longToDate(long ms) {
        // The zone does not matter: the result is the same instant as new Date(ms).
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTimeInMillis(ms);
        return rightNow.getTime();
    }

    /**
     * The date format is  "dd/MM/yyyy HH:mm"
     *
     * @param strDate a String formatted like "dd/MM/yyyy HH:mm"
     * @return the date
     */
    @SuppressWarnings(value = {"WeakerAccess"})
    public static Date stringToDate(String strDate) {
        return stringToDate(strDate, "dd/MM/yyyy HH:mm", Locale.FRANCE);
    }

    /**
     * @param strDate a String formatted the way you want but metters a real date (January can't superior to 12, hour neither and so on)
     * @param format  the String format (as defined by the {@link SimpleDateFormat} class)
     * @return the date
     */
    public static Date stringToDate(String strDate, String format) {
        return stringToDate(strDate, format, Locale.FRANCE);
    }

    /**
     * @param strDate a String formatted the way you want but metters a real date (January can't superior to 12, hour neither and so on)
     * @param format  the String format (as defined by the {@link SimpleDateFormat} class)
     * @param locale  the Locale (whereas to use when it is a String format and not raw ms)
     * @return the date
     */
    public static Date stringToDate(String strDate, String format, Locale locale) {
        return stringToDate(strDate, format, locale, TimeZone.getDefault());
    }

    /**
     * @param strDate  a String formatted the way you want but metters a real date (January can't superior to 12, hour neither and so on)
     * @param format   the String format (as defined by the {@link SimpleDateFormat} class)
     * @param locale   the Locale (whereas to use when it is a String format and not raw ms)
     * @param timeZone the timezone to use to parse the time (if any is noted in the String) /!\ it is still required and can affect the time
     * @return the date, or null if strDate is null or cannot be parsed
     */
    public static Date stringToDate(String strDate, String format, Locale locale, TimeZone timeZone) {
        if (strDate == null)
            return null;
        // The formatter is lenient by default, so day 32 rolls into the next month instead of
        // failing. Parsing also stops at the end of the pattern and ignores any trailing text.
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        sdf.setTimeZone(timeZone);
        try {
            return sdf.parse(strDate);
        } catch (Exception e) {
            D.x("stringToDate", sDateTools.class, e);
        }
        // Reached only after a parse failure, which has already been logged.
        return null;
    }
}
