package oracle.javatools.editor.insight;

import javax.swing.JComponent;

import oracle.javatools.editor.popup.PopupWindow;

/**
 * Shows an insight's entries in its popup and moves through them.
 */
public interface InsightView {
  public JComponent getComponent();

  public void setData(InsightData data);

  public void setPopupWindow(PopupWindow popupWindow);

  public void selectDefault();

  public boolean up();

  public boolean down();

  public boolean left();

  public boolean right();

  public boolean pageUp();

  public boolean pageDown();

  public boolean begin();

  public boolean end();

  /** Puts the selected entry into the editor. */
  public boolean complete(AbstractInsight insight);

  /** Puts the text all matching entries share into the editor. */
  public boolean partialComplete();
}
