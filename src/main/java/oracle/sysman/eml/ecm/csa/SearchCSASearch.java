/*
 * Describes the search form and base query for CSA collection data. createSearchDescriptor builds
 * a SearchDescriptor from several parts: layout switches, return columns, two named custom
 * operator sets, and an ordered list of filters whose ids are the LBL_ column aliases of a SELECT
 * over MGMT$CSA_COLLECTIONS. getInnerQuery returns that same SELECT with an optimizer row hint
 * sized from the controller. getFilterLabelInfo gives each filter id the label id to show for it.
 * The controller given to the constructor must be non-null before getInnerQuery runs.
 */
package oracle.sysman.eml.ecm.csa;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.CheckBoxLabelFilter;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.LabelValueChoiceFilter;
import oracle.sysman.eml.ecm.sc.OperatorSet;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

public class SearchCSASearch extends AbstractSearchIntegratorAdvanced
{

  /**
   * Package-private; the constructor copies both values into the inherited m_searchType and
   * m_searchVersion fields.
   */
  final static String SEARCH_TYPE = "eml.ecm.csa.searchCSA";
   final static String SEARCH_VERSION = "1.0";

   /**
    * Read only in getInnerQuery; if the constructor was given null, that call throws
    * NullPointerException.
    */
   private SearchCSAController m_controller = null;


   /**
    * Name under which the first operator set is registered; filters pick it by passing this same
    * string to setOperatorSetType, so the two must match exactly.
    */
   private static final String CUSTOM_STRING_SET = "CUSTOM_STRING_SET";

    /**
     * Name of the second operator set, which holds the first set's twelve codes plus four more.
     */
    private static final String CUSTOM_ALPHANUMERIC_SET = "CUSTOM_ALPHANUMERIC_SET";


  public SearchCSASearch(SearchCSAController controller)
  {
    super();
    m_searchType = SEARCH_TYPE;
    m_searchVersion = SEARCH_VERSION;
    m_controller = controller;
  }


