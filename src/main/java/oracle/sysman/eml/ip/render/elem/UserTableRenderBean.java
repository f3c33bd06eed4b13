package oracle.sysman.eml.ip.render.elem;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

/**
 * The <code>UserTableRenderBean</code> allows you to use the "view" connection.
 */

public class UserTableRenderBean extends TableRenderBean
{
  /**
   * Constructs a new <code>UserTableRenderBean</code>.
   * 
   * @param name
   *          the unique name of this table render bean
   */
  public UserTableRenderBean(String name)
  {
    super(name);
  }

  /**
   * Returns the Connection to be used.
   * 
   * @throws SQLException
   */

  protected Connection getConnection(ServletContext context, HttpServletRequest request) throws SQLException
  {
    // Table queries run on the view connection instead of the base class's connection.
    return ElemController.getViewConnection(context, request);
  }

  private static Category s_log = Category.getInstance(UserTableRenderBean.class);

}
