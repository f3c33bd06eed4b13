/*
 * Serves the configuration comparison pages by building, caching and populating a CompareBean,
 * then exposing its page segments, header, breadcrumbs and navigator path. Beans are cached under
 * this class's name and a short key: "compareBean" plus the compGuid parameter, or a key derived
 * from the dash-separated compSegKey parameter. A child segment's bean is built from its parent's
 * cached bean and cached under its full segment key. prepareData sets request attributes and the
 * help topic, instantiatePageSegmentContexts loads or reloads the bean, and render builds compare
 * nodes before the superclass renders. Failures are passed to handleError with COMPARE_ERROR or
 * REPOS_ERROR message IDs rather than thrown.
 */
package oracle.sysman.eml.ecm.generic;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.snap.InvalidStateException;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Controller for Managing Compare pages
 */
public class CompareController extends BaseController implements JspConstants
{
  /**
   * Logger for help-topic and page-header failures; each call is guarded by an ERROR-priority
   * check.
   */
  private static final Category s_log = Category.getInstance(CompareController.class);

  // OVERRIDES
  protected PageForward prepareData( PageInfo pageInfo )
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward pageForward    = null;

    try
    {
      // Passing null errors means no "error" attribute is set; the compareBean attribute is set
      // before the session check so it is present either way.
      setRequestAttributes( pageInfo, null );
      // A non-null forward from the session check is returned as is, and the base page flow runs
      // only when that check returns null.
      pageForward = checkSessionExpired( request );
      if( pageForward == null )
        pageForward = super.prepareData( pageInfo );

      // The help topic is set whatever the session check decided, and a missing topic is only
      // logged so the page still renders.
      try
      {
        OnlineHelp.setJSPHelpTopic(pageInfo);
      }
      catch (HelpNoTopicFoundException he)
      {
         if(s_log.isEnabledFor(Priority.ERROR))
         {
           s_log.error(he.toString());
         }
      }
    }
    catch (Exception e)
    {
      // Any other failure is reported as COMPARE_ERROR, and whatever forward was assigned so far,
      // possibly null, is returned.
      this.handleError(pageInfo, e);
    }
    return( pageForward );
  }

  protected void setRequestAttributes( PageInfo pageInfo, Hashtable errors )
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Get the locale and the bean from mgmt utils cache
    try
    {
      NLSUtil.getClientLocale( request );
      // Uses the default key rules, so with a compSegKey the bean of the parent segment is the one
      // exposed to the JSP.
      CompareBean bean = getCompareBean( pageInfo );
      bean.setLocale( request );
      request.setAttribute("compareBean", bean);
    }
    catch( Exception e )
    {
      this.handleError(pageInfo, e );
    }

    // The "error" attribute is set only for a non-null table with at least one entry.
    if( errors != null && !errors.isEmpty() )
      request.setAttribute("error", errors );
  }

  protected CompareBean getCompareBean( PageInfo pageInfo )
    throws RepositoryOperationException, InvalidStateException, SQLException
  {
    return( getCompareBean( pageInfo.getServletRequest() ) );
  }

  protected CompareBean getCompareBean( HttpServletRequest request )
    throws RepositoryOperationException, InvalidStateException, SQLException
  {
    return( getCompareBean( request, false ) );
  }

  protected CompareBean getCompareBean( HttpServletRequest request, boolean reload )
    throws RepositoryOperationException, InvalidStateException, SQLException
  {
    // The shorter overloads end here with reload false, createNew true and isCurrentKey false.
    return( getCompareBean( request, reload, true, false/* Not a current segment Key*/) );
  }

  // Overloaded method with an additional argument - isCurrentKey
  // When isCurrentKey is true the segment key itself is used as cache key,
  // otherwise the key of its parent segment is used
  protected CompareBean getCompareBean( HttpServletRequest request, boolean reload, boolean createNew, boolean isCurrentKey)
    throws RepositoryOperationException, InvalidStateException, SQLException
  {
    // Example: compSegKey "PST-Segment1-Segment2" gives "PST-Segment1" when isCurrentKey is false
    // and the whole string when true; with no compSegKey and compGuid "ABC" the key is
    // "compareBeanABC".
    String shortKey = null;
    String sCompKey = request.getParameter( "compSegKey" );
    if( sCompKey != null )
    {
      if( isCurrentKey )
        shortKey = sCompKey;
      else
        shortKey = getParentKey( sCompKey, request);
    }
    else
      shortKey = getCompareBeanShortKey( request );

    CompareBean bean = (CompareBean) this.getCachedObject(request, CompareController.class.getName(), shortKey);
    // reload forces a new bean even when one is cached; with createNew false no bean is built
    // here.
    if( (bean == null) || reload )
    {
      if ( createNew )
      {
        // this is the first request for the compare page. Create a compare bean
        NLSUtil.getClientLocale( request );

        // Create and populate compare bean
        String compareGuid            = request.getParameter("compGuid");
        String firstTargetGuid        = request.getParameter("fConfigGuid");
        String firstTargetName        = request.getParameter("target");
        String firstTargetType        = request.getParameter("type");
        String secondTargetName       = request.getParameter("target1");
        String secondTargetType       = request.getParameter("type1");
        String secondTargetGuid       = request.getParameter("sConfigGuid");

        // The constructor takes both config guids before the names and types, which differs from
        // the order the parameters are read above.
        bean = new CompareBean(compareGuid, firstTargetGuid, secondTargetGuid, firstTargetName,
                               firstTargetType, secondTargetName, secondTargetType);

        EMConnection reposConn = null;
        reposConn = this.getRepositoryConnection(request);

        // now populate this bean
        bean.populate(request, reposConn, null, null, null);
        // Caching happens only after populate returns, so a populate exception propagates and
        // leaves the cache entry for this key unchanged.
        this.setCachedObject(request, CompareController.class.getName(), shortKey, bean);
      }
    }
    // The locale is refreshed on every call, so a cached bean follows the locale of the current
    // request.
    bean.setLocale( request );
    return bean;
  }

  protected CompareBean doLoad( HttpServletRequest request, boolean isChild)
    throws RepositoryOperationException, InvalidStateException, SQLException
  {
    CompareBean returnCompBean = null;

    try
    {
      if( !isChild )
      {
          // A newly created bean is already populated inside getCompareBean, so this path
          // populates it a second time.
          CompareBean compareBean = getCompareBean(request);
          EMConnection reposConn = null;
          reposConn= this.getRepositoryConnection(request);

          // now populate this bean
          compareBean.populate(request, reposConn, null, null, null);
          returnCompBean = compareBean;
      }
      else
      {
        // build the child bean from the cached parent bean
        returnCompBean = getChildBean( request );
      }
    }
    catch (Exception e)
    {
      // RepositoryOperationException maps to REPOS_ERROR; every other exception maps to
      // COMPARE_ERROR.
      String msgID = "COMPARE_ERROR";

      if( e instanceof RepositoryOperationException )
        msgID = "REPOS_ERROR";
      else
        msgID = "COMPARE_ERROR";

      // After reporting, the entry under the compGuid-based short key is evicted and null is
      // returned, so a later request builds that bean again.
      this.handleError( request, msgID , e );

      // Remove the bean from the session-cache
      this.removeCachedObject( request, CompareController.class.getName(), getCompareBeanShortKey(request) );
    }
    return returnCompBean;
  }

  // return the CompareBean which contains the page segment definition that
  // is the parent of sCompKey
  private CompareBean getChildBean( HttpServletRequest request )
    throws Exception
  {
    String sCompKey = request.getParameter( "compSegKey" );
    String sSearchKey = null;
    String shortKey = null;
    if( sCompKey != null )
    {
      // The beaner key is the full key except the last token.
      // e.g.full Key is "PST-Segment1-Segment2"
      // Beaner key should be "PST-Segment1"
      shortKey = getParentKey( sCompKey, request);
    }
    else
      shortKey = getCompareBeanShortKey( request );

    // Returns null when the parent bean is not cached; this method never creates the parent.
    CompareBean bean = (CompareBean) this.getCachedObject(request, CompareController.class.getName(), shortKey);

    if(bean != null)
    {
        String compareGuid            = request.getParameter("compGuid");
        String firstTargetGuid        = request.getParameter("fConfigGuid");
        String firstTargetName        = request.getParameter("target");
        String firstTargetType        = request.getParameter("type");
        String secondTargetName       = request.getParameter("target1");
        String secondTargetType       = request.getParameter("type1");
        String secondTargetGuid       = request.getParameter("sConfigGuid");

        // The parent's locale is refreshed before its data is used to populate the child.
        bean.setLocale(request);
        CompareBean childBean = new CompareBean(compareGuid, firstTargetGuid, secondTargetGuid, firstTargetName,
                                                firstTargetType, secondTargetName, secondTargetType);

        EMConnection reposConn = null;
        reposConn = this.getRepositoryConnection(request);

        // populate this child bean
        String sCompNewKey = request.getParameter( "compSegKey" );
        if( childBean != null )
        {
          childBean.populateChildren( request, reposConn, bean );
          // The child is cached under the full compSegKey, which is what getCompareBean with
          // isCurrentKey true looks up, and what getParentKey yields for a deeper segment:
          // "PST-S1-S2-S3" resolves to this "PST-S1-S2" entry.
          this.setCachedObject(request, CompareController.class.getName(), sCompNewKey, childBean );
        }
        childBean.setLocale( request );
        return ( childBean );
    }
    else
       return null;
  }

  protected String getPageHeader( PageInfo pageInfo )
  {
    try{
        // On failure the exception text itself becomes the header, so the page and the navigator
        // path still get a string.
        return (this.getCompareBean( pageInfo ).getPageHeader());
    }
    catch( Exception e )
    {
        if(s_log.isEnabledFor(Priority.ERROR))
          s_log.error("Error getting compare page header "  , e);

        return e.toString();
    }
  }


  protected PageSegmentContext[] instantiatePageSegmentContexts (String path,
                                                        HttpServletRequest request,
                               HttpServletResponse response )
  {
    PageSegmentContext[] contexts = null;
    try
    {
        // Only event=doLoad forces a reload, replacing the cached bean with a fresh one; other
        // events reuse the cache.
        boolean getNewBean = false;
        String event = request.getParameter( "event" );

        // Creating a new Bean for "doLoad" event.
        if( (event != null) && event.equals("doLoad"))
            getNewBean = true;

        // get the bean with the relevant keys
        CompareBean bean = getCompareBean( request, getNewBean );

        // Populate the bean if it has not been populated yet
        if(!bean.isPopulated())
            doLoad(request, false);

      // doLoad looks the bean up with the same key rules, so this local reference is the same
      // cached object it populated.
      contexts = bean.getPageSegmentContexts( request, response );
    }
    catch( Exception e )
    {
      // Here SQLException maps to REPOS_ERROR, unlike doLoad, which maps
      // RepositoryOperationException; on any failure null contexts are returned.
      String msgID = "COMPARE_ERROR";
      if( e instanceof SQLException )
        msgID = "REPOS_ERROR";
      this.handleError(request, msgID, e);
    }
    return( contexts );
  }


  protected void render (final PageInfo pageInfo)
    throws ServletException, IOException
  {
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();

      // A failure while building compare nodes is reported but does not stop the base rendering
      // that follows.
      renderCompareNodes(pageInfo);
    }
    catch(Exception e)
    {
      this.handleError(pageInfo, e);
    }
    super.render(pageInfo);
  }

  protected void handleError (PageInfo pageInfo, Exception e)
  {
    String msgID = "COMPARE_ERROR";
    // Default message ID for errors that carry no more specific one.
    handleError(pageInfo, msgID, e);
  }

  protected void handleError (HttpServletRequest request, Exception e)
  {
    String msgID = "COMPARE_ERROR";
    // Same default as the PageInfo overload, for callers that only have the request.
    handleError(request, msgID, e);
  }

  public boolean validateRequest(HttpServletRequest request)
  {
    boolean valid = true;
    String compareGuid            = request.getParameter("compGuid");
    String firstTargetGuid        = request.getParameter("fConfigGuid");
    String secondTargetGuid       = request.getParameter("sConfigGuid");
    String firstTargetName        = request.getParameter("target");
    String firstTargetType        = request.getParameter("type");
    String secondTargetName       = request.getParameter("target1");
    String secondTargetType       = request.getParameter("type1");
    String rowID                  = request.getParameter("rowid");
    String tableID                = request.getParameter("tableid");

    // All seven comparison and target parameters are required; for example, rowid=3 without
    // tableid still fails the pairing check below even when all seven are present.
    if((compareGuid == null) || (firstTargetGuid == null) || (secondTargetGuid == null) ||
       (firstTargetName == null) || (firstTargetType == null) || (secondTargetName == null) ||
       (secondTargetType == null) )
    {
      valid = false;
    }

    // Check if both rowID and tableID are both null or both non-null
    if( !((rowID == null) && (tableID == null) ) && !((rowID != null) && (tableID != null)))
      valid = false;

    // Check that the comparison exists in the repository
    if(valid == true)
    {
      // The repository query runs only when the parameter checks pass.
      valid = isValidCompGuid(compareGuid, request);
    }
    return valid;
  }

  private boolean isValidCompGuid(String compareGuid, HttpServletRequest request)
  {
    // A null guid returns before a connection is taken.
    if(compareGuid == null)
      return false;
    
    EMConnection reposConn = this.getRepositoryConnection(request);
    // hextoraw turns the hex guid string into a RAW value to match the stored guid.
    String sql =  "select 1 from MGMT_DELTA_SAVED_COMPARISON where DELTA_COMP_GUID=hextoraw(?)";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    String name = null;
    try
    {
      stmt = reposConn.prepareStatement(sql);
      stmt.setString(1, compareGuid);
      rset = stmt.executeQuery();
      if (null != rset) {
        while (rset.next()) {
          name = rset.getString(1);
        }
      }
      // A matching row sets name to "1"; with no row it stays null and the method returns false.
      if(!(name != null && name.equals("1")))
      return false;
    } catch(SQLException e)
    {
      // An SQL failure is reported as COMPARE_ERROR and counts as an invalid comparison.
      handleError(request, e);
      return false;
    }
    finally
    {
      // Connection, statement and result set are closed on every path, including the early returns
      // inside the try.
      JDBCUtil.close(reposConn, stmt, rset);
    }
    return true;
  }

  // Keep only the comparison, target details and segment key properties
  public Map filterPageProperties( String path, Map candidates ) throws IllegalArgumentException
  {
    Map newProps = super.filterPageProperties( path, candidates );
    // rowid, tableid and event are not among the kept keys, so only the comparison, target and
    // segment-key parameters are kept.
    String[] keepKeys = {"compGuid","fConfigGuid","sConfigGuid", "target","type","target1","type1", "compSegKey"};
    keepSpecificPageProperties(candidates, newProps, keepKeys,false);
    return newProps;
  }

  public static String getOneRowURL( HttpServletRequest request, String segID, int rowID)
  {
    HashMap params = new HashMap();
    String sType = request.getParameter("type");
    params.put("type", sType );

    String sType1 = request.getParameter("type1");
    params.put("type1", sType1 );

    String sConfigGuid = request.getParameter("sConfigGuid");
    params.put("sConfigGuid", sConfigGuid );

    String fConfigGuid = request.getParameter("fConfigGuid");
    params.put("fConfigGuid", fConfigGuid );

    String sTarget = request.getParameter("target");
    params.put("target", sTarget );

    String sTarget1 = request.getParameter("target1");
    params.put("target1", sTarget1 );

    String sCompGuid = request.getParameter("compGuid");
    params.put( "compGuid", sCompGuid );

    params.put("rowid", Integer.toString( rowID) );
    // Assumes segID starts with the two-character "PS" prefix: "PS12" gives "12"; a segID shorter
    // than two characters throws StringIndexOutOfBoundsException.
    String tableID = segID.substring( "PS".length() );
    params.put("tableid", tableID );

    String compKey = request.getParameter( "compSegKey" );

    String sNewCompKey = null;
    // Extends the current segment path, for example compSegKey "PST-5" with segID "PS7" gives
    // "PST-5-7", and no compSegKey gives "7".
    if( compKey != null )
        sNewCompKey = compKey + "-" + tableID;
    else
        sNewCompKey = tableID;

    params.put("compSegKey",sNewCompKey );

    params.remove("event");
    // The link targets the oneRowDetail path under the servlet context, carrying the comparison
    // and target parameters with the new row, table and segment key.
    String url = URLUtil.getURL( ServletUtil.getServletContextPath(request, "ecm/generic/oneRowDetail"), params );
    return url ;
  }

  protected void renderCompareNodes(PageInfo pageInfo)
    throws RepositoryOperationException, InvalidStateException, SQLException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    CompareBean bean = getCompareBean( request );
    // Uses the default key rules, so with a compSegKey the nodes are built on the parent segment's
    // bean.
    bean.createCompareNode(request);
  }

  protected String getCompareBeanShortKey(HttpServletRequest request)
  {
    String compareGuid            = request.getParameter("compGuid");
    // A missing compGuid yields "compareBeannull", since Java string concatenation renders null as
    // "null".
    String shortKey = "compareBean" + compareGuid;
    return shortKey;
  }

  private String getParentKey( String sKey, HttpServletRequest request)
  {
    String key = null;
    int i = 0;
    ArrayList tokens = new ArrayList();

    // StringTokenizer skips empty tokens, so "A--B" yields two tokens, just as "A-B" does.
    StringTokenizer st = new StringTokenizer( sKey, "-" );
    while( st.hasMoreTokens( ))
    {
      sKey = (String)st.nextToken();
      tokens.add( i, sKey );
      i++;
    }

    int len = tokens.size();
    // This means it is being called from a root (first level) table level
    // compare call or from compare landing page
    // return a key from the Request

    if( len <= 1)
    {
        // A key with zero or one token falls back to the compGuid-based key, so first-level
        // segments and the landing page share the root bean.
        return ( this.getCompareBeanShortKey( request) );
    }

    // Append all tokens except the last token
    String sParentKey = tokens.get(0).toString();
    // Joins every token except the last: "PST-Segment1-Segment2" gives "PST-Segment1".
    for(int j=1; j<tokens.size() - 1; j++)
    {
      sParentKey = sParentKey + "-" + tokens.get(j).toString();
    }

    return( sParentKey );
  }

  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    try{
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getSession().getServletContext();
        pageInfo.getServletResponse();
        Vector vect = new Vector();
        Vector vBr = new Vector();

        CompareBean bean = getCompareBean( request );
        // The path is the targets selection link, then the first target's link, then the current
        // page header.
        SelectionLink slink = new SelectionLink("targets");
        vect.addElement( slink );
        vBr.addElement( slink );

        Link link = new Link();
        String targetText = bean.getFirstTargetDisplayType()+ ": " + bean.getFirstTargetDisplayName();
        link.setName(targetText);
        link.setText( targetText);
        link.setDestination( bean.getFirstTargetDest() );
        vect.addElement( link );
        vBr.addElement( link );
        // The breadcrumb vector stores only the first two links; the page header link is added to
        // the navigator path alone.
        bean.setBreadCrumbVect( vBr );

        link = new Link();
        String pageText = getPageHeader(pageInfo);
        link.setName( pageText );
        // The last link is the current page, so it gets an empty destination.
        link.setDestination( "" );
        link.setText(pageText);
        vect.addElement( link);

        Link[] arr = new Link[vect.size()];
        return (Link[])vect.toArray(arr);
    }
    catch(Exception e)
    {
        // Any failure is reported as COMPARE_ERROR and no navigator path is returned.
        handleError( pageInfo, e );
        return null;
    }
  }
}
