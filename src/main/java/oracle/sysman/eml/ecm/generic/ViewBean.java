package oracle.sysman.eml.ecm.generic;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SeparatorBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.snap.Column;
import oracle.sysman.eml.ecm.snap.DataRows;
import oracle.sysman.eml.ecm.snap.InvalidStateException;
import oracle.sysman.eml.ecm.snap.Metadata;
import oracle.sysman.eml.ecm.snap.MetadataRegistry;
import oracle.sysman.eml.ecm.snap.Snapshot;
import oracle.sysman.eml.ecm.snap.SnapshotFactory;
import oracle.sysman.eml.ecm.snap.Table;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class holds the data needed to render a configuration snapshot,
 * one page segment per displayed root table of the snapshot.
 */

public class ViewBean extends BaseBean implements PageSegmentTypes
{
    private String m_targetName; // target name may be passed or determined from a snapshot
    private String m_targetType; // target type may be passed or determined from a snapshot
    private String m_snapshotType; // snapshot type may be passed or determined from a snapshot
    private String m_snapshotGuid; // snapshotId may be null, in which case the latest is retrieved
    private String m_collected = null; // time config was collected, null if no config
    private String m_saved = null; // time config was saved, null if latest config
    private String m_desc = null; // config description
    private Metadata m_metadata;
    private int m_numTables;
    private Snapshot m_snapshot; // null if no data
    private PageSegmentContext[] m_psContexts;  // allow access to page seg contexts for updating request atts
    private BaseViewPageSegBean[] m_pageSegBeans; // use index to get seg contexts and beans
    private String m_targetHomeLink;
    private String m_refreshLink;
    private UINode m_uiNode;
    private Boolean m_hasValidDisplay = Boolean.FALSE;
    private boolean m_isPopulated = false;
    private Boolean m_isCurrent = Boolean.FALSE;
    private String m_targetDisplayType = null; // localized target type
    private ViewSinglePageSegBean m_oParentContext; // parent context shown above the child tables
    private String m_sParentDispName; // the display name for the parent child relationship
    private Object m_oSelectedKeyVals; // used for parent/child, which row was drill down selected, many key values
    private Vector m_vBreadCrumb = null; // breadcrumb vector
    private ArrayList m_filters; // array of string[] containing ancestor key names and values
    private ArrayList m_parentFilters; // parent filters used to filter data in hierarchical navigation
    private static final Category s_log = Category.getInstance(ViewBean.class);

    /**
     * private no arg constructor
     */
    private ViewBean()
    {
        // Not supported
    }

    /**
     * Constructor.
     *
     * @param targetType  The type of target to get the  snapshot for.
     * @param targetName  The name of target to get the  snapshot for.
     * @param snapshotType  The type of snapshot to retrieve.
     * @param snapshotGuid  The guid of the snapshot to retrieve, may be null. If null the latest is retrieved.
     * @param request  The HttpServletRequest, needed to init msgs.
     */
    public ViewBean(String targetType, String targetName, String snapshotType, String snapshotGuid,
                    HttpServletRequest request)
    {
        m_targetType = targetType;
        m_targetName = targetName;
        m_snapshotType = snapshotType;
        m_snapshotGuid = snapshotGuid;
        
        // Only a request naming target, target type and snapshot type but no guid asks for the
        // latest configuration. A retrieved snapshot that reports itself as current also sets this
        // later in populateData.
        if (targetType != null && targetName != null 
                && snapshotType != null && snapshotGuid == null) {
            m_isCurrent = Boolean.TRUE;
        }
        
        initMsgs(request);
    }
    
    /**
     * Return page header. This is usually just the page nav header 
     * however it may have a relationship as well if this is a related config.
     */
    public String getPageHeader()
    {
        // A related configuration has a title built from the parent display name; the top-level
        // view falls back to the nav header.
        if (this.getPageTitle() != null) return this.getPageTitle();
        return this.getPageNavHeader();
    }