  /**
   * Uses the searchType and searchVersion arguments, not the fields set in the constructor. It
   * returns a new descriptor on each call and does not use the connection.
   */
  public SearchDescriptor createSearchDescriptor(String searchType, String searchVersion, Connection connection)
  {
    SearchDescriptor sd = null;

    sd = new SearchDescriptor(searchType, searchVersion);
    sd.setFormName("eml_ecm_searchCSA_form");
    sd.setResourceBundleName("oracle.sysman.eml.ecm.csa.CSAResourceBundle");
    sd.setAddSimpleAdvancedSwitcherToLayout();
    sd.setAddHideShowToSearchHeader();
    sd.setAdvancedSearchHeaderId("BTN_ADVANCED");
    sd.setSimpleSearchHeaderId("BTN_SIMPLE");

    sd.setAddHideShowToSearchHeader();

    // m_innerQuery is a static field, so it is already initialized when this runs even though it
    // is declared lower in the class. This is the unhinted query, unlike the one getInnerQuery
    // builds.
    sd.setInnerQuery(m_innerQuery);

    // add return columns

    sd.addReturnColumnIds(new String[] {
    "LBL_CSACLIENT", "LBL_HARDWARE",
    "LBL_INTTARGETNAME","LBL_KEY1", "LBL_KEY2", "LBL_KEY3",
    "LBL_TARGETNAME", "LBL_TIMEZONEDELTA", "LBL_TIMEZONEREGION",
    "LBL_PROXYSERVER","LBL_SNAPSHOTID", "LBL_DOMAIN", "LBL_BOOTSERIALNUM",
    "LBL_HOSTNAME", "LBL_COLLECTDATE"});


     // define the filters
     ArrayList filters = new ArrayList();

     // define a custom operator set

     ArrayList oprs = new ArrayList();
     // Twelve operator codes for text filters; the list order is kept as added.
     oprs.add("SCPSC");
     oprs.add("SCPSI");
     oprs.add("NSCPSI");
     oprs.add("NSCPSC");
     oprs.add("SCPSSW");
     oprs.add("NSCPSSW");
     oprs.add("SCPSEW");
     oprs.add("NSCPSEW");
     oprs.add("SCPSIE");
     oprs.add("SCPSSWE");
     oprs.add("SCPCIN");
     oprs.add("NSCPCIN");

     // Registered before any filter names CUSTOM_STRING_SET, so the name is known when the filters
     // are set below.
     OperatorSet ops = new OperatorSet(CUSTOM_STRING_SET, oprs);
     sd.addCustomOperatorSet(ops);


     // A new list is made rather than reusing oprs. The first OperatorSet keeps whatever it was
     // given, and these additions then cannot reach it.
     oprs = new ArrayList();
     oprs.add("SCPSC");
     oprs.add("SCPSI");
     oprs.add("NSCPSI");
     oprs.add("NSCPSC");
     oprs.add("SCPSSW");
     oprs.add("NSCPSSW");
     oprs.add("SCPSEW");
     oprs.add("NSCPSEW");
     oprs.add("SCPSIE");
     oprs.add("SCPSSWE");
     oprs.add("SCPCIN");
     oprs.add("NSCPCIN");
     // These four codes are what set CUSTOM_ALPHANUMERIC_SET apart from CUSTOM_STRING_SET. Only
     // LBL_VALUE uses this set.
     oprs.add("SCPAL");
     oprs.add("SCPALE");
     oprs.add("SCPAG");
     oprs.add("SCPAGE");


     ops = new OperatorSet(CUSTOM_ALPHANUMERIC_SET, oprs);
     sd.addCustomOperatorSet(ops);


     // filter for host
     Filter f = new LabelOperatorValueFilter("LBL_HOST");
     // Text filters in this method use CUSTOM_STRING_SET; the numeric ones below use the
     // "SCPnumeric" set instead.
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToSimpleLayout();
     f.setAddFilterToAdvancedLayout();
     // LBL_HOST is searchable on both layouts, but host is not added as a result column by this
     // filter.
     f.setReturnColumn(false);


     filters.add(f);

     // add Operation System filter
     f = new LabelOperatorValueLovFilter("LBL_OPERATINGSYSTEM", "ListCSAOS", "LBL_OPERATINGSYSTEM");
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToSimpleLayout();
     f.setAddFilterToAdvancedLayout();

     filters.add (f);


     // OS user name
     f = new LabelOperatorValueFilter("LBL_OSUSERNAME");
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToSimpleLayout();
     f.setAddFilterToAdvancedLayout();


     filters.add (f);

     // compliance
     ArrayList idSqlCompliancePairs = new ArrayList();
     // Each entry pairs a choice id with the SQL value compared against the compliance column, for
     // example OP_WARNING with "20".
     idSqlCompliancePairs.add(new String[] { "ANY", "" });
     idSqlCompliancePairs.add(new String[] { "OP_PASSED", "15" });
     idSqlCompliancePairs.add(new String[] { "OP_INFO", "18" });
     idSqlCompliancePairs.add(new String[] { "OP_WARNING", "20" });
     // This same list object is extended with OP_NA later for LBL_COMPLIANCE.
     // LBL_OVERALLCOMPLIANCE is built from it while it still holds these five pairs.
     idSqlCompliancePairs.add(new String[] { "OP_CRITICAL", "25" });

     f = new LabelChoiceFilter("LBL_OVERALLCOMPLIANCE", idSqlCompliancePairs);
     // Choice filters here get a top operator but no operator set.
     f.setTopOperator("SCPSI");
     f.setAddFilterToSimpleLayout();
     f.setAddFilterToAdvancedLayout();


     filters.add(f);
     // application id
     f = new LabelOperatorValueLovFilter("LBL_APPLICATIONID", "ListCSAAppID", "LBL_APPLICATIONID");

     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToSimpleLayout();
     f.setAddFilterToAdvancedLayout();

     // LBL_APPLICATIONID and LBL_CPU are the only filters here set explicitly as return columns.
     f.setReturnColumn( true);
     filters.add(f);


      // System configuration
     f = new LabelOperatorValueFilter("LBL_SYSCONFIG");
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToAdvancedLayout();
     // HDR_HARDWARE is set only on this filter. The next group header appears at LBL_CATEGORY.
     f.setGroupHeaderId("HDR_HARDWARE");
     f.setReturnColumn( false);

     filters.add(f);

     // Machine architecture
     f = new LabelOperatorValueLovFilter("LBL_MACHINEARCH", "ListCSAMA", "LBL_MACHINEARCH");
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToAdvancedLayout();

     f.setReturnColumn( false);
     filters.add(f);
     // HW provider
     f = new LabelOperatorValueLovFilter("LBL_HWPROVIDER", "ListCSAProvider", "LBL_HWPROVIDER");
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToAdvancedLayout();

     f.setReturnColumn( false);
     filters.add(f);


     // total memory

     f = new LabelOperatorValueFilter("LBL_TOTALMEMORY");
     f.setAddFilterToAdvancedLayout();
     // "SCPnumeric" is not registered in this method, unlike the two custom sets. SCPNLE is set as
     // the top operator of every numeric filter here.
     f.setOperatorSetType("SCPnumeric");
     f.setTopOperator("SCPNLE");

     filters.add(f);

     // total Disk Space
     f = new LabelOperatorValueFilter("LBL_TOTALDISKSPACE");
     f.setAddFilterToAdvancedLayout();
     f.setOperatorSetType("SCPnumeric");

     // LBL_TOTALMEMORY above leaves its return-column setting alone, while the disk and
     // available-space filters turn it off.
     f.setReturnColumn( false);
     f.setTopOperator("SCPNLE");
     filters.add(f);

     // available Memory
     f = new LabelOperatorValueFilter("LBL_AVAILMEMORY");
     f.setAddFilterToAdvancedLayout();
     f.setOperatorSetType("SCPnumeric");
     f.setTopOperator("SCPNLE");

     f.setReturnColumn( false);
     filters.add(f);

     // available Disk Space
     f = new LabelOperatorValueFilter("LBL_AVAILDISKSPACE");
     f.setAddFilterToAdvancedLayout();
     f.setOperatorSetType("SCPnumeric");
     f.setTopOperator("SCPNLE");

     f.setReturnColumn( false);
     filters.add(f);

     // CPU
     f = new LabelOperatorValueFilter("LBL_CPU");
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToAdvancedLayout();
     f.setReturnColumn( true);

     filters.add(f);

     // Property Category
     f = new LabelOperatorValueFilter("LBL_CATEGORY");
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToAdvancedLayout();
     f.setGroupHeaderId("HDR_CUSTOMPROPERTY");
     // LBL_CATEGORY, LBL_PROPERTY, LBL_VALUE, LBL_RULETEXT and LBL_COMPLIANCE turn off SQL
     // generation. None of these ids is an alias in the inner query.
     f.setGenerateSql( false); // do not generate SQL for this
     f.setReturnColumn( false);

     filters.add(f);


    // Property Name
     f = new LabelOperatorValueFilter("LBL_PROPERTY");
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToAdvancedLayout();

     f.setGenerateSql( false); // do not generate SQL for this
     f.setReturnColumn( false);

     filters.add(f);


    // Property Value Name
     f = new LabelOperatorValueFilter("LBL_VALUE");
     // Only filter given CUSTOM_ALPHANUMERIC_SET, so it offers the four extra codes on top of the
     // twelve text codes.
     f.setOperatorSetType(CUSTOM_ALPHANUMERIC_SET);
     f.setAddFilterToAdvancedLayout();

     f.setGenerateSql( false); // do not generate SQL for this
     f.setReturnColumn( false);

     filters.add(f);

     // destination URL
     f = new LabelOperatorValueFilter("LBL_DESTURL");
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToAdvancedLayout();
     // LBL_DESTURL calls startNewColumn(1) and LBL_COLLECTINTERVAL calls startNewColumn(0); no
     // other filter here calls it.
     f.startNewColumn(1);

     filters.add(f);


     // CSA app URL
     f = new LabelOperatorValueFilter("LBL_CSAAPPURL");
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToAdvancedLayout();

     filters.add(f);

     // CSA Collector

      f = new LabelOperatorValueLovFilter("LBL_CSACOLLECTOR", "ListCSACollector", "LBL_CSACOLLECTOR");
      f.setOperatorSetType(CUSTOM_STRING_SET);
      f.setAddFilterToAdvancedLayout();

      filters.add(f);

     // collect interval
     f = new LabelValueChoiceFilter("LBL_COLLECTINTERVAL");
     // Matches the LBL_COLLECTINTERVAL alias, which the inner query maps to adj_timestamp. The
     // value field width is set to 10.
     f.setAddFilterToSimpleLayout();
     f.setAddFilterToAdvancedLayout();
     f.setValueFieldWidth(10);
     f.startNewColumn(0);
     filters.add(f);

      // showLatest
      f = new CheckBoxLabelFilter("LBL_SHOWLATEST", "Y", "N", false);
      ((CheckBoxLabelFilter)f).setDefaultState(false);
      f.setReturnColumn( false);
      f.setAddFilterToAdvancedLayout();
      f.setAddFilterToSimpleLayout();
      f.setReturnColumn( false);

      filters.add(f);



    // latency
     f = new LabelOperatorValueFilter("LBL_LATENCY");
     // HDR_NETWORK is set on LBL_LATENCY; LBL_BANDWIDTH and LBL_IPADDR follow it with no header of
     // their own.
     f.setGroupHeaderId("HDR_NETWORK");
     f.setAddFilterToAdvancedLayout();
     f.setOperatorSetType("SCPnumeric");
     f.setTopOperator("SCPNLE");


     filters.add(f);
     // bandwidth
     f = new LabelOperatorValueFilter("LBL_BANDWIDTH");
     f.setAddFilterToAdvancedLayout();
     f.setOperatorSetType("SCPnumeric");
     f.setTopOperator("SCPNLE");

     filters.add(f);

     // IP address
     f = new LabelOperatorValueFilter("LBL_IPADDR");
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToSimpleLayout();
     f.setAddFilterToAdvancedLayout();

      filters.add(f);
    // Connection type

    ArrayList idSqlPairs = new ArrayList();
    // The pairs are compared against the connection_type column aliased LBL_CONNECTIONTYPE, for
    // example OP_LAN with "2".
    idSqlPairs.add(new String[] { "ANY", "" });
    idSqlPairs.add(new String[] { "OP_DIALUP", "0" });
    idSqlPairs.add(new String[] { "OP_CABLE", "1" });
    idSqlPairs.add(new String[] { "OP_LAN", "2" });

    f = new LabelChoiceFilter("LBL_CONNECTIONTYPE", idSqlPairs);
    f.setTopOperator("SCPSI");
    f.setAddFilterToAdvancedLayout();


    filters.add(f);
    // browser


     f = new LabelOperatorValueFilter("LBL_BROWSER");
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToSimpleLayout();
     // The group header is set between the two layout calls here; the other filters set it first
     // or after the layout calls.
     f.setGroupHeaderId("HDR_BROWSER");
     f.setAddFilterToAdvancedLayout();

     filters.add (f);

     // proxy
     f = new LabelOperatorValueFilter("LBL_PROXYSERVER");
     f.setOperatorSetType(CUSTOM_STRING_SET);
     f.setAddFilterToAdvancedLayout();
     f.setReturnColumn( false);


     filters.add (f);

     // rules
      f = new LabelOperatorValueFilter("LBL_RULETEXT");
      f.setOperatorSetType(CUSTOM_STRING_SET);
      f.setGroupHeaderId("HDR_RULE");
      f.setAddFilterToAdvancedLayout();
      f.setGenerateSql(false);
      f.setReturnColumn( false);

      filters.add (f);

      // compliance
      idSqlCompliancePairs.add(new String[] { "OP_NA", "-2" });

      // The list now holds six pairs: the five given to LBL_OVERALLCOMPLIANCE plus OP_NA with
      // "-2". Both choice filters were passed this same list object.
      f = new LabelChoiceFilter("LBL_COMPLIANCE", idSqlCompliancePairs);
      f.setTopOperator("SCPSI");
      f.setAddFilterToAdvancedLayout();
      f.setGenerateSql( false);
      f.setReturnColumn( false);


      filters.add(f);


      // The filters are passed in the order they were added above.
      sd.setFilters(filters);

      return sd;
  }

