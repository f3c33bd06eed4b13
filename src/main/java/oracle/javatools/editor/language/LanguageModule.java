/*
 * Maps lower-cased file extensions to language-support class names and creates a new support for a
 * file by loading and constructing that class. One shared module, made on first use, starts with
 * mappings for Java, CSS and HTML; more can be registered at any time. Lookups and registrations
 * synchronize on the module, while class loading and construction run outside the lock.
 */
package oracle.javatools.editor.language;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Picks a document's language support by the extension of its file name.
 */
public class LanguageModule {
  private static LanguageModule _defaultModule;

  private final Map<String, String> _supportByExtension = new HashMap<String, String>();

  /**
   * A later registerLanguageSupport for the same extension replaces the class name set here.
   */
  protected LanguageModule() {
    registerLanguageSupport("java", "oracle.javatools.editor.language.java.JavaLanguageSupport");
    registerLanguageSupport("css", "oracle.javatools.editor.language.css.CSSLanguageSupport");
    registerLanguageSupport("html", "oracle.javatools.editor.language.html.HTMLLanguageSupport");
    registerLanguageSupport("htm", "oracle.javatools.editor.language.html.HTMLLanguageSupport");
  }

  public static synchronized LanguageModule getDefaultModule() {
    if (_defaultModule == null)
      _defaultModule = new LanguageModule();
    return _defaultModule;
  }

  public synchronized void registerLanguageSupport(String extension, String className) {
    // Lower-cases with a fixed locale so registration and lookup agree whatever the default locale
    // is; e.g. "HTML" and "html" share one entry.
    _supportByExtension.put(extension.toLowerCase(Locale.ENGLISH), className);
  }

  /**
   * @return a new language support for the file name's extension, or null for plain text
   */
  public LanguageSupport createSupportForFile(String fileName) {
    if (fileName == null)
      return null;
    // With no dot, lastIndexOf gives -1 and substring(0) is the whole name, so "Makefile" is
    // looked up as "makefile"; "a.tar.gz" looks up "gz".
    int dot = fileName.lastIndexOf('.');
    String className;
    synchronized (this) {
      className = _supportByExtension.get(fileName.substring(dot + 1).toLowerCase(Locale.ENGLISH));
    }
    if (className == null)
      return null;
    try {
      // A class that cannot be found gives null, the same as an unmapped extension; one that loads
      // but does not implement LanguageSupport makes asSubclass throw ClassCastException, which is
      // not caught here.
      return createSupportForFileType(Class.forName(className).asSubclass(LanguageSupport.class));
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  /**
   * @return a new instance of the language support class
   */
  public static LanguageSupport createSupportForFileType(Class<? extends LanguageSupport> supportClass) {
    try {
      // Uses the declared no-argument constructor with access forced on, so it need not be public;
      // any failure is rethrown as IllegalArgumentException carrying the cause.
      java.lang.reflect.Constructor<? extends LanguageSupport> constructor = supportClass.getDeclaredConstructor();
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (Exception e) {
      throw new IllegalArgumentException("cannot create " + supportClass.getName(), e);
    }
  }
}
