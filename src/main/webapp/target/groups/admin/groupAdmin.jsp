<%-- Creating or editing a group or system (GroupAdminController for target/groups/admin/<tab>?event=Create or Edit, type, target, mbrType): the sheet of the group being edited and its tab's segment; each tab (sheetData's faintTabs) a button that fires its event with the page's form, as the tab's action does (the controller leads to the tab's page), Create and Edit start, OK saves (after checking it), Cancel leaves; progressSuccess and progressError, with which the progress page of a large membership's commit returns, are no buttons of the page. Its fields are drawn only when the request carries them: an empty target or returnUrl would name another group (or none) to the handler. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="sheetData"><h3>sheetData</h3><% show(rc, out, request.getAttribute("sheetData"), 0); %></div>
<div id="GROUP_PAGE_SEGMENTS_UINODE"><h3>GROUP_PAGE_SEGMENTS_UINODE</h3><% show(rc, out, request.getAttribute("GROUP_PAGE_SEGMENTS_UINODE"), 0); %></div>
<form method="post" id="groupAdmin" action="<%= pageUrl(request) %>">
<% for (String name : new String[] { "target", "type", "mbrType", "ctxType", "returnUrl" }) if (request.getParameter(name) != null) { %>
<label><%= name %> <input type="text" name="<%= name %>" value="<%= esc(request.getParameter(name)) %>"></label>
<% } %>
<% for (oracle.sysman.emSDK.nav.Link tab : oracle.sysman.eml.target.grps.adm.GroupAdminUtil.getViewBean(request).getFaintTabs()) { %>
<button type="submit" name="event" value="<%= esc(tab.getProperty("textKey")) %>"><%= esc(tab.getText()) %></button>
<% } %>
<button type="submit" name="event" value="Create">Create</button>
<button type="submit" name="event" value="Edit">Edit</button>
<button type="submit" name="event" value="OK">OK</button>
<button type="submit" name="event" value="Cancel">Cancel</button>
</form>
</body></html>
