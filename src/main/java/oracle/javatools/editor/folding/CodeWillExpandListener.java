package oracle.javatools.editor.folding;

import java.util.EventListener;

/**
 * Told before a block is expanded or collapsed; may refuse by throwing.
 */
public interface CodeWillExpandListener extends EventListener {
  public void codeWillExpand(CodeExpansionEvent event) throws CodeExpansionVetoException;

  public void codeWillCollapse(CodeExpansionEvent event) throws CodeExpansionVetoException;
}
