package oracle.sysman.eml.app.about;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

/**
 * <code>AboutApplication</code> is helper bean class for <code>AboutApplication.jsp</code>
 * and <code>AboutApplicationController</code>. It generates about application that supports
 * internationalization.
 *
 * @see AboutApplicationUtil
*/
public class AboutApplication {

    private ServletContext m_context = null;
    private HttpServletRequest m_request = null;
    private static final Category m_log =
        Category.getInstance(AboutApplication.class);

    /**
     * Sole constructor for <code>AboutApplication</code> class
     *
     * @param pageInfo PageInfo
     */
    public AboutApplication(PageInfo pageInfo) {

        m_context   = pageInfo.getServletContext();
        m_request   = pageInfo.getServletRequest();

    }

    /**
     * Method for supported components. It takes supported component list from
     * <code>AboutApplicationUtil</code>, localize component name, and return
     * as <code>ArrayList</code>
     *
     * @see AboutApplicationUtil
     * @return ArrayList - components list
     */
    public ArrayList getSupportedCompList()
    {
        // Shared static list filled in AboutApplicationUtil.init; it is null if init has not run,
        // and the loop would then fail.
        ArrayList compList = AboutApplicationUtil.getSupportedCompList();
        AboutApplicationUtil.Component component = null;
        ArrayList componentList = new ArrayList();

        for (int i = 0; i < compList.size(); i++)
        {
            component = (AboutApplicationUtil.Component)compList.get(i);
          String bundleStr = component.getNlsBundle();
          String nlsId = component.getNlsID();
          // Labels are looked up in the bundle named by each component, localized for the current
          // request.
          ResourceBundle bundle = NLSUtil.getBundle(bundleStr, m_request);
          String targetLabel = bundle.getString(nlsId);
          Object[] msg = { targetLabel };
          ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
          // Wraps the localized component label in the SUPPORTED_TARGET message, whose {0} takes
          // that label.
          String supportedTarget = MessageFormat.format(sdkBundle.getString("SUPPORTED_TARGET"), msg);
          // One map per component with the keys "name" and "supportedVersions" for the page to
          // read.
          HashMap targetVersionMap = new HashMap();
          targetVersionMap.put("name", supportedTarget);
          targetVersionMap.put("supportedVersions", component.getSupportedVersions());
          componentList.add(targetVersionMap);
        }

        return componentList;
    }


    /**
     * Method for checking accessibility mode. Returns the localized "enabled"
     * text unless the configuration is in inaccessible mode, otherwise the
     * localized "disabled" text
     *
     * @param context RenderingContext
     * @return String localized enabled/disabled text
     */
    public String AccessibilityMode(RenderingContext context)
    {
        Configuration config  = context.getConfiguration();
        ResourceBundle bundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);

        // Any mode other than inaccessible is reported as enabled.
        if(!AccessibilityMode.isInaccessibleMode(config))
          return bundle.getString("ENABLED");
        else
          return bundle.getString("DISABLED");
    }
}
