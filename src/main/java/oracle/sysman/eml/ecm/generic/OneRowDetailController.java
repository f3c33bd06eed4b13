package oracle.sysman.eml.ecm.generic;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.snap.InvalidStateException;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This class integrates the details page for view configuration.
 */
public class OneRowDetailController extends CompareController
{

  /**
   * The cached bean key constant for row details bean.
   */
  private static final String COMP_DETAIL_BEAN_KEY = "detailBean";

  /**
   * This returns an array of page seg contexts or null when there are none.
   */
  protected PageSegmentContext[] instantiatePageSegmentContexts(String sPath,
    HttpServletRequest req, HttpServletResponse res)
  {
    // This stays null when the compare bean is gone or an exception is caught, and callers then
    // get no segments.
    PageSegmentContext[] contexts = null;

    try
      {
        // In the case where the compare bean has been destroyed return null.
        CompareBean bean = getCompareBean(req, false, false, false);
        // The detail bean is built before the current compare bean is fetched, because that fetch
        // depends on the detail state.
        CompSinglePageSegBean singleRowBean = null;
        CompareBean oCurrentBean = null;
        if (bean != null)
          {
            // Temporarily create the detail bean before retrieving the current compare bean.
            singleRowBean = getTempDetailBean(req);
            // The current compare bean is only looked up when a compare bean already exists for
            // the session.
            oCurrentBean = getCompareBean(req, false, true, true);
          }
        if (oCurrentBean != null)
          {
            // A missing event or "doLoad" reloads the compare data. Any other event keeps the bean
            // as it stands.
            String event = req.getParameter("event");
            boolean bPopulate = true;
            //this is to make sure the page handler's doLoad method is called
            //when there is no event or the event is doLoad.
            if (event == null)
              bPopulate = true;
            else if (event != null && event.equals("doLoad"))
              bPopulate = true;
            else
              bPopulate = false;

            if (bPopulate)
              oCurrentBean = (CompareBean)doLoad(req, true);
              
             // The segment key scopes both the cached compare bean and the detail bean cache key.
             String shortKey = req.getParameter(JspConstants.COMP_SEG_KEY);           
            PageSegmentContext[] tempcontexts =
              ((CompareBean)oCurrentBean).getPageSegmentContexts(req, res);
            if (tempcontexts != null && tempcontexts.length > 0)
              {
                // One extra slot is reserved at the end for the single-row detail segment. For
                // example, 3 compare segments give an array of 4, with the detail at index 3.
                contexts = new PageSegmentContext[tempcontexts.length + 1];
              }
            for (int i = 0; contexts != null && i < tempcontexts.length; i++)
              {
                contexts[i] = tempcontexts[i];
              }

            // Create cached bean.
            setCachedObject(req, CompareController.class.getName(), shortKey,
                            (CompareBean)oCurrentBean);
            // create an entry for the single/detail row.
            int j = 0;
            // With no compare segments, a one-slot array is made and the detail segment goes at
            // index 0.
            if (contexts != null && contexts.length > 0)
            
              j = contexts.length - 1;
            
            else
            
              contexts = new PageSegmentContext[j + 1];
            
            // The index j is also passed to getDetailBean as the segment id, so the detail bean
            // knows its position.
            contexts[j] =
                new PageSegmentContext(req, res, PageSegmentTypes.COMP_SINGLE_ROW_SEGMENT, null);
            // Retrieve the row details and set them for rendering.
            singleRowBean = getDetailBean(req, true, j);
            
            // For a single row table the parent context is not shown.
            if(singleRowBean.m_table.isSingleRow())
            oCurrentBean.setShowParentContext(false);
            // Give the compare bean to the detail bean.
            ((CompSinglePageSegBean)singleRowBean).setCompBean((CompareBean)oCurrentBean);
            // The detail bean gets the compare bean first, so the rendering and the breadcrumb
            // code can reach it through getCompBean.
            contexts[j].setPageSegmentBean(singleRowBean);
          }
        else
        
          {
            // There's no compare bean available that needed to start viewing something
            // in the detail page.  Add an error to the request.
            String sMsg = Util.getString(req, "COMPARE_SESSION_EXP_ERROR");
            // Session expiry is reported as a page error, not an exception, and the method then
            // returns null.
            addErrorsToRequest(req, sMsg);
          }
 
      }
    catch (Exception e)
      {
        // Database errors are reported as repository errors. Every other failure is reported as a
        // compare error.
        String msgID = "COMPARE_ERROR";
        if (e instanceof SQLException)
          msgID = "REPOS_ERROR";
        handleError(req, msgID, e);
      }

    return contexts;

  }
  
