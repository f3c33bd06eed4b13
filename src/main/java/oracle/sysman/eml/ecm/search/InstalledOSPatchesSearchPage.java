/*
 * Runs a search that counts the OS patches found on each host. createSearchDescriptor builds an
 * inner SQL query that joins the OS summary, OS patch and OS/hardware summary views, and attaches
 * filters for host/group, OS name-version, patch name and target properties. getSqlString appends
 * a GROUP BY on host and OS, so the count(LBL_PATCHNAME) column declared in
 * initSearchPageResultTableInfo becomes a per-host LBL_NUMPATCHES value. getUrlForColumns turns
 * the host, OS and patch-count cells into links. getUpdateForm lets an "os" request parameter
 * preset the OS filter before the SQL is rebuilt.
 */
package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.Operator;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.spf.SearchPageIntegratorBaseObject;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.mntr.target.TargetUtil;

public class InstalledOSPatchesSearchPage
  extends SearchPageIntegratorBaseObject
{
  private final String SEARCH_TITLE = "TITLE_OSPATCHES";
  /**
   * These three fields stay null when the no-argument constructor is used, and getURL and
   * getPullDownLabel then pass those nulls on to the base class.
   */
  private HttpServletRequest m_request = null;
  private ServletContext m_context = null;
  private String m_searchType = null;

  public InstalledOSPatchesSearchPage() {
  }
  public InstalledOSPatchesSearchPage(HttpServletRequest p_request, ServletContext p_context, String searchType) {
    this.m_request = p_request;
    this.m_context = p_context;
    this.m_searchType = searchType;
  }

  /**
   * The bean type (the runtime class name), the version and the resource bundle are stored before
   * super.initSearchObject, so they are already set when the base initialization runs.
   */
  public void initSearchObject(PageInfo pageInfo) {
    setSearchBeanType(getClass().getName());
    setSearchBeanVersion("1.0");
    setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    super.initSearchObject(pageInfo);
    return;
  }

  /**
   * The SQL is rebuilt from the current criteria and then grouped. For example, host A running OS
   * X with patches p1 and p2 yields one row with LBL_NUMPATCHES 2.
   */
  public String getSqlString() {
    this.sb.buildSqlStatement();
    String sqlString = this.sb.getSqlStatement();
    String actualSqlQuery = sqlString + "GROUP BY LBL_HOSTNAME, LBL_OSNAMEVERSION";
    return actualSqlQuery;
  }

  public SearchDescriptor createSearchDescriptor(String searchType, String searchVersion, Connection connection)
  {
    this.sd = new SearchDescriptor(searchType, searchVersion);
    this.sd.setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    this.sd.setSearchHeaderId("HDR_SEARCHCRITERIA");

    // Patch rows are matched to an OS by joining name and base_version with a space. When
    // distributor_version is 'N/A', decode drops it, so an os_summary of "Linux" gives "Linux "
    // with a trailing space.
    String INNER_OS_QUERY = "SELECT  'host' as LBL_TARGETTYPE, oh.host_name LBL_HOSTNAME, oh.os_summary || ' ' || decode(oh.distributor_version,'N/A', '', oh.distributor_version) AS LBL_OSNAMEVERSION, p.patch as LBL_PATCHNAME FROM mgmt$os_summary o,mgmt$os_patches p, mgmt$os_hw_summary oh WHERE p.host=oh.host_name AND (o.name || ' ' || o.base_version) = p.os AND oh.snapshot_guid = o.snapshot_guid ";

    this.sd.setInnerQuery(INNER_OS_QUERY);
    this.sd.setCallForInnerQuery(true);
    this.sd.setCallForReturnColumnIds(true);
    ArrayList filters = new ArrayList();

    addHostandGroupLovToSC(filters, true, false);

    // The OS filter opens a new column in the criteria layout and shows SCPSC as its top operator.
    Filter f = new LabelOperatorValueFilter("LBL_OSNAMEVERSION");
    f.startNewColumn();
    f.setTopOperator("SCPSC");

    filters.add(f);

    f = createPatchNameFilter(this.sd);
    filters.add(f);

    addTargetPropertiesToSC(filters);

    this.sd.setFilters(filters);
    return this.sd;
  }

  /**
   * The host name is read from every row, whatever column is asked for, and all three links are
   * built from it. Any column other than the three listed returns null and gets no link.
   */
  public String getUrlForColumns(PageInfo pageInfo, List rowdata, String ColumnName)
  {
    String hostName = (String)rowdata.get(getIndexForColumnName("LBL_HOSTNAME"));
    if (ColumnName.equals("LBL_HOSTNAME"))
    {
      String preparedLink = TargetUtil.getTargetDest(pageInfo.getServletContext(), pageInfo.getServletRequest(), null, hostName, "host", null);

      return preparedLink;
    }if (ColumnName.equals("LBL_OSNAMEVERSION"))
    {
      String preparedLink = SnapshotUrls.getOSPageURL(pageInfo.getServletRequest(), hostName, "host", null);

      return preparedLink;
    }if (ColumnName.equals("LBL_NUMPATCHES"))
    {
      // The "Patch" component and the value 3 are passed through as given. The link therefore goes
      // to the patch part of that host's OS page.
      String preparedLink = SnapshotUrls.getOSComponentPageURL(pageInfo.getServletRequest(), hostName, "host", null, "Patch", 3);

      return preparedLink;
    }

    return null;
  }

  public String getPageHeader()
  {
    return this.m_resourceBundle.getString("TITLE_SEARCHOSPATCHES");
  }

  public String getURL() {
    return super.getPageUrl(this.m_request, this.m_context, this.m_searchType);
  }
  public String getPullDownLabel() {
    setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    return super.getSearchPulldownLabel(this.m_request, "TITLE_OSPATCHES");
  }

  /**
   * Returns a label/operator/value filter on LBL_PATCHNAME with default operator settings, unlike
   * the OS filter, which sets SCPSC.
   */
  private Filter createPatchNameFilter(SearchDescriptor sd)
  {
    String OUTER_OPERATOR_DEF = "EXISTS ( select * FROM mgmt$os_patches WHERE LBL_HOSTNAME = host AND LBL_OSNAMEVERSION = os  AND SCP%def ) ";

    String PATCH_OPR_CONTAINS = "eml.ecm.search.InstalledOSPatchesSearchPage.Contains";
    Operator.getNotIdForId("eml.ecm.search.InstalledOSPatchesSearchPage.Contains");
    String def = "NLS_UPPER ( LBL_PATCHNAME ) LIKE NLS_UPPER('%SCP%fVal%')";

    LabelOperatorValueFilter f = new LabelOperatorValueFilter("LBL_PATCHNAME");
    return f;
  }

  public void setSearchPageFrameworkHelpTopic(HttpServletRequest request, String SearchPageType)
    throws HelpNoTopicFoundException
  {
    Help.setHelpTopic(request, "invsearch_operating_system_patches_installed_on_all_hosts_page");
  }

  /**
   * The three linked columns here must match the names tested in getUrlForColumns. The third
   * result column is an SQL aggregate aliased LBL_NUMPATCHES, and it is only valid alongside the
   * GROUP BY that getSqlString adds.
   */
  protected void initSearchPageResultTableInfo()
  {
    String[] columnsWithLinksArray = new String[3];

    columnsWithLinksArray[0] = "LBL_HOSTNAME";
    columnsWithLinksArray[1] = "LBL_OSNAMEVERSION";
    columnsWithLinksArray[2] = "LBL_NUMPATCHES";

    setColumnsHavingLinks(columnsWithLinksArray);

    String[][] resultsColumnsWithComparators = { { "LBL_HOSTNAME", "oracle.sysman.eml.mntr.util.NamedStringComparator" }, { "LBL_OSNAMEVERSION", "oracle.sysman.eml.mntr.util.NamedStringComparator" }, { "count(LBL_PATCHNAME) as LBL_NUMPATCHES", "oracle.sysman.eml.mntr.util.NamedValueComparator" } };

    setResultTableColumnInfo(resultsColumnsWithComparators);
  }

  /**
   * The builder first takes the submitted form. A non-empty "os" parameter then overrides the OS
   * filter value, and the SQL is built again so the statement reflects that value. The same
   * updateErrors table passed in is returned.
   */
  public Hashtable getUpdateForm(PageInfo pageInfo, Hashtable updateErrors)
  {
    this.sb.updateForm(pageInfo, updateErrors);
    HttpServletRequest request = pageInfo.getServletRequest();

    SearchDescriptor sd = this.sb.getDescriptor();
    HashMap formFilters = this.sb.getFormFilterInstances();
    ArrayList osFFIs = null;
    FormFilterInfo info = null;

    String os = request.getParameter("os");
    if ((os != null) && (!os.equals(""))) {
      osFFIs = (ArrayList)formFilters.get("LBL_OSNAMEVERSION");
      info = (FormFilterInfo)osFFIs.get(0);
      // An empty or missing "os" parameter leaves whatever OS value the form supplied.
      sd.getFilter("LBL_OSNAMEVERSION").setValue(this.sb, os);
    }

    this.sb.buildSqlStatement();

    return updateErrors;
  }
}
