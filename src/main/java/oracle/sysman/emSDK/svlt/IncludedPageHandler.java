package oracle.sysman.emSDK.svlt;

/**
 * Handler for a page part that an IncludingPageHandler includes: it handles the part's events
 * after the including page, prepares the part's data and cleans up after the request. Each step
 * does nothing unless a subclass overrides it.
 */
public abstract class IncludedPageHandler
{
  /**
   * Handles the included part's event.
   * @param parentPageForward the forward the including page chose, or null
   * @return a forward, or null to stay on the page
   */
  public PageForward handleEvent(PageInfo pageInfo, PageForward parentPageForward)
  {
    return null;
  }

  /**
   * Prepares the included part's data.
   * @return true when data was prepared
   */
  public boolean prepareData(PageInfo pageInfo)
  {
    return false;
  }

  public void cleanup(PageInfo pageInfo)
  {
  }
}
