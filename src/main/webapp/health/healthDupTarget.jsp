<%-- Targets monitored by more than one agent (SystemHealthController, health/healthDupTarget): the HealthDupTargetBeanInfo and the targets
     (dupTargetTableData); relocateTargets moves the selected one (dupTargetTable:selected with its targetName, targetType, monitoringAgent and conflictingAgent) after relocateTargetsConfirm. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<div id="dupTargets"><h3>dupTargetTableData</h3><% show(rc, out, request.getAttribute("dupTargetTableData"), 0); %></div>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
<form method="post" action="<%= request.getContextPath() %>/console/health/healthDupTarget">
<label>dupTargetTable:selected <input type="text" name="dupTargetTable:selected" value="<%= esc(request.getParameter("dupTargetTable:selected") == null ? "" : request.getParameter("dupTargetTable:selected")) %>"></label>
<label>dupTargetTable:targetName:0 <input type="text" name="dupTargetTable:targetName:0" value="<%= esc(request.getParameter("dupTargetTable:targetName:0") == null ? "" : request.getParameter("dupTargetTable:targetName:0")) %>"></label>
<label>dupTargetTable:targetType:0 <input type="text" name="dupTargetTable:targetType:0" value="<%= esc(request.getParameter("dupTargetTable:targetType:0") == null ? "" : request.getParameter("dupTargetTable:targetType:0")) %>"></label>
<label>dupTargetTable:monitoringAgent:0 <input type="text" name="dupTargetTable:monitoringAgent:0" value="<%= esc(request.getParameter("dupTargetTable:monitoringAgent:0") == null ? "" : request.getParameter("dupTargetTable:monitoringAgent:0")) %>"></label>
<label>dupTargetTable:conflictingAgent:0 <input type="text" name="dupTargetTable:conflictingAgent:0" value="<%= esc(request.getParameter("dupTargetTable:conflictingAgent:0") == null ? "" : request.getParameter("dupTargetTable:conflictingAgent:0")) %>"></label>
<button type="submit" name="event" value="relocateTargets">relocateTargets</button>
<button type="submit" name="event" value="relocateTargetsConfirm">relocateTargetsConfirm</button>
<button type="submit" name="event" value="Refresh">Refresh</button>
</form>
</body></html>
