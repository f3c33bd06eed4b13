/*
 * Validates and applies edits to a service's service-level rule across the page handler's three
 * phases: validate checks the submitted request parameters, prepareData loads or saves the rule
 * through SLRuleBean, and render either forwards to the edit JSP or redirects away. The class
 * keeps no fields, so the phases pass state only through request attributes: the ERR_STRING
 * message that validate or prepareData sets, and the RENDER_BEAN bean that the JSP reads. Each
 * phase re-reads the parameters it needs. The op parameter selects the path: the show-page op
 * loads the stored rule, the edit op saves a new one, and Cancel redirects.
 */
package oracle.sysman.eml.target.svclvl;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.encode.EMEncodeException;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class SLRuleController extends PageHandler {
    public SLRuleController() {
    }

    /**
     * Handle the page request with certain pre-processing before continuing
     * down error display/action dispatcher logic flow
     * 
     * @param pageInfo Page information/interface structure
     * @exception java.io.IOException Any I/O related issues
     * @exception javax.servlet.ServletException Any other application issues
     * @see oracle.sysman.emSDK.svlt.PageForward
     */
    @Override
    protected PageForward validate(PageInfo pageInfo)
                            throws IOException, ServletException {
        // Get the servlet request parameters
        System.out.println("SLRuleController:validate()");
        // Every failure below stores a localized message under ERR_STRING and returns null, and so
        // does the success path. The error is not carried by the return value; prepareData and
        // render read it back from the request.
        HttpServletRequest request = pageInfo.getServletRequest();

        // Check required parameters
        String op =
            SLRuleUtil.getParam(request, SLRuleConstants.PARAM_OP,
                                new String[]                 {
                                    SLRuleConstants.OP_EDIT_SLRULE_PAGE,
                                    SLRuleConstants.OP_EDIT_SLRULE,
                                    SLRuleConstants.VALUE_CANCEL
                                });
        // The checks run in order and stop at the first failure, so validate sets at most one
        // message. Service name and target type are checked for every op. Presence, expected
        // level, availability choice, days and times are checked only for the edit op.
        String svcName =
            request.getParameter(SLRuleConstants.PARAM_SVC_NAME);
        String targetType =
            request.getParameter(SLRuleConstants.PARAM_TGT_TYPE);
        String repeatSequence =
            request.getParameter(SLRuleConstants.PARAM_DAYS);
        String starttime =
            request.getParameter(SLRuleConstants.PARAM_STARTTIME);
        String endtime =
            request.getParameter(SLRuleConstants.PARAM_ENDTIME);

        String expSL =
            request.getParameter(SLRuleConstants.PARAM_EXPSL);
        String availIncl =
            request.getParameter(SLRuleConstants.PARAM_AVAIL_INCL);

        String respIncl =
            SLRuleUtil.getParam(request, SLRuleConstants.PARAM_RESP_INCL, "");
        String respInclConcats =
            SLRuleUtil.getParam(request,
                                SLRuleConstants.PARAM_RESP_INCL_CONCATS, "");
        // Set up resource bundle for localized messages
        System.out.println("SLRuleController:validate() respIncl: " + respIncl);
        // Message keys come from SLRuleMesgID and resolve against the SLRuleMesg bundle.
        ResourceBundle eslRB =
            NLSUtil.getBundle(SLRuleMesg.class.getName(), request);

        // If service name or target type is missing, return an error message
        if ((svcName == null) || (targetType == null)) {
            request.setAttribute(SLRuleConstants.ERR_STRING,
                                 eslRB.getString(SLRuleMesgID.SL_ERR_PARAM1));
            return (null);
        }

        // The show-page and Cancel ops need only the two names checked above; the remaining checks
        // guard saving an edit.
        if (op.equals(SLRuleConstants.OP_EDIT_SLRULE)) {
            // Check required parameters
            if ((repeatSequence == null) || (starttime == null) ||
                (endtime == null) ||
                (expSL == null) || (availIncl == null)) {
                request.setAttribute(SLRuleConstants.ERR_STRING,
                                     eslRB.getString(SLRuleMesgID.SL_ERR_PARAM2));
                return (null);
            }

            // A parse failure and an out-of-range value both report SL_ERR_PARAM3. For example,
            // "150" parses to 150.0, exceeds 100 and is rejected, while "abc" throws.
            try {
                // Accepts any float text, so "99.5" passes; "NaN" is rejected explicitly since it
                // fails neither range comparison.
                float expSvcLevel = Float.parseFloat(expSL);

                if (Float.isNaN(expSvcLevel) || (expSvcLevel < 0) || (expSvcLevel > 100)) {
                    request.setAttribute(SLRuleConstants.ERR_STRING,
                                         eslRB.getString(SLRuleMesgID.SL_ERR_PARAM3));
                    return (null);
                }
            } catch (NumberFormatException e) {
                request.setAttribute(SLRuleConstants.ERR_STRING,
                                     eslRB.getString(SLRuleMesgID.SL_ERR_PARAM3));
                return (null);
            }

            try {
                // availIncl must parse as a whole number from 1 to 4. "3" passes; "0" and "5" fail
                // the range test; "2.5" and an empty string throw, and all of these report the
                // same message.
                int availInclValue = Integer.parseInt(availIncl);

                if ((availInclValue < 1) || (availInclValue > 4)) {
                    request.setAttribute(SLRuleConstants.ERR_STRING,
                                         eslRB.getString(SLRuleMesgID.SL_ERR_PARAM4));
                    return (null);
                }
            } catch (NumberFormatException e) {
                request.setAttribute(SLRuleConstants.ERR_STRING,
                                     eslRB.getString(SLRuleMesgID.SL_ERR_PARAM4));
                return (null);
            }

            // at least one day must be chosen as business day
            if (repeatSequence.indexOf("1") == (-1)) {
                // repeatSequence is only scanned for a "1" character. "0000000" has none and is
                // rejected here, while "0100000" passes; its length and other characters are not
                // checked.
                request.setAttribute(SLRuleConstants.ERR_STRING,
                                     eslRB.getString(SLRuleMesgID.SL_ERR_PARAM8));
                return (null);
            }
            
            // starttime, endtime validations (format hhmm)
            try {
                // Times are read as hhmm by fixed positions, so "0930" gives hour 9 and minute 30.
                // A string shorter than four characters throws StringIndexOutOfBoundsException,
                // and anything past the fourth character is ignored, so "09305" is read as 0930.
                int iStartHour =
                    (Integer.parseInt(starttime.substring(0, 2)));
                int iStartMin = (Integer.parseInt(starttime.substring(2, 4)));
                int iEndHour = (Integer.parseInt(endtime.substring(0, 2)));
                int iEndMin = (Integer.parseInt(endtime.substring(2, 4)));

                // This is a range check only; hour 24 passes here and is narrowed further below.
                if ((iStartHour > 24) || (iEndHour > 24) ||
                    (iStartMin > 59) || (iEndMin > 59)) {
                    request.setAttribute(SLRuleConstants.ERR_STRING,
                                         eslRB.getString(SLRuleMesgID.SL_ERR_PARAM5));
                    return (null);
                }

                // Start must be strictly earlier than end within one day. 0900 to 1730 passes;
                // 1730 to 0900 fails on hours; 0900 to 0900 fails because equal minutes do not
                // count as earlier.
                if ((iStartHour > iEndHour) ||
                    ((iStartHour == iEndHour) && (iStartMin >= iEndMin))) {
                    request.setAttribute(SLRuleConstants.ERR_STRING,
                                         eslRB.getString(SLRuleMesgID.SL_ERR_PARAM6));
                    return (null);
                } else {
                    // 24 is allowed as an end hour only as "2400", meaning end of day; "2430" is
                    // rejected. Hours above 24 and minutes above 59 are rejected earlier.
                    if ((iEndHour == 24) && (iEndMin > 0)) {
                        request.setAttribute(SLRuleConstants.ERR_STRING,
                                             eslRB.getString(SLRuleMesgID.SL_ERR_PARAM7));
                        return (null);
                    }
                }
            } catch (NumberFormatException e) {
                // A non-digit pair such as "09ab" lands here, and a string shorter than four
                // characters lands in the next catch; both report the hhmm format message.
                request.setAttribute(SLRuleConstants.ERR_STRING,
                                     eslRB.getString(SLRuleMesgID.SL_ERR_PARAM5));
                return (null);
            } catch (StringIndexOutOfBoundsException e) {
                request.setAttribute(SLRuleConstants.ERR_STRING,
                                     eslRB.getString(SLRuleMesgID.SL_ERR_PARAM5));
                return (null);
            }
        }

        // prepareData and render tell success from failure only by whether ERR_STRING is set.
        return (null);
    }

    /**
     * Pre-populate the forwarded request attributes
     * 
     * @param pageInfo Page information/interface structure
     * @exception java.io.IOException Any I/O related issues
     * @exception javax.servlet.ServletException Any other application issues
     * @see oracle.sysman.emSDK.svlt.PageForward
     */
    @Override
    protected PageForward prepareData(PageInfo pageInfo)
                               throws IOException, ServletException {
        // Get servlet request and context attributes
        HttpServletRequest request = pageInfo.getServletRequest();

        ServletContext context = pageInfo.getServletContext();

        // Retrieve page parameters
        String op =
            SLRuleUtil.getParam(request, SLRuleConstants.PARAM_OP,
                                new String[]                 {
                                    SLRuleConstants.OP_EDIT_SLRULE_PAGE,
                                    SLRuleConstants.OP_EDIT_SLRULE,
                                    SLRuleConstants.VALUE_CANCEL
                                });
        // Parameters are read again because validate kept them only in locals. respIncl, the
        // not-included lists, busIncl, busNotIncl and timezone are used only when
        // populateBeanWithValues refills the form after an error.
        String svcName =
            request.getParameter(SLRuleConstants.PARAM_SVC_NAME);
        String targetType =
            request.getParameter(SLRuleConstants.PARAM_TGT_TYPE);
        String repeatSequence =
            request.getParameter(SLRuleConstants.PARAM_DAYS);
        String starttime =
            request.getParameter(SLRuleConstants.PARAM_STARTTIME);
        String endtime =
            request.getParameter(SLRuleConstants.PARAM_ENDTIME);
        String expSL =
            request.getParameter(SLRuleConstants.PARAM_EXPSL);
        String availIncl =
            request.getParameter(SLRuleConstants.PARAM_AVAIL_INCL);
        String respIncl =
            SLRuleUtil.getParam(request, SLRuleConstants.PARAM_RESP_INCL, "");
        String respInclConcats =
            SLRuleUtil.getParam(request,
                                SLRuleConstants.PARAM_RESP_INCL_CONCATS, "");
        String respNotIncl =
            SLRuleUtil.getParam(request, SLRuleConstants.PARAM_RESP_NOT_INCL, "");
        String respNotInclConcats =
            SLRuleUtil.getParam(request,
                                SLRuleConstants.PARAM_RESP_NOT_INCL_CONCATS, "");
        
        // Business Criteria
        String busIncl =
            SLRuleUtil.getParam(request, SLRuleConstants.PARAM_BUS_INCL, "");
        String busInclConcats =
            SLRuleUtil.getParam(request,
                            SLRuleConstants.PARAM_BUS_INCL_CONCATS, "");        
        String busNotIncl =
            SLRuleUtil.getParam(request, SLRuleConstants.PARAM_BUS_NOT_INCL, "");
        String busNotInclConcats =
            SLRuleUtil.getParam(request,
                            SLRuleConstants.PARAM_BUS_NOT_INCL_CONCATS, "");

        String timezone =
            SLRuleUtil.getParam(request, SLRuleConstants.PARAM_TIMEZONE, "");
        ResourceBundle eslRB =
            NLSUtil.getBundle(SLRuleMesg.class.getName(), request);
                
        // Set the help topic ID
        Help.setHelpTopic(request, SLRuleConstants.HELP_SLRULE_ID);
        
        // Create and initialize the JavaBean
        SLRuleBean slrb = new SLRuleBean();

        // execute operation if no error, else if error populate bean 
        if (request.getAttribute(SLRuleConstants.ERR_STRING) == null) {
            // Only the show-page op loads the stored rule into the bean; a database failure there
            // becomes an error message rather than an exception.
            if (op.equals(SLRuleConstants.OP_EDIT_SLRULE_PAGE)) {
                try {
                    slrb.populateBean(context, request, svcName, targetType);
                    request.setAttribute(SLRuleConstants.RENDER_BEAN, slrb);
                } catch (SQLException e) {
                    e.printStackTrace();
                    // Database error code 20221 (INSUFFICIENT_PRIVILEGES_ERR) maps to the
                    // localized not-authorized message, and any other SQLException shows its own
                    // message text. Setting ERR_STRING here sends the flow into the error branch
                    // below.
                    if (e.getErrorCode() == SLRuleConstants.INSUFFICIENT_PRIVILEGES_ERR) {
                        request.setAttribute(SLRuleConstants.ERR_STRING,
                                         eslRB.getString(SLRuleMesgID.SL_ERR_AUTH));
                    } else {
                        request.setAttribute(SLRuleConstants.ERR_STRING, e.getMessage());                                                
                    }
                }
            }

            if (op.equals(SLRuleConstants.OP_EDIT_SLRULE)) {
                // These parses repeat validate's checks. A value that failed there left ERR_STRING
                // set, so when validate has run first, this branch only sees values that parse.
                float expSvcLevel = Float.parseFloat(expSL);
                int availInclValue = Integer.parseInt(availIncl);

                try {
                	System.out.println("prepareData:respInclConcats: "+respInclConcats);
                    // Only the included response and business concatenated lists go to editRule.
                    // On success no render bean is set, because render then redirects instead of
                    // showing the form.
                    slrb.editRule(context, request, svcName, targetType,
                                  repeatSequence, starttime, endtime,
                                  availInclValue, respInclConcats, busInclConcats, expSvcLevel);
                } catch (SQLException e) {
                    e.printStackTrace();
                    if (e.getErrorCode() == SLRuleConstants.INSUFFICIENT_PRIVILEGES_ERR) {
                        request.setAttribute(SLRuleConstants.ERR_STRING,
                                         eslRB.getString(SLRuleMesgID.SL_ERR_AUTH));
                    } else {
                        request.setAttribute(SLRuleConstants.ERR_STRING, e.getMessage());                                                
                    }
                }
            }
        }

        // This is a fresh check rather than an else, so an error set by the database calls above
        // also leads to refilling the form.
        if (request.getAttribute(SLRuleConstants.ERR_STRING) != null) {
            if (op.equals(SLRuleConstants.OP_EDIT_SLRULE_PAGE)) {
                // After a failed load, the form is built from empty values for the named service.
                slrb.populateWithEmptyValues(context, request, svcName, targetType);
            }
            if (op.equals(SLRuleConstants.OP_EDIT_SLRULE)) {
                // After a rejected or failed save, the form is refilled from the submitted strings
                // without parsing them, so the user sees what they entered next to the message.
                // For example, an expSL of "abc" is passed back as "abc".
                slrb.populateBeanWithValues(context, request, svcName, 
                                targetType, 
                                repeatSequence, starttime, endtime, availIncl, 
                                respIncl, respInclConcats, respNotIncl, respNotInclConcats, 
                                busIncl, busInclConcats, busNotIncl, busNotInclConcats,
                                expSL, timezone);
            }
                
            // With Cancel neither branch above runs, and the bean is stored unpopulated.
            request.setAttribute(SLRuleConstants.RENDER_BEAN, slrb);
        }

        return (super.prepareData(pageInfo));
    }

    /**
     * Forward the request to the render stage
     * 
     * @param pageInfo Page information/interface structure
     * @exception java.io.IOException Any I/O related issues
     * @exception javax.servlet.ServletException Any other application issues
     * @see oracle.sysman.emSDK.svlt.PageForward
     */
    @Override
    protected void render(PageInfo pageInfo)
                   throws IOException, ServletException {
        // Get the servlet request parameters
        HttpServletRequest req = pageInfo.getServletRequest();

        HttpServletResponse resp = pageInfo.getServletResponse();
        // retrieve page parameters
        String op =
            SLRuleUtil.getParam(req, SLRuleConstants.PARAM_OP,
                                new String[]                 {
                                    SLRuleConstants.OP_EDIT_SLRULE_PAGE,
                                    SLRuleConstants.OP_EDIT_SLRULE,
                                    SLRuleConstants.VALUE_CANCEL
                                });
        String svcName =
            req.getParameter(SLRuleConstants.PARAM_SVC_NAME);
        String targetType =
            req.getParameter(SLRuleConstants.PARAM_TGT_TYPE);

        // Whether to forward or redirect depends on the ERR_STRING left by the earlier phases. The
        // show-page op always shows the form, and the edit op shows it again only on error; other
        // ops, such as a successful edit or Cancel, redirect.
        if (op.equals(SLRuleConstants.OP_EDIT_SLRULE_PAGE) ||
            (op.equals(SLRuleConstants.OP_EDIT_SLRULE) &&
             req.getAttribute(SLRuleConstants.ERR_STRING) != null)) {
            // This literal path is the same as SLRuleConstants.JSP_EDIT_SLRULE.
            RequestDispatcher dispatcher =
                pageInfo.getServletContext()
                        .getRequestDispatcher("/target/svclvl/editSLRule.jsp");

            dispatcher.forward(req, resp);
        } else {
            // A session value under PARAM_GOTO_URL overrides the default destination for both a
            // saved edit and Cancel; it is read here but not removed from the session.
            String url =
                (String) req.getSession()
                                   .getAttribute(SLRuleConstants.PARAM_GOTO_URL);

            // Without that value, a saved edit returns to the rule URL built by
            // SLRuleUtil.getSLRuleURL, and Cancel returns to the application's context root.
            if (url == null) {
                if (op.equals(SLRuleConstants.OP_EDIT_SLRULE)) {
                    url =
                        SLRuleUtil.getSLRuleURL(req, svcName, targetType, null);
                }

                if (op.equals(SLRuleConstants.VALUE_CANCEL)) {
                    url = req.getContextPath();
                }
            }

            String encodedURL = null;

            // The destination goes through EMEncodeUtil.encodeURL before the redirect; an encoding
            // failure is rethrown as a ServletException that carries only its message.
            try {
                encodedURL = EMEncodeUtil.encodeURL(url);
            } catch (EMEncodeException e) {
                throw new ServletException(e.getMessage());
            }

            resp.sendRedirect(encodedURL);
        }
    }
}
