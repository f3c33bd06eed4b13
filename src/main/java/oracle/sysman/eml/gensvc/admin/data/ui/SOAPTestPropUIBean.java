package oracle.sysman.eml.gensvc.admin.data.ui;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Test;

public class SOAPTestPropUIBean extends AbstractTestPropUIBean
{
  
  public SOAPTestPropUIBean(final GenServiceTargetConfigData service,
                            final Test test)
  {
    super(service, test);
  }
  
  public void prepareData(HttpServletRequest request) throws GenSvcException
  {
    super.prepareData(request);
  }
  
  /**
   * Returns the "helpTopics" parameter value for the given help topic key,
   * or null if no help provider is configured.
   *
   * @param  context the rendering context
   * @param  helpTopic the help topic key
   * @param  srvContext  the ServletContext
   */
  public static String selectHelpTopicsValue(RenderingContext context, String helpTopic, ServletContext srvContext)
  { Configuration config = (Configuration) srvContext.getAttribute("ORACLE_HELP");
    // Expects the "ORACLE_HELP" attribute to be present; a missing configuration fails here before
    // the provider null check.
    OracleHelpProvider provider = (OracleHelpProvider) config.getProperty(Configuration.HELP_PROVIDER);
    // Only a missing provider yields null; a provider that is present answers directly.
    return (provider != null) ? (String)provider.selectHelpTopicsValue(context,helpTopic) : null;
  }
}
