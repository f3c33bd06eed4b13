<%-- Adding or editing a chart of a group (GroupManageChartController, target/groups/admin/charts/manageChart?target=..&type=..): the target type, metric and chart type chosen (targetType, metricName, chartChoice, the numbers of targets shown); Continue saves it, cancel returns, goto and sort page the targets. --%>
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
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>targetType <input type="text" name="targetType" value="<%= esc(request.getParameter("targetType") == null ? "" : request.getParameter("targetType")) %>"></label>
<label>metricName <input type="text" name="metricName" value="<%= esc(request.getParameter("metricName") == null ? "" : request.getParameter("metricName")) %>"></label>
<label>chartChoice <input type="text" name="chartChoice" value="<%= esc(request.getParameter("chartChoice") == null ? "" : request.getParameter("chartChoice")) %>"></label>
<label>numPeakTargets <input type="text" name="numPeakTargets" value="<%= esc(request.getParameter("numPeakTargets") == null ? "" : request.getParameter("numPeakTargets")) %>"></label>
<label>numHighestAvgTargets <input type="text" name="numHighestAvgTargets" value="<%= esc(request.getParameter("numHighestAvgTargets") == null ? "" : request.getParameter("numHighestAvgTargets")) %>"></label>
<label>numLowestAvgTargets <input type="text" name="numLowestAvgTargets" value="<%= esc(request.getParameter("numLowestAvgTargets") == null ? "" : request.getParameter("numLowestAvgTargets")) %>"></label>
<label>source <input type="text" name="source" value="<%= esc(request.getParameter("source") == null ? "" : request.getParameter("source")) %>"></label>
<label>value <input type="text" name="value" value="<%= esc(request.getParameter("value") == null ? "" : request.getParameter("value")) %>"></label>
<label>state <input type="text" name="state" value="<%= esc(request.getParameter("state") == null ? "" : request.getParameter("state")) %>"></label>
<button type="submit" name="event" value="Continue">Continue</button>
<button type="submit" name="event" value="cancel">cancel</button>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
</form>
</body></html>
