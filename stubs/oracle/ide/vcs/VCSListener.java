// Stand-in for the IDE's version control listener.
package oracle.ide.vcs;

public interface VCSListener {
    void notifyEvent(VCSEvent event);
}
