package oracle.sysman.eml.ip.ui.edit;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.util.IPHelp;

import org.apache.log4j.Category;

/**
 * This is the controller implementation for the Publish page of the report
 * definition wizard. The page holds the schedule segment, backed by the
 * schedule bean of the edit bean.
 */

public class IPRepDefPublishController extends PageHandler
{
   private static Category s_log = Category.getInstance(IPRepDefPublishController.class);  
   private static final String ELEMENTS_TABLE = "elementsTable";
   protected static final String REPDEF_EDITSTATE = "repDefEditState";
   protected static final String EVENT = "event";   
   protected static final String REPORT_ID = "reportID";   
   
   
   /**
    * Dispatches Publish tab events. It mirrors the Access controller, with tab index 2 and
    * schedule segment events.
    */
   protected PageForward handleEvent(PageInfo pageInfo)
   throws ServletException, java.io.IOException
   {
      PageForward retpf = null;    
      ServletContext context = pageInfo.getServletContext();
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpServletResponse response = pageInfo.getServletResponse();
      String         event = request.getParameter(EVENT);      
      String console = EMServletUtil.getServletPath(context, request) + "/";         
      String newPage = null;
      HashMap editState = IPRepDefEditController.getEditState(pageInfo);
      RepDefUIBean uiBean = IPRepDefEditController.getUIBean(editState);
      RepDefEditBean editBean = IPRepDefEditController.getEditBean(editState);
      
      // Checked first, so a report changed elsewhere blocks every event on this page, cancel
      // included.
      if (IPRepDefEditController.reportViolation(pageInfo, editState)) {
        //The report has been changed behind the scenes.
        return null;
      }
      
      // A missing event becomes the empty string, so the branch tests below never see null.
      if (event == null)
         event = "";
      
      IPRepDefEditController.clearValidateErrors(uiBean);
      
      request.setAttribute("repDefUIBean", uiBean);
      request.setAttribute("repDefEditBean", editBean);
            
      // Unlike publishTab, a plain display does not save the form.
      if (event.equals(""))
      //No event: just show this page with the publish tab selected.
      {
         newPage = "ip/edit/editRepDefPublishPage.jsp";
         uiBean.setSelectedTab(2);         
      } 
      else if (event.equals("publishTab")) {
        //reload the publish page
        IPRepDefEditController.saveRepDefToBean(pageInfo, editState);
        newPage = "ip/edit/editRepDefPublishPage.jsp";
        uiBean.setSelectedTab(2);
        pageInfo.setFileName(newPage);
      }
      else if (event.equals("doPreview"))
      {
         //Copy the contents of the JSP to the beans
         IPRepDefEditController.saveRepDefToBean(pageInfo, editState);
         return IPRepDefEditController.handlePreview(pageInfo, editState);

      }
      else if (event.equals("generalTab"))
      {  
      
         //Put the selection bean into the request so that the
         //page segment will instantiate properly.
         request.setAttribute("pageSegmentBean", 
            editBean.getJITSelectionBean());

         //Copy the contents of the JSP to the beans.
         IPRepDefEditController.saveRepDefToBean(pageInfo, editState);         
                      
         newPage = "ip/edit/editRepDefGeneralPage.jsp";
         uiBean.setSelectedTab(0);
         // The file name is set both before and after super.handleEvent, so the general page wins
         // over anything the superclass picks.
         pageInfo.setFileName(newPage);
         super.handleEvent(pageInfo);
         pageInfo.setFileName(newPage);
         return null;
      }
      else if (event.equals("elementsTab"))
      {
         //Copy the contents of the JSP to the beans.
         IPRepDefEditController.saveRepDefToBean(pageInfo, editState);      

         newPage = "ip/edit/editRepDefElementsPage.jsp";
         
         uiBean.setSelectedTab(1); 

        //navigate to the elements page
         pageInfo.setFileName(newPage); 
         super.handleEvent(pageInfo); 
         pageInfo.setFileName(newPage);
         return null;
        }
      else if (event.equals("accessTab") )
      {
        //Copy the contents of the JSP to the beans.
        IPRepDefEditController.saveRepDefToBean(pageInfo, editState);
        newPage = "ip/edit/editRepDefAccessPage.jsp";             
        uiBean.setSelectedTab(3);            
    
        HashMap pageProps = new HashMap();            
        String reportID = editBean.getReportGUID();           
        // The report ID is added only when it is non-empty, so a report not yet saved redirects
        // without reportID.
        if ((reportID != null)  && (reportID.length() > 0) )            
        {              
          pageProps.put(REPORT_ID, reportID);                          
          request.setAttribute(REPORT_ID, reportID);            
        }              
        String destPage = URLUtil.getURL(console + "reports/edit/accessPage",                                          
          pageProps, null);            
        PageForward pf = new PageForward(destPage, true);            
        return pf;    
      }

      else if (event.startsWith("schedulesegment_"))
      {
         //Copy the contents of the JSP to the beans.
         IPRepDefEditController.saveRepDefToBean(pageInfo, editState);

         newPage = "ip/edit/editRepDefPublishPage.jsp";
         uiBean.setSelectedTab(2);  

      }
      else if (event.equals("doOK"))
      {
        //Copy the contents of the JSP to the beans.
        IPRepDefEditController.saveRepDefToBean(pageInfo, editState);         

        uiBean = IPRepDefEditController.getUIBean(editState);
        editBean = IPRepDefEditController.getEditBean(editState);      
        int validationStatus = IPRepDefEditController.validateReport(pageInfo, context, request, 
          editBean, uiBean);         
        // A status of 1 means validation failed, so the user stays on Publish. Other statuses go
        // to SaveAndReturnStatus.
        if (validationStatus==1)
        {
          //stay on the page
          newPage = "ip/edit/editRepDefPublishPage.jsp";
          //stay on Publish tab
          uiBean.setSelectedTab(2);           
          pageInfo.setFileName(newPage);
          request.setAttribute("repDefUIBean", uiBean);
          request.setAttribute("repDefEditBean", editBean);              
          return null;       
        }     
        else return IPRepDefEditController.SaveAndReturnStatus(pageInfo, editState, editBean, 
          validationStatus);          
      }
      else if (event.equals("doCancel"))
      {
         // The edit state is discarded before the redirect back to the admin list.
         IPRepDefEditController.clearEditState(pageInfo);
         // Return to the browse page
         newPage = "ip/reports.jsp";
         // Return to the Report Definitions page
         HashMap pageProps = new HashMap();
         pageProps.put(EVENT, "createCancelled");
         String destPage = URLUtil.getURL(console + "reports/admin",
                              pageProps, null);
         PageForward pf = new PageForward(destPage, true);
         pageInfo.setFileName(newPage);
         return pf;         
      }
   
      // Reached for the empty, publishTab and schedulesegment_ events and for any unknown event.
      retpf = (PageForward) super.handleEvent(pageInfo);
      
      if ( s_log.isDebugEnabled() )
      {
         s_log.debug("ip publish page segment newPage = :" + newPage + ":");         
      }
      // A null newPage means the superclass's forward is used; a set newPage replaces it with this
      // JSP.
      if (newPage == null)
         //continue
         return retpf;
      else
      {
         pageInfo.setFileName(newPage);
         return null;
      }
   }

