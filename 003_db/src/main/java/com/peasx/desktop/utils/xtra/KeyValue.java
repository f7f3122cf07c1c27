package com.peasx.desktop.utils.xtra;

/** An id with its name, for combo boxes: shows the name. */
public class KeyValue {

    long key;
    String value;

    public KeyValue(long key, String value) {
        this.key = key;
        this.value = value;
    }

    public long getLong() {
        return key;
    }

    public String getString() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
