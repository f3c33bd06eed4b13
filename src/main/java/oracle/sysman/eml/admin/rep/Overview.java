/*
 * Builds the DictionaryData behind the Configuration tab's overview panel: a formatted page title,
 * the emrepUser and emdUser flags, three help-topic destinations, and the page's own help topic.
 * getOverviewData pulls the servlet context, request and page from the rendering context and reads
 * the title text from AdminResourceBundle for the request's locale. It then asks LoginUtil about
 * the request's privileges and resolves the help links through the help provider stored in the
 * servlet context.
 */
package oracle.sysman.eml.admin.rep;

import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * The Overview for the Configuration Tab
 * provides the Overview text and helpful tips
 */
public class Overview
{


  /**
   * category for logging
   */
  private final static Category m_log = 
    Category.getInstance(Overview.class);
    
  /**
   * Get the data for the Overview Panel
   * 
   * @param RenderingContext context
   * @param String namespaceURI
   * @param String name
   */
  public static DataObject getOverviewData(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(
                               ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
  
    String thisPageName = page.getName();
    BajaUtil.getServletContextPath(bajaContext, thisPageName);
    
    // DictionaryData returned from this method
    DictionaryData data = new DictionaryData();
    
    bajaContext.getServletRequest().getSession();
    PageUtil.getDecodedProperty(page, "updateResult");
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), 
    bajaContext.getServletRequest());
    String overviewTip2Dest = null;
    String overviewTip3Dest = null;
    String overviewTip4Dest = null;

    // privVal, read from the session's emrep attribute, only appears in the info messages below;
    // the flags themselves come from LoginUtil.
    Boolean privVal = 
        (Boolean) request.getSession().getAttribute("emrep");

    Boolean privVal1 = 
        (Boolean) request.getSession().getAttribute("emd_view");

    // EM_CONFIG_HEADER must exist in the bundle, since ResourceBundle.getString throws
    // MissingResourceException for a missing key.
    String header = rb.getString("EM_CONFIG_HEADER");
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), 
                                                     header));

    // emrepUser == true ==> emdUser == true
    if(LoginUtil.isUserEmrepView(request))
    {
      data.put("emrepUser", "true");
      data.put("emdUser", "true");
      if (m_log.isInfoEnabled())
      {
        m_log.info("emrepUser=true, emdUser=true " + privVal); 
      }
    }
    else
    {
      // isUserEmdView is consulted only when the emrep check fails, and both flags are stored as
      // the strings 'true' or 'false' rather than Booleans.
      data.put("emrepUser", "false");
      if(LoginUtil.isUserEmdView(request))
      {
        data.put("emdUser", "true");
        if (m_log.isInfoEnabled())
        {
          m_log.info("emrepUser=false, emdUser=true " + privVal); 
        }
      }
      else
      {        
        data.put("emdUser", "false");
        if (m_log.isInfoEnabled())
        {
          m_log.info("emrepUser=false, emdUser=false " + privVal); 
        }
      }
    }

    // retrieve helpTopic and assign value.
    if(servletContext != null)
    {
      // Help links come from the ORACLE_HELP configuration's help provider; if the servlet
      // context, that configuration or its provider is missing, all three destinations stay null
      // and only a debug message is logged.
      Configuration config = (Configuration) servletContext.getAttribute("ORACLE_HELP");
  
      if(config != null)
      {
        OracleHelpProvider provider = (OracleHelpProvider)config.getProperty(Configuration.HELP_PROVIDER);
        if(provider != null)
        {
          // The provider maps each topic id to its destination value, which is cast to String.
          overviewTip2Dest = (String)provider.selectHelpTopicsValue(context, "oem_admin_intro");
          overviewTip3Dest = (String)provider.selectHelpTopicsValue(context, "oem_admin_monitoring_mgmt");
          overviewTip4Dest = (String)provider.selectHelpTopicsValue(context, "oem_admin_about_agents");
          
          if (m_log.isDebugEnabled())
          {
            m_log.debug("helpUrl1=" + overviewTip2Dest + " helpUrl2=" +
            overviewTip3Dest + " helpUrl3=" + overviewTip4Dest);
          } 
        }
        else
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("provider is null");
          }
        }  
      }  
      else
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("config is null");
        }  
      }
    }  
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("servletContext is null");
      }  
    } 
    // The three tip keys are put in every case and hold null when no provider was found, so the
    // page must cope with a missing link.
    data.put("overviewTip2Dest", overviewTip2Dest);
    data.put("overviewTip3Dest", overviewTip3Dest);
    data.put("overviewTip4Dest", overviewTip4Dest);

    // Separately from the tip links, this sets the page-level help topic on the Baja context.
    Help.setHelpTopic(bajaContext, "oem_admin_intro_config");
    
    return data;
  }
}