    /**
     * Return page nav header.
     */
    public String getPageNavHeader()
    {
        String snapType = null;

        // The header prefers the metadata's display snapshot type, then the raw snapshot type,
        // then the target display name, and falls back to an empty string so formatting always has
        // an argument.
        if (m_metadata != null)
            snapType = m_metadata.getDisplaySnapshotType();
        if (snapType == null) {
            snapType = m_snapshotType;
            if (snapType == null) {
                snapType = getTargetDisplayName();
                if (snapType == null) snapType = "";
            }
        }

        String[] args = new String[]{snapType};
        String sReturn  = formatString("VIEW_HDR", args);
        return sReturn;
    }

    /**
     * About to be rendered so retrieves snapshot from repository, retrieve table data from
     * repository, init metadata and create segment beans.
     */
    private void populateData(HttpServletRequest request, Table oParentTable,ArrayList filters)
        throws RepositoryOperationException, InvalidStateException, SQLException
    {
        // Clear existing data, if any
        m_uiNode = null;
        
        // Get a repository connection for the specified target.
        EMConnection reposConn = BaseController.getRepositoryConnection(request);
        
        // init home link
        initTargetHomeLink(request);
        ServletContext sc = request.getSession().getServletContext();
        
        // init refresh link
        if (m_targetName != null) {
            String viewURL = ViewController.getViewURL(request, m_targetName, m_targetType, m_snapshotType, null);
            m_refreshLink = SnapshotUrls.getRefreshConfigURL(request, sc, m_targetName, 
                    m_targetType, m_snapshotType, viewURL);
        }

        // retrieve snapshot from repository
        // if guid is null then this will retrieve the latest
        m_snapshot = SnapshotFactory.retrieveSnapshot(reposConn, m_snapshotGuid, m_targetName,
            m_targetType, m_snapshotType, true);

        // Sanity check
        if (m_snapshot == null) {
            // A null guid means the latest configuration was requested, so the message names the
            // snapshot type; otherwise it names the guid that was not found.
            if(m_snapshotGuid == null) {
                String[] args = new String[]{m_snapshotType};
                String msg = m_msgs.getString("NO_LATEST_CONFIG");
                MessageFormat msgFormat = new MessageFormat(msg);
                String formattedMsg = msgFormat.format(args);
                throw new RuntimeException(formattedMsg);
            }
            else
            {
                String[] args = new String[]{m_snapshotGuid};
                String msg = m_msgs.getString("NO_SUCH_SNAPSHOT");
                MessageFormat msgFormat = new MessageFormat(msg);
                String formattedMsg = msgFormat.format(args);
                throw new RuntimeException(formattedMsg);
            }
        }

        // localized target type
        String targetType = getTargetType();
        // The target display type is localized once here; setLocale refreshes it when the locale
        // changes. If no label is found, the raw type is used.
        if (getTargetDisplayType() == null && targetType != null) {
            m_targetDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
            if (m_targetDisplayType == null) {
                m_targetDisplayType = targetType;
            }
        }

        if(m_snapshot.isCurrent()) {
            m_isCurrent = Boolean.TRUE;
        }
        
        // update info based on retrieved snapshot
        if(m_targetName == null) {
            m_targetName = m_snapshot.getTargetName();
            m_targetType = m_snapshot.getTargetType();
            m_snapshotType = m_snapshot.getSnapshotType();
            
            // recalc home link if not set already
            if (getTargetHomeLink() == null) {
                initTargetHomeLink(request);
            }
            
            // recalc refresh link from using new data from snapshot
            if (getRefreshLink() == null && getIsCurrent() == true) {
                String viewURL = ViewController.getViewURL(request, m_targetName, m_targetType, m_snapshotType, null);
                m_refreshLink = SnapshotUrls.getRefreshConfigURL(request, sc, m_targetName, 
                        m_targetType, m_snapshotType, viewURL);
            }
        }
        
        // update formatted timestamps
        setTimestamps(m_locale);
        
        m_metadata = MetadataRegistry.getMetadata(m_snapshot.getTargetType(), 
                    m_snapshot.getSnapshotType(), (short) 1, reposConn);

        
            // set display names if client is in use locale
            // If client locale doesn't match then init will be done in setLocale
            Locale clientLocale = NLSUtil.getClientLocale(request);
            if (m_locale != null && m_locale.equals(clientLocale)) {
                Util.setDisplayNames(m_metadata, getTargetType(), request, reposConn);
            }
        
        ArrayList rootTables = new ArrayList();
        if(oParentTable != null)
        {
            ArrayList childTables = oParentTable.getChildren();
            ArrayList childTableList = new ArrayList();
            // Only tables with the UI flag on are shown; a parent without children gives zero
            // segments.
            if(childTables != null)
                childTableList.addAll(childTables);
                for(int h=0;h<childTableList.size();h++)
                {                    
                    Table childT = (Table)childTableList.get(h);
                    if( childT.isUIOn())
                        rootTables.add(childT);
                }            
        }
        else
        {
            // top level view uses the root tables of the metadata
            ArrayList tables =  m_metadata.getRootTables();
            int len =tables.size();
           
        for(int k=0; k<tables.size();k++){
                Table table = (Table)tables.get(k);
                if( table.isUIOn())
                rootTables.add(table);
            }
        }
                
        m_numTables =  rootTables.size();
        // set up table interfaces for view, one per root table
        m_pageSegBeans = new BaseViewPageSegBean[m_numTables];
        
        // creating interfaces with locale so default formats are way they should be
        setLocale(request);
        
        for (int i = 0; i < m_numTables; i++) {
            Table table = (Table) rootTables.get(i); 

            // retrieve table data from repository
            DataRows rows = getTableData(request, table.getName(),filters);

            // id scheme will be always be PS0..n
            String segID = "PS" + i;
            BaseViewPageSegBean bean = null;
            String segType = null;
            
            // Single-row tables render as label and value pairs and receive the snapshot guid;
            // multi-row tables render as a row list.
            if (table.isSingleRow() == true) {    
                bean = new ViewSinglePageSegBean(request, getTargetName(), getTargetType(), getSnapshotType(), getSnapshotGuid(),
                                                 segID, table, rows); 
                bean.setLocale(request);
            }
            else {
                bean = new ViewMultiPageSegBean(request, getTargetName(), getTargetType(), getSnapshotType(),
                                                segID, table, rows);
                bean.setLocale(request);
            }
            
            // hold on to segment beans for structure page
            m_pageSegBeans[i] = bean;
            
            // assign beans to existing page segment contexts
            if(m_psContexts != null && m_psContexts.length != 0)
                m_psContexts[i].setPageSegmentBean(bean);
        }

        // Get a description for this snapshot.
        m_desc = m_snapshot.getDescription();
        
        // The current configuration is always labelled with the localized "LATEST" text instead of
        // its stored description.
        if (m_snapshot.isCurrent()) {
            m_desc = m_msgs.getString("LATEST");
        }
        else {
            // Get a description for this snapshot
            m_desc = m_snapshot.getDescription();
        }
                
        // This is set only after all segment beans exist; any exception above leaves the bean
        // unpopulated.
        m_isPopulated = true;
        
        return;
    }

