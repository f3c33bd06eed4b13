<%-- The clients behind a slice of a client system analyzer chart (CSAChartDrilldownController, /console/ecm/csa/CSAChartDrilldown?chart=&slice=&rule=): the chart, slice and rule, the clients (their collections, as collections.jspf draws them), and the sort and goto events. --%>
<%@ include file="/ecm/csa/collections.jspf" %>
<% show(pageContext, "header"); show(pageContext, "chart"); show(pageContext, "slice"); show(pageContext, "rule"); beanProps(pageContext, "CSAChartDrillBean"); search(pageContext);
   collections(pageContext, (oracle.sysman.eml.ecm.csa.SearchCSAJspBean)request.getAttribute("CSAChartDrillBean"), false);
   form(pageContext, "sort", "chart", "slice", "rule", "source", "value", "state"); form(pageContext, "goto", "chart", "slice", "rule", "source", "value");
   show(pageContext, "errors"); %>
</body></html>
