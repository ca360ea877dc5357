/*
 * Wraps one Calendar day for the date strip and formats it for display, with a select flag for the
 * highlighted cell. Every getter copes with the null calendar left by the no-argument constructor,
 * returning null or an empty string. It also nests Feature, a menu entry keyed by its type code,
 * whose equality ignores the name.
 */
package com.valrevan.immediateposition.data.entity.video;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One day cell of the playback date strip.
 */
public class BackDate {

    private Calendar calendarDate;
    private boolean select;

    public BackDate() {
    }

    public BackDate(Calendar calendar) {
        // Keeps the caller's Calendar itself, so later changes to that object show up in every
        // getter here.
        this.calendarDate = calendar;
    }

    public Calendar getCalendarDate() {
        return calendarDate;
    }

    public void setCalendarDate(Calendar calendarDate) {
        this.calendarDate = calendarDate;
    }

    public Date getDate() {
        return calendarDate == null ? null : calendarDate.getTime();
    }

    /** Day of month, two digits. */
    public String getDateStr() {
        // Locale.US keeps the digits ASCII whatever the device locale; the 5th of a month gives
        // "05".
        return calendarDate == null ? "" : new SimpleDateFormat("dd", Locale.US).format(calendarDate.getTime());
    }

    /** Short weekday name in the given locale. */
    public String getWeek(Locale locale) {
        // The weekday text follows the given locale, for example "Mon" for English.
        return calendarDate == null ? "" : new SimpleDateFormat("EEE", locale).format(calendarDate.getTime());
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** A device feature entry (menu item) by its type code. */
    public static class Feature {
        private String name;
        private final int type;

        public Feature(int type) {
            this.type = type;
        }

        public Feature(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        // 同一功能按 type 判断
        @Override
        public boolean equals(Object o) {
            return o instanceof Feature && ((Feature) o).type == type;
        }

        @Override
        public int hashCode() {
            // Returns the type itself so that equal features hash alike, as equals requires.
            // Feature(5) and Feature("x", 5) are equal and both hash to 5.
            return type;
        }
    }
}
