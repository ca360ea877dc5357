// Stand-in for the jzxiang TimePickerDialog: which wheels a time picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL, YEAR_MONTH_DAY, HOURS_MINS
}
