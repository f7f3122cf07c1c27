package uistyle.glass.util;

/** Gets the number of days that a DaySetter layer asked for. */
public interface OnDaySet {

    void onSet(int days);
}