  /*** The method returns the page header of the detail bean for this page.***/
  protected String getPageHeader(PageInfo pi)
  {
    String retVal=null;
    try
      {
        HttpServletRequest req=pi.getServletRequest();
        // Uses the cached detail bean, so this shows the header of the row last built for this
        // rowid, tableid and segment key.
        CompSinglePageSegBean singleRowBean = getDetailBean(req, false,0);
        retVal=singleRowBean.getPageHeader();
        CompareBean currentBean = getCompareBean(req, false, true, true);
        // Sets the page header of the oneRowDetail page as the parent page header for the bread crumbs.
        currentBean.setParentPageHeader(retVal);  
      }
    catch(Exception e)
      {
        // On failure, the exception text becomes the header instead of raising an error.
        retVal=e.toString();
      }
    return retVal;
  }

  /**
   * This method checks that the session is still valid, sets the request
   * attributes and delegates to the parent to prepare the data.
   */
  protected PageForward prepareData(PageInfo pi) throws ServletException, IOException
  {

    HttpServletRequest req = pi.getServletRequest();
    // Verify that the compare data is still valid.

    PageForward pageForward = null;
    try
      {
        // A non-null forward means the session has expired. The request is sent there, and no
        // attributes are set.
        pageForward = checkSessionExpired(req);
        if (pageForward == null)
          {
            setRequestAttributes(pi, null);
            pageForward = super.prepareData(pi);
          }
      }
    catch (Exception e)
      {
        handleError(pi, e);
      }

    return pageForward;
  }

  /**
   * This is used to render the nodes required for the child doCompare call.  This can be overridden for
   * customization of the compare.
   */
  protected void renderCompareNodes(PageInfo pi) throws RepositoryOperationException,
                                                        InvalidStateException, SQLException
  {

    HttpServletRequest req = pi.getServletRequest();
    CompareBean bean = getCompareBean(req, false, true, true);
    // Comparison nodes are always built from the current compare bean, never from a fresh one.
    bean.createCompareNode(req);

  }

  // Validates the request
  public boolean validateRequest(HttpServletRequest req)
  {
    boolean valid = super.validateRequest(req);

    // Make sure that tableid and rowid are present.
    if (valid)
      {
        String rowID = req.getParameter(JspConstants.ROWID_ATTR);
        String tableID = req.getParameter(JspConstants.TABLEID_ATTR);

        // Both ids are required, because getDetailBean parses them and would throw on null.
        if (rowID == null || tableID == null)
          valid = false;
      }

    // Make sure that the compare bean is available.
    if (valid)
      {
        try
          {
            // This is only a lookup, not a creation. If no compare bean exists, the request is
            // rejected.
            CompareBean bean = getCompareBean(req, false, false, false);
            if (bean == null)
              valid = false;
          }
        catch (Exception e)
          {
            valid = false;
            handleError(req, e);
          }
      }

    return valid;
  }

  // This ensures that the stored properties between compare sessions is limited.

  public Map filterPageProperties(String sPagePath, Map pageProperties) throws
    IllegalArgumentException
  {

    Map newProps = super.filterPageProperties(sPagePath, pageProperties);
    // Only these keys survive between compare sessions. Any other stored page property is dropped.
    String[] keepKeys = new String[] {
                                     "compGuid", "fConfigGuid", "sConfigGuid", "target", "type", "target1", "type1", "rowid", "tableid"
    };
    keepSpecificPageProperties(pageProperties, newProps, keepKeys, false);
    return newProps;
  }

  /**
   * This is used to return a detail bean instance.
   */
  private CompSinglePageSegBean getDetailBean(HttpServletRequest req, boolean isRecreate, int segID) throws
    RepositoryOperationException, SQLException, InvalidStateException
  {
    String rowIDStr = req.getParameter(JspConstants.ROWID_ATTR);
    String tableIDStr = req.getParameter(JspConstants.TABLEID_ATTR);
    int rowID = Integer.parseInt(rowIDStr);
    int tableID = Integer.parseInt(tableIDStr);

    // Attempt to retrieve and use a cached bean.
    String sTempKey = req.getParameter(JspConstants.COMP_SEG_KEY);
    
    // Separated concatenation, e.g. key "k1", row 12 and table 3 give "detailBeank1_12_3", so
    // row 1 with table 23 gives a different string.
    String sKey = COMP_DETAIL_BEAN_KEY + sTempKey + "_" + rowID + "_" + tableID;

    CompSinglePageSegBean bean =
      (CompSinglePageSegBean)getCachedObject(req, sKey);
    // isRecreate forces a rebuild, which is done whenever the segments are built.
    if (bean == null || isRecreate)
      {
        // Create a new bean and cache it.
        CompareBean compBean = getCompareBean(req, false);

        EMConnection reposConn = getRepositoryConnection(req);
        // Bean creation reads the repository through the request's connection.
        bean = compBean.createDetailBean(req, reposConn, tableID, rowID,segID);

        setCachedObject(req, sKey, bean);

      }

    return bean;
  }
  
