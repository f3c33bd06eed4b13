package oracle.sysman.emx.ui;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.NoSuchGroupException;
import oracle.sysman.emx.PluginGroup;
import oracle.sysman.emx.StatusInfo;

import org.apache.log4j.Category;

/**
 * UI Bean responsible for providing support for the undeploy pages.
 */

public class UndeployBean extends TableBean implements OPBean {
	/**
	 * Category used for logging and tracing.
	 */
	private static final Category m_log = Category.getInstance(UndeployBean.class);

	/**
	 * Column positions matching m_columnTypes and initHeaders. The selection column is hidden and
	 * holds a Boolean per row.
	 */
	private static final int COLUMN_AGENT_IDX = 0;

	private static final int COLUMN_STATUS_IDX = 1;

	private static final int COLUMN_SELECTION_IDX = 2;

	/**
	 * A reference to a WorkProcessingBean which allows for an undeployment to
	 * be tracked.
	 */
	private WorkProcessingBean m_wpBean = null;
    
    /** name of the undeploy table */
    public static String TABLE_NAME = "undeployTable";
    
    /* The header label */
    protected String m_header = "";

    /** the name of the management plugin */
    protected String m_type = "";

    /** the version of the management plugin */
    protected String m_version = "";

    /** the list of agents masquerading as targets */
    protected List m_targets;

    /** the list of deployed agents for this plugin */
    protected List m_depAgents;	
    
    /** 
	 * A reference to the currently deployed agents for this plugin.
	 */
	protected Set m_agents;

    /** a reference to the source page as referenced in a query param */
    protected String m_srcPage = "home";
    
    /** the name of the group that has been selected, if any */
    protected String m_group = "";
    
    /** 
     * An instance of PluginGroup containing agents on which to perform a batch
     * group deploy.  This might be an empty group. 
     */
    protected PluginGroup m_pg = null;
    
    /** 
     * An instance of PluginGroup containing members and non-members, needed
     * for the display of group selection 
     */
    protected PluginGroup m_unresolvedGroup = null;
    
    /** flag indicating whether or not this is a group deploy */
    protected boolean m_groupDeploy = false;
    
	/**
	 * Constructs a new UndeployBean
	 * 
	 * @param pageInfo reference to PageInfo associated with this Request.
	 */
	public UndeployBean(PageInfo pageInfo) {
		// init runs inside the constructor, so every field it uses must already be set by the
		// superclass or by a field initializer before this point.
		super(pageInfo, 2);
		m_targets = new ArrayList();
		init(pageInfo);
	}
    
