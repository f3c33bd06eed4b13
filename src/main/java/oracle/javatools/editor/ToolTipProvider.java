package oracle.javatools.editor;

import java.awt.event.MouseEvent;

/**
 * Gives an editor's tooltip for a document offset.
 */
public interface ToolTipProvider {
  public String getToolTipText(BasicEditorPane pane, MouseEvent event, int offset);
}
