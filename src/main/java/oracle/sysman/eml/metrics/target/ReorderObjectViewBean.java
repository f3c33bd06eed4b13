/*
 * Builds the data for the reorder-objects page, in either target or template mode depending on the
 * page file name. The constructor reads metric properties and looks up the metric column's
 * metadata for localized labels, and flags a request attribute when no column GUID is found. The
 * controller then calls setTablePageCacheMap and init, in that order, to build the shuttle list
 * from the cached policy and table rows. The getters serve page rendering and the controller's
 * header logic.
 */
package oracle.sysman.eml.metrics.target;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;

public class ReorderObjectViewBean
{
	private ServletContext m_context = null;
	private HttpServletRequest m_request = null;
	private String m_fileName = null;
	private Map m_prop = null;
	private ResourceBundle m_mntrRB = null;
	private String m_targetName = null;
	private String m_targetType = null;
	private String m_templateName = null;
	private String m_mode = null;
	private String m_metricName = null;
	private String m_metricColumn = null;
	private String m_metricColumnGuid = null;
	private String m_metricColumnLabel = null;
	private String m_keyColumnLabel = null;
	/**
	 * Localized key column labels, where key number i is stored at index i-1; the array stays null
	 * when no metadata is found.
	 */
	private String m_keyColumnLabelPart[] = null;
	private String m_nodeValue = null;
	private String m_errorMessage = null;
	private String m_header = null;
	/**
	 * Stays FALSE until setTablePageCacheMap copies the cached hasPriv value.
	 */
	private Boolean m_hasPriv = Boolean.FALSE;
	private boolean m_showHealthHeader = false;
	private String m_collName = null;
	private HashMap m_tablePageCacheMap = null;
	private GenDataObjectList m_keyValueList = null;
	
	public ReorderObjectViewBean(PageInfo pageInfo)
	{
		m_context = pageInfo.getServletContext();
		m_request = pageInfo.getServletRequest();
		m_fileName = pageInfo.getFileName();
		m_prop = pageInfo.getProperties();
		m_mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);

		// Any other file name leaves target name, target type and template fields null, so the
		// metadata lookup below gets a null type.
		if(m_fileName.equals("metrics/target/reorderObject"))
		{
			m_targetName = (String)m_prop.get("target");
			m_targetType = (String)m_prop.get("type");
		}
		else if(m_fileName.equals("metrics/template/reorderObject"))
		{
			m_templateName = (String)m_prop.get("templateName");
			m_targetType = (String)m_prop.get("templateTargetType");
			m_mode = (String)m_prop.get("mode");
			// Only template mode publishes the setup tabs as a request attribute and turns on the
			// health header.
			Link[] links = AdminData.getSetupTabs(m_request);
			m_request.setAttribute("setupLinks", links);
			m_showHealthHeader = true;
		}

		// The metric columns
		m_metricName = (String)m_prop.get("metric");
		m_metricColumn = (String)m_prop.get("metricColumn");
		m_collName = (String)m_prop.get("collName");

		MetricColumnMetadata metadata = 
			MetricDetailUtil.getMetricColumnMetadata(m_context, m_request, 
					null, m_targetType, m_metricName, m_metricColumn);
		if(metadata != null)
		{
			m_metricColumnGuid = metadata.getGuid();
			m_metricColumnLabel = 
				TargetMetricUtil.getLocalizedLabel(
						m_request, m_targetType, metadata.getLabel(), metadata.getLabelNLSId());
							
			m_keyColumnLabelPart = new String[5];
			// With two keys, slots 0 and 1 are filled and slots 2 to 4 stay null.
			for(int i = 1; i <= metadata.getNumKeys(); i++)
			{
				MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
				if(keyMetadata != null)
				{
					m_keyColumnLabelPart[i-1] = 
						TargetMetricUtil.getLocalizedLabel(
								m_request, m_targetType, keyMetadata.getLabel(), keyMetadata.getLabelNLSId());
				}
			}
		}
		
