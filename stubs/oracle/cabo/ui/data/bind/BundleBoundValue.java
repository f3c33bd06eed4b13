// Stand-in for the web UI framework's BundleBoundValue: a string of a resource bundle, in the locale
// of the page being rendered.
package oracle.cabo.ui.data.bind;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

public class BundleBoundValue implements BoundValue
{
  public BundleBoundValue(String bundleName, String key)
  {
    _bundleName = bundleName;
    _key = key;
  }

  public Object getValue(RenderingContext context)
  {
    Locale locale = (context == null) ? Locale.getDefault() : context.getLocaleContext().getLocale();
    return ResourceBundle.getBundle(_bundleName, locale).getString(_key);
  }

  private final String _bundleName;
  private final String _key;
}
