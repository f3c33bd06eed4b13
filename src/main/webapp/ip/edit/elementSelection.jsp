<%-- Choosing the elements of a report (IPElementSelectionController for reports/edit/elementSelection, its data the
     ElementSelectionData left as defaultBean): the elements found (search by targetTypeChoice and elementName); Add takes the
     one selected (availableElementsTable:selected, its row, the first chosen) back to the report, goto and sort (value: the
     row to start at, 1, or all, or the column, from 0; state: its order now) page and order them, cancel returns. The form posts to the page with the selection's elementSearchID. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<% oracle.sysman.eml.ip.ui.edit.ElementSelectionData sel = (oracle.sysman.eml.ip.ui.edit.ElementSelectionData) request.getAttribute("defaultBean");
   boolean lost = sel == null || Boolean.TRUE.equals(sel.getCacheLossData().get("showCacheLoss")); %>
<% if (lost) { %><p id="cacheLoss">The elements to choose from are no longer known: <a href="<%= esc(sel == null ? "" : sel.getCacheLossData().get("restartDest")) %>">start again</a>.</p>
<% } else { List rows = sel.getTableData() == null ? null : sel.getDisplayTableData(); %>
<form method="post" action="<%= esc(sel.getFormDestination()) %>">
<label>Target type <select name="targetTypeChoice"><% for (Object c : sel.getTargetTypeChoiceList() == null ? Collections.emptyList() : sel.getTargetTypeChoiceList()) { Map m = (Map) c; %>
<option value="<%= esc(m.get("value")) %>"<%= String.valueOf(m.get("value")).equals(sel.getTargetTypeFilter()) ? " selected" : "" %>><%= esc(m.get("text")) %></option><% } %></select></label>
<label>Element <input type="text" name="elementName" value="<%= esc(sel.getElementName()) %>"></label>
<button type="submit" name="event" value="search">search</button>
<table border="1" id="availableElementsTable"><tr><th></th><th>Element</th><th>Type</th><th>Description</th></tr>
<% for (int i = 0; rows != null && i < rows.size(); i++) { Map e = (Map) rows.get(i); %>
<tr><td><input type="radio" name="availableElementsTable:selected" value="<%= i + sel.getStartValue() - 1 %>"<%= i == 0 ? " checked" : "" %>></td>
<td><%= esc(e.get("elementDisplayName")) %></td><td><%= esc(e.get("elementDisplayType")) %></td><td><%= esc(e.get("elementDisplayDescription")) %></td></tr>
<% } %></table>
<% radioField(out, "value", null, "1", "all", "0", "2"); %>
<% radioField(out, "state", null, "ascending", "descending"); %>
<button type="submit" name="event" value="Add">Add</button>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="cancel">cancel</button>
</form>
<% } %>
</body></html>
