<%-- The targets a service depends on (GenSvcDependsPageHandler, with the topology segment); Refresh reads them again. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Service Topology") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/view/gensvcDepends", new String[] {  }, "Refresh") %>
<%= footer(request) %>
