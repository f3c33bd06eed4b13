/*
 * Runs a credentials form backed by a DBComboCredsBean kept in the HTTP session under
 * "NAIMDBComboCredsBean". validate copies request parameters into that bean, handleEvent checks
 * and saves it on the "submit" event, and prepareData picks the JSP to forward to. The methods
 * share state through the session bean and through the list returned by
 * HostCredsSampleHandler.getErrorList. validate and handleEvent add entries to that list;
 * prepareData turns them into request attributes and then calls removeErrorListFromSession. An
 * empty list after a submit selects the results page, and otherwise the form is shown again with
 * its errors.
 */
package oracle.sysman.emSDKsamples.sdkcreds;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.creds.DBComboCredsBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.creds.PrefCredsMsg;

/**
 *
 * This DBComboCredsSampleHandler Class illustrates the usage of the DBComboCredsBean Apis.
 * It can also be used as a reference for custom code for reading in
 * data from the request parameter and setting it into the DBComboCredsBean.
 *
 */
public class DBComboCredsSampleHandler extends PageHandler
{

    @Override
    protected PageForward prepareData(PageInfo pageInfo)
            throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String             event   = request.getParameter("event");

        String             target  = request.getParameter("target");
        String             type    = request.getParameter("type");

        // A missing event parameter marks a fresh visit, so a new bean built from the target and
        // type parameters replaces any bean left in the session. A new bean is also built when
        // none is stored yet.
        DBComboCredsBean credsBean =(DBComboCredsBean)request.getSession().getAttribute(
                                        "NAIMDBComboCredsBean");
        if(event == null || credsBean == null)
        {
            credsBean =  new DBComboCredsBean(pageInfo,
                                              target,
                                              type);
            request.getSession().setAttribute("NAIMDBComboCredsBean",credsBean);

        }
        // Holds the messages that validate and handleEvent recorded for this round trip; this
        // method reads them and clears them at the end.
        List errorList = HostCredsSampleHandler.getErrorList(request);

        // The success page needs a non-null list with no entries and the event "submit". Any other
        // event value falls through to the form page, even when no errors were recorded.
        if(errorList != null&&
                errorList.size() <= 0&&
                event != null&&
                event.equals("submit"))
        {
            request.setAttribute("switcher1",
                                 "showSuccess");
            ResourceBundle bundle = NLSUtil.getBundle(PrefCredsMsg.class.getName(),
                                                      request);
            // The localized save message travels under "error1", the same attribute name the error
            // path uses for its second entry.
            String         successs = bundle.getString("CREDS_SAVE_SUCCESS");
            request.setAttribute("error1",
                                 successs);
            pageInfo.setFileName("/uifwksamples/sdkcreds/credsResults.jsp");

        }
        else
        {
            // Each entry becomes its own attribute, numbered from zero; for example, two entries
            // give "error0" and "error1". An entry may be a string or, when it comes from
            // validate, a Hashtable of binding errors.
            for(int i = 0; i < errorList.size(); i++)
            {
                request.setAttribute("error" + i,
                                     errorList.get(i));

            }
            request.setAttribute("switcher1",
                                 "showCredsPage");
            pageInfo.setFileName("/uifwksamples/sdkcreds/dbComboCredsSample.jsp");

        }
        // Set on both paths so the chosen JSP can render the bean's current values.
        request.setAttribute("credsBean",
                             credsBean);

        // Cleared only after the entries have been copied into request attributes, so they do not
        // carry over into the next request.
        HostCredsSampleHandler.removeErrorListFromSession(request);

        return super.prepareData(pageInfo);
    }

    @Override
    protected PageForward handleEvent(PageInfo pageInfo)
            throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String             event   = request.getParameter("event");
        // With no event the error list is cleared and nothing is saved. Only "submit" does any
        // work; every other event goes straight to the base handler.
        if(event == null)
        {
            HostCredsSampleHandler.removeErrorListFromSession(request);

            return super.handleEvent(pageInfo);

        }
        else if(event.equals("submit"))
        {
            DBComboCredsBean   credsBean =(DBComboCredsBean)request.getSession().getAttribute(
                                               "NAIMDBComboCredsBean");

            // Depends on prepareData having stored the bean earlier in the session; a session
            // without it skips the save and the form is shown again.
            if(credsBean == null)
            {
                return super.handleEvent(pageInfo);
            }
            // A non-null result is a validation message: it is recorded and the save is skipped.
            String             error     = credsBean.validateCreds(pageInfo);
            if(error != null)
            {
                HostCredsSampleHandler.getErrorList(request).add(error);

                return super.handleEvent(pageInfo);

            }
            else
            {
                try
                {
                    // A database failure is not rethrown. Its message joins the error list, so
                    // prepareData shows the form again instead of the success page.
                    credsBean.saveCreds(pageInfo);
                }
                catch(SQLException e)
                {
                    HostCredsSampleHandler.getErrorList(request).add(e.getMessage());
                }

            }
        }
        return super.handleEvent(pageInfo);
    }

    @Override
    protected PageForward validate(PageInfo pageInfo)
            throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String             event   = request.getParameter("event");

        // Without an event there are no posted values to copy, so null is returned and the base
        // validate is not called.
        if(event == null)
        {
            return null;

        }
        DBComboCredsBean credsBean =(DBComboCredsBean)request.getSession().getAttribute(
                                        "NAIMDBComboCredsBean");

        Hashtable          errors = new Hashtable();
        // Copies request parameters onto the session bean's properties, gathering problems in the
        // table instead of throwing them.
        BeanUtil.setPropertiesFromRequest(credsBean,
                                          request,
                                          errors);

        if(!errors.isEmpty())
        {
            // The whole table is added as one list entry, so a failed binding adds a single item
            // however many fields it names.
            HostCredsSampleHandler.getErrorList(request).add(errors);

        }
        return super.validate(pageInfo);

    }

}
