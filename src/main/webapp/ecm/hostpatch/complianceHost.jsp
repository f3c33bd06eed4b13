<%-- A host's patching compliance (ComplianceHostCtlr, /console/ecm/hostpatch/complianceHost?target=): its packages, and the refresh, goto and sort events, each with the host (target, as the request gave it: the refresh reads it, goto and sort when the session holds no rows). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "complianceHostBean", "refresh target", "goto target", "sort target"); %>
</body></html>