		// Make sure we have metricColumnGuid
		if(m_metricColumnGuid == null)
		{
			// The controller's prepareData checks this attribute right after construction and
			// shows the no-metric error instead of calling init.
			m_request.setAttribute("noMetricErr", Boolean.TRUE);
		}
	}
	
	/**
	 * Must precede init, which reads the policy and table from this map.
	 */
	public void setTablePageCacheMap(HashMap tablePageCacheMap)
	{
		m_tablePageCacheMap = tablePageCacheMap;
		setHasPriv((Boolean)m_tablePageCacheMap.get("hasPriv"));
	}
	
	public void init()
	{
		Policy policy = (Policy)m_tablePageCacheMap.get("policy");
		DictionaryData tableData = (DictionaryData)m_tablePageCacheMap.get("table");
		// Requires a non-null cached table; the controller's Continue handler clears it, so the
		// advanced settings table page must rebuild it first.
		GenDataObjectList list = (GenDataObjectList)tableData.selectValue(null,"row");

		int numKeyColumns = policy.getNumKeyColumns();
		int[] keyColumnRenderPart = policy.getKeyColumnRenderPart();
		m_keyColumnLabel = 
			MonitoringSettingsUtil.getKeyColumnLabel(
					m_keyColumnLabelPart, keyColumnRenderPart, numKeyColumns);
		
		// For transposed metrics whose name contains UDM and that have more than one key column,
		// the collection name replaces the column label, which getPageHeader then appends to the
		// header.
		if((policy.getIsTransposed() == 1) &&
			(numKeyColumns > 1) &&
			(policy.getMetricName().indexOf("UDM") >= 0))
		{
			m_metricColumnLabel = m_collName;
		}
		
		m_keyValueList = new GenDataObjectList(false);
		for(int i = 0; i < list.getMax(); i++)
		{
			DictionaryData theRow = (DictionaryData)list.getActualItem(i);
			// The catch-all key " " is left out of the shuttle; the controller's Continue handler
			// always gives it the last eval order.
			String keyValue = (String)theRow.selectValue(null, "keyValue");
			// Skip the default (catch-all) key
			if(keyValue.equals(" "))
				continue;
			
			DictionaryData oneRow = new DictionaryData();

			PolicyConfig policyConfig = policy.getPolicyConfig(keyValue);
			String[] keyValuePart = policyConfig.getKeyValuePart();
			int[] keyOperatorPart = policyConfig.getKeyOperatorPart();
						
			String keyValueLabel = null;
			keyValueLabel = MonitoringSettingsUtil.getEncodedKeyValueString(
					keyValuePart, keyOperatorPart, keyColumnRenderPart, numKeyColumns);
			// The shuttle shows the encoded label but posts the raw key value, which the
			// controller splits on ";" to assign eval orders 0, 1, 2 in list order.
			oneRow.put("text", keyValueLabel);
			oneRow.put("value", keyValue);

			m_keyValueList.addItem(oneRow);
		}
	}

	public String getNodeValue()
	{
		return m_nodeValue;
	}
	
	public void setNodeValue(String nodeValue)
	{
		m_nodeValue = nodeValue;
	}
	
	public String getErrorMessage()
	{
		return m_errorMessage;
	}
	
	public void setErrorMessage(String errorMessage)
	{
		m_errorMessage  = errorMessage;
	}

	public String getHeader()
	{
		return m_header;
	}
	
	public void setHeader(String header)
	{
		m_header = header;
	}
	
	public boolean getShowHealthHeader()
	{
		return m_showHealthHeader;
	}
	
	public String getMetricColumnLabel()
	{
		return m_metricColumnLabel;
	}
	
	public String getKeyColumnLabel()
	{
		return m_keyColumnLabel;
	}
	
	public DataObjectList getKeyValueList()
	{
		return m_keyValueList;
	}
	
	public Boolean getHasPriv()
	{
		return m_hasPriv;
	}
	
	public String getHasPrivString()
	{
		return m_hasPriv.toString();
	}
	
	private void setHasPriv(Boolean hasPriv)
	{
		m_hasPriv = hasPriv;
	}
}
