<%-- A service's home page (GenSvcHomeHandler): its general state, availability chart, alerts, key
     components and tests (the page's segments); Refresh reads the service again; the form of its segments' fields and events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Service Home") %>
<% request.setAttribute("labels", "refreshLink:oracle.sysman.emSDK.eml.SDKUIMsg.REFRESH," /* the page's refresh (beside its last update time) by the SDK's text of it, */
     + "clientDest:numClients," /* its clients' link (where a client uses it) by their count beside it, */
     + "SYSTEM_TOPOLOGY_LINK_KEY:oracle.sysman.resources.eml.gensvc.GensvcResourceBundle.TOPOLOGY_LINK"); /* its system's topology by the bundle's text of that link ((Topology)) */ %>
<%= show(request.getAttribute("UI_BEAN")) %>
<% segments(pageContext); %>
<p><a href="<%= link(request, "gensvc/view/gensvcHome", "target", request.getParameter("target"), "type", request.getParameter("type"), "event", "Refresh") %>">Refresh</a></p>
<%= form(request, "gensvc/view/gensvcHome", carried()) %>
<%= footer(request) %>