   /**
    * Perform any post-processing needed after the servicing the GET/POST request
    * and before actually handing control over to the JSP page.
    * Sets the help topic and calls super.prepareData().
    */
   protected PageForward prepareData(PageInfo pageInfo)
             throws IOException, ServletException
   {
     IPHelp.setIPPageHelpTopic(pageInfo);      
     return super.prepareData(pageInfo);
   }

   /**
    * Retrieve the page header.
    * @param pageInfo
    * @return the header held by the UI bean
    */
    protected String getPageHeader(PageInfo pageInfo) {
      HashMap editState = IPRepDefEditController.getEditState(pageInfo);
      RepDefUIBean uiBean = IPRepDefEditController.getUIBean(editState);
      return uiBean.getHeader();
    }

   /**
    * Adds nothing to the superclass behaviour.
    */
   protected PageForward validate(PageInfo pageInfo)
             throws IOException, ServletException
   {
     return super.validate(pageInfo);
   }
   
   
   /**
    * For each page segment definition, instantiate an object based on 
    * the implementation class name. No obligation to call super() 
    */

   protected PageSegmentContext[] instantiatePageSegmentContexts(
                                     String path, HttpServletRequest request,
                                     HttpServletResponse response)
   {
      // The superclass is not called; this page always has exactly one segment, the schedule
      // segment, with no reference ID.
      PageSegmentContext[] pageSegmentContext = null;

      // create a page segment context just for the ScheduleSegment
      pageSegmentContext = new PageSegmentContext[1];
      pageSegmentContext[0] = 
         new PageSegmentContext(request, response, "SCHEDULE_SEGMENT", null);   
         
      return pageSegmentContext;        
  }   
    
     /**
    * populatePageSegmentBeans
    * Initializes the schedule bean of the edit bean and sets it into
    * the schedule segment context.
    * @param request the HttpServletRequest
    * @param allowPrivateCache
    */
   protected void populatePageSegmentBeans(HttpServletRequest request,
                                           boolean allowPrivateCache)
   {
      
      // Configures the schedule bean on every request before binding it, so these display settings
      // always apply.
      ScheduleSegmentBean scheduleSegmentBean = null;
      HashMap editState = IPRepDefEditController.getEditState(request);
      RepDefEditBean editBean = IPRepDefEditController.getEditBean(editState);
      // Assumes the edit bean holds a schedule bean; a null one fails in
      // initializeScheduleSegmentBean.
      scheduleSegmentBean = editBean.getScheduleBean();
      
      initializeScheduleSegmentBean(scheduleSegmentBean, request);

      PageSegmentContext psc = getPageSegmentContext(
         request, "SCHEDULE_SEGMENT", null);
      // With no schedule context, the bean is configured but never bound.
      if (psc == null)
      {
         s_log.debug("dbgtrace: psc is unexpectedly null");
         return;
      }
      psc.setPageSegmentBean(scheduleSegmentBean); 
   }
   


   protected void initializeScheduleSegmentBean(
      ScheduleSegmentBean sch, HttpServletRequest request)
   {
      // Must match the name of the form on the publish JSP, which the schedule segment posts
      // within.
      String formName = "editRepDefForm";
      sch.setFormName(formName);
      
      // Duration controls are hidden, and the repeat-until options are shown.
      sch.setShowDurationAsGracePeriod(false);
      sch.setShowDurationOptions(false);
     
      sch.setShowRepeatUntilOptions(true);
   }
   
   
    /*
     * This allows you to customize the navigator for the page.
     * Links are ordered left to right.
     * 
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
      // The breadcrumb has one link, back to the reports admin page.
      Link[] links = new Link[1];
      links[0] = new SelectionLink("reports/admin");
      return links;
    }   
}