    /**
     * Initializes the bean from the query parameters and builds the table.
     */
    public void init(final PageInfo pageInfo) {
        // Type, version and group come from the query parameters. A missing parameter leaves the
        // field's default empty string.
        if (m_queryParams.get("type") != null) {
            setType((String) m_queryParams.get("type"));
        }
        
        if (m_queryParams.get("version") != null) {
            setVersion((String) m_queryParams.get("version"));
        }
        
        if (m_queryParams.get("group") != null) {
            setGroupName((String) m_queryParams.get("group"));
            
            try {
                // The two lookups load the group differently. m_pg holds the members the batch
                // applies to, and m_unresolvedGroup holds members and non-members for the
                // selection display. If either lookup fails, the error is logged and rethrown.
                m_pg = DeployUtil.getGroup(getGroupName(), pageInfo, true);
                m_unresolvedGroup = DeployUtil.getGroup(getGroupName(), pageInfo);       
            } catch (SQLException e) {
                m_log.error(e, e);
                throw new RuntimeException(e);
            } catch (NoSuchGroupException e) {
                m_log.error(e, e);
                throw new RuntimeException(e);
            }
            
            // Only reached when the group lookup succeeded.
            m_groupDeploy = true;
        }
        
        m_header = m_bundle.getString("UNDEPLOY_TITLE");
        m_selectAllTableTip = m_bundle.getString("UNDEPLOY_SELECTION_TIP");
        
        m_tableName = TABLE_NAME;
        m_markSelectionColumn = COLUMN_SELECTION_IDX;
        // Set before initHeaders and generateTable, because getColumnTypes supplies these types to
        // the new table.
        m_columnTypes = new int[]
        {
            100,
            0,
            3
        }; 
        
        initHeaders();
        
        try {
            if (isGroupDeploy() == true) {
                m_depAgents = DeployUtil.getDeployedAgents(pageInfo, m_pg.getMembers());
                
                // because the above operation might return duplicate status
                // info, we should ensure that we remove duplicate agents.
                final Map agents = new HashMap();
                // The map is keyed by agent name, so when an agent appears more than once, the
                // last StatusInfo for it wins. The order of the resulting list follows the
                // HashMap, not the query.
                final Iterator iter = m_depAgents.iterator();
                
                while (iter.hasNext()) {
                    final StatusInfo si = (StatusInfo) iter.next();
                    agents.put(si.getAgent(), si);
                }
                
                m_depAgents = new ArrayList(agents.values());    
            } else {
                m_depAgents = DeployUtil.getDeployedAgents(pageInfo, new ManagementPluginKey(getType(), getVersion()));                
            }
        } catch (SQLException e) {
            m_log.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
        
		generateTable(m_depAgents, pageInfo);
    }
    
    /**
     * Determines if a deploy is being performed in batches.
     * @return true if this is for a batch operation, false otherwise
     */
    public boolean isGroupDeploy() {
        return m_groupDeploy;
    }
    
    /**
     * Gets the isGroupDeploy flag as a string.
     * @return "true" for a group deploy, "false" otherwise
     */
    public String getIsGroupDeploy() {
        return m_groupDeploy == true ? "true" : "false";
    }
    
    /**
     * Returns all members of the group that is being deployed to.
     *
     * @return all members of the group
     */
    public String getAllMembers() {
        // NOTE: this is not necessarily the same result set as getApplicableMembers
        return DeployUtil.getMembers(m_unresolvedGroup.getMembers());
    }
    
    /**
     * Returns the applicable members of the group selected for batched deployment.
     * @return the applicable members of the group selected for batched deploy.
     */
    public String getApplicableMembers() {     
        return DeployUtil.getMembers(m_pg.getMembers());
    }
    
    /**
     * Sets the group name that has been selected for deploying to in a batch like mode.
     * @param group the group that has been selected.
     */
    public void setGroupName(final String group) {
        m_group = group;
    }
    
    /**
     * Retrieves the group name that has been selected for batch deployments.
     * @return the group that has been selected
     */
    public String getGroupName() {
        return m_group;
    }
    
    /**
     * Retrieve the plugin group for the selected group.
     * @return the plugin group.
     */
    public PluginGroup getPluginGroup() {
        return m_pg;
    }
	/**
	 * Returns the header for the page.
	 * 
	 * @return The header for the page.
	 */
	public String getHeader() {
		return m_header;
	}

	/**
	 * Builds the column header labels.
	 */
	protected void initHeaders() {
		m_headerLabels = new Vector();
		m_headerLabels.addElement(m_bundle.getString("DEPLOYED_AGENTS"));
		m_headerLabels.addElement(m_bundle.getString("DEPLOY_RESULTS_TITLE"));
        m_headerLabels.addElement("selectionMarker");        
	}

	/**
	 * Sets the type of the management plugin for this undeploy operation.
	 * 
	 * @param t
	 *            The type of the management plugin.
	 */
	public void setType(String t) {
		m_type = t;
	}

	/**
	 * Returns the type of the management plugin for this undeploy operation.
	 * 
	 * @return The type of the management plugin.
	 */
	public String getType() {
		return m_type;
	}

	/**
	 * Sets the version of the management plugin for this undeploy operation.
	 * 
	 * @param v
	 *            The version of the management plugin.
	 */
	public void setVersion(String v) {
		m_version = v;
	}

	/**
	 * Returns the version of the management plugin for this undeploy operation.
	 * 
	 * @return The version of the management plugin.
	 */
	public String getVersion() {
		return m_version;
	}

	/**
	 * Sets the currently deployed agents of the associated management plugin.
	 * 
	 * @param a
	 *            The deployed agents of the associated management plugin.
	 */
	public void setAgents(Set a) {
		m_agents = a;
	}

	/**
	 * Returns the currently deployed agents of the associated management
	 * plugin.
	 * 
	 * @return The deployed agents of the associated management plugin.
	 */
	public Set getAgents() {
		return m_agents;
	}

	/**
	 * Sets the source page of the undeploy operation.
	 * 
	 * @param s
	 *            The source page of the undeploy operation.
	 */
	public void setSourcePage(String s) {
		m_srcPage = s;
	}

	/**
	 * Retrieves the source page of the undeploy operation.
	 * 
	 * @return The source page of the undeploy operation.
	 */
	public String getSourcePage() {
		return m_srcPage;
	}

	/**
	 * Returns the deployed agents of the associated management plugin as a
	 * List of StatusInfo objects.
	 * 
	 * @return The deployed agents of the associated management plugin.
	 */
	public List getDeployedAgents() {
		return m_depAgents;
	}

	/**
	 * Returns the List of agent names selected as undeploy targets.
	 * 
	 * @return The List of agent names selected as undeploy targets.
	 */
	public List getTargets() {
		return m_targets;
	}

	/**
	 * Adds a target to undeploy this management plugin from.
	 */
	public void addTarget(String tgt) {
		// Duplicate agent names are ignored, so each agent is a target at most once.
		if (!m_targets.contains(tgt)) {
			m_targets.add(tgt);
		}
	}

	/**
	 * Generates the undeploy table from the information extracting from the
	 * List of StatusInfo objects.
	 * 
	 * @param agents
	 *            The deployed agents of the associated management plugin.
	 * @param pageInfo PageInfo bean.         
	 */
	public void generateTable(final List agents, final PageInfo pageInfo) {
	    final TableUIDataSourceImpl table = new TableUIDataSourceImpl(getColumnTypes());
		// A null or empty list produces a single message row and no agent links.
		if (agents != null && agents.size() > 0) {
		    final IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());
		    // One generator is shared by all rows. It links each agent to its oracle_emd target
		    // page.
		    final URLGenerator ug = im.getTargetURLGenerator("oracle_emd");
            
			table.addRows(agents.size());

			for (int i = 0; i < agents.size(); i++) {
				final StatusInfo si = (StatusInfo) agents.get(i);
				final String status = DeployUtil.getStatus(si.getStatus(), m_bundle);
				final String agent = si.getAgent();
				
                final HashMap m = new HashMap(2);
                m.put("target", agent);
                m.put("type", "oracle_emd");
                
				table.setDataAt(i, COLUMN_AGENT_IDX, agent);	
                table.setUrlAt(ug.getURL(pageInfo.getServletContext(), pageInfo.getServletRequest(), m), i, COLUMN_AGENT_IDX);                
				table.setDataAt(i, COLUMN_STATUS_IDX, status);
				// Every row starts unselected. parseSelectedTargets later picks up only the rows
				// the client marked TRUE.
				table.setDataAt(i, COLUMN_SELECTION_IDX, Boolean.FALSE);
			}

			final String[] tmpHdrs = new String[m_headerLabels.size()];
			m_headerLabels.copyInto(tmpHdrs);
			table.setColumnNames(tmpHdrs);
			table.setComparator(COLUMN_AGENT_IDX, new StringComparator(COLUMN_AGENT_IDX));
			table.setComparator(COLUMN_STATUS_IDX, new StringComparator(COLUMN_STATUS_IDX));
			table.setColumnSortingStatus(COLUMN_AGENT_IDX, 1);
            table.setColumnSortingStatus(COLUMN_STATUS_IDX, 1);
            table.setIndexOfFirstVisibleRow(0);
            table.setColumnHidden(COLUMN_SELECTION_IDX, true);
			
            if (m_sortColumn == -1) {
                m_sortColumn = COLUMN_AGENT_IDX;
            }
            
            // Status is sorted ascending first and the chosen column second, so rows that tie in
            // the chosen column stay grouped by status, provided the second sort keeps equal rows
            // in place.
            table.sort(COLUMN_STATUS_IDX, true);
            table.sort(m_sortColumn, m_sortState);
            setTable(table);
		} else {
            table.addRows(1);
            table.setDataAt(0, 0, MessageFormat.format(m_bundle.getString("NO_DATA_CUSTOM"), m_bundle.getString("DEP_AGENTS")));		    		    
            
            final String[] tmpHdrs = new String[m_headerLabels.size()];
            m_headerLabels.copyInto(tmpHdrs);
            table.setColumnNames(tmpHdrs);
            table.setIndexOfFirstVisibleRow(0);
            table.setColumnHidden(COLUMN_SELECTION_IDX, true);
            setTable(table);
		}
	}

