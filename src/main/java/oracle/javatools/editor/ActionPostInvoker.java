package oracle.javatools.editor;

/**
 * Told after an editor action ran.
 */
public interface ActionPostInvoker {
  public void invokedAction(String actionKey);
}
