/*
 * Holds the document a support is installed on and lazily creates the renderer, brace provider and
 * smart-indent provider through overridable factory methods. Subclasses must supply
 * createDocumentRenderer; the other factories and getPropertyImpl return null unless overridden.
 * deinstall drops the document and every cached object, so a later install followed by the getters
 * builds fresh ones.
 */
package oracle.javatools.editor.language;

import oracle.javatools.editor.BasicDocument;

/**
 * A language support that creates its renderer and providers when first asked for them.
 */
public abstract class AbstractLanguageSupport implements LanguageSupport {
  private BasicDocument _document;
  private DocumentRenderer _renderer;
  private BraceProvider _braceProvider;
  private SmartIndentProvider _smartIndentProvider;

  protected AbstractLanguageSupport() {
  }

  public void install(BasicDocument document) {
    _document = document;
  }

  /**
   * Clears the cached objects as well as the document, so ones made for the old document are not
   * handed out after reinstalling.
   */
  public void deinstall(BasicDocument document) {
    _document = null;
    _renderer = null;
    _braceProvider = null;
    _smartIndentProvider = null;
  }

  public BasicDocument getDocument() {
    return _document;
  }

  /**
   * synchronized so concurrent first calls create only one renderer; the same holds for the two
   * getters below.
   */
  public synchronized DocumentRenderer getDocumentRenderer() {
    if (_renderer == null)
      _renderer = createDocumentRenderer();
    return _renderer;
  }

  /**
   * When the factory returns null the field stays null, so the factory is called again on every
   * get.
   */
  public synchronized BraceProvider getBraceProvider() {
    if (_braceProvider == null)
      _braceProvider = createBraceProvider();
    return _braceProvider;
  }

  public synchronized SmartIndentProvider getSmartIndentProvider() {
    if (_smartIndentProvider == null)
      _smartIndentProvider = createSmartIndentProvider();
    return _smartIndentProvider;
  }

  public Object getProperty(String key) {
    return getPropertyImpl(key);
  }

  protected abstract DocumentRenderer createDocumentRenderer();

  protected BraceProvider createBraceProvider() {
    return null;
  }

  protected SmartIndentProvider createSmartIndentProvider() {
    return null;
  }

  protected Object getPropertyImpl(String key) {
    return null;
  }
}
