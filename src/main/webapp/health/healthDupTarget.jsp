<%-- Targets monitored by more than one agent (SystemHealthController, health/healthDupTarget): the HealthDupTargetBeanInfo and the targets
     (dupTargetTableData); relocateTargets moves the one chosen (dupTargetTable:selected, its row, whose targetName, targetType and agents' URLs, monitoringAgent
     and conflictingAgent, each row holds) after the confirmation page's relocateTargetsConfirm. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<%@ include file="homeLink.jspf" %>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<div id="dupTargets"><h3>dupTargetTableData</h3><% show(rc, out, request.getAttribute("dupTargetTableData"), 0); %></div>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<% DataObjectList dups = (DataObjectList) request.getAttribute("dupTargetTableData");
   for (int i = 0; dups != null && i < dups.getLength(); i++) { DataObject dup = dups.getItem(i); %>
<label><input type="radio" name="dupTargetTable:selected" value="<%= i %>"> <%= esc(dup.selectValue(rc, "displayName")) %> (<%= esc(dup.selectValue(rc, "displayType")) %>): <%= esc(dup.selectValue(rc, "monitoringAgent")) %>, <%= esc(dup.selectValue(rc, "conflictingAgent")) %></label>
<% for (String k : new String[] { "targetName", "targetType", "monitoringAgent", "conflictingAgent" }) { %><input type="hidden" name="dupTargetTable:<%= k %>:<%= i %>" value="<%= esc(dup.selectValue(rc, k)) %>"><% } %>
<% } %>
<button type="submit" name="event" value="relocateTargets">relocateTargets</button>
<button type="submit" name="event" value="Refresh">Refresh</button>
</form>
</body></html>
