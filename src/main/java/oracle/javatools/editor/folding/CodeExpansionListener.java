package oracle.javatools.editor.folding;

import java.util.EventListener;

/**
 * Told after a block was expanded or collapsed.
 */
public interface CodeExpansionListener extends EventListener {
  public void codeExpanded(CodeExpansionEvent event);

  public void codeCollapsed(CodeExpansionEvent event);
}
