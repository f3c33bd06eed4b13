<%-- The host patching home (ComplianceHomeCtlr, /console/ecm/hostpatch/complianceHome): the groups' compliance summary, and the refresh, search and showMsg events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "complianceHomeBean", "refresh", "search", "showMsg"); %>
</body></html>
