package oracle.sysman.emSDK.nav;

/**
 * A navigator path entry that names the global tab (or button) the page belongs to; the
 * navigation code selects that tab and leaves the entry out of the breadcrumbs.
 */
public class SelectionLink extends Link
{
  public SelectionLink(String name)
  {
    setName(name);
  }
}
