/*
 * Decides for each editor whether Java smart indentation applies: the language support must have a
 * document, and the editor's smart-indent property must be set.
 */
package oracle.javatools.editor.language.java;

import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.SmartIndentProvider;

/**
 * Smart indentation for Java, on while the editor's "use-smart-indent" setting is.
 */
final class JavaIndentProvider implements SmartIndentProvider {
  private final LanguageSupport _support;

  JavaIndentProvider(LanguageSupport support) {
    _support = support;
  }

  public boolean isSmartIndentEnabled(BasicEditorPane editor) {
    Object value = editor.getProperty(EditorProperties.PROPERTY_USE_SMART_INDENT);
    // Only Boolean.TRUE turns it on; a null or non-Boolean value counts as off.
    return _support.getDocument() != null && Boolean.TRUE.equals(value);
  }
}
