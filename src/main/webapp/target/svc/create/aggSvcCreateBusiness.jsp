<%-- Creating or editing an aggregate service, its business metrics tab (AggSvcCreateController): the values its controller
     leaves in the request and the metrics table's fields and events (metrics.jspf; no home page chart to choose). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Agg Svc Create Business") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% oracle.sysman.eml.target.svc.create.AggSvcCreateBusinessViewBean _bean = (oracle.sysman.eml.target.svc.create.AggSvcCreateBusinessViewBean)request.getAttribute("createBusiness");
   String _page = "target/svc/create/aggSvcCreateBusiness", _table = "availableBusinessMetrics", _add = "doAddBusinessMetric", _edit = "doEditBusinessMetric", _remove = "doRemoveBusinessMetric";
   Object _rows = _bean == null ? null : _bean.getTableData(), _ops = _bean == null ? null : _bean.getCompOperatorData(); String _home = null; %>
<%@ include file="metrics.jspf" %>
<%= footer(request) %>
