/*
 * Drives a page that edits the parameters of a report element, keeping all page state in a
 * SetParametersUIBean fetched from the IP cache by an ID sent in the request. Before events are
 * handled, one page segment context is built per parameter controller class that the element
 * names, and a new instance of each class is registered with the PageHandlerManager; all segments
 * share one ParamRenderContext. On OK every ParamController saves its settings, and the errors
 * they report either stay on the bean for display or, if there are none, lead to a forward to the
 * return URL; cancel marks the bean and forwards the same way. Multipart requests are parsed
 * first, writing uploaded files to a new cached IPImage and copying form fields into request
 * attributes. Rendering stacks the UI nodes that the segments left in the request, and a lost
 * cache entry yields a spacer plus cache-loss data for the JSP.
 */
package oracle.sysman.eml.ip.ui.edit;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.IPControllerException;
import oracle.sysman.eml.ip.render.elem.ParamController;
import oracle.sysman.eml.ip.render.elem.ParamRenderContext;
import oracle.sysman.eml.ip.render.reg.IPImage;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.render.util.IPHelp;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

/**
 * The handler reads the cached bean again in each callback from the bean ID request parameter, so
 * callbacks share state only through that cache entry and the request attributes.
 */
public class IPSetParametersController extends PageHandler
{

  /**
   * Category instance for logging
   */
  private static Category m_log = Category.getInstance(IPSetParametersController.class);

  /**
   * Name used to identify the SetParametersUIBean instance
   * being passed to an IP Application
   */
  public static String SET_PARAMETERS_BEAN_ID = "setParametersBeanID";

  /**
   * Event triggered by user selecting the OK button for an IP Application
   */
  private static String SAVE_EVENT = "OK";


  /**
   * Name of the query parameter carrying the event
   */
  protected static String EVENT = "event";

  /**
   * Base name of the bean ID
   */
  private static final String m_s_BEAN_ID = "setParameters";

  /**
   * delimiter used to parse bean ID
   */
  private static final String m_s_BEAN_ID_DELIM = ".";

  /**
   * Number of bean IDs that have been used to build
   * parameter subpages
   */
  private static int m_s_bean_count = 0;

  /**
   * Name of the Attribute used to store the SetParametersUIBean instance within the request object
   */
  private static String SET_PARAMETERS_UIBEAN = "setParametersUIBean";

  /**
   * Prefix for segment instance names, to which the controller index is appended, so two
   * controller classes give "instance0" and "instance1".
   */
  private static final String INSTANCE = "instance";

  /**
   * Request attribute key under which render stores the node to display, either the segment stack
   * or a spacer.
   */
  private static final String UINODE_NAME = "UINODE:oracle.sysman.eml.ip.edit.IPSetParametersController";

  public IPSetParametersController()
  {
  }



  /**
   * Returns null and records zero controllers when the cached bean is missing or the element lists
   * no controller classes, which makes render show the no-parameters message. Otherwise it returns
   * one context per class name, in the element's order.
   */
  protected PageSegmentContext[] instantiatePageSegmentContexts(
      String path,
      HttpServletRequest request,
      HttpServletResponse response)
  {
    PageSegmentContext[] pageSegmentContexts = null;

    SetParametersUIBean beanData = getSetParametersUIBean(request);

    if(beanData == null)
    {
      return null;
    }

    String reportGUID = beanData.getElement().getReportID();
    String elementGUID = beanData.getElement().getID();

    // Built once and attached to every segment context, so all parameter controllers see the same
    // report, element, parameters and target list.
    ElemRenderContext renderCtx = new ParamRenderContext(request.getSession().getServletContext(),
        request,response,reportGUID,elementGUID,null,1,beanData.getReport(),beanData.getElement(),beanData.getParameters(),beanData.getTargetArrayList());

    String paramControllers[] = beanData.getElement().getParamClasses();

    if(paramControllers != null)
    {
      if(paramControllers.length > 0)
      {
        pageSegmentContexts = new PageSegmentContext[paramControllers.length];
        // Stored on the bean because render and later requests decide from this count whether
        // segments exist.
        beanData.setNumControllers(paramControllers.length);

        PageHandlerManager phm = PageHandlerManager.getInstance(request.getSession().getServletContext());

        for(int i=0; i<paramControllers.length; i++)
        {
          pageSegmentContexts[i] = new PageSegmentContext(request,
              response,
              paramControllers[i],
              INSTANCE + i);

          ElemRenderContext.setElemRenderContext(pageSegmentContexts[i],renderCtx);

          // Each class needs a public no-argument constructor. A class that fails to load or is
          // not a ParamController is logged and skipped, but its context is already in the array,
          // so the array length still equals the number of class names.
          try
          {
            Class paramClass = Class.forName(paramControllers[i]);
            Object o = paramClass.newInstance();
            if(!(o instanceof ParamController))
            {
              throw new IPControllerException("Controller class must be of type ParamController");
            }
            // Registered under its class name, which is also the segment type given to the
            // matching context.
            PageSegmentHandler pc = (PageSegmentHandler)o;
            phm.setPageSegmentHandler(paramControllers[i], pc);
          }
          catch (IPControllerException ipce)
          {
            // Cannot correct this error at this point.  Log the error and continue processing.
            m_log.error(ipce);
          }
          catch (IllegalAccessException iae)
          {
            // Cannot correct this error at this point.  Log the error and continue processing.
            m_log.error(iae);
          }
          catch (ClassNotFoundException cnfe)
          {
            // Cannot correct this error at this point.  Log the error and continue processing.
            m_log.error(cnfe);
          }
          catch (InstantiationException ie)
          {
            // Cannot correct this error at this point.  Log the error and continue processing.
            m_log.error(ie);
          }
        }
        return pageSegmentContexts;
      }
      else
      {
        beanData.setNumControllers(0);
        return null;
      }
    }
    beanData.setNumControllers(0);
    return null;
  }




