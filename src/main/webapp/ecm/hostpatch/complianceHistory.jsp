<%-- The history of host patching compliance (ComplianceHistoryCtlr, /console/ecm/hostpatch/complianceHistory): the history, and the refresh, goto, sort and chart refresh events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "complianceHistoryBean", "refresh", "goto", "sort", "refreshChart"); %>
</body></html>
