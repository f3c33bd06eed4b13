package oracle.javatools.editor;

import java.awt.event.MouseEvent;

/**
 * A mark shown in the file overview margin.
 */
public interface FileOverviewMark {
  public int getSelectionStart();

  public int getSelectionLength();

  /** @return the severity; higher severities are drawn over lower ones */
  public int getSeverity();

  public String getToolTipText(MouseEvent mouseEvent);
}