  /**
   * Handles the load, OK and cancel events of the set parameters page.
   * Uploaded files and form fields of a multipart request are read first.
   */
  public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session    = request.getSession();


    PageForward pageForward = null;

    String path = pageInfo.getPath();

    Map properties = pageInfo.getProperties();
    Map queryParams = pageInfo.getQueryParams();

    String newPage = "ip/edit/setParameters.jsp";

    String eventName = null;
    // The event may arrive as a single string or as an array. For an array only the first value is
    // used.
    if(queryParams.get(EVENT) instanceof String)
    {
      eventName = (String)queryParams.get(EVENT);
    }
    else if(queryParams.get(EVENT) instanceof String[])
    {
      String[] eventNames = (String[])queryParams.get(EVENT);
      eventName = eventNames[0];
    }

    SetParametersUIBean beanData = getSetParametersUIBean(pageInfo.getServletRequest());

    // With no cached bean, getSetParametersUIBean has already stored the cache-loss data, so the
    // page is rendered without handling any event.
    if(beanData == null)
    {
      pageInfo.setFileName(newPage);
      return super.handleEvent(pageInfo);
    }

    //get parameters from multipart job
    if(MultipartFormHandler.isMultipartRequest(request))
    {
      String uploadedFile = null;
      MultipartFormItem item = null;
      String filename = null;
      HashSet formFieldNames = new HashSet();
      MultipartFormHandler handler = new MultipartFormHandler(request);

      // Parts with a non-empty file name are treated as uploads and all other parts as form
      // fields.
      while((item = handler.getNextPart()) != null)
      {
        filename = item.getFilename();
        if(filename != null && filename.length() > 0)
        {
          // Caps the part at 10485760 bytes, that is 10 × 1024 × 1024, before its content is
          // written out.
          handler.setMaximumAllowedBytes(10485760L);

          //send image to oms
          try
          {
            // If several file parts upload successfully, the last one replaces the earlier ones
            // under "uploadedFile".
            IPImage cachedImage = uploadFileToOMS(context,request,item,filename);
            if (cachedImage != null) request.setAttribute("uploadedFile",cachedImage);
          }
          catch ( Exception e)
          {
            // A failed upload is ignored.
          }
        }
        else
        {
          String parName  = item.getName();
          String parValue = item.getValue();
          if (parName != null)
          {
            // An event field in the multipart body overrides any event taken from the query
            // parameters.
            if (parName.equals(EVENT))
            {
              eventName = parValue;
            }
            else if (formFieldNames.contains(parName) ||
                     request.getAttribute(parName) == null)
            {
              formFieldNames.add(parName);
              request.setAttribute(parName,parValue);
            }
          }
        }
      }
    }


    // A missing or blank event is treated as a plain page load.
    if(eventName == null || eventName.trim().length() == 0)
    {
      eventName = "doLoad";
    }

    // Any unknown event reloads the page.
    if(eventName != null)
    {
      if(!(eventName.equals("doLoad") ||
           eventName.equals(SAVE_EVENT) ||
           eventName.equals("cancel")))
      {
        eventName = "doLoad";
      }
    }

