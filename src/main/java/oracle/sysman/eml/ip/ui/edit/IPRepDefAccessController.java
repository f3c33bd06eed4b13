package oracle.sysman.eml.ip.ui.edit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AccessElement;
import oracle.sysman.eml.admin.rep.AccessPageSegmentBean;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.ip.render.util.IPHelp;

import org.apache.log4j.Category;

/**
 * This is the controller implementation for the Access page of the report definition wizard 
 */

public class IPRepDefAccessController extends PageHandler
{
   /**
    * Class-wide logger; debug output is guarded by isDebugEnabled in handleEvent but not in
    * populatePageSegmentBeans.
    */
   private static Category s_log = Category.getInstance(IPRepDefAccessController.class);
   private static final String ELEMENTS_TABLE = "elementsTable";
   protected static final String REPDEF_EDITSTATE = "repDefEditState";   
   protected static final String EVENT = "event";
   protected static final String REPORT_ID = "reportID";
   
   /**
    * Dispatches one wizard event from the "event" request parameter. A null return keeps the page
    * set by setFileName; a returned PageForward redirects to another console URL.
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
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);   
      
      HashMap editState = IPRepDefEditController.getEditState(pageInfo);
      RepDefUIBean uiBean = IPRepDefEditController.getUIBean(editState);
      RepDefEditBean editBean = IPRepDefEditController.getEditBean(editState);

      // Checked before the event is read, so a report changed elsewhere stops every event here,
      // including cancel.
      if (IPRepDefEditController.reportViolation(pageInfo, editState)) {
        //The report has been changed behind the scenes.
        return null;
      }
      
      // Mapping a missing parameter to the empty string lets the equals and startsWith tests below
      // run without a null check.
      if (event == null)
         event = "";
      
      // Errors from an earlier submit are cleared on every event, so only a fresh validateReport
      // can show them again.
      IPRepDefEditController.clearValidateErrors(uiBean);

      // The beans are put on the request before branching, so every JSP reached from this handler
      // can find them.
      request.setAttribute("repDefUIBean", uiBean);
      request.setAttribute("repDefEditBean", editBean);
            
      if (event.equals(""))
      //No event: just show this page with the access tab selected.
      {
         newPage = "ip/edit/editRepDefAccessPage.jsp";
         uiBean.setSelectedTab(3);        
      } 
      else if (event.equals("accessTab")) {
        //reload the access page
        IPRepDefEditController.saveRepDefToBean(pageInfo, editState);
        newPage = "ip/edit/editRepDefAccessPage.jsp";
        uiBean.setSelectedTab(3);
        pageInfo.setFileName(newPage);
      }
      else if (event.equals("generalTab"))
      {
         //Put the selection bean into the request so that the
         //page segment will instantiate properly.
         request.setAttribute("pageSegmentBean", 
            editBean.getJITSelectionBean());
                      
         //Copy the contents of the JSP to the beans
         IPRepDefEditController.saveRepDefToBean(pageInfo, editState);
         
         //Set the page to be displayed after super.handleEvent() is complete.
         newPage = "ip/edit/editRepDefGeneralPage.jsp";
         // Tab indexes used by this wizard: 0 general, 1 elements, 2 publish, 3 access.
         uiBean.setSelectedTab(0);
         // The file name is set before super.handleEvent and again after it, so the general page
         // is shown even if the superclass changes the name.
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
         // The superclass result is discarded; the null return keeps the elements page chosen
         // here.
         super.handleEvent(pageInfo); 
         pageInfo.setFileName(newPage);
         return null;
      }
      else if (event.equals("publishTab") )
      {
         //Copy the contents of the JSP to the beans.
         IPRepDefEditController.saveRepDefToBean(pageInfo, editState);
         
         newPage = "ip/edit/editRepDefPublishPage.jsp";             
         uiBean.setSelectedTab(2);            
         // This file name has no effect, because the returned redirect decides the next page.
         pageInfo.setFileName(newPage);                
            
         // Preserve the report ID when navigating within the wizard.            
         HashMap pageProps = new HashMap();            
         String reportID = editBean.getReportGUID();           
         // The report ID is passed on only when it is non-empty; a report not yet saved gets a
         // publish URL with no reportID.
         if ((reportID != null)  && (reportID.length() > 0) )            
         {              
            pageProps.put(REPORT_ID, reportID);                          
            request.setAttribute(REPORT_ID, reportID);  
         }         
               
         String destPage = URLUtil.getURL(console + "reports/edit/publishPage",
            pageProps, null);           
         PageForward pf = new PageForward(destPage, true);            
         return pf;         
      } 
      else if (event.equals("doPreview"))
      {
         IPRepDefEditController.saveRepDefToBean(pageInfo, editState);
         return IPRepDefEditController.handlePreview(pageInfo, editState);
      }
      else if (event.equals("doOK"))
      {
         IPRepDefEditController.saveRepDefToBean(pageInfo, editState);
      
         // The beans are read again after saving the form, so validation sees the state held in
         // editState.
         uiBean = IPRepDefEditController.getUIBean(editState);
         editBean = IPRepDefEditController.getEditBean(editState);
         
         int validationStatus = IPRepDefEditController.validateReport(pageInfo, context, request, 
           editBean, uiBean);
         
         // A status of 1 means validation failed: the user stays on the Access tab with the
         // errors. Every other status is passed to SaveAndReturnStatus.
         if (validationStatus==1)
         {
           //stay on the page
           newPage = "ip/edit/editRepDefAccessPage.jsp";
           //stay on Access tab
           uiBean.setSelectedTab(3);

           pageInfo.setFileName(newPage);
           request.setAttribute("repDefUIBean", uiBean);
           request.setAttribute("repDefEditBean", editBean);
           return null;           
         }
         //save and return the status
         else return IPRepDefEditController.SaveAndReturnStatus(pageInfo, editState, editBean, 
           validationStatus); 
      }
      else if (event.equals("doCancel"))
      {
         // The edit state is dropped before redirecting, so any later wizard request starts
         // without it.
         IPRepDefEditController.clearEditState(pageInfo);
         // Return to the browse page
         newPage = "ip/reports.jsp";
         // Return to the Report Definitions page
         HashMap pageProps = new HashMap();
         // The admin page receives event=createCancelled.
         pageProps.put(EVENT, "createCancelled");
         String destPage = URLUtil.getURL(console + "reports/admin",
                              pageProps, null);
         PageForward pf = new PageForward(destPage, true);
         // This file name is ignored, because the returned redirect decides the next page.
         pageInfo.setFileName(newPage);
         return pf;
         
      }
      else if (event.startsWith("ct_") || event.equals("sort") || event.equals("goto"))
      {
         //Table events, including sorting and paging
         IPRepDefEditController.saveRepDefToBean(pageInfo, editState);
         // ct_remove, sort and goto change the table in place and stay on this page; other table
         // events, such as ct_add, take whatever the superclass returns.
         if (event.equals("ct_remove") || event.equals("sort") || event.equals("goto"))
         {
            //explicitly stay
            newPage = "ip/edit/editRepDefAccessPage.jsp";
         }
         else newPage = null; //use the page forward of super.handleEvent()
         //stay on Access tab
         uiBean.setSelectedTab(3); 
      }

      // Continue with Access Page Elements display
      retpf = (PageForward) super.handleEvent(pageInfo);      
      
      if ( s_log.isDebugEnabled() )
      {
         s_log.debug("ip access page segment newPage = :" + newPage + ":");         
      }
      
      // A null newPage means the superclass decides the next page; otherwise its result is
      // replaced by the chosen JSP.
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
    * For each page segment definition, instantiate an object based on 
    * the implementation class name. No obligation to call super() 
    */

