/*
 * Supplies the English texts for the aggregate service pages as a java.util.ListResourceBundle:
 * titles, instructions, radio and function labels, validation messages and alert headers. Each row
 * of the static contents table pairs a key taken from AggSvcMsgID with its text. getContents hands
 * that table to the ResourceBundle machinery, which builds its key lookup from it. Callers fetch a
 * text by passing the key string to getString or getObject on a bundle loaded under this class's
 * name. Texts holding {0} or {1} markers are returned unfilled, and the caller substitutes the
 * arguments.
 */
package oracle.sysman.eml.target.svc;

import java.util.ListResourceBundle;

/**
 * As the class with no locale suffix, this is the base bundle that ResourceBundle.getBundle falls
 * back to when a locale-specific sibling (a class with the same name plus a suffix such as _fr)
 * does not supply a key. getBundle creates it through the implicit public no-argument constructor.
 * Adding a text means adding a row here and a matching constant in AggSvcMsgID. A key found
 * neither here nor in a locale variant makes getString throw MissingResourceException.
 */
public class AggSvcMsg extends ListResourceBundle
{
  
  /**
   * ListResourceBundle calls this when it first needs a value, not on every lookup, and copies the
   * rows into its internal map at that point. Keys are then matched by string equality, so row
   * order does not matter. Every row must hold a String key in slot 0 and a non-null value in slot
   * 1. Otherwise loading throws a ClassCastException for a non-String key or a
   * NullPointerException for a null. If a key is listed twice, the later row replaces the earlier
   * one.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // reads the same rows. Nothing in this class writes to the array after class initialization.
    return contents;
  }

  /**
   * Each inner array is one {key, text} pair. The key is the value of an AggSvcMsgID constant, so
   * callers must use that string, not the constant's field name. For example, the row using
   * AggSvcMsgID.EXPECTEDL_SERVICE_LEVEL is stored under "EXPECTED_SERVICE_LEVEL", and
   * getString("EXPECTED_SERVICE_LEVEL") returns "Expected Service Level". Several keys share a
   * text: EDIT_SVC_DEFN and EDIT_AGG_SVC both give "Edit Service", and changing one row leaves the
   * other untouched. Multi-part texts joined with + become one constant string at compile time.
   * Markers such as those in "Edit {0} : {1}" take the caller's arguments by index.
   */
  static final Object[][] contents = new Object[][]
  {
      {  // "SUBSERVICES"       
        AggSvcMsgID.SUBSERVICES, "Subservices"
      },
      {  // "SUBSERVICE"        
        AggSvcMsgID.SUBSERVICE, "Subservice"
      },
      {  // "SERVICE"        
        AggSvcMsgID.SERVICE, "Service"
      },
      {  // "PERFORMANCE"               
        AggSvcMsgID.PERFORMANCE, "Performance"
      },
      {  // "PERFORMANCE_L"               
        AggSvcMsgID.PERFORMANCE_L, "performance"
      },
      {  // "USAGE"         
        AggSvcMsgID.USAGE, "Usage"
      },
      {  // "USAGE_L"    
        AggSvcMsgID.USAGE_L, "usage"
      },
      {  // "BUSINESS"         
        AggSvcMsgID.BUSINESS, "Business"
      },
      {
        // "ACCESS"   
        AggSvcMsgID.ACCESS, "Access"
      },
      { 
        // "TOPOLOGY"       
        AggSvcMsgID.TOPOLOGY, "Topology"
      },
      {  // "ALERT_HIST_FOR"  
        AggSvcMsgID.ALERT_HIST_FOR, "Alert History for {0}"
      },
      {  // "EDIT_SVC_DEFN"   
        AggSvcMsgID.EDIT_SVC_DEFN, "Edit Service"
      },
      {  // "EDIT_AGG_SVC"   
        AggSvcMsgID.EDIT_AGG_SVC, "Edit Service"
      },
      {  // "EDIT_AGG_SVC_AND_METRIC"                     
        AggSvcMsgID.EDIT_AGG_SVC_AND_METRIC, "Edit Service: {0}"
      },
      {  // "EDIT_AGG_SVC_WITH_TYPE"                     
        AggSvcMsgID.EDIT_AGG_SVC_WITH_TYPE, "Edit {0} : {1}"
      },
      {  // "CREATE_AGG_SVC"                    
        AggSvcMsgID.CREATE_AGG_SVC, "Add Service"
      },
      {  // "CREATE_AGG_SVC_AND_METRIC"                    
        AggSvcMsgID.CREATE_AGG_SVC_AND_METRIC, "Add Service: {0}"
      },
      { // CREATE_AGG_SVC_WITH_TYPE                     
        AggSvcMsgID.CREATE_AGG_SVC_WITH_TYPE, "Add {0}"
      },     
      { // CREATE_SUBSVCS_INSTR  
        AggSvcMsgID.CREATE_SUBSVCS_INSTR, "Select the subservices from which to derive availability, performance and usage."
      },
      { // CREATE_AVAIL_INSTR
        AggSvcMsgID.CREATE_AVAIL_INSTR, "The availability of this service will be calculated based on the availability of its subservices."
      },      
      { // CREATE_AVAIL_INSTR2
        AggSvcMsgID.CREATE_AVAIL_INSTR2, "Specify how availability should be calculated:"
      },      
      { // CREATE_AVAIL_RADIO1
        AggSvcMsgID.CREATE_AVAIL_RADIO1, "This service is UP if ALL subservices are UP (logical AND)"
      },
      { // CREATE_AVAIL_RADIO2
        AggSvcMsgID.CREATE_AVAIL_RADIO2, "This service is UP if at least one subservice is UP (logical OR)"
      },
      { // CREATE_PERF_INSTR
        AggSvcMsgID.CREATE_PERF_INSTR, "Performance for this service is based on the performance of its subservices. " + 
        "Use this page to add and define performance metrics for your service. You may edit the default threshold values for warning and critical alerts. " +
        "You can also select the metric for the default chart displayed on the Home page for this service."
      },      
      { // CREATE_USAGE_INSTR
        AggSvcMsgID.CREATE_USAGE_INSTR, "Usage metrics measure user demand. " +
        "Use this page to add and define usage metrics for your service. You may edit the default threshold values for warning and critical alerts. " +
        "You can also select the metric for the default chart displayed on the Home page for this service."
      },
      { // SHOW_IN_HOME_PAGE
        AggSvcMsgID.SHOW_IN_HOME_PAGE, "Default Chart Shown in Home Page"
      },
      { // SHOW_IN_HOME_PAGE_TIP
        AggSvcMsgID.SHOW_IN_HOME_PAGE_TIP, "Select the performance metric which chart will be shown in the service home page."        
      },
      { // SHOW_IN_HOME_PAGE_TIP1
        AggSvcMsgID.SHOW_IN_HOME_PAGE_TIP1, "Select the usage metric which chart will be shown in the service home page."
      },
      { // "ADD_PERF_METRIC"      
        AggSvcMsgID.ADD_PERF_METRIC, "Add Performance Metric"
      },
      { // ADD_USAGE_METRIC
        AggSvcMsgID.ADD_USAGE_METRIC, "Add Usage Metric"
      },
      { // ADD_BUSINESS_METRIC
        AggSvcMsgID.ADD_BUSINESS_METRIC, "Add Business Metric"
      },
      { // EDIT_PERF_METRIC
        AggSvcMsgID.EDIT_PERF_METRIC, "Edit Performance Metric"
      },
      { // EDIT_USAGE_METRIC
        AggSvcMsgID.EDIT_USAGE_METRIC, "Edit Usage Metric"
      },
      { // EDIT_BUSINESS_METRIC
        AggSvcMsgID.EDIT_BUSINESS_METRIC, "Edit Business Metric"
      },
      { // "SELECT_METRIC"    
        AggSvcMsgID.SELECT_METRIC, "Select Metric"
      },
      {
        // "SELECT_METRIC_INSTR"                                               
        AggSvcMsgID.SELECT_METRIC_INSTR, "Define the metric used to measure {0} for this service by choosing an available metric from one " +
        "subservice, or by aggregating metrics from multiple subservices using a function."
      },
      {
        // "ADD_METRIC_RADIO1"                                               
        AggSvcMsgID.ADD_METRIC_RADIO1, "Based on component metric from a single subservice"
      },
      {
        // "ADD_METRIC_RADIO2"                                               
        AggSvcMsgID.ADD_METRIC_RADIO2, "Based on statistical aggregate from multiple subservices"
      },
      {
        // "AVAILABLE_METRICS"                                               
        AggSvcMsgID.AVAILABLE_METRICS, "Available Metrics"
      },     
      {
        // "ADD_METRIC_PERF_INSTR"                                               
        AggSvcMsgID.ADD_METRIC_PERF_INSTR, "Select the performance metric of a subservice that will also be used to represent performance of this service."
      },
      {
        // "ADD_METRIC_PERF_INSTR1"
        AggSvcMsgID.ADD_METRIC_PERF_INSTR1, "Define a performance metric for this service by statistically combining any "
            + "set of metrics from subservices."
      },
      {
        // "ADD_METRIC_USAGE_INSTR"                                               
        AggSvcMsgID.ADD_METRIC_USAGE_INSTR, "Select the usage metric of a subservice that will also be used to represent performance of this service."
      },
      {
        // "ADD_METRIC_USAGE_INSTR1"
        AggSvcMsgID.ADD_METRIC_USAGE_INSTR1, "Define a usage metric for this service by statistically combining any "
            + "set of metrics from subservices."
      },
      {
        // "ADD_METRIC_BUSINESS_INSTR"                                               
        AggSvcMsgID.ADD_METRIC_BUSINESS_INSTR, "Select the business metric of a subservice that will also be used to represent performance of this service."
      },
      {
        // "ADD_METRIC_BUSINESS_INSTR1"
        AggSvcMsgID.ADD_METRIC_BUSINESS_INSTR1, "Define a business metric for this service by statistically combining any "
            + "set of metrics from subservices."
      },      
      { // FUNCTION                               
        AggSvcMsgID.FUNCTION, "Function"
      },
      { // MAX                               
        AggSvcMsgID.MAX, "Maximum"
      },
      { // MIN                              
        AggSvcMsgID.MIN, "Minimum"
      },
      { // AVG                              
        AggSvcMsgID.AVG, "Average"
      },
      { // SUM                              
        AggSvcMsgID.SUM, "Sum"
      },      
      { // STD                              
        AggSvcMsgID.STD, "Median"
      },
      { // FUNCTION_TIP   
        AggSvcMsgID.FUNCTION_TIP, "The statistical function selected will be applied to all metrics above."
      },      
      {  // "SERVICE_NAME"
        AggSvcMsgID.SERVICE_NAME, "Service Name"
      },
      {  // SERVICE_NAME_INVALID
        AggSvcMsgID.SERVICE_NAME_INVALID, "Service name is invalid."
      },
      { // SUBSVCS_EMPTY    
        AggSvcMsgID.SUBSVCS_EMPTY, "Selected subservices list is empty."
      },       
      { // SUBSVCS_EMPTY_INLINE       
        AggSvcMsgID.SUBSVCS_EMPTY_INLINE, "At least one subservice should be selected."
      },      
      {  // METRIC_NAME_INVALID  
        AggSvcMsgID.METRIC_NAME_INVALID, "Metric name is invalid. "
      },  
      { // "METRIC_NAME_PROMPT"                             
        AggSvcMsgID.METRIC_NAME_PROMPT, "Metric name must be between 1 and 64 characters long."
      },  
      { // METRIC_THRESHOLD_INVALID
        AggSvcMsgID.METRIC_THRESHOLD_INVALID, "{0} in {1} is not a number."
      },      
      { // "METRIC_THRESHOLD_PROMPT"                             
        AggSvcMsgID.METRIC_THRESHOLD_PROMPT, "Metric threshold must be a number."
      },      
      {  // "METRIC_SEL_INVALID"  
        AggSvcMsgID.METRIC_SEL_INVALID, "At least two metrics should be selected to apply function"
      },  
      { // METRIC_DUP_INVALID
          AggSvcMsgID.METRIC_DUP_INVALID, "Each metric name must be unique.  " + 
              "Duplicate metric names:{0}"
      },            
      { // "METRIC_DUP_PROMPT"   
        AggSvcMsgID.METRIC_DUP_PROMPT, "Metric names must be unique for this service."
      },
      { // "TARGET_TYPE_INVALID"   
        AggSvcMsgID.TARGET_TYPE_INVALID, "Target type is invalid."
      },            
      { // TIME_ZONE_INVALID
        AggSvcMsgID.TIME_ZONE_INVALID, "Time zone is invalid."
      },
      { // "TIME_ZONE_PROMPT"                             
        AggSvcMsgID.TIME_ZONE_PROMPT, "A time zone must be specified."
      },
      {
          // NAME_ERR_PROMPT
          AggSvcMsgID.NAME_ERR_PROMPT, "Name must begin with an alphabetic character and may contain only alphanumeric characters, a space, '-', '_', '.' or ':'."
      },
      { // "ACTUAL_SERVICE_LEVEL"   
        AggSvcMsgID.ACTUAL_SERVICE_LEVEL, "Actual Service Level"
      },
      { // "EXPECTED_SERVICE_LEVEL"
        AggSvcMsgID.EXPECTEDL_SERVICE_LEVEL, "Expected Service Level"
      },
      { // HOMEPAGE_CHART_TITLE
          AggSvcMsgID.HOMEPAGE_CHART_TITLE, "{0} and {1}"
      },
      { // CHARTS         
        AggSvcMsgID.CHARTS, "Charts"
      },
      { // NO_CHARTS_DEFINED
        AggSvcMsgID.NO_CHARTS_DEFINED, "There are no charts defined for this target."
      },       
      { // STAT_HISTORY_HEADER1                              
          AggSvcMsgID.STAT_HISTORY_HEADER1, "Availability and Performance History"
      },
      { // STAT_HISTORY_INSTR                              
          AggSvcMsgID.STAT_HISTORY_INSTR, "The chart shows the availability and performance history of this service.  " +
          "A period showing 'Performance problem' indicates a period of time where there was at least one critical " +
          "performance alert."
      },
      { // STAT_HISTORY_HEADER3                              
        AggSvcMsgID.STAT_HISTORY_HEADER3, "Alert History"
      },  
      { // "PERFORMANCE_ALERTS"          
        AggSvcMsgID.PERFORMANCE_ALERTS, "Performance Alerts"
      },      
      { // "USAGE_ALERTS"
        AggSvcMsgID.USAGE_ALERTS, "Usage Alerts"
      },        
      {  // "BUSINESS_ALERTS"                      
          AggSvcMsgID.BUSINESS_ALERTS, "Business Alerts"
        },
        { // ALL_SERVICE_ALERTS
          AggSvcMsgID.ALL_SERVICE_ALERTS, "All Service Alerts"
        },
      { // "NO_SUBSERVICES_SELECTED"          
        AggSvcMsgID.NO_SUBSERVICES_SELECTED, "No subservices selected"
      },
      {  // "METRIC_DEFINITION"          
        AggSvcMsgID.METRIC_DEFINITION, "Metric Definition"
      },
      { // "METRIC"          
        AggSvcMsgID.METRIC, "Metric"
      },
      { // "DETAILS"          
        AggSvcMsgID.DETAILS, "Details"
      },
      { // TARGET_EXIST 
        AggSvcMsgID.TARGET_EXIST, "A target with the same name already exists."
      },         
      { // COMMIT_FAILED
        AggSvcMsgID.COMMIT_FAILED, "Error carrying out the repository operation : {0}"
      },
      { // LOOP_DETECTED
          AggSvcMsgID.LOOP_DETECTED, "Loop detected. Newly added member(s) contains {0}."
      },
      { // REMOVE_SUBSVCS_WARNING
        AggSvcMsgID.REMOVE_SUBSVCS_WARNING, "By removing the subservices, the following metrics are also removed."
      },
      { // NO_METRICS_TO_PROMOTE_WARNING
          AggSvcMsgID.NO_METRICS_TO_PROMOTE_WARNING, "There are no metric available for the selected subservice(s). "
              + " You cannot define a metric for this service."
      }
  };
}
