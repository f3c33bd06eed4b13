<%-- The management system's home (SystemHealthController, health/healthHome, or its tab chosen before): the repository, management services and agents' health in the HealthHomeBeanInfo;
     the counts of related alerts, deleted targets and metric errors (the repository target's, its related targets') (when there are any) linked to their pages, and Refresh (refreshDestination);
     its form's ignoreFaintTab, ticked, opens the home itself rather than the tab chosen before. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<%@ include file="homeLink.jspf" %>
<%@ include file="jobsTable.jspf" %>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<% for (String count : new String[] { "relatedAlertsCt", "deletedTargets", "metricErrors", "relmetricErrors" }) if (request.getAttribute(count + "destination") != null) { %>
<p id="<%= count %>"><%= count %> <a href="<%= esc(request.getAttribute(count + "destination")) %>"><%= esc(request.getAttribute(count)) %></a></p><% } %>
<a href="<%= esc(request.getAttribute("refreshDestination")) %>">Refresh</a>
<% if (request.getAttribute("defaultBean") instanceof oracle.sysman.eml.health.data.SystemHealthBeanBase) {
     oracle.sysman.eml.health.data.SystemHealthBeanBase home = (oracle.sysman.eml.health.data.SystemHealthBeanBase) request.getAttribute("defaultBean"); %>
<ul id="repositoryDatabase"><% for (int i = 0; i < home.getrepository().length && i < home.getdbDestination().length; i++) { %><li><a href="<%= esc(home.getdbDestination()[i]) %>"><%= esc(home.getrepository()[i]) %></a></li><% } %></ul><% } %>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
<div id="oracle.sysman.emSDK.svlt.RelatedLinks"><h3>oracle.sysman.emSDK.svlt.RelatedLinks</h3><% show(rc, out, request.getAttribute("oracle.sysman.emSDK.svlt.RelatedLinks"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>ignoreFaintTab <input type="checkbox" name="ignoreFaintTab" value="true"<%= request.getParameter("ignoreFaintTab") != null ? " checked" : "" %>></label>
</form>
</body></html>
