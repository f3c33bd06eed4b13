package oracle.javatools.compare.view;

import java.util.EventListener;

/**
 * Told of undoable edits made in a compare view.
 */
public interface ViewEditListener extends EventListener {
  public void viewEditHappened(ViewEditEvent event);
}