    if(eventName.equals("doLoad"))
    {
      // nothing to do when loading
    }
    else
    if(eventName.equals(SAVE_EVENT))
    {
      // A set, so a message reported by several segments is shown only once.
      HashSet errors = new HashSet();
      // Handlers and contexts are paired by index. The loop length comes from the contexts, so
      // both arrays must hold the segments in the same order.
      PageSegmentContext[] pageSegmentContexts = getPageSegmentContexts(request);
      PageSegmentHandler[] pageSegmentHandlers = getPageSegmentHandlers(request);
      if(pageSegmentContexts != null)
      {
        for(int count = 0; count < pageSegmentContexts.length; count++)
        {
          if(pageSegmentHandlers[count] instanceof ParamController)
          {
            ((ParamController)pageSegmentHandlers[count]).saveCurrentParameterSettings(pageSegmentContexts[count]);
            // A segment reports failed saves through this attribute. Only Collection values are
            // merged; any other value is ignored.
            if(pageSegmentContexts[count].getAttribute("errorSavingParameters") != null)
            {
              if(pageSegmentContexts[count].getAttribute("errorSavingParameters") instanceof Collection)
              {
                errors.addAll((Collection)pageSegmentContexts[count].getAttribute("errorSavingParameters"));
              }
            }
          }
        }
      }

      // The save succeeds only when no segment reported an error. Then the segment bean cache is
      // cleared and the stored errors reset before the forward; otherwise the errors are kept on
      // the bean and the page is shown again.
      if(errors.size() == 0)
      {
        if(beanData != null)
        {
          beanData.clearPageSegmentBeanCache();
          beanData.setErrors(null);
        }
        pageForward = handleOK(pageInfo);
      }
      else
      {
        if(beanData != null)
        {
          beanData.setErrors(errors);
        }
      }

    }
    else if(eventName.equals("cancel"))
    {
      // Cancel discards the cached segment beans before forwarding away.
      if(beanData != null)
      {
        beanData.clearPageSegmentBeanCache();
      }

      pageForward = handleCancel(pageInfo);
    }


    // Exposes the bean to setParameters.jsp on every path through this method.
    pageInfo.getServletRequest().setAttribute(SET_PARAMETERS_UIBEAN,beanData);



    pageInfo.setFileName(newPage);

    // Load events and failed saves have no forward of their own, so the superclass handles them
    // and renders setParameters.jsp.
    if (pageForward == null)
    {
      pageForward = super.handleEvent(pageInfo);
    }

