/*
 * Holds slash-separated name strings such as "monitoring/host" as public static final constants
 * with no behavior, so callers read them directly and get the same compile-time value everywhere.
 */
package oracle.sysman.eml;

public class ImageFactoryNames {

  public static final String METRICDETAIL = "monitoring/metricDetail";

  public static final String AVAILABILITY = "monitoring/availOverview";

  public static final String HOST = "monitoring/host";
  
  public static final String COMP_TARGET = "target";
  
  public static final String USERMNTR = "monitoring/user";

  public static final String DATABASE_RT = "database/realtime";

  public static final String EMCHARTBEAN = "emSDK/chart/EmChartBean";

  public static final String INSTANCE_ADVICE_CHARTS = "database/instance/charts";
  
  public static final String STORAGE_TOPOLOGY_GRAPHS = "database/storage/TopologyGraph";

  public static final String STORAGE_TABLESPACE_MAP_GRAPHS = "database/storage/TSGraph";
	
  /**
   * FILER nests under the same "target" prefix that COMP_TARGET holds on its own.
   */
  public static final String FILER = "target/filer";

  public static final String PRERENDERED_IMAGE_FACTORY = "database/util/prerend";
  
}
