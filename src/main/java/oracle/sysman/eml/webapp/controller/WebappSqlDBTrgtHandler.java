/*
 * Lets a user pick a database target to drill into a SQL statement. The data bean is built from a
 * map passed by the previous page, or otherwise taken from the cache. It and its breadcrumbs are
 * set as request attributes. handleEvent then acts on the "event" request parameter: it pages or
 * sorts the table, searches by name, follows the cancel URL, or forwards the chosen database to a
 * details page. The forward carries the schema and a cache key for the SQL text and breadcrumbs.
 * getNavigatorPath reads the breadcrumb attribute that handleEvent sets earlier in the same
 * request.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.WebappFindDBTargetData;
import oracle.sysman.eml.webapp.data.WebappPageLevelError;

import org.apache.log4j.Category;

public class WebappSqlDBTrgtHandler extends PageHandler implements WebappConstants
{

  /** real logger */
  private static final Category s_log = Category
      .getInstance(WebappSqlDBTrgtHandler.class);

  /**
   * Detail page used when the selected target type is "oracle_database"; the RAC path below is
   * used for "rac_database".
   */
  private static final String SQL_DETAILS_URL   = "console/database/instance/SqlDetail";
  private static final String RAC_DETAILS_URL   = "console/rac/racSqlObject";


  // get the target bean if it has been passed in. Or else return a  cached
  // bean .
  //
  private WebappFindDBTargetData getFindDBTargetBean(PageInfo pageInfo)
      throws SQLException, ServletException
  {
    // check to see if a bean has been passed in, if it has then build and
    // cache it, else return the cached bean

    WebappFindDBTargetData dbTrgtData = null;
    Object obj = WebappUtil.getInterPageMessage(pageInfo, true );

    // Only a HashMap counts as fresh input; null or any other message type falls through to the
    // bean cached under "sqlDBConnectData".
    if ( obj instanceof HashMap )
    {
      // This is the first time we have come to this page.
      // Generate a new object, and store it in the session.
      HashMap map = (HashMap)obj;

      if (map != null)
      {
          //this is the first time this page is loading data
          String dbConnStr = (String) map.get("connString");
          String sqlStmt = (String) map.get("stmt");
          String schemaName = (String) map.get("schema");
          Vector breadcrumbs = (Vector) map.get("e2e_breadcrumbs");
          String cancelUrl = (String) map.get("cancelUrl");
          dbTrgtData =  new WebappFindDBTargetData( pageInfo, dbConnStr,
                    schemaName, sqlStmt,breadcrumbs,cancelUrl);
          // Stored under the same key read at the end of this method, so later requests on this
          // page that carry no message reuse this bean.
          WebappUtil.setCachedObject(pageInfo, "sqlDBConnectData", dbTrgtData);

          // The information fetched from the request has been written
          // to the cache so that the data may be used on subsequent
          // requests.
          return dbTrgtData;
      }
    }

    // grab the data from the session.
    return (WebappFindDBTargetData)
                 WebappUtil.getCachedObject(pageInfo, "sqlDBConnectData");

  }

  @Override
  protected PageForward handleEvent(PageInfo pageInfo)
            throws ServletException, IOException
  {
      // get the request object
      HttpServletRequest srvltRqst = pageInfo.getServletRequest();
      // Get the query parameters
      Map queryParams = pageInfo.getQueryParams();
      // get the bean
      WebappFindDBTargetData dbTrgtData = null;
      try
      {
         dbTrgtData= getFindDBTargetBean(pageInfo);
      }
      catch(SQLException ex)
      {
         // Only the exception's text is kept; the SQLException itself is not attached as the
         // cause.
         throw new ServletException(ex.toString());
      }

      // Set before any event branch so the page can render the bean on every path; a null bean
      // from an empty cache only tells the user to restart the search.
      srvltRqst.setAttribute("sqlDBConnectData", dbTrgtData);
      if (dbTrgtData == null)
      {
          // An empty vector keeps getNavigatorPath working, so the path then holds only the
          // select-database link.
          srvltRqst.setAttribute("e2e_breadcrumbs", new Vector());
          srvltRqst.setAttribute("pageLevelError",
                                 new WebappPageLevelError("error",
                                 WebappStr.getMessage(pageInfo, "CACHED_DATA_EXPIRED")));
          return null;
      }

      String sqlStmt = dbTrgtData.getDrillSqlStmt();
      String schemaName = dbTrgtData.getSchemaName();

      Vector breadcrumbs = dbTrgtData.getBreadcrumbs();
      srvltRqst.setAttribute("e2e_breadcrumbs", breadcrumbs);

      // The cancel link points back to this page and becomes the last breadcrumb forwarded to the
      // detail page.
      Link cancelLink = getSelectDBLink(pageInfo);
      HashMap fwdQueryParams = new HashMap();
      fwdQueryParams.put("sqlText", sqlStmt);

      addForwardBreadcrumbs(fwdQueryParams,breadcrumbs,cancelLink);

      // The detail page receives this key as "sqlKey" and can use it to look up the cached map of
      // SQL text and breadcrumbs.
      String key=  "" + System.currentTimeMillis();

      WebappUtil.setCachedObject( pageInfo, key, fwdQueryParams);
      // These properties are only used by the "select" branch, where getForward adds target, type
      // and event to them.
      HashMap props = new HashMap();
      props.put("sqlKey", key);
      props.put("cancelURL", cancelLink.getDestination() );
      props.put("dbUser",schemaName);

      // set a no error state to the page level error
      srvltRqst.setAttribute("pageLevelError",
                              new WebappPageLevelError());

      String newPage = "webapp/webappFindDBTarget";
      WebappHelpTopics.setHelpTopic(pageInfo, newPage);

      // set the filename
      pageInfo.setFileName(newPage);


      String event = srvltRqst.getParameter("event");

      if ("goto".equals(event))
      {
          // The value is either "all" or a 1-based position in the target table.
          String navValue = (String)srvltRqst.getParameter("value");
          GenDataObjectList tableData =
                (GenDataObjectList) dbTrgtData.getDbTrgtTableData();
          int nav = 0;
          try
          {
              // A non-numeric value, including "all", leaves nav at 0.
              nav = Integer.parseInt(navValue);
          }
          catch (NumberFormatException nfe)
          {
          }

          // For example, "3" gives setStart(2) in piecemeal mode, and "all" shows every row from
          // 0. The value "0", a negative number or any other text leaves the table unchanged.
          if ("all".equals(navValue))
          {
            tableData.setStart(0);
            tableData.setShowAll(true);
          }
          else if (nav > 0)
          {
              tableData.setStart(nav - 1);
              tableData.setPieceMeal(true);
          }
          return null;
      }
      else if ("doSearch".equals(event))
      {
          String srchStr = srvltRqst.getParameter("srchFld");

          try
          {
              dbTrgtData.getAllDBsByName(pageInfo,srchStr);
              // With 2000 or more matches, a max-rows warning is shown, but the search result is
              // still kept in the bean.
              if(dbTrgtData.getNumDatabases()>=2000)
                srvltRqst.setAttribute("pageLevelError",
                                   new WebappPageLevelError("error",
                                   SearchUtil.getMaxRowsExceededMsg(pageInfo.getServletContext(),
                                   pageInfo.getServletRequest(),
                                   null)));
          }
          catch(SQLException ex)
          {
            throw new ServletException(ex.toString());
          }
          return null;
      }
      else if ("cancel".equals(event) )
      {
        String cancelUrl = dbTrgtData.getCancelUrl();

        // Returns to the URL that was stored when the bean was first built from the inter-page
        // map.
        return new PageForward(cancelUrl, true);
      }
      else if ("select".equals(event) )
      {
          //update the schema name
          String schemaInput = srvltRqst.getParameter("schemaInput");

          // A blank or missing input keeps the schema that was set earlier.
          if(schemaInput!=null && schemaInput.trim().length()!=0)
              dbTrgtData.setSchemaName(schemaInput);

          schemaName = dbTrgtData.getSchemaName();

          // The schema is rejected only when neither the input nor the bean supplies one, and the
          // user stays on this page.
          if(schemaName==null || schemaName.trim().length()==0)
          {
             srvltRqst.setAttribute("pageLevelError",
                                   new WebappPageLevelError("error",
                                   WebappStr.getMessage(pageInfo, "INVALID_SCHEMA")));
             return null;
          }

          // Each row's fields are keyed by its index. For example, selected "4" reads
          // "dbTrgtTableId:trgtname:4" and "dbTrgtTableId:dbtype:4". A non-numeric index throws
          // NumberFormatException.
          String selectedStepIndex = (String) queryParams.get("dbTrgtTableId:selected");
          if( selectedStepIndex != null )
          {
            //Send to detail page

            int idx = Integer.parseInt(selectedStepIndex);

            String paramKey = "dbTrgtTableId:trgtname:" + idx;

            String databaseName = (String) queryParams.get(paramKey);

             paramKey = "dbTrgtTableId:dbtype:" + idx;
            String dbType=(String)queryParams.get(paramKey);


            PageForward pgFwd = getForward(props, databaseName, dbType);

            // If no row is selected, control reaches the final return null and the page is shown
            // again.
            return pgFwd;
          }
      }
      else if ("sort".equals(event) )
      {
          String sortColIndxStr = (String) queryParams.get("value");
          String sortOrderStr = (String) queryParams.get("state");
          int sortColIndx=0;
          boolean sortOrder = false;

          try
          {
            // A missing or non-numeric column index (parseInt throws) falls back to column 0.
            sortColIndx = Integer.parseInt(sortColIndxStr);
          }
          catch(RuntimeException ignore )
          {
            sortColIndx=0;
          }

          // Only "ascending" sets true, and the negated value is passed, so "ascending" reaches
          // sortData as false.
          sortOrder =(sortOrderStr!=null && sortOrderStr.equals("ascending"));

          dbTrgtData.sortData(sortColIndx,!sortOrder);

          return null;
      }
      return null;
  }

    /**
     * Adds the target name, the type and a type-specific event to props, then forwards to the
     * details page for that type.
     */
    private PageForward getForward(HashMap props, String databaseName,
                                      String dbType)
    {
        props.put("target", databaseName );
        props.put("type", dbType );


        String utlStr = "";
        String eventType = "";
        // "rac_database" maps to the RAC page with "doLoad", and "oracle_database" maps to the SQL
        // detail page with "redirect". Any other type leaves both the path and the event as empty
        // strings.
        if (dbType.equals("rac_database") )
        {
            utlStr = RAC_DETAILS_URL;
            eventType = "doLoad";
        }
        else
        {
            if (dbType.equals("oracle_database") )
            {
                utlStr = SQL_DETAILS_URL;
                eventType = "redirect";
            }
        }

        props.put("event", eventType );


        // The chosen path and every entry in props, including sqlKey, cancelURL and dbUser, go to
        // URLUtil.getURL to form the forward URL.
        String url = URLUtil.getURL( utlStr,
                                          props,
                                          null,
                                          true);

        return new PageForward(url, true);
    }

    /**
     * Flattens the breadcrumbs into numbered "url"/"urlname" pairs, appends findDBLink last and
     * records the total in "urlnum".
     */
    private void addForwardBreadcrumbs( HashMap fwdQueryParams,
                                        Vector breadcrumbs,
                                        Link findDBLink )
    {
        int urlCount = 0;
        int urlNum = breadcrumbs.size();
        for (int i = 0; i < urlNum; i++)
        {
            Link link = (Link) breadcrumbs.elementAt(i);
            String destination = link.getDestination();
            String text = link.getText();

            // Links with no text or no destination are skipped and use no number. For example, [A,
            // B without text, C] gives url1=A, url2=C, url3=findDBLink and urlnum "3".
            if (text != null && destination != null)
            {
                urlCount++;
                fwdQueryParams.put("url" + urlCount, link.getDestination() );
                fwdQueryParams.put("urlname" + urlCount, link.getText() );
            }
        }

        // The find-database link is always added, so "urlnum" is at least "1" even with no
        // breadcrumbs.
        urlCount++;
        fwdQueryParams.put("url" + urlCount, findDBLink.getDestination() );
        fwdQueryParams.put("urlname" + urlCount, findDBLink.getText() );
        fwdQueryParams.put("urlnum", Integer.toString(urlCount) );

    }

    @Override
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        // handleEvent must have set this attribute earlier in the same request, either to the
        // bean's breadcrumbs or to an empty vector.
        Vector vect = (Vector)request.getAttribute("e2e_breadcrumbs");
        // One extra slot holds the select-database link. For example, two breadcrumbs give a path
        // of three links.
        int numBreadcrumbs = vect.size() + 1;

        Link[] path = new Link[numBreadcrumbs];
        vect.copyInto(path);

        Link cancelLink = getSelectDBLink(pageInfo);
        path[numBreadcrumbs-1] = cancelLink;
       return path;
    }

  private Link getSelectDBLink( PageInfo pageInfo )
  {
    // Named after the page's current file name. handleEvent sets it to
    // "webapp/webappFindDBTarget", but only after it has already built its own cancel link.
    String linkName = pageInfo.getFileName();
    String linkText = WebappStr.getMessage(pageInfo, "DATABASE_TARGET");

    Link curLink = new Link();
    curLink.setName( linkName );
    curLink.setText( linkText  );
    // The destination is resolved from the same file name through HomeUtil, so the link leads back
    // to this page.
    curLink.setDestination(HomeUtil.getPageLink( linkName, pageInfo ));

    return curLink;
  }
}
