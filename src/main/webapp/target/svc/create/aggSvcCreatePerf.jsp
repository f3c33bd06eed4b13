<%-- Creating or editing an aggregate service, its performance metrics tab (AggSvcCreateController): the values its controller
     leaves in the request and the metrics table's fields and events (metrics.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Agg Svc Create Perf") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% oracle.sysman.eml.target.svc.create.AggSvcCreatePerfViewBean _bean = (oracle.sysman.eml.target.svc.create.AggSvcCreatePerfViewBean)request.getAttribute("createPerf");
   String _page = "target/svc/create/aggSvcCreatePerf", _table = "availablePerfMetrics", _add = "doAddPerfMetric", _edit = "doEditPerfMetric", _remove = "doRemovePerfMetric";
   Object _rows = _bean == null ? null : _bean.getTableData(), _ops = _bean == null ? null : _bean.getCompOperatorData(); String _home = _bean == null ? null : _bean.getHomeChartValue(); %>
<%@ include file="metrics.jspf" %>
<%= footer(request) %>
