package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

/**
 * Serves as the data bean for the SeparatorRender type
 */
public class SeparatorRenderBean extends RenderBean
{

  /**
   * Has no data to prepare; it is kept so the controller can call it like the other beans.
   */
  public void prepareData(final ServletContext context,
                          final HttpServletRequest request,
                          final HashMap params)
  {
    // Nothing to do
  }

  /**
   * Saves current properties for transient storage.
   * 
   * @return Serializable containing properties to be saved.
   */
  public Serializable getDataToStore()
  {
    // Nothing really needs to be saved
    return "emptyElementData";
  }

  /**
   * Sets data from storage into current state.
   */
  public void setDataFromStore(final Object dataObj)
  {
    // Nothing to be set
  }

  // -----------------------------------------------------------------
  private static Category s_log = Category
                                    .getInstance(SeparatorRenderBean.class);

  // -----------------------------------------------------------------
}
