package oracle.javatools.editor;

/**
 * Runs editor actions by name.
 */
public interface ActionInvoker {
  public void invokeAction(String actionKey);
}
