package oracle.javatools.editor.language.java;

import oracle.javatools.editor.language.AbstractLanguageSupport;
import oracle.javatools.editor.language.BraceProvider;
import oracle.javatools.editor.language.DocumentRenderer;
import oracle.javatools.editor.language.SmartIndentProvider;

public final class JavaLanguageSupport extends AbstractLanguageSupport {

  /**
   * Return a language property.
   * @param key the property name
   * @return the value
   */
  protected Object getPropertyImpl(String key) {
    if (key.equals("line-comment-start"))
      return "//";
    return null;
  }

  protected DocumentRenderer createDocumentRenderer() {
    return new JavaDocumentRenderer(this);
  }
  
  protected BraceProvider createBraceProvider() {
    return new JavaBraceProvider(this);
  }

  protected SmartIndentProvider createSmartIndentProvider() {
    return new JavaIndentProvider(this);
  }

  public SmartIndentProvider getSmartIndentProvider() {
    // The flag is static, so it turns smart indent on or off for every Java document at once.
    if ( _smartIndentEnabled )
    {
      return super.getSmartIndentProvider();
    }
    return null;
  }
  

  /**
   * Controls whether {@link JavaLanguageSupport#getSmartIndentProvider getSmartIndentProvider}
   * returns an <code>SmartIndentProvider</code> instance.
   */
  private static boolean _smartIndentEnabled = false;

  /**
   * Indicates whether Java smart indent is enabled.
   * Smart indent functionality is disabled by default.
   * @return <code>true</code> when smart indent is enabled.
   * @see #setSmartIndentEnabled
   */
  public static boolean isSmartIndentEnabled()
  {
    return _smartIndentEnabled;
  }

  /**
   * Enables or disables Java smart indent.
   * Smart indent functionality is disabled by default.
   * @param smartIndentEnabled set to <code>true</code>
   *   to enable smart indent.
   * @see #isSmartIndentEnabled
   */
  public static void setSmartIndentEnabled( boolean smartIndentEnabled )
  {
    _smartIndentEnabled = smartIndentEnabled;
  }

}