     /**
     * About to be rendered so retrieves snapshot from repository, retrieve table data from
     * repository, init metadata and create segment beans for the top level view.
     */
    
    public void populate(HttpServletRequest request)
        throws RepositoryOperationException, InvalidStateException, SQLException
    {
        populateData(request,null,null); // ref null for toplevel view  
    }

    /**
     * Get the selected key values for the selected child row.
     */
    public Object getSelectedKeyVals()
    {
        return m_oSelectedKeyVals;
    }

    public void setSelectedKeyVals(Object keyVals)
    {
        m_oSelectedKeyVals = keyVals;
    }

    
    /**
     * Extract segment id from a segment key, the last part after a '-'.
     */
    private String getSegmentID(String sSegKey)
    {
        // A key with no '-' is returned whole.
        String[] result = sSegKey.split("-");
        int count = result.length;
        if (count == 1) {
            return result[0];
        }

        return result[count - 1];
    }

    /**
     * This api is used to populate data for child table
     */
    public void populateChildren(HttpServletRequest request,ViewBean oBean)
        throws RepositoryOperationException, InvalidStateException, SQLException
    {
        // only copy over information we need and take advantage of cached snapshot
        m_metadata =  oBean.m_metadata;
        // The snapshot and metadata are shared with the parent view rather than fetched again, so
        // both views read the same snapshot id in getTableData.
        m_snapshot =  oBean.m_snapshot;
        m_snapshotType = oBean.getSnapshotType();
        m_targetName = oBean.getTargetName();
        m_targetType = oBean.getTargetType();
        
        // filters from the parent
        m_parentFilters = oBean.m_filters;
        
        PageSegmentContext[] pgContext= oBean.getPageSegContexts();
        String sParentTable = null;
        
        for(int i=0; i<pgContext.length;i++)
        {
            PageSegmentContext pg = pgContext[i];
            HttpServletRequest req = pg.getHttpServletRequest();
            
            BaseViewPageSegBean baseBean = (BaseViewPageSegBean)pg.getPageSegmentBean();
            // parent of child would contain the table name where the segment id matched
            // the parameter passed in the request
            Object oParentKeyVals = null;

            // The segment id is the part of the "segKey" request parameter after its last '-', so
            // for "view-PS2" only page segment "PS2" supplies the parent table; every other
            // context is skipped.
            String segID = getSegmentID(request.getParameter("segKey"));

            boolean showParentContext = false;
            if(baseBean.getSegID().equals(segID))
            {
                // A drill-down from a multi-row segment filters on the selected row's key values
                // and shows that row as parent context above the children, while a single-row
                // parent has no row selection and no context.
                if(baseBean.getPageSegType().equals("ecm/generic/viewMultiRow"))
                {
                    oParentKeyVals= oBean.getSelectedKeyVals();
                    sParentTable = baseBean.getTableName();
                    showParentContext = true;
                }
                else
                {
                    sParentTable = baseBean.getTableName();
                    showParentContext = false;
                }
            }
            else
                continue;

            String sSegID = baseBean.getSegID();
            Table parentTable = m_metadata.getTable(sParentTable);

            if(baseBean.getPageSegType().equals("ecm/generic/viewMultiRow")){           	 
        	    ViewMultiPageSegBean multiPageSegBean = (ViewMultiPageSegBean) baseBean;
        	    // The new filters combine the selected key values with the filters this view
        	    // inherited, so each level of drill-down narrows the data by one more ancestor
        	    // level.
        	    m_filters = multiPageSegBean.getFilterParams(oBean.getSelectedKeyVals(), m_parentFilters);
            }
            
            DataRows rows = oBean.getTableData(request, sParentTable,m_filters);

            // Create a new view single page segment bean holding keys and
            // labels as appropriate for this child.
            if(showParentContext) // For multi row show Parent
            {
                ViewSinglePageSegBean singleBean = new ViewSinglePageSegBean(request, m_targetName,
                    m_targetType, m_snapshotType, getSnapshotGuid(), sSegID, parentTable, rows);
                singleBean.setLocale(request);
                m_oParentContext = singleBean;
            }
            m_sParentDispName = baseBean.getTableDisplayName();

            // The child tables of the selected parent table become the root tables of this view,
            // filtered by the same conditions that selected the parent row.
            populateData(request, parentTable,m_filters);
        }
    }
    
