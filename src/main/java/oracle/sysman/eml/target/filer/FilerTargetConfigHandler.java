package oracle.sysman.eml.target.filer;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * This class implements functions that are used during target addition
 * for NetApp Filer target.
 */
public class FilerTargetConfigHandler extends TargetConfigHandler
{

    /**
     * Log4j
     */
    private final static Category m_log = Category.getInstance(FilerTargetConfigHandler.class);

    /* This method returns the URL bound to "Add" emphasizedButton
     * 
     * @see oracle.sysman.emSDK.tgt.TargetConfigHandler#getAddURL(ServletContext context, ServletRequest request, Map properties)
     */
    @Override
    public String getAddURL(ServletContext context, ServletRequest request, Map properties)
    {
        // The cast assumes the container passes an HTTP request; any other ServletRequest raises
        // ClassCastException.
        HttpServletRequest req = (HttpServletRequest) request;
        HashMap eventParams = new HashMap();

        // returnUrl is only sent when the caller supplied one, so the next page can go back to
        // where target addition started.
        String returnUrl = (String) properties.get("returnUrl");
        if (returnUrl != null)
            eventParams.put("returnUrl", returnUrl);

        eventParams.put("event", "create");

        // Builds a URL under the current servlet path that opens the filer property page with the
        // create event; the caller's properties are passed along as query parameters.
        String url = URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/"
            + "target/filer/filerAddTargetProperties", properties, eventParams, true);

        return url;
    }
}
