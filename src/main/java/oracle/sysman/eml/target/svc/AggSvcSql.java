/*
 * Holds, as string constants, the SQL queries and PL/SQL anonymous blocks that the aggregate
 * service code runs against the repository, most of them calls into the em_aggsvc_ui package. Each
 * ? is a JDBC bind slot, so callers must bind exactly as many values as the text has, in order.
 * The called procedures decide which slots of the PL/SQL calls are inputs and which are outputs.
 */
package oracle.sysman.eml.target.svc;

/**
 * SQL statements and PL/SQL calls used for aggregate services.
 */

public class AggSvcSql
{
    public static final String getSubservices =
        "begin em_aggsvc_ui.get_subservices_list(?,?,?); end;";
    
    public static final String saveAggService =
        "begin em_aggsvc_ui.save_aggservice(?,?,?,?,?,?,?,?,?); "+
        "end;";  

    public static final String isValidType =
        "SELECT property_value from mgmt_type_properties"+ 
        " where target_type=? and property_name=?"; 

    /**
     * Yields the target's guid only when a target of that name and type exists and its type has
     * the named property set to '1'; no row back means one of these checks failed.
     */
    public static final String isValidNameType =
        "SELECT target_guid from mgmt_targets t, mgmt_type_properties p "+
        "where t.target_name=? and t.target_type=? and p.property_name=? "+
        "and t.target_type=p.target_type and p.property_value='1'";

    public static final String getAggService =
        "begin em_aggsvc_ui.get_aggservice(?,?,?,?,?,?,?,?,?); end;";
    
    public static final String getServicesForSystem =
        "begin em_aggsvc_ui.get_services_for_system(?,?,?); end;";

    public static final String getSubserviceMetrics =
        "begin em_aggsvc_ui.get_service_metrics(?,?,?,?); end;";

    public static final String getServiceTargetTypes =
        "SELECT target_type FROM mgmt_type_properties WHERE "+
        "property_name='is_service' AND property_value='1'";

    public static final String getServiceGeneral =
        "begin em_aggsvc_ui.get_service_general_info(?,?,?); end;";

    public static final String getServiceAlerts =
        "begin em_aggsvc_ui.get_service_alerts_info(?,?,?,?); end;";

    public static final String getDefaultHomepageMetrics =
        "begin em_aggsvc_ui.get_default_homepage_metrics(?,?,?,?); end;";

    /**
     * Binds six values: target name, target type, then two metric name and column pairs, so up to
     * two metric rows come back for the one target. A category property of ' ' in a metric row
     * matches any target value, and sysdate_tz gives the current time in the target's time zone
     * region.
     */
    public static final String getMetricInfo =
        "SELECT "+
        "t.target_guid, m.metric_guid, m.metric_label, m.metric_label_nlsid, "+
        " m.column_label, m.column_label_nlsid, "+
        " mgmt_global.sysdate_tzrgn(t.timezone_region) sysdate_tz "+
        "FROM mgmt_targets t, mgmt_metrics m "+
        " WHERE t.target_type = m.target_type "+
        "AND t.target_name = ? AND t.target_type = ? "+ 
        " AND ((m.metric_name = ? AND m.metric_column = ?) OR   "+
        " (m.metric_name = ? AND m.metric_column = ?)) "+
        " AND m.type_meta_ver = t.type_meta_ver "+ 
        " AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ') "+ 
        " AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ') "+ 
        " AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ') "+ 
        " AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ') "+ 
        " AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ')"; 

    public static final String getAvailAllAssocTargets =
        "begin em_aggsvc_ui.get_avail_all_assoc_targets(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;"; 

    public static final String allowBusinessPromotion =
                  "begin em_aggsvc_ui.ALLOW_BUSINESS_PROMOTION(?,?,?); end;";
}
