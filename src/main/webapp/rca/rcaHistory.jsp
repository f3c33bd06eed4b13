<%-- Rca History (RcaHistoryPageHandler): the values its controller leaves in the request and its events: the updates' table's
     navigation (value: the row to start at, all, or the column; state), Refresh; the alert's severity carried on. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% request.setAttribute("labels", "dest:timestamp"); /* each update's details by its time */ %>
<%= header(request, "Rca History") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% java.util.Map data = (java.util.Map)request.getAttribute("pageData");
   if (data != null) { %><%= nav(request, null, data.get("columnSortable"), data.get("rows"), data.get("blockSize"), data.get("currentValue"), true) %><% } %>
<%= form(request, "rca/rcaHistory", carried("severityGuid"), "Refresh") %>
<%= footer(request) %>