    return pageForward;

  }

  /**
   * Sets the breadcrumbs and the help topic before rendering.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The superclass runs first; breadcrumbs and help are then added on top of what it prepared.
    PageForward pf = super.prepareData(pageInfo);

    //put breadcrumb list in attribute for navTile to display
    SetParametersUIBean renderBean = getSetParametersUIBean(request);
    if(renderBean != null)
    {
      // Request key read by the navigation tile to draw the breadcrumb trail.
      request.setAttribute("oracle_sysman_emSDK_eml_nav_PageBreadCrumbs",renderBean.getBreadCrumbs(pageInfo));
    }

    //set help
    if(Help.getHelpTopic(request) == null)
    {
      // A help topic that is already set is kept; the IP page topic is only a default.
      IPHelp.setIPPageHelpTopic(pageInfo);
    }

    return pf;
  }



  /**
   * The header is the bean's destination link text, or null when the cached state is lost.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    SetParametersUIBean bean = getSetParametersUIBean(request);
    if(bean == null)
    {
      return null;
    }
    return bean.getDestLinkText();
  }


  /**
   * Needs a cached bean and non-null segment contexts. Each segment's bean is loaded from the
   * cached bean by instance name before the superclass populates it, then written back, so edits
   * persist across requests in the cache. The superclass always gets false here, whatever the
   * argument.
   */
  protected void populatePageSegmentBeans(HttpServletRequest request,boolean allowPrivateCache)
  {
    SetParametersUIBean bean = getSetParametersUIBean(request);
    PageSegmentContext[] pageSegmentContexts = getPageSegmentContexts(request);
    for(int count = 0; count < pageSegmentContexts.length; count++)
    {
      Object psbean = bean.getPageSegmentBean(pageSegmentContexts[count].getPageSegmentInstanceName());
      pageSegmentContexts[count].setPageSegmentBean(psbean);
    }
    super.populatePageSegmentBeans(request,false);
    for(int count = 0; count < pageSegmentContexts.length; count++)
    {
      Object psbean = pageSegmentContexts[count].getPageSegmentBean();
      bean.setPageSegmentBean(pageSegmentContexts[count].getPageSegmentInstanceName(), psbean);
    }
  }




  /**
   * Writes the uploaded multipart item to the file of a new cached image.
   * An upload that wrote no data is deleted and yields null.
   *
   * @param context the servlet context
   * @param request the current request
   * @param item the multipart item from which to extract content
   * @param filename the name of the uploaded file
   * @return the cached image
   */
  private IPImage uploadFileToOMS( ServletContext context,
                                   HttpServletRequest request,
                                   MultipartFormItem item,
                                   String filename) throws ServletException , Exception
  {
    File tempFile = null;
    String tempFilePath = null;
    OutputStream ostream = null;
    long numBytes = 0L;
    boolean uploaded = false;
    IPImage cachedImage = null;
    String cachedImageFileString = null;
    // Error text; thrown as an exception when not empty.
    StringBuffer errMsg = new StringBuffer(4000);

    try
    {
      // A new IPImage supplies the server file path that the uploaded bytes are written to.
      cachedImage = new IPImage(context, request);
      cachedImageFileString = cachedImage.getRealFilename();

      tempFile = new File(cachedImageFileString);
      tempFilePath = tempFile.getCanonicalPath();

      ostream = new BufferedOutputStream(new FileOutputStream(tempFile));
      // writeFile returns the number of bytes written, which later decides whether the upload
      // counts.
      numBytes = item.writeFile(ostream);
    }
    catch (EOFException e)
    {
      // Logged as an oversize file, since this exception is taken to mean the part passed the byte
      // limit.
      m_log.error("File too large: " + tempFilePath);
    }
    catch (IOException e)
    {
      m_log.error("IO Error file: " + tempFilePath + ": " + e);
    }
    catch (Exception e)
    {
      m_log.error("Unknown exception writing file or generating guid: " + tempFilePath + ": " + e);
    }
    finally
    {
      // The upload is marked done whenever an opened stream closes cleanly, even after a write
      // error; the byte count below then decides the outcome.
      if(ostream != null)
      {
        try
        {
          ostream.close();
          uploaded = true;
        }
        catch (IOException e)
        {
          m_log.error("Error closing file: " + tempFilePath);
        }
      }
    }

    if(uploaded)
    {
      // A zero-byte write counts as failure, so the file is deleted and null is returned.
      if (numBytes > 0)
      {
        m_log.debug("Wrote local browser file to OMS file: " +
                  tempFilePath + ": wrote : " + numBytes + ": bytes");
      }
      else
      {
        m_log.error("zero length file");
        uploaded = false;
      }

      //clean up
      if((uploaded == false) && (tempFile != null))
      {
        tempFile.delete();
        cachedImage = null;
      }
      if(errMsg.length() > 0)
      {
        m_log.error(errMsg.toString());
        throw new Exception(errMsg.toString());
      }
    }
    else
    {
      // When the stream never opened or failed to close, any file that was created is deleted and
      // no image is returned.
      if(tempFile != null)
      {
        tempFile.delete();
      }
      cachedImage = null;
    }
    return cachedImage;
  }






  /**
   * Reads the handlers that the page segment framework stored on the request. An array is returned
   * as is, an ArrayList is copied into an array, and any other value gives null.
   */
  protected PageSegmentHandler[] getPageSegmentHandlers(HttpServletRequest request)
  {
    Object obj = request.getAttribute("oracle.sysman.emSDK.page.seg.pageSegmentHandlers");
    if(obj instanceof PageSegmentHandler[])
    {
      return (PageSegmentHandler[])obj;
    }
    if(obj instanceof ArrayList)
    {
      ArrayList psh = (ArrayList)obj;
      int sz = psh.size();
      PageSegmentHandler[] temp = new PageSegmentHandler[sz];
      for(int i = 0; i < sz; i++)
      {
        temp[i] = (PageSegmentHandler)psh.get(i);
      }
      return temp;
    }
    return null;
  }



  /**
   * retrieves the SetParametersUIBean from the cache that will be necessary
   * to retain the state related to the setParameters.jsp page
   */
  private SetParametersUIBean getSetParametersUIBean(HttpServletRequest request)
  {
    // Both a missing ID parameter and an ID with no cache entry give null, and in both cases the
    // cache-loss data is set for the JSP.
    SetParametersUIBean beanData = null;
    String beanID = request.getParameter(SET_PARAMETERS_BEAN_ID);
    if (beanID != null)
    {
      beanData = (SetParametersUIBean)IPCacheManager.getCachedObject(request, beanID);
    }

    // Have we lost our state?
    if(beanData == null)
    {
      setCacheLossData(request);
    }
    return beanData;
  }



  private PageForward handleOK(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session    = request.getSession();
    ServletContext context = pageInfo.getServletContext();

    String path = pageInfo.getPath();

    Map properties = pageInfo.getProperties();
    Map queryParams = pageInfo.getQueryParams();

    // Reached only after handleEvent has found the bean, so the repeated lookup is assumed to
    // succeed here.
    SetParametersUIBean beanData = getSetParametersUIBean(pageInfo.getServletRequest());
    String returnURL = beanData.getReturnURL();
    // A null or blank return URL falls back to the user's home URL.
    if((returnURL == null) || (returnURL.trim().length() == 0))
    {
      returnURL = LoginUtil.getHomeUrl(request);
     }

    PageForward pageForward = new PageForward(returnURL,true);

    return pageForward;
  }


  private PageForward handleCancel(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session    = request.getSession();
    ServletContext context = pageInfo.getServletContext();

    String path = pageInfo.getPath();

    SetParametersUIBean beanData = getSetParametersUIBean(request);
    String returnURL = null;
    if(beanData != null)
    {
      // The bean records the cancellation so that code reading it later can tell the user backed
      // out.
      beanData.setCancelled(true);
      returnURL = beanData.getReturnURL();
    }
    if((returnURL == null) || (returnURL.trim().length() == 0))
    {
      returnURL = LoginUtil.getHomeUrl(request);
    }

    PageForward pageForward = new PageForward(returnURL,true);

    return pageForward;
  }



  /**
   * Stacks the UI nodes of the parameter page segments, or a message
   * that no parameters are required, and stores the stack in the request.
   */
  protected void render(PageInfo pageInfo) throws ServletException, IOException
  {
    // Without cached state a spacer is stored as the page node, so the JSP still has something to
    // render.
    SetParametersUIBean beanData = getSetParametersUIBean(pageInfo.getServletRequest());
    if(beanData == null)
    {
      pageInfo.getServletRequest().setAttribute(UINODE_NAME,new SpacerBean());
      super.render(pageInfo);
      return;
    }
    StackLayoutBean stack = new StackLayoutBean();

    ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(),pageInfo.getServletRequest());





    // The count was recorded when the segment contexts were built; zero means the element needs no
    // parameters.
    if(beanData.getNumControllers() > 0)
    {

      PageSegmentContext[] pageSegmentContexts = getPageSegmentContexts(pageInfo.getServletRequest());

      for(int count = 0; count < pageSegmentContexts.length; count++)
      {
        // Each segment leaves its UI node under "<type>_<instance name>", for example "<controller
        // class>_instance0". Values that are not UINodes are skipped.
        String segName = pageSegmentContexts[count].getPageSegmentType() + "_" + pageSegmentContexts[count].getPageSegmentInstanceName();
        Object obj = pageInfo.getServletRequest().getAttribute(segName);
        if(obj != null)
        {

          if(obj instanceof UINode)
          {
            UINode uiNode = (UINode)obj;

            stack.addIndexedChild(uiNode);
            pageInfo.getServletRequest().setAttribute(segName,uiNode);
          }

        }



      }


    }
    else
    {
      StyledTextBean text = new StyledTextBean();
      // Localized text from the IPMsg bundle shown in place of the segments.
      text.setText(rb.getString("NO_PARAMETERS_REQUIRED"));
      stack.addIndexedChild(text);
    }

    pageInfo.getServletRequest().setAttribute(UINODE_NAME,stack);
    super.render(pageInfo);
  }


  /**
   * Sets a HashMap of name/value pairs in the request scope
   * These values are used in setParameters.jsp to generate
   * HTML for cacheLoss scenario
   */
  private void setCacheLossData(HttpServletRequest request)
  {
    // Flags read by setParametersCacheLoss handling in the JSP: show the loss notice, hide the
    // normal contents, and offer the home URL as the place to restart.
    HashMap ht = new HashMap();
    ht.put("showCacheLoss", Boolean.TRUE);
    ht.put("showContents",  Boolean.FALSE);
    ht.put("restartDest", LoginUtil.getHomeUrl(request));
    request.setAttribute("setParametersCacheLoss", ht);
  }


  /**
   * Returns the navigation path of the page.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // The page always sits under the single selection "reports/admin".
    Link[] links = new Link[1];
    links[0] = new SelectionLink("reports/admin");

    return links;
  }




} // end class IPSetParametersController
