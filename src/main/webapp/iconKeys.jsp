<%-- The icon key (IconKeyController): each group's heading, then each icon the controller names with its description. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<h2><%= esc(request.getAttribute("header")) %></h2>
<% String[][] groups = {
     { "status", "availUp", "availDown", "availBlackout", "availAgentDown", "availUnknown", "availAgentUnreach", "availMetError" },
     { "alerts", "alertOk", "alertInformational", "alertWarning", "alertCritical", "alertError" },
     { "comparision", "compSame", "compDiff", "compLeft", "compRight" },
     { "others", "required", "true" } };
   for (String[] group : groups) { %>
<h3><%= esc(request.getAttribute(group[0])) %></h3>
<table border="1">
<% for (int i = 1; i < group.length; i++) { %>
<tr><td><%= esc(request.getAttribute(group[i] + "Image")) %></td><td id="<%= group[i] %>"><%= esc(request.getAttribute(group[i] + "Desc")) %></td></tr>
<% } %></table>
<% } %>
<p><%= esc(request.getAttribute("legendInfo")) %></p>
</body></html>
