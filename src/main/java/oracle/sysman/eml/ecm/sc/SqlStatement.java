package oracle.sysman.eml.ecm.sc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * <P> Class <b>SqlStatement</b> instantiates a sql statement from
    the search descriptor and filter information supplied in the search bean.
 */
class SqlStatement
{

  /**
   * Reference to SearchBean.
   */
  private SearchBean  m_searchBean    = null;


  /**
   * Conditions interface contains allowed conditions and their sql representations.
   */
  public interface Conditions {
    static final String AND = "AND";
    static final String OR = "OR";
  }

  /**
   * Creates the statement builder for the given search.
   * @param searchBean search bean
   */
  SqlStatement(SearchBean searchBean)
  {
    m_searchBean = searchBean;
  }

  /**
   * This method instantiates SQL statement from the search input
   * @return String SQL statement
   */
  String build()
  {
    SearchDescriptor sd = m_searchBean.getDescriptor();

    StringBuffer statement = new StringBuffer("SELECT ");
    String[] rcids = sd.getReturnColumnIds();
    // The descriptor's own column list is used unless it is absent or the descriptor asks for the
    // integrator to supply it on every build.
    if(null == rcids || sd.callForReturnColumnIds())
    {
      ArrayList rcal = m_searchBean.getAdvancedIntegrator().getReturnColumnIds(m_searchBean);
      rcids = (String[]) rcal.toArray(new String[1]);
    }
    // Columns are joined with commas and no spaces, e.g. {"A","B"} gives "SELECT A,B".
    for(int j = 0; j < rcids.length; j++)
    {
      if(0 < j)
        statement.append(',');
      statement.append(rcids[j]);
    }
    statement.append(" FROM (");


    // add the actual view
    String iq = sd.getInnerQuery();
    // The inner query is wrapped as a derived table, so the outer SELECT can only name columns
    // that the inner query exposes.
    if(null == iq || sd.callForInnerQuery())
    {
      iq = m_searchBean.getAdvancedIntegrator().getInnerQuery(m_searchBean);
    }
    statement.append(iq);

    statement.append(") ");

    // instantiate the predicates
    Filter[] filters = sd.getFilters();
    HashMap formFilters = m_searchBean.getFormFilterInstances();
    boolean appendedWhere = false;
    // WHERE is written before the first non-null predicate only, and every later predicate is
    // preceded by AND or OR, so a filter returning null adds nothing.
    for(int j = 0; j < filters.length; j++)
    {
      // Every descriptor filter label is expected to have an entry in the form filter map; a
      // missing entry fails here with a NullPointerException.
      ArrayList formFilterInfos = (ArrayList) formFilters.get(filters[j].getLabelId());
      for(int k = 0; k < formFilterInfos.size(); k++)
      {
        if(m_searchBean.filterIsActive(filters[j], k))
        {
          FormFilterInfo ffi = (FormFilterInfo) formFilterInfos.get(k);
          String sqlPiece = filters[j].getSql(ffi, m_searchBean);
          if(null != sqlPiece)
          {
            if(!appendedWhere)
            {
              statement.append("WHERE ");
              appendedWhere = true;
            }
            else
            {
              // One connective joins all predicates, with no parentheses added, so the pieces must
              // not rely on mixed AND/OR precedence.
              statement.append(m_searchBean.getAndingFilters()? Conditions.AND : Conditions.OR);
              statement.append(' ');
            }
            statement.append(sqlPiece);
            statement.append(' ');
          }
        } // filter active
      }
    }
    String statementString = statement.toString();
    // Locale placeholders are replaced after the whole statement is assembled, so they can appear
    // in columns, the inner query or filter pieces.
    statementString =  replaceLocaleParameters(statementString, m_searchBean.getRequest());
    return statementString;
  }

  /**
   * This method replaces locale parameters
   * @param templateString String to replace
   * @param request HttpServletRequest
   * @return String The string after replacement of locale parameters
   */
  static String replaceLocaleParameters(String templateString, HttpServletRequest request)
  {
    Locale clientLocale = NLSUtil.getClientLocale(request,1);
    // SCP%locale becomes the locale's toString form, e.g. "en_US".
    String instantiatedString = Operator.replaceAll(templateString, "SCP%locale", ""+clientLocale);

    String language = clientLocale.getLanguage();
    String country = clientLocale.getCountry();
    // an empty country is replaced by a single space
    country = (0 != country.length())? country : " ";

    instantiatedString = Operator.replaceAll(instantiatedString, "SCP%lLanguage", language);
    instantiatedString = Operator.replaceAll(instantiatedString, "SCP%lCountry", country);

    return instantiatedString;
  }

  /**
   * Empty entry point.
   * @param argv command line arguments
   * @throws Exception any exception
   */
  public static void main(String[] argv) throws Exception
  {
  }

}
