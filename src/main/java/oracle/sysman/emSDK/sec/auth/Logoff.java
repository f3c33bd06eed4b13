/*
 * Handles the logoff page. Its load event logs the user off through the shared login adapter
 * instance and then shows the same page again. Its data method tells that page where the log-on
 * link should point, which depends on the servlet context's run mode.
 */
package oracle.sysman.emSDK.sec.auth;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.mntr.Constants;

public class Logoff implements Constants
{

   public static EventResult doLoad( BajaContext context, Page page, PageEvent event)
   throws Throwable
    {
      // Logoff finishes before the EventResult is built, so the returned page renders only after
      // the adapter has run.
      EMBaseLoginAdapterImpl.instance()
         .logoff(context.getServletRequest(), context.getServletResponse());
      return ( new EventResult( page));
    }

   public static DataObject getLogonDest( RenderingContext theRenderingContext, String theNamespace, String theName)
   {

       DictionaryData data = new DictionaryData();
       BajaContext context = BajaRenderingContext.getBajaContext(theRenderingContext);
       ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

       // In DB standalone mode the link is the absolute path "/em"; in any other mode it is the
       // relative "logon".
       if(EMServletUtil.isDBStandaloneMode(servletContext))
       {
         data.put ("logon", "/em");
        }
       else
       {
         data.put ("logon", "logon");
       }
       return data;
    }
}
