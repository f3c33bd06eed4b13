<%-- The elements tab of a report definition (IPRepDefEditController and its tab controllers): the elements of the report
     (doSetParameters:<row> leads to an element's parameters, doDeleteElements:<row> takes it out), doAddElements leads to the
     elements to add; the report's style and navigation (posted as the fields below); the tab events change tab, doOK saves,
     doPreview previews, doCancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<% oracle.sysman.eml.ip.ui.edit.RepDefUIBean ui = (oracle.sysman.eml.ip.ui.edit.RepDefUIBean) request.getAttribute("repDefUIBean");
   if (ui != null && ui.getErrorOccurred()) { %><div id="errors"><% show(rc, out, ui.getErrorList(), 0); %></div><% } %>
<div id="pageSegmentBean"><h3>pageSegmentBean</h3><% show(rc, out, request.getAttribute("pageSegmentBean"), 0); %></div>
<% oracle.sysman.eml.ip.ui.edit.RepDefEditBean b = (oracle.sysman.eml.ip.ui.edit.RepDefEditBean) request.getAttribute("repDefEditBean");
   List elems = (b == null) ? null : b.getElemTableData(); %>
<form method="post" action="<%= esc(request.getAttribute("javax.servlet.forward.context_path") + "" + request.getAttribute("javax.servlet.forward.servlet_path") + "/reports/edit") %>">
<table border="1" id="elements"><tr><th>Element</th><th>Type</th><th>Header</th><th>Targets</th><th></th></tr>
<% for (int i = 0; elems != null && i < elems.size(); i++) { Map e = (Map) elems.get(i); %>
<tr><td><%= esc(e.get("elementDisplayName")) %></td><td><%= esc(e.get("elementDisplayType")) %></td>
<td><%= esc(e.get("elementHeader") == null ? "" : e.get("elementHeader")) %></td>
<td><%= esc(e.get("elementTargetNames") == null ? "" : e.get("elementTargetNames")) %></td>
<td><button type="submit" name="event" value="doSetParameters:<%= i %>">Set parameters</button>
<button type="submit" name="event" value="doDeleteElements:<%= i %>">Remove</button></td></tr>
<% } %></table>
<button type="submit" name="event" value="doAddElements">doAddElements</button>
<label>style <input type="text" name="style" value="<%= esc(b == null || b.getStyle() == null ? "" : b.getStyle()) %>"></label>
<label>showNavigation <input type="checkbox" name="showNavigation" value="true"<%= b != null && b.getShowNavigation() ? " checked" : "" %>></label>
<label>showTOC <input type="checkbox" name="showTOC" value="true"<%= b != null && b.getShowTOC() ? " checked" : "" %>></label>
<button type="submit" name="event" value="generalTab">generalTab</button>
<button type="submit" name="event" value="elementsTab">elementsTab</button>
<button type="submit" name="event" value="publishTab">publishTab</button>
<button type="submit" name="event" value="accessTab">accessTab</button>
<button type="submit" name="event" value="doOK">doOK</button>
<button type="submit" name="event" value="doPreview">doPreview</button>
<button type="submit" name="event" value="doCancel">doCancel</button>
</form>
</body></html>