	/**
	 * Parses the selected targets from the table's corresponding data.
	 */
	public void parseSelectedTargets() {
		// The target list is replaced rather than added to, so targets from an earlier parse are
		// dropped.
		m_targets = new ArrayList();

		for (int i = 0; i < m_table.getRowCount(); i++) {
			final Object isSelected = m_table.getDataAt(i, COLUMN_SELECTION_IDX);

			if (Boolean.TRUE.equals(isSelected)) {
				final String agentName = (String) m_table.getDataAt(i, COLUMN_AGENT_IDX);
				addTarget(agentName);
			}
		}
	}

	/**
	 * Retrieves a displayable string representing the number of agents which
	 * have completed and the total number which are available.
	 * 
	 * @return A displayable string representing the number of agents which have
	 *         completed and the total number which are available.
	 */
	public String getProcessingText() {
		// getAgents must have been set through setAgents before this runs, or this call fails.
		final int size = getAgents().size();
        int num = 1;
        
        // For a group deploy the completion count covers every group member per agent, so it is
        // divided by the member count. For example, 6 completions over 3 members shows 2 agents
        // done. An empty group uses 1 as the divisor.
        if (m_groupDeploy == true) {
            num = m_pg.getMembers().size();
            
            // avoid dividing by zero
            if (num == 0) {
                num = 1;
            }
        }
        
		if (m_wpBean == null) {
			// Before any undeploy has started, progress is reported as 0 of the total.
			return MessageFormat.format(m_bundle.getString("UNDEPLOY_PROCESSING_TEXT"), "0", size + "");
		}

		// Integer division truncates, so partial groups don't count. For example, 5 completions
		// with 3 members shows 1.
		return MessageFormat.format(m_bundle.getString("UNDEPLOY_PROCESSING_TEXT"), m_wpBean.getCompletionCount()
				/ num + "", size + "");
	}

