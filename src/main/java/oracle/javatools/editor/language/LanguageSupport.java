package oracle.javatools.editor.language;

import oracle.javatools.editor.BasicDocument;

/**
 * What an editor knows about the language of its document: how to style it, match its braces
 * and indent it.
 */
public interface LanguageSupport {
  public void install(BasicDocument document);

  public void deinstall(BasicDocument document);

  public BasicDocument getDocument();

  public DocumentRenderer getDocumentRenderer();

  public BraceProvider getBraceProvider();

  public SmartIndentProvider getSmartIndentProvider();

  public Object getProperty(String key);
}
