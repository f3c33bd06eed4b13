package oracle.javatools.editor.language;

import oracle.javatools.editor.BasicEditorPane;

/**
 * Indents new lines by the language's rules.
 */
public interface SmartIndentProvider {
  public boolean isSmartIndentEnabled(BasicEditorPane editor);
}
