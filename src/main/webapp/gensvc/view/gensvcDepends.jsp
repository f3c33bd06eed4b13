<%-- The targets a service depends on (GenSvcDependsPageHandler, with the topology segment); Refresh reads them again. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Service Topology") %>
<% request.setAttribute("labels", "refreshLink:oracle.sysman.emSDK.eml.SDKUIMsg.REFRESH"); /* the page's refresh (beside its last update time) by the SDK's text of it */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/view/gensvcDepends", new String[] {  }, "Refresh") %>
<%= footer(request) %>
