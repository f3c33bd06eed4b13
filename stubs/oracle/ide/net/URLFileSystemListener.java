// Stand-in for the IDE's URLFileSystemListener: told of changes under a watched URL.
package oracle.ide.net;

public interface URLFileSystemListener {
    void notifyEvent(URLFileSystemEvent event);
}
