// Stand-in for CalendarSelectView (com.rich.library, JitPack only): one day of the calendar.
package com.rich.library;

public class DayTimeEntity {
    public int day;
    /** Month, 0 for January. */
    public int month;
    public int year;
    public int monthPosition;
    public int dayPosition;

    public DayTimeEntity(int year, int month, int day, int monthPosition, int dayPosition) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.monthPosition = monthPosition;
        this.dayPosition = dayPosition;
    }
}