    /**
     * Returns true once the bean has been populated.
     */
    public boolean isPopulated()
    {
        return m_isPopulated;
    }

    /**
     * Get the content for display. HasValidDisplay should be checked before calling this api.
     */
    public UINode getViewNode()
    {
        return m_uiNode;
    }
    
    /**
     * Builds the node tree from the rendered page segments held as request attributes.
     */
  public void createViewNode(HttpServletRequest request)
    {
        StackLayoutBean layout = new StackLayoutBean();
        
        String segNum = request.getParameter("segKey");
        
        // Available only after a drilldown - add parent content with filtered attributes
        if(segNum != null && m_oParentContext != null )
        {
            addParentContext(layout);
        }        
      
        if (m_psContexts != null){
            int numPageSegs = m_psContexts.length;
        
            for (int i = 0; i < numPageSegs; i++ ){
                // Each rendered segment is looked up as a request attribute named by segment type,
                // an underscore, and instance name; segments that did not render, or that produced
                // something other than a UINode, are left out.
                String segName = m_psContexts[i].getPageSegmentType() + "_" + m_psContexts[i].getPageSegmentInstanceName(); 
                Object obj = request.getAttribute(segName);
            
                if (obj != null) {
                    if(obj instanceof UINode) {
                        UINode uiNode = (UINode)obj;
                        layout.addIndexedChild(uiNode);
                    }
                    else 
                        continue;
                }
            }
            m_uiNode = layout;

            // The display is valid only once a snapshot and metadata exist; otherwise
            // getNoValidDisplay lets the page render a failure view.
            if( m_snapshot != null && m_metadata != null)
                m_hasValidDisplay = Boolean.TRUE;
            }
    }

