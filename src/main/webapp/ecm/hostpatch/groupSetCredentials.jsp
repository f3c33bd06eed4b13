<%-- A step of a host patching wizard: host patching group, credentials (GroupSetCredentialsCtlr, /console/ecm/hostpatch/groupSetCredentials): the wizard's header, the step's data and the wizard's events; its form holds the credentials chosen (each host's in its row). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel", "sort"); step(pageContext, "credsToUse", "isEachHostSelected", "userName"); creds(pageContext); %>
</body></html>
