package oracle.sysman.eml.metrics.template;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.ColumnGroupBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.metrics.target.CollectionConfig;
import oracle.sysman.eml.metrics.target.EvalOrderComparator;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.MonitoringSettingsUtil;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.metrics.target.PolicyAgentSideMetric;
import oracle.sysman.eml.metrics.target.PolicyConfig;
import oracle.sysman.eml.metrics.target.PolicyConfigParam;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * This bean class is used to display differences in monitoring configuration between a template
 * and a target. It also shows data collection items missing on the target.
 */

public class CompareSettingsUIBean extends PageHandler
{			
	/**
	 * Class-wide log4j category; every debug call below is guarded by isDebugEnabled so the long
	 * message strings are only built when debugging is on.
	 */
	private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(CompareSettingsUIBean.class);

	private String m_templateName = "";

	/**
	 * Target type shared by both sides; it is used in the guid lookups and the applicability
	 * query, and getUDMDefinition uses it to pick which collection property holds a UDM
	 * definition.
	 */
	private String m_templateTargetType = "";

	private String m_templateOwner = "";

	private String m_localizedTemplateType = "";

	private String m_pageHeader = "";

	private String m_returnURL = "";

	private String m_target = "";

	/**
	 * Resolved in init or initJob; m_destGuid must be set before getTargetProps runs, because that
	 * query binds it as the target guid.
	 */
	private String m_sourceGuid = "";

	private String m_destGuid = "";

	/**
	 * 'metrics' selects the metric table and the apply-option handling; any other value, such as
	 * 'policies', selects the policy table.
	 */
	private String m_showMetrics = "";

	/**
	 * setShowLink fills this label and the next one with opposite texts, so the page names both
	 * the current view and the view the link switches to.
	 */
	private String m_showMetricLabel = "";

	private String m_showCurrentLabel = "";

	/**
	 * URL built by setShowLink; it always points at the other view (metrics or policies) of the
	 * same comparison.
	 */
	private String m_showLink = "";

	/**
	 * Filled only when m_isTransposed is true at setShowTip time; otherwise it keeps its empty
	 * initial value.
	 */
	private String m_tipText = "";

	private String m_applyButtonText = "";

	private String m_cancelButtonText = "";

	private String m_pageContext = "";
	
	/** Source warning threshold string */
	private String m_sourceWarnThreshStr = "";
	/** Source critical threshold string */
	private String m_sourceCritThreshStr = "";
	/** Source collection schedule */
	private String m_sourceCollSched = "";
	/** Destination warning threshold string */
	private String m_destWarnThreshStr = "";
	/** Destination critical threshold */
	private String m_destCritThreshStr = "";
	/** Destination collection schedule */
	private String m_destCollSched = "";
	
	/**
	 * 'diffMetrics' makes the row builders test each metric first and drop equal ones;
	 * 'allMetrics' makes printRow keep every row it receives.
	 */
	private String m_currentViewMode = "";
	/**
	 * Display texts for the two view-mode choices; setShowLink picks metric or policy wording for
	 * them.
	 */
	private String m_allChoices = "";
	private String m_choicePrompt = "";
	/**
	 * Hold the localized ENABLED or DISABLED text set by setPolicyAttributes; checkDifferences
	 * compares them as plain strings.
	 */
	private String m_sourceIsEnabled = "";
	private String m_destIsEnabled = "";
	private String m_applyOptionMsg = "";
	private String m_sourceMessage = "";
	private String m_destMessage = "";

	/**
	 * Context codes passed through the getters and setters; getObjectGuid treats 1 as a template
	 * and 0 as a target.
	 */
	private int m_destCtx = 0;
	private int m_sourceCtx = 0;
	
	/**
	 * Upper bound for getTargetsList's loop over targetsList; it must not exceed that array's
	 * length.
	 */
	private int m_numberOfDestinationTargets = 0;
	private int m_destPreventOverride = 0;
	private int m_destNumOcc = 0;
	private int m_destUploadFreq = 0;
	/**
	 * Copy of the source policy's delete marker, written by getUDMDefinition; any value above zero
	 * makes checkDiffs and printRow treat the row as a pending deletion.
	 */
	private int m_isUDMDeleteInSource = 0;
	private int m_sourcePreventOverride = 0;
	private int m_sourceNumOcc = 0;
	private int m_sourceUploadFreq = 0;
	/**
	 * Default 1. Option 1 compares only keys present on both sides, 0 also flags keys found on one
	 * side only, and 2 flags template keys missing on the target but ignores target-only keys, as
	 * traced in checkDiffs.
	 */
	private int m_applyOption = 1;

	/**
	 * True when a source UDM had no destination match but a destination policy with the same
	 * collection name exists; such rows report no difference and show no icons.
	 */
	private boolean m_UDMTypeMismatch = false;

	/**
	 * Set when a destination key config has preventOverride above zero; checkDiffs and printRow
	 * then report no difference for the metric or row.
	 */
	private boolean m_preventOverrideFlag = false;

	/**
	 * Set when some destination key of the current metric prevents override; it suppresses only
	 * collection schedule, upload frequency, UDM definition and message differences, never
	 * threshold ones.
	 */
	private boolean m_overrideFlag = false;
	
	/**
	 * False when the applicability query found no matching metric row for the target; checkDiffs,
	 * printRow and checkIndividualPolicies then treat the metric as equal.
	 */
	private boolean m_isMetricApplicable = true;

	/**
	 * Set by getUDMDefinition when the two UDM definitions differ and override is off;
	 * checkDifferences reports it before any threshold.
	 */
	private boolean m_UDMDefnMismatch = false;
	
	/**
	 * Becomes true once any transposed UDM metric is processed, and nothing in this class sets it
	 * back; setShowTip reads it to decide whether the UDM tip is shown.
	 */
	private boolean m_isTransposed = false;
	
	/**
	 * Gate for checkDifferences: while false the shared values are not compared and the row counts
	 * as equal.
	 */
	private boolean m_diffCheckRequired = false;

	private boolean m_showApplyOption = false;

	/**
	 * Reset to true by checkDiffs and getMetricsRowData; false means a multi-key metric gets only
	 * its header row, with no row per key value.
	 */
	private boolean keysReq = true;

	/**
	 * True when the destination uses key-only thresholds and the current key is the default ' ';
	 * printRow then hides every icon for that row.
	 */
	private boolean m_isKeyThresholds = false;

	/**
	 * Set when the default-key message formats of a UDM differ and override is off;
	 * checkDifferences reports it right after the definition check.
	 */
	private boolean m_UDMMsgFormatMismatch = false;

	private MonitoringSettings m_destMntrObj = null;

	private MonitoringSettings m_sourceMntrObj = null;

	/**
	 * Collation keys of the row labels, indexed by the sorted position a policy gets in the
	 * request-based getPolicyObjMap; getMetricsRowData reads them by the index stored at the end
	 * of each row ID.
	 */
	private CollationKey m_metricLabels[] = null;

	private CollationKey targetsList[] = null;
	
	/**
	 * Source metric rows keyed by row ID; in the request path its comparator keeps them in label
	 * order, and the table builders iterate it. The destination maps use natural string order but
	 * are only read by key.
	 */
	private Map m_sourceMetricObjectMap = null;
	
	private Map m_destMetricObjectMap = null;
	
	private Map m_sourcePolicyObjectMap = null;
	
	private Map m_destPolicyObjectMap = null;

	/** Hash map to store collection configurations */
    private Map m_destCollConfigMap = null;
	
    /**
     * Source counterpart of m_destCollConfigMap, filled by getTemplateProperties.
     */
    private Map m_sourceCollConfigMap = null;

	/**
	 * Destination target's type version and five category properties, filled by getTargetProps; an
	 * empty map makes every metric count as applicable.
	 */
	private HashMap m_targetPropsMap = null; // store target properties
	
	private HashMap m_finalDestTargetsMap = null;
	
	/**
	 * Wraps tableData under the key tableDataKey each time a table is built.
	 */
	private DataObject m_tableData = null;

	private GenDataObjectList m_targetsList = null; 

	/**
	 * Rows of the comparison table; created once per bean, so a second createMetricsTable or
	 * createPolicyTable call reuses the rows already built.
	 */
	private GenDataObjectList tableData = null;
	
	private GenDataObjectList m_choiceList = null;
	
	/**
	 * Null in the job path; several methods branch on it to choose between a display-formatted and
	 * a raw schedule string and between a pooled and a caller-supplied connection.
	 */
	private HttpServletRequest m_request = null;
	
	private ServletContext m_context = null;
	
	private TableBean m_compareSettingsTable = null;

	private TableLayoutBean m_tableLayout = null;
	
	/**
	 * Message bundles resolved for the request's locale; they stay null with the constructors that
	 * take no request.
	 */
	private ResourceBundle m_mntrBundle = null;
	private ResourceBundle m_sdkBundle = null;
	private ResourceBundle m_templBundle = null;
	private ResourceBundle m_commonBundle = null;

	/**
	 * Number of inner column groups setTableData builds for the metric table; each needs GRPSn and
	 * COL_GRP_NAMEn entries in the header data.
	 */
	private static int NUM_COLUMN_GRPS = 2;
	
	/**
	 * Static, so shared by every instance. getPolicyTableUINode sets it to 3, and setTableData's
	 * flat loop emits columns 1 up to one below this value, so at its initial 0 that loop emits
	 * nothing.
	 */
	private static int NUM_PARENT_COLS = 0;

	/**
	 * Separates the tokens of a row ID and the name from the type in a target entry; it is given
	 * to Pattern.compile, and since it contains no regex metacharacters it matches literally.
	 */
	private static String SPECIAL_DELIMITER1 = "~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~";

	/**
	 * Separates whole name/type entries in the strings that getFinalTargetsList reads and returns;
	 * also used as a literal regex.
	 */
	private static String SPECIAL_DELIMITER2 = "#############################################";
	
	/**
	 * Constructor.
	 */
	public CompareSettingsUIBean()
	{
	}

