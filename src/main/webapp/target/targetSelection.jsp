<%-- Choose targets (TargetSelectionController, target/targetSelection?targetSearchId=..): the TargetSelectionData of
     the caller's search (its criteria, columns and rows); search posts targetType, targetName, hostName (and
     parentType/parentName or childType/childName); onChangeTargetType, goto and sort (value, state) page the rows,
     Add returns the selected ones (availableTargetsTable:selected), cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.target.TargetSelectionData" %>
<%@ include file="/page/inc/header.jsp" %>
<% TargetSelectionData sel = (TargetSelectionData) request.getAttribute("defaultBean");
   String searchId = request.getParameter("targetSearchId"); %>
<% if (sel != null) { %>
<h2><%= esc(sel.getPageHeader()) %></h2>
<div id="msgBox"><% show(rc, out, sel.getMessageBox(), 0); %></div>
<form method="post" action="targetSelection">
<input type="hidden" name="targetSearchId" value="<%= esc(searchId) %>">
<label>Type <select name="targetType"><% for (Object t : sel.getTargetTypes()) { %><option><% show(rc, out, t, 1); %></option><% } %></select></label>
<label>Name <input type="text" name="targetName"></label><label>Host <input type="text" name="hostName" value="<%= esc(sel.getHostName() == null ? "" : sel.getHostName()) %>"></label>
<button type="submit" name="event" value="search">Go</button>
<button type="submit" name="event" value="onChangeTargetType">Change type</button>
<p><%= esc(sel.getSearchTipText()) %></p>
<div id="criteria"><% show(rc, out, sel.getSearchCriteria(), 0); %></div>
<div id="targets"><% show(rc, out, sel.getColumnHeaderData(), 0); %></div>
<input type="text" name="availableTargetsTable:selected" size="3">
<button type="submit" name="event" value="Add">Select</button><button type="submit" name="event" value="cancel">Cancel</button>
</form>
<p><a href="targetSelection?event=sort&amp;value=0&amp;state=ascending&amp;targetSearchId=<%= esc(searchId) %>">Sort by name</a>
 <a href="targetSelection?event=goto&amp;value=<%= sel.getMaxValue() %>&amp;targetSearchId=<%= esc(searchId) %>">Last</a></p>
<% } %>
</body></html>
