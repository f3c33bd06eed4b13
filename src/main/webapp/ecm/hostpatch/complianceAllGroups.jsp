<%-- The host patching compliance of all groups (ComplianceAllGroupsCtlr, /console/ecm/hostpatch/complianceAllGroups): the groups, and the refresh, search (groupRegex), goto and sort events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "complianceAllGroupsBean", "refresh", "search", "goto", "sort"); %>
</body></html>
