/*
 * Extends java.util.Observable to keep a readable list of the registered observers and to make
 * every notifyObservers call reach them. addObserver and deleteObservers update Observable's own
 * set and this list together while holding the object's lock. deleteObserver is not overridden, so
 * removing a single observer changes only Observable's set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverRegistry extends Observable {
    // own copy of the registered observers, exposed through getObservers()
    private final List<Observer> observers;

    public ObserverRegistry() {
        observers = new ArrayList<>();
    }

    /**
     * super runs first, and Observable.addObserver throws NullPointerException for null.
     * Duplicates are skipped both there and by the contains check, so the list keeps the order in
     * which observers were first registered.
     */
    @Override
    public synchronized void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        try {
            super.addObserver(observer);
            if (observer == null)
                return;

            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684237l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Clears both stores together so that getObservers does not report observers that Observable
     * no longer notifies.
     */
    @Override
    public synchronized void deleteObservers() {
        long startTime = System.currentTimeMillis();
        try {
            super.deleteObservers();
            observers.clear();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684237l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this list but not
     * Observable's own set.
     */
    public List<Observer> getObservers() {
        long startTime = System.currentTimeMillis();
        try {
            return observers;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684237l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Observable.notifyObservers does nothing unless the changed flag is set, and it clears that
     * flag afterwards. Setting the flag first therefore makes every call deliver data to all
     * observers.
     */
    @Override
    public void notifyObservers(Object data) {
        long startTime = System.currentTimeMillis();
        try {
            setChanged();
            super.notifyObservers(data);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684237l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
