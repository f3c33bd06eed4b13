<%-- The clients behind a slice of a client system analyzer chart (CSAChartDrilldownController, /console/ecm/csa/CSAChartDrilldown?chart=&slice=&rule=): the chart, slice and rule, the clients, and the sort and goto events. --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "header"); show(pageContext, "chart"); show(pageContext, "slice"); show(pageContext, "rule"); beanProps(pageContext, "CSAChartDrillBean"); search(pageContext);
   form(pageContext, "sort", "chart", "slice", "rule", "source", "value", "state"); form(pageContext, "goto", "chart", "slice", "rule", "source", "value");
   show(pageContext, "errors"); %>
</body></html>
