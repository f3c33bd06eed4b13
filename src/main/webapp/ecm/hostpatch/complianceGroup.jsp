<%-- A group's host patching compliance (ComplianceGroupCtlr, /console/ecm/hostpatch/complianceGroup?target=): its hosts, and the refresh, goto and sort events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "complianceGroupBean", "refresh", "goto", "sort"); %>
</body></html>
