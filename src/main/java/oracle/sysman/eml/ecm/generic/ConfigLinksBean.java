package oracle.sysman.eml.ecm.generic;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Builds links for the Configuration Management section of the sidebar.
 */
public class ConfigLinksBean
{
   /**
    * Bundles are loaded for the client locale in createConfigLinks and stay null until at least
    * one snapshot type is found, so the private builders must only run after that point.
    */
   private ResourceBundle m_msgs;
   private ResourceBundle m_sdkMsgs;
   private ResourceBundle m_compMsgs;
   private ResourceBundle m_searchMsgs;
   private ResourceBundle m_trackMsgs;
   private String          m_targetType;
   private String          m_targetName;

   /**
    * Once set, this stays set for the life of the bean, so a later call on the same instance also
    * returns the error text.
    */
   private String          m_error;

   // Number of columns of view links to display
   private int             S_NUM_COLS  = 3;
   /**
    * One third of the row for each of the S_NUM_COLS columns; change both together.
    */
   private String          S_COL_WIDTH = "33%";
   private static final String S_UI_TEST = "ecmGenericUITest";
   private static final Category s_log   = Category.getInstance(ConfigLinksBean.class);

   // positions of the link name and destination url within a link row
   private static final int LABEL = 0;
   /**
    * LABEL and DEST name the two slots of a link row, but createMgmtColNode indexes them as 0 and
    * 1 directly.
    */
   private static final int DEST  = 1;

   public ConfigLinksBean(String targetName, String targetType)
   {
      m_targetType = targetType;
      m_targetName = targetName;
   }

   /**
    * Create the configuration links for the sidebar.
    * 
    * @param pageInfo the PageInfo object.
    * @return UINode containing the 2 node tree.
    */
   public UINode createConfigLinks(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      UINode retNode = null;

      // get locale from client
      Locale locale = NLSUtil.getClientLocale(request);

      // Any failure while reading snapshot types or building nodes is logged and turned into
      // inline error text instead of being thrown to the page.
      try
      {
         boolean testMode = false;
         // get connection service to obtain connection to repository.
         ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(request.getSession().getServletContext(), ConnectionService.class.getName());
      
         EMConnection conn = (EMConnection)connSrv.getConnection(request);

         // get snapshot types for the target type
         SnapType[] snapTypes = Util.getSnapshotTypes(conn, m_targetType, testMode);

         // A null array from Util.getSnapshotTypes is treated the same as an empty one.
         int snapTypeCount = 0;
         if (snapTypes != null)
            snapTypeCount = snapTypes.length;

         // if no snapshot types, don't create a link
         if (snapTypeCount == 0)
            return null;

         // These bundles are fetched only after the empty check, so a target type with no snapshot
         // types never loads them.
         m_msgs = 
            ResourceBundle.getBundle(GenericUIMsg.class.getName(), locale);
         m_sdkMsgs =
            ResourceBundle.getBundle(SDKUIMsg.class.getName(), 
                                     locale);
         m_compMsgs =
            ResourceBundle.getBundle(CompareConfigWizMsg.class.getName(), 
                                     locale);
         m_searchMsgs =
            ResourceBundle.getBundle(SearchResourceBundle.class.getName(),
                                     locale);
         m_trackMsgs =
            ResourceBundle.getBundle(TrackResourceBundle.class.getName(),
                                     locale);
         // create the "Configuration" header node
         HeaderBean configHeaderNode = new HeaderBean(m_sdkMsgs.getString("4"));


         // With exactly one type, the View Configuration column is left out and that link appears
         // in the management section instead.
         if (snapTypeCount > 1)
         {
            // Only if there are more than one snapshot types, have the 
            // View Configuration sub category
            UINode viewConfigNode = createViewConfigNode(request, snapTypes);
            configHeaderNode.addIndexedChild(viewConfigNode);
         }

         // Create Configuration Management header node
         UINode mgmtNode = createMgmtNode(pageInfo, snapTypes);
         configHeaderNode.addIndexedChild(mgmtNode);
         // return the header node which encloses all other nodes
         retNode = configHeaderNode;
      }
      catch (Exception e)
      {
         // A null target type is logged as UNKNOWN so the message still reads sensibly.
         s_log.error("Error processing snapshot types for <" + (m_targetType == null ? "UNKNOWN" : m_targetType) + ">", e);
         m_error = Util.getString(request, "CONFIG_LINK_ERR");
      }
      try
      {
         // Kept in its own try so a failure while building the error node cannot hide the first
         // error; retNode then keeps its previous value.
         if (m_error != null)       
            retNode = new StyledTextBean(m_error, "OraInlineErrorText");
      }
      catch (Exception e)
      {
         s_log.error("Error processing config link error",e);
      }          

      return retNode;
   }

