<%-- The host patching home (ComplianceHomeCtlr, /console/ecm/hostpatch/complianceHome): the groups' compliance summary, and the refresh, search (searchChoice: a value of the bean's searchList; searchInput) and showMsg events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "complianceHomeBean", "refresh", "showMsg"); form(pageContext, "search", "searchChoice=1", "searchInput"); %>
</body></html>
