/*
 * Prepares the inventory page segment by reading the target name and type from the request and
 * building an EcmInvBean from them and from the segment bean's settings. It renders the inventory
 * table as a UI node and passes it, with the monitoring resource bundle, to EcmInvPageSegment.jsp
 * through context attributes.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.eml.ecm.inv.EcmInvPageSegBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

public class EcmInvPageSegController extends PageSegmentHandler 
{
   private static Category m_logger = Category.getInstance("em.ecm.inv.EcmInvPageSegController");
	
   @Override
   protected PageForward prepareData(PageSegmentContext pageSegmentContext) 
   {
  
     HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
	    
     EcmInvPageSegBean segBean = (EcmInvPageSegBean) pageSegmentContext.getPageSegmentBean();
     String path= segBean.getPath();
     // getParameter returns null when a parameter is absent, and the value goes to the bean
     // unchecked.
     String tname = request.getParameter("target");
     String ttype = request.getParameter("type");
     
     EcmInvBean bean = new EcmInvBean();
     bean.setTargetName(tname);
     bean.setTargetType(ttype);
     bean.setConfigClassDetails(segBean.getConfigClassDetails()); 
     
     Vector configTypes = segBean.getConfigTypes();
     // getConfigTypes must not return null here; an empty vector makes the bean register the
     // single type "default" instead of taking the list.
     if(configTypes.size() == 0)
     {
       bean.register("default");
     } 
     else 
     {
       bean.setConfigTypes(configTypes);
     }   
    
     // The config types and default selection are set before createInventoryTable runs, so the
     // table is built with them.
     bean.setDefaultSelection(segBean.getDefaultSelection());
     UINode invNode = bean.createInventoryTable(request.getSession(true).getServletContext(), request, path);
      // setting the inventory node created to a attribute called invNode which will be used in the
     // JSP(EcmInvPageSegment.jsp for displaying the data)
     pageSegmentContext.setAttribute("invNode",invNode);
     pageSegmentContext.setAttribute("mntrBundle", new BundleDataObject(NLSUtil.getBundle(MntrResourceBundle.class.getName(),request)));
     pageSegmentContext.setFileName("/ecm/inv/EcmInvPageSegment.jsp");
     return null;
   }

   @Override
   protected Object getPageSegmentBean(PageSegmentContext psc, boolean usePrivateCache)
   {
      // Builds a new, empty bean on each call and ignores usePrivateCache.
      return new EcmInvPageSegBean();
   }
 }
