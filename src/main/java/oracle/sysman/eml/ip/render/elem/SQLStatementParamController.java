/*
 * Handles the SQL statement parameter of a rendered element. updateForm copies three request
 * values into the element's parameter map: the statement text, the SQL or PL/SQL choice and the
 * row count. prepareData copies that map back into a SQLStatementParamBean for the page at
 * PAGE_PATH. SQL text is trimmed and loses one trailing semicolon, while PL/SQL text only gets its
 * line endings normalised.
 */
package oracle.sysman.eml.ip.render.elem;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.util.IPHelp;

import org.apache.log4j.Category;

public class SQLStatementParamController extends ParamController
{
  private static Category       s_log                          = Category
                                                                   .getInstance(SQLStatementParamController.class);

  // -----------------------------------------------------------------

  final static private String   PAGE_PATH                      = "/ip/render/elem/sqlStatementParam.jsp";

  /**
   * Request parameter holding the chosen statement type; only a value equal to
   * SQL_STATEMENT_TYPE_PLSQL selects PL/SQL, and any other non-null value counts as SQL.
   */
  public static final String    SQL_STATEMENT_TYPE_CTL         = "sqlStatmentTypeCtl";
  public static final String    SQL_STATEMENT_TYPE_SQL         = "sqlStatementTypeSQL";
  public static final String    SQL_STATEMENT_TYPE_PLSQL       = "sqlStatementTypePLSQL";

  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext,
      boolean isBasePage)
  {
    // A new bean starts with no statement and no row count; prepareData fills both from the
    // parameter map.
    return new SQLStatementParamBean(null, null);
  }

  public void updateForm(final PageSegmentContext pageSegmentContext)
  {
    /*
     * Updates the current parameter settings from the UI.
     */
    final ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    final HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    // Without a render context there is no parameter map to write to, so nothing from the request
    // is kept.
    if (renderCtx == null)
    {
      return;
    }
    final HashMap params = renderCtx.getParameters();
    String sqlStatement = request.getParameter("oracle.sysman.eml.ip.render.elem.sqlStatement");

    if (sqlStatement != null)
    {
      // Converts CRLF line breaks to LF, e.g. "select 1\r\nfrom dual" becomes "select 1\nfrom
      // dual", so the stored text and the named-statement comparison below use one line-ending
      // form.
      sqlStatement = sqlStatement.replaceAll("\r\n", "\n");
    }

    final String statementType = request.getParameter(SQL_STATEMENT_TYPE_CTL);
    // Defaults to SQL: if the type control is missing from the request, the stored PL/SQL flag is
    // left as it was, but the text is still cleaned as SQL.
    boolean bIsSQL = true;

    if (statementType != null)
    {
      if (statementType.equals(SQL_STATEMENT_TYPE_PLSQL))
      {
        params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql", "true");
        bIsSQL = false;
        // No proccessing done for PL/SQL trim and removal of trailing ; 
      }
      else
      {
        // If SQL then update.
        params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql", "false");

        bIsSQL = true;
      }
    }

    if (sqlStatement != null)
    {
      /*
       * If sql statement then do the following activity
       * i) If the sql has a trailing ';' then remove it
       * ii) If the sql has a leading/trailing white space then trim it
       */
      if (bIsSQL)
      {
        // Example: "  select * from t ;  " trims to "select * from t ;" and then loses the final
        // ';' to become "select * from t ". Only one semicolon is removed, and whitespace before
        // it remains.
        sqlStatement = sqlStatement.trim();
        
        if (sqlStatement.endsWith(";"))
        {
          sqlStatement = sqlStatement.substring(0, sqlStatement
              .length() - 1);
        }
      }

      final SQLStatementParamBean dataBean = (SQLStatementParamBean) pageSegmentContext.getPageSegmentBean();

      // The named statement value on this bean is only set in prepareData; while it is null, the
      // typed text is always stored.
      if (dataBean.getSqlNamedStatementValue() != null)
      {

        // Text equal to the named statement's value is removed from the map, so prepareData later
        // sets a null statement and getResolvedSqlStatement falls back to the named value.
        if (!sqlStatement.equals(dataBean.getSqlNamedStatementValue()))
        {
          params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", sqlStatement);
        }
        else
        {
          params.remove("oracle.sysman.eml.ip.render.elem.sqlStatement");
        }
      }
      else
      {
        params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", sqlStatement);
      }

    }

    String numRowsToShow = pageSegmentContext.getHttpServletRequest()
        .getParameter("oracle.sysman.eml.ip.render.elem.TableRender.numRowsToShow");

    // A missing or empty row count leaves any earlier value in the map untouched.
    if (numRowsToShow != null && numRowsToShow.length() > 0)
    {
      params.put("oracle.sysman.eml.ip.render.elem.TableRender.numRowsToShow", numRowsToShow);
    }
  }

  public void saveCurrentParameterSettings(final PageSegmentContext pageSegmentContext)
  {
    updateForm(pageSegmentContext);
  }

  public PageForward prepareData(PageSegmentContext pageSegmentContext)
  {
    // Set the help topic 
    IPHelp.setHelpTopic(pageSegmentContext,
        "info_pub_gc_cs_params_table_from_sql");

    // Get the render context
    final ElemRenderContext renderCtx = ElemRenderContext
        .getElemRenderContext(pageSegmentContext);

    // Get the data bean
    final SQLStatementParamBean dataBean = (SQLStatementParamBean)
          pageSegmentContext.getPageSegmentBean();

    final HashMap params = renderCtx.getParameters();
    final HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

    String sql = (String)params.get("oracle.sysman.eml.ip.render.elem.sqlStatement");
    dataBean.setSqlStatement(sql);

    String addParam = (String)params.get("oracle.sysman.eml.ip.render.elem.NamedSqlStatement");
    if (addParam != null)
    {
      dataBean.setSqlNamedStatementName(addParam);

      // The named value is looked up only when the bean does not already hold one; later calls
      // keep the first value found.
      if(dataBean.getSqlNamedStatementValue() == null) {
      	dataBean.setSqlNamedStatementValue(ElemUtil.getNamedSqlStatementValue(request.getSession().getServletContext(), request, addParam));
      }
    }
    // Only the string "true", in any letter case, selects PL/SQL; a missing flag or any other
    // value gives SQL.
    if (params.get("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql") != null
        && "true".equalsIgnoreCase((String) params.get("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql")) )
    {
      // If param is true then then selected type is plsql
      dataBean.setSqlStatementType(SQL_STATEMENT_TYPE_PLSQL);
    }
    else
    {
      dataBean.setSqlStatementType(SQL_STATEMENT_TYPE_SQL);
    }
    String rowAddParam = (String)renderCtx.getParameters().get("oracle.sysman.eml.ip.render.elem.TableRender.numRowsToShow");
    // A missing or whitespace-only row count falls back to "10"; the value stays a string and is
    // not checked to be numeric.
    if (rowAddParam == null || rowAddParam.trim().length() == 0)
    {
      rowAddParam = "10";
    }
    
    dataBean.setNumRowsToShow(rowAddParam);

    return null;
  }

  public String getPagePath()
  {
    return PAGE_PATH;
  }

}
