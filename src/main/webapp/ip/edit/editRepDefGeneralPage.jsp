<%-- The general tab of a report definition being created or edited (IPRepDefEditController for reports/edit): title, description, category, time period and target of the definition (posted as the fields below; targetSelectionMode: TARGET_LIST_MODE or ON_DEMAND_MODE, the definition's chosen); the tab events change tab, doOK saves, doPreview previews, doCancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="repDefEditBean"><h3>repDefEditBean</h3><% show(rc, out, request.getAttribute("repDefEditBean"), 0); %></div>
<div id="repDefUIBean"><h3>repDefUIBean</h3><% show(rc, out, request.getAttribute("repDefUIBean"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<% oracle.sysman.eml.ip.ui.edit.RepDefEditBean b = (oracle.sysman.eml.ip.ui.edit.RepDefEditBean) request.getAttribute("repDefEditBean"); %>
<label>title <input type="text" name="title" value="<%= esc(b == null || b.getTitle() == null ? "" : b.getTitle()) %>"></label>
<label>description <input type="text" name="description" value="<%= esc(b == null || b.getDescription() == null ? "" : b.getDescription()) %>"></label>
<label>categoryName <input type="text" name="categoryName" value="<%= esc(b == null || b.getCategoryName() == null ? "" : b.getCategoryName()) %>"></label>
<label>subcategoryName <input type="text" name="subcategoryName" value="<%= esc(b == null || b.getSubcategoryName() == null ? "" : b.getSubcategoryName()) %>"></label>
<% radioField(out, "targetSelectionMode", b == null ? null : b.getTargetSelectionMode(), "TARGET_LIST_MODE", "ON_DEMAND_MODE"); %>
<label>reportTimePeriodOption <input type="checkbox" name="reportTimePeriodOption" value="true"<%= b != null && b.getReportTimePeriodOption() ? " checked" : "" %>></label>
<label>reportTimePeriodText <input type="text" name="reportTimePeriodText" value="<%= esc(b == null || b.getReportTimePeriodText() == null ? "" : b.getReportTimePeriodText()) %>"></label>
<label>reportTimePeriodUserCust <input type="checkbox" name="reportTimePeriodUserCust" value="true"<%= b != null && b.getReportTimePeriodUserCust() ? " checked" : "" %>></label>
<label>reportTimeZone <input type="text" name="reportTimeZone" value="<%= esc(b == null || b.getReportTimeZone() == null ? "" : b.getReportTimeZone()) %>"></label>
<label>generateOwnerContext <input type="checkbox" name="generateOwnerContext" value="true"<%= b != null && b.getGenerateOwnerContext() ? " checked" : "" %>></label>
<label>action <input type="text" name="action" value="<%= esc(request.getParameter("action") == null ? "" : request.getParameter("action")) %>"></label>
<button type="submit" name="event" value="generalTab">generalTab</button>
<button type="submit" name="event" value="elementsTab">elementsTab</button>
<button type="submit" name="event" value="publishTab">publishTab</button>
<button type="submit" name="event" value="accessTab">accessTab</button>
<button type="submit" name="event" value="doOK">doOK</button>
<button type="submit" name="event" value="doPreview">doPreview</button>
<button type="submit" name="event" value="doCancel">doCancel</button>
</form>
</body></html>