  /**
   * This is used to return a temporary, uncached detail bean instance.
   */
  private CompSinglePageSegBean getTempDetailBean(HttpServletRequest req) throws
    RepositoryOperationException, SQLException, InvalidStateException
  {
    String rowIDStr = req.getParameter(JspConstants.ROWID_ATTR);
    String tableIDStr = req.getParameter(JspConstants.TABLEID_ATTR);
    int rowID = Integer.parseInt(rowIDStr);
    int tableID = Integer.parseInt(tableIDStr);

        CompareBean compBean = getCompareBean(req, false,false,false);
        EMConnection reposConn = getRepositoryConnection(req);
        // Segment id 0 is used here. This bean is not cached and is only used before the real one
        // is built.
        CompSinglePageSegBean bean = compBean.createDetailBean(req, reposConn, tableID, rowID,0);

    return bean;
  }
  
  /**
   * This method sets up all the required request attributes for rendering
   * the jsp.  This can be overridden to set any subclass specific attributes.
   */
  protected void setRequestAttributes(PageInfo pi, Hashtable errors)
  {

    HttpServletRequest req = pi.getServletRequest();
    try
      {
        super.setRequestAttributes(pi, errors);
        // Set the detail bean and delegate locale.
        CompSinglePageSegBean detailBean = getDetailBean(req, false,0);
        // The JSP reads the detail bean under COMP_DETAIL_BEAN_KEY and the compare bean under
        // COMPARE_BEAN_KEY.
        req.setAttribute(COMP_DETAIL_BEAN_KEY, detailBean);
        if (detailBean != null)
          {
            detailBean.setLocale(req);
          }
        // Set the compare bean and delegate locale.
        CompareBean oBean = detailBean.getCompBean();
          oBean.setLocale(req);
        req.setAttribute(JspConstants.COMPARE_BEAN_KEY, oBean);
      }
    catch (Exception e)
      {
        handleError(pi, e);
      }
  }

  /**
   * This will return a navigator path to get through to the current page.  To provide synchronization with another page
   * this should be overridden.
   * For details page the bread crumb will show the compare page link followed by the details entry.
   */
  public Link[] getNavigatorPath(PageInfo pi)
  {

    try
      {
        HttpServletRequest req = pi.getServletRequest();
        req.getSession().getServletContext();
        pi.getServletResponse();

        Vector vect = new Vector();
        Vector breadCR = new Vector();
        Link link = new Link();
        CompareBean bean = getCompareBean(req);
        CompareBean currentBean = getCompareBean(req, false, true, true);
        Vector currentBr = currentBean.getBreadCrumbVect();
        // When the current bean already holds a trail, that trail is reused and only the details
        // entry is appended.
        if (currentBr != null)
          {
            for (int j = 0; j < currentBr.size(); j++)
              {
                Link oLink = (Link)currentBr.elementAt(j);
                vect.addElement(oLink);
              }
            link = new Link();
            String pageText1 = getPageHeader(pi);
            link.setName(pageText1);
            link.setText(pageText1);
            vect.addElement(link);
            Link[] arr = new Link[vect.size()];
            return (Link[])vect.toArray(arr);
          }

        // Otherwise the trail is built from the parent compare bean plus a link back to the
        // compare page.
        Vector parentVect = bean.getBreadCrumbVect();
        if (parentVect != null)
          {
            for (int i = 0; i < parentVect.size(); i++)
              {
                Link lk = (Link)parentVect.elementAt(i);
                vect.addElement(lk);
                breadCR.addElement(lk);
              }
          }
        link = new Link();
        String pageText = null;
        // A parent header set by getPageHeader takes priority over the bean's own header.
        if (bean.getParentPageHeader() != null)
          {
            pageText = bean.getParentPageHeader();
          }
        else
          {
            pageText = bean.getPageHeader();
          }
        link.setName(pageText);
        link.setDestination(bean.getCompUrl());
        link.setText(pageText);
        vect.addElement(link);
        breadCR.addElement(link);
        // The trail, without the details entry, is saved so that the next call takes the shortcut
        // above.
        currentBean.setBreadCrumbVect(breadCR);
        link = new Link();

        String pageText1 = getPageHeader(pi);
        link.setName(pageText1);
        link.setText(pageText1);
        vect.addElement(link);
        Link[] arr = new Link[vect.size()];
        return (Link[])vect.toArray(arr);

      }
    catch (Exception e)
      {
        handleError(pi, e);
      }
    // null is returned only after an error has been reported.
    return null;

  }

}
