<%-- Creating or editing a group or system (GroupAdminController for target/groups/admin/<tab>?event=Create or Edit, type, target, mbrType): the sheet of the group being edited and its tab's segment; Create and Edit start, OK saves (after checking it), Cancel leaves, progressSuccess and progressError end the update. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="sheetData"><h3>sheetData</h3><% show(rc, out, request.getAttribute("sheetData"), 0); %></div>
<div id="GROUP_PAGE_SEGMENTS_UINODE"><h3>GROUP_PAGE_SEGMENTS_UINODE</h3><% show(rc, out, request.getAttribute("GROUP_PAGE_SEGMENTS_UINODE"), 0); %></div>
<form method="post" id="groupAdmin" action="<%= pageUrl(request) %>">
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>mbrType <input type="text" name="mbrType" value="<%= esc(request.getParameter("mbrType") == null ? "" : request.getParameter("mbrType")) %>"></label>
<label>ctxType <input type="text" name="ctxType" value="<%= esc(request.getParameter("ctxType") == null ? "" : request.getParameter("ctxType")) %>"></label>
<label>returnUrl <input type="text" name="returnUrl" value="<%= esc(request.getParameter("returnUrl") == null ? "" : request.getParameter("returnUrl")) %>"></label>
<button type="submit" name="event" value="Create">Create</button>
<button type="submit" name="event" value="Edit">Edit</button>
<button type="submit" name="event" value="OK">OK</button>
<button type="submit" name="event" value="Cancel">Cancel</button>
<button type="submit" name="event" value="progressSuccess">progressSuccess</button>
<button type="submit" name="event" value="progressError">progressError</button>
</form>
</body></html>
