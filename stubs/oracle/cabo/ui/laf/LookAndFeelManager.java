// Stand-in for the web UI framework's LookAndFeelManager: keeps the registered UI extensions.
package oracle.cabo.ui.laf;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.cabo.ui.UIExtension;

public class LookAndFeelManager
{
  public static LookAndFeelManager getDefaultLookAndFeelManager()
  {
    return _DEFAULT;
  }

  public void registerUIExtension(UIExtension extension)
  {
    _extensions.add(extension);
  }

  private final List<UIExtension> _extensions = new CopyOnWriteArrayList<UIExtension>();
  private static final LookAndFeelManager _DEFAULT = new LookAndFeelManager();
}
