<%-- The host patching groups (GroupsHomeCtlr, /console/ecm/hostpatch/groupsHome): the groups (groupsTable, the selected one: tableSelIdx), and the refresh, search, goto, sort, add, remove, edit, show and hide events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "groupsHomeBean", "refresh", "search", "goto", "sort", "add", "remove", "edit", "show", "hide"); %>
</body></html>
