<%-- Choose targets (TargetSelectionController, target/targetSelection?targetSearchId=..): the TargetSelectionData of
     the caller's search (its criteria, columns and rows); search posts targetType, targetName (and childType/childName
     when the type chosen has members to search by); onChangeTargetType, goto and sort (value, state) page the rows,
     Add returns the selected ones (availableTargetsTable:selected, the row's number, when the table takes one (a
     search by members), else availableTargetsTable:selected:<row> ticked), cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.target.TargetSelectionData" %>
<%@ include file="/page/inc/header.jsp" %>
<% TargetSelectionData sel = (TargetSelectionData) request.getAttribute("defaultBean");
   String searchId = request.getParameter("targetSearchId");
   String typeParam = (request.getParameter("targetType") == null) ? "" : request.getParameter("targetType"); %>
<% if (sel != null) { %>
<div id="msgBox"><% show(rc, out, sel.getMessageBox(), 0); %></div>
<form method="post" action="targetSelection">
<input type="hidden" name="targetSearchId" value="<%= esc(searchId) %>">
<label>Type <select name="targetType"><% for (Object t : sel.getTargetTypes()) { Map o = (Map) t; %><option value="<%= esc(o.get("value")) %>"<%= o.get("selected") != null ? " selected" : "" %>><%= esc(o.get("text")) %></option><% } %></select></label>
<label>Name <input type="text" name="targetName" value="<%= esc(sel.getTargetName()) %>"></label>
<button type="submit" name="event" value="search">Go</button>
<button type="submit" name="event" value="onChangeTargetType">Change type</button>
<p><%= esc(sel.getSearchTipText()) %></p>
<div id="criteria"><% show(rc, out, sel.getSearchCriteria(), 0); %></div>
<% if (sel.getShowByMembers()) { %><label>Member type <select name="childType"><% for (Object t : sel.getChildTypes()) { Map o = (Map) t; %><option value="<%= esc(o.get("value")) %>"<%= o.get("selected") != null ? " selected" : "" %>><%= esc(o.get("text")) %></option><% } %></select></label>
<label>Member name <input type="text" name="childName" value="<%= esc(sel.getChildName() == null ? "" : sel.getChildName()) %>"></label><% } %>
<div id="targets"><% DataObjectList rows = (sel.getTableData() == null) ? null : (DataObjectList) sel.getTableData().selectValue(rc, "tableDataKey");
   boolean single = "singSel".equals(sel.getTableSelection()); %>
<input type="hidden" name="availableTargetsTable:length" value="<%= rows == null ? 0 : rows.getLength() %>">
<table border="1"><tr><th>Select</th><th>Name</th><th>Type</th><th>Host</th><th>Status</th></tr>
<% for (int r = 0; rows != null && r < rows.getLength(); r++) { DataObject row = rows.getItem(r); %>
<tr><td><input type="<%= single ? "radio" : "checkbox" %>" name="availableTargetsTable:selected<%= single ? "" : ":" + r %>" value="<%= single ? String.valueOf(r) : "true" %>"<%= "true".equals(row.selectValue(rc, "selected")) ? " checked" : "" %>></td><td><%= esc(row.selectValue(rc, "targetName")) %></td><td><%= esc(row.selectValue(rc, "targetType")) %></td><td><%= esc(row.selectValue(rc, "hostName")) %></td><td><%= esc(row.selectValue(rc, "availShortDesc")) %></td></tr>
<% } %></table></div>
<button type="submit" name="event" value="Add">Select</button><button type="submit" name="event" value="cancel">Cancel</button>
</form>
<p><a href="targetSelection?event=sort&amp;value=0&amp;state=ascending&amp;targetType=<%= esc(typeParam) %>&amp;targetSearchId=<%= esc(searchId) %>">Sort by name</a>
 <a href="targetSelection?event=goto&amp;value=<%= sel.getMaxValue() %>&amp;targetType=<%= esc(typeParam) %>&amp;targetSearchId=<%= esc(searchId) %>">Last</a></p>
<% } %>
</body></html>