   /**
    * Create the Configuration sub-category links.
    * @param request the Http servlet request
    * @param snapTypes Array of Snapshot Type objects.
    * @return The header node containing the links.
    */
   private UINode createViewConfigNode(HttpServletRequest request,
                                       SnapType[] snapTypes)
   {
      // Called only when there are at least two types, so columns 0 and 1 always exist; the third
      // is added only for three or more.
      int snapTypeCount = snapTypes.length;
      UINode col;
      // Create the View Configuration sub header node
      HeaderBean headerNode = new HeaderBean(m_msgs.getString(GenericUIMsgID.VIEW_CONFIGURATION));

      RowLayoutBean rowNode = new RowLayoutBean("100%");
      headerNode.addIndexedChild(rowNode);
      // Create first column of link nodes which show latest configuration of different types

      col = createViewColNode(request, 0, snapTypes);
      rowNode.addIndexedChild(col);
      // Create second column of link nodes which show latest configuration of different types

      col = createViewColNode(request, 1, snapTypes);
      rowNode.addIndexedChild(col);
      // In case three snapshot types are available, add third column
      if (snapTypes.length > 2)
      {
         // With more than three types, the extras wrap round the columns by index modulo
         // S_NUM_COLS; for example, index 3 goes to column 0.
         col = createViewColNode(request, 2, snapTypes);
         rowNode.addIndexedChild(col);
      }

      return headerNode;
   }

   /**
    * Create a column of View Configuration link nodes.
    * @param request the HTTP servlet request.
    * @param colNum the column number (order).
    * @param snapTypes Array of Snapshot Type objects.
    * @return a UINode containing the column nodes.
    */
   private UINode createViewColNode(HttpServletRequest  request, 
                                    int                 colNum,
                                    SnapType[]          snapTypes)
   {
      CellFormatBean cellNode  = new CellFormatBean();
      cellNode.setWidth(S_COL_WIDTH);
      cellNode.setVAlign("top");

      // create stack node with links
      StackLayoutBean stackNode = new StackLayoutBean();
      cellNode.addIndexedChild(stackNode);

      int snapTypeCount = snapTypes.length;

      // for each snap type in this column, create the View link with the
      // View Configuration for the given configuration type        
      for (int i=0; i < snapTypeCount; i++)
      {
         // Types are dealt round the columns in turn: with five types, column 0 gets indices 0 and
         // 3, column 1 gets 1 and 4, and column 2 gets 2.
         if ((i % S_NUM_COLS) == colNum)
         {          
            String url = ViewController.getViewURL(request, m_targetName, m_targetType, snapTypes[i].m_snapshotType, null);
            LinkBean viewLinkNode = new LinkBean(snapTypes[i].m_uiName, url);              
            stackNode.addIndexedChild(viewLinkNode);
         }
      }

      return cellNode;

   }

   /**
    * Create the Configuration Management header and links.
    * @param pageInfo the PageInfo object.
    * @param snapTypes Array of Snapshot Type objects.
    * @return The header node containing the links.
    */
   private UINode createMgmtNode(PageInfo  pageInfo, SnapType[] snapTypes)
   {
      UINode retNode;
      UINode col;

      // links holds NUM_LINKS rows, each a label and a URL, ordered by the *_IDX constants.
      String[][] links = getMgmtLinks(pageInfo, snapTypes);

      boolean multiSnapTypes = snapTypes.length > 1;

      HeaderBean header = null;

      // create row node for layout
      RowLayoutBean row = new RowLayoutBean("100%");

      // With several types the links get their own Configuration Management sub-header; with one
      // type the row hangs directly under the Configuration header.
      if (multiSnapTypes)
      {
         // Create the Configuration Management header node
         header = new HeaderBean(m_msgs.getString(GenericUIMsgID.CONFIG_MGMT));

         // connect row node to header node
         header.addIndexedChild(row);

         // set the header node as the return value
         retNode = header;
      }
      else
      {          
         retNode = row;
      }     

      // With more than one snapshot type the columns start at index 1,
      // so the View Configuration link is left out of this section
      int start = 0;
      // Skipping index 0 drops the View Configuration link (VIEW_IDX 0) because each type already
      // has its own view link above.
      if (snapTypes.length > 1)
      {
         start++;
      }
      // loop through the columns and create their links
      for (int i = start; i < S_NUM_COLS + start; i++)
      {
         // Each column i takes rows i, i+3, and so on; start 1 gives columns 1, 2 and 3, so row 3
         // lands in column 3 and row 0 is never read.
         col = createMgmtColNode(links, i);
         row.addIndexedChild(col);
      }

      return retNode;
   }

   /**
    * Create a column of Management links.
    * @param links 2-dimensional string array of management links (link name and destination url)
    * @param start start (column#) index into the row of link data.
    * @return the column node.
    */
   private UINode createMgmtColNode(String[][] links, int start)
   {
      CellFormatBean cellNode = new CellFormatBean();
      cellNode.setVAlign("top");
      cellNode.setWidth(S_COL_WIDTH);

      // create stack of links for this column
      StackLayoutBean stackNode = new StackLayoutBean();
      cellNode.addIndexedChild(stackNode);

      // create links for column
      for (int i = start; i < links.length; i += S_NUM_COLS)
      {
         // links[i][0] is the label and links[i][1] is the URL.
         LinkBean link = new LinkBean(links[i][0], links[i][1]);
         stackNode.addIndexedChild(link);
      }

      return cellNode;
   }