	/**
	 * Retrieves the percentage representing the ratio between the number of
	 * agents which have completed versus the total number.
	 * 
	 * @return The percentage representing the ratio between the number of
	 *         agents which have completed versus the total number.
	 */
	public String getPercentDone() {
		if (m_wpBean == null) {
			return "0";
		}    

		// Uses the same per-member scaling as getProcessingText, but in double arithmetic. For
		// example, 3 completions, 3 members and 4 agents gives 1/4, which is 25.
		double num = m_wpBean.getCompletionCount();
		double denom = getAgents().size();
        
        if (m_groupDeploy == true) {
            final int numMem = m_pg.getMembers().size();
            num = num / (numMem == 0 ? 1 : numMem);
        }
        
		// Guards the empty agent set as well as the state where nothing has completed yet.
		if (num <= 0 || denom <= 0) {
			return "0";
		}

		// The percentage is truncated toward zero rather than rounded. For example, 2 of 3 gives
		// 66.
		return String.valueOf(new Double((num / denom) * 100).intValue());
	}

	/**
	 * Returns an WorkProcessingBean A reference to a WorkProcessingBean which
	 * allows for an undeployment to be tracked.
	 * 
	 * @return a WorkProcessingBean which allows for an undeployment to be
	 *         tracked.
	 */
	public WorkProcessingBean getWorkProcessingBean() {
		return m_wpBean;
	}

	/**
	 * Sets the WorkProcessingBean to be used for this undeployment. Prior to an
	 * undeployment this will be null.
	 * 
	 * @param wpBean
	 *            A reference to a WorkProcessingBean which allows for an
	 *            undeployment to be tracked.
	 */
	public void setWorkProcessingBean(WorkProcessingBean wpBean) {
		m_wpBean = wpBean;
	}
}