    /**
     * Return page title, or null if this is not a related config.
     */
    public String getPageTitle()
    {
        if( m_sParentDispName != null)
        {
            String[] args = new String[]{m_sParentDispName};
            return formatString("REL_DETAILS", args);
        }
        return null;
    }

    /**
     * Creates one page segment context per page segment bean.
     */
    public PageSegmentContext[] getPageSegmentContexts(HttpServletRequest request,
                                                       HttpServletResponse response)
        throws SQLException
    {
        // This must run after populateData, because it sizes the array from m_numTables and reads
        // m_pageSegBeans.
        m_psContexts = new PageSegmentContext[m_numTables];
        for (int i = 0; i < m_numTables; i++) {

            // get bean from array
            BasePageSegBean bean = m_pageSegBeans[i];

            // store context in bean array for updated request on post
            m_psContexts[i] = new PageSegmentContext(request, response,
                                                   bean.getPageSegType(),
                                                   bean.getSegID());

            m_psContexts[i].setPageSegmentBean(bean);
        }
        
        return m_psContexts;
    }

    /**
     * Returns the page segment contexts created by getPageSegmentContexts.
     */
    public PageSegmentContext[] getPageSegContexts()
    {
        return m_psContexts;
    }

    /**
     * Get the data rows for the table of the specified name from the repository.
     * Returns null if there is no repository connection.
     */
    public DataRows getTableData(HttpServletRequest request, String tableName, ArrayList filters)
        throws SQLException
    {
        DataRows retVal = null;
        
        // may be null if currently redirecting to error page
        EMConnection reposConn = BaseController.getRepositoryConnection(request);
        
        ArrayList conditions = new ArrayList();
        // The caller's list is copied so that adding the snapshot condition never grows the
        // filters list held by this or a parent view.
        if(filters!= null)
            conditions.addAll(filters);
        
        // With no connection, for example while redirecting to an error page, the result is null
        // and the snapshot is never read.
        if (reposConn != null) {
            String[] guidCond = new String[2];
            guidCond[0] ="ECM_SNAPSHOT_ID"; 
            // Every query is limited to the rows of this snapshot, and this condition is added
            // after any caller filters. m_snapshot must already be set, which populateData or
            // populateChildren does.
            guidCond[1] = m_snapshot.getId();
            conditions.add(guidCond);
            
            retVal = m_metadata.retrieveData(tableName, false, null, conditions, reposConn);
        }
        
        return retVal;
    }

    /**
     * Gets the target name for the target.
     */
    public String getTargetName()
    {
        if (m_targetName != null) {
            return m_targetName;
        }
        if (m_snapshot != null) {
            return m_snapshot.getTargetName();
        }
        return null;
    }
    
    /**
     * Gets the target type for the target.
     */
    public String getTargetType()
    {
        if (m_targetType != null) {
            return m_targetType;
        }
        if (m_snapshot != null) {
            return m_snapshot.getTargetType();
        }
        return null;
    }
    
    /**
     * Gets the snapshot type for the target.
     */
    public String getSnapshotType()
    {
        if (m_snapshotType != null) {
            return m_snapshotType;
        }
        if (m_snapshot != null) {
            return m_snapshot.getSnapshotType();
        }
        return null;
    }

    /**
     * Gets the guid for the retrieved snapshot or null if no snapshot has been retrieved.
     */
    public String getSnapshotGuid()
    {
        if (m_snapshot != null)
        {
            return m_snapshot.getId();
        }
        return null;
    }

    /**
     * Get the snapshot.
     */
    public Snapshot getSnapshot()
    {
        return m_snapshot;
    }

    /**
     * Get the configuration collected date.
     */
    public String getCollectDate()
    {
        return m_collected;
    }

    /**
     * Get the configuration saved date.
     */
    public String getSavedDate()
    {
        return m_saved;
    }

