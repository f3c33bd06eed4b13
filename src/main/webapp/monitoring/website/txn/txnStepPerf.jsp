<%-- Txn Step Perf (TxnPerfHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Step Perf") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/website/txn/txnStepPerf", new String[] { "GrpActionVsBcnPivot", "ItemID", "RefreshUIBean", "_root", "node", "root", "source", "txnId", "txnName", "txnType" }, "ChangeChartParams", "ChangePeriod", "ChangePivot", "Drilldown", "collapseAll", "expand", "expandAll", "focus", "goto", "hide", "refresh", "show", "sort") %>
<%= footer(request) %>
