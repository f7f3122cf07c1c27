package px.peasx.db.models.data;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

import px.peasx.db.models.xtra.AppPreference;

// Publishes the preference list to the screens that subscribe, each time the preferences are reloaded.
public class PrefObserver {

    private PrefObserver() {
    }

    public static PrefObserver get() {
        if (observer == null) {
            observer = new PrefObserver();
        }
        return observer;
    }

    public PublishSubject<ArrayList<AppPreference>> getPub() {
        return pub;
    }

    private final PublishSubject<ArrayList<AppPreference>> pub = PublishSubject.create();
    private static PrefObserver observer;

}
