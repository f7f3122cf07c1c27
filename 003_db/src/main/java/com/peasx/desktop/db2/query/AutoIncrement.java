package com.peasx.desktop.db2.query;

/** Unique, ever growing ids: the current time in microseconds, one higher than the last id at least. */
public class AutoIncrement {

    static final AutoIncrement INSTANCE = new AutoIncrement();

    long last = 0L;

    public static AutoIncrement get() {
        return INSTANCE;
    }

    public synchronized long getId() {
        last = Math.max(last + 1, System.currentTimeMillis() * 1000L);
        return last;
    }
}
