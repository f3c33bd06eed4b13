// Stand-in for the IDE's Observer: told of a change in a Subject.
package oracle.ide.model;

public interface Observer {
    void update(Object observed, UpdateMessage change);
}
