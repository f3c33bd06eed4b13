package oracle.sysman.eml.gensvc.admin.ctrl;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * A base class derived from PageHandler for all Generic Service handler classes.
 */
public class GenSvcEditBaseHandler extends PageHandler
{

    /**
     * Handles the show message event; all other events go to the base class.
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        PageForward newPage = null;

        // Only the show message event is handled here
        if ((event != null) && GenSvcUtil.isShowMessageEvent(request))
        {
            newPage = GenSvcUtil.handleShowMessageEvent(request);
        }

        if (newPage != null)
        {
            return newPage;
        }
        else
        {
            return super.handleEvent(pageInfo);
        }
    }
}
