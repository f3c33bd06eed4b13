/*
 * Binds a compare model to the component that displays it.
 */
package oracle.javatools.compare;

import java.awt.Component;

/**
 * Shows a compare model.
 */
public interface CompareView {
  public Component getGUI();

  public void setModel(CompareModel model);

  public CompareModel getModel();
}
