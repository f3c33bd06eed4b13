// Stand-in for the IDE's TraversableContext: what a wizard page sees while it is entered or left:
// the wizard's shared values, the direction of the move and the wizard's callbacks.
package oracle.ide.panels;

import oracle.ide.util.Namespace;
import oracle.ide.wizard.WizardCallbacks;

public class TraversableContext {
    public static final int FORWARD_TRAVERSAL = 1;
    public static final int BACKWARD_TRAVERSAL = 2;

    private final Namespace namespace;
    private final WizardCallbacks callbacks;
    private int direction = FORWARD_TRAVERSAL;

    public TraversableContext(Namespace namespace, WizardCallbacks callbacks) {
        this.namespace = namespace;
        this.callbacks = callbacks;
    }

    public Object get(String key) {
        return namespace.get(key);
    }

    public Object find(String key) {
        return namespace.find(key);
    }

    public Object put(String key, Object value) {
        return namespace.put(key, value);
    }

    public Object remove(String key) {
        return namespace.remove(key);
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public WizardCallbacks getWizardCallbacks() {
        return callbacks;
    }
}
