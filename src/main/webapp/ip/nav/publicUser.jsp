<%-- The published reports (PublicUserController for "reports"): the report definitions a user may view; doTitleFilter filters them by title (title), goto and sort (value: the row to start at, 1, or all, or the column, title,
     description or category; state: its order now) page and order them, refresh shows them again; each report's title links to it (its latest copy restored, else generated). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="publicUserUIBean"><h3>publicUserUIBean</h3><% show(rc, out, request.getAttribute("publicUserUIBean"), 0); %></div>
<div id="oracle_sysman_eml_ip_render_util_TimestampBean"><h3>oracle_sysman_eml_ip_render_util_TimestampBean</h3><% show(rc, out, request.getAttribute("oracle_sysman_eml_ip_render_util_TimestampBean"), 0); %></div>
<div id="applicationMode"><h3>applicationMode</h3><% show(rc, out, request.getAttribute("applicationMode"), 0); %></div>
<div id="showPackInfo"><h3>showPackInfo</h3><% show(rc, out, request.getAttribute("showPackInfo"), 0); %></div>
<% oracle.sysman.eml.ip.ui.nav.PublicUserUIBean pub = (oracle.sysman.eml.ip.ui.nav.PublicUserUIBean) request.getAttribute("publicUserUIBean"); %>
<ul id="reports"><% for (Object row : (pub == null || pub.getTableData() == null) ? new ArrayList() : pub.getTableData()) { %><li><a href="<%= esc(((Map) row).get("titleLinkDest")) %>"><%= esc(((Map) row).get("title")) %></a></li><% } %></ul>
<form method="post" action="<%= pageUrl(request) %>">
<label>title <input type="text" name="title" value="<%= esc(request.getParameter("title") == null ? "" : request.getParameter("title")) %>"></label>
<% radioField(out, "value", null, "1", "all", "title", "description", "category"); %>
<% radioField(out, "state", null, "ascending", "descending"); %>
<button type="submit" name="event" value="doTitleFilter">doTitleFilter</button>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="refresh">refresh</button>
</form>
</body></html>
