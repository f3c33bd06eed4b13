package oracle.sysman.eml.target.grps.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 *  Target configuration handler for Groups targets
 */
public class GroupsConfigHandler extends TargetConfigHandler {
    private final static Category m_log =
      Category.getInstance(GroupsConfigHandler.class);

    /**
    * Constructor
    */
    public GroupsConfigHandler(boolean useHomePage) {
        super(useHomePage);
    }


    /**
    * Provides configurable 'add' info like title etc for the target.
    * @param request the <code>ServletRequest</code>.
    * @return a <code>String</code> containing the URL. If no 'add' page is
    *         available, this may return null.
    */
    public String getAddURL(ServletContext context,
                            ServletRequest request, Map properties) {

        // The caller's map is changed in place, so the event value stays in it after return and is
        // carried into the generated URL as a parameter.
        properties.put("event","Create");
        String targetType = (String)properties.get("type");
        HttpServletRequest httpRequest = (HttpServletRequest)request;

        // The type match ignores case; a null or unknown type falls through to the inherited add
        // page.
        if ("composite".equalsIgnoreCase(targetType) ||
            "generic_system".equalsIgnoreCase(targetType)) {
            // Groups and systems go straight to the membership page, which GroupsIntg registers as
            // both a segment handler and a page segment under this same path.
            return URLUtil.getURL(httpRequest.getContextPath() + httpRequest.getServletPath() +
                                  "/" + "target/groups/admin/membership", properties); //NOT LOCALIZABLE.
        }

        // Redundancy groups must first choose a member type, so their add flow starts at the
        // selector page.
        if ("generic_redundancy_group".equalsIgnoreCase(targetType)) {
            return URLUtil.getURL(httpRequest.getContextPath() + httpRequest.getServletPath() +
                                  "/" + "target/groups/admin/memberTypeSelector", properties); //NOT LOCALIZABLE.
        }

        // Any other type uses the default add page, which may be null when none is available.
        return super.getAddURL(context, request, properties);
    }

    /**
    * Provides configurable 'modify' info like title etc for the target.
    * @param request the <code>ServletRequest</code>.
    * @return a <code>String</code> containing the URL. If no modify page is
    *         available, this may return null.
    */
    public String getModifyURL(ServletContext context,
                               ServletRequest request, Map properties) {

        //overriding the default handler to provide specialized membership page
        properties.put("event","Edit");
        HttpServletRequest httpRequest = (HttpServletRequest)request;
		// Edit puts every group type, redundancy groups included, on the membership page; only the
		// create flow differs by type.
		String targetType = (String)properties.get("type");
		
        // Unlike the add case, one membership page serves all three group types here.
        if ("composite".equalsIgnoreCase(targetType) ||
            "generic_system".equalsIgnoreCase(targetType) ||
            "generic_redundancy_group".equalsIgnoreCase(targetType)) {
            return URLUtil.getURL(httpRequest.getContextPath() + httpRequest.getServletPath() +
                                  "/" + "target/groups/admin/membership", properties); //NOT LOCALIZABLE.
        }

        // Other types keep the inherited modify page, which may be null.
        return super.getModifyURL(context, request, properties);
    }
}
