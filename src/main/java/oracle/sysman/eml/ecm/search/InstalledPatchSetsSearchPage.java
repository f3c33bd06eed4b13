/*
 * Runs a search that lists the patch sets installed in each home on each host, reading
 * mgmt$software_patchsets through one inner query. createSearchDescriptor adds filters for
 * host/group, home, patch set name, version and target properties. initSearchPageResultTableInfo
 * also carries the raw home name and location as result columns. getUrlForColumns uses them to
 * link each home to its integration page and each host to its target page.
 */
package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.spf.SearchPageIntegratorBaseObject;
import oracle.sysman.eml.mntr.target.TargetUtil;

public class InstalledPatchSetsSearchPage
  extends SearchPageIntegratorBaseObject
{
  private final String SEARCH_TITLE = "TITLE_PATCHSETSINSTALLED";
  private HttpServletRequest m_request = null;
  private ServletContext m_context = null;
  private String m_searchType = null;

  public InstalledPatchSetsSearchPage() {
  }
  public InstalledPatchSetsSearchPage(HttpServletRequest p_request, ServletContext p_context, String searchType) {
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

    // LBL_ORACLEHOME combines location and name, so "/u01/db" with name "db1" gives "/u01/db
    // (db1)". Location and name are also selected on their own, so links can use the raw location.
    String INNER_PATCHSET_QUERY = "SELECT  'host' as LBL_TARGETTYPE, p.host_name LBL_HOSTNAME, p.home_location || ' (' || p.home_name || ')' AS LBL_ORACLEHOME, p.external_name LBL_PATCHSETNAME, p.version LBL_VERSION, p.home_location LBL_HOMELOCATION, p.home_name LBL_HOMENAME FROM mgmt$software_patchsets p ";

    this.sd.setInnerQuery(INNER_PATCHSET_QUERY);
    this.sd.setCallForInnerQuery(true);
    this.sd.setCallForReturnColumnIds(true);
    ArrayList filters = new ArrayList();

    addHostandGroupLovToSC(filters, true, false);

    // The home filter starts a new criteria column. The patch set name and version filters that
    // follow stay in that column, all with SCPSC as the top operator.
    Filter f = new LabelOperatorValueFilter("LBL_ORACLEHOME");
    f.startNewColumn();
    f.setTopOperator("SCPSC");
    filters.add(f);

    f = new LabelOperatorValueFilter("LBL_PATCHSETNAME");
    f.setTopOperator("SCPSC");
    filters.add(f);

    f = new LabelOperatorValueFilter("LBL_VERSION");
    f.setTopOperator("SCPSC");
    filters.add(f);

    addTargetPropertiesToSC(filters);

    this.sd.setFilters(filters);
    return this.sd;
  }

  /**
   * Host and location are looked up by column name for every call, even when neither is the column
   * being linked. Columns other than host and home return null.
   */
  public String getUrlForColumns(PageInfo pageInfo, List rowdata, String ColumnName)
  {
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String hostName = (String)rowdata.get(getIndexForColumnName("LBL_HOSTNAME"));
    String location = (String)rowdata.get(getIndexForColumnName("LBL_HOMELOCATION"));
    // The raw location is kept whole, including any spaces. For example, "/u01/app db1"
    // gives "/u01/app db1".
    String hostLocation = location;
    // The property map is only filled in the LBL_ORACLEHOME branch. It identifies the home by its
    // host type, its host name and its location.
    HashMap props = new HashMap();
    if (ColumnName.equals("LBL_HOSTNAME"))
    {
      String preparedLink = TargetUtil.getTargetDest(pageInfo.getServletContext(), pageInfo.getServletRequest(), null, hostName, "host", null);

      return preparedLink;
    }if (ColumnName.equals("LBL_ORACLEHOME"))
    {
      props.put("type", "host");
      props.put("target", hostName);
      props.put("location", hostLocation);
      String preparedLink = IntegrationManager.getPageURL(servletContext, request, "ORACLE_HOME", props);
      return preparedLink;
    }return null;
  }

  public String getPageHeader() {
    return this.m_resourceBundle.getString("TITLE_SEARCHPATCHSETSINHOMES");
  }

  public String getURL() {
    return super.getPageUrl(this.m_request, this.m_context, this.m_searchType);
  }
  public String getPullDownLabel() {
    setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    return super.getSearchPulldownLabel(this.m_request, "TITLE_PATCHSETSINSTALLED");
  }

  public void setSearchPageFrameworkHelpTopic(HttpServletRequest request, String SearchPageType)
    throws HelpNoTopicFoundException
  {
    Help.setHelpTopic(request, "invsearch_patchsets_installed_in_homes_page");
  }

  /**
   * Only host and home are linked. LBL_HOMENAME and LBL_HOMELOCATION carry no comparator, but they
   * must stay in this list because getUrlForColumns reads LBL_HOMELOCATION from each row.
   */
  protected void initSearchPageResultTableInfo()
  {
    String[] columnsWithLinksArray = new String[2];

    columnsWithLinksArray[0] = "LBL_HOSTNAME";
    columnsWithLinksArray[1] = "LBL_ORACLEHOME";

    setColumnsHavingLinks(columnsWithLinksArray);

    String[][] resultsColumnsWithComparators = { { "LBL_HOSTNAME", "oracle.sysman.eml.mntr.util.NamedStringComparator" }, { "LBL_ORACLEHOME", "oracle.sysman.eml.mntr.util.NamedStringComparator" }, { "LBL_PATCHSETNAME", "oracle.sysman.eml.mntr.util.NamedStringComparator" }, { "LBL_VERSION", "oracle.sysman.eml.mntr.util.NamedStringComparator" }, { "LBL_HOMENAME", null }, { "LBL_HOMELOCATION", null } };

    setResultTableColumnInfo(resultsColumnsWithComparators);
  }
}
