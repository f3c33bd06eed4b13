package oracle.sysman.emSDKsamples.sdkcreds;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.creds.HostCredsBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.creds.PrefCredsMsg;

/**
 * This sample uses the HostCredsBean to demonstrate part of the credentials API.
 * The page shows a sample host credentials page and saves any user edited values.
 * The flow of the sample is as below:
 *    - prepareData() keeps a HostCredsBean in the session and sets switcher1 so that
 *        hostCredsSample.jsp is included.
 *    - When the user submits, the bean from the session validates the form fields with
 *       validateCreds(). Any error message is added to a list in the session, which is
 *       shown again by prepareData(). Otherwise saveCreds() of the bean is called and
 *       the results page is included, or its error is shown as those are.
 */
public class HostCredsSampleHandler extends PageHandler
{
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    
    //Set the HostCredsBean to session
    HostCredsBean credsBean = (HostCredsBean)request.getSession().getAttribute("NAIMHostCredsBean");
    // A missing event means a fresh visit, so any bean left from an earlier visit is replaced with
    // one for the current target and type; a lost session bean is also rebuilt here.
    if  (event==null || credsBean==null) {
      credsBean = new HostCredsBean(pageInfo, target, type);
      request.getSession().setAttribute("NAIMHostCredsBean", credsBean);
    }

    //Get any error message from session and set it to the includingPage 
    List errorList = HostCredsSampleHandler.getErrorList(request);
    // An empty list after a submit means validate() and handleEvent() added nothing, so the save
    // went through. getErrorList() never returns null, so the null check always passes.
    if (errorList!=null && errorList.size()<=0 && "submit".equals(event)) {
      //set switcher1 value to include success page
      request.setAttribute("switcher1", "showSuccess");
      ResourceBundle bundle = NLSUtil.getBundle(PrefCredsMsg.class.getName(), request);
      String successs = bundle.getString("CREDS_SAVE_SUCCESS");
      request.setAttribute("error1", successs);

      pageInfo.setFileName("/uifwksamples/sdkcreds/credsResults.jsp");
    }
    else  {
      // Each entry becomes request attribute error0, error1 and so on. An entry is either a
      // message string from validateCreds() or a Hashtable of property errors from validate().
      for (int i=0; i< errorList.size(); i++ ) {
	String name = "error" + i;
	Object obj = errorList.get(i);
	request.setAttribute(name, obj);
      }
      // set switcher1 to default value, include the original sample hostcred page
      request.setAttribute("switcher1", "showCredsPage");
      pageInfo.setFileName("/uifwksamples/sdkcreds/hostCredsSample.jsp");
    }
    request.setAttribute("credsBean", credsBean); // put the credsBean into request for JSP to access
    // The list is cleared after it is copied to the request, so errors show once and do not carry
    // into the next request.
    removeErrorListFromSession(request); //clean up error object from session for next request

    return super.prepareData(pageInfo);
  }

  @Override
  protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");

    if (event == null) {
      // Without an event there is nothing to validate or save, so errors left from an earlier
      // submit are dropped.
      removeErrorListFromSession(request);
      return super.handleEvent(pageInfo);
    }

    if (event.equals("submit")) {
      HostCredsBean credsBean = (HostCredsBean)request.getSession().getAttribute("NAIMHostCredsBean");
      // This relies on prepareData() having stored the bean in the session earlier; if the session
      // lost it, the save is skipped and the form is shown again.
      if (credsBean == null)
        return super.handleEvent(pageInfo);
      String errorMsg = credsBean.validateCreds(pageInfo);
      if (errorMsg!=null) {
	// A validation message stops the save; prepareData() then sees a non-empty list and shows the
	// form again.
	HostCredsSampleHandler.getErrorList(request).add(errorMsg);
	return super.handleEvent(pageInfo);
      }
      try {
        credsBean.saveCreds(pageInfo);
      } catch (SQLException e) {
        HostCredsSampleHandler.getErrorList(request).add(e.getMessage());
      }
    }

    return super.handleEvent(pageInfo);
  }

  @Override
  protected PageForward validate(PageInfo pageInfo)
    throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");

    if (event == null) {
      return null;
    }
    
    // The same session bean is filled from the request, so values the user typed are kept when the
    // form is shown again with errors.
    HostCredsBean credsBean = (HostCredsBean)request.getSession().getAttribute("NAIMHostCredsBean");
    Hashtable errors = new Hashtable();
    // update credsBean prop value from webpage
    BeanUtil.setPropertiesFromRequest(credsBean, request, errors);

    // add any property errors to the error list
    if (!errors.isEmpty())
    {
      // The whole Hashtable is added as one entry, not one entry per property.
      HostCredsSampleHandler.getErrorList(request).add(errors);
    }
   
    return super.validate(pageInfo);
  }

  static public List getErrorList(HttpServletRequest request)
  {
    // The list lives in the session so errors added in validate() and handleEvent() are still
    // there when prepareData() runs.
    List errorList = (List)request.getSession().getAttribute("credErrors");
    if (errorList == null) {
      errorList = new ArrayList();
      request.getSession().setAttribute("credErrors", errorList);
    }
    return errorList;
  }

  static public void removeErrorListFromSession(HttpServletRequest request)
  {
    // Setting the attribute to null removes it under the servlet API, so the next getErrorList()
    // starts a new empty list.
    request.getSession().setAttribute("credErrors", null);
  }

}
