/*
 * Builds a plain descriptor that searches only top-level software components, since its inner
 * query keeps rows with is_top_level = 'Y'. It registers six filters, and createSearchDescriptor
 * is its only override.
 */
package oracle.sysman.eml.ecm.test.testSi;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegrator;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.LabelValueFilter;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

/*
	Example basic SearchIntegrator implementation.
 */
public class SiBasic extends AbstractSearchIntegrator
{
  public SiBasic()
  {
    m_searchType = "eml.ecm.test.testSi.testSearchBasic";
    m_searchVersion = "1.0";
  }

  @Override
  public SearchDescriptor createSearchDescriptor(String searchType,
                                                 String searchVersion,
                                                 Connection connection)
  {
    SearchDescriptor sd = null;


    sd = new SearchDescriptor(searchType, searchVersion);      // get the search descriptor

    sd.setResourceBundleName("oracle.sysman.eml.ecm.test.testSi.SiMsg");
    sd.setInnerQuery("SELECT m.external_name as LBL_PRODUCTNAME, " +
                     "m.host_name as LBL_HOSTNAME, m.base_version as LBL_BASEVERSION, " +
                     "m.name as LBL_COMPNAME, " +
                     "m.home_location as LBL_HOMELOCATION " +
                     "FROM MGMT$SOFTWARE_COMPONENTS m WHERE is_top_level = 'Y'");

    sd.addReturnColumnIds(new String[]{"LBL_HOMELOCATION"});

    ArrayList filters = new ArrayList();
    Filter f;

    f = new LabelOperatorValueFilter("LBL_HOSTNAME");
    filters.add(f);

    f = new LabelOperatorValueFilter("LBL_PRODUCTNAME");
    filters.add(f);

    f = new LabelValueFilter("LBL_BASEVERSION");
    filters.add(f);

    f = new LabelOperatorValueFilter("LBL_PRODUCTNAME_TOP_IS_NOT");

    // The inner query has no LBL_PRODUCTNAME_TOP_IS_NOT alias, so this filter is bound to the
    // LBL_PRODUCTNAME column.
    f.setColumnName("LBL_PRODUCTNAME");
    f.setTopOperator("NSCPSI");

    filters.add(f);

    ArrayList idSqlPairs = new ArrayList();

    idSqlPairs.add(new String[]{"RDBMS_NAME", "oracle.rdbms"});
    idSqlPairs.add(new String[]{"ANY_NAME",   ""});
    idSqlPairs.add(new String[]{"DATABASE_NAME",  "oracle.server"});

    f = new LabelOperatorChoiceFilter("LBL_COMPNAME", idSqlPairs);

    filters.add(f);

    idSqlPairs = new ArrayList();

    idSqlPairs.add(new String[]{"ANY_NAME",   ""});
    idSqlPairs.add(new String[]{"DATABASE_NAME",  "oracle.server"});
    idSqlPairs.add(new String[]{"RDBMS_NAME", "oracle.rdbms"});
    f = new LabelChoiceFilter("LBL_COMPNAME_NO_OPR", idSqlPairs);       // LABEL CHOICE
    // This filter is likewise bound to LBL_COMPNAME, since LBL_COMPNAME_NO_OPR is not an alias
    // here; its pairs give the same three choices as above in another order.
    f.setColumnName("LBL_COMPNAME");
    filters.add(f);

    sd.setFilters(filters);

    return sd;
  }
}
