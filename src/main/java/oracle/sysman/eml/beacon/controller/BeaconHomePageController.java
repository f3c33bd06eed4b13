/*
 * Routes the beacon home and performance pages through one handler that turns the home page's
 * interactive form into a forward to a network ping, traceroute or HTTP response page. handleEvent
 * accepts only the paths monitoring/beacon/beaconHomePage and monitoring/beacon/beaconPerfPage,
 * throws ServletException for any other, and delegates both to handleForwardPage. That method
 * reads the event and interactive_values query parameters and forwards with user_input as the
 * hostname or URL. Every other event is only logged, and null is returned so no forward takes
 * place.
 */
package oracle.sysman.eml.beacon.controller;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappHelpTopics;

import org.apache.log4j.Category;

public class BeaconHomePageController extends PageHandler {

    /*-------------------------------------------------------------------------
     * User parameters
     ------------------------------------------------------------------------*/
    /**
     * The event to instruct what to do for this handling.
     */
    static final String EVENT = "event";
    /**
     * SYNC and REMOVE are compared with the event parameter in handleForwardPage, where a match
     * only writes a debug message.
     */
    static final String SYNC = "sync";
    static final String REMOVE = "remove";

    /**
     * Beacon controller logger
     */
    private static final Category m_log = Category
            .getInstance("console.csm.beacon");

    /**
     * The public Constructor BeaconHomePageController()
     */
    public BeaconHomePageController() {
    }

    /**
     * Handles requests to the console servlet relating to beacons.
     *
     * @return the base url for the next page
     * @exception  IOException        - The IOException object.
     * @exception  ServletException   - The ServletException object.
     */
    @Override
    public PageForward handleEvent(PageInfo pageInfo) throws IOException,
    ServletException {
        // Get the request information
        String path = pageInfo.getPath();
        pageInfo.getProperties();
        pageInfo.getQueryParams();
        pageInfo.getServletContext();
        pageInfo.getServletRequest();
        pageInfo.getServletResponse();
        HashMap eventParams = null;
        PageForward pgForward = null;

        if (m_log.isDebugEnabled()) {
            m_log.debug("Inside BeaconHomePageController()");
            m_log.debug("Inside handleRequest()");
            m_log.debug("Path = " + path);
        }

        // handle the incoming paths
        if (path.equals("monitoring/beacon/beaconHomePage")
                || path.equals("monitoring/beacon/beaconPerfPage")) {
            // Both paths share handleForwardPage, but only the home page path gets a default
            // event, so a performance page request with no event returns null.
            pgForward = handleForwardPage(pageInfo);
        }
        else {
            // None of the incoming paths passed into this controller
            throw new ServletException("Invalid URL: No controller for corresponding path \"" + path + "\"");
        }

        // A null from handleForwardPage is passed back unchanged, so no forward is made.
        return pgForward;
    }

    private PageForward handleForwardPage(PageInfo pageInfo)
            throws ServletException, IOException {
        // The incoming properties are copied onto each forward, but the incoming query parameters
        // are not; only the values set below travel with it.
        Map properties = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        pageInfo.getServletContext();
        pageInfo.getServletRequest();
        // The literal "event" here is the same key as the EVENT constant used when building the
        // traceroute forward.
        String event = (String) queryParams.get("event");

        if (m_log.isDebugEnabled()) {
            m_log.debug("Event [" + event + "]");
        }

        // Most events are interactive, so default to the interactive page
        // if no event is specified.
        if (pageInfo.getPath().equals("monitoring/beacon/beaconHomePage")
                && (event == null || event.length() == 0)) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Setting event interactive_event");
            }
            // For example, a home page request with event "" becomes interactive_event, but it
            // still forwards only if interactive_values is present and matches one of the three
            // labels below.
            event = "interactive_event";
        }

        if (event != null) {
            if (event.equals(SYNC)) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Needs sync!");
                }
            }
            else if (event.equals(REMOVE)) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Needs remove!");
                }
            }
            else if (event.equals("interactive_event")
                     && queryParams.get("interactive_values") != null) {
                String interactiveProp = (String) queryParams
                .get("interactive_values");
                // interactive_values is compared against these exact English
                // strings. An unmatched or missing value falls through to return null.
                if (interactiveProp.equals("Network Response")) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("GoToInteractivePage for ping!");
                    }

                    // With no event parameter, handleBeaconPing in BeaconController runs a plain
                    // ping against the hostname taken from user_input.
                    PageForward pageForward = new PageForward(
                    "monitoring/beacon/beaconPing");
                    // The help topic is set on the current request before the forward is returned,
                    // so it names the target page rather than the home page.
                    WebappHelpTopics.setHelpTopic(pageInfo, "monitoring/beacon/beaconPing");
                    pageForward.setForwardQueryParam("hostname", (String) queryParams.get("user_input"));
                    pageForward.setForwardProperties(properties);

                    return pageForward;
                }
                else if (interactiveProp.equals("Network Route")) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("GoToInteractivePage for traceroute!");
                    }
                    PageForward pageForward = new PageForward(
                    "monitoring/beacon/beaconPing");
                    WebappHelpTopics.setHelpTopic(pageInfo, "monitoring/beacon/beaconPing");
                    pageForward.setForwardQueryParam("hostname", (String) queryParams.get("user_input"));
                    // An event of event_traceroute makes handleBeaconPing call setTraceroute, so a
                    // traceroute runs instead of a ping.
                    pageForward.setForwardQueryParam(
                            EVENT,
                            "event_traceroute");
                    pageForward.setForwardProperties(properties);

                    return pageForward;
                }
                else if (interactiveProp.equals("HTTP Response")) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("GoToInteractivePage!");
                    }
                    PageForward pageForward = new PageForward(
                    "monitoring/beacon/beaconPingHttp");
                    WebappHelpTopics.setHelpTopic(pageInfo, "monitoring/beacon/beaconPingHttp");
                    // handleBeaconHttpPing reads this url parameter as the address to fetch; the
                    // other authentication fields are left unset on this forward.
                    pageForward.setForwardQueryParam("url",(String) queryParams.get("user_input"));
                    pageForward.setForwardProperties(properties);

                    return pageForward;
                }
            }
            else if (event.equals("applyCreateIP")
                     || event.equals("applyCreateURL")
                     || event.equals("applyEditIP")
                     || event.equals("applyEditURL")
                     || event.equals("delete")
                     || event.equals("toHomepage")) {
                // These create, edit, delete and return events are recognised but cause no action
                // here, so they reach the final return of null.
                if (m_log.isDebugEnabled()) {
                    m_log
                    .debug("Event in BeaconHomePageController was: "
                           + event);
                }
            }
            else {
                // An unrecognised event is only logged at debug level and also ends in null.
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Event:" + event);
                }
            }
        }

        // Reached by SYNC, REMOVE, the listed apply events, unknown events, a null event on the
        // performance page, and any unmatched interactive_values.
        return null;
    }
}
