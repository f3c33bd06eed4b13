<%-- A step of a host patching wizard: emergency patching, credentials (EPatchSetCredentialsCtlr, /console/ecm/hostpatch/ePatchSetCredentials): the wizard's header, the step's data and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel", "sort"); step(pageContext, "credsToUse", "isEachHostSelected", "userName"); creds(pageContext); %>
</body></html>
