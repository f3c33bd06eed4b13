<%-- The compliance trend charts' own part of their page's form (complianceChart.jsp): the chart bean's data date (its label
     and date), each chart as its points (a row per point: its value, or for the targets by score the count in each range,
     headed by the ranges' legends, and its time) and the period, a list of the chart's periods with the one shown chosen
     (the custom one leads to the custom period page). --%>
<%@ page import="oracle.cabo.ui.*,oracle.cabo.ui.data.*,oracle.sysman.emSDK.chart.*,oracle.sysman.eml.ecm.compliance.ComplianceChartJspBean" %>
<%! // a chart's points, its data's columns named so (the last its time)
    static void points(JspWriter out, String name, ChartDataSource ds, String... columns) throws Exception
    {
      ds.getColumnTable().clear();
      for (int c = 0; c < columns.length; c++)
        ds.addColumn(c, columns[c], ChartColumn.TYPE_STRING);
      out.write("<table border=\"1\" id=\"" + name + "\"><tr>");
      for (String c : columns)
        out.write("<th>" + BaseRenderer.escape(c) + "</th>");
      out.write("</tr>");
      java.util.Vector rows = ds.getData();
      for (int i = 0; rows != null && i < rows.size(); i++)
      {
        out.write("<tr>");
        for (Object v : ((ChartDataByKey) rows.get(i)).getData())
          out.write("<td>" + BaseRenderer.escape(String.valueOf(v)) + "</td>");
        out.write("</tr>");
      }
      out.write("</table>\n");
    } %>
<% ComplianceChartJspBean c = (ComplianceChartJspBean) request.getAttribute("complianceChartJspBean");
   if (c != null) { %>
<p><%= BaseRenderer.escape(c.getCollectedDataLabel() == null ? "" : c.getCollectedDataLabel()) %><%= BaseRenderer.escape(c.getLatestCollectedDate() == null ? "" : c.getLatestCollectedDate()) %></p>
<% points(out, "avgViolCntPerTgt", c.getAvgViolCntPerTgtDataSource(), "violations", "time");
     if (c.getRenderScoreCharts()) {
       points(out, "complianceScore", c.getComplianceScoreDataSource(), "score", "time");
       points(out, "targetsByCompScore", c.getTargetsByCompScoreDataSource(), c.getLevel1CompScoreLegend(), c.getLevel2CompScoreLegend(),
              c.getLevel3CompScoreLegend(), c.getLevel4CompScoreLegend(), c.getLevel5CompScoreLegend(), "time");
     }
     points(out, "targetsEvaluated", c.getTargetEvaluatedDataSource(), "targets", "time");
     DataObjectList periods = c.getViewDataDataSrc(); %>
<label>timePeriod <select name="timePeriod"><% for (int i = 0; periods != null && i < periods.getLength(); i++) {
     Object v = periods.getItem(i).selectValue(null, "value"); %><option value="<%= BaseRenderer.escape(String.valueOf(v)) %>"<%= v.equals(request.getAttribute("selectedViewData")) ? " selected" : "" %>><%= BaseRenderer.escape(String.valueOf(periods.getItem(i).selectValue(null, "text"))) %></option><% } %></select></label>
<% } %>
