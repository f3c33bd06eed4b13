/*
 * Holds the page state of one metric thresholds segment: its model object, type, form name, filter
 * settings, table data, key notation flag and errors. setType also picks the form name for the
 * three known segment types, and setFormName can overwrite that choice afterwards. Both filter
 * modes start as "metricsWithThresholdsMode", the selected metrics as "allMetrics", the name
 * filter as "CONTAINS" and the enabled-collections flag as FALSE, while every other field starts
 * null.
 */
package oracle.sysman.eml.metrics.target;

import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class MetricThresholdsSegmentBean {
	
	// ModelBean can be of type Template or TargetSettings
	private Object m_modelBean = null;

	private String m_type = null; //templateMetricThresholdsSegment, templateMetricThresholdsSearchSegment or targetMetricThresholdsSegment
	
	private String m_formName = null; // formName can be of type MSForm or templatesForm or addMetricsForm
	private String m_newFilterMode = null;
    private String m_previousFilterMode = null;
    private String m_selectedMetrics = "allMetrics";
    private String m_metricNameFilter = "CONTAINS";
    private String m_metricNameString = null;
    private Boolean m_showEnabledCollectionsOnly = Boolean.FALSE;
	private GenDataObjectList m_tableData = null;
	/**
	 * Starts null rather than FALSE, so readers can see three states: null, TRUE and FALSE.
	 */
	private Boolean m_showKeyNotation = null;    

	/**
	 * Null means there are no errors; clearErrorData returns the field to that state.
	 */
	private ErrorData[] m_errorData = null;

	public MetricThresholdsSegmentBean() {
	    // Both modes start equal; nothing in this class copies one into the other later.
	    m_newFilterMode = "metricsWithThresholdsMode";
	    m_previousFilterMode = "metricsWithThresholdsMode";
	}	
	
	public Object getModelBean() {
		return m_modelBean;
	}

	public void setModelBean(Object modelBean) {
		this.m_modelBean = modelBean;
	}

	public String getType() {
		return m_type;
	}

	public void setType(String type) {
		this.m_type = type;
        // Matching is exact, for example "templateMetricThresholdsSearchSegment" gives
        // "addMetricsForm"; a null or unknown type keeps the previous form name, and a later
        // setType with a known type replaces any name set through setFormName.
        if ("templateMetricThresholdsSegment".equals(m_type))
            m_formName = "templatesForm";
        else if ("templateMetricThresholdsSearchSegment".equals(m_type))
            m_formName = "addMetricsForm";
        else if ("targetMetricThresholdsSegment".equals(m_type))
            m_formName = "MSForm";
	}

	public ErrorData[] getErrorData() {
		return m_errorData;
	}

	public void setErrorData(ErrorData[] errorData) {
		this.m_errorData = errorData;
		
	}

	public void clearErrorData() {
		this.m_errorData = null;
	}
	
	public String getFormName() {
		return m_formName;
	}

	public void setFormName(String formName) {
		this.m_formName = formName;
	}

	public String getPreviousFilterMode() {
		return m_previousFilterMode;
	}

	public void setPreviousFilterMode(String previousFilterMode) {
		this.m_previousFilterMode = previousFilterMode;
	}
  
	public String getNewFilterMode() {
		return m_newFilterMode;
	}

	public void setNewFilterMode(String newFilterMode) {
		this.m_newFilterMode = newFilterMode;
	}	

	public String getSelectedMetrics() {
		return m_selectedMetrics;
	}

	public void setSelectedMetrics(String selectedMetrics) {
		this.m_selectedMetrics = selectedMetrics;
	}	
	
	public String getMetricNameFilter() {
		return m_metricNameFilter;
	}

	public void setMetricNameFilter(String metricNameFilter) {
		this.m_metricNameFilter = metricNameFilter;
	}
  
	public String getMetricNameString() {
		return m_metricNameString;
	}

	public void setMetricNameString(String metricNameString) {
		this.m_metricNameString = metricNameString;
	}
  
	public Boolean getShowEnabledCollectionsOnly() {
		return m_showEnabledCollectionsOnly;
	}

	public void setShowEnabledCollectionsOnly(Boolean enabledCollectionOnly) {
		this.m_showEnabledCollectionsOnly = enabledCollectionOnly;
	}
	
	public GenDataObjectList getTableData() {
		return m_tableData;
	}	
	
	public void setTableData(GenDataObjectList list) {
		m_tableData = list;
	}
	
	public Boolean getShowKeyNotation() {
		return m_showKeyNotation;
	}	
	
	public void setShowKeyNotation(Boolean showKeyNotation) {
		m_showKeyNotation = showKeyNotation;
	}
}