  /**
   * Returns a two-element array of the label id to show and null. LBL_NONCOMPLIANTSINCE maps to
   * LBL_NONCOMPLIANTFOR and LBL_RECENTVIOLATION maps to LBL_MOSTRECENTWITHIN. Any other id comes
   * back unchanged, for example LBL_HOST gives {"LBL_HOST", null}. A null filterId throws
   * NullPointerException at the first equals call.
   */
  public String[] getFilterLabelInfo(SearchBean searchBean, String filterId) {
  if(filterId.equals("LBL_NONCOMPLIANTSINCE"))return  new String[] {"LBL_NONCOMPLIANTFOR",
                                                                    null
                                                                    };
  else if(filterId.equals("LBL_RECENTVIOLATION"))return  new String[] {"LBL_MOSTRECENTWITHIN",
                                                                    null
                                                                    };
    else     return    new String[] {filterId, null};
  }

     /**
      * Each alias is a filter or return-column id used above. The trailing space on every fragment
      * is what keeps the pieces apart once joined, including before FROM.
      */
     private static String m_innerQuery  =
         "SELECT snapshot_id as LBL_SNAPSHOTID, "+
         "csaclient as LBL_CSACLIENT,  "+
         "net_ip as LBL_IPADDR,  "+
         "operatingsystem as LBL_OPERATINGSYSTEM,  "+
         "hardware as LBL_HARDWARE,  "+
         "net_latency_in_ms as LBL_LATENCY,  "+
         "net_bandwidth_in_kbitps as LBL_BANDWIDTH,  "+
         "desturl as LBL_DESTURL,  "+
         "csaurl as LBL_CSAAPPURL,  "+
         "browser as LBL_BROWSER, "+
         "browser_proxy_server as LBL_PROXYSERVER, "+
         "host as LBL_HOST, "+
         "display_target_name as LBL_TARGETNAME, "+
         "key1 as LBL_KEY1, "+
         "key2 as LBL_KEY2, "+
         "key3 as LBL_KEY3, "+
         "proxy_target_display_name as LBL_CSACOLLECTOR, "+
         "internal_target_name as LBL_INTTARGETNAME, "+
         "collection_timestamp as LBL_COLLECTDATE,   "+
         "adj_timestamp as LBL_COLLECTINTERVAL,   "+
         "timezone_delta as LBL_TIMEZONEDELTA, "+
         "timezone_region as LBL_TIMEZONEREGION, "+
         "os_user_name as LBL_OSUSERNAME, "+
         "boot_disk_volume_serial_num as LBL_BOOTSERIALNUM, "+
         "hostname as LBL_HOSTNAME, "+
         "domain as LBL_DOMAIN, "+
         "system_config as LBL_SYSCONFIG, "+
         "machine_architecture as LBL_MACHINEARCH, "+
         "hardware_vendor_name as LBL_HWPROVIDER, "+
         "memory_size_in_mb as LBL_TOTALMEMORY, "+
         "local_disk_space_in_gb as LBL_TOTALDISKSPACE, "+
         "avail_memory_size_in_mb as LBL_AVAILMEMORY, "+
         "avail_local_disk_space_in_gb as LBL_AVAILDISKSPACE, "+
         "cpu as LBL_CPU, "+
         "appid as LBL_APPLICATIONID, "+
         "compliance as LBL_OVERALLCOMPLIANCE, "+
         "connection_type as LBL_CONNECTIONTYPE "+

