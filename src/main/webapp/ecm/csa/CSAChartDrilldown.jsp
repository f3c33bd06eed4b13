<%-- The clients behind a slice of a client system analyzer chart (CSAChartDrilldownController, /console/ecm/csa/CSAChartDrilldown?chart=&slice=&rule=&searchBeanID=): the chart, slice and rule, the clients (their collections, as collections.jspf draws them), and the sort (a column drawn, its order turned) and goto (the rows its blocks start at or all: metrics/common/tables.jspf; its handlers read no source) events, posted with the chart, slice, rule, other and search (searchBeanID, by which the events find the clients) the page was asked with, and its tab (page). --%>
<%@ include file="/ecm/csa/collections.jspf" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% show(pageContext, "header"); show(pageContext, "chart"); show(pageContext, "slice"); show(pageContext, "rule"); beanProps(pageContext, "CSAChartDrillBean"); search(pageContext);
   oracle.sysman.eml.ecm.csa.SearchCSAJspBean _b = (oracle.sysman.eml.ecm.csa.SearchCSAJspBean)request.getAttribute("CSAChartDrillBean");
   collections(pageContext, _b, false);
   String[] _tables = tableInputs(table(null, _b != null && _b.getLength() > 0 ? _b : null, true)).split(",");
   if (!_tables[0].isEmpty())
   { form(pageContext, "sort", "chart", "slice", "rule", "other", "searchBeanID", "page", "value=" + sortColumns());
     form(pageContext, "goto", "chart", "slice", "rule", "other", "searchBeanID", "page", _tables[0]); }
   show(pageContext, "errors"); %>
</body></html>
