// Stand-in for the IDE's Subject: something Observers attach to.
package oracle.ide.model;

public interface Subject {
    void attach(Observer observer);

    void detach(Observer observer);

    void notifyObservers(Object observed, UpdateMessage change);
}