	/**
	 * Loads the four message bundles for this request's locale; methods that read a bundle need
	 * one of the constructors that take a request or a PageInfo.
	 */
	public CompareSettingsUIBean(HttpServletRequest request)
	{
		m_request = request;
		m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
		m_sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
		m_templBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), m_request);
		m_commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);
	}
	
	public CompareSettingsUIBean(ServletContext context, HttpServletRequest request, String templateName, String templateTargetType)
	{
		m_templateName = templateName;
		m_templateTargetType = templateTargetType;
		m_request = request;
		m_context = context;
		m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
		m_sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
		m_templBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), m_request);
		m_commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);
	}

	public CompareSettingsUIBean(PageInfo pageInfo, String templateName, String templateTargetType)
	{
		m_templateName = templateName;
		m_templateTargetType = templateTargetType;
		// Takes the request and servlet context from the page info, so this behaves like the
		// context-and-request constructor.
		m_request = pageInfo.getServletRequest();
		m_context = pageInfo.getServletContext();
		m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
		m_sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
		m_templBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), m_request);
		m_commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);
	}

	/**
	 * Leaves request, context and bundles null. The job path through initJob reads neither a
	 * bundle nor the request, which is what this constructor leaves unset.
	 */
	public CompareSettingsUIBean(String templateName, String templateTargetType)
	{
		m_templateName = templateName;
		m_templateTargetType = templateTargetType;
	}

	/**
	 * Sets the owner of the template.
	 * @param templateOwner Owner of the template.
	 */
	public void setTemplateOwner(String templateOwner)
	{
		m_templateOwner = templateOwner;
	}

	/**
	 * Sets the localized value of the template type.
	 * @param localizedTemplateType Localized value of the template type.
	 */
	public void setLocalizedTemplateType(String localizedTemplateType)
	{
		m_localizedTemplateType = localizedTemplateType;
	}

	/**
	 * Stores the array as given; getTargetsList later reads its first m_numberOfDestinationTargets
	 * entries.
	 */
	public void setDestinationTargets(CollationKey destinationTargets[])
	{
		targetsList = destinationTargets;		
	}

	/**
	 * Sets the header String to be displayed on compare settings page.
	 * @param pageHeader Header String to be displayed on compare settings page.
	 */
	public void setPageHeader(String pageHeader)
	{
		m_pageHeader = pageHeader;
	}

	/**
	 * Sets the number of destination targets.
	 * @param numberOfDestinationTargets number of destination targets.
	 */
	public void setNumDestinationTargets(int numberOfDestinationTargets)
	{
		m_numberOfDestinationTargets = numberOfDestinationTargets;
	}

	/**
	 * Returns the owner name of the template.
	 * @return Name of the template owner.
	 */
	public String getTemplateOwner()
	{
		return m_templateOwner;
	}

	/**
	 * Returns the owner name of the Localized Template Type.
	 * @return Localized Template Type.
	 */
	public String getLocalizedTemplateType()
	{
		return m_localizedTemplateType;
	}

	/**
	 * Returns the template name for which the comparison is being done.
	 * @return Template name for which the comparison is being done.
	 */
	public String getTemplateName()
	{
		return m_templateName;
	}

	/**
	 * Returns the page header used in the compare settings page.
	 * @return Page header used in the compare settings page.
	 */
	public String getPageHeader()
	{
		return m_pageHeader;
	}

	/**
	 * Returns the prompt string to be used in the page.
	 * @return Prompt string to be used in the page.
	 */
	public String getPromptString()
	{
		// Reads the template bundle directly, so it needs a constructor that set m_templBundle.
		return m_templBundle.getString("COMPARE_MNTR_SETTINGS_DESC_1");
	}

	/**
	 * Returns the prompt string to be used on the apply button.
	 * @return Prompt string to be used on the apply button.
	 */
	public String getApplyButton()
	{
		return m_applyButtonText;
	}

	/**
	 * Returns the prompt string to be used on the cancel button.
	 * @return Prompt string to be used on the cancel button.
	 */
	public String getCancelButton()
	{
		return m_cancelButtonText;
	}

	/**
	 * True only after setShowApplyOption found key-valued metrics while in the metrics view.
	 */
	public boolean getShowApplyThresholdOption()
	{
		return m_showApplyOption;
	}

	public String getApplyOption()
	{
		return m_applyOptionMsg;
	}

	public void setApplyOption(int applyOption)
	{
		m_applyOption = applyOption;
	}

	/**
	 * Rebuilds the list on every call. Each row holds only a 'text' entry with the target's source
	 * string, taken from the first m_numberOfDestinationTargets collation keys; a count larger
	 * than the array makes the loop throw.
	 */
	public GenDataObjectList getTargetsList()
	{
		m_targetsList = new  GenDataObjectList(false);
		
		DictionaryData row = new  DictionaryData();
		
		for(int numTargets = 0 ; numTargets<m_numberOfDestinationTargets ; numTargets++)
		{
			row = new DictionaryData();
			row.put("text",targetsList[numTargets].getSourceString());
			
			m_targetsList.addItem(row);
		}
		
		return m_targetsList;
	}

	private void setViewModes(String allChoices, String choicePrompt)
	{
		m_allChoices = allChoices;
		
		m_choicePrompt = choicePrompt;              
	}

	/**
	 * Always two choices; their values 'allMetrics' and 'diffMetrics' are the strings the row
	 * builders compare m_currentViewMode against.
	 */
	public GenDataObjectList getViewModes()
	{
		m_choiceList = new GenDataObjectList(false);
		
		DictionaryData row = new DictionaryData();
		
		row = new DictionaryData();
		row.put("text",m_allChoices);
		row.put("value","allMetrics");
		m_choiceList.addItem(row);
		
		row = new DictionaryData();
		row.put("text",m_choicePrompt);
		row.put("value","diffMetrics");
		m_choiceList.addItem(row);
		
		return m_choiceList;
	}

	public String getCurrentViewMode()
	{
		return m_currentViewMode;
	}

	public void setCurrentViewMode(String currentViewMode)
	{
		m_currentViewMode = currentViewMode;
	}

	public void setTarget(String target)
	{
		m_target = target;
	}
	
	public void setSourceContext(int sourceCtx)
	{
		m_sourceCtx = sourceCtx;
	}
	
	public int getSourceContext()
	{
		return m_sourceCtx;
	}
	
	public void setDestContext(int destCtx)
	{
		m_destCtx = destCtx;
	}
	
	public int getDestContext()
	{
		return m_destCtx;
	}
	
	public void setFinalDestTargetsMap(HashMap finalDestinationTargetsMap)
	{
		m_finalDestTargetsMap = finalDestinationTargetsMap;
	}
	
	/**
	 * Sets the showMetrics value.
	 * @param showMetrics Value 'metrics' or 'policies'
	 */
	public void setShowMetrics(String showMetrics)
	{
		m_showMetrics = showMetrics;
	}

	/**
	 * Sets the page context and the button labels that go with it.
	 * @param pageContext Page context.
	 */
	public void setPageContext(String pageContext)
	{
		m_pageContext = pageContext;

		// Only the apply-template general page gets a Continue button; every other context gets
		// Apply Template. The cancel label is the same in both.
		if ("ApplyTemplateGeneralPage".equals(pageContext))
		{
			m_applyButtonText = m_commonBundle.getString("CONTINUE");
			m_cancelButtonText = m_commonBundle.getString("CANCEL_BUTTON");	
		}
		else
		{
			m_applyButtonText = m_templBundle.getString("APPLY_TEMPLATE");
			m_cancelButtonText = m_commonBundle.getString("CANCEL_BUTTON");	
		}
	}

	/**
	 * Returns the label of the settings currently shown on the compare settings page.
	 * @return Label of the settings currently shown on the compare settings page.
	 */
	public String getShowCurrentLabel()
	{
		return m_showCurrentLabel;
	}

	/**
	 * Returns the metric label shown on the compare settings page.
	 * @return Metric label shown on the compare settings page.
	 */
	public String getShowLabel()
	{
		return m_showMetricLabel;
	}

	/**
	 * Sets the return URL.
	 * @param returnURL Return URL.
	 */
	public void setReturnURL(String returnURL)
	{
		m_returnURL = returnURL;
	}

	/**
	 * Returns the low level link used to navigate the compare metrics / policies
	 * or collection items based on user selection in the table.
	 * @return Low level link used to navigate the compare metrics / policies
	 * or collection items based on user selection in the table.
	 */
	public String getShowLink()
	{
		return m_showLink;
	}

	/**
	 * Returns the table bean containing the comparison results.
	 * @return Table bean containing the comparison results.
	 */
	public TableBean getCompareSettingsTable()
	{
		return m_compareSettingsTable;
	}

	public void setCompareSettingsTable(TableBean tableBean)
	{
		m_compareSettingsTable = tableBean;
	}

	public String getTarget()
	{
		return m_target;
	}

	public TableLayoutBean getLegendTable()
	{
		return m_tableLayout;
	}

	public void setLegendTable(TableLayoutBean table)
	{
		m_tableLayout = table;
	}

	public String getUdmTipText()
	{
		return m_tipText;
	}

	/**
	 * Restores exactly the seven entries getDataToStore writes, so the page can render the saved
	 * table and legend without recomputing the comparison. A non-HashMap argument leaves the bean
	 * unchanged.
	 */
	public void setDataFromStore(Object obj)
	{
		if (obj instanceof HashMap)
		{
			HashMap hm = (HashMap)obj;
				
			m_targetsList = (GenDataObjectList) hm.get("TARGETS_LIST");
			m_templateOwner = (String) hm.get("TEMPLATE_OWNER");
			m_localizedTemplateType = (String) hm.get("LOCALIZED_TEMPLATE");
			m_templateName = (String) hm.get("SELECTED_TEMPLATE");
			m_target = (String) hm.get("SELECTED_TARGET");
			m_compareSettingsTable = (TableBean) hm.get("SETTINGS_TABLE");
			m_tableLayout = (TableLayoutBean) hm.get("LEGEND_TABLE");
		}
	}

	/**
	 * Only these fields are saved; the settings objects, row maps and tableData are not, so a
	 * restored bean can render its stored beans but cannot rebuild rows.
	 */
	public Serializable getDataToStore()
	{
		HashMap hm = new HashMap();
		
		hm.put("TARGETS_LIST", m_targetsList);
		hm.put("TEMPLATE_OWNER", m_templateOwner);
		hm.put("LOCALIZED_TEMPLATE", m_localizedTemplateType);
		hm.put("SELECTED_TEMPLATE", m_templateName);
		hm.put("SELECTED_TARGET", m_target);
		hm.put("SETTINGS_TABLE", m_compareSettingsTable);
		hm.put("LEGEND_TABLE", m_tableLayout);
		
		return hm;
	}

	/**
	 * Decodes convertedTable as name/type entries, sends them with the template type to
	 * mgmt_template.get_targets_info, and returns the targets from its first OUT array encoded the
	 * same way. For example, two entries in and one valid target back yields that target's name,
	 * SPECIAL_DELIMITER1 and its type, with no SPECIAL_DELIMITER2. The other three OUT arrays are
	 * registered but not read. The context argument is not used; the connection comes from the
	 * request's session.
	 */
	public String getFinalTargetsList(ServletContext context, HttpServletRequest request, String templateTargetType, String convertedTable)
	{
		String membersArray[][] = null;
		
		// A null or empty string leaves membersArray null and skips parsing.
		if ( (convertedTable != null) && (!"".equals(convertedTable)) )
		{
			String targetNameType = "";
			
			Pattern p = Pattern.compile(SPECIAL_DELIMITER2);
			// Splits into name/type entries, e.g. 'h1 D1 host D2 db1 D1 oracle_database' gives two
			// entries, where D1 and D2 stand for the two delimiters.
			String[] result = p.split(convertedTable);
			int lengthStr = result.length;
						
			membersArray = new String[lengthStr][2];
			
			for(int x=0; x < lengthStr; x++)
			{
				DictionaryData destinationTargetsMap = new DictionaryData();
				targetNameType = result[x];
					
				if (m_log.isDebugEnabled())
				{
					m_log.debug("CompareSettingsUIBean:getFinalTargetsList targetNameType = " + targetNameType);
				}
					
				Pattern pattern = Pattern.compile(SPECIAL_DELIMITER1);
				String[] resultTargetNameType = pattern.split(targetNameType);
					
				// Each entry needs both tokens; one without SPECIAL_DELIMITER1 makes index 1 throw
				// ArrayIndexOutOfBoundsException, and since this parsing sits outside the try it
				// reaches the caller.
				String targetName = resultTargetNameType[0];
				String targetType = resultTargetNameType[1];
					
				membersArray[x][0] = targetName;
				membersArray[x][1] = targetType;
			}
		}
				
		// The connection service is looked up through the session's ServletContext, not the
		// context argument.
		ServletContext svltCtx = request.getSession().getServletContext();
		ConnectionService connSrv1 = (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
			
		OracleCallableStatement stmt1 = null;
		OracleConnection conn1 = null;
		STRUCT validStruct;
		ARRAY validTargets = null;
		ARRAY destinationTargetsArray;
		Object [] validFields;
		Object [] validElements;
		String retconvertedString = "";
		String targetName = "";
		String targetType = "";
			
		try
		{
			String PROPERTY_QUERY="begin mgmt_template.get_targets_info(?,?,?,?,?,?,?); end;";
			conn1 = (OracleConnection)connSrv1.getConnection(request);
							
			stmt1 = (OracleCallableStatement)conn1.prepareCall("begin mgmt_template.get_targets_info(?,?,?,?,?,?,?); end;");
				
			ArrayDescriptor destinationTargetsArrayDesc = ArrayDescriptor.createDescriptor("MGMT_TARGET_ARRAY", conn1);
			// Each row of membersArray becomes one element of the database collection type, as a
			// name and a type.
			destinationTargetsArray = new ARRAY(destinationTargetsArrayDesc, conn1, membersArray);
				
			stmt1.setString(1, templateTargetType);
			stmt1.setArray(2, destinationTargetsArray);
			stmt1.setString(3, "1");
			stmt1.registerOutParameter(4, Types.ARRAY, "MGMT_TARGET_ARRAY");
			stmt1.registerOutParameter(5, Types.ARRAY, "MGMT_TARGET_ARRAY");
			stmt1.registerOutParameter(6, Types.ARRAY, "MGMT_TARGET_ARRAY");
			stmt1.registerOutParameter(7, Types.ARRAY, "MGMT_TARGET_ARRAY");
			stmt1.execute();
					
			// Only this first OUT array becomes the result; a null array leaves the returned
			// string empty.
			validTargets = stmt1.getARRAY(4);

			if (validTargets != null)
			{
				validElements = (Object[])validTargets.getArray();
				int validElementsLength = validElements.length;

				for (int i=0; i < validElementsLength; i++)
				{
					validStruct = (STRUCT)validElements[i];
					validFields = validStruct.getAttributes();
					targetName = (String)validFields[0];
					targetType = (String)validFields[1];
							
					// The first element is written without a leading SPECIAL_DELIMITER2 and later
					// ones after one, so the result has no leading or trailing separator.
					if (retconvertedString.equals(""))
					{
						StringBuffer sb = new StringBuffer();
						sb.append(targetName);
						sb.append(SPECIAL_DELIMITER1);
						sb.append(targetType);
						retconvertedString = sb.toString();
					}
					else
					{
						StringBuffer sb = new StringBuffer();
						sb.append(retconvertedString);
						sb.append(SPECIAL_DELIMITER2);
						sb.append(targetName);
						sb.append(SPECIAL_DELIMITER1);
						sb.append(targetType);
						retconvertedString = sb.toString();
					}
				}
				if (m_log.isDebugEnabled())
				{
					m_log.debug("CompareSettingsUIBean:getFinalTargetsList:retconvertedString " + retconvertedString);
				}
			}
		}
		catch(Exception e)
		{
			// On any exception the string built so far is returned; it is empty when the call
			// itself failed.
			validTargets = null;
			if (m_log.isDebugEnabled())
			{	
				m_log.debug("CompareSettingsUIBean:getFinalTargetsList:exception " + e);
			}
		}
		finally
		{
			// Closes both connection and statement because this method obtained the connection
			// itself.
			JDBCUtil.close(conn1, stmt1);
		}
			
		return retconvertedString;
	}

	/**
	 * Uses m_request for the connection, not the request argument, so the bean must have been
	 * built with a request. A failed lookup also reads as invalid, because getTemplateGuid returns
	 * null on SQLException.
	 */
	public boolean validateTemplate(HttpServletRequest request, String templateName, String templateTargetType)
	{
		boolean isTemplateValid = true;

		// The template is valid only if its guid can still be found.
		String templateGuid = getTemplateGuid(templateName, templateTargetType);

		if (templateGuid == null)
		{
			isTemplateValid = false;
		}

		return isTemplateValid;
	}

	/**
	 * Same rule as validateTemplate: the request argument is ignored, m_request must be set, and a
	 * database error reads as an invalid target.
	 */
	public boolean validateTarget(HttpServletRequest request, String targetName, String templateTargetType)
	{
		boolean isTargetValid = true;

		// The target is valid only if its guid can still be found.
		String targetGuid = getTargetGuid(targetName, templateTargetType);

		if (targetGuid == null)
		{
			isTargetValid = false;
		}

		return isTargetValid;
	}

	/**
	 * Sets the hyperlink given on the template compare UI page.
	 * @param request HttpServletRequest object.
	 */
	public void setShowLink(ServletContext context, HttpServletRequest request)
	{
		String newURL = "";
		String allChoices = "";
		String choicePrompt = "";
		
		HashMap prop = new HashMap();
		
		// Exposes the current view mode to the page under currentViewModeFilter before the link is
		// built.
		request.setAttribute("currentViewModeFilter",m_currentViewMode);	
	
		// The link switches between the metrics and the policies view.
		prop.put("targetName",m_target);

		// The link always leads to the other view: from metrics it carries showMetrics=policies
		// and the labels name the policy comparison, and the reverse otherwise. The view-mode
		// choice texts follow the current view.
		if ("metrics".equals(m_showMetrics))
		{
			allChoices = m_templBundle.getString("ALL_METRICS_CHOICE");
			choicePrompt = m_templBundle.getString("DIFF_METRICS");
			prop.put("showMetrics","policies");
			m_showMetricLabel = m_templBundle.getString("COMPARE_POLICY_SETTINGS");
			m_showCurrentLabel = m_templBundle.getString("COMPARE_METRIC_SETTINGS");
		}
		else
		{
			allChoices = m_templBundle.getString("ALL_POLICIES");
			choicePrompt = m_templBundle.getString("DIFF_POLICIES");
			prop.put("showMetrics","metrics");
			m_showMetricLabel = m_templBundle.getString("COMPARE_METRIC_SETTINGS");
			m_showCurrentLabel = m_templBundle.getString("COMPARE_POLICY_SETTINGS");
		}

		prop.put("templateName",m_templateName);
		prop.put("templateTargetType",m_templateTargetType);
		prop.put("event", "fromMetricPolicy");

		// A reportID on the request means the page is embedded in a report, so the link re-renders
		// the report instead of opening the standalone compare page.
		String reportId = request.getParameter("reportID");
		if (reportId != null)
		{
			prop.put("action", "generate");
			prop.put("reportID", reportId);
			newURL = URLUtil.getURL(EMServletUtil.getConsoleServletPath(m_context)+"/reports/render", prop);
		}
		else
		{
			newURL = URLUtil.getURL(EMServletUtil.getConsoleServletPath(m_context)+"/metrics/template/compareSettingsUI", prop);
		}

		setViewModes(allChoices, choicePrompt);	
		
		m_showLink = newURL;
	}
	
	/**
	 * Job entry point with a connection owned by the caller. It needs m_templateTargetType from a
	 * constructor, builds both settings objects, resolves the guids, fills the row maps without
	 * label sorting, and returns showConsolidatedResults' two strings. Order matters: m_destGuid
	 * must be set before getTargetProperties, whose property query binds it.
	 */
	public String[] initJob(ServletContext context, String availableCountry, String availableLang, String availableContextPath, Connection availableConn, String sourceObjectName, int theSourceContext, String destObjectName, int theDestContext, String applyOption)
	{
		// Falls back to apply option 2 when the given value can't be parsed.
		try 
		{
			// For example '0' gives 0, while null or 'x' throws and leaves option 2.
			m_applyOption = Integer.parseInt(applyOption);
		}
		catch (Exception e)
		{
			m_applyOption = 2;
		}

		if (m_log.isDebugEnabled())
		{
			m_log.debug("CompareSettingsUIBean:initJob:m_applyOption=<" + m_applyOption + ">" + 
														";availableCountry=<" + availableCountry + ">" +
														";availableLang=<" + availableLang + ">" +
														";sourceObjectName=<" + sourceObjectName + ">" +
														";theSourceContext=<" + theSourceContext + ">" +
														";destObjectName=<" + destObjectName + ">" + 
														";theDestContext=<" + theDestContext + ">");
		}				

		// The source is loaded with an empty mode string and the destination with 'view'; both use
		// the connection passed in.
		m_sourceMntrObj = MonitoringSettingsFactory.getInstance(context, availableCountry, availableLang, availableConn, availableContextPath, sourceObjectName, m_templateTargetType, "", theSourceContext);

		m_destMntrObj = MonitoringSettingsFactory.getInstance(context, availableCountry, availableLang, availableConn, availableContextPath, destObjectName, m_templateTargetType, "view", theDestContext);

		m_sourceGuid = getObjectGuid(sourceObjectName, m_templateTargetType, theSourceContext, availableConn);

		m_destGuid = getObjectGuid(destObjectName, m_templateTargetType, theDestContext, availableConn);
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("CompareSettingsUIBean:initJob:m_sourceGuid=<" + m_sourceGuid + ">;m_destGuid=<" + m_destGuid + ">;m_templateTargetType=<" + m_templateTargetType + ">");
		}				

		// Besides returning the policy map, this stores the source collection map in
		// m_sourceCollConfigMap.
		Map policyMapForSource = getTemplateProperties(m_sourceMntrObj);

		Map policyMapForDest = getTargetProperties(m_destMntrObj, theDestContext, availableConn);

		// The two-map overload keys every row with a blank label, so no locale or collator is
		// needed without a request.
		getPolicyObjMap(policyMapForSource, policyMapForDest);
		
		String retVar[] = showConsolidatedResults(availableConn);
		
		return retVar;
	}

	/**
	 * Initializes the required Monitoring settings objects for source and destination.
	 * @param request HttpServletRequest object.
	 */
	public void init(ServletContext context, HttpServletRequest request, String sourceObjectName, int theSourceContext, String destObjectName, int theDestContext)
	{
		boolean isDifferent = false;
		
		// Settings objects are cached in the session under one fixed name. A cache hit returns the
		// objects stored by an earlier call in the same session, and the names passed here are
		// then used only for the guid lookups.
		HashMap cacheMap = getCache(context, request);
		
		if (cacheMap == null)
		{
			m_destMntrObj = null;
			
			m_sourceMntrObj = null;

			m_sourceMntrObj = MonitoringSettingsFactory.getInstance(context, request, sourceObjectName, m_templateTargetType, "", theSourceContext);

			m_destMntrObj = MonitoringSettingsFactory.getInstance(context, request, destObjectName, m_templateTargetType, "view", theDestContext);

			cacheMap = new HashMap();
			cacheMap.put("destMntrObj", m_destMntrObj);
			cacheMap.put("sourceMntrObj", m_sourceMntrObj);
			setCache(context, request, cacheMap);				
		}
		else
		{
			m_sourceMntrObj = (MonitoringSettings)cacheMap.get("sourceMntrObj");
			
			m_destMntrObj = (MonitoringSettings)cacheMap.get("destMntrObj");
		}

		if (m_sourceMntrObj == null)
		{
		}

		if (m_destMntrObj == null)
		{
		}

		// Guids are resolved before getTargetProperties because getTargetProps binds m_destGuid.
		m_sourceGuid = getObjectGuid(sourceObjectName, m_templateTargetType, theSourceContext);
		m_destGuid = getObjectGuid(destObjectName, m_templateTargetType, theDestContext);
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("CompareSettingsUIBean:init:sourceObjectName=<" + sourceObjectName + ">" +
													";theSourceContext=<" + theSourceContext + ">" +
													";destObjectName=<" + destObjectName + ">" + 
													";theDestContext=<" + theDestContext + ">" + 
													";m_sourceGuid=<" + m_sourceGuid + ">;m_destGuid=<" + m_destGuid + ">;m_templateTargetType=<" + m_templateTargetType + ">");
		}

		Map policyMapForSource = getTemplateProperties(m_sourceMntrObj);

		// A null connection makes getTargetProps use a pooled connection through m_request.
		Map policyMapForDest = getTargetProperties(m_destMntrObj, theDestContext, null);
		
		// The request overload sorts rows by localized label and fills m_metricLabels, which
		// createMetricsTable reads through each row ID's index.
		getPolicyObjMap(context, request, policyMapForSource, policyMapForDest);

		if ("metrics".equals(m_showMetrics))
		{
			createMetricsTable(theSourceContext, theDestContext);
		}
		else
		{
			createPolicyTable(request);
		}

		// Both run after the table is built: setShowTip reads m_isTransposed, which the row
		// builders set while processing UDMs.
		setShowTip(request);
		
		setShowApplyOption(policyMapForSource);
	}

	/**
	 * Returns {'diff','metrics'} at the first metric difference, else {'diff','policies'} at the
	 * first policy difference, else {'same','metrics'}. Policies are checked only when no metric
	 * differs.
	 */
	private String[] showConsolidatedResults(Connection availableConn)
	{
		String retVar[] = new String[2];
		
		boolean isDifferent = false;

		isDifferent = checkMetricsDiff(availableConn);

		if (isDifferent)
		{
			retVar[0] = "diff";
			retVar[1] = "metrics";
		}
		else if (!isDifferent)
		{
			isDifferent = checkPoliciesDiff(availableConn);

			if (isDifferent)
			{
				retVar[0] = "diff";
				retVar[1] = "policies";
			}
			else
			{
				retVar[0] = "same";
				retVar[1] = "metrics";
			}
		}

		if (m_log.isDebugEnabled())
		{
			m_log.debug("CompareSettingsUIBean:showConsolidatedResults:" + "retVar[0]=<" + retVar[0] + ">;retVar[1]=<" + retVar[1] + ">;isDifferent=<" + isDifferent + ">");
		}
		
		return retVar;
	}
	
	/**
	 * Sets the displayTip request attribute for the page, and the tip text only when a transposed
	 * UDM was seen.
	 */
	private void setShowTip(HttpServletRequest request)
	{
		if (m_isTransposed)
		{
			request.setAttribute("displayTip",Boolean.TRUE);
			m_tipText = m_templBundle.getString("UDM_DEFINITION_TIP_TEXT");
		}
		else
		{
			request.setAttribute("displayTip",Boolean.FALSE);
		}
	}

	/**
	 * Stores one column's header, binding key, format and width under suffixed keys; for example
	 * placeHolder 2 writes HEADER2, KEY2, WIDTH2 and FORMAT2, which setTableData reads back
	 * through the getters below.
	 */
	private void setColumnHeaderInformation(DictionaryData rowData, String columnHeader, String columnKey, String columnFormat, String columnwidth, int placeHolder)
	{
		rowData.put("HEADER" + placeHolder, columnHeader);
		rowData.put("KEY" + placeHolder, columnKey);
		rowData.put("WIDTH" + placeHolder, columnwidth);
		rowData.put("FORMAT" + placeHolder, columnFormat);
	}

	/**
	 * Writes the two column-group titles that setTableData looks up by 'template' and 'target'.
	 */
	private void setTableHeader(DictionaryData rowData)
	{
		rowData.put("template", m_templBundle.getString("TEMPLATE") + " (" + m_templateName + ")");
		rowData.put("target", m_localizedTemplateType + " (" + m_target + ")");
	}

	private String getTableHeader(DictionaryData rowData, String object)
	{
		return (String)rowData.selectValue(null, object);
	}

	private String getColumnHeader(DictionaryData rowData, int placeHolder)
	{
		return (String)rowData.selectValue(null, "HEADER" + placeHolder);
	}

	private String getColumnKey(DictionaryData rowData, int placeHolder)
	{
		return (String)rowData.selectValue(null, "KEY" + placeHolder);
	}
	
	private String getColumnWidth(DictionaryData rowData, int placeHolder)
	{
		return (String)rowData.selectValue(null, "WIDTH" + placeHolder);
	}
	
	private String getColumnFormat(DictionaryData rowData, int placeHolder)
	{
		return (String)rowData.selectValue(null, "FORMAT" + placeHolder);
	}

	private void setNumColumnGrps(DictionaryData rowData, int numSubCols, int placeHolder)
	{
		rowData.put("GRPS" + placeHolder, Integer.toString(numSubCols));
	}

	private int getNumColumnGrps(DictionaryData rowData, int placeHolder)
	{
		// Counts are stored as text, so a missing GRPSn entry makes parseInt throw.
		int numColumnGrp = Integer.parseInt((String)rowData.selectValue(null, "GRPS" + placeHolder));
		return numColumnGrp;
	}

	private void setColumnGrpName(DictionaryData rowData, String columnGroupName, int placeHolder)
	{
		rowData.put("COL_GRP_NAME" + placeHolder, columnGroupName);
	}

	private String getColumnGrpName(DictionaryData rowData, int placeHolder)
	{
		return (String)rowData.selectValue(null, "COL_GRP_NAME" + placeHolder);
	}

	/**
	 * Returns the template properties.
	 * @param mntrStngsObj Monitoring settings of the template.
	 * @return Template properties.
	 */
	private Map getTemplateProperties(MonitoringSettings mntrStngsObj)
	{
		// Stores the collection map as a side effect; setPolicyAttributes reads
		// m_sourceCollConfigMap for source rows.
		Map policyMap = mntrStngsObj.getPolicyMap();

		m_sourceCollConfigMap = mntrStngsObj.getCollectionMap();

		return policyMap;
	}

	/**
	 * Returns the target properties.
	 * @param mntrStngsObj Monitoring settings of the target.
	 * @return Target properties.
	 */
	private Map getTargetProperties(MonitoringSettings mntrStngsObj, int theContext, Connection availableConn)
	{
		// Like getTemplateProperties, but for the destination, and it also loads target properties
		// for the applicability checks.
		Map policyMap = mntrStngsObj.getPolicyMap();

        m_destCollConfigMap = mntrStngsObj.getCollectionMap();
        
        // Relies on m_destGuid already being set; for a template destination (context 0 not given)
        // the property map stays empty.
        getTargetProps(theContext, availableConn);
				
		return policyMap;
	}

	/**
	 * Every row ID here starts with a blank label, so the TreeMaps order rows by guid text and
	 * then by index text; index '10' sorts before '2'.
	 */
	private void getPolicyObjMap(Map policyMapForSource, Map policyMapForDest)
	{
		//For every source policy, it retrieves the matching policy from the destination Map and
      	//stores the source and destination policy objects in separate maps keyed by row ID.
     	
		int numberOfPolicies = policyMapForSource.size();
				
		// The array order follows the source map's values(), and each policy's position becomes
		// its row index.
		Policy [] policies = new Policy[numberOfPolicies];
		
		policyMapForSource.values().toArray(policies);
		
        m_destMetricObjectMap = new TreeMap();
        
        m_sourceMetricObjectMap = new TreeMap();
        
        m_destPolicyObjectMap = new TreeMap();
        
        m_sourcePolicyObjectMap = new TreeMap();
        
        for (int i = 0; i < numberOfPolicies; i++)
		{
        	Policy policy = policies[i];
        	
        	String policyGuid = "";
        		        	
        	// A transposed policy's key appends the collection name to the policy guid, so several
        	// collections of one metric get separate rows; the containsKey lookup below expects
        	// the destination map to use the same composite keys.
        	if(1 == policy.getIsTransposed())
        		policyGuid = policy.getPolicyGuid() + "" + policy.getCollName();
        	else
        		policyGuid = policy.getPolicyGuid();
        	
        	// Type 2 policies go to the policy maps and every other type to the metric maps.
        	if(2 != policy.getPolicyType())
        	{
        		getMetricDataForObject(policyGuid, policy, 1, Integer.toString(i), " ");		        	
        	}
        	else 
        	{
        		if(2 == policy.getPolicyType())
        		{
        			getPolicyDataForObject(policyGuid, policy, 1, " ", Integer.toString(i));
        		}
        	}
        	
        	// A source policy without a destination match gets only a source entry; the row
        	// builders then see a null destination.
        	if(policyMapForDest.containsKey(policyGuid) )
        	{
        		Policy destPolicy = (Policy)policyMapForDest.get(policyGuid);
								
        		if(2 != destPolicy.getPolicyType())
        		{
        			getMetricDataForObject(policyGuid, destPolicy, 0, Integer.toString(i), " ");				        		
        		}
        		else 
        		{
        			if(2 == destPolicy.getPolicyType())
        			{
        				getPolicyDataForObject(policyGuid, destPolicy, 0, " ", Integer.toString(i));
        			}
        		}					
        	}						
		}
	}

	private void getPolicyObjMap(ServletContext context, HttpServletRequest request, Map policyMapForSource, Map policyMapForDest)
	{
		//For every source policy, it retrieves the matching policy from the destination Map and
      	//stores the source and destination policy objects in separate maps, sorted by label.
		Locale locale = NLSUtil.getClientLocale(request);
		// Two passes follow: the first computes a collation key per policy as its label, the
		// paired sort puts policies in label order, and the second builds row IDs whose index is
		// the sorted position, so m_metricLabels[index] later returns that row's label.
		Collator coll = Collator.getInstance(locale);
		
		int numberOfPolicies = policyMapForSource.size();
		
		Policy [] policies = new Policy[numberOfPolicies];
		
		policyMapForSource.values().toArray(policies);

		m_metricLabels = new CollationKey[numberOfPolicies];

		// A throwaway outer instance only hosts the inner comparator; the comparator uses its own
		// collator and getSpecialToken, which reads no instance fields.
		RowIDComparator rowIDComparator = new CompareSettingsUIBean().new RowIDComparator(request);
		
        m_destMetricObjectMap = new TreeMap();
        
        // Only the source maps get the label comparator, since the table builders iterate only
        // those; destination maps are read by key alone.
        m_sourceMetricObjectMap = new TreeMap(rowIDComparator);
        
        m_destPolicyObjectMap = new TreeMap();
        
        m_sourcePolicyObjectMap = new TreeMap(rowIDComparator);
        
        for (int i = 0; i < numberOfPolicies; i++)
		{
        	Policy policy = policies[i];
        	String tempMetricName;
        	        	
        	if (1 == policy.getIsTransposed())
        	{
        		tempMetricName = policy.getMetricName();

        		// SQL-based UDMs are labelled by collection name; other transposed metrics by the
        		// last key their config map yields, since the loop keeps overwriting.
        		if("SQLUDMSTR".equals(tempMetricName) || "SQLUDMNUM".equals(tempMetricName))
        		{
        			m_metricLabels[i] = coll.getCollationKey(policy.getCollName());
        		}
        		else
        		{
        			Iterator iterator = policy.getPolicyConfigMap().keySet().iterator();
        			   		
        			while (iterator.hasNext())
        			{
        				String keyValue = (String)iterator.next();
        				
        				m_metricLabels[i] = coll.getCollationKey(keyValue);
        			}
        		}
        	}
        	else
        	{
        		// Non-transposed policies use the localized label for the target type.
        		m_metricLabels[i] = coll.getCollationKey(TargetMetricUtil.getLocalizedLabel(request, m_templateTargetType, policy.getPolicyLabel(), policy.getPolicyLabelNLSID()));
        	}
        }

		// The second loop reads m_metricLabels[i] with policies[i], so it depends on this call
		// keeping the two arrays in step.
		SortVector.quickSortItemsByCollKey(m_metricLabels, policies);
        	        	
        for (int i = 0; i < numberOfPolicies; i++)
		{
			Policy policy = policies[i];
			//Collation key for metric label.
			String mLabel = m_metricLabels[i].getSourceString();
			String policyGuid = "";
							
			if(1 == policy.getIsTransposed())
        		policyGuid = policy.getPolicyGuid() + "" + policy.getCollName();
        	else
        		policyGuid = policy.getPolicyGuid();
			
			if(2 != policy.getPolicyType())
			{
            	getMetricDataForObject(policyGuid, policy, 1, Integer.toString(i), mLabel);
			}
			else 
			{
            	if(2 == policy.getPolicyType())
            	{
            		getPolicyDataForObject(policyGuid, policy, 1, mLabel, Integer.toString(i));
            	}
			}
						
			if(policyMapForDest.containsKey(policyGuid) )
			{
				Policy destPolicy = (Policy)policyMapForDest.get(policyGuid);								
				
        		if(2 != destPolicy.getPolicyType())
        		{
        			getMetricDataForObject(policyGuid, destPolicy, 0, Integer.toString(i), mLabel);        		
        		}
        		else 
        		{
        			if(2 == destPolicy.getPolicyType())
        			{
        				getPolicyDataForObject(policyGuid, destPolicy, 0, mLabel, Integer.toString(i));
        			}
        		}					
			}						
		}
	}

	/**
	 * Example: label 'CPU', guid G and index 5 give 'CPU', G, 'parentNode' and '5' joined by
	 * SPECIAL_DELIMITER1; getSpecialToken(rowID, SPECIAL_DELIMITER1, 4) then returns '5' and token
	 * 1 returns 'CPU'. policyMode 1 selects the source map and any other value the destination
	 * map.
	 */
	private void getMetricDataForObject(String policyGuid, Policy policyObject, int policyMode, String policyPlaceHolder, String labelName)
	{
		String rowID = new String();
		
		Map policyConfigMap = policyObject.getPolicyConfigMap();

		PolicyConfig [] policyConfigs = null;
		policyConfigs = new PolicyConfig[policyConfigMap.size()];								
		
		// The row ID starts with the label for sorting and ends with the placeholder index
		// so that source and destination rows line up.
		
		StringBuffer sb = new StringBuffer();
		sb.append(labelName);
		sb.append(SPECIAL_DELIMITER1);
		sb.append(policyGuid);
		sb.append(SPECIAL_DELIMITER1);
		sb.append("parentNode");
		sb.append(SPECIAL_DELIMITER1);
		sb.append(policyPlaceHolder);
        rowID = sb.toString();
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("CompareSettingsUIBean:getMetricDataForObject:rowID " + rowID);
		}

		if (1 == policyMode)
		{
			m_sourceMetricObjectMap.put(rowID, policyObject);
		}
		else
		{
			m_destMetricObjectMap.put(rowID, policyObject);
		}
	}

	/**
	 * Same as the metric row ID without 'parentNode', so here the index is token 3. The label and
	 * index parameters come in the opposite order to getMetricDataForObject, and callers pass them
	 * accordingly.
	 */
	private void getPolicyDataForObject(String policyGuid, Policy policyObject, int policyMode, String labelName, String policyPlaceHolder)
	{
		String rowID = new String();
							
		// The row ID starts with the label for sorting and ends with the placeholder index
		// so that source and destination rows line up.
		
		StringBuffer sb = new StringBuffer();
		sb.append(labelName);
		sb.append(SPECIAL_DELIMITER1);
		sb.append(policyGuid);
		sb.append(SPECIAL_DELIMITER1);
		sb.append(policyPlaceHolder);
        rowID = sb.toString();
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("CompareSettingsUIBean:getPolicyDataForObject:rowID " + rowID);
		}

		if (1 == policyMode)
		{
			m_sourcePolicyObjectMap.put(rowID, policyObject);
		}
		else
		{
			m_destPolicyObjectMap.put(rowID, policyObject);
		}	
	}
	
	/**
	 * Returns the 1-based token numCountOfToken of str split on the delimiter regex, or null when
	 * there are fewer tokens. For 'a', 'b', 'c' joined by the delimiter, 2 gives 'b' and 4 gives
	 * null. Pattern.split drops trailing empty tokens, so an empty last token also yields null.
	 */
	private String getSpecialToken(String str, String delimiter, int numCountOfToken)
	{
		String strToken = null;
		
		Pattern p = Pattern.compile(delimiter);
		String[] result = p.split(str);
		int lengthStr = result.length;
		
		int i = numCountOfToken - 1;
				
		for(int x=0; x < lengthStr; x++)
		{
			if (x == i)
			{
				strToken = result[x];
				break;
			}
		}
		
		return strToken;
	}
	
	/**
	 * Rows are built only on the first call; later calls rebuild the table bean from the same
	 * rows. A missing destination policy is passed on as null, which getPolicyRowData shows as
	 * additional.
	 */
	private void createPolicyTable(HttpServletRequest request)
	{
		Iterator mapIterator = m_sourcePolicyObjectMap.keySet().iterator();
		String rowID = null;
		Policy sourcePolicy = null;
		Policy destPolicy = null;
		
		m_request = request;
		
		if(null == tableData)
		{
			tableData = new GenDataObjectList(false);
	
			while(mapIterator.hasNext())
			{
				rowID = (String) mapIterator.next();
				
				String placeHolder = getSpecialToken(rowID, SPECIAL_DELIMITER1, 3);
				sourcePolicy = (Policy)m_sourcePolicyObjectMap.get(rowID);
				destPolicy = (Policy)m_destPolicyObjectMap.get(rowID);
						
				if(destPolicy == null)
				{
					Policy tempDestPolicy = null;
					
					getPolicyRowData(sourcePolicy, tempDestPolicy, placeHolder);	
				}
				else
				{
					getPolicyRowData(sourcePolicy, destPolicy, placeHolder);
				}
			}

			m_tableData = new DictionaryData("tableDataKey", tableData);
		}
		else
		{
			m_tableData = new DictionaryData("tableDataKey", tableData);
		}

		// These setters publish the beans that getDataToStore saves.
		setCompareSettingsTable((TableBean)getPolicyTableUINode(m_request, tableData));

		setLegendTable((TableLayoutBean)getPolicyLegendsUINode(m_request));
	}

	private String getSummary(HttpServletRequest request)
	{
		ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
		String summary = templMsg.getString("COMPARE_SETTINGS_UI_HEADER");
		return summary;
    }
	
	/**
	 * Builds a banded table with a rule label column, an icon column and one column group per
	 * side. Placeholder 1 is the collection schedule and 2 the evaluation state, so each group
	 * shows schedule then state, with cell bindings such as templateCollectionSchedule and
	 * targetIsEnabled that populateRowData fills.
	 */
	private UINode getPolicyTableUINode(HttpServletRequest request, GenDataObjectList list)
	{
		ResourceBundle policyBundle = NLSUtil.getBundle(PolicyJspMsg.class.getName(), m_request);

		request.getSession().getServletContext();
		request.getSession();
		
		DictionaryData rowData = new DictionaryData();
		
		setColumnHeaderInformation(rowData, policyBundle.getString("LBL_POLICYEVAL"), "IsEnabled", "textFormat", "15%", 2);
		setColumnHeaderInformation(rowData, m_mntrBundle.getString("COLLECTION_SCHEDULE"), "CollectionSchedule", "textFormat", "15%", 1);
		setTableHeader(rowData);
		
		TableBean newTable = null;
		newTable = new TableBean("COMPARE_UI_POLICY_TABLE",list);
		
		newTable.setSummary(getSummary(request));

		// set table properties
		newTable.setID("COMPARE_UI_POLICY_TABLE");
		newTable.setAlternateText(m_mntrBundle.getString("NO_DATA_STR"));
		newTable.setFormSubmitted(true);
		newTable.setTableFormat(TableStyle.getRowBandingFormat());
		newTable.setPartialRenderMode("self");

		// Set the column header as sortable header bean

		SortableHeaderBean header = new SortableHeaderBean();
		header.setTextBinding("text");
		header.setSortableBinding("sortable");
		newTable.setColumnHeaderStamp(header);

		// Metric column Table data
		ColumnBean cb = new ColumnBean();
		DataScopeBean dataScope = new DataScopeBean();
		StyledTextBean styledText = new StyledTextBean();
		// Bound to metricLabel, which printRow fills with the policy's display name.
		styledText.setTextBinding("metricLabel");
		dataScope.addIndexedChild(styledText);
		cb.addIndexedChild(dataScope);
		
		DictionaryData column = new DictionaryData();
		column.put("columnDataFormat", "textFormat");
		column.put("width", "37%");
		header = new SortableHeaderBean();			
		header.setText(policyBundle.getString("LBL_POLICYRULE"));
		cb.setColumnHeader(header);
		cb.setColumnFormat(column);
		newTable.addIndexedChild(cb);

		ImageBean image = null;
		
		// Diff Image Table data
		dataScope = new DataScopeBean();
		
		cb = new ColumnBean();
		image = new ImageBean();
		image = new ImageBean();
		
		// Each icon renders only when its row's Diff or Add entry is true; printRow writes both
		// for every row it keeps.
		image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("Diff"));
		image.setSource("/em/ecm/images/compare/different_status.gif");
		image.setShortDesc(m_templBundle.getString("DIFF_SETTINGS_DESC"));
		dataScope.addIndexedChild(image);
		
		// Additional thresholds icon
		image = new ImageBean();
		image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("Add"));
		image.setSource("/em/images/addedMetricStatus.gif");
		image.setShortDesc(m_templBundle.getString("METRIC_ADDITIONAL_KEYS_DESC"));
		dataScope.addIndexedChild(image);
		
		cb.addIndexedChild(dataScope);
		column = new DictionaryData();
		column.put("columnDataFormat", "iconButtonFormat");
		column.put("width", "3%");
		column.put("cellNoWrapFormat", Boolean.TRUE);
		header = new SortableHeaderBean();
		header.setText(m_templBundle.getString("COMPARE_DIFF_COLUMN"));
		cb.setColumnHeader(header);
		cb.setColumnFormat(column);
		newTable.addIndexedChild(cb);
		
		// Set before the setTableData calls: with inner groups off, the flat loop emits columns 1
		// and 2 and stops below 3.
		NUM_PARENT_COLS = 3;

		setTableData(newTable, rowData, "template", 0);		
		setTableData(newTable, rowData, "target", 0);
		
		newTable.setWidth("100%");
		return newTable;
	}

	/**
	 * Job-path check over the policy rows in map order; it returns true at the first differing
	 * policy. A missing destination policy counts as a difference in checkIndividualPolicies. The
	 * override flags are cleared per row because they are shared fields.
	 */
	private boolean checkPoliciesDiff(Connection availableConn)
	{
		boolean isDifferent = false;
		
		Iterator mapIterator = m_sourcePolicyObjectMap.keySet().iterator();
		String rowID = null;
		Policy sourcePolicy = null;
		Policy destPolicy = null;
			
		while(mapIterator.hasNext())
		{
			rowID = (String) mapIterator.next();
			m_preventOverrideFlag = false;
			m_overrideFlag = false;
			String policyPlaceHolder = getSpecialToken(rowID, SPECIAL_DELIMITER1, 3);
			sourcePolicy = (Policy)m_sourcePolicyObjectMap.get(rowID);
			destPolicy = (Policy)m_destPolicyObjectMap.get(rowID);

			if(null == destPolicy)
			{
				isDifferent = checkIndividualPolicies(sourcePolicy, null, availableConn);

				if (isDifferent)
				{
					break;	
				}
			}		
			else
			{
				isDifferent = checkIndividualPolicies(sourcePolicy, destPolicy, availableConn);

				if (isDifferent)
				{
					break;	
				}
			}
		}

		return isDifferent;
	}

	/**
	 * Job-path check over the metric rows in map order; each row is judged by
	 * checkIndividualMetrics and the first difference ends the scan. A missing destination is
	 * passed on as null.
	 */
	private boolean checkMetricsDiff(Connection availableConn)
	{
		boolean isDifferent = false;
		
		Iterator mapIterator = m_sourceMetricObjectMap.keySet().iterator();
		String rowID = null;
		Policy sourcePolicy = null;
		Policy destPolicy = null;
		
		while(mapIterator.hasNext())
		{
			isDifferent = false;
			rowID = (String) mapIterator.next();
			m_preventOverrideFlag = false;
			m_overrideFlag = false;
			String policyPlaceHolder = getSpecialToken(rowID, SPECIAL_DELIMITER1, 4);
			sourcePolicy = (Policy)m_sourceMetricObjectMap.get(rowID);
			destPolicy = (Policy)m_destMetricObjectMap.get(rowID);

			if(null == destPolicy)
			{
				isDifferent = checkIndividualMetrics(sourcePolicy, null, availableConn);

				if (isDifferent)
				{
					break;	
				}
			}		
			else
			{
				isDifferent = checkIndividualMetrics(sourcePolicy, destPolicy, availableConn);

				if (isDifferent)
				{
					break;	
				}
			}
		}

		return isDifferent;
	}

	/**
	 * Builds rows once per bean from the source metric map in map order; each row ID's fourth
	 * token is the index into m_metricLabels. A source metric without a destination is passed on
	 * with a null destination.
	 */
	private void createMetricsTable(int theSourceContext, int theDestContext)
	{
		Iterator mapIterator = m_sourceMetricObjectMap.keySet().iterator();
		String rowID = null;
		Policy sourcePolicy = null;
		Policy destPolicy = null;
						
		if(null == tableData)
		{
			tableData = new GenDataObjectList(false);
									
			while(mapIterator.hasNext())
			{
				rowID = (String) mapIterator.next();
				String placeHolder = getSpecialToken(rowID, SPECIAL_DELIMITER1, 4);
				sourcePolicy = (Policy)m_sourceMetricObjectMap.get(rowID);
				destPolicy = (Policy)m_destMetricObjectMap.get(rowID);
						
				if(destPolicy == null)
				{
					Policy tempDestPolicy = null;
					getMetricsRowData(sourcePolicy, tempDestPolicy, placeHolder, theSourceContext, theDestContext);	

				}
				else
				{
					getMetricsRowData(sourcePolicy, destPolicy, placeHolder, theSourceContext, theDestContext);
				}	
			}

			m_tableData = new DictionaryData("tableDataKey", tableData);
		}
		else
		{
			m_tableData = new DictionaryData("tableDataKey", tableData);
		}

		setCompareSettingsTable((TableBean)getMetricTableUINode(m_request, tableData));

		setLegendTable((TableLayoutBean)getMetricLegendsUINode(m_request));
	}

	/**
	 * Fills the shared UDM flags for one source row and stores the link to the UDM compare page
	 * under 'destination', which the metric table's label link binds to. Does nothing when the
	 * source is null.
	 */
	private void getUDMDefinition(Policy sourcePolicyObj, Policy destPolicyObj, String collectionName, DictionaryData rowData)
	{
		String destMetricName = "";
		String sourceMetricName = "";
		String sourceMetricColumn = "";
		String destMetricColumn = "";
		String sourcePropValue = "";
		String destPropValue = "";

		if(null != sourcePolicyObj)
		{
			sourcePropValue = getUDMDefinition(sourcePolicyObj, m_sourceMntrObj);
			sourceMetricName = sourcePolicyObj.getMetricName();
			sourceMetricColumn = sourcePolicyObj.getPolicyName();

			// If destination policy is null we have to check to which destination metric this additional
			// threshold is added.
			if(null == destPolicyObj)
			{
				// With no matched destination, a destination policy with the same collection name
				// still counts: the first one found sets m_UDMTypeMismatch and names its metric
				// and column in the link; with none found the flag stays false.
				m_UDMTypeMismatch = false;

				Map policyMap = m_destMntrObj.getPolicyMap();
     			Iterator iter = policyMap.entrySet().iterator();
				
     			while (iter.hasNext())
     			{
					Map.Entry entry = (Map.Entry) iter.next();
					Policy policy = (Policy) entry.getValue();
					String tgtCollectionName  = policy.getCollName();
					
					if(tgtCollectionName.equals(collectionName))
					{
						m_UDMTypeMismatch = true;
						destMetricName = policy.getMetricName();
						destMetricColumn = policy.getPolicyName();

						break;
					}
				}				
			}
			else
			{
				destMetricName = destPolicyObj.getMetricName();
				destMetricColumn = destPolicyObj.getPolicyName();
				destPropValue = getUDMDefinition(destPolicyObj, m_destMntrObj);

				// Definitions compare as text, and a mismatch is ignored under override; for
				// example differing SQL statements with m_overrideFlag true leave
				// m_UDMDefnMismatch false.
				if(!destPropValue.equals(sourcePropValue) && !m_overrideFlag)
				{
					m_UDMDefnMismatch = true;
				}
				else
				{
					m_UDMDefnMismatch = false;
				}
			}

			putData(rowData, "destination", getUDMURL(sourceMetricName, sourceMetricColumn, destMetricName, destMetricColumn, collectionName));

			// Read from the source policy whatever the destination; any value above zero marks the
			// row for deletion in checkDiffs and printRow.
			m_isUDMDeleteInSource = ((Policy)sourcePolicyObj).getToDelete();

			if (m_log.isDebugEnabled())
			{
				m_log.debug("CompareSettingsUIBean:getUDMDefinition:collectionName=<" + collectionName + ">;m_UDMTypeMismatch=<" + m_UDMTypeMismatch + ">;destMetricName=<" + destMetricName + ">" + ";sourceMetricName=<" + sourceMetricName + ">" + ";sourceMetricColumn=<" + sourceMetricColumn + ">" + ";destMetricColumn=<" + destMetricColumn + ">" + ";sourcePropValue=<" + sourcePropValue + ">" + ";destPropValue=<" + destPropValue + ">" + ";m_UDMDefnMismatch=<" + m_UDMDefnMismatch + ">" + ";m_overrideFlag=<" + m_overrideFlag + ">" + ";m_isUDMDeleteInSource=<" + m_isUDMDeleteInSource + ">");
			}
		}
	}

	/**
	 * Returns the UDM's defining text from its collection item properties: 'command' for host
	 * targets, 'sqlstmt' for the oracle_database and rac_database types, and '' for other types or
	 * when the item or its property map is missing.
	 */
	private String getUDMDefinition(Policy policyObj, MonitoringSettings mntrObj)
	{
		Map collConfigMap = mntrObj.getCollectionMap();
		CollectionConfig collConfig = null;
		String propValue = "";

		if (collConfigMap != null)
		{
			// The item is found by metric guid plus collection name, the same composite key used
			// for transposed metrics.
			collConfig = (CollectionConfig)collConfigMap.get(policyObj.getMetricGuid() + policyObj.getCollName());

			if (collConfig == null)
			{
				return propValue;
			}

			HashMap collItemProps = (HashMap)collConfig.getPropertyMap();

			if (collItemProps != null)
			{
				String valueType = (String)collItemProps.get("valuetype");

				if ("host".equals(m_templateTargetType))
				{
					propValue = (String)collItemProps.get("command");
				}

				if ("oracle_database".equals(m_templateTargetType) || "rac_database".equals(m_templateTargetType))
				{
					propValue = (String)collItemProps.get("sqlstmt");
				}
			}
		}

		if (m_log.isDebugEnabled())
		{
			m_log.debug("CompareSettingsUIBean:getUDMDefinition:propValue=<" + propValue + ">");
		}
				
		return propValue;
	}

	/**
	 * Loads one side's values for key tempKeyValue into the shared m_source* or m_dest* fields,
	 * which checkDifferences and populateRowData read next. theContext must be 'source' or 'dest'.
	 * Thresholds, occurrences and prevent-override come from the key's config and its default
	 * param ' '; without a config or param they stay empty or zero.
	 */
	private void setPolicyAttributes(Policy policyObj, String tempKeyValue, String theContext)
	{
		String warningThresholdStr = "";
		String criticalThresholdStr = "";
		String collSchedule = "";
		String metricGuid = "";
		String message = "";
		
		int preventOverride = 0;
		int numOfOccurances = 0;
		int uploadFreq = 0;
		int isTransposed = 0;

		String isEnabled = "";

		Map collConfigMap       = null;

		CollectionConfig collConfig  = null;

		MonitoringSettings mntrObj = null;

		if ("source".equals(theContext))
		{
			collConfigMap = m_sourceCollConfigMap;
			mntrObj = m_sourceMntrObj;
		}
		else if ("dest".equals(theContext))
		{
			collConfigMap = m_destCollConfigMap;
			mntrObj = m_destMntrObj;
		}

		if(null != policyObj)
		{
			// Any enabled value above zero shows as ENABLED, zero or below as DISABLED.
			isEnabled = policyObj.getIsEnabled() > 0 ? m_mntrBundle.getString("ENABLED") : m_mntrBundle.getString("DISABLED");
			metricGuid = policyObj.getMetricGuid();
			// isTransposed is still 0 here, so this first lookup uses the metric guid alone; the
			// lookup below retries with the collection name appended.
			String collNameKey = isTransposed == 0 ? "" : policyObj.getCollName();
			collConfig = (CollectionConfig)collConfigMap.get(metricGuid+collNameKey);

			if(null == collConfig)
			{
				collConfig = (CollectionConfig)collConfigMap.get(policyObj.getMetricGuid()+policyObj.getCollName());	
			}

			if(null != collConfig)
			{
				uploadFreq = collConfig.getUploadFrequency();	
			}

			// With a request the schedule is formatted for display; in the job path the raw
			// getScheduleEx string is used, so both sides of one comparison go through the same
			// branch.
			if(null != m_request)
			{
				collSchedule = MonitoringSettingsUtil.getCollectionScheduleString(m_request, mntrObj, policyObj);
			}
			else
			{
				collSchedule = collConfig.getScheduleEx();	
			}
			
			// A null schedule becomes ' ', which checkDifferences then compares like any other
			// text.
			if(null == collSchedule)
			{
				collSchedule = " ";	
			}

			isTransposed = policyObj.getIsTransposed();

			PolicyConfig policyConfig = policyObj.getPolicyConfig(tempKeyValue); 

			if (policyConfig != null)
			{
				message = policyConfig.getMessage();

				// Thresholds are read from the default policy config param.
				PolicyConfigParam policyConfigParam = policyConfig.getPolicyConfigParam(" "); 
													
				if (policyConfigParam != null)
				{
					warningThresholdStr = policyConfigParam.getWarnThreshold();
					criticalThresholdStr = policyConfigParam.getCritThreshold();
					preventOverride = policyConfig.getPreventOverride();
					numOfOccurances = policyConfig.getNumOccurrences();		
				}
			}
		}

		if ("source".equals(theContext))
		{
			m_sourceWarnThreshStr = warningThresholdStr;
			m_sourceCritThreshStr = criticalThresholdStr;
			m_sourcePreventOverride = preventOverride;
			m_sourceNumOcc = numOfOccurances;
			m_sourceCollSched = collSchedule;
			m_sourceUploadFreq = uploadFreq;
			m_sourceIsEnabled = isEnabled;
			m_sourceMessage = message;

			if (m_log.isDebugEnabled())
			{
	        	m_log.debug("CompareSettingsUIBean:setPolicyAttributes:sourcePolicyName=<" + policyObj.getPolicyName() + ">" +
	        																			";sourcePolicyLabel=<" + policyObj.getPolicyLabel() + ">" +
	        																			";sourceCollectionName=<" + policyObj.getCollName() + ">" +
	        																			";m_sourceWarnThreshStr=<" + m_sourceWarnThreshStr + ">" +
	        																			";m_sourceCritThreshStr=<" + m_sourceCritThreshStr + ">" +
	        																			";m_sourcePreventOverride=<" + m_sourcePreventOverride + ">" +
	        																			";m_sourceNumOcc=<" + m_sourceNumOcc + ">" +
	        																			";m_sourceCollSched=<" + m_sourceCollSched + ">" +
	        																			";m_sourceUploadFreq=<" + m_sourceUploadFreq + ">" +
	        																			";m_sourceIsEnabled=<" + m_sourceIsEnabled + ">");
	        }
		}
		else if ("dest".equals(theContext))
		{
			m_destWarnThreshStr = warningThresholdStr;
			m_destCritThreshStr = criticalThresholdStr;
			m_destPreventOverride = preventOverride;
			m_destNumOcc = numOfOccurances;	
			m_destCollSched = collSchedule;
			m_destUploadFreq = uploadFreq;
			m_destIsEnabled = isEnabled;
			m_destMessage = message;

			if (m_log.isDebugEnabled())
			{
	        	m_log.debug("CompareSettingsUIBean:setPolicyAttributes:destPolicyName=<" + policyObj.getPolicyName() + ">" +
	        																			";destPolicyLabel=<" + policyObj.getPolicyLabel() + ">" +
	        																			";destCollectionName=<" + policyObj.getCollName() + ">" +
	        																			";m_destWarnThreshStr=<" + m_destWarnThreshStr + ">" +
	        																			";m_destCritThreshStr=<" + m_destCritThreshStr + ">" +
	        																			";m_destPreventOverride=<" + m_destPreventOverride + ">" +
	        																			";m_destNumOcc=<" + m_destNumOcc + ">" +
	        																			";m_destCollSched=<" + m_destCollSched + ">" +
	        																			";m_destUploadFreq=<" + m_destUploadFreq + ">" +
	        																			";m_destIsEnabled=<" + m_destIsEnabled + ">");
	        }
		}
	}

	/**
	 * Runs only after printRow decided to keep the row, so the Response/Status override changes
	 * what is displayed, not the comparison. Occurrence counts and frequencies of zero show as
	 * empty cells. Appends the row to tableData.
	 */
	private void populateRowData(String metricName, String metricColumn, String policyName, DictionaryData rowData)
	{
		// The availability metric shows the localized 'down' text as the critical threshold on
		// both sides instead of stored values.
		if(metricName.equals("Response") && metricColumn.equals("Status"))
		{
			m_sourceWarnThreshStr = "";
			m_sourceCritThreshStr = m_sdkBundle.getString("AVAIL_DOWN");
			m_destWarnThreshStr = "";
			m_destCritThreshStr = m_sdkBundle.getString("AVAIL_DOWN");
		}

		putData(rowData, "isKeyMetric", "false");
		putData(rowData, "metricName", metricName);
		putData(rowData, "metricColumn", policyName);
		putData(rowData, "templateWarningThreshold", m_sourceWarnThreshStr);
		putData(rowData, "templateCriticalThreshold", m_sourceCritThreshStr);
		putData(rowData, "targetWarningThreshold", m_destWarnThreshStr);
		putData(rowData, "targetCriticalThreshold", m_destCritThreshStr);
		
		putData(rowData, "templateNumOccurances", (m_sourceNumOcc > 0 ? String.valueOf(m_sourceNumOcc) : ""));
		putData(rowData, "targetNumOccurances", (m_destNumOcc > 0 ? String.valueOf(m_destNumOcc) : ""));
		
		putData(rowData, "templateCollectionSchedule", m_sourceCollSched);
		putData(rowData, "targetCollectionSchedule", m_destCollSched);
		
		putData(rowData, "templateCollFreq", (m_sourceUploadFreq > 0 ? String.valueOf(m_sourceUploadFreq) : ""));
		putData(rowData, "targetCollFreq", (m_destUploadFreq > 0 ? String.valueOf(m_destUploadFreq) : ""));

		putData(rowData, "templateIsEnabled", m_sourceIsEnabled);
		putData(rowData, "targetIsEnabled", m_destIsEnabled);
		
		tableData.addItem(rowData);
	}

	/**
	 * Maps null values to '' so bound cells render empty; a null map or key is ignored.
	 */
	void putData(DictionaryData data, String key, Object value)
	{
		if(data == null || key == null)
		{
			return;
		}
		
		if(value == null)
		{
			data.put(key, "");	
		}
		else
		{
			data.put(key, value);	
		}
	}

	/**
	 * Four legend rows, one per icon the metric table can show: different, additional, missing and
	 * marked for delete. Their images and texts must match those in getMetricTableUINode.
	 */
	private UINode getMetricLegendsUINode(HttpServletRequest request)
	{
		TableLayoutBean table = new TableLayoutBean();
		RowLayoutBean row = null;
		ImageBean image = null;
		DataScopeBean dataScope = null;
		StyledTextBean styledText = null;
		SpacerBean spacer = null;
		
		image = new ImageBean();
		row = new RowLayoutBean();
		dataScope = new DataScopeBean();
		spacer = new SpacerBean();

		image.setSource("/em/ecm/images/compare/different_status.gif");
		image.setShortDesc(m_templBundle.getString("DIFF_SETTINGS_DESC"));
		dataScope.addIndexedChild(image);

		spacer.setWidth("8");
		dataScope.addIndexedChild(spacer);

		styledText = new StyledTextBean();
		styledText.setText(m_templBundle.getString("DIFF_SETTINGS_DESC"));
		styledText.setStyleClass("OraInstructionText");
		dataScope.addIndexedChild(styledText);
		row.addIndexedChild(dataScope);
		table.addRowLayout(row);

		// Additional thresholds icon

		image = new ImageBean();
		row = new RowLayoutBean();
		dataScope = new DataScopeBean();
		spacer = new SpacerBean();

		image.setSource("/em/images/addedMetricStatus.gif");
		image.setShortDesc(m_templBundle.getString("METRIC_ADDITIONAL_KEYS_DESC"));
		dataScope.addIndexedChild(image);

		spacer.setWidth("8");
		dataScope.addIndexedChild(spacer);

		styledText = new StyledTextBean();
		styledText.setText(m_templBundle.getString("METRIC_ADDITIONAL_KEYS_DESC"));
		styledText.setStyleClass("OraInstructionText");
		dataScope.addIndexedChild(styledText);
		row.addIndexedChild(dataScope);
		table.addRowLayout(row);

		// Missing thresholds icon
		
		image = new ImageBean();
		row = new RowLayoutBean();
		dataScope = new DataScopeBean();
		spacer = new SpacerBean();

		image.setSource("/em/images/missingMetricStatus.gif");
		image.setShortDesc(m_templBundle.getString("METRIC_MISSING_KEYS_DESC"));
		dataScope.addIndexedChild(image);
		
		spacer.setWidth("8");
		dataScope.addIndexedChild(spacer);
		
		styledText = new StyledTextBean();
		styledText.setText(m_templBundle.getString("METRIC_MISSING_KEYS_DESC"));
		styledText.setStyleClass("OraInstructionText");
		dataScope.addIndexedChild(styledText);
		row.addIndexedChild(dataScope);
		table.addRowLayout(row);
		
		// Marked for delete icon

		image = new ImageBean();
		row = new RowLayoutBean();
		dataScope = new DataScopeBean();
		spacer = new SpacerBean();

		image.setSource("/em/images/markedForDeleteStatus.gif");
		image.setShortDesc(m_templBundle.getString("UDM_MARKED_FOR_DELETE_DESC"));
		dataScope.addIndexedChild(image);

		spacer.setWidth("8");
		dataScope.addIndexedChild(spacer);

		styledText = new StyledTextBean();
		styledText.setText(m_templBundle.getString("UDM_MARKED_FOR_DELETE_DESC"));
		styledText.setStyleClass("OraInstructionText");
		dataScope.addIndexedChild(styledText);
		row.addIndexedChild(dataScope);
		table.addRowLayout(row);

		return table;
	}

	/**
	 * A single legend row for the different-settings icon; the policy table's additional icon has
	 * no legend entry here.
	 */
	private UINode getPolicyLegendsUINode(HttpServletRequest request)
	{
		TableLayoutBean table = new TableLayoutBean();
		RowLayoutBean row = new RowLayoutBean();
		ImageBean image = new ImageBean();
		StyledTextBean styledText = new StyledTextBean();
		DataScopeBean dataScope = new DataScopeBean();
		SpacerBean spacer = new SpacerBean();

		image.setSource("/em/ecm/images/compare/different_status.gif");
		image.setShortDesc(m_templBundle.getString("DIFF_SETTINGS_DESC"));
		dataScope.addIndexedChild(image);

		spacer.setWidth("8");
		dataScope.addIndexedChild(spacer);

		styledText.setText(m_templBundle.getString("DIFF_SETTINGS_DESC"));
		styledText.setStyleClass("OraInstructionText");
		dataScope.addIndexedChild(styledText);

		row.addIndexedChild(dataScope);
		table.addRowLayout(row);

		return table;
	}

	/**
	 * Five placeholder columns in two groups: group 1 holds warning, critical and occurrences,
	 * group 2 collection frequency and upload interval. setTableData emits both groups for each
	 * side with bindings such as templateWarningThreshold and targetCollFreq.
	 */
	private UINode getMetricTableUINode(HttpServletRequest request, GenDataObjectList list)
	{
		request.getSession().getServletContext();
		request.getSession();
		
		DictionaryData rowData = new DictionaryData();
		
		setColumnHeaderInformation(rowData, m_mntrBundle.getString("WARNING"), "WarningThreshold", "numberFormat", "5%", 1);
		setColumnHeaderInformation(rowData, m_mntrBundle.getString("CRITICAL"), "CriticalThreshold", "numberFormat", "5%", 2);
		setColumnHeaderInformation(rowData, m_mntrBundle.getString("NUMBER_OF_OCCURRENCES"), "NumOccurances", "numberFormat", "5%", 3);
		setColumnHeaderInformation(rowData, m_mntrBundle.getString("COLLECTION_FREQUENCY"), "CollectionSchedule", "numberFormat", "10%", 4);
		setColumnHeaderInformation(rowData, m_mntrBundle.getString("UPLOAD_INTERVAL"), "CollFreq", "numberFormat", "5%", 5);
		
		setNumColumnGrps(rowData, 3, 1);
		setNumColumnGrps(rowData, 2, 2);
		
		setColumnGrpName(rowData, m_mntrBundle.getString("THRESHOLDS"), 1);
		setColumnGrpName(rowData, m_mntrBundle.getString("COLLECTION_SCHEDULE"), 2);
		setTableHeader(rowData);

		TableBean newTable = null;	    
		newTable = new TableBean("COMPARE_UI_METRICS_TABLE",list);
		
		newTable.setSummary(getSummary(request));

		// set table properties
		newTable.setID("COMPARE_UI_METRICS_TABLE");
		newTable.setAlternateText(m_mntrBundle.getString("NO_DATA_STR"));
		newTable.setFormSubmitted(true);
		newTable.setTableFormat(TableStyle.getRowBandingFormat());
		newTable.setPartialRenderMode("self");

		// Set the column header as sortable header bean
		SortableHeaderBean header = new SortableHeaderBean();
		header.setTextBinding("text");
		header.setSortableBinding("sortable");
		newTable.setColumnHeaderStamp(header);

		ColumnBean cb = null;
		DataScopeBean dataScope = null;
		DataScopeBean dataScopeMain = null;
		ImageBean image = null;
		SpacerBean spacer = new SpacerBean();
		StyledTextBean styledText1 = null;
		StyledTextBean styledText = null;
		ColumnGroupBean cgb = null;

		// Metric column Table data

		dataScope = new DataScopeBean();
		cb = new ColumnBean();
		spacer = new SpacerBean();
		spacer.setWidth(20);
		// The indent spacer renders only when a row's offsetMetricLabel is true, which printRow
		// sets for key rows under a header row.
		spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("offsetMetricLabel"));
		dataScope.addIndexedChild(spacer);

		LinkBean metricLabelLink = new LinkBean();
		metricLabelLink.setTextBinding("metricLabel");
		// destination is filled only for transposed UDM rows, by getUDMDefinition writing into the
		// same row map that later enters tableData.
		metricLabelLink.setDestinationBinding("destination");
		dataScope.addIndexedChild(metricLabelLink);

		cb.addIndexedChild(dataScope);

		DictionaryData column = new DictionaryData();
		column.put("columnDataFormat", "textFormat");
		column.put("width", "27%");
		column.put("cellNoWrapFormat", Boolean.TRUE);
		header = new SortableHeaderBean();
		header.setText(m_mntrBundle.getString("METRIC"));
		cb.setColumnHeader(header);
		cb.setColumnFormat(column);
		newTable.addIndexedChild(cb);

		//Diff Image Table data
		dataScope = new DataScopeBean();
		cb = new ColumnBean();
		image = new ImageBean();
		// Four icons share one cell; each shows when its bound row entry (UDMDelete, Diff, Miss or
		// Add) is true.
		image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("UDMDelete"));
		image.setSource("/em/images/markedForDeleteStatus.gif");
		image.setShortDesc(m_templBundle.getString("UDM_MARKED_FOR_DELETE_DESC"));
		dataScope.addIndexedChild(image);
		image = new ImageBean();
		image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("Diff"));
		image.setSource("/em/ecm/images/compare/different_status.gif");
		image.setShortDesc(m_templBundle.getString("DIFF_SETTINGS_DESC"));
		dataScope.addIndexedChild(image);
		image = new ImageBean();
		image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("Miss"));
		image.setSource("/em/images/missingMetricStatus.gif");
		image.setShortDesc(m_templBundle.getString("METRIC_MISSING_KEYS_DESC"));
		dataScope.addIndexedChild(image);
		image = new ImageBean();
		image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("Add"));
		image.setSource("/em/images/addedMetricStatus.gif");
		image.setShortDesc(m_templBundle.getString("METRIC_ADDITIONAL_KEYS_DESC"));
		dataScope.addIndexedChild(image);
		
		cb.addIndexedChild(dataScope);
		column = new DictionaryData();
		column.put("columnDataFormat", "iconButtonFormat");
		column.put("width", "3%");
		column.put("cellNoWrapFormat", Boolean.TRUE);
		header = new SortableHeaderBean();
		header.setText(m_templBundle.getString("COMPARE_DIFF_COLUMN"));
		cb.setColumnHeader(header);
		cb.setColumnFormat(column);
		newTable.addIndexedChild(cb);

		// Passing 1 builds the two inner groups; NUM_PARENT_COLS is not used on that path.
		setTableData(newTable, rowData, "template", 1);
		setTableData(newTable, rowData, "target", 1);

		newTable.setWidth("100%");
		
		return newTable;
	}

	/**
	 * Formats the mismatch or no-mismatch message, chosen by either UDM flag, with the template
	 * and target field labels as its two arguments.
	 */
	private String getUDMDefnShortDesc()
	{
		String shortDesc = "";
		if(m_UDMDefnMismatch || m_UDMTypeMismatch)
		{
			//UDM defn or Type mismatch
			shortDesc = MessageFormat.format(m_templBundle.getString("UDM_DEFN_MISMATCH"), m_templBundle.getString("TEMPLATE"), m_templBundle.getString("SELECT_TARGET_LOV_FIELD_LABEL"));
		}
		else
		{
			//No UDM defn mismatch
			shortDesc = MessageFormat.format(m_templBundle.getString("UDM_DEFN_NO_MISMATCH"), m_templBundle.getString("TEMPLATE"), m_templBundle.getString("SELECT_TARGET_LOV_FIELD_LABEL"));
		}

		return shortDesc;
	}

	/**
	 * Builds the column group for one side. With inner groups, for the metric table i starts at 0:
	 * group 1 gets k=3 and columns 1..3, the loop leaves i=4, i-1 gives 3, then group 2 gets
	 * k=2+3=5 and columns 4..5; iStart=iEnd=0 then skips the flat loop. Without inner groups the
	 * flat loop emits columns 1 up to NUM_PARENT_COLS-1.
	 */
	private void setTableData(TableBean newTable, DictionaryData rowData, String object, int isInnerGrpColsReq)
	{
		DictionaryData column = new DictionaryData();
		SortableHeaderBean header = new SortableHeaderBean();
		DataScopeBean dataScopeMain = null;
		SpacerBean spacer = new SpacerBean();
		StyledTextBean styledText1 = null;
		ColumnGroupBean cgbInner = null;
		StyledTextBean styledTextHeader;
		ColumnGroupBean cgb = new ColumnGroupBean();
		ColumnBean cb = null;
		ImageBean image = null;

		cgb.setID("ColGrp" + object);
		StyledTextBean styledTextHeader1 = new StyledTextBean();
		styledTextHeader1.setText(getTableHeader(rowData, object));
		cgb.setColumnHeader(styledTextHeader1);

		int prevI = 1;
		int i = 0;
		int iStart = 1;
		int iEnd = NUM_PARENT_COLS;

		int k = 0;

		if (isInnerGrpColsReq == 1)
		{
			for (int j = 1; j <= NUM_COLUMN_GRPS; j++)
			{
	            cgbInner = new  ColumnGroupBean();
	            cgbInner.setID("COL_GRP_HEADER" + object + j);
	            styledTextHeader = new  StyledTextBean();
	            styledTextHeader.setText(getColumnGrpName(rowData, j));
	            cgbInner.setColumnHeader(styledTextHeader);
	            // k is this group's last column index; i carries the previous group's last index.
	            k = (getNumColumnGrps(rowData, j)+ i );

	            for(i=prevI;i<=k;i++)
	            {
	            	cb = new ColumnBean();
	            	dataScopeMain = new DataScopeBean();
	            	styledText1 = new StyledTextBean();
		    		// Each cell binds to the side name plus the column key, e.g. 'template' +
		    		// 'WarningThreshold'.
		    		styledText1.setTextBinding(object + getColumnKey(rowData, i));
		    		styledText1.setStyleClass("OraInstructionText");
		    		dataScopeMain.addIndexedChild(styledText1);
		    		cb.addIndexedChild(dataScopeMain);
		    		column = new DictionaryData();
		    		column.put("columnDataFormat", getColumnFormat(rowData, i));
		    		column.put("width", getColumnWidth(rowData, i));
		    		column.put("cellNoWrapFormat", Boolean.FALSE);
		    		header = new SortableHeaderBean();
		    		header.setText(getColumnHeader(rowData, i));
		    		cb.setColumnHeader(header);
		    		cb.setColumnFormat(column);
		    		cgbInner.addIndexedChild(cb);
	            }
	            cgb.addIndexedChild(cgbInner);
	            // The for loop leaves i one past k; stepping back keeps the next k sum correct.
	            i = i - 1;
	            prevI = (k + 1);
			}

			iStart = 0;
			iEnd = 0;
		}
		
	    for(i=iStart ; i<iEnd ; i++)
	    {
	    	cb = new ColumnBean();
	    	dataScopeMain = new DataScopeBean();
	    	styledText1 = new StyledTextBean();
	    	styledText1.setTextBinding(object + getColumnKey(rowData, i));
	    	styledText1.setStyleClass("OraInstructionText");
	    	dataScopeMain.addIndexedChild(styledText1);
	    	cb.addIndexedChild(dataScopeMain);
	    	column = new DictionaryData();
	    	column.put("columnDataFormat", getColumnFormat(rowData, i));
	    	column.put("width", getColumnWidth(rowData, i));
	    	column.put("cellNoWrapFormat", Boolean.FALSE);
	    	header = new SortableHeaderBean();
	    	header.setText(getColumnHeader(rowData, i));
	    	cb.setColumnHeader(header);
	    	cb.setColumnFormat(column);
	    	cgb.addIndexedChild(cb);
	    }

		newTable.addIndexedChild(cgb);
	}

	/**
	 * Returns '' without a request. Otherwise it builds a return URL to the report renderer when
	 * reportID is present, or to the compare page, both with event fromUDMDefn, and embeds it with
	 * both sides' metric names and columns in a link to the UDM compare page.
	 */
	private String getUDMURL(String templateMetricName, String templateMetricColumn, String targetMetricName, String targetMetricColumn, String collectionName)
	{
		String returnURL = "";
		String newURL = "";
		
		if(m_request != null)
		{
			HashMap prop = new HashMap();

			String reportID = null;
			
			reportID = m_request.getParameter("reportID");
			
			if (reportID != null)
			{
				prop.put("action", "generate");
				prop.put("reportID", reportID);
				prop.put("event", "fromUDMDefn");
				returnURL = URLUtil.getURL(EMServletUtil.getConsoleServletPath(m_context)+"/reports/render", prop);
				// The map is replaced so none of the return URL's entries leak into the outer
				// link.
				prop = new HashMap();
			}
			else
			{
				prop.put("templateName",m_templateName);
				prop.put("templateTargetType",m_templateTargetType);
				prop.put("event", "fromUDMDefn");

				returnURL = URLUtil.getURL(EMServletUtil.getConsoleServletPath(m_context)+"/metrics/template/compareSettingsUI", prop);
				prop = new HashMap();
			}
			
			prop.put("returnURL",returnURL);
			prop.put("templateName",m_templateName);
			prop.put("templateTargetType",m_templateTargetType);
			prop.put("localizedTargetType",m_localizedTemplateType);
			prop.put("targetName",m_target);
			prop.put("templateMetricName",templateMetricName);
			prop.put("targetMetricName",targetMetricName);
			prop.put("templateMetricColumn",templateMetricColumn);
			prop.put("targetMetricColumn",targetMetricColumn);
			prop.put("collectionName", collectionName);

			newURL = URLUtil.getURL(EMServletUtil.getConsoleServletPath(m_context)+"/metrics/template/UDMCompareSettingsPage", prop);
		}
		
		return newURL;
	}

	// Returns the guid of the template (context 1) or the target (context 0).
	private String getObjectGuid(String objectName, String objectType, int theContext)
	{
		// Context values other than 0 and 1 return ''.
		String objectGuid = "";

		if (theContext == 1)
		{
			objectGuid = getTemplateGuid(objectName, objectType);
		}
		else if (theContext == 0)
		{
			objectGuid = getTargetGuid(objectName, objectType);
		}

		return objectGuid;
	}
	
	// Returns the guid of the template (context 1) or the target (context 0).
	private String getObjectGuid(String objectName, String objectType, int theContext, Connection availableConn)
	{
		String objectGuid = "";

		if (theContext == 1)
		{
			objectGuid = getTemplateGuid(objectName, objectType, availableConn);
		}
		else if (theContext == 0)
		{
			objectGuid = getTargetGuid(objectName, objectType, availableConn);
		}

		return objectGuid;
	}	

	/**
	 * Calls mgmt_target.get_target_guid through the given connection, which the caller owns, so
	 * only the statement is closed. Returns null when the function returns null or any
	 * SQLException occurs; the guid is read as a string from a BINARY OUT parameter.
	 */
	public String getTargetGuid(String targetName, String targetType, Connection availableConn)
	{
		OracleCallableStatement stmt1 = null;

		String targetGuid = null;

		try
		{
			String PROPERTY_QUERY="begin ? := mgmt_target.get_target_guid(?,?); end;";
			stmt1 = (OracleCallableStatement)availableConn.prepareCall("begin ? := mgmt_target.get_target_guid(?,?); end;");
			stmt1.registerOutParameter(1, Types.BINARY);
			stmt1.setString(2, targetName);
			stmt1.setString(3, targetType);
			stmt1.execute();

			if (stmt1.getString(1) != null)
			{
				targetGuid = stmt1.getString(1);
			}
		}
		catch(SQLException e)
		{
			if (m_log.isDebugEnabled())
			{	
				m_log.debug("CompareSettingsUIBean:getTargetGuid:exception " + e);
			}

			targetGuid = null;
		}
		finally
		{
			JDBCUtil.close(stmt1);
		}

		return targetGuid;
	}

	/**
	 * Gets its own connection from the ConnectionService through m_request and closes it
	 * afterwards, so m_request must be set.
	 */
	public String getTargetGuid(String targetName, String targetType)
	{
		ServletContext svltCtx = m_request.getSession().getServletContext();
		ConnectionService connSrv1 = (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

		OracleCallableStatement stmt1 = null;
		OracleConnection conn1 = null;

		String targetGuid = null;

		try
		{
			String PROPERTY_QUERY="begin ? := mgmt_target.get_target_guid(?,?); end;";

			conn1 = (OracleConnection)connSrv1.getConnection(m_request);

			stmt1 = (OracleCallableStatement)conn1.prepareCall("begin ? := mgmt_target.get_target_guid(?,?); end;");

			stmt1.registerOutParameter(1, Types.BINARY);
			stmt1.setString(2, targetName);
			stmt1.setString(3, targetType);

			stmt1.execute();

			if (stmt1.getString(1) != null)
			{
				targetGuid = stmt1.getString(1);
			}
		}
		catch(SQLException e)
		{
			if (m_log.isDebugEnabled())
			{	
				m_log.debug("CompareSettingsUIBean:getTargetGuid:exception " + e);
			}

			targetGuid = null;
		}
		finally
		{
			JDBCUtil.close(conn1, stmt1);
		}

		return targetGuid;
	}

	/**
	 * Same contract as the connection-taking getTargetGuid. Index 2 takes the target type and
	 * index 3 the template name, so the type is the function's first argument.
	 */
	private String getTemplateGuid(String templateName, String templateTargetType, Connection availableConn)
	{
		OracleCallableStatement stmt1 = null;

		String templateGuid = null;

		try
		{
			String PROPERTY_QUERY="begin ? := mgmt_template.get_template_guid(?,?); end;";
			stmt1 = (OracleCallableStatement)availableConn.prepareCall("begin ? := mgmt_template.get_template_guid(?,?); end;");

			stmt1.registerOutParameter(1, Types.BINARY);
			stmt1.setString(3, templateName);
			stmt1.setString(2, templateTargetType);
			stmt1.execute();

			if (stmt1.getString(1) != null)
			{
				templateGuid = stmt1.getString(1);
			}
		}
		catch(SQLException e)
		{
			if (m_log.isDebugEnabled())
			{	
				m_log.debug("CompareSettingsUIBean:getTemplateGuid:exception " + e);
			}

			templateGuid = null;
		}
		finally
		{
			JDBCUtil.close(stmt1);
		}

		return templateGuid;
	}

	/**
	 * Pooled-connection variant with the same binding order as above; it needs m_request and
	 * closes the connection it opened.
	 */
	private String getTemplateGuid(String templateName, String templateTargetType)
	{
		ServletContext svltCtx = m_request.getSession().getServletContext();
		ConnectionService connSrv1 = (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

		OracleCallableStatement stmt1 = null;
		OracleConnection conn1 = null;

		String templateGuid = null;

		try
		{
			String PROPERTY_QUERY="begin ? := mgmt_template.get_template_guid(?,?); end;";

			conn1 = (OracleConnection)connSrv1.getConnection(m_request);

			stmt1 = (OracleCallableStatement)conn1.prepareCall("begin ? := mgmt_template.get_template_guid(?,?); end;");

			stmt1.registerOutParameter(1, Types.BINARY);
			stmt1.setString(3, templateName);
			stmt1.setString(2, templateTargetType);

			stmt1.execute();

			if (stmt1.getString(1) != null)
			{
				templateGuid = stmt1.getString(1);
			}
		}
		catch(SQLException e)
		{
			if (m_log.isDebugEnabled())
			{	
				m_log.debug("CompareSettingsUIBean:getTemplateGuid:exception " + e);
			}

			templateGuid = null;
		}
		finally
		{
			JDBCUtil.close(conn1, stmt1);
		}

		return templateGuid;
	}

	/**
	 * Fills m_targetPropsMap with the destination's type_meta_ver and five category properties,
	 * only for a target (context 0). For other contexts or on error the map stays empty, which
	 * makes isMetricApplicableToTarget report every metric as applicable.
	 */
	private void getTargetProps(int theContext, Connection availableConn)
	{
		// Loads the type version and category properties of the destination target.
		final String PROPERTY_QUERY = "SELECT type_meta_ver,category_prop_1,category_prop_2,category_prop_3,category_prop_4,category_prop_5  FROM mgmt_targets WHERE target_guid =?";
    
        ResultSet resultSet = null;
        OracleCallableStatement stmt = null;

        m_targetPropsMap = new HashMap();
        
        // A set request takes precedence over availableConn; the pooled connection is closed,
        // while availableConn is left open and only its statement closed.
        if(null != m_request)
        {
        	if (theContext == 0)
        	{
        		ServletContext svltCtx = m_request.getSession().getServletContext();

        		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

        		OracleConnection conn = null;

        		try
        		{
        			conn=(OracleConnection)connSrv.getConnection(m_request);
        			stmt = (OracleCallableStatement)conn.prepareCall(PROPERTY_QUERY);
        			stmt.clearParameters();
        			stmt.setString(1, m_destGuid);
        			resultSet = stmt.executeQuery();
        			
             	   	// A query returning several rows keeps the last row's values.
             	   	while(resultSet!=null && resultSet.next())
             	   	{
             	   		m_targetPropsMap.put("type_meta_ver",resultSet.getString(1));
             	   		m_targetPropsMap.put("category_prop_1",resultSet.getString(2));
             	   		m_targetPropsMap.put("category_prop_2",resultSet.getString(3));
             	   		m_targetPropsMap.put("category_prop_3",resultSet.getString(4));
             	   		m_targetPropsMap.put("category_prop_4",resultSet.getString(5));
             	   		m_targetPropsMap.put("category_prop_5",resultSet.getString(6));
             	   	}
             	}
        		catch(SQLException e)
        		{
        			if (m_log.isDebugEnabled())
        			{
        				m_log.debug("CompareSettingsUIBean:getTargetProps:exception " + e);
        			}
        		}
        		finally
        		{
        			JDBCUtil.close(resultSet);
        			JDBCUtil.close(conn, stmt);
        		}
        	}
        }
        else
        {
        	if ( (theContext == 0) && (availableConn != null) )
        	{
        		try
        		{
        			stmt = (OracleCallableStatement)availableConn.prepareCall(PROPERTY_QUERY);
        			stmt.clearParameters();
        			stmt.setString(1, m_destGuid);
        			resultSet = stmt.executeQuery();
 
             	   	while(resultSet!=null && resultSet.next())
             	   	{
             	   		m_targetPropsMap.put("type_meta_ver",resultSet.getString(1));
             	   		m_targetPropsMap.put("category_prop_1",resultSet.getString(2));
             	   		m_targetPropsMap.put("category_prop_2",resultSet.getString(3));
             	   		m_targetPropsMap.put("category_prop_3",resultSet.getString(4));
             	   		m_targetPropsMap.put("category_prop_4",resultSet.getString(5));
             	   		m_targetPropsMap.put("category_prop_5",resultSet.getString(6));
             	   	}
             	}
        		catch(SQLException e)
        		{
        			if (m_log.isDebugEnabled())
        			{
        				m_log.debug("CompareSettingsUIBean:getTargetProps:exception " + e);
        			}
        		}
        		finally
        		{
        			JDBCUtil.close(resultSet);
        			JDBCUtil.close(stmt);
        		}
        	}
        }
	}

	/**
	 * Counts mgmt_metrics rows for this metric, target type and type version whose category
	 * properties each equal the target's or are a single space, which the query accepts as
	 * matching any value. For example a target with category_prop_1 'A' matches rows holding 'A'
	 * or ' ' there. A count of 0 or a SQLException means not applicable; an empty property map
	 * skips the query and returns true.
	 */
	private boolean isMetricApplicableToTarget(String metricGuid, HashMap targetPropsMap)
	{
		boolean isApplicable = true;

		if(targetPropsMap.size() > 0)
		{
			ServletContext svltCtx = m_request.getSession().getServletContext();

			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

			OracleCallableStatement stmt = null;
			OracleConnection conn = null;
			ResultSet resultSet = null;

			try
			{
				final String PROPERTY_QUERY = "SELECT count(1) FROM mgmt_metrics WHERE metric_guid = ? AND target_type = ? AND  type_meta_ver = ?  AND ( category_prop_1 = ? OR category_prop_1 = ' ' ) AND ( category_prop_2 = ? OR category_prop_2 = ' ' ) AND ( category_prop_3 = ? OR category_prop_3 = ' ' ) AND ( category_prop_4 = ? OR category_prop_4 = ' ' ) AND ( category_prop_5 = ? OR category_prop_5 = ' ' )";

				conn = (OracleConnection)connSrv.getConnection(m_request);
				stmt = (OracleCallableStatement)conn.prepareCall(PROPERTY_QUERY);
				stmt.clearParameters();

 				String typeMetaVer = (String)targetPropsMap.get("type_meta_ver");
				String categoryProp1 = (String)targetPropsMap.get("category_prop_1");
				String categoryProp2 = (String)targetPropsMap.get("category_prop_2");
				String categoryProp3 = (String)targetPropsMap.get("category_prop_3");
				String categoryProp4 = (String)targetPropsMap.get("category_prop_4");
				String categoryProp5 = (String)targetPropsMap.get("category_prop_5");

				stmt.setString(1, metricGuid);
				stmt.setString(2, m_templateTargetType);
				stmt.setString(3, typeMetaVer);
				stmt.setString(4, categoryProp1);
				stmt.setString(5, categoryProp2);
				stmt.setString(6, categoryProp3);
				stmt.setString(7, categoryProp4);
				stmt.setString(8, categoryProp5);

				resultSet = stmt.executeQuery();
				
				int cnt = 0;
				
				while(resultSet!=null && resultSet.next())
				{
					cnt = resultSet.getInt(1);						
				}
				
				if (cnt == 0)
				{
					isApplicable = false;
				}
				else
				{
					isApplicable = true;
				}
			}
			catch(SQLException e)
			{
				if (m_log.isDebugEnabled())
				{
					m_log.debug("CompareSettingsUIBean:isMetricApplicableToTarget:exception " + e);
				}

				isApplicable = false;
			}
			finally
			{
				JDBCUtil.close(resultSet);
				JDBCUtil.close(conn, stmt);
			}
		}

		return isApplicable;
	}

	/**
	 * Same check on the caller's connection; only the result set and statement are closed.
	 */
	private boolean isMetricApplicableToTarget(String metricGuid, HashMap targetPropsMap, Connection availableConn)
	{
		boolean isApplicable = true;

		if(targetPropsMap.size() > 0)
		{
			OracleCallableStatement stmt = null;
			ResultSet resultSet = null;

			try
			{
				final String PROPERTY_QUERY = "SELECT count(1) FROM mgmt_metrics WHERE metric_guid = ? AND target_type = ? AND  type_meta_ver = ?  AND ( category_prop_1 = ? OR category_prop_1 = ' ' ) AND ( category_prop_2 = ? OR category_prop_2 = ' ' ) AND ( category_prop_3 = ? OR category_prop_3 = ' ' ) AND ( category_prop_4 = ? OR category_prop_4 = ' ' ) AND ( category_prop_5 = ? OR category_prop_5 = ' ' )";

				stmt = (OracleCallableStatement)availableConn.prepareCall(PROPERTY_QUERY);
				stmt.clearParameters();

 				String typeMetaVer = (String)targetPropsMap.get("type_meta_ver");
				String categoryProp1 = (String)targetPropsMap.get("category_prop_1");
				String categoryProp2 = (String)targetPropsMap.get("category_prop_2");
				String categoryProp3 = (String)targetPropsMap.get("category_prop_3");
				String categoryProp4 = (String)targetPropsMap.get("category_prop_4");
				String categoryProp5 = (String)targetPropsMap.get("category_prop_5");

				stmt.setString(1, metricGuid);
				stmt.setString(2, m_templateTargetType);
				stmt.setString(3, typeMetaVer);
				stmt.setString(4, categoryProp1);
				stmt.setString(5, categoryProp2);
				stmt.setString(6, categoryProp3);
				stmt.setString(7, categoryProp4);
				stmt.setString(8, categoryProp5);

				resultSet = stmt.executeQuery();
				
				int cnt = 0;
				
				while(resultSet!=null && resultSet.next())
				{
					cnt = resultSet.getInt(1);						
				}
				
				if (cnt == 0)
				{
					isApplicable = false;
				}
				else
				{
					isApplicable = true;
				}
			}
			catch(SQLException e)
			{
				if (m_log.isDebugEnabled())
				{
					m_log.debug("CompareSettingsUIBean:isMetricApplicableToTarget:exception " + e);
				}

				isApplicable = false;
			}
			finally
			{
				JDBCUtil.close(resultSet);
				JDBCUtil.close(stmt);
			}
		}

		return isApplicable;
	}

	/**
	 * Uses the same cache name as getCache, so init finds on a later request what it stored on an
	 * earlier one in the same session.
	 */
	private void setCache(ServletContext context, HttpServletRequest request, HashMap cacheMap)
	{
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = "UDMCACHE";
		cacheMgr.setCachedObject(request.getSession(), cacheName, cacheMap, Long.MAX_VALUE);
	}

	private HashMap getCache(ServletContext context, HttpServletRequest request)
	{
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = "UDMCACHE";
		return (HashMap)cacheMgr.getCachedObject(request.getSession(), cacheName);
	}
	
	/**
	 * Decides whether one metric differs, in priority order: not applicable, prevented override
	 * and UDM type mismatch give false; a source marked for delete differs only if the target has
	 * the metric and override is off; a metric missing on the target differs. Otherwise each key
	 * in policyConfigs, which includes destination-only keys with no source config, is compared
	 * under applyOption and the first differing key ends the loop.
	 */
	private boolean checkDiffs(Policy sourcePolicy, Policy destPolicy, PolicyConfig[] policyConfigs, int size, int applyOption)
	{
		boolean diff = false;
		// Reset on every call; only the delete and missing-destination branches set it false so
		// that only the header row is listed.
		keysReq = true;
		PolicyConfig sourcePolicyConfig = null;
		PolicyConfig destPolicyConfig = null;
		
		if(!m_isMetricApplicable)
		{
			diff = false;
		}
		else if(m_preventOverrideFlag)
		{
			diff = false;
		}
		else if(m_UDMTypeMismatch)
		{
			diff = false;
		}
		else if(m_isUDMDeleteInSource > 0)
		{
			if(null == destPolicy)
			{
				diff = false;
			}
			else if(null != destPolicy)
			{
				if(!m_overrideFlag)
				{
					keysReq = false;
					diff = true;
				}
				else
				{
					diff = false;
				}
			}
		}
		else if(null == destPolicy)
		{
			// Transposed or not, a metric absent on the target differs and its key rows are not
			// listed.
			if(sourcePolicy.getIsTransposed() == 1 )
			{
				keysReq = false;
				diff = true;
			}
			else if(sourcePolicy.getIsTransposed() == 0)
			{
				keysReq = false;
				diff = true;
			}
		}
		else
		{
			for(int j = 0 ; j < size ; j++)
			{
				PolicyConfig tempPolicyConfig = policyConfigs[j];
				String tempKeyValue = tempPolicyConfig.getKeyValue();
				sourcePolicyConfig = sourcePolicy.getPolicyConfig(tempKeyValue);
				
				// Option 1: only keys present on both sides are compared; a key found on one side
				// only never counts.
				if(applyOption == 1)
				{
					if(sourcePolicyConfig != null && null != destPolicy)
					{
						destPolicyConfig = destPolicy.getPolicyConfig(tempKeyValue);

						if (destPolicyConfig != null)
						{
							// The destination's default key is skipped when the destination uses
							// key-only thresholds.
							if (!(destPolicy.getKeyonlyThresholds() != 0 && tempKeyValue.equals(" ")) )
							{
								int preventOverride = destPolicyConfig.getPreventOverride();

								// A locked destination key is not compared; it sets
								// m_preventOverrideFlag, which the later keys of this metric also
								// see, and the loop goes on.
								if(preventOverride > 0)
								{
									m_preventOverrideFlag = true;
								}
								else
								{
									diff = getDiffs(sourcePolicy, destPolicy, sourcePolicyConfig, destPolicyConfig, tempKeyValue);
								
									if (diff)
									{
										break;
									}
								}
							}
						}
						else
						{
							diff = false;
						}
					}
					else
					{
						diff = false;
					}
				}
				else if(applyOption == 0)
				{
					// Option 0: a key on one side only differs; for example a destination-only key
					// with no source config returns true at once.
					if(sourcePolicyConfig == null)
					{
						if(destPolicy != null)
						{
							if ( (destPolicy.getKeyonlyThresholds() != 0 && tempKeyValue.equals(" ")) )
							{
								diff = false;
							}
							else
							{
								diff = true;
								break;
							}
						}
					}
					else
					{
						if(destPolicy == null)
						{
							diff = true;
							break;
						}
						else
						{
							destPolicyConfig = destPolicy.getPolicyConfig(tempKeyValue);

							if (destPolicyConfig == null)
							{
								diff = true;
								break;
							}
							else
							{
								if ( (destPolicy.getKeyonlyThresholds() != 0 && tempKeyValue.equals(" ")) )
								{
									diff = false;
								}
								else
								{
									int preventOverride = destPolicyConfig.getPreventOverride();

									if(preventOverride > 0)
									{
										m_preventOverrideFlag = true;
									}
									else
									{
										diff = getDiffs(sourcePolicy, destPolicy, sourcePolicyConfig, destPolicyConfig, tempKeyValue);

										if (diff)
										{
											break;
										}
									}
								}
							}
						}
					}
				}
				else if(applyOption == 2)
				{
					// Option 2: destination-only keys are ignored, while source keys missing on
					// the target differ.
					if(sourcePolicyConfig == null)
					{
						if(destPolicy != null)
						{
							if ( (destPolicy.getKeyonlyThresholds() != 0 && tempKeyValue.equals(" ")) )
							{
								diff = false;
							}
							else
							{
								diff = false;                        	
							}
						}
					}
					else
					{
						if(destPolicy == null)
						{
							diff = true;
							break;
						}

						destPolicyConfig = destPolicy.getPolicyConfig(tempKeyValue);

						if (destPolicyConfig == null)
						{
							diff = true;
							break;
						}
						else
						{
							if ( (destPolicy.getKeyonlyThresholds() != 0 && tempKeyValue.equals(" ")) )
							{
								diff = false;
							}
							else
							{
								int preventOverride = destPolicyConfig.getPreventOverride();

								if(preventOverride > 0)
								{
									m_preventOverrideFlag = true;
								}
								else
								{
									diff = getDiffs(sourcePolicy, destPolicy, sourcePolicyConfig, destPolicyConfig, tempKeyValue);

									if (diff)
									{
										break;
									}
								}
							}
						}
					}
				}
			}
		}
		
		return diff;
	}
	
	/**
	 * Compares one key's settings and returns at the first difference: occurrences, warning and
	 * critical of the default param ' ', then collection schedule and upload frequency unless
	 * override is set, then for UDMs transposed on both sides the definition and message format,
	 * also unless override. For example occurrences 3 against 1 return true before thresholds are
	 * read.
	 */
	private boolean getDiffs(Policy sourcePolicy, Policy destPolicy, PolicyConfig sourcePolicyConfig, PolicyConfig destPolicyConfig, String keyValue)
	{
        boolean diff = false;
        
        String srcMsgFormat = sourcePolicyConfig.getMessage();
        // Same message as destPolicyConfig's, looked up again by key.
        String destMsgFormat = destPolicy.getPolicyConfig(keyValue).getMessage();
        	        
        if(null == srcMsgFormat)
        {
        	srcMsgFormat = "";
        }
        if(null == destMsgFormat)
        {
        	destMsgFormat = "";
        }        
									                		
		int srcNumOcc = sourcePolicyConfig.getNumOccurrences();
	    int destNumOcc = destPolicyConfig.getNumOccurrences();

	    if (srcNumOcc != destNumOcc)
	    {
	        diff = true;
	        return diff;
	    }

	    // Thresholds are read from the default policy config param.
	    PolicyConfigParam policyConfigParam1 = destPolicyConfig.getPolicyConfigParam(" ");
	    PolicyConfigParam policyConfigParam2 = sourcePolicyConfig.getPolicyConfigParam(" ");

	    // Both configs need a default param ' '; without one the threshold reads throw.
	    String warn1 = policyConfigParam1.getWarnThreshold();
	
	    // Null and empty thresholds are treated alike, so a null warning on one side equals an
	    // empty one on the other.
	    if (warn1 == null || "".equals(warn1))
		{
	        warn1 = "";
	    }
		
	    String warn2 = policyConfigParam2.getWarnThreshold();
		
	    if(warn2 == null || "".equals(warn2))
		{
	    	warn2 = "";
	    }
		
	    String crit1 = policyConfigParam1.getCritThreshold();
		
	    if (crit1 == null || "".equals(crit1))
		{
	        crit1 = "";
	    }
		
	    String crit2 = policyConfigParam2.getCritThreshold();
		
	    if(crit2 == null || "".equals(crit2))
		{
	    	crit2 = "";
	    }		
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("CompareSettingsUIBean:getDiffs:destPolicyName=<" + destPolicy.getPolicyName() + ">;destPolicyLabel=<" + destPolicy.getPolicyLabel() + ">;destCollectionName=<" + destPolicy.getCollName() + ">;sourcePolicyName=<" + sourcePolicy.getPolicyName() + ">;sourcePolicyLabel=<" + sourcePolicy.getPolicyLabel() + ">;sourceCollectionName=<" + sourcePolicy.getCollName() + ">;warn1=<" + warn1 + ">;warn2=<" + warn2 + ">;crit1=<" + crit1 + ">;crit2=<" + crit2 + ">");
		}

		if (warn1 != null && warn2 != null && !warn1.equals(warn2))
		{
			diff = true;
			return diff;
		}

		if (crit1 != null && crit2 != null && !crit1.equals(crit2))
		{
			diff = true;
			return diff;
		}

		// Getting the source collection interval and uploadfrequency
		String collNameKey = sourcePolicy.getIsTransposed() == 0 ? "" : sourcePolicy.getCollName();
		// Transposed metrics key their collection item by collection name, others by an empty
		// suffix.
		CollectionConfig srcCollConfig  = null;
		String metricGuid = null;
		String srcCollSched = null;
		String destCollSched = null;
		int srcUploadFreq = 0;
		int destUploadFreq = 0; 			
		Map policyAgentSideMetricMap = sourcePolicy.getPolicyAgentSideMetricMap();
		
		// A policy backed by agent-side metrics takes the first of their collection items that
		// exists, in map iteration order; otherwise its own metric guid is used.
		if(!policyAgentSideMetricMap.isEmpty())
		{
			Iterator iter = policyAgentSideMetricMap.entrySet().iterator();
		 			
			while (iter.hasNext())
		 	{
				Map.Entry entry = (Map.Entry) iter.next();
				PolicyAgentSideMetric policyAgentSideMetric = (PolicyAgentSideMetric) entry.getValue();
				String agentSideMetricGuid = policyAgentSideMetric.getAgentSideMetricGuid();
			 	srcCollConfig = m_sourceMntrObj.getCollectionConfig(agentSideMetricGuid, collNameKey);
			 		
			 	if (srcCollConfig != null)
			 	{
			 		break;
			 	}
			}
		}
		else
		{
			metricGuid = sourcePolicy.getMetricGuid();
	 		srcCollConfig = m_sourceMntrObj.getCollectionConfig(metricGuid, collNameKey);
		}

		// With no collection item the schedule is ' ' and the frequency 0, so two sides without
		// items compare equal.
		if (srcCollConfig == null)
		{
			srcCollSched = " ";
			srcUploadFreq = 0;
		}
		else
		{
			// Display-formatted with a request and raw in the job path; both sides always take the
			// same branch.
			if(null != m_request)
			{
				srcCollSched = MonitoringSettingsUtil.getCollectionScheduleString(m_request, m_sourceMntrObj, sourcePolicy);
			}
			else
			{
				srcCollSched = srcCollConfig.getScheduleEx();
			}

			srcUploadFreq = srcCollConfig.getUploadFrequency();
		}
						
		if(srcCollSched == null || "".equals(srcCollSched))
		{
			srcCollSched = "";
		}

		// Getting the dest collection interval and uploadfrequency
		collNameKey = destPolicy.getIsTransposed() == 0 ? "" : destPolicy.getCollName();
		CollectionConfig destCollConfig  = null;
		metricGuid = null;
		policyAgentSideMetricMap = destPolicy.getPolicyAgentSideMetricMap();
		
		if(!policyAgentSideMetricMap.isEmpty())
		{
			Iterator iter = policyAgentSideMetricMap.entrySet().iterator();
		 			
			while (iter.hasNext())
		 	{
				Map.Entry entry = (Map.Entry) iter.next();
				PolicyAgentSideMetric policyAgentSideMetric = (PolicyAgentSideMetric) entry.getValue();
				String agentSideMetricGuid = policyAgentSideMetric.getAgentSideMetricGuid();
			 	destCollConfig = m_destMntrObj.getCollectionConfig(agentSideMetricGuid, collNameKey);
			 		
			 	if (destCollConfig != null)
			 	{
			 		break;
			 	}
			}
		}
		else
		{
			metricGuid = destPolicy.getMetricGuid();
	 		destCollConfig = m_destMntrObj.getCollectionConfig(metricGuid, collNameKey);
		}

		if (destCollConfig == null)
		{
			destCollSched = " ";
			destUploadFreq = 0;
		}
		else
		{
			if(null != m_request)
			{
				destCollSched = MonitoringSettingsUtil.getCollectionScheduleString(m_request, m_destMntrObj, destPolicy);
			}
			else
			{
				destCollSched = destCollConfig.getScheduleEx();
			}

			destUploadFreq = destCollConfig.getUploadFrequency();
		}

		if(destCollSched == null || "".equals(destCollSched))
		{
			destCollSched = "";
		}

		if (m_log.isDebugEnabled())
		{
			m_log.debug("CompareSettingsUIBean:getDiffs:destPolicyName=<" + destPolicy.getPolicyName() + ">;destPolicyLabel=<" + destPolicy.getPolicyLabel() + ">;destCollectionName=<" + destPolicy.getCollName() + ">;sourcePolicyName=<" + sourcePolicy.getPolicyName() + ">;sourcePolicyLabel=<" + sourcePolicy.getPolicyLabel() + ">" + ";sourceCollectionName=<" + sourcePolicy.getCollName() + ">" + ";srcCollSched=<" + srcCollSched + ">" + ";destCollSched=<" + destCollSched + ">" + ";destUploadFreq=<" + destUploadFreq + ">" + ";srcUploadFreq=<" + srcUploadFreq + ">" + ";m_overrideFlag=<" + m_overrideFlag + ">");
		}

		// When override is enabled, collection differences are not reported.
		if (!srcCollSched.equals(destCollSched) && !m_overrideFlag)
		{
			diff = true;
			return diff;
		}

		if (destUploadFreq != srcUploadFreq && !m_overrideFlag)
		{
			diff = true;
			return diff;
		}

		//UDM compare page checks
		if (sourcePolicy.getIsTransposed() == 1 &&
			destPolicy.getIsTransposed() == 1 &&
			sourcePolicy.getMetricName().indexOf("UDM") >= 0)
		{
			// Reached only for UDMs (metric name containing 'UDM') that are transposed on both
			// sides.
			String sourcePropValue = getUDMDefinition(sourcePolicy, m_sourceMntrObj);
			String destPropValue = getUDMDefinition(destPolicy, m_destMntrObj);
					
			if (!destPropValue.equals(sourcePropValue) && !m_overrideFlag)
			{
				diff = true;
				return diff;
			}
			if (m_log.isDebugEnabled())
			{	
				m_log.debug("CompareSettingsUIBean:getDiffs:destPolicyName=<" + destPolicy.getPolicyName() + ">;destPolicyLabel=<" + destPolicy.getPolicyLabel() + ">;destCollectionName=<" + destPolicy.getCollName() + ">;sourcePolicyName=<" + sourcePolicy.getPolicyName() + ">;sourcePolicyLabel=<" + sourcePolicy.getPolicyLabel() + ">;sourceCollectionName=<" + sourcePolicy.getCollName() + ">;destPropValue=<" + destPropValue + ">;sourcePropValue=<" + sourcePropValue + ">;m_overrideFlag=<" + m_overrideFlag);
			}
						
			// Message defn check
			if (!destMsgFormat.equals(srcMsgFormat) && !m_overrideFlag)
			{
				diff = true;
				return diff;
			}
		}
		
		return diff;
	}
	
	/**
	 * Job-path counterpart of getMetricsRowData: the same key gathering and branch choice, ending
	 * in checkDiffs instead of building rows. rowData is a scratch map here; getUDMDefinition
	 * writes its link into it and it is then discarded.
	 */
	private boolean checkIndividualMetrics(Policy sourcePolicy, Policy destPolicy, Connection availableConn)
	{
		DictionaryData rowData = new DictionaryData();

		boolean isDifferent = false;

		m_isKeyThresholds = false;

		// This is the source policy's own map, so keys added below change the shared Policy until
		// they are removed again.
		Map sourcePolicyConfigMap = sourcePolicy.getPolicyConfigMap();

		Map destPolicyConfigMap = null;

		PolicyConfig sourcePolicyConfig = null;

		PolicyConfig destPolicyConfig = null;

		PolicyConfig [] policyConfigs = null;

		int templateNumberOfKeyColumns = sourcePolicy.getNumKeyColumns();

		int isTransposed = sourcePolicy.getIsTransposed();

		String keys[] = null;

		int numKeyValCount = 0;

		String collectionName  = sourcePolicy.getCollName();

		String templateMetricGuid = "";

		int preventOverride = 0;

		m_isMetricApplicable = true;

		if(sourcePolicy != null)
		{
			templateMetricGuid = sourcePolicy.getMetricGuid();
		}
		
		// Destination key values missing in the source are added to the source temporarily.
		if(destPolicy != null)
		{
			destPolicyConfigMap = destPolicy.getPolicyConfigMap();

			if(null != destPolicyConfigMap)
			{
				// Sized for the case where every destination key is missing in the source; only
				// the first numKeyValCount slots are filled.
				keys = new String[destPolicyConfigMap.size()];

				Map tempConfigMap = new HashMap(destPolicyConfigMap);

				Iterator tempConfigIterator = tempConfigMap.keySet().iterator();

				while (tempConfigIterator.hasNext())
				{
					String tempKeyValue = (String)tempConfigIterator.next();

					// Example: source keys {' ', 'a'} and destination keys {'a', 'b'} add only
					// 'b', borrowing the destination's config, and record 'b' for removal.
					if(!sourcePolicyConfigMap.containsKey(tempKeyValue))
					{
						sourcePolicy.setPolicyConfig(tempKeyValue,destPolicy.getPolicyConfig(tempKeyValue));
						keys[numKeyValCount] = tempKeyValue;
						numKeyValCount++;
					}
				}
			}
			else
			{
				// A destination without a config map, or no destination at all, checks whether the
				// metric can apply to the target; transposed metrics always count as applicable.
				if (isTransposed == 0)
				{
					m_isMetricApplicable = isMetricApplicableToTarget(templateMetricGuid, m_targetPropsMap, availableConn);
				}
				else
				{
					m_isMetricApplicable = true;
				}
			}
		}
		else
		{
			if (isTransposed == 0)
			{
				m_isMetricApplicable = isMetricApplicableToTarget(templateMetricGuid, m_targetPropsMap, availableConn);
			}
			else
			{
				m_isMetricApplicable = true;
			}
		}

		// The default configuration goes last; the others are sorted by evaluation order.
		PolicyConfig defaultPolicyConfig = sourcePolicy.getPolicyConfig(" ");

		// Example: keys {' ', 'a', 'b'} give a and b in evaluation order followed by ' '. The
		// default is taken out before sorting so it always ends up last, then put back into the
		// map.
		if(defaultPolicyConfig != null && sourcePolicyConfigMap.size() > 1)
		{
			sourcePolicy.removePolicyConfig(" ");
			PolicyConfig [] tempPolicyConfigs = new PolicyConfig[sourcePolicyConfigMap.size()];
			sourcePolicyConfigMap.values().toArray(tempPolicyConfigs);
											
			Arrays.sort(tempPolicyConfigs, new EvalOrderComparator());

			sourcePolicy.setPolicyConfig(" ", defaultPolicyConfig);
			policyConfigs = new PolicyConfig[sourcePolicyConfigMap.size()];

			for(int index = 0; index < tempPolicyConfigs.length; index++)
			{  
				policyConfigs[index] = tempPolicyConfigs[index];
			}

			policyConfigs[sourcePolicyConfigMap.size()-1] = defaultPolicyConfig;
		}
		else if(defaultPolicyConfig == null && sourcePolicyConfigMap.size() >= 1)
		{
			policyConfigs = new PolicyConfig[sourcePolicyConfigMap.size()];
			sourcePolicyConfigMap.values().toArray(policyConfigs);
			Arrays.sort(policyConfigs, new EvalOrderComparator());
		}
		else if(defaultPolicyConfig != null && sourcePolicyConfigMap.size() == 1)
		{
			policyConfigs = new PolicyConfig[sourcePolicyConfigMap.size()];
			sourcePolicyConfigMap.values().toArray(policyConfigs);
		}

		// The merged keys are removed only after the configs are gathered above, so
		// destination-only keys are compared too.
		for (int j = 0; j < numKeyValCount; j++)
		{
			sourcePolicy.removePolicyConfig(keys[j]);
		}

		// An empty source config map matches none of the branches above and leaves policyConfigs
		// null.
		int size = policyConfigs.length;
		PolicyConfig tempPolicyConfig;
		String tempKeyValue;

		// Several key configurations, or a single non-default one, are compared key by key.
		if((size > 1) ||
		(size == 1 && isTransposed == 0 && !policyConfigs[0].getKeyValue().equals(" ")) ||
		(size == 1 && isTransposed == 1 && templateNumberOfKeyColumns > 1 && !policyConfigs[0].getKeyValue().equals(" ") && sourcePolicy.getMetricName().indexOf("UDM") >= 0))
		{	
			// Any locked destination key sets m_overrideFlag for the whole metric, which
			// checkDiffs and getDiffs use to ignore collection and UDM differences; the first one
			// found ends the scan.
			for(int j = 0; j < size; j++)
			{
				m_preventOverrideFlag = false;
				m_overrideFlag = false;
				tempPolicyConfig = policyConfigs[j];
				tempKeyValue = tempPolicyConfig.getKeyValue();
				
				if(destPolicy != null)
				{
					destPolicyConfig = destPolicy.getPolicyConfig(tempKeyValue);

					if (destPolicyConfig != null)
					{
						preventOverride = destPolicyConfig.getPreventOverride();

						if(preventOverride > 0)
						{
							m_overrideFlag = true;
							break;
						}
					}
				}
			}

			// Reset so that values from a previous policy are not reused.
			m_isUDMDeleteInSource = 0;
			m_UDMTypeMismatch = false;
			m_UDMDefnMismatch = false;
			
			// Only transposed UDMs load the definition flags before checkDiffs reads them.
			if(isTransposed != 0 && sourcePolicy.getMetricName().indexOf("UDM") >= 0)
			{
				m_isTransposed = true;
				getUDMDefinition(sourcePolicy, destPolicy, collectionName, rowData);
			}
						
			// Multi-key metrics follow the chosen apply option.
			isDifferent = checkDiffs(sourcePolicy, destPolicy, policyConfigs, size, m_applyOption);
		}
		else if(size == 1)
		{
			m_overrideFlag = false;
			m_preventOverrideFlag = false;
			m_isUDMDeleteInSource = 0;
			m_UDMTypeMismatch = false;
			
			tempPolicyConfig = policyConfigs[0];
			tempKeyValue = tempPolicyConfig.getKeyValue();

			// A transposed single-config metric is looked up by the last key its config map yields
			// instead of the config's own key value.
			if (isTransposed > 0)
			{
				Iterator iterator = sourcePolicy.getPolicyConfigMap().keySet().iterator();
		 		String keyValue = null;

		 		while (iterator.hasNext())
		 		{
					keyValue = (String)iterator.next();
		 		}

		 		tempKeyValue = keyValue;
			}

			if(destPolicy != null)
			{
				destPolicyConfig = destPolicy.getPolicyConfig(tempKeyValue);

				if (destPolicyConfig != null)
				{
					preventOverride = destPolicyConfig.getPreventOverride();
	
					if(preventOverride > 0)
					{
						// Here a locked destination key sets m_preventOverrideFlag, so checkDiffs
						// reports no difference at all, unlike the multi-key branch, which only
						// suppresses collection and UDM differences.
						m_preventOverrideFlag = true;
					}
				}
			}

			m_isUDMDeleteInSource = 0;
			m_UDMDefnMismatch = false;
			
			if (isTransposed != 0 && sourcePolicy.getMetricName().indexOf("UDM") >= 0)
			{
				m_isTransposed = true;
				getUDMDefinition(sourcePolicy, destPolicy, collectionName, rowData);
			}

			// A single key is always compared with apply option 0.
			isDifferent = checkDiffs(sourcePolicy, destPolicy, policyConfigs, size, 0);
		}
		else
		{
			isDifferent = false;
		}

		return isDifferent;
	}

	/**
	 * Adds the rows for one source metric to tableData: for a multi-key metric a header row
	 * followed by one row per key while keysReq stays true, otherwise a single row. In
	 * 'diffMetrics' mode the metric is first tested with checkDiffs and skipped when equal; single
	 * rows are then kept or dropped by printRow. Shared fields are reset before each row because
	 * setPolicyAttributes only writes the side it loads.
	 */
	private void getMetricsRowData(Policy sourcePolicy, Policy destPolicy, String policyPlaceHldr, int theSourceContext, int theDestContext)
	{
		DictionaryData rowData = null;

		Map sourcePolicyConfigMap = null;

		Map destPolicyConfigMap = null;

		Iterator policyConfigIterator = null;
		
		String templateKeyValue = "";
		
		String targetKeyValue = "";

		String collectionName  = sourcePolicy.getCollName();
	
		String metricLabel = sourcePolicy.getPolicyLabel();

		String metricColumn = sourcePolicy.getPolicyName();
		
		String metricGuid = sourcePolicy.getPolicyGuid();
		
		String templateMetricGuid = "";

		int [] keyColumnRenderPart = sourcePolicy.getKeyColumnRenderPart();
		
		int templateNumberOfKeyColumns = sourcePolicy.getNumKeyColumns();

		int isTransposed = sourcePolicy.getIsTransposed();

		String rowID = "";
	
		String metricName = sourcePolicy.getMetricName();
	
		String policyName = sourcePolicy.getPolicyName();

		String keyValueLabel = null;

		sourcePolicyConfigMap = sourcePolicy.getPolicyConfigMap();

		PolicyConfig sourcePolicyConfig = null;

		PolicyConfig destPolicyConfig = null;

		PolicyConfig [] policyConfigs = null;
		
		int preventOverride = 0;

		m_UDMTypeMismatch = false;
		m_preventOverrideFlag = false;

		m_isMetricApplicable = true;
		m_UDMMsgFormatMismatch = false;

		Boolean udmDelete = Boolean.FALSE;
		Boolean additional = Boolean.FALSE;
		Boolean missing = Boolean.FALSE;
		Boolean different = Boolean.FALSE;

		m_isKeyThresholds = false;

		// The index token of the row ID; it selects this metric's label in m_metricLabels.
		int policyPlaceHolder = Integer.parseInt(policyPlaceHldr);

		// Read before destination keys are merged in, so a default key that only the destination
		// has is sorted with the other keys rather than placed last.
		PolicyConfig defaultPolicyConfig = sourcePolicy.getPolicyConfig(" ");
		
		String keys[] = null;

		int numKeyValCount = 0;

		if(sourcePolicy != null)
		{
			templateMetricGuid = sourcePolicy.getMetricGuid();
		}

		// Destination key values missing in the source are added to the source temporarily.
		if(destPolicy != null)
		{
			destPolicyConfigMap = destPolicy.getPolicyConfigMap();

			if(null != destPolicyConfigMap)
			{
				keys = new String[destPolicyConfigMap.size()];

				Map tempConfigMap = new HashMap(destPolicyConfigMap);

				Iterator tempConfigIterator = tempConfigMap.keySet().iterator();

				while (tempConfigIterator.hasNext())
				{
					String tempKeyValue = (String)tempConfigIterator.next();

					if(!sourcePolicyConfigMap.containsKey(tempKeyValue))
					{
						sourcePolicy.setPolicyConfig(tempKeyValue,destPolicy.getPolicyConfig(tempKeyValue));
						keys[numKeyValCount] = tempKeyValue;
						numKeyValCount++;
					}
				}
			}
		}
		else if (isTransposed == 0)
		{
			// Without a destination, a non-transposed metric is checked through the request's
			// connection; a destination without a config map leaves the metric applicable here.
			m_isMetricApplicable = isMetricApplicableToTarget(templateMetricGuid, m_targetPropsMap);			
		}

		// The default configuration goes last; the others are sorted by evaluation order.
		if(defaultPolicyConfig != null && sourcePolicyConfigMap.size() > 1)
		{
			sourcePolicy.removePolicyConfig(" ");
			PolicyConfig [] tempPolicyConfigs = new PolicyConfig[sourcePolicyConfigMap.size()];
			sourcePolicyConfigMap.values().toArray(tempPolicyConfigs);
											
			Arrays.sort(tempPolicyConfigs, new EvalOrderComparator());

			sourcePolicy.setPolicyConfig(" ", defaultPolicyConfig);
			policyConfigs = new PolicyConfig[sourcePolicyConfigMap.size()];

			for(int index = 0; index < tempPolicyConfigs.length; index++)
			{  
				policyConfigs[index] = tempPolicyConfigs[index];
			}

			policyConfigs[sourcePolicyConfigMap.size()-1] = defaultPolicyConfig;
		}
		else if(defaultPolicyConfig == null && sourcePolicyConfigMap.size() >= 1)
		{
			policyConfigs = new PolicyConfig[sourcePolicyConfigMap.size()];
			sourcePolicyConfigMap.values().toArray(policyConfigs);
			Arrays.sort(policyConfigs, new EvalOrderComparator());
		}
		else if(defaultPolicyConfig != null && sourcePolicyConfigMap.size() == 1)
		{
			policyConfigs = new PolicyConfig[sourcePolicyConfigMap.size()];
			sourcePolicyConfigMap.values().toArray(policyConfigs);
		}

		// As in checkIndividualMetrics, the merged destination keys are removed only after
		// policyConfigs is built, so destination-only keys still get their own rows.
		for (int j = 0; j < numKeyValCount; j++)
		{
			sourcePolicy.removePolicyConfig(keys[j]);
		}

		int size = policyConfigs.length;
	
		PolicyConfig tempPolicyConfig;
		String tempKeyValue;
		
		if(size > 1 ||
		(size == 1 && isTransposed == 0 && !policyConfigs[0].getKeyValue().equals(" ")) ||
		(size == 1 && isTransposed == 1 && templateNumberOfKeyColumns > 1 && !policyConfigs[0].getKeyValue().equals(" ") && sourcePolicy.getMetricName().indexOf("UDM") >= 0))
		{
			// Header-row branch: the same conditions as in checkIndividualMetrics choose it.
			m_preventOverrideFlag = false;
			rowData = new DictionaryData();

			for(int j = 0; j < size; j++)
			{
				m_overrideFlag = false;
				tempPolicyConfig = policyConfigs[j];
				tempKeyValue = tempPolicyConfig.getKeyValue();
				
				if(destPolicy != null)
				{
					destPolicyConfig = destPolicy.getPolicyConfig(tempKeyValue);

					if (destPolicyConfig != null)
					{
						preventOverride = destPolicyConfig.getPreventOverride();

						if(preventOverride > 0)
						{
							m_overrideFlag = true;
							break;
						}
					}
				}
			}
			
			// Cleared to true before the checks below, which may turn it off for metrics absent on
			// the target.
			keysReq = true;

			m_isUDMDeleteInSource = 0;
			m_UDMTypeMismatch = false;
			m_UDMDefnMismatch = false;
			additional = Boolean.FALSE;

			// Transposed metrics load the UDM flags and the added state; non-transposed ones skip
			// straight to the delete icon.
			if (isTransposed != 0)
			{
				if (sourcePolicy.getMetricName().indexOf("UDM") >= 0)
				{
					m_isTransposed = true;
					getUDMDefinition(sourcePolicy, destPolicy, collectionName, rowData);
					
					// Compare the message format definitions.
					String srcUdmMsg = getMessageFormat(sourcePolicy.getPolicyConfig(" "));
					// The default-key message formats are compared; a mismatch is ignored when
					// override is set.
					String destUdmMsg = null;

					if (destPolicy != null)
					{
						destUdmMsg = getMessageFormat(destPolicy.getPolicyConfig(" "));
					}
				
					if(null == srcUdmMsg)
					{
						srcUdmMsg = "";
					}
					if(null == destUdmMsg)
					{
						destUdmMsg = "";
					}
				
					m_UDMMsgFormatMismatch = false;

					if(!srcUdmMsg.equals(destUdmMsg) && !m_overrideFlag)
					{
						m_UDMMsgFormatMismatch = true;
					}
				}

				// A transposed metric absent on the target is shown as added, header only, unless
				// it matched by collection name under another metric or is marked for delete.
				if(null == destPolicy)
				{
					if (!m_UDMTypeMismatch && m_isUDMDeleteInSource == 0)
					{
						keysReq = false;
						additional = Boolean.TRUE;
					}
					else
					{
						additional = Boolean.FALSE;
					}
				}
			}

			// The delete icon shows only without a type mismatch and with override off.
			if (m_UDMTypeMismatch)
			{
				udmDelete = Boolean.FALSE;
			}
			else if (m_isUDMDeleteInSource > 0 && !m_overrideFlag)
			{
				udmDelete = Boolean.TRUE;
			}
			else
			{
				udmDelete = Boolean.FALSE;
			}

			// Rows are shown only when they differ, unless all metrics are requested.
			boolean diff = false;
			
			// checkDiffs also resets keysReq, so in this mode its answer decides whether key rows
			// follow.
			if("diffMetrics".equals(m_currentViewMode))
			{
				diff = checkDiffs(sourcePolicy, destPolicy, policyConfigs, size, m_applyOption);				
			}
			else
			{
				diff = true;
			}

			if(diff)
			{
				// The header row carries no values; only its UDMDelete and Add icons can show.
				putData(rowData, "rowID", rowID);
				putData(rowData, "isTransposed", "false");
				putData(rowData, "offsetMetricLabel", Boolean.FALSE);
				putData(rowData, "metricName", metricName);
				putData(rowData, "metricColumn", policyName);
				putData(rowData, "isKeyMetric", "true");
				putData(rowData, "isKeyValue", "false");
				// m_metricLabels is filled only by the request-based getPolicyObjMap, which init
				// runs before this table is built.
				putData(rowData, "metricLabel", m_metricLabels[policyPlaceHolder].getSourceString());
				putData(rowData, "areThresholdsReadOnly", Boolean.TRUE);
				putData(rowData, "comparisonOperator", "");

				putData(rowData, "templateWarningThreshold", "");
				putData(rowData, "targetWarningThreshold", "");	
			
				putData(rowData, "templateCriticalThreshold", "");
				putData(rowData, "targetCriticalThreshold", "");
				
				putData(rowData, "templateNumOccurances", "");
				putData(rowData, "targetNumOccurances", "");
			
				putData(rowData, "targetCollectionSchedule", "");
				putData(rowData, "templateCollectionSchedule", "");
			
				putData(rowData, "templateCollFreq", "");
				putData(rowData, "targetCollFreq", "");
				
				putData(rowData, "rowID", rowID);
				putData(rowData, "UDMDelete", udmDelete);
				putData(rowData, "Miss", Boolean.FALSE);
				putData(rowData, "Diff", Boolean.FALSE);
				putData(rowData, "Add", additional);
					
				tableData.addItem(rowData);
				
				// Key rows follow the header only when no branch turned keysReq off.
				if (keysReq)
				{
					for(int j = 0 ; j < size ; j++)
					{

						// Reset the values for each key row.
					    m_isKeyThresholds = false;
						m_sourceWarnThreshStr = "";
						m_sourceCritThreshStr = "";
						m_sourceIsEnabled = "";
						m_sourceMessage = "";
						m_sourcePreventOverride = 0;
						m_sourceCollSched = "";
						m_sourceNumOcc = 0;
						m_sourceUploadFreq = 0;					
						m_destWarnThreshStr = "";
						m_destCritThreshStr = "";
						m_destIsEnabled = "";
						m_destPreventOverride = 0;
						m_destCollSched = "";
						m_destMessage = "";
						m_destNumOcc = 0;
						m_destUploadFreq = 0;
					
						m_preventOverrideFlag = false;

						tempPolicyConfig = policyConfigs[j];
						rowData = new DictionaryData();
						
						tempKeyValue = tempPolicyConfig.getKeyValue();
			
						String keyValuePart[] = tempPolicyConfig.getKeyValuePart();
						int keyOperatorPart[] = tempPolicyConfig.getKeyOperatorPart();	

						// The default key ' ' is labelled 'all others'; other keys are rendered
						// from their value and operator parts.
						if(tempKeyValue.equals(" "))
						{
							keyValueLabel = m_mntrBundle.getString("ALL_OTHERS_LABEL");
						}
						else
						{
                    		keyValueLabel = MonitoringSettingsUtil.getEncodedKeyValueString(keyValuePart, keyOperatorPart, keyColumnRenderPart, templateNumberOfKeyColumns);
						}

						sourcePolicyConfig = sourcePolicy.getPolicyConfig(tempKeyValue);	

						// Option 1: rows only for keys with both configs, or for every source key
						// when the target lacks the metric; a key on one side of an existing
						// metric gets no row.
						if(m_applyOption == 1)
						{
							if(sourcePolicyConfig != null && null != destPolicy)
							{
								if (destPolicy.getKeyonlyThresholds() != 0 && tempKeyValue.equals(" "))
								{
									m_isKeyThresholds = true;
								}
								else
								{
									m_isKeyThresholds = false;
								}
								
								setPolicyAttributes(sourcePolicy, tempKeyValue, "source");
	
								destPolicyConfig = destPolicy.getPolicyConfig(tempKeyValue);

								if(destPolicyConfig != null)
								{
									setPolicyAttributes(destPolicy, tempKeyValue, "dest");

									m_diffCheckRequired = true;
							
									if(m_destPreventOverride > 0)
									{
										m_preventOverrideFlag = true;
									}
									else
									{
										m_preventOverrideFlag = false;
									}
									
									// The Booleans after policyName are udmDelete, additional,
									// missing and different; all false here, so checkDifferences
									// decides the Diff icon.
									printRow(rowData, Boolean.TRUE, keyValueLabel, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
								}
							}
							else if((sourcePolicyConfig != null) && (null == destPolicy))
							{
								setPolicyAttributes(sourcePolicy, tempKeyValue, "source");
								printRow(rowData, Boolean.TRUE, keyValueLabel, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);					
							}
						}
						else if(m_applyOption == 0)
						{
							// Option 0: a destination-only key is flagged missing, and a source
							// key the target lacks is flagged additional.
							if(sourcePolicyConfig == null)
							{
								if(destPolicy != null)
								{
									destPolicyConfig = destPolicy.getPolicyConfig(tempKeyValue);
									
									if (destPolicyConfig != null)
									{
										if (destPolicy.getKeyonlyThresholds() != 0 && tempKeyValue.equals(" "))
										{
											m_isKeyThresholds = true;
										}
										else
										{
											m_isKeyThresholds = false;
										}
										
										setPolicyAttributes(destPolicy, tempKeyValue, "dest");

										// Set, but printRow skips checkDifferences when missing is
										// true and counts the row as different.
										m_diffCheckRequired = true;
										
										if(m_destPreventOverride > 0)
										{
											m_preventOverrideFlag = true;
										}
										else
										{
											m_preventOverrideFlag = false;
										}

										printRow(rowData, Boolean.TRUE, keyValueLabel, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
									}
								}
							}
							else	
							{
								setPolicyAttributes(sourcePolicy, tempKeyValue, "source");

								if(destPolicy != null)
								{
									if (destPolicy.getKeyonlyThresholds() != 0 && tempKeyValue.equals(" "))
									{
										m_isKeyThresholds = true;
									}
									else
									{
										m_isKeyThresholds = false;
									}

									destPolicyConfig = destPolicy.getPolicyConfig(tempKeyValue);
									
									if (destPolicyConfig != null)
									{
										setPolicyAttributes(destPolicy, tempKeyValue, "dest");

										m_diffCheckRequired = true;
							
										if(m_destPreventOverride > 0)
										{
											m_preventOverrideFlag = true;
										}
										else
										{
											m_preventOverrideFlag = false;
										}
							
										printRow(rowData, Boolean.TRUE, keyValueLabel, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
									}
									else
									{
										printRow(rowData, Boolean.TRUE, keyValueLabel, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE);
									}
								}
								else
								{
									printRow(rowData, Boolean.TRUE, keyValueLabel, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE);	
								}
							}
						}
						else if(m_applyOption == 2)
						{
							// Option 2: destination-only keys are shown without icons, and
							// m_diffCheckRequired false makes checkDifferences report no change,
							// so such rows appear only in 'allMetrics' mode.
							if(sourcePolicyConfig == null)
							{
								if(destPolicy != null)
								{
									destPolicyConfig = destPolicy.getPolicyConfig(tempKeyValue);
									
									if (destPolicyConfig != null)
									{
										if (destPolicy.getKeyonlyThresholds() != 0 && tempKeyValue.equals(" "))
										{
											m_isKeyThresholds = true;
										}
										else
										{
											m_isKeyThresholds = false;
										}
										
										setPolicyAttributes(destPolicy, tempKeyValue, "dest");

										m_diffCheckRequired = false;
										
										if(m_destPreventOverride > 0)
										{
											m_preventOverrideFlag = true;
										}
										else
										{
											m_preventOverrideFlag = false;
										}

										printRow(rowData, Boolean.TRUE, keyValueLabel, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
									}
								}
							}
							else	
							{
								setPolicyAttributes(sourcePolicy, tempKeyValue, "source");

								if(destPolicy != null)
								{
									if (destPolicy.getKeyonlyThresholds() != 0 && tempKeyValue.equals(" "))
									{
										m_isKeyThresholds = true;
									}
									else
									{
										m_isKeyThresholds = false;
									}

									destPolicyConfig = destPolicy.getPolicyConfig(tempKeyValue);
									
									if (destPolicyConfig != null)
									{
										setPolicyAttributes(destPolicy, tempKeyValue, "dest");

										m_diffCheckRequired = true;
							
										if(m_destPreventOverride > 0)
										{
											m_preventOverrideFlag = true;
										}
										else
										{
											m_preventOverrideFlag = false;
										}
							
										printRow(rowData, Boolean.TRUE, keyValueLabel, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
									}
									else
									{
										printRow(rowData, Boolean.TRUE, keyValueLabel, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE);
									}
								}
								else
								{
									printRow(rowData, Boolean.TRUE, keyValueLabel, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE);
								}
							}
						}
					}
				}
			}
		}
		else if (size == 1)
		{
			// Single-row path: one unindented row labelled with the metric's label.
			rowData = new DictionaryData();
			
			String metricLabel2 = m_metricLabels[policyPlaceHolder].getSourceString();

			// Setting all variables to initial values
			m_isKeyThresholds = false;
			m_preventOverrideFlag = false;
			m_overrideFlag = false;
			m_sourceWarnThreshStr = "";
			m_sourceCritThreshStr = "";
			m_sourceIsEnabled = "";
			m_sourcePreventOverride = 0;
			m_sourceMessage = "";
			m_sourceCollSched = "";
			m_sourceNumOcc = 0;
			m_sourceUploadFreq = 0;
			m_destWarnThreshStr = "";
			m_destCritThreshStr = "";
			m_destIsEnabled = "";
			m_destPreventOverride = 0;
			m_destMessage = "";
			m_destCollSched = "";
			m_destNumOcc = 0;
			m_destUploadFreq = 0;

			m_isUDMDeleteInSource = 0;
			m_UDMTypeMismatch = false;
			tempPolicyConfig = policyConfigs[0];
			tempKeyValue = tempPolicyConfig.getKeyValue();

			// As in checkIndividualMetrics, a transposed metric is looked up by the last key its
			// config map yields.
			if (isTransposed > 0)
			{
				Iterator iterator = sourcePolicy.getPolicyConfigMap().keySet().iterator();
		 		String keyValue = null;

		 		while (iterator.hasNext())
		 		{
					keyValue = (String)iterator.next();
		 		}

		 		tempKeyValue = keyValue;
			}

			if(destPolicy != null)
			{
				destPolicyConfig = destPolicy.getPolicyConfig(tempKeyValue);

				if (destPolicyConfig != null)
				{
					preventOverride = destPolicyConfig.getPreventOverride();

					// A locked key sets m_preventOverrideFlag, which makes printRow hide all icons
					// and treat the row as equal.
					if(preventOverride > 0)
					{
						m_preventOverrideFlag = true;
					}
				}
			}

			m_isUDMDeleteInSource = 0;
			m_UDMDefnMismatch = false;
			
			if (isTransposed != 0 && sourcePolicy.getMetricName().indexOf("UDM") >= 0)
			{
				m_isTransposed = true;
				getUDMDefinition(sourcePolicy, destPolicy, collectionName, rowData);

				String srcUdmMsg = getMessageFormat(tempPolicyConfig);
				String destUdmMsg = null;

				if (destPolicy != null)
				{
					destUdmMsg = getMessageFormat(destPolicy.getPolicyConfig(tempKeyValue));
				}

				m_UDMMsgFormatMismatch = false;
				
				if(null == srcUdmMsg)
				{
					srcUdmMsg = "";
				}
				if(null == destUdmMsg)
				{
					destUdmMsg = "";
				}

				if (!srcUdmMsg.equals(destUdmMsg) && !m_overrideFlag)
				{
					m_UDMMsgFormatMismatch = true;
				}
			}

			if (m_UDMTypeMismatch)
			{
				udmDelete = Boolean.FALSE;
			}
			else if (m_isUDMDeleteInSource > 0 && !m_preventOverrideFlag)
			{
				// Unlike the multi-key branch this tests m_preventOverrideFlag, not
				// m_overrideFlag.
				udmDelete = Boolean.TRUE;
			}
			else
			{
				udmDelete = Boolean.FALSE;
			}

			// Rows are shown only when they differ, unless all metrics are requested.
			boolean diff = false;
						
			if("diffMetrics".equals(m_currentViewMode))
			{
				// Single-key metrics are always tested with option 0.
				diff = checkDiffs(sourcePolicy, destPolicy, policyConfigs, size, 0);
			}
			else
			{
				diff = true;
			}
			
			if(diff)
			{
				sourcePolicyConfig = sourcePolicy.getPolicyConfig(tempKeyValue);

				// A row exists only when the source has this key; otherwise nothing is added.
				if(sourcePolicyConfig != null)
				{
					setPolicyAttributes(sourcePolicy, tempKeyValue, "source");

					if(destPolicy != null)
					{
						if (destPolicy.getKeyonlyThresholds() != 0 && tempKeyValue.equals(" "))
						{
							m_isKeyThresholds = true;
						}
						else
						{
							m_isKeyThresholds = false;
						}

						destPolicyConfig = destPolicy.getPolicyConfig(tempKeyValue);

						if(destPolicyConfig != null)
						{
							setPolicyAttributes(destPolicy, tempKeyValue, "dest");
							
							m_diffCheckRequired = true;
							
							printRow(rowData, Boolean.FALSE, metricLabel2, metricName, metricColumn, policyName, udmDelete, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
						}
						else
						{
							printRow(rowData, Boolean.FALSE, metricLabel2, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE);
						}
					}
					else
					{
						printRow(rowData, Boolean.FALSE, metricLabel2, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE);
					}
				}
			}
		}
	}

	/**
	 * Compares the shared values loaded by setPolicyAttributes and returns at the first
	 * difference: UDM definition, message format, warning, critical, occurrences, schedule and
	 * upload frequency (both skipped under override), then enabled state. Returns false while
	 * m_diffCheckRequired is off. Example: source warning '80' against destination '' differs,
	 * while null against '' does not.
	 */
	private boolean checkDifferences()
	{	
		boolean diff = false;

		if(m_diffCheckRequired)
		{
			if(m_UDMDefnMismatch)
			{
				diff =  true;
				return diff;
			}

			if(m_UDMMsgFormatMismatch)
			{
				diff =  true;
				return diff;
			}

			// Null and empty values are folded into '' so the equals calls below cannot see null.
			if(m_sourceWarnThreshStr == null || "".equals(m_sourceWarnThreshStr))
			{
				m_sourceWarnThreshStr = "";
			}
			if(m_sourceCritThreshStr == null || "".equals(m_sourceCritThreshStr))
			{
				m_sourceCritThreshStr = "";
			}
			if(m_destWarnThreshStr == null || "".equals(m_destWarnThreshStr))
			{
				m_destWarnThreshStr = "";
			}
			if(m_destCritThreshStr == null || "".equals(m_destCritThreshStr))
			{
				m_destCritThreshStr = "";
			}
			if(m_destIsEnabled == null || "".equals(m_destIsEnabled))
			{
				m_destIsEnabled = "";
			}
			if(m_sourceIsEnabled == null || "".equals(m_sourceIsEnabled))
			{
				m_sourceIsEnabled = "";
			}
			if(m_destCollSched == null || "".equals(m_destCollSched))
			{
				m_destCollSched = "";
			}
			if(m_sourceCollSched == null || "".equals(m_sourceCollSched))
			{
				m_sourceCollSched = "";
			}

			if (m_log.isDebugEnabled())
			{
				m_log.debug("CompareSettingsUIBean:checkDifferences:m_sourceWarnThreshStr=<" + m_sourceWarnThreshStr + ">;m_sourceCritThreshStr=<" + m_sourceCritThreshStr + ">;m_sourcePreventOverride=<" + m_sourcePreventOverride + ">;m_sourceNumOcc=<" + m_sourceNumOcc + ">;m_sourceCollSched=<" + m_sourceCollSched + ">;m_sourceUploadFreq=<" + m_sourceUploadFreq + ">;m_sourceIsEnabled=<" + m_sourceIsEnabled + ">;" + "m_destWarnThreshStr=<" + m_destWarnThreshStr + ">;m_destCritThreshStr=<" + m_destCritThreshStr + ">;m_destPreventOverride=<" + m_destPreventOverride + ">;m_destNumOcc=<" + m_destNumOcc + ">;m_destCollSched=<" + m_destCollSched + ">;m_destUploadFreq=<" + m_destUploadFreq + ">;m_destIsEnabled=<" + m_destIsEnabled + ">");
			}

			if(!m_destWarnThreshStr.equals(m_sourceWarnThreshStr))
			{
				diff = true;
				return diff;
			}
			if(!m_destCritThreshStr.equals(m_sourceCritThreshStr))
			{
				diff = true;
				return diff;
			}
			if(m_destNumOcc != m_sourceNumOcc)
			{
				diff = true;
				return diff;
			}
			// When override is enabled, collection differences are not reported.
			if(!m_destCollSched.equals(m_sourceCollSched) && !m_overrideFlag)
			{
				diff = true;
				return diff;
			}
			if(m_destUploadFreq != m_sourceUploadFreq && !m_overrideFlag)
			{
				diff = true;
				return diff;
			}
			if(!m_destIsEnabled.equals(m_sourceIsEnabled))
			{
				diff = true;
				return diff;
			}
		}

		return diff;
	}

	/**
	 * Sets the row's four icon flags and appends the row when it differs or the view is
	 * 'allMetrics'. An inapplicable metric, a locked key, a UDM type mismatch or a key-only
	 * default key get no icons and count as equal. A source UDM marked for delete always counts,
	 * with only UDMDelete set. A missing or additional row counts as different and takes the
	 * passed flag as Diff; any other row takes checkDifferences' result.
	 */
	private void printRow(DictionaryData rowData, Boolean offSetSpace, String metricLabel, String metricName, String metricColumn, String policyName, Boolean udmDelete, Boolean additional, Boolean missing, Boolean different)
	{
		boolean difference = false;

		if(m_isMetricApplicable)
		{
			if(!m_preventOverrideFlag && !m_UDMTypeMismatch && !m_isKeyThresholds)
			{
				if(m_isUDMDeleteInSource == 0)
				{
					putData(rowData, "UDMDelete", udmDelete);
					putData(rowData, "Add", additional);
					putData(rowData, "Miss", missing);
						
					// Compares Boolean references; every caller passes the Boolean.TRUE or
					// Boolean.FALSE constants, so identity matches value here.
					if(missing == Boolean.TRUE || additional == Boolean.TRUE)
					{
						putData(rowData, "Diff", different);
						difference = true;
					}
					else
					{	
						difference = checkDifferences();
											
						if(difference)
						{
							putData(rowData, "Diff", Boolean.TRUE);
						}
						else if(!difference)
						{
							putData(rowData, "Diff", Boolean.FALSE);
						}
					}
				}
				else
				{
					putData(rowData, "UDMDelete", udmDelete);
					putData(rowData, "Add", Boolean.FALSE);
					putData(rowData, "Miss", Boolean.FALSE);
					putData(rowData, "Diff", Boolean.FALSE);
					difference = true;
				}
			}
			else
			{
				putData(rowData, "UDMDelete", Boolean.FALSE);
				putData(rowData, "Add", Boolean.FALSE);
				putData(rowData, "Miss", Boolean.FALSE);
				putData(rowData, "Diff", Boolean.FALSE);
			}
		}
		else
		{
			putData(rowData, "UDMDelete", Boolean.FALSE);
			putData(rowData, "Add", Boolean.FALSE);
			putData(rowData, "Miss", Boolean.FALSE);
			putData(rowData, "Diff", Boolean.FALSE);
		}

		// offsetMetricLabel indents key rows under their header row in the metric table.
		if(difference || "allMetrics".equals(m_currentViewMode))
		{			
			putData(rowData, "metricLabel", metricLabel);
			putData(rowData, "offsetMetricLabel", offSetSpace);
			populateRowData(metricName, metricColumn, policyName, rowData);
		}
	}

	/**
	 * Needs a non-null config; it returns the message as stored, possibly null, and callers turn
	 * null into ''.
	 */
	private String getMessageFormat(PolicyConfig policyConfig)
	{
		String msgFormat = policyConfig.getMessage();
						
		return msgFormat;
	}
	
	/**
	 * Adds at most one row per policy, using the default key ' ' on both sides and the policy's
	 * display name as label. A destination-less policy is shown as additional.
	 */
	private void getPolicyRowData(Policy sourcePolicy, Policy destPolicy, String policyPlaceHldr)
	{
		m_isKeyThresholds = false;
	
		DictionaryData rowData = null;
	
		String policyName = sourcePolicy.getPolicyName() == null ? "" : sourcePolicy.getPolicyName();
		String metricName = sourcePolicy.getMetricName() == null ? "" : sourcePolicy.getMetricName();
		String policyNameDisplay = sourcePolicy.getPolicyNameDisplay() == null ? "" : sourcePolicy.getPolicyNameDisplay();
		String metricColumn = sourcePolicy.getPolicyName();
		String templateMetricGuid = sourcePolicy.getMetricGuid();
		m_UDMDefnMismatch = false;

		m_preventOverrideFlag = false;

		m_isUDMDeleteInSource = 0;

		// Setting all variables to initial values
		m_overrideFlag = false;
		m_sourceWarnThreshStr = "";
		m_sourceCritThreshStr = "";
		m_sourceIsEnabled = "";
		m_sourcePreventOverride = 0;
		m_sourceCollSched = "";
		m_sourceNumOcc = 0;
		m_sourceUploadFreq = 0;
		m_destWarnThreshStr = "";
		m_destCritThreshStr = "";
		m_destIsEnabled = "";
		m_destPreventOverride = 0;
		m_destCollSched = "";
		m_destNumOcc = 0;
		m_destUploadFreq = 0;

		boolean diff = false;

		// Checked through the request's connection before the diff test; checkIndividualPolicies
		// gets no connection below, so it keeps this result.
		m_isMetricApplicable = isMetricApplicableToTarget(templateMetricGuid, m_targetPropsMap);
		
		if("diffMetrics".equals(m_currentViewMode))
		{
			diff = checkIndividualPolicies(sourcePolicy, destPolicy, null);
		}
		else
		{
			diff = true;
		}

		if (m_log.isDebugEnabled())
		{
			m_log.debug("CompareSettingsUIBean:getPolicyRowData:m_isMetricApplicable=<" + m_isMetricApplicable + ">" + ";diff=<" + diff + ">" + ";templateMetricGuid=<" + templateMetricGuid + ">;policyName=<" + policyName + ">;metricName=<" + metricName + ">" + ";policyNameDisplay=<" + policyNameDisplay + ">" + ";metricColumn=<" + metricColumn + ">" + ";metricName=<" + metricName + ">" + ";metricColumn=<" + metricColumn + ">" + ";m_currentViewMode=<" + m_currentViewMode + ">");
		}

		if (diff)
		{
			rowData = new DictionaryData(); 
			
			if(sourcePolicy != null)
			{
				setPolicyAttributes(sourcePolicy, " ", "source");

				if(destPolicy != null)
				{				
					setPolicyAttributes(destPolicy, " ", "dest");

					m_diffCheckRequired = true;

					// The display name is used as the row label.
					printRow(rowData, Boolean.FALSE, policyNameDisplay, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
				}
				else
				{
					printRow(rowData, Boolean.FALSE, policyNameDisplay, metricName, metricColumn, policyName, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE);
				}
			}
		}		
	}

	/**
	 * Policies differ when the destination is missing, their enabled states differ, or their raw
	 * collection schedules differ; thresholds are not compared. Enabled values are reduced to 0 or
	 * 1 first, so 2 and 1 are equal. An inapplicable metric is never different. The applicability
	 * check runs only when a connection is passed; otherwise the caller's m_isMetricApplicable is
	 * used.
	 */
	private boolean checkIndividualPolicies(Policy sourcePolicy, Policy destPolicy, Connection availableConn)
	{
		m_isKeyThresholds = false;
	
		boolean isDifferent = false;
		int targetIsEnabled = 0;
		int templateIsEnabled = 0;
		String tmpltCollectionSchedule = "";
		String targetCollectionSchedule = "";
		int templatePreventOverride = 0;
		int targetPreventOverride = 0;
		int templateNumOfOccurances = 0;
		int targetNumOfOccurances = 0;
		
		String templateMetricGuid = "";

		if(sourcePolicy != null)
		{
			templateMetricGuid = sourcePolicy.getMetricGuid();
		}
		
		if(null != availableConn)
		{
			m_isMetricApplicable = isMetricApplicableToTarget(templateMetricGuid, m_targetPropsMap, availableConn);
		}

		if (!m_isMetricApplicable)
		{
			return false;
		}
	
		templateIsEnabled = sourcePolicy.getIsEnabled() > 0 ? 1 : 0;

		// Transposed metrics look up the collection item by collection name.
		String collNameKey = sourcePolicy.getIsTransposed() == 0 ? "" : sourcePolicy.getCollName();
		CollectionConfig collConfig  = null;
		String metricGuid = null;
		Map policyAgentSideMetricMap = sourcePolicy.getPolicyAgentSideMetricMap();
		
		if(!policyAgentSideMetricMap.isEmpty())
		{
			Iterator iter = policyAgentSideMetricMap.entrySet().iterator();
		 			
			while (iter.hasNext())
		 	{
				Map.Entry entry = (Map.Entry) iter.next();
				PolicyAgentSideMetric policyAgentSideMetric = (PolicyAgentSideMetric) entry.getValue();
				String agentSideMetricGuid = policyAgentSideMetric.getAgentSideMetricGuid();
			 	collConfig = m_sourceMntrObj.getCollectionConfig(agentSideMetricGuid, collNameKey);
			 		
			 	if (collConfig != null)
			 	{
			 		break;
			 	}
			}
		}
		else
		{
			metricGuid = sourcePolicy.getMetricGuid();
	 		collConfig = m_sourceMntrObj.getCollectionConfig(metricGuid, collNameKey);
		}

		// No collection item gives ' ', so two sides without items compare equal.
		if (collConfig == null)
		{
			tmpltCollectionSchedule = " ";
		}
		else
		{
			// getScheduleEx is used even with a request, so policy schedules always compare as raw
			// strings.
			tmpltCollectionSchedule = collConfig.getScheduleEx();
		}

		if(null == tmpltCollectionSchedule)
		{
			tmpltCollectionSchedule = " ";	
		}
	
		if (destPolicy != null)
		{
			targetIsEnabled = destPolicy.getIsEnabled() > 0 ? 1 : 0;
									
			metricGuid = destPolicy.getMetricGuid();
			collNameKey = destPolicy.getIsTransposed() == 0 ? "" : destPolicy.getCollName();
			policyAgentSideMetricMap = destPolicy.getPolicyAgentSideMetricMap();
		
			if(!policyAgentSideMetricMap.isEmpty())
			{
				Iterator iter = policyAgentSideMetricMap.entrySet().iterator();
		 			
				while (iter.hasNext())
		 		{
					Map.Entry entry = (Map.Entry) iter.next();
					PolicyAgentSideMetric policyAgentSideMetric = (PolicyAgentSideMetric) entry.getValue();
					String agentSideMetricGuid = policyAgentSideMetric.getAgentSideMetricGuid();
				 	collConfig = m_destMntrObj.getCollectionConfig(agentSideMetricGuid, collNameKey);
			 		
			 		if (collConfig != null)
			 		{
			 			break;
			 		}
				}
			}
			else
			{
				metricGuid = destPolicy.getMetricGuid();
		 		collConfig = m_destMntrObj.getCollectionConfig(metricGuid, collNameKey);
			}

			if (collConfig == null)
			{
				targetCollectionSchedule = " ";
			}
			else
			{
				targetCollectionSchedule = collConfig.getScheduleEx();
			}

			if(null == targetCollectionSchedule)
			{
				targetCollectionSchedule = " ";
			}

			if (m_log.isDebugEnabled())
			{
				m_log.debug("CompareSettingsUIBean:checkIndividualPolicies:m_isMetricApplicable=<" + m_isMetricApplicable + ">;targetIsEnabled=<" + targetIsEnabled + ">;tmpltCollectionSchedule=<" + tmpltCollectionSchedule + ">;targetCollectionSchedule=<" + targetCollectionSchedule + ">");
			}

			if (targetIsEnabled != templateIsEnabled)
			{
				isDifferent = true;
				return isDifferent;
			}
			else
			{
				isDifferent = false;		          
	
				if(!tmpltCollectionSchedule.equals(targetCollectionSchedule))
				{
					isDifferent = true;
					return isDifferent;
				}
				else
				{
					isDifferent = false;
					return isDifferent;
				}
			}
		}
		else
		{
			isDifferent = true;

			if (m_log.isDebugEnabled())
			{
				m_log.debug("CompareSettingsUIBean:checkIndividualPolicies:destPolicy is null");
            }
			
			return isDifferent;
		}
	}

	/**
	 * The option is offered only in the metrics view when some metric has key values. An
	 * m_applyOption outside 0 to 2 keeps the previous message.
	 */
	private void setShowApplyOption(Map policyMap)
	{
		m_showApplyOption = false;

		if ("metrics".equals(m_showMetrics) && hasKeyValueMetrics(policyMap))
		{
			m_showApplyOption = true;
	
			if (m_applyOption == 1)
			{
				m_applyOptionMsg = m_templBundle.getString("COMPARE_COMMON_RADIO_NEW");
			}
			else if (m_applyOption == 0)
			{
				m_applyOptionMsg = m_templBundle.getString("REPLACE_ALL_RADIO_NEW");
			}
			else if (m_applyOption == 2)
			{
				m_applyOptionMsg = m_templBundle.getString("COMPARE_FULLY_RADIO_NEW");
			}
		}
	}	

	/**
	 * Policy-type 2 entries are skipped. A transposed metric counts only with more than one key
	 * column and a plain one with at least one, so a transposed metric with one key column does
	 * not count.
	 */
	private boolean hasKeyValueMetrics(Map policyMap)
	{
		Iterator iterator = policyMap.keySet().iterator();
		boolean hasKeyValueMetrics = false;
	
		while (iterator.hasNext())
		{
			String key = (String)iterator.next();
			Policy policy = (Policy)policyMap.get(key);
	
			if(policy.getPolicyType() == 2) 
			{
				continue;
			}
			else
			{
				int numberOfKeyColumns = policy.getNumKeyColumns();
	
				if ( (policy.getIsTransposed() >  0 && numberOfKeyColumns > 1) || (policy.getIsTransposed() == 0 && numberOfKeyColumns > 0) )
				{
					hasKeyValueMetrics = true;
					break;
				}
	    	}
		}
	
		return hasKeyValueMetrics;
	}

	/**
	 * Orders row IDs by their first token, the label, using the client locale's collator, and
	 * breaks ties by comparing whole IDs as plain strings so distinct rows never collapse in the
	 * TreeMap. Non-string or label-less keys sort first.
	 */
	class RowIDComparator implements Comparator, Serializable
	{
	    Collator coll = null;

	    public RowIDComparator(HttpServletRequest request)
	    {
	        // The collator is built once per comparator from the request's client locale, the same
	        // locale used for the label keys.
	        Locale locale = NLSUtil.getClientLocale(request);
	        coll = Collator.getInstance(locale);
	    }

	    public int compare(Object o1, Object o2)
	    {
			String name1 = null;
			String name2 = null;

			if(o1 instanceof String)
			{
				name1 = getSpecialToken((String)o1, SPECIAL_DELIMITER1, 1);
	    	}

			if(o2 instanceof String)
			{
				name2 = getSpecialToken((String)o2, SPECIAL_DELIMITER1, 1);
	    	}

			if(name1 == null && name2 == null)
			{
				return 0;
			}
			else if(name1 == null && name2 != null)
			{
				return -1;
			}
			if(name1 != null && name2 == null)
			{
				return 1;
			}

			// Rows are ordered by their label token; rows with the same label are ordered by the
			// whole row ID, so the guid and index tokens break the tie.
			int i = coll.compare(name1, name2);
			if (i == 0)
			{
				i = ((String)o1).compareTo((String)o2);
			}
			return i;
	    }
	}
}