    /**
     * Return true only if the config has a saved date.
     */
    public Boolean getIsSaved()
    {
        if (m_saved != null) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Get the configuration description for current config.
     * May return null.
     */
    public String getDesc()
    {
        return m_desc;
    }

    /**
     * Return true if there is a configuration description.
     */
    public Boolean getHasDesc()
    {
        if (m_desc != null) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    // getHasValidDisplay gives a chance to render some kind of failure page. Return true if has a display.
    public Boolean getHasValidDisplay()
    {
        return m_hasValidDisplay;
    }

    // getNoValidDisplay gives a chance to render some kind of failure page. Return true if has no display.
    public Boolean getNoValidDisplay()
    {
        // A null flag counts as having no valid display.
        if (null != m_hasValidDisplay && m_hasValidDisplay) {
            return Boolean.FALSE;
        }
        else {
            return Boolean.TRUE;
        }
    }

    /**
     * Get target name for display.
     */
    public String getTargetDisplayName()
    {
        // The snapshot's display name is preferred over the raw target name.
        String targetName = null;
        if (m_snapshot != null) {
            targetName = m_snapshot.getDisplayTargetName();
        }
        if (targetName == null) {
            targetName = getTargetName();
        }
        return targetName;
    }

    /**
     * Return translated target type or null if not set.
     */
    public String getTargetDisplayType()
    {
        return m_targetDisplayType;
    }

    /**
     * Get target home link.
     */
    public String getTargetHomeLink()
    {
        return m_targetHomeLink;
    }

    /**
     * Init home link from target name and type.
     */
    private void initTargetHomeLink(HttpServletRequest request)
    {
        ServletContext sc = request.getSession().getServletContext();
        HashMap map = new HashMap(2);

        String targetType = getTargetType();
        // The home link is built only once the target type is known, and it stays null until then.
        if (targetType != null) {
            // set the target name property
            map.put("target", getTargetName());
            
            // set the target type property
            map.put("type", targetType);
            
            // get target home URL, specific to the target type
            m_targetHomeLink = IntegrationManager.getTargetHomepageURL(sc, request, targetType, map);
        }
    }

    /**
     * Sets the locale. If the client locale changed, the timestamps, display names,
     * segment beans, description and target display type are updated and the
     * node is cleared so that it is rebuilt on the next render.
    */
    @Override
    public void setLocale(HttpServletRequest request)
    {
        Locale locale = NLSUtil.getClientLocale(request);
        // The work runs only when the client locale differs from the bean's locale, so repeated
        // calls with the same locale are cheap.
        if (m_locale == null || !m_locale.equals(locale)) {

            // assigns locale to bean
            super.setLocale(request);

            // only update if it has been initialized
            if (m_snapshot == null || m_metadata == null) {
                return;
            }
            
            // update timestamps based on new locale
            setTimestamps(locale);

            // update display names based on current snapshot and metadata
            if (m_metadata != null) {
                EMConnection reposConn = BaseController.getRepositoryConnection(request);
                Util.setDisplayNames(m_metadata, m_targetType, request, reposConn);
            }

            // tell child segment beans set locale which they may need to recreate their content
            if (m_psContexts != null && m_psContexts.length > 0) {
                for (int i = 0; i < m_psContexts.length; i++) {
                    BaseViewPageSegBean bean = (BaseViewPageSegBean) m_psContexts[i].getPageSegmentBean();
                    bean.setLocale(request);
                }
            }
            
            // update label
            if (m_snapshot.isCurrent()) {
                m_desc = m_msgs.getString("LATEST");
            }
            
            // update target display type
            m_targetDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, getTargetType());
            if (m_targetDisplayType == null) {
                m_targetDisplayType = getTargetType();
            }
            
            // clear node so update on next render
            m_uiNode = null;
        }
    }

    /**
     * Update timestamps / saved labels based on snapshot and locale.
     * Call from populateData() and setLocale().
     */
    private void setTimestamps(Locale locale)
    {
        // blank timestamps
        if (m_snapshot == null || locale == null) {
            return;
        }
        
        // convert to data
        String collected = m_snapshot.getTimestamp();
        String saved     = m_snapshot.getCreationTimestamp();
        Timestamp timestamp = null;

        // Collected time is shown for every snapshot, but a saved date is only shown for one that
        // is not current, which is what getIsSaved reports.
        try {            
            if (collected != null) {
                timestamp = BaseTrackUtilities.convertStringToTS(collected);
                m_collected = NLSUtil.getFormattedDate(locale, timestamp);
            }
            // only saved snapshots have a saved date
            if (!m_snapshot.isCurrent()) {
                if (saved != null) {
                    timestamp = BaseTrackUtilities.convertStringToTS(saved);
                    m_saved     = NLSUtil.getFormattedDate(locale, timestamp);
                }
            }
        } 
        catch (Exception e) {
            if (s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error("Error parsing time, collected=<" + collected + "> saved=" + saved + ">", e);
            }

            // fall back on string
            m_collected = collected;
        }
    }
    
    /**
     * Return true if latest configuration has been set otherwise return false.
     */
    public Boolean getIsCurrent()
    {
        return m_isCurrent;
    }
    
    public String getRefreshLink()
    {
        return m_refreshLink;
    }

    /**Set Method for BreadCrumb Vector
     */
    public void setBreadCrumbVect(Vector v)
    {
        m_vBreadCrumb = v;
    }

    /**Get Method for BreadCrumb Vector
     */
    public Vector getBreadCrumbVect()
    {
        return m_vBreadCrumb;
    }

    /**Get Method for Table Name for using in Page Title
     */    
    public String getHeader()
    {
        return m_sParentDispName;

    }

    /*
     *  Adds Parent Context to Multtable Child
     */
    private void addParentContext(StackLayoutBean layout)
    {
        boolean bShowSeparator = false;    
        
        RowLayoutBean rowLayout = new RowLayoutBean();
        rowLayout.setWidth("100%");
    
        // Adding parent table context attributes
        LabeledFieldLayoutBean labelLayout = new LabeledFieldLayoutBean();
        labelLayout.setWidth(0);
        labelLayout.setLabelWidth("0");
        labelLayout.setFieldWidth("0");
        
        // A multi-row parent is followed by a separator, which divides the context block from the
        // child tables.
        Table oParent = m_oParentContext.m_table;
        
        if(!oParent.isSingleRow())
            bShowSeparator = true;
        
        // Ancestor key values from the inherited filters are listed first, then the parent row's
        // own fields.
        int numKeys = m_parentFilters == null ? 0: m_parentFilters.size();
      
       
        for (int i = 0; i < numKeys ; i++)
        {
            // Each filter entry is a two-element array: the ancestor key column name first, then
            // its value; only keys that map to an ancestor key column of the parent table are
            // shown as a label and value.
            String[] keyStruct= (String[])m_filters.get(i);
            String keyName = keyStruct[0];
            String keyVal = keyStruct[1];
            Column col= oParent.getAncestorKeyColumn(keyName);
            if(col!= null)
            {
                keyName = col.getDisplayName();
                addLabelValuePair(keyName,keyVal , labelLayout); 
            }
        }
           
        // Filter Parent Values with Multirow select Keys
        List vRows =  m_oParentContext.getSingleRowData();
        HashMap h;
        for ( int k=0; k < vRows.size() ; k++)
        {
            h =(HashMap)vRows.get(k);
            // Link entries are skipped, so only plain label and value fields appear in the context
            // block.
            if(h.get("label") != null && h.get("isLink") == null )
            {
                Object val = h.get("value");
                String strVal = val==null?null:val.toString();
                addLabelValuePair(h.get("label").toString(),strVal , labelLayout);    
            }
        }        
        rowLayout.addIndexedChild(labelLayout);
        layout.addIndexedChild(rowLayout);
        
        // This is used to separate the table
        if(bShowSeparator){
            SeparatorBean sepBean = new SeparatorBean();
            layout.addIndexedChild(sepBean);       
        }
    }
    
    /*
     * Adds a Label and Value to the Labelbean layout with Styling
     */
    private void addLabelValuePair(String label, String value, BaseMutableUINode layout)
    {
        StyledTextBean sLabel = new StyledTextBean();
        sLabel.setStyleClass("OraFieldText");
        sLabel.setText(label);
        layout.addIndexedChild(sLabel);

        StyledTextBean sValue= new StyledTextBean();
        sValue.setStyleClass("OraDataText");
        // A null value is shown as empty text so the label still appears next to its value.
        if(value!= null)
            sValue.setText(value);
        else
            sValue.setText("");
        layout.addIndexedChild(sValue);

    }
}
