/*
 * Builds the page data for one URL's processing call stack: a tree of component invocations for an
 * HGrid, a single-row bar chart of average time per component kind, and the chart's links, labels,
 * colours and legend. The constructor does all the work in a fixed order: it stores the root
 * invocation, builds the tree (which loads the URL's call tree and decides on the max-rows
 * message), builds column headers, then builds the detail links before the chart, because the
 * chart's image map reads those link fields. The getters then only hand back what the constructor
 * stored. A static handler, used separately, turns HGrid expand, focus, expand-all and
 * collapse-all request events into a data proxy stored on the request.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.chart.ChartExternalLegend;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;

import org.apache.log4j.Category;

public class WebappProcessingDetailsData implements WebappConstants

{
  private static final Category           s_log = 
                                            Category.getInstance(WebappProcessingDetailsData.class);
  
  /**
   * Each detail link stays null unless the URL's average time for that component kind is greater
   * than zero; the chart's image map then gets a null link for that bar.
   */
  private String                          servletDetailsLink;
  private String                          jspDetailsLink;
  private String                          jdbcDetailsLink;
  private String                          ejbDetailsLink;

  private String                          servletLabel;
  private String                          jspLabel;
  private String                          jdbcLabel;
  private String                          ejbLabel;
  private String                          otherLabel;
  
  /**
   * Colour chips come from indices 0 to 4 of the custom palette, in the servlet, JSP, EJB, JDBC,
   * other order used for the bars and legend.
   */
  private String                          servletChip;
  private String                          jspChip;
  private String                          jdbcChip;
  private String                          ejbChip;
  private String                          otherChip;

  // Variables for Bar Charts
  private SimpleChartDataSource           urlResponseBarDataSource;
  private EmChartImageMapDataSource       urlResponseBarImageMap;
  private UINode                          barChartLegend;
   
  private String                          url;
  /**
   * Root of the HGrid tree; an empty DictionaryData when there is no root invocation.
   */
  private DataObject                      processingDetailsData;
  private String                          destination;


  private String                          sourceFile;
  private WebappJ2eeUrlComponentInvocation rootInvocation;


  private String                          pageHeader;
  private String                          processingDetailsHeader;
  private String                          urlHits;
  private String                          urlAvgTime;

  private GenDataObjectList               columnHeaders;

  /**
   * Set on every path through initData, so it is non-null once the constructor has run;
   * maxRowsMessage is only set when this is TRUE.
   */
  private Boolean           showMaxRowsMessage;
  private String            maxRowsMessage; 



  public static final String PROCESSING_DETAILS_DATA = "processingDetailsData";
  /**
   * Request attribute name under which handleProcessingDetailsEvent stores the HGrid proxy.
   */
  public static final String PROCESSING_DETAILS_PROXY = "processingDetailsProxy";
  public static final String PROCESSING_DETAILS_GRID_ID = "processingDetails";

  /**
   * Five bar values; the chart row gets one extra trailing column, so it is six cells wide.
   */
  private static final int NUM_COMPONENTS = 5;

  /**
   * Column positions in the bar row; EJB comes before JDBC here, and the image map, legend and
   * colour chips follow the same order so each bar lines up with its label and colour.
   */
  private static final int SERVLET_IDX    = 0;
  private static final int JSP_IDX        = 1;
  private static final int EJB_IDX        = 2;
  private static final int JDBC_IDX       = 3;
  private static final int OTHER_IDX      = 4;

 
  public WebappProcessingDetailsData (PageInfo pageInfo, WebappJ2eeUrlComponentInvocation invocation, WebappTimeContext timeContext)
     throws ServletException, IOException
  {
     ServletContext  context = pageInfo.getServletContext();
     HttpServletRequest  request = pageInfo.getServletRequest();
     HashMap         queryParams = (HashMap) pageInfo.getQueryParams();
     HashMap         properties = (HashMap) pageInfo.getProperties();

     // The "url" query parameter can be null; it is only stored here and copied into links below.
     url =  (String) queryParams.get("url");

     // Must be assigned before getHGridData, because initData reads rootInvocation rather than the
     // constructor argument.
     rootInvocation = invocation;
     sourceFile = pageInfo.getFileName();

     pageHeader = getPageHeader(pageInfo, url, false); 
    
     // With no invocation, the header falls back to an "unknown component type" message instead of
     // dereferencing null.
     if (invocation != null)
        processingDetailsHeader = WebappStr.getMessage(pageInfo,"PROCESSING_DETAILS_HDR", new Object[]{invocation.getComponent().
        getTypeString(pageInfo)});
     else
        processingDetailsHeader = WebappStr.getMessage(pageInfo,"PROCESSING_DETAILS_HDR", new Object[]{WebappStr.getMessage(pageInfo, 
        "UNKNOWN_COMP_TYPE")});

     processingDetailsData = getHGridData(pageInfo, timeContext);
     prepareColumnHeaders(pageInfo);
     HashMap props = new HashMap();

     props.put("url", pageInfo.getQueryParams().get("url"));
     destination = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, props);

     if (invocation != null)
     {
       // Links are built before the chart because initDetailsChartDataSource puts the link fields
       // into the bar image map.
       prepareLinks(pageInfo, invocation.getComponent().getURLParent());
       initDetailsChartDataSource(pageInfo, invocation.getComponent().getURLParent());
       // Hits are formatted with zero decimal places, and the average time with the formatter's
       // default.
       urlHits = WebappUtil.formatNumber(pageInfo, invocation.getComponent().getURLParent().getTotalHits(), 0);
       urlAvgTime = WebappUtil.formatNumber(pageInfo, invocation.getComponent().getURLParent().getAvgTime());
     }
    else
    {
      // A null URL leaves all four detail links null and gives the chart all-zero bars.
      prepareLinks(pageInfo, null);
       initDetailsChartDataSource(pageInfo, null);
       urlHits = "0";
       urlAvgTime = "0";
     
    }
  }

  /**
   * The url and trunc arguments are ignored; the header is always the same localized message.
   */
  public static String getPageHeader(PageInfo pageInfo, String url, boolean trunc)
  {
       return WebappStr.getMessage(pageInfo, "URL_PROCESSING_CALL_STACK");
  }

  private void prepareLinks(PageInfo pageInfo, WebappJ2eeUrl url)
    throws ServletException
  {
    // One map is reused for every link, and "detailBy" is overwritten before each link is built,
    // so each link carries the url plus the latest detailBy value.
    HashMap params = new HashMap();

    params.put("url", pageInfo.getQueryParams().get("url"));
    if (url != null)
    {
      // A kind with zero or negative average time gets no link, so its bar is not clickable.
      if (url.getAvgServletTime() > 0)
      {
        params.put("detailBy", "servlet");
        servletDetailsLink = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, params);
      }
      if (url.getAvgJSPTime() > 0)
      {
        params.put("detailBy", "jsp");
        jspDetailsLink = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, params);
      }
      if (url.getAvgJDBCTime() > 0)
      {
        params.put("detailBy", "jdbc");
        jdbcDetailsLink = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, params);
      }
      if (url.getAvgEJBTime() > 0)
      {
        params.put("detailBy", "ejb");
        ejbDetailsLink = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, params);
      }
    }
  }
  
  private void initDetailsChartDataSource(PageInfo pageInfo, WebappJ2eeUrl url)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Object[][] barRow;
    
    // One row of six cells: five Double values at the index constants, then a blank string in the
    // last cell.
    barRow = new Object[1][NUM_COMPONENTS + 1];
    if (url != null)
    {
      barRow[0][SERVLET_IDX]  = new Double(url.getAvgServletTime());
      barRow[0][JSP_IDX]      = new Double(url.getAvgJSPTime());
      barRow[0][EJB_IDX]      = new Double(url.getAvgEJBTime());
      barRow[0][JDBC_IDX]     = new Double(url.getAvgJDBCTime());
      barRow[0][OTHER_IDX]    = new Double(url.getAvgOtherTime());
      barRow[0][NUM_COMPONENTS]  = " ";      
     }
    else
    {
      // Without a URL every bar is zero, so the chart still renders with the same shape.
      barRow[0][SERVLET_IDX]  = new Double(0);
      barRow[0][JSP_IDX]      = new Double(0);
      barRow[0][EJB_IDX]      = new Double(0);
      barRow[0][JDBC_IDX]     = new Double(0);
      barRow[0][OTHER_IDX]    = new Double(0);
      barRow[0][NUM_COMPONENTS]  = " ";      


    }
   
    servletLabel = WebappStr.getMessage(pageInfo, "AVG_SERVLET");
    jspLabel = WebappStr.getMessage(pageInfo, "AVG_JSP");
    ejbLabel = WebappStr.getMessage(pageInfo, "AVG_EJB");
    jdbcLabel = WebappStr.getMessage(pageInfo, "AVG_JDBC");
    otherLabel = WebappStr.getMessage(pageInfo, "AVG_DISPATCH_TIME");
    urlResponseBarDataSource = new SimpleChartDataSource(barRow);


      // Hover text for each bar is its label, a space, then the formatted average; without a URL
      // the text reads, for example, the servlet label followed by " 0".
      String avgServletTime = url != null ? WebappUtil.formatNumber(pageInfo, url.getAvgServletTime()) : "0";
      String avgJSPTime = url != null ? WebappUtil.formatNumber(pageInfo, url.getAvgJSPTime()) : "0";
      String avgEJBTime = url != null ? WebappUtil.formatNumber(pageInfo, url.getAvgEJBTime()) : "0";
      String avgJDBCTime = url != null ? WebappUtil.formatNumber(pageInfo, url.getAvgJDBCTime()) : "0";
      String avgOtherTime = url != null ? WebappUtil.formatNumber(pageInfo, url.getAvgOtherTime()) : "0";


     
      // The "other" bar never gets a link, since prepareLinks builds none for that kind.
      EmChartImageMapItem[][] barIm = 
          {
            {
              new EmChartImageMapItem(servletLabel + " " + avgServletTime, 
                servletDetailsLink),
              new EmChartImageMapItem(jspLabel + " " + avgJSPTime, 
                jspDetailsLink),
              new EmChartImageMapItem(ejbLabel + " " + avgEJBTime, 
                ejbDetailsLink),
              new EmChartImageMapItem(jdbcLabel + " " + avgJDBCTime, 
                jdbcDetailsLink),
              new EmChartImageMapItem(otherLabel + " " + avgOtherTime, 
                null)
            }
          };
      urlResponseBarImageMap = new EmChartImageMapDataSource(barIm); 
 
      // The same palette argument is used in getCigarCustomPalette, so the chips and the palette
      // list stay in step; indices 0 to 4 map to the five kinds in bar order.
      String[] colorChips = Webapp.getCustomColorPalette(16399);
      servletChip = colorChips[0];
      jspChip = colorChips[1];
      ejbChip = colorChips[2];
      jdbcChip = colorChips[3];
      otherChip = colorChips[4];

      String[] cols =
        {
          servletLabel, jspLabel, ejbLabel, jdbcLabel, otherLabel
        };
      ArrayList legendEntries = new ArrayList();
      // Legend entries pair each label with the chip at the same index, matching the bar order.
      for (int i = 0; i < cols.length; i++)
      {
        legendEntries.add(new ChartLegendEntry(cols[i], null, null, colorChips[i]));
      }
      
      barChartLegend = ChartExternalLegend.getLegend(null, legendEntries, true);
  }

  /**
   * Static and independent of any instance: it reads the HGrid event parameters from the request
   * and publishes a proxy for the page to use.
   */
  public static void handleProcessingDetailsEvent(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");
    String source = request.getParameter("source");
    // If "root" is absent, the "_root" parameter is used instead.
    if (root == null)
      root = request.getParameter("_root");

    
    HGridDataProxy proxy =  null;

    // "expand" opens the node given by "node"; "focus" re-roots at "root"; "expandAll" and
    // "collapseAll" pass true or false for every node.
    if ("expand".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state,
                                            root,
                                            node);
    }
    else if ("focus".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state,
                                            root
                                            );
      
    }
    else if ("expandAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state,
                                            root,
                                            true);
      
    }
    else if ("collapseAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state,
                                            root,
                                            false);
      
    }
    else
    {
      // With no event or an unrecognised one, a default proxy is created with no client state.
      proxy = new ClientStateHGridDataProxy();
    }

    ((ClientStateHGridDataProxy)proxy).setBreadCrumbsEnabled(false);
    // The proxy has breadcrumbs turned off before it is stored under PROCESSING_DETAILS_PROXY.
    request.setAttribute(PROCESSING_DETAILS_PROXY, proxy);
  }       

  public String getDestination()
  {
   return destination;  
  }


  public String getPageHeader()
  {
    return pageHeader;
  }

  /**
   * Four column formats: the first is text and the rest are numbers, in the same order as the four
   * headers from prepareColumnHeaders.
   */
  public DataObjectList getColumnFormats()
  {
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData    column;

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    

    list.addItem(column);
    
    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    list.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    list.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    list.addItem(column);

    return list;
  }

  /**
   * Headers are localized and built once per instance; getColumnHeaderData returns this same list.
   */
  private void prepareColumnHeaders(PageInfo pageInfo)
  {
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData       column;
    
    column = new DictionaryData();
    column.put("text", WebappStr.getMessage(pageInfo, "COMP_TYPE_HDR") );
    list.addItem(column);
    
    column = new DictionaryData();
    column.put("text", WebappStr.getMessage(pageInfo, "REQUEST_PERCENT") );
    list.addItem(column);
    
    column = new DictionaryData();
    column.put("text", WebappStr.getMessage(pageInfo, "AVG_EXCLUSIVE_TIME") );
    list.addItem(column);

    column = new DictionaryData();
    column.put("text", WebappStr.getMessage(pageInfo, "AVG_CALLOUT_TIME") );
    list.addItem(column);

    columnHeaders = list;
  }


  /**
   * Unlike the other headers, this one is a fixed string and is not localized.
   */
  public String getKeyHeader()
  {
    return "Component";
  }

  /**
   * initData must run first, since it loads the URL's call tree and sets the max-rows flag before
   * the tree is walked.
   */
  private DataObject getHGridData(PageInfo info, WebappTimeContext timeContext)
      throws ServletException, IOException
  {
    WebappJ2eeUrlComponentInvocation root = initData(info, timeContext);
    DictionaryData rootData = null; 
    if (root != null)
    {
      rootData = createNodeData(root, true,  info);
      // The whole tree is built depth-first by recursion, starting from a root node marked as
      // expanded.
      addChildrenData(root, rootData, info);
    }
    else
       rootData = new DictionaryData();

   return rootData;
  }

  /**
   * Adds at most 200 children per parent, each followed by its own subtree; the cap applies at
   * every level, not to the tree as a whole.
   */
  private void addChildrenData(WebappJ2eeUrlComponentInvocation parent,
                               DictionaryData parentData, PageInfo info)
     throws ServletException, IOException
  {
   
    ArrayList childInvocations = parent.getInvocations();
    if (childInvocations != null  && childInvocations.size() > 0) 
    {
      int n = 0;
      int MAX_CHILDREN = 200;
      // Only read once more than 200 children exist; for example, with 250 children the
      // placeholder text reports 50 skipped, while at 200 or fewer this value is zero or negative
      // and unused.
      int skipped = childInvocations.size() - MAX_CHILDREN;
      WebappJ2eeUrlComponentInvocation child = null;
      DictionaryData childData = null;

      for (Iterator comps = childInvocations.iterator(); comps.hasNext();)
      {
        if (n < MAX_CHILDREN)
        {
          child = (WebappJ2eeUrlComponentInvocation)comps.next();
          childData = createNodeData(child, false, info);
          addChildToParent(parentData, childData);
          addChildrenData(child, childData, info);
          n++;
        }
        else
        {
          childData = new DictionaryData();
          putData(childData, "text", WebappStr.getMessage(info, "MAX_NODES", new Object[]{Integer.toString(skipped)}));
          putData(childData, "expandable", "no");
          addChildToParent(parentData, childData);


          info.getServletRequest().setAttribute("pageLevelError",
          new WebappPageLevelError("info", WebappStr.getMessage(info, "MAX_NODES_ERROR") ));
          break;
        }
      }
    }
  }

    

  /**
   * Appends the child to the list held under "nodes", which createNodeData adds to any node that
   * has children.
   */
  private void addChildToParent(DictionaryData parentNode, DictionaryData childNode)
  {
    GenDataObjectList childList = (GenDataObjectList)parentNode.selectValue(null, "nodes");
    
    if (childList == null)
      childList = new GenDataObjectList(false);
    
    childList.addItem(childNode);
  }

  private static String getNodeDestination(PageInfo pageInfo,
                                        WebappJ2eeUrlComponentInvocation node)
  {
    // The node's destination is built from its URL, component type, component key and invocation
    // key.
    return WebappURLPerfDetailsData.
            getDetailsLink(pageInfo, 
                           node.getComponent().getURLParent(),
                           node.getComponent().getType(),
                           node.getComponent().getKey(),
                           node.getKey());
  }

  private DictionaryData createNodeData(WebappJ2eeUrlComponentInvocation node,
                                        boolean isRoot, PageInfo info)
      throws ServletException, IOException
  {
     DictionaryData data = new DictionaryData();
    
     // SQL statements and JDBC connections show a shortened text form as the node text, and every
     // other component shows its short id.
     if ( node.getComponent() instanceof WebappJ2eeUrlSql)
       putData(data, "text", ((WebappJ2eeUrlSql)node.getComponent()).getShortSqlText(info));
     else if (node.getComponent() instanceof WebappJ2eeUrlJDBCConnection)
       putData(data, "text", ((WebappJ2eeUrlJDBCConnection)node.getComponent()).getShortConnectString(info));
      else
       putData(data, "text", node.getComponent().getShortId());
      
     // The tooltip holds the full form. EJB components are cast to WebappJ2eeUrlEjbMethod whenever
     // their type string is "ejb", so this relies on that class for every EJB component.
     if ( node.getComponent() instanceof WebappJ2eeUrlSql)
       putData(data, "shortDesc", ((WebappJ2eeUrlSql)node.getComponent()).getSqlText(info));
     else  if (node.getComponent() instanceof WebappJ2eeUrlJDBCConnection)
       putData(data, "shortDesc", ((WebappJ2eeUrlJDBCConnection)node.getComponent()).getConnectString(info));
     else  if ( node.getComponent().getType().equals("ejb") )
       putData(data, "shortDesc", ((WebappJ2eeUrlEjbMethod)node.getComponent()).getLongName());
     else
       putData(data, "shortDesc", node.getComponent().getId());

     String dest = getNodeDestination(info, node);
     // The root node gets no link, even when a destination exists.
     if (dest != null && !isRoot)
       putData(data, "destination",
               dest);
     
     ArrayList children = node.getInvocations();

     // The root starts expanded and inner nodes start collapsed. Each gets an empty "nodes" list
     // for addChildToParent to fill, and leaf nodes are marked "no".
     if (children != null && children.size() > 0)
     {
       if (isRoot)
         putData(data, "expandable", "expanded");
       else
         putData(data, "expandable", "collapsed");

       putData(data, "nodes",new GenDataObjectList(false));
     }
     else
       putData(data, "expandable", "no");
    
     String type = node.getComponent().getTypeString(info);
     // JDBC nodes show the SQL statement label as their type instead of the component's own type
     // string.
     if (node.getComponent().getType().equals("jdbc"))
       type = WebappStr.getMessage(info, "SQL_STATEMENT");
     putData(data, "type", type);
     // The rank holds the invocation's percent of the request, wrapped in FormattedNumber; the two
     // times are per-hit averages formatted as strings.
     putData(data, "rank", new FormattedNumber(info, node.getPercentOfRequest()));
     putData(data, "componentTime", WebappUtil.formatNumber(info, node.getAvgComponentTimePerHit()));
     putData(data, "subComponentTime", WebappUtil.formatNumber(info, node.getAvgSubComponentTimePerHit()));

    

    return data;
  }


  /**
   * Null values are stored as a single space, so the key is always present in the grid row; a null
   * map or key means nothing is stored.
   */
  private void putData(DictionaryData data, String key, Object value)
  {
    if (data != null && key != null)
    {
      if (value == null)
        data.put(key, " ");
      else
        data.put(key, value);
    }
  }

  private WebappJ2eeUrlComponentInvocation initData(PageInfo info, WebappTimeContext timeContext)
      throws ServletException, IOException
  {
    if (rootInvocation != null)
    {
      // The result of getCallTree is not kept; the call is made so the URL's call tree is loaded
      // before the max-rows check and the tree walk that follows.
      rootInvocation.getComponent().getURLParent().getCallTree(info, timeContext);
      if (rootInvocation.getComponent().getURLParent().isCallTreeMaxRows(info, timeContext))
      {
        showMaxRowsMessage = Boolean.TRUE;
        // The message names the kind of row with the localized "components" text.
        maxRowsMessage = SearchUtil.getMaxRowsExceededMsg(info.getServletContext(),
                         info.getServletRequest(), WebappStr.getMessage(info, "COMPONENTS"), false); 
      }
      else
        showMaxRowsMessage = Boolean.FALSE;
    }
    else
      showMaxRowsMessage = Boolean.FALSE;
    
    // Returns the stored root invocation, which may be null; getHGridData then builds an empty
    // root.
    return rootInvocation;
  }

  /**
   * The four detail-link getters may return null, as set out at the link fields.
   */
  public String getServletDetailsLink()
  {
    return servletDetailsLink;
  }
  public String getJspDetailsLink()
  {
    return jspDetailsLink;
  }
  public String getJdbcDetailsLink()
  {
    return jdbcDetailsLink;
  }
  public String getEjbDetailsLink()
  {
    return ejbDetailsLink;
  }
  public String getServletLabel()
  {
    return servletLabel;
  }
  public String getJspLabel()
  {
    return jspLabel;
  }
  public String getJdbcLabel()
  {
    return jdbcLabel;
  }
  public String getEjbLabel()
  {
    return ejbLabel;
  }
  
  public String getOtherLabel()
  {
    return otherLabel;
  }
 
  public String getServletChip()
  {
    return servletChip;
  }
  public String getJspChip()
  {
    return jspChip;
  }
  public String getJdbcChip()
  {
    return jdbcChip;
  }
  public String getEjbChip()
  {
    return ejbChip;
  }
   public String getOtherChip()
  {
    return otherChip;
  }
  public SimpleChartDataSource getUrlResponseBarDataSource()
  {
    return urlResponseBarDataSource;
  }
  public EmChartImageMapDataSource getUrlResponseBarImageMap()
  {
    return urlResponseBarImageMap;
  }

  public UINode getBarChartLegend()
  {
      return barChartLegend;
  }
  public DataObject getProcessingDetailsData()
  {
    return processingDetailsData;
  }
  public String getProcessingDetailsHeader()
  {
    return processingDetailsHeader;
  }
  public String getHits()
  {
    return urlHits;
  }
  public String getAvgTime()
  {
      return urlAvgTime;
  }

  public DataObjectList getColumnHeaderData()
  {
      return columnHeaders;
  }
  
  /**
   * Only meaningful after construction; maxRowsMessage stays null unless this is TRUE.
   */
  public Boolean getShowMaxRowsMessage()
  {
    return showMaxRowsMessage;
  }
  public String getMaxRowsMessage()
  {
    return maxRowsMessage;
  }
  /**
   * Builds a fresh palette list on each call, using the same palette argument as the colour chips.
   */
  public ArrayList getCigarCustomPalette()
  {
    return Webapp.getCustomColorPaletteList(16399);
  }
}