   /**
    * Get the management link name and their destination URL.
    * @param pageInfo PageInfo object.
    * @param snapTypes Array of snapshot types
    * @return 2-dimensional string array of management link names and urls.
    */
   private String[][] getMgmtLinks(PageInfo      pageInfo, 
                                   SnapType[]    snapTypes)
   {
      ServletContext     servletContext = pageInfo.getServletContext();
      HttpServletRequest request        = pageInfo.getServletRequest();

      // Labels are assigned by fixed position; their order must match VIEW_IDX through MULTI_IDX.
      String[][] links = new String[NUM_LINKS][2];

      // Update names of all links here
      links[0][0] = m_msgs.getString(GenericUIMsgID.VIEW_CONFIGURATION);
      links[1][0] = m_compMsgs.getString("SEARCH_SAVED_CONFIG_LBL");
      links[2][0] = m_trackMsgs.getString("IMPORT_SNAPSHOT_LINK");
      links[3][0] = m_sdkMsgs.getString("CONFIG_HISTORY");
      links[4][0] = m_msgs.getString(GenericUIMsgID.COMP_CONFIG);
      links[5][0] = m_msgs.getString(GenericUIMsgID.COMPARE_MULTI);
   

      // prepare properties object for passing the target name and type to
      // the destination, together with a cancelUrl parameter
      HashMap props = new HashMap(4);
      props.put("target", m_targetName);
      props.put("type", m_targetType);
      props.put("event", EcmUIConstants.DOLOAD_EVENT);
      props.put("cancelUrl", Util.getCancelUrl(request));
    
      boolean hasMultiSnapTypes = snapTypes.length > 1;
      if(!hasMultiSnapTypes)
      {
          // Reached only when exactly one type exists, because createConfigLinks returns before
          // this when there are none.
          props.put("snapshotType", snapTypes[0].m_snapshotType);
         // This is Compare Configuration link when only one snapshot type
         links[NUM_LINKS-2][1] = IntegrationManager.getPageURL(servletContext,
                                                          request,
                                                          DESTINATIONS[COMP_IDX],
                                                          props);
      }
      else
      {
         // This is Compare Configuration link when multiple snapshot types
         links[NUM_LINKS-2][1] = IntegrationManager.getPageURL(servletContext,
                                                             request,
                                                             COMP_MULTI_SNAP_PAGE,
                                                             props);
      }
      // This is View Configuration link
      links[VIEW_IDX][1] = IntegrationManager.getPageURL(servletContext,
                                 request,
                                 DESTINATIONS[VIEW_IDX],
                                 props);
      // This is Compare Saved Configuration link
      links[SAVED_IDX][1] =IntegrationManager.getPageURL(servletContext,
                                 request,
                                 DESTINATIONS[SAVED_IDX],
                                 props);
      // This is Import Configuration link
      links[IMPORT_IDX][1] = URLUtil.getURL(request.getContextPath() + DESTINATIONS[IMPORT_IDX], props);;
      
      // This is Configuration History link
      links[HIST_IDX][1] = IntegrationManager.getPageURL(servletContext,
                                 request,
                                 DESTINATIONS[HIST_IDX],
                                 props);
      // This is Compare Multiple link
   
      links[NUM_LINKS-1][1] = IntegrationManager.getPageURL(servletContext,
                                 request,
                                 DESTINATIONS[MULTI_IDX],
                                 props);


      return links;
   }


   // first link - View Configuration
   static final int VIEW_IDX      = 0;

   // second link - Compare Saved Configurations
   static final int SAVED_IDX     = 1;

   // Third link - Import Configuration
   static final int IMPORT_IDX = 2;
   // fourth link - Configuration History.
   static final int HIST_IDX      = 3;
   // fifth link - Compare Configuration
   static final int COMP_IDX     = 4;
   // sixth link - Compare Multiple Saved Configurations
   static final int MULTI_IDX     = 5;

   // Total links - keep it one more than the largest index
   static final int NUM_LINKS     = 6;

   // Order should match the index value for the link
   private static final String[] DESTINATIONS = new String[NUM_LINKS];
   static
   {
      DESTINATIONS[VIEW_IDX]     = "CONFIG_VIEW";
      DESTINATIONS[SAVED_IDX]    = "SAVED_CONFIG";
      // Unlike the other entries this is a path, not a page id, so getMgmtLinks builds it with
      // URLUtil instead of IntegrationManager.
      DESTINATIONS[IMPORT_IDX] = "/console/ecm/track/impInventory";
      DESTINATIONS[HIST_IDX]     = "CONFIG_HISTORY";
      // Used only when there is one snapshot type; with several types the link goes to
      // COMP_MULTI_SNAP_PAGE instead.
      DESTINATIONS[COMP_IDX]    = "COMPARE_CONFIG_SECONDCONFIG";
      DESTINATIONS[MULTI_IDX]   = "COMPARE_CONFIG_WIZ_FIRSTCONFIG";
      
   }
   
   private static final String COMP_MULTI_SNAP_PAGE = "COMPARE_CONFIG_FIRSTCONFIG";
 
}
