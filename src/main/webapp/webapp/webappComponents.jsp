<%-- The components of the system a service runs on (GenSvcSystemPageHandler). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "System Components") %>
<% request.setAttribute("labels", "currentStatusDest:currentStatusDesc," /* a component's status icon's link by its text (Up), */
     + "editComponentsLink:oracle.sysman.resources.eml.gensvc.GensvcResourceBundle.SYSTEM_CONFIGURATION,topologyLink:oracle.sysman.resources.eml.gensvc.GensvcResourceBundle.TOPOLOGY_LINK"); /* its system's pages by the bundle's texts of their links */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
