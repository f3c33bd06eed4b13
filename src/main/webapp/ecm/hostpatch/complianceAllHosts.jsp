<%-- The host patching compliance of all hosts (ComplianceAllHostsCtlr, /console/ecm/hostpatch/complianceAllHosts): the hosts, and the refresh, search (hostRegex), goto and sort events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "complianceAllHostsBean", "refresh", "search", "goto", "sort"); %>
</body></html>
