<%-- The members segment of the group administration pages (MemberSegmentController): the group's members; initializeTargetSelection opens the target selection, processSelectedTargets adds its result and webtesterTargetSelection the web tester's (the targets it posts, webtesterTarget and webtesterType): the returns, which they post, are no buttons of the page; delete removes the ones ticked (memberTable:selected:<row>, of the rows shown), goto and sort page them (source memberTable, size its block; value: the row to start at, 1, or 0 for all, or the column, 0 or 1, state: its order now; no "all", which its sort would keep as its column). Its fields and buttons are drawn with no form of their own: they post with the page's form (groupAdmin, groupAdmin.jsp), so the name and time zone given post with its OK; the name is typed only while creating (an edit keeps it, shown as grpName: update_group renames nothing); while creating, the time zone is a choice of the zones offered, the group's chosen; an edit shows it as text (update_group changes it only on create). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="grpName"><h3>grpName</h3><% show(rc, out, attr(request, "grpName"), 0); %></div>
<div id="memberType"><h3>memberType</h3><% show(rc, out, attr(request, "memberType"), 0); %></div>
<div id="members"><h3>members</h3><% show(rc, out, attr(request, "members"), 0); %></div>
<div id="creating"><h3>creating</h3><% show(rc, out, attr(request, "creating"), 0); %></div>
<div id="editing"><h3>editing</h3><% show(rc, out, attr(request, "editing"), 0); %></div>
<div id="renderMemberType"><h3>renderMemberType</h3><% show(rc, out, attr(request, "renderMemberType"), 0); %></div>
<div id="childrenType"><h3>childrenType</h3><% show(rc, out, attr(request, "childrenType"), 0); %></div>
<div id="timezone"><h3>timezone</h3><% show(rc, out, attr(request, "timezone"), 0); %></div>
<div id="startValue"><h3>startValue</h3><% show(rc, out, attr(request, "startValue"), 0); %></div>
<div id="blockSize"><h3>blockSize</h3><% show(rc, out, attr(request, "blockSize"), 0); %></div>
<div id="maxValue"><h3>maxValue</h3><% show(rc, out, attr(request, "maxValue"), 0); %></div>
<div id="targetselectionURL"><h3>targetselectionURL</h3><% show(rc, out, attr(request, "targetselectionURL"), 0); %></div>
<% if (Boolean.TRUE.equals(attr(request, "creating"))) { Object tgtName = request.getParameter("tgtName") != null ? request.getParameter("tgtName") : attr(request, "grpName"); %>
<label>tgtName <input form="groupAdmin" type="text" name="tgtName" value="<%= esc(tgtName == null ? "" : tgtName) %>"></label>
<% } %>
<% if (attr(request, "timezone") instanceof List) { %>
<label>timeZone <select form="groupAdmin" name="timeZone"><% for (Object o : (List<?>) attr(request, "timezone")) { Map<?, ?> tz = (Map<?, ?>) o; %><option value="<%= esc(tz.get("value")) %>"<%= tz.get("selected") != null ? " selected" : "" %>><%= esc(tz.get("text")) %></option><% } %></select></label>
<% } %>
<input form="groupAdmin" type="hidden" name="size" value="<%= esc(attr(request, "blockSize") == null ? "25" : attr(request, "blockSize")) %>"><input form="groupAdmin" type="hidden" name="source" value="memberTable">
<% for (String[] field : new String[][] { { "value", "1", "0" }, { "state", "ascending:descending", "descending:ascending" } }) { %><%= field[0] %><% for (int v = 1; v < field.length; v++) { %> <label><input form="groupAdmin" type="radio" name="<%= field[0] %>" value="<%= field[v].replaceFirst(":.*", "") %>"<%= v == 1 ? " checked" : "" %>><%= field[v].substring(field[v].indexOf(':') + 1) %></label><% } %>
<% } %>
<% List<?> shown = (List<?>) attr(request, "members");
   for (int i = 0; shown != null && i < shown.size(); i++) { %>
<label><input form="groupAdmin" type="checkbox" name="memberTable:selected:<%= i %>" value="true"> <%= esc(((Map<?, ?>) shown.get(i)).get("DisplayName")) %></label>
<% } %>
<button form="groupAdmin" type="submit" name="event" value="initializeTargetSelection">initializeTargetSelection</button>
<button form="groupAdmin" type="submit" name="event" value="delete">delete</button>
<button form="groupAdmin" type="submit" name="event" value="goto">goto</button>
<button form="groupAdmin" type="submit" name="event" value="sort">sort</button>
<%@ include file="/page/inc/segmentEnd.jsp" %>
