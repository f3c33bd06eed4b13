<%-- A host's patching compliance (ComplianceHostCtlr, /console/ecm/hostpatch/complianceHost?target=): its packages, and the refresh, goto and sort events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "complianceHostBean", "refresh", "goto", "sort"); %>
</body></html>
