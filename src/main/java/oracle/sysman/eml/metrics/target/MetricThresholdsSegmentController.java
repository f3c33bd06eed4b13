/*
 * Maintains the metric thresholds table of a page segment whose model is either a Template or
 * TargetSettings, depending on the segment type string kept by the segment bean. updateForm copies
 * posted row fields into the table data, and into the Policy objects of the model's
 * MonitoringSettings. These fields are the row selection and the warning and critical thresholds.
 * When a tablespace threshold pair fails its checks, updateForm flags a "formatErr" request
 * attribute and puts error data on the segment bean. handleEvent sends the posted "event" to a
 * filter, remove, collection-settings or advanced-settings handler, and the last two return a
 * redirect built from context and row parameters. prepareData builds the view bean, moves any
 * flagged error into it and clears it from the segment bean.
 */
package oracle.sysman.eml.metrics.target;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.metrics.template.Template;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class MetricThresholdsSegmentController extends PageSegmentHandler {
    private static final Category m_log = Category.getInstance(MetricThresholdsSegmentController.class);
    
    /**
     * Reads the submitted table rows back into the model. It returns unchanged when the model bean
     * or segment type is missing, when a template is in "view" or "copyMode", when target settings
     * report getHasPriv() of 0, on "cancel", or when there is no table data. Template segments
     * record which row is selected. Template and target segments, except on "Remove", write each
     * row's thresholds into the row and into the matching policy config.
     */
    @Override
    protected void updateForm(PageSegmentContext pageSegmentContext) {
		
        // Becomes 1 after a tablespace check fails and is never reset in this call, so the
        // completeness check below is skipped for that row and for every later row.
        int code = 0;
		// caches for most commonly accessed objects
		Object modelBean = null;
		MonitoringSettings monitoringSettings = null;
		
		if(m_log.isDebugEnabled()){
			m_log.debug("MetricThresholdsSegmentController.updateForm: IN");
		}
		
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		String eventName = request.getParameter("event");
		
		MetricThresholdsSegmentBean mtSegmentBean = 
			(MetricThresholdsSegmentBean)pageSegmentContext.getPageSegmentBean();
		
		String segmentType = mtSegmentBean.getType();
		modelBean = mtSegmentBean.getModelBean();
		
		if(modelBean == null) {
			return;
		}

		if(segmentType == null) {
			return;
		}
		
		// The casts here rely on the segment type: a "templateMetricThresholdsSegment" model bean
		// must be a Template, and a "targetMetricThresholdsSegment" one must be TargetSettings.
		if(("templateMetricThresholdsSegment".equals(segmentType)
			&& ("view".equals(((Template)modelBean).getMode())
			    || ("copyMode").equals(((Template)modelBean).getMode())))) {
			return;					
		}
		
		if(("targetMetricThresholdsSegment".equals(segmentType)
			&& (((TargetSettings)modelBean).getHasPriv() == 0))) {
			return;					
		}
		
		if(("cancel").equals(eventName)) {
			return;
		}

		GenDataObjectList tableData = mtSegmentBean.getTableData();
		
		if(tableData == null) {
			m_log.debug("tableData is null");
			if(m_log.isDebugEnabled()){
				m_log.debug("MetricThresholdsSegmentController.updateForm: OUT");
			}
			return;
		}
		
		// cache the highly accessed objects
		// currently http request object is not cached
		// but if needed, performance enhancement can be achieved by caching that too
		if("templateMetricThresholdsSegment".equals(segmentType)) {
			monitoringSettings = ((Template)modelBean).getMonitoringSettings();
		}
		else if("targetMetricThresholdsSegment".equals(segmentType) 
			|| "templateMetricThresholdsSearchSegment".equals(segmentType)) {
			monitoringSettings = ((TargetSettings)modelBean).getMonitoringSettings();
		}
		
		String tableLengthString = null;
		int tableLengthInt = 0;
		// The posted row count bounds the loop; an absent or blank value leaves it at 0, so no row
		// is read.
		tableLengthString = request
							.getParameter("metricThresholdsTable:length");
		
		if ((tableLengthString != null)
			&& (tableLengthString.trim().length() > 0)) {
			tableLengthInt = Integer.parseInt(tableLengthString);
		}
		
		String rowID = "";
		String isTransposed = "";
		String selectedString = "";
		String warningThreshold = "";
		String criticalThreshold = "";
		// Declared outside the loop and not reset per row, so a row with a blank "selected"
		// parameter reuses the last parsed value; the starting -1 matches no row.
		int selectedInt = -1;
		
		DictionaryData rowData = null;
		
		for (int i = 0; i < tableLengthInt; i++) {
	
			// The row is read at index i, and each setItem below stores it back at i plus the
			// list's start offset.
			rowData = (DictionaryData) tableData.getItem(i);
			
			if("templateMetricThresholdsSegment".equals(segmentType) 
				|| "templateMetricThresholdsSearchSegment".equals(segmentType)) {
				// get the selection data from the jsp and update the table bean
				selectedString = request
					.getParameter("metricThresholdsTable:selected:" + i);
				if ((selectedString != null)
					&& (selectedString.trim().length() > 0)) {
					selectedInt = Integer.parseInt(selectedString);
				}
				
				// Only the row whose index equals selectedInt gets "true"; every other row is
				// written "false". For example, if row 0 posts "" and row 1 posts "1", row 0 stays
				// false (selectedInt is -1) and row 1 becomes true.
				if (selectedInt == i) {
					rowData.updateValue(null, "selected", "true");
					tableData.setItem(rowData, i + tableData.getStart());
				}
				else {
					rowData.updateValue(null, "selected", "false");
					tableData.setItem(rowData, i + tableData.getStart());
				}
			}
			
			if ("templateMetricThresholdsSegment".equals(segmentType) 
				|| "targetMetricThresholdsSegment".equals(segmentType)) {
				
				// do not save warning and critical threshold if event is remove
				if (!"Remove".equals(eventName)) {
					
					isTransposed = request
						.getParameter("metricThresholdsTable:isTransposed:" + i);
					
					rowID = request.getParameter("metricThresholdsTable:rowID:" + i);
					
					// break down the rowID into metric guid and keyValue, 
					// if transposed, also break down the rowID to get the collection name.
					String metricGuid = "";
					String keyValue = "";
					String collectionName = "";
					// Element 0 of the split row ID is the metric GUID and element 1 is the key
					// value; element 2, the collection name, is read only for rows posted as
					// transposed.
					String breakDown[] = MonitoringSettingsUtil.breakDownRowID(rowID);
					
					metricGuid = breakDown[0];
					keyValue = breakDown[1];
					if("true".equals(isTransposed)) {
						collectionName = breakDown[2];
					}
					
					// early exit for parent node row
					if("parentNode".equals(keyValue)) {
						continue;
					}
					
					Policy policy = null;
					// Only the exact text "false" uses the GUID-only lookup; any other value,
					// including a null parameter, takes the transposed lookup, with collectionName
					// still "" unless the row was "true".
					if("false".equals(isTransposed)) {
						policy = monitoringSettings.getPolicy(metricGuid);
					}
					// for transposed metric
					else {
						policy = monitoringSettings.getPolicy(metricGuid, collectionName);
					}
					
					// A row is applied only with a non-blank rowID and a found policy. The last
					// clause is false only when the metric name is "Response" and the policy name
					// is "Status" together, so that single policy is never updated here.
					if ((rowID != null) && (rowID.trim().length() > 0)
						&& (policy != null)
						&& (!"Response".equals(policy.getMetricName()) || !"Status"
						.equals(policy.getPolicyName()))) {
					
						int metricType = policy.getMetricType();
						
						warningThreshold = request
							.getParameter("metricThresholdsTable:warningThreshold:" + i);
						
						criticalThreshold = request
							.getParameter("metricThresholdsTable:criticalThreshold:" + i);
						
						// Check if the warning & critical threshold field have valid numbers
						// for metric valuetype "NUMBER"
						double warningThresholdDouble = 0;
						double criticalThresholdDouble = 0;
						// Only metric type 0 is parsed and range-checked; other types store the
						// submitted text unchecked. A blank field leaves its double at 0.
						if (metricType == 0) {
							try {
								if ((warningThreshold != null) && (warningThreshold.trim().length() > 0)) {
									warningThresholdDouble = Double
										.parseDouble(warningThreshold);
								}
								if ((criticalThreshold != null) && (criticalThreshold.trim().length() > 0)) {
									criticalThresholdDouble = Double
										.parseDouble(criticalThreshold);
								}

								// Range check for the tablespace-used policy. For example, warning
								// "85" and critical "97" pass, while warning "97" and critical
								// "85" fail because warning must be below critical. Values "0" and
								// "0" skip this check because both doubles are zero.
								if("problemTbsp".equals(policy.getMetricName()) 
										&& "Tablespace Space Used (%)".equals(policy.getPolicyLabel())) {	
									// check for valid ranges when at least one value is set
									if ((!"".equals(warningThreshold) || !"".equals(criticalThreshold))
										&& (warningThresholdDouble != 0 || criticalThresholdDouble != 0)
										&& !((0 <= warningThresholdDouble) && (warningThresholdDouble < 100)
										&& (0 <= criticalThresholdDouble) && (criticalThresholdDouble < 100)
										&& (warningThresholdDouble < criticalThresholdDouble))) { 
											request.setAttribute("formatErr", Boolean.TRUE);
											setErrorData(request, mtSegmentBean);
											code = 1;
									}
									
									// check if one of the fields is empty while other has valid values
									String warnText = (warningThreshold == null) ? "" : warningThreshold.trim();
									String critText = (criticalThreshold == null) ? "" : criticalThreshold.trim();
									// Catches a pair where only one side is set. Warning "" with
									// critical "90" fails on the blank test. Warning "0" with
									// critical "90" passes the range check above (0 < 90, both
									// under 100) but fails here because one value is zero and the
									// other is not.
									if (code != 1
										&& ("".equals(warnText) && !"".equals(critText)
										|| "".equals(critText) && !"".equals(warnText)
										|| ((warningThresholdDouble) == 0 && (criticalThresholdDouble != 0))
										|| ((criticalThresholdDouble) == 0 && (warningThresholdDouble != 0)))) {   
											request.setAttribute("formatErr", Boolean.TRUE);
											setErrorData(request, mtSegmentBean);
											code = 1;
									} 
								}					
							} catch (NumberFormatException e) {
								// A non-numeric entry raises the format flag and error data but
								// leaves code unchanged, and the row is still processed, so its
								// text is stored below as well.
								request.setAttribute("formatErr", Boolean.TRUE);
								setErrorData(request, mtSegmentBean);
							}
						}
						// The raw submitted strings, not the parsed doubles, are stored, even
						// after a format error was flagged; a null parameter leaves the existing
						// cell value in place.
						if (warningThreshold != null) {
							rowData.updateValue(null, "warningThreshold",
								warningThreshold);
						}
						
						if (criticalThreshold != null) {
							rowData.updateValue(null, "criticalThreshold",
								criticalThreshold);
						}
					
						tableData.setItem(rowData, i + tableData.getStart());
						
						// if we are working on a model object here
						// set the threshold values there
						// so that they will get saved to the repos
						PolicyConfig policyConfig = policy.getPolicyConfig(keyValue);
						PolicyConfigParam policyConfigParam = policyConfig.getPolicyConfigParam(" ");
						if (warningThreshold != null) {
							policyConfigParam.setWarnThreshold(warningThreshold);
						}
						if (criticalThreshold != null) {
							policyConfigParam.setCritThreshold(criticalThreshold);
						}
						// make sure to set them back into the model object
						policyConfig.setPolicyConfigParam(" ", policyConfigParam);
						policy.setPolicyConfig(keyValue, policyConfig);
					}	
				}
			}
		}
		
		if(m_log.isDebugEnabled()){
			m_log.debug("MetricThresholdsSegmentController.updateForm: OUT");
		}
	}
	
	// don't do anything in validate for now
	@Override
	protected void validate(PageSegmentContext pageSegmentContext) {
	}
	
	
	// Handler for events
	@Override
	protected PageForward handleEvent(PageSegmentContext pageSegmentContext) {
		// Sends the posted event to its handler. If error data is already on the segment bean, as
		// updateForm leaves it after a failed check, it defers to the superclass without running
		// any handler. Handlers that return null (filter, remove, or an unknown event) also fall
		// back to super.handleEvent. Collection and advanced settings return a redirect.
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		String eventName = request.getParameter("event");
		String path = pageSegmentContext.getFileName();
		
		PageForward pageForward = null;
		
		MetricThresholdsSegmentBean segmentBean = (MetricThresholdsSegmentBean)pageSegmentContext.getPageSegmentBean();
		
		if (segmentBean.getErrorData() != null) {
			return super.handleEvent(pageSegmentContext);
		}
		
		if (eventName == null) {
			m_log.debug("MetricThresholdsSegmentController, event is NULL");
			return super.handleEvent(pageSegmentContext);
		}
		
		// events that need to be handled
		if ("filterMetrics".equals(eventName)) {
			m_log.debug("IN FILTER_METRICS_EVENT EVENT");
			pageForward = handleFilterMetricsEvent(pageSegmentContext);
		} else if ("Remove".equals(eventName)) {
			m_log.debug("IN REMOVE_EVENT EVENT");
            pageForward = handleRemoveMetricsEvent(pageSegmentContext);
		} else if ("goToCollectionSettings".equals(eventName)) {
			pageForward = handleCollectionSettingsEvent(pageSegmentContext);
		} else if ("goToAdvancedSettings".equals(eventName)) {
			m_log.debug("IN ADVANCED_SETTINGS_EVENT EVENT");
			pageForward = handleAdvancedSettingsEvent(pageSegmentContext);
		}
		else {
			// Unknown event names are only logged; pageForward stays null and the superclass
			// handles the request.
			m_log.debug("Invalid URL: No controller for corresponding path \"" + path + "\"");
		}
		if (pageForward == null) {
			return super.handleEvent(pageSegmentContext);
		} else {
			return pageForward;
		}

	}
	
	
	
	/**
	 * Prepares rendering. It registers a partial action that fires "filterMetrics" and refreshes
	 * only "metricThresholdsTable", fixes the segment's file name, builds the table view bean and
	 * exposes it as "mtViewBean". Without a segment bean no view bean is set.
	 */
	@Override
	protected PageForward prepareData(PageSegmentContext pageSegmentContext) {
		
		if(m_log.isDebugEnabled()){
			m_log.debug("MetricThresholdsSegmentController.prepareData: IN");
		}
		
		HttpServletRequest request 	= pageSegmentContext.getHttpServletRequest();
		HttpServletResponse response = pageSegmentContext.getHttpServletResponse();

		FirePartialAction myPartialAction = new FirePartialAction("filterMetrics", true,
		new String[] {"metricThresholdsTable"});
		request.setAttribute("onChangeTargetTypeDropBox", myPartialAction);
		
		pageSegmentContext.setFileName("metrics/target/metricThresholdsSegment");
		
		MetricThresholdsSegmentBean mtSegmentBean = (MetricThresholdsSegmentBean)pageSegmentContext.getPageSegmentBean();
		
		// create a table view bean and stick it in the request
		MetricThresholdsSegmentViewBean mtSegmentViewBean = null;
		
		if(mtSegmentBean != null) {
			mtSegmentViewBean = new MetricThresholdsSegmentViewBean(mtSegmentBean, request, response);
			
			mtSegmentViewBean.createTable();
			
			Boolean hasFormatError = (Boolean)request.getAttribute("formatErr");
			
			// The identity comparison works because updateForm stores the Boolean.TRUE constant
			// itself. The bean's error data is wrapped for display, handed to the view bean, and
			// then cleared from the segment bean.
			if (hasFormatError == Boolean.TRUE){
				DictionaryData errorData = null;
				
				errorData = MsgUtil.getErrorData(mtSegmentBean.getErrorData(), "errorData", "errorOccurred");
				mtSegmentViewBean.setErrorData(errorData);
				mtSegmentBean.clearErrorData();	
			}
		}
		
		if(mtSegmentViewBean != null) {
			request.setAttribute("mtViewBean", mtSegmentViewBean);
		}
		
		if(m_log.isDebugEnabled()){
			m_log.debug("MetricThresholdsSegmentController.prepareData: OUT");
		}
		
		return super.prepareData(pageSegmentContext);
    }
	
	
	
	// private methods
	private void setErrorData(HttpServletRequest request, MetricThresholdsSegmentBean mtSegmentBean) {
		
		// Builds a one-entry error array whose title, description and resolution come from the
		// monitoring resource bundle for the request's locale. Each call replaces the bean's error
		// data with the same message, so failures on several rows still yield a single error.
		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		ErrorData[] errorDataArray = new ErrorData[1];

		errorDataArray[0] = new ErrorData(
			false, 
			mntrRB.getString("THRESHOLD_VALUES"), // error title
			mntrRB.getString("FORMAT_INCORRECT"),// error description 
			"tableAnchor", // anchor name
			"metricThresholdsTable", // anchor title
			"tableInlineMsg", // inline message
			mntrRB.getString("ENTER_VALUES_CORRECT_FORMAT"), // resolution
			"tableMsgType"); // message type

		mtSegmentBean.setErrorData(errorDataArray);	
	}
	

	/**
	 * Maps the "metricFilter" value "allMetrics" or "metricsWithThresholds" to the bean's filter
	 * mode; any other value leaves the mode unchanged. It returns null so handleEvent falls back
	 * to the superclass.
	 */
	private PageForward handleFilterMetricsEvent(PageSegmentContext pageSegmentContext) {
		if(m_log.isDebugEnabled()){
			m_log.debug("MetricThresholdsSegmentController.handleFilterMetricsEvent: IN");
		}
					
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		
		MetricThresholdsSegmentBean mtSegmentBean = 
			(MetricThresholdsSegmentBean)pageSegmentContext.getPageSegmentBean();
		
		String value = request.getParameter("metricFilter");
		if ("allMetrics".equals(value)) {
			mtSegmentBean.setNewFilterMode("allMetricsMode");
		} else if (("metricsWithThresholds".equals(value))) {
			mtSegmentBean.setNewFilterMode("metricsWithThresholdsMode");
		}
		if(m_log.isDebugEnabled()){
			m_log.debug("MetricThresholdsSegmentController.handleFilterMetricsEvent: OUT");
		}
		return null;
	}	
	
	

	/**
	 * Walks every row up to getMax() and marks the policies of selected rows by selection type.
	 * Only after all rows are marked does it call removePolicies and drop the table data. The
	 * model bean is cast to Template whatever the segment type.
	 */
	private  PageForward handleRemoveMetricsEvent(PageSegmentContext pageSegmentContext) {
        if(m_log.isDebugEnabled()){
            m_log.debug("MetricThresholdsSegmentController.handleRemoveMetricsEvent: IN");
        }
           
           
           Template template = null;

           MonitoringSettings MSBean = null;
           
           MetricThresholdsSegmentBean mtSegmentBean = 
               (MetricThresholdsSegmentBean)pageSegmentContext.getPageSegmentBean();
           
           GenDataObjectList tableData = mtSegmentBean.getTableData();
           
           if(tableData == null) {
                  m_log.debug("tableData is null");
                  mtSegmentBean.setTableData(null);
                  if(m_log.isDebugEnabled()){
                      m_log.debug("MetricThresholdsSegmentController.handleRemoveMetricsEvent: OUT");
                  }
                  return null;
           }
           
           template = (Template)mtSegmentBean.getModelBean();
           if (template != null) {
               MSBean = template.getMonitoringSettings();
           }
           
           for (int i = 0; i < tableData.getMax(); i++) {
               DictionaryData rowData = (DictionaryData) tableData
                                     .getItem(i);
              
               String isRowSelected = (String) rowData.selectValue(null, "selected");
              
               // Any "selected" value other than the exact text "false", including a missing one,
               // counts as selected.
               if (!"false".equals(isRowSelected)) { // avoid the false case
                	   
                     String rowID = (String) rowData.selectValue(null, "rowID");
                     String isKeyValue = (String) rowData.selectValue(null, "isKeyValue");
                     String isTransposed = (String) rowData.selectValue(null, "isTransposed");
                     String metricGuid = "";
                     String keyValue = "";
                     String collName = "";
                     
                     
                     String breakDown[] = MonitoringSettingsUtil.breakDownRowID(rowID);
                     
                     metricGuid = breakDown[0];
                     keyValue = breakDown[1];
                     
                     // get the collection name too if metric is transposed
                     if("true".equals(isTransposed)) {
                         collName = breakDown[2];
                     }   
      
                     // A single lookup with GUID and collection name serves both cases; collName
                     // stays "" for rows not marked transposed.
                     Policy policy = MSBean.getPolicy(metricGuid, collName);
                     
                     // parent node
                     if ("parentNode".equals(keyValue)) {
                         // if all the collected nodes are excluded, 
                         // the metric becomes exclude.
                         policy.setSelectionType(2);
                     } // end if parent node
                    
                     // collection node
                     else if (keyValue != null) { 
                         
                         if ("true".equals(isTransposed)) { // transposed metrics
                             
                             // with more than one key column only this key value is excluded
                             int numColumns =  policy.getNumKeyColumns();
                             // With two or more key columns only this key's config changes.
                             // Example: a policy at type 0 with two key columns, removing key "A",
                             // moves the policy to 4 and config "A" to 2. Removing "B" later keeps
                             // the policy at 4 and sets config "B" to 2. A policy already at 2 is
                             // left untouched.
                             if(numColumns>1){
                                 
                                 int selectionType = policy.getSelectionType();
                                 if (selectionType != 2) {  
                                     // Only change the selection type if it is currently ALL.
                                     if (selectionType == 0) {
                                         policy.setSelectionType(4);
                                     }
                                     PolicyConfig policyConfig = policy.getPolicyConfig(keyValue);
                                     policyConfig.setSelectionType(2);
                                 }
                             }
                             else {
                                 // if this is the only collected node for this transposed metric
                                 policy.setSelectionType(2);
                             }           
                         }
                         
                         // table and normal metrics
                         else { 
                            
                             // Same per-key rule as the multi-column transposed case: type 0
                             // becomes 4, the key's config becomes 2, and a policy already at 2 is
                             // not changed.
                             int selectionType = policy.getSelectionType();
                             if (selectionType != 2) {  
                                 // Only change the selection type if it is currently ALL.
                                 if (selectionType == 0) {
                                     policy.setSelectionType(4);
                                 }
                                 PolicyConfig policyConfig = policy.getPolicyConfig(keyValue);
                                 policyConfig.setSelectionType(2);
                             }
                         }                        
                     }
                     else if (keyValue == null) {
                         // A row with no key value sets the whole policy to type 2.
                         policy.setSelectionType(2);
                     }
                        
                }
           }
           // Removal runs once, after every selected row has been marked. The table data is then
           // set to null so the removed rows are not kept in the segment.
           MSBean.removePolicies();  
           mtSegmentBean.setTableData(null);
           if(m_log.isDebugEnabled()){
               m_log.debug("MetricThresholdsSegmentController.handleRemoveMetricsEvent: OUT");
           }
        
           return null;
    }
	
	
	
	private PageForward handleCollectionSettingsEvent(PageSegmentContext pageSegmentContext) {
		
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		// "source" is the clicked row's index and is appended to each row parameter name. The
		// current context is copied into the new property map before the page-specific entries are
		// added.
		Map prop = MonitoringSettingsUtil.getProperties(request);

		String rowIndex = request.getParameter("source");
		String metricName = request.getParameter("metricThresholdsTable:metricName:" + rowIndex);
		String metricColumn = request.getParameter("metricThresholdsTable:metricColumn:" + rowIndex);
		String isKeyValue = request.getParameter("metricThresholdsTable:isKeyValue:" + rowIndex);
		String isTransposed = request.getParameter("metricThresholdsTable:isTransposed:" + rowIndex);
		String newPage = null;
		
		//HashMap to store properties that have to be passed to the next page
		HashMap newProp = new HashMap();
		ContextUtil.setContext(newProp, ContextUtil.getContext(prop));
	
		MetricThresholdsSegmentBean segmentBean = (MetricThresholdsSegmentBean)pageSegmentContext.getPageSegmentBean();
		Object modelBean = segmentBean.getModelBean();
		
		String segmentType = segmentBean.getType();
		
		//TARGET COLLECTION SETTINGS PAGE
		if(segmentType.equals("targetMetricThresholdsSegment")){
			
			newPage = "metrics/target/collectionSettings";
			TargetSettings targetSettings = (TargetSettings)modelBean;
			
			newProp.put("target", targetSettings.getTargetName());
			newProp.put("type", targetSettings.getTargetType());
			newProp.put("returnUrl", "metrics/target/metricThresholds");
		}
		
		else if(segmentType.equals("templateMetricThresholdsSegment")){
			newPage = "metrics/template/collectionSettings";
			Template template = (Template)modelBean;
			String templateName = template.getName();
			String mode = template.getMode();
			
			// The template name is passed only when set and the mode is neither "create" nor
			// "createLike". In "copyMode" the incoming "target" property is forwarded only when
			// present.
			if(templateName != null && !mode.equals("create") && !mode.equals("createLike")){
				newProp.put("templateName", templateName);	
			}	
			
			newProp.put("templateTargetType", template.getTargetType());
			newProp.put("mode", mode);
			newProp.put("returnUrl", "metrics/template/metricThresholds");
			
			if(mode.equals("copyMode")){ 
				String targetName = (String)prop.get("target");
				if(targetName != null) {
					newProp.put("target", targetName);
				}
			}	
		}

		//METRIC COLLECTION SETTINGS PARAMETERS
		newProp.put("metric", metricName);
		newProp.put("metricColumn", metricColumn);
		
		if(isKeyValue != null && isKeyValue.equals("true")){
			String keyValue = request.getParameter("metricThresholdsTable:keyValue:" + rowIndex);
			newProp.put("keyValue", keyValue);
		}
		// A transposed row also passes its key value (the same parameter as above) and its
		// collection name.
		if(isTransposed.equals("true")){
			String keyValue = request.getParameter("metricThresholdsTable:keyValue:" + rowIndex);
			newProp.put("keyValue", keyValue);
			String collectionName = request.getParameter("metricThresholdsTable:collName:" + rowIndex);
			newProp.put("collName", collectionName);
		}
		
        // Add viewOption
        String filterMode = segmentBean.getNewFilterMode();
        String viewOption = null;
        // Only "allMetricsMode" yields a viewOption; any other filter mode adds nothing to the
        // redirect.
        if ("allMetricsMode".equals(filterMode)) {
            viewOption = "allMetrics";    
        }
        if (viewOption != null && !"".equals(viewOption)) {
            newProp.put("viewOption", viewOption);
        }

		// The target page path is resolved against the servlet context, and newProp becomes the
		// URL's parameters.
		String redirectURL = URLUtil.getURL(ServletUtil
			.getServletContextPath(request, newPage), newProp, null);
		
		return new PageForward(redirectURL, true);
		
	} // end handleCollectionSettingsEvent()



	private PageForward handleAdvancedSettingsEvent(PageSegmentContext pageSegmentContext) {
		if(m_log.isDebugEnabled()){
			m_log.debug("MetricThresholdsSegmentController.handleAdvancedSettingsEvent: IN");
		}
		
		// Request parameters are logged first, at debug level only.
		traceParams(pageSegmentContext);
		
		String pageName = "";
		
		// HashMap to store properties that have to be passed to the next page
		HashMap properties = new HashMap(); 
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

		// transfer all old properties to the new hashMap
		Map prop = MonitoringSettingsUtil.getProperties(request);
 
		ContextUtil.setContext(properties, ContextUtil.getContext(prop));
		
		MetricThresholdsSegmentBean segmentBean = (MetricThresholdsSegmentBean)pageSegmentContext.getPageSegmentBean();
		String segmentType = segmentBean.getType();
		Object modelBean = segmentBean.getModelBean();
		
		// get the row index (clicked Metric Name)
		String rowIndex = request.getParameter("source");
		String metricName = request.getParameter("metricThresholdsTable:metricName:" + rowIndex);
		String metricColumn = request.getParameter("metricThresholdsTable:metricColumn:" + rowIndex);
		String isKeyMetric = request.getParameter("metricThresholdsTable:isKeyMetric:" + rowIndex);
		String isKeyValue = request.getParameter("metricThresholdsTable:isKeyValue:" + rowIndex);
		String isTransposed = request.getParameter("metricThresholdsTable:isTransposed:" + rowIndex);
		
		if(m_log.isDebugEnabled()) {
			m_log.debug("rowIndex = " + rowIndex);
			m_log.debug("metricName = " + metricName);
			m_log.debug("metricColumn = " + metricColumn);
			m_log.debug("isKeyMetric = " + isKeyMetric);
			m_log.debug("isKeyValue = " + isKeyValue);
			m_log.debug("isTransposed = " + isTransposed);
		}
		

		/************** Common Part Begin **************/
		/** Get the page to forward the request **/
		if ("true".equals(isTransposed)) { 
			// template transposed
			if("templateMetricThresholdsSegment".equals(segmentType)) {
				pageName = "metrics/template/advancedSettings"; 
			}
			// target transposed
			else if ("targetMetricThresholdsSegment".equals(segmentType) 
				|| "templateMetricThresholdsSearchSegment".equals(segmentType)) {
				pageName = "metrics/target/advancedSettings"; 
			}
			
            // if keyMetric is true and it is one of the SQL metrics, navigate to the
            // table Advanced Settings page
            if ("true".equals(isKeyMetric)) {
                if ("SQLUDMSTR".equals(metricName) 
                    || "SQLUDMNUM".equals(metricName)) {
                	if("templateMetricThresholdsSegment".equals(segmentType)) {
                		pageName = "metrics/template/advancedSettingsTable"; 
                	}
                	// target transposed
                	else if ("targetMetricThresholdsSegment".equals(segmentType) 
                		|| "templateMetricThresholdsSearchSegment".equals(segmentType)) {
                		pageName = "metrics/target/advancedSettingsTable"; 
                	}
                }
            }
			
			/** Pass parameters **/
			String keyValue = request.getParameter("metricThresholdsTable:keyValue:" + rowIndex);
			properties.put("keyValue", keyValue);	
	
			String collectionName = request.getParameter("metricThresholdsTable:collName:" + rowIndex);
			properties.put("collName", collectionName);
		}
		// not transposed
		else { 
			// For rows not marked transposed the page depends on isKeyMetric: "false" gives
			// advancedSettings, "true" gives advancedSettingsTable. Any other value leaves
			// pageName as "". Key values are passed only for non-key metrics whose row is a key
			// value.
			if("false".equals(isKeyMetric)) {
			    m_log.debug("non-key metric");
			    
                // template
                if("templateMetricThresholdsSegment".equals(segmentType)) {
                    pageName = "metrics/template/advancedSettings"; 
                }
                // target
                else if ("targetMetricThresholdsSegment".equals(segmentType) 
                    || "templateMetricThresholdsSearchSegment".equals(segmentType)) {
                    pageName = "metrics/target/advancedSettings"; 
                }
				
				/** Pass parameters **/
                if ("true".equals(isKeyValue)) {	
                    String keyValue = request.getParameter("metricThresholdsTable:keyValue:" + rowIndex);
                    properties.put("keyValue", keyValue);	
                }
			}
			else if("true".equals(isKeyMetric)) {
                // template
                if("templateMetricThresholdsSegment".equals(segmentType)) {
                    pageName = "metrics/template/advancedSettingsTable"; 
                }
                // target
                else if ("targetMetricThresholdsSegment".equals(segmentType) 
                    || "templateMetricThresholdsSearchSegment".equals(segmentType)) {
                    pageName = "metrics/target/advancedSettingsTable"; 
                }
			}
		}	

		if("templateMetricThresholdsSegment".equals(segmentType)) {
			
			Template template = (Template)modelBean;
			String templateName = template.getName();
			String mode = template.getMode();
			
			if(templateName != null && !mode.equals("create") && !mode.equals("createLike")){
					properties.put("templateName", templateName);	
			}	
			
			// In "copyMode" the incoming target is put even when absent, as a null value in the
			// map.
			if("copyMode".equals(mode)){ 
				String targetName = (String)prop.get("target");
				properties.put("target", targetName);	
			}
			
			properties.put("templateTargetType", template.getTargetType());
			properties.put("mode", mode);
			properties.put("returnUrl", "metrics/template/metricThresholds");
		}
		
		else if ("targetMetricThresholdsSegment".equals(segmentType) 
			|| "templateMetricThresholdsSearchSegment".equals(segmentType)){
			
			TargetSettings targetSettings = (TargetSettings)modelBean;	
			properties.put("target", targetSettings.getTargetName());
			properties.put("type", targetSettings.getTargetType());
			if("targetMetricThresholdsSegment".equals(segmentType)) {
				properties.put("returnUrl", "metrics/target/metricThresholds");	
			}
			else if("templateMetricThresholdsSearchSegment".equals(segmentType)) {
				properties.put("returnUrl", "metrics/template/addMetrics");
				
				// open the advanced settings page in view mode
				properties.put("mode", "view");
			}
		}
		
		// pass along the metric name and the column from the clicked link
		// to be used in the adv settings page to show the instructions for the metric
		properties.put("metric", metricName);	
		properties.put("metricColumn", metricColumn);	
		
        // Add viewOption
        String filterMode = segmentBean.getNewFilterMode();
        String viewOption = null;
        if ("allMetricsMode".equals(filterMode)) {
            viewOption = "allMetrics";    
        }
        if (viewOption != null && !"".equals(viewOption)) {
            properties.put("viewOption", viewOption);
        }
        
		// The same resolution as the collection settings handler, with the chosen pageName and the
		// collected properties.
		String advancedSettingsURL = 
			URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName),
				properties, null);
		
		if(m_log.isDebugEnabled()) {
			m_log.debug("advancedSettingsURL = " + advancedSettingsURL);
		}
		
		if(m_log.isDebugEnabled()){
			m_log.debug("MetricThresholdsSegmentController.handleAdvancedSettingsEvent: OUT");
		}
		
		return new PageForward(advancedSettingsURL, true);
	} 

	
	/**
	 * This method can be used to trace the parameters of the current request
	 * @param pageSegmentContext
	 */
	public static void traceParams(PageSegmentContext pageSegmentContext){
			
			if(m_log.isDebugEnabled()){
				m_log.debug("Entering ControllerUtil.traceParams()");
			}
			
			// Logs each request parameter name with its first value, only when debug logging is
			// enabled.
			HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

			//print request parameters
			Enumeration parameters = request.getParameterNames();

			while (parameters.hasMoreElements()) {
				String parameter = (String) parameters.nextElement();
				
				if(m_log.isDebugEnabled()){

					m_log.debug("Request parameter: " + parameter
									+ " Value: "
									+ request.getParameter(parameter));
				}	
			}
	}
	

}
