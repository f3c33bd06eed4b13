// Stand-in for the IDE's IdeSubject: the plain list of observers a Subject hands its work to.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.List;

public class IdeSubject implements Subject {
    private final List<Observer> observers = new ArrayList<Observer>();

    public synchronized void attach(Observer observer) {
        if (!observers.contains(observer))
            observers.add(observer);
    }

    public synchronized void detach(Observer observer) {
        observers.remove(observer);
    }

    public void notifyObservers(Object observed, UpdateMessage change) {
        List<Observer> copy;
        synchronized (this) {
            copy = new ArrayList<Observer>(observers);
        }
        for (Observer o : copy)
            o.update(observed, change);
    }
}
