<%-- Postresults (TraceController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Postresults") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/e2e/trace/postresults", new String[] { "filterstr", "jdbcStmt", "sqlDrillSrc" }, "cancelLogin", "collapseAll", "expand", "expandAll", "filtertypes", "focus", "goto", "hide", "postresults", "save_txn", "show", "showConfirmation", "showDetails", "sort", "sqlDrilldown") %>
<%= footer(request) %>
