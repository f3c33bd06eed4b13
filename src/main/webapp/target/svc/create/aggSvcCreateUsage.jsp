<%-- Creating or editing an aggregate service, its usage metrics tab (AggSvcCreateController): the values its controller leaves
     in the request and the metrics table's fields and events (metrics.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Agg Svc Create Usage") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% oracle.sysman.eml.target.svc.create.AggSvcCreateUsageViewBean _bean = (oracle.sysman.eml.target.svc.create.AggSvcCreateUsageViewBean)request.getAttribute("createUsage");
   String _page = "target/svc/create/aggSvcCreateUsage", _table = "availableUsageMetrics", _add = "doAddUsageMetric", _edit = "doEditUsageMetric", _remove = "doRemoveUsageMetric";
   Object _rows = _bean == null ? null : _bean.getTableData(), _ops = _bean == null ? null : _bean.getCompOperatorData(); String _home = _bean == null ? null : _bean.getHomeChartValue(); %>
<%@ include file="metrics.jspf" %>
<%= footer(request) %>
