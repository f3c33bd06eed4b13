<%-- Adding or editing a chart of a group (GroupManageChartController, target/groups/admin/charts/manageChart?target=..&type=..): the target type, metric and chart type chosen (targetType, metricName, chartChoice, the numbers of targets shown); Continue saves it, cancel returns, goto and sort page the targets (source chartMembersTable; value: the row to start at, 1, or all, or the column, 0, its name, state: its order now). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="manageChartHeader"><h3>manageChartHeader</h3><% show(rc, out, request.getAttribute("manageChartHeader"), 0); %></div>
<div id="instructionText"><h3>instructionText</h3><% show(rc, out, request.getAttribute("instructionText"), 0); %></div>
<div id="errData"><h3>errData</h3><% show(rc, out, request.getAttribute("errData"), 0); %></div>
<div id="targetTypes"><h3>targetTypes</h3><% show(rc, out, request.getAttribute("targetTypes"), 0); %></div>
<div id="selectedTargetType"><h3>selectedTargetType</h3><% show(rc, out, request.getAttribute("selectedTargetType"), 0); %></div>
<div id="selectedTargetTypeDisplayName"><h3>selectedTargetTypeDisplayName</h3><% show(rc, out, request.getAttribute("selectedTargetTypeDisplayName"), 0); %></div>
<div id="metricNames"><h3>metricNames</h3><% show(rc, out, request.getAttribute("metricNames"), 0); %></div>
<div id="selectedMetric"><h3>selectedMetric</h3><% show(rc, out, request.getAttribute("selectedMetric"), 0); %></div>
<div id="selectedMetricDisplayName"><h3>selectedMetricDisplayName</h3><% show(rc, out, request.getAttribute("selectedMetricDisplayName"), 0); %></div>
<div id="selectedChartType"><h3>selectedChartType</h3><% show(rc, out, request.getAttribute("selectedChartType"), 0); %></div>
<div id="summaryMetricList"><h3>summaryMetricList</h3><% show(rc, out, request.getAttribute("summaryMetricList"), 0); %></div>
<div id="numTargetsList"><h3>numTargetsList</h3><% show(rc, out, request.getAttribute("numTargetsList"), 0); %></div>
<div id="numPeakTargets"><h3>numPeakTargets</h3><% show(rc, out, request.getAttribute("numPeakTargets"), 0); %></div>
<div id="numHighestAvgTargets"><h3>numHighestAvgTargets</h3><% show(rc, out, request.getAttribute("numHighestAvgTargets"), 0); %></div>
<div id="numLowestAvgTargets"><h3>numLowestAvgTargets</h3><% show(rc, out, request.getAttribute("numLowestAvgTargets"), 0); %></div>
<div id="showTable"><h3>showTable</h3><% show(rc, out, request.getAttribute("showTable"), 0); %></div>
<div id="tableColumnHeaders"><h3>tableColumnHeaders</h3><% show(rc, out, request.getAttribute("tableColumnHeaders"), 0); %></div>
<div id="tableData"><h3>tableData</h3><% show(rc, out, request.getAttribute("tableData"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<% if (request.getParameter("target") != null) { %><label>target <input type="text" name="target" value="<%= esc(request.getParameter("target")) %>"></label><% } %>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<%! // the options of a choice list's rows (maps of text and value, or data objects of text), the chosen one selected
    static String options(Object rows, Object chosen)
    {
      StringBuilder b = new StringBuilder();
      int n = rows instanceof List ? ((List) rows).size() : rows instanceof DataObjectList ? ((DataObjectList) rows).getLength() : 0;
      for (int i = 0; i < n; i++)
      {
        Object r = rows instanceof List ? ((List) rows).get(i) : ((DataObjectList) rows).getItem(i);
        Object text = r instanceof Map ? ((Map) r).get("text") : ((DataObject) r).selectValue(null, "text");
        Object value = r instanceof Map && ((Map) r).containsKey("value") ? ((Map) r).get("value") : text;
        b.append("<option value=\"").append(esc(value)).append('"').append(String.valueOf(value).equals(String.valueOf(chosen)) ? " selected" : "")
         .append('>').append(esc(text)).append("</option>");
      }
      return b.toString();
    } %>
<label>targetType <select name="targetType"><%= options(request.getAttribute("targetTypes"), request.getAttribute("selectedTargetType")) %></select></label>
<button type="submit" name="event" value="targetTypeChanged">targetTypeChanged</button>
<label>metricName <select name="metricName"><%= options(request.getAttribute("metricNames"), request.getAttribute("selectedMetric")) %></select></label>
<label>chartChoice <select name="chartChoice"><% for (String _c : new String[] { "selectedTargets", "peakTargets", "highestAvgTargets", "lowestAvgTargets", "summaryMetrics" }) { %>
<option value="<%= _c %>"<%= _c.equals(request.getAttribute("selectedChartType")) ? " selected" : "" %>><%= _c %></option><% } %></select></label>
<% for (String _n : new String[] { "numPeakTargets", "numHighestAvgTargets", "numLowestAvgTargets" }) { %>
<label><%= _n %> <select name="<%= _n %>"><%= options(request.getAttribute("numTargetsList"), request.getAttribute(_n)) %></select></label>
<% }
   DataObjectList _summary = (DataObjectList) request.getAttribute("summaryMetricList");
   for (int i = 0; _summary != null && i < _summary.getLength(); i++) { DataObject _m = _summary.getItem(i); %>
<label><input type="checkbox" name="<%= esc(_m.selectValue(null, "name")) %>"<%= Boolean.TRUE.equals(_m.selectValue(null, "checked")) ? " checked" : "" %>> <%= esc(_m.selectValue(null, "text")) %></label>
<% }
   DataObject _table = (DataObject) request.getAttribute("tableData");
   DataObjectList _rows = _table == null ? null : (DataObjectList) _table.selectValue(null, "tableDataKey");
   for (int i = 0; Boolean.TRUE.equals(request.getAttribute("showTable")) && _rows != null && i < _rows.getLength(); i++) { DataObject _t = _rows.getItem(i); %>
<label><input type="checkbox" name="chartMembersTable:selected:<%= i %>" value="true"<%= Boolean.TRUE.equals(_t.selectValue(null, "selected")) ? " checked" : "" %>> <%= esc(_t.selectValue(null, "targetName")) %></label>
<% } %>
<input type="hidden" name="source" value="chartMembersTable">
<% radioField(out, "value", null, "1", "all", "0"); %>
<% radioField(out, "state", null, "ascending:descending", "descending:ascending"); %>
<button type="submit" name="event" value="Continue">Continue</button>
<button type="submit" name="event" value="cancel">cancel</button>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
</form>
</body></html>
