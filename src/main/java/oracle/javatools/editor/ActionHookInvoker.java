package oracle.javatools.editor;

/**
 * Gets the first chance at an editor action.
 */
public interface ActionHookInvoker {
  /** @return true when it handled the action, so the editor does not run it */
  public boolean invokeAction(String actionKey);
}
