<%-- Txn Step Perf (TxnPerfHandler): the values its controller leaves in the request (but the test's Play and Play With Trace,
     which it plays from its home) and its events; the source its show and hide read
     (the header shown or hidden: TXN or UAGRPS), with its tables' (their segments draw their navigation). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Step Perf") %>
<%= attributes(request).replaceAll("<dt>play(WithTrace)?Button\\w+</dt><dd>.*?</dd>", "") %>
<% segments(pageContext); %>
<%= radios("source", request.getAttribute(NAV_VALUES) == null ? "TXN" : null, "TXN", "UAGRPS") %>
<%= events(request, "monitoring/website/txn/txnStepPerf", new String[] { "GrpActionVsBcnPivot", "ItemID", "RefreshUIBean", "_root", "node", "root", "txnId", "txnName", "txnType" }, "ChangeChartParams", "ChangePeriod", "ChangePivot", "Drilldown", "collapseAll", "expand", "expandAll", "focus", "hide", "refresh", "show") %>
<%= footer(request) %>
