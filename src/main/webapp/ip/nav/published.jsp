<%-- The stored copies of a report (IPPublishedController for reports/previousCopies?reportID=..): the report's description and
     owner, each copy's date a link to its view (viewDestination: the copy restored) and, for its owner or a privileged user,
     its delete button (event delete:<versionID>, which asks for confirmation first); goto pages them (value: the row to start at, 1). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<% oracle.sysman.eml.ip.ui.nav.PublishedReportsBean prb = (oracle.sysman.eml.ip.ui.nav.PublishedReportsBean) request.getAttribute("publishedReportsBean"); %>
<% if (prb != null) { %><dl id="report"><dt>Description</dt><dd><%= esc(prb.getDescription() == null ? "" : prb.getDescription()) %></dd>
<dt>Owner</dt><dd><%= esc(prb.getOwner() == null ? "" : prb.getOwner()) %></dd></dl>
<% if (prb.getErrorMessage() != null) { %><p id="error"><%= esc(prb.getErrorMessage()) %></p><% } %><% } %>
<form method="post" action="<%= pageUrl(request) %>">
<input type="hidden" name="reportID" value="<%= esc(request.getAttribute("reportID") == null ? "" : request.getAttribute("reportID")) %>">
<table border="1" id="publishedReportsTable"><tr><th>Date Generated</th><% if (prb != null && prb.getShowDeleteColumn()) { %><th>Delete</th><% } %></tr>
<% for (Object r : prb == null || prb.getTableData() == null ? Collections.emptyList() : prb.getTableData()) { Map row = (Map) r; %>
<tr><td><a href="<%= esc(row.get("viewDestination")) %>"><%= esc(row.get("versionDate")) %></a></td><% if (prb.getShowDeleteColumn()) { %>
<td><button type="submit" name="event" value="delete:<%= esc(row.get("versionID")) %>">Delete</button></td><% } %></tr>
<% } %></table>
<% radioField(out, "value", null, "1"); %>
<button type="submit" name="event" value="goto">goto</button>
</form>
<% if (prb != null && prb.getReturnNavigation() != null) { %><p><a href="<%= esc(prb.getReturnNavigation().getDestination()) %>"><%= esc(prb.getReturnNavigation().getText()) %></a></p><% } %>
<div id="showPackInfo"><h3>showPackInfo</h3><% show(rc, out, request.getAttribute("showPackInfo"), 0); %></div>
</body></html>
