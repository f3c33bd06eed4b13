<%-- A step of a host patching wizard: host patching group, credentials (GroupSetCredentialsCtlr, /console/ecm/hostpatch/groupSetCredentials): the wizard's header, the step's data and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "goto", "cancel", "sort"); step(pageContext, "setCred", "credsToUse", "isEachHostSelected", "userName"); form(pageContext, "continue", "credsToUse", "overridenCredType", "userName", "password", "cfmPassword"); %>
</body></html>