   protected PageSegmentContext[] instantiatePageSegmentContexts(
                                     String path, HttpServletRequest request,
                                     HttpServletResponse response)
   {
      PageSegmentContext[] pageSegmentContext = null;
      // invoke the superclass version
      // to get the needed segments 
      pageSegmentContext = (PageSegmentContext[])
          super.instantiatePageSegmentContexts(path, request, response);
      
      // set the reference ID of the first
      // pageSegmentContext to the including page
      
      pageSegmentContext[0].setRefID("INCLUDING_PAGE_NODE");
      
      return pageSegmentContext;        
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
    * populatePageSegmentBeans
    * Sets the access page segment bean, kept in the edit bean, into
    * each access page segment context.
    * @param request the HttpServletRequest
    * @param allowPrivateCache
    */
   protected void populatePageSegmentBeans(HttpServletRequest request,
                                           boolean allowPrivateCache)
   {
      // Called while segments are bound. The access bean is built once and then reused from the
      // edit bean, so users added or removed in the segment persist across requests.
      HttpSession session = request.getSession();
      ServletContext context = session.getServletContext();
      PageSegmentContext[] psc = getPageSegmentContexts(request);
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);    
      AccessPageSegmentBean accessPageSegmentBean = null;
      AccessElement[] users = null;
      String reportID = null;
      String reportOwner = null;
      
      String console = EMServletUtil.getServletPath(context, request) + "/";
      RepDefEditBean editBean = null;

      // With no segment contexts there is nothing to populate, and the edit state is not read.
      if (psc == null)
         return;

      HashMap editState = IPRepDefEditController.getEditState(request);
      editBean = IPRepDefEditController.getEditBean(editState);
      accessPageSegmentBean = editBean.getAccessPageSegmentBean();

      // VIEW_TARGET is the only privilege offered, and the same key serves as its message ID.
      ArrayList privArrayList  = new ArrayList();
      privArrayList.add("VIEW_TARGET");
      
      ArrayList nlsIDList  = new ArrayList();
      nlsIDList.add("VIEW_TARGET");

      for (int i = 0; i < psc.length; i++)   
      {
         String pageSegmentType = psc[i].getPageSegmentType();
         // Only segments of type ACCESS_PAGE_SEGMENT get the bean; other segments are left as they
         // are.
         if (pageSegmentType.equals("ACCESS_PAGE_SEGMENT"))
         {
           //Is there a persisted segment to keep track of the users?
           if (accessPageSegmentBean == null)
           //no
           {
             ArrayList accessElementsList = new ArrayList();
           
             reportOwner = editBean.getOwner();
             users = editBean.getUsers();
             reportID = editBean.getReportGUID();
   
             // Assumes getUsers is non-null. The owner is left out, so the owner never shows as a
             // grantee; an owner of null excludes no one.
             for (int iUser = 0; iUser < users.length; iUser++)
             {
               //Cache the list of users except the owner 
               if (! users[iUser].getName().equals(reportOwner))
               {
                 AccessElement accessElement= new AccessElement(users[iUser].getName(), 
                   users[iUser].getTypeID(), "", //blank domain
                   "VIEW_TARGET");
                 accessElementsList.add(accessElement);
               }
             }

             HashMap pageProps = new HashMap();
             pageProps.put(REPORT_ID, reportID);
             
             // The return URL brings the segment back to this page with the report ID. The ID may
             // be null for a new report.
             String returnURL = URLUtil.getURL(console + "reports/edit/accessPage", pageProps, null);         
             // Create an access bean initially populated with the user list         
             accessPageSegmentBean = new AccessPageSegmentBean(
               "editRepDefAccessKeyName",
               "editRepDefAccessKeyType",
               "", //blank domain
               privArrayList, 
               "oracle.sysman.eml.admin.rep.AdminResourceBundle",
               nlsIDList, //a list for nlsIDs for the privileges
               accessElementsList, //the list of user access elements
               returnURL );
             
             // The privilege column is hidden, since only one privilege exists.
             accessPageSegmentBean.setShowPrivCol("no");
             //Store the access page segment in the edit bean
             editBean.setAccessPageSegmentBean(accessPageSegmentBean);
             s_log.debug("stored access page with :" + accessPageSegmentBean.getAccessElementList().size() + ": users in it");
           } //of accessPageSegmentBean==null
           // Every access segment shares the single bean held in the edit bean.
           psc[i].setPageSegmentBean(accessPageSegmentBean);
         } //if access segment
      } //for each segment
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
