<%-- Top Servlets Jsps (WebappE2EPerfDetailsHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Top Servlets Jsps") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the order (detailBy: byRp requests, byPt processing time), the container (oc4jName: ALL or its GUID) and the row to start at --%>
<%= events(request, "webapp/topServletsJsps", new String[] { "detailBy", "oc4jName", "value" }, "goto") %>
<%= footer(request) %>