         "FROM MGMT$CSA_COLLECTIONS";


  /**
   * Generates inner query
   *
   * @param sb  SearchBean
   * @return inner query
   */
  public String getInnerQuery(SearchBean sb)
  {
    sb.getRequest();
    int maxRows = m_controller.getMaxRows();

    // The select list matches m_innerQuery line for line. A column added to one must be added to
    // the other for the descriptor and this query to agree.
    String innerQuery = "SELECT /*+FIRST_ROWS("+maxRows+")*/ "+
             "snapshot_id as LBL_SNAPSHOTID, "+
             "csaclient as LBL_CSACLIENT,  "+
             "net_ip as LBL_IPADDR,  "+
             "operatingsystem as LBL_OPERATINGSYSTEM,  "+
             "hardware as LBL_HARDWARE,  "+
             "net_latency_in_ms as LBL_LATENCY,  "+
             "net_bandwidth_in_kbitps as LBL_BANDWIDTH,  "+
             "desturl as LBL_DESTURL,  "+
             "csaurl as LBL_CSAAPPURL,  "+
             "browser as LBL_BROWSER, "+
             "browser_proxy_server as LBL_PROXYSERVER, "+
             "host as LBL_HOST, "+
             "display_target_name as LBL_TARGETNAME, "+
             "key1 as LBL_KEY1, "+
             "key2 as LBL_KEY2, "+
             "key3 as LBL_KEY3, "+
             "proxy_target_display_name as LBL_CSACOLLECTOR, "+
             "internal_target_name as LBL_INTTARGETNAME, "+
             "collection_timestamp as LBL_COLLECTDATE,   "+
             "adj_timestamp as LBL_COLLECTINTERVAL,   "+
             "timezone_delta as LBL_TIMEZONEDELTA, "+
             "timezone_region as LBL_TIMEZONEREGION, "+
             "os_user_name as LBL_OSUSERNAME, "+
             "boot_disk_volume_serial_num as LBL_BOOTSERIALNUM, "+
             "hostname as LBL_HOSTNAME, "+
             "domain as LBL_DOMAIN, "+
             "system_config as LBL_SYSCONFIG, "+
             "machine_architecture as LBL_MACHINEARCH, "+
             "hardware_vendor_name as LBL_HWPROVIDER, "+
             "memory_size_in_mb as LBL_TOTALMEMORY, "+
             "local_disk_space_in_gb as LBL_TOTALDISKSPACE, "+
             "avail_memory_size_in_mb as LBL_AVAILMEMORY, "+
             "avail_local_disk_space_in_gb as LBL_AVAILDISKSPACE, "+
             "cpu as LBL_CPU, "+
             "appid as LBL_APPLICATIONID, "+
             "compliance as LBL_OVERALLCOMPLIANCE, "+
             "connection_type as LBL_CONNECTIONTYPE "+

             "FROM MGMT$CSA_COLLECTIONS";

    // A new string is built on each call, so a change to the controller's max rows shows up in the
    // next query.
    return innerQuery;
  }

}
