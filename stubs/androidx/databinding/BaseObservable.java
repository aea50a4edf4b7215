/*
 * Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime, not served
 * here): the part of BaseObservable that Core and the generated binding classes call.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** Every property changed: id 0 is BR._all. */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> now;
        synchronized (this) {
            now = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback callback : now) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
