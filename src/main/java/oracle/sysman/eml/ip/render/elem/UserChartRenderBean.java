package oracle.sysman.eml.ip.render.elem;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Chart render bean that uses the "view" connection.
 */

public class UserChartRenderBean extends ChartRenderBean
{
  /**
   * Constructor.
   * 
   * @param request
   */
  public UserChartRenderBean(HttpServletRequest request)
  {
    super(request);
  }

  /**
   * Returns the Connection to be used.
   * 
   * @throws SQLException
   */

  protected Connection getConnection(ServletContext context, HttpServletRequest request) throws SQLException
  {
    // This bean reads chart data through the view connection, not the connection the base bean
    // uses.
    return ElemController.getViewConnection(context, request);
  }

}
