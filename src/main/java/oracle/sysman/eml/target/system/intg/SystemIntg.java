/*
 * Registers the system dashboard pages and the link builder for them when the integration starts.
 * init adds a page handler for the dashboard program and one for the icon legend program, then
 * installs DashboardURLGenerator under the "SYSTEM_DASHBOARD" page key. The generator builds a
 * dashboard link only for targets that look like systems, groups or certain middleware types, and
 * returns null for every other target.
 */
package oracle.sysman.eml.target.system.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.target.system.IconLegendController;
import oracle.sysman.eml.target.system.SystemDashboardController;

import org.apache.log4j.Category;

public class SystemIntg extends Integration
{
  private static final Category m_log = Category.getInstance("system_dashboard");
  /**
   * These program names are the keys under which init registers the two page handlers; PROG_SDASH
   * is also the page name the dashboard generator builds links for.
   */
  public static final String PROG_ICON_LEGEND = "target/system/iconLegend";
  public static final String PROG_SDASH = "target/system/systemDashboard";
  /**
   * getURL compares against the same literal strings, not against these constants, so a change to
   * a type name here must also be made there.
   */
  public static final String ORACLE_IAS = "oracle_ias";
  public static final String WEBLOGIC_DOMAIN = "weblogic_domain";
  public static final String WEBSPHERE_CELL = "websphere_cell";
  public static final String ORACLE_IAS_FARM = "oracle_ias_farm";
  public static final String ORACLE_IAS_CLUSTER = "oracle_ias_cluster";
  public static final String ORACLE_IAS_JMX_CLUSTER = "oracle_ias_jmx_cluster";

  public void init(ServletContext ctx)
  {

    IntegrationManager im = IntegrationManager.getInstance(ctx);



    PageHandlerManager phm = PageHandlerManager.getInstance(ctx);



    phm.setPageHandler(PROG_SDASH, new SystemDashboardController());
    phm.setPageHandler(PROG_ICON_LEGEND, new IconLegendController());




    im.setPageURLGenerator("SYSTEM_DASHBOARD", new DashboardURLGenerator());
  }

  public void destroy(ServletContext ctx)
  {
  }

  class DashboardURLGenerator extends URLGenerator
  {
    /**
     * The encode type and page name are fixed when the generator is built, so every getURL call
     * links to the dashboard program.
     */
    public DashboardURLGenerator() {
      setEncodeType("REQUEST_PARAMETER");
      setPageName(PROG_SDASH); }


    /**
     * A null props map, a missing "type" entry, or a type that is none of the accepted kinds gives
     * null, which stands for no dashboard link.
     */
    public String getURL(ServletContext ctx, ServletRequest req, Map props)
    {
      String superURL = null;
      if (props != null) {
        String type = (String)props.get("type");
        if (type != null)
          if ((TargetUtil.isSystem((HttpServletRequest)req, type)) || 
            (TargetUtil.isGroup((HttpServletRequest)req, type)) || 
            (type.equals("oracle_ias")) || 
            (type.equals("weblogic_domain")) || 
            (type.equals("websphere_cell")) || 
            (type.equals("oracle_ias_farm")) || 
            (type.equals("oracle_ias_cluster")) || 
            (type.equals("oracle_ias_jmx_cluster")))
          {
            // Only here does the base class build the link, from the encode type and page name set
            // in the constructor and from the given props.
            superURL = super.getURL(ctx, req, props);
          }
      }
      return superURL;
    }
  }
}
