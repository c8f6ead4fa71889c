// Stand-in for the host app's event bus: one bus, delivering each event to every subscriber
// through java.util.Observable.
package com.yy.mobile;

import java.util.Observable;

public class fpu extends Observable {
    private static final fpu INSTANCE = new fpu();

    public static fpu zhu() {
        return INSTANCE;
    }

    public void zhx(Object event) {
        setChanged();
        notifyObservers(event);
    }
}
