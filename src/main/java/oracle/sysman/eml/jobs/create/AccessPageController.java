/*
 * Handles requests for the job access page segment through three hooks: updateForm, handleEvent
 * and prepareData. All of them reach shared state the same way, from the segment bean to its
 * AccessPageBean and then to the AccessViewBean stored as that bean's view object. prepareData
 * creates and stores the view bean on first use, and until it exists the other two hooks return
 * early without doing anything. Most events are delegated to the view bean, while addAccess
 * redirects to a separate add page whose result comes back as the OkAddAccess event.
 */
package oracle.sysman.eml.jobs.create;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * AccessPageController.java - Controller class for the access page.
 */
public class AccessPageController extends PageSegmentHandler  {
  /**
   * Names of events whose form fields were posted in a different request, so updateForm must not
   * copy the current request into the view bean for them.
   */
  private HashSet m_eventSet = null;

  public AccessPageController() {
    // Populate this map when you write code for a new button event.
    m_eventSet = new HashSet(1);
    m_eventSet.add( "OkAddAccessPage" );
    m_eventSet.add( "OkAddAccess" );
  }
  
  @Override
  public void updateForm(PageSegmentContext pageSegmentContext) {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    String event = request.getParameter("event");

    // No event, or OK-style button events - don't refresh form prior to event handler since
    // form fields are in a different request.
    if( event == null || m_eventSet.contains( event ) ) {
      return;
    }

    // A missing segment bean or view bean means there is nothing to update yet, so the request is
    // ignored.
    AccessSegmentBean accessSegmentBean = (AccessSegmentBean)pageSegmentContext.getPageSegmentBean();
    if( accessSegmentBean == null ) {
      return;
    }

    AccessPageBean accessBean = accessSegmentBean.getAccessBean();
    AccessViewBean accessViewBean = (AccessViewBean)accessBean.getViewObject();
    if( accessViewBean == null ) {
      return;
    }

    accessViewBean.updateForm( request );
    return;
  }


  @Override
  public PageForward handleEvent(PageSegmentContext pageSegmentContext) {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    String event = request.getParameter("event");

    if( event == null ) {
      return null;
    }

    PageForward pageForward = null;

    AccessSegmentBean accessSegmentBean = (AccessSegmentBean)pageSegmentContext.getPageSegmentBean();
    if( accessSegmentBean == null ) {
      return null;   // can't call prepareData
    }

    AccessPageBean accessBean = accessSegmentBean.getAccessBean();
    AccessViewBean accessViewBean = (AccessViewBean)accessBean.getViewObject();
    if( accessViewBean == null ) {
      return null;   // can't call prepareData
    }

    // Events are matched by exact name; any unlisted event falls through and returns a null
    // forward.
    if( event.equals("sort") ) {
      accessViewBean.doSort( request );
    }
    else if( event.equals("goto") ) {
      accessViewBean.doGoto( request );
    }
    else if( event.equals("removeRow") ) {
      accessViewBean.removeRow( request );
    }
    else if( event.equals("addAccess") ) {
      // The add page returns here by the session URL and then raises OkAddAccess; that event is
      // in m_eventSet, so the form is not refreshed first.
      String newPage = "jobs/addAccess";
      // The add page URL carries ctxType only when the request has one, then gets the addAccess
      // event appended; for example it becomes jobs/addAccess with ctxType and event parameters.
      String destPage = ServletUtil.getServletContextPath( request, newPage );
   
      Map params = null;
      String ctxType = request.getParameter( "ctxType" );
      if( ctxType != null ) {
        params = new HashMap();
        params.put( "ctxType", ctxType );
      }
      destPage = URLUtil.getURL( destPage, params, null );
      destPage = URLUtil.appendEvent( destPage, "addAccess" );
  
      pageForward = new PageForward( destPage, true ); // true -> redirect
      // The current URL is saved in the session so the add page can send the user back;
      // OkAddAccess removes it again.
      String returnURL = JobUtil.getCurrentURL( request );
      request.getSession().setAttribute( "addAccessReturnURL", returnURL );
    }
 
    else if( event.equals("OkAddAccess") ) {
      // The message body is cast to a List of selected rows, and a missing message or null body
      // adds nothing.
      InterPageMessage ipm = MessageManager.consumeMessage(request);
      if( ipm != null ) {
        Object body = ipm.getBody();
        List selectedRows = (List)body;
        if( selectedRows != null ) {
          accessViewBean.addSelectedRows( request, selectedRows );
        }
      }
      request.getSession().removeAttribute( "addAccessReturnURL" );
    }

    return pageForward;
  }

  @Override
  public PageForward prepareData(PageSegmentContext pageSegmentContext) {
    PageForward pageForward = null;

    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    AccessSegmentBean accessSegmentBean = (AccessSegmentBean)pageSegmentContext.getPageSegmentBean();
    AccessPageBean accessBean = accessSegmentBean.getAccessBean();
    AccessViewBean accessViewBean = (AccessViewBean)accessBean.getViewObject();
    // The view bean is built once and stored in the page bean, so later updateForm and handleEvent
    // calls can reach it; the form name is copied from the segment bean.
    if( accessViewBean == null ) {
      accessViewBean = new AccessViewBean( accessBean );
      accessViewBean.setFormName( accessSegmentBean.getFormName() );
      accessBean.setViewObject( accessViewBean );
    }
    accessViewBean.prepareData( request );

    // The view bean is exposed under the accessViewBean attribute for the accessPage file that
    // renders the segment.
    pageSegmentContext.setAttribute( "accessViewBean", accessViewBean );
    pageSegmentContext.setFileName( "jobs/main/accessPage" );

    return pageForward;
  }

}
