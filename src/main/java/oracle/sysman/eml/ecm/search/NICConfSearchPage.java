/*
 * Runs a search that lists network interface settings per host, one row per interface from
 * mgmt$hw_nic. createSearchDescriptor builds host/group, address, MTU, flags, interface name,
 * broadcast, mask, MAC and target-property filters. All seven column filters appear in the
 * advanced layout, and address, name, broadcast and mask also appear in the simple layout. Only
 * the host column gets a link, to the host target page.
 */
package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.spf.SearchPageIntegratorBaseObject;
import oracle.sysman.eml.mntr.target.TargetUtil;

public class NICConfSearchPage
  extends SearchPageIntegratorBaseObject
{
  private final String SEARCH_TITLE = "TITLE_CONFIGONHOSTS";
  private HttpServletRequest m_request = null;
  private ServletContext m_context = null;
  private String m_searchType = null;

  public NICConfSearchPage() {
  }
  public NICConfSearchPage(HttpServletRequest p_request, ServletContext p_context, String searchType) {
    this.m_request = p_request;
    this.m_context = p_context;
    this.m_searchType = searchType;
  }

  public void initSearchObject(PageInfo pageInfo) {
    setSearchBeanType(getClass().getName());
    setSearchBeanVersion("1.0");
    setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    super.initSearchObject(pageInfo);
    return;
  }

  public SearchDescriptor createSearchDescriptor(String searchType, String searchVersion, Connection connection)
  {
    this.sd = new SearchDescriptor(searchType, searchVersion);
    this.sd.setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    this.sd.setSearchHeaderId("HDR_SEARCHCRITERIA");

    String INNER_NIC_QUERY = "SELECT  'host' as LBL_TARGETTYPE, n.host_name LBL_HOSTNAME, n.name LBL_NICNAME, n.inet_address LBL_INETADDR, n.max_transfer_unit LBL_MAXTRANSFERUNIT, n.broadcast_address LBL_BROADCASTADDR, n.mask LBL_MASK, n.flags LBL_FLAGS,  n.mac_address LBL_MACADDR FROM mgmt$hw_nic n";

    this.sd.setInnerQuery(INNER_NIC_QUERY);
    this.sd.setCallForInnerQuery(true);
    this.sd.setCallForReturnColumnIds(true);
    ArrayList filters = new ArrayList();

    // The third flag here is true, unlike the patch search pages, which pass false.
    addHostandGroupLovToSC(filters, true, true);

    // Layout flags are set on some filters after filters.add. This still works because the list
    // holds the same object, and reassigning f afterwards only changes the local variable.
    Filter f = new LabelOperatorValueFilter("LBL_INETADDR");
    filters.add(f);

    f.setAddFilterToAdvancedLayout();
    f.setAddFilterToSimpleLayout();
    f = new LabelOperatorValueFilter("LBL_MAXTRANSFERUNIT");
    // MTU is the only filter with a numeric operator set, SCPNLE as its top operator and value
    // checking turned on. It appears only in the advanced layout.
    f.setOperatorSetType("SCPnumeric");
    f.setTopOperator("SCPNLE");
    f.setCheckValue(true);
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    f = new LabelOperatorValueFilter("LBL_FLAGS");
    f.setTopOperator("SCPSC");
    filters.add(f);
    f.setAddFilterToAdvancedLayout();
    // The interface name filter starts a second criteria column. Broadcast, mask and MAC follow it
    // in that column.
    f = new LabelOperatorValueFilter("LBL_NICNAME");
    f.startNewColumn();
    f.setTopOperator("SCPSC");
    filters.add(f);
    f.setAddFilterToSimpleLayout();
    f.setAddFilterToAdvancedLayout();
    f = new LabelOperatorValueFilter("LBL_BROADCASTADDR");
    f.setTopOperator("SCPSC");
    filters.add(f);
    f.setAddFilterToSimpleLayout();
    f.setAddFilterToAdvancedLayout();
    f = new LabelOperatorValueFilter("LBL_MASK");
    f.setTopOperator("SCPSC");
    filters.add(f);
    f.setAddFilterToAdvancedLayout();
    f.setAddFilterToSimpleLayout();
    f = new LabelOperatorValueFilter("LBL_MACADDR");
    f.setTopOperator("SCPSC");
    filters.add(f);
    f.setAddFilterToAdvancedLayout();

    // This overload of addTargetPropertiesToSC takes two flags, false and true, which the patch
    // search pages do not pass.
    addTargetPropertiesToSC(filters, false, true);

    this.sd.setFilters(filters);
    return this.sd;
  }

  /**
   * Only the host column is linked. Every other column returns null.
   */
  public String getUrlForColumns(PageInfo pageInfo, List rowdata, String ColumnName)
  {
    String hostName = (String)rowdata.get(getIndexForColumnName("LBL_HOSTNAME"));
    if (ColumnName.equals("LBL_HOSTNAME"))
    {
      String preparedLink = TargetUtil.getTargetDest(pageInfo.getServletContext(), pageInfo.getServletRequest(), null, hostName, "host", null);

      return preparedLink;
    }

    return null;
  }

  public String getPageHeader()
  {
    return this.m_resourceBundle.getString("TITLE_SEARCHCONFIGONHOSTS");
  }

  public String getURL() {
    return super.getPageUrl(this.m_request, this.m_context, this.m_searchType);
  }
  public String getPullDownLabel() {
    setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    return super.getSearchPulldownLabel(this.m_request, "TITLE_CONFIGONHOSTS");
  }

  public void setSearchPageFrameworkHelpTopic(HttpServletRequest request, String SearchPageType)
    throws HelpNoTopicFoundException
  {
    Help.setHelpTopic(request, "invsearch_nic_configurations_on_hosts_page");
  }

  /**
   * MTU is sorted with the value comparator, while every other column uses the string comparator.
   * The order here, not the inner query's select order, sets the result table's column order.
   */
  protected void initSearchPageResultTableInfo()
  {
    String[] columnsWithLinksArray = new String[1];

    columnsWithLinksArray[0] = "LBL_HOSTNAME";

    setColumnsHavingLinks(columnsWithLinksArray);

    String[][] resultsColumnsWithComparators = { { "LBL_HOSTNAME", "oracle.sysman.eml.mntr.util.NamedStringComparator" }, { "LBL_INETADDR", "oracle.sysman.eml.mntr.util.NamedStringComparator" }, { "LBL_NICNAME", "oracle.sysman.eml.mntr.util.NamedStringComparator" }, { "LBL_BROADCASTADDR", "oracle.sysman.eml.mntr.util.NamedStringComparator" }, { "LBL_MAXTRANSFERUNIT", "oracle.sysman.eml.mntr.util.NamedValueComparator" }, { "LBL_FLAGS", "oracle.sysman.eml.mntr.util.NamedStringComparator" }, { "LBL_MASK", "oracle.sysman.eml.mntr.util.NamedStringComparator" }, { "LBL_MACADDR", "oracle.sysman.eml.mntr.util.NamedStringComparator" } };

    setResultTableColumnInfo(resultsColumnsWithComparators);
  }
}
