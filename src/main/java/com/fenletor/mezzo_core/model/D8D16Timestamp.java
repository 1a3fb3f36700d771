package com.fenletor.mezzo_core.model;

import java.util.Calendar;
import java.util.Date;

/**
 * This class represents D8D16 device timestamp
 */
public class D8D16Timestamp {

    /**
     * Stored years are two digits counted from this epoch, so only 2000 to 2099 round-trip: 2024
     * is stored as 24 and read back as 2024.
     */
    public static final int CURRENT_EPOCH = 2000;
    public static final int ROUND_YEAR_FACTOR = 100;
    private static final int MONTH_OFFSET = 1;

    public char year, month, day, hours, minutes, seconds;

    /**
     * @param date uses as a base to parse timestamp
     */
    public D8D16Timestamp(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Keeps the last two digits, e.g. 2024 becomes 24.
        year = (char) (cal.get(Calendar.YEAR)
                % ROUND_YEAR_FACTOR);
        // Stored months run 1 to 12; getMillis and toCalendar subtract the offset back.
        month = (char) (cal.get(Calendar.MONTH)
                + MONTH_OFFSET);//in android months begin from 0
        day = (char) cal.get(Calendar.DAY_OF_MONTH);
        hours = (char) cal.get(Calendar.HOUR_OF_DAY);
        minutes = (char) cal.get(Calendar.MINUTE);
        seconds = (char) cal.get(Calendar.SECOND);
    }

    /**
     * default timestamp
     */
    public D8D16Timestamp() {
    }

    /**
     * Constructor from raw field values, year is counted from {@link #CURRENT_EPOCH}
     */
    public D8D16Timestamp(char year, char month, char day, char hours, char minutes, char seconds) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    /**
     * @return convert timestamp to milliseconds
     */
    public long getMillis() {
        Calendar calendar = Calendar.getInstance();
        // Uses the default time zone, as the Date constructor does. The millisecond field is not
        // reset, so it keeps the milliseconds of the moment of the call.
        calendar.set(year + CURRENT_EPOCH, month - MONTH_OFFSET, day, hours, minutes, seconds);
        return calendar.getTimeInMillis();
    }

    /**
     * @return convert timestamp into Calendar
     */
    public Calendar toCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.set(year + CURRENT_EPOCH, month - 1, day, hours, minutes, seconds);
        return cal;
    }

    /**
     * @param other object to compare
     * @return false if objects not equals
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof D8D16Timestamp) {
            D8D16Timestamp that = (D8D16Timestamp) other;

            return that == this
                    || (that.year == year
                    && that.month == month
                    && that.day == day
                    && that.hours == hours
                    && that.minutes == minutes
                    && that.seconds == seconds);
        }
        return false;
    }


    @Override
    public String toString() {
        // Prints raw unpadded fields, e.g. "24-3-5 | 9:7:0".
        return (int) year + "-" + (int) month + "-" + (int) day +
                " | " +
                (int) hours + ":" + (int) minutes + ":" + (int) seconds;
    }
}
