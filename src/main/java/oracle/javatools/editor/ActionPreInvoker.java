package oracle.javatools.editor;

/**
 * Called with the name of an editor action before that action is invoked.
 */
public interface ActionPreInvoker
{
    /**
     * Takes only the action name, so implementations never see the action object.
     */
    public abstract boolean invokeAction(String name);
}
