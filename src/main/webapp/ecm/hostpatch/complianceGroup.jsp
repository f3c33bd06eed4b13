<%-- A group's host patching compliance (ComplianceGroupCtlr, /console/ecm/hostpatch/complianceGroup?target=): its hosts, and the refresh, goto and sort events, each with the group (target, as the request gave it: the refresh reads it, goto and sort when the session holds no rows). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "complianceGroupBean", "refresh target", "goto target", "sort target"); %>
</body></html>
