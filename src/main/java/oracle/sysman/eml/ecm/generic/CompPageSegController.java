/*
 * Dispatches request events for a comparison page segment. handleEvent acts only when the
 * request's "source" parameter starts with the bean's segment ID and an "event" parameter is
 * present. It then clears the bean's previous error and routes "allDiffEvent" to updateForm and
 * every other event to the superclass. updateForm reads the request parameter named by the bean's
 * UIX choice ID and sets the bean's show-differences flag from it. Failures in either path go to
 * handleError with a localized message rather than being thrown, and handleEvent returns null on
 * every path.
 */
package oracle.sysman.eml.ecm.generic;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * base class of comparison table page segments
 * @see CompSinglePageSegController
 *
 */
public abstract class CompPageSegController extends BasePageSegController
{

  private static final Category    s_log = Category.getInstance(ViewMultiPageSegBean.class.getName());
  /** dispatches events whose source is this page segment **/
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    // A null context is only logged at WARN, and no bean is touched.
    if(psc == null)
    {
      if(s_log.isEnabledFor(Priority.WARN))
      {
        s_log.warn("Handle event null page seg context");
      }
      return null;
    }
    String event = null;
    BaseCompPageSegBean bean = null;
    HttpServletRequest request = psc.getHttpServletRequest();
    try
    {
      bean = (BaseCompPageSegBean) psc.getPageSegmentBean();
      if(bean == null)
        return null; //noop
      
      String source = request.getParameter("source");
      // Matching is by prefix: for segment "PS3", a source of "PS3" or "PS3x" is handled here, and
      // any other source is left alone.
      if( (source == null) || (!source.startsWith(bean.getSegID())) )
        return null; //noop
      
      event = request.getParameter("event");
      if(event == null)
        return null;
      
      //we're good - so clear old errors first
      bean.setError(null);
    
      
      if (event.equals("allDiffEvent"))
      {
        //handle it by updating the form
        updateForm(psc);
      }
      else
      {
        // The forward returned by the base controller is discarded, since this method always
        // returns null.
        super.handleEvent(psc);
      }
    }    
    catch(Exception e)
    {
      // The message passed to handleError is the localized event error text.
      String msg = Util.formatString(request, "EVENT_ERROR", new Object[] {(event != null) ? event : ""});
      // If the cast to BaseCompPageSegBean failed, bean is still null here, and the event text is
      // empty when the failure came before the event was read.
      handleError(bean, msg, e);
    }
    return null; 
  }  
  
  /**
   * this method updates values on the form.
   * Note, this method is also called from handleEvent 
   */
  protected void updateForm(PageSegmentContext psc)
  {
    if(psc == null)
    {
      if(s_log.isEnabledFor(Priority.WARN))
      {
        s_log.warn("updateForm null page segment context");
      }
      return;
    }

    BaseCompPageSegBean bean = null;
    HttpServletRequest request = psc.getHttpServletRequest();
    try
    {
      bean = (BaseCompPageSegBean) psc.getPageSegmentBean();
      if(bean == null)
        return; //noop
      
      Map params  = request.getParameterMap();
      String choiceID = bean.getUIXChoiceID();
   
      //work on a copy of the parameter map
      HashMap tmp = new HashMap(params);
 
      // Every entry is scanned for the key equal to the choice ID; a null choiceID makes equals
      // throw, which is reported as a form error.
      Iterator iter = tmp.entrySet().iterator();
      while(iter.hasNext())
      {
        Map.Entry entry = (Map.Entry) iter.next();
        String key = (String) entry.getKey();
        if( (key != null) && (choiceID.equals(key)) )
        {
          String sValue = null;
          Object value = entry.getValue();
          // Servlet parameter maps usually hold String[] values, and only the first value counts;
          // an empty array throws and ends in the form-error path.
          if(value instanceof String)
          {
            sValue = value.toString();
          }
          else if( value instanceof String[])
          {
            String[] values = (String[]) value;
            sValue = values[0];
          }
          if(sValue != null)
          {
            String showDiffsStr = Util.getString(request, "SHOW_DIFFS");
            boolean showDiffs=false;
            // The choice value is compared with the localized SHOW_DIFFS text, so the flag is set
            // only when the two strings match exactly; any other non-null value clears it.
            if (sValue.equals(showDiffsStr))
              showDiffs = true;
            bean.setShowDiffs(showDiffs);
          }
        }  
      }
    }
    catch(Exception e)
    {
      String msg = Util.getString(request, "FORM_ERROR");
      handleError(bean, msg, e);
      e.printStackTrace();
    }
  }
   
}
