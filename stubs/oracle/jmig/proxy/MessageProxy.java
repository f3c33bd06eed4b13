// Stand-in for the migration framework's MessageProxy: collects the messages and errors of a
// migration run (keys are looked up in the framework's resources) and echoes them to the
// standard error stream.
package oracle.jmig.proxy;

import java.util.ArrayList;
import java.util.List;

import oracle.jmig.resource.ResourceManager;

public class MessageProxy {
    private final ResourceManager resources;
    private final List<String> messages = new ArrayList<String>();
    private int errors;

    public MessageProxy(ResourceManager resources) {
        this.resources = resources;
    }

    public synchronized void postError(String key, Object[] args) {
        errors++;
        add("Error: " + resources.getFormattedString(key, args));
    }

    public synchronized void postString(String message) {
        add(message);
    }

    private void add(String m) {
        messages.add(m);
        System.err.println(m);
    }

    public synchronized List<String> getMessages() {
        return new ArrayList<String>(messages);
    }

    public synchronized int getErrorCount() {
        return errors;
    }
}
