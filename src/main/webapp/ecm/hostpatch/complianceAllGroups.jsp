<%-- The host patching compliance of all groups (ComplianceAllGroupsCtlr, /console/ecm/hostpatch/complianceAllGroups): the groups, and the refresh and search events (the groups whose names match groupRegex, as typed), goto and sort (with the groupRegex searched,
     which their handler puts back for the search's field, as the page's one form posts it). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "complianceAllGroupsBean", "refresh groupRegex", "search groupRegex", "goto groupRegex", "sort groupRegex"); %>
</body></html>
