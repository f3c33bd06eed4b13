package oracle.sysman.emSDK.page.seg;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.MutableDataObject;

/**
 * A MutableDataObject exposing the attributes of a PageSegmentContext.
 */
public class PageSegmentContextDataObject implements MutableDataObject
{
  /**
   * The page segment context.
   */
  private PageSegmentContext _pageSegmentContext = null;

  
  /**
   * Constructs a <code>PageSegmentContextDataObject</code>
   */
  public PageSegmentContextDataObject(PageSegmentContext pageSegmentContext)
  {
    // Must not be null; selectValue dereferences it on each String select.
    _pageSegmentContext = pageSegmentContext;
  }

  /**
   * Returns the context attribute named by <code>select</code>, logging
   * when it cannot be found.
   */
  public Object selectValue(RenderingContext context, Object select)
  {
     Object value = null;
     // Non-String selects never find a value and are always logged as missing.
     if(select instanceof String)
     {
       value = _pageSegmentContext.getAttribute((String)select);
     }
     if(value == null)
     {
      ErrorLog log = context.getErrorLog();
      // Builds the message only when level 3 logging is on.
      if(log.matchesVerbosity(3))
        log.log("Could not find attribute " + select + " on pageSegmentContext", null, 3);
          
     }
    return value;
  }

  /**
   * Sets the context attribute named by <code>select</code>; a null value
   * removes it.
   */
  public void updateValue(RenderingContext context, Object select, Object value)
  {
    // Non-String selects are ignored silently.
    if(select instanceof String)
    {
      // Removing on null matches setPageSegmentBean and avoids Hashtable's NullPointerException.
      if(value == null)
        _pageSegmentContext.removeAttribute((String)select);
      else
        _pageSegmentContext.setAttribute((String)select, value);
    }
  }  
}
