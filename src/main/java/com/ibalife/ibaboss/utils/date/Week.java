package com.ibalife.ibaboss.utils.date;

/** The days of the week. */
public enum Week {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
