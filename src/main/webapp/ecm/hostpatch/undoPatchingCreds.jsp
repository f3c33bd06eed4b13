<%-- A step of a host patching wizard: undoing patching, credentials (UndoPatchingCredsCtlr, /console/ecm/hostpatch/undoPatchingCreds): the wizard's
     header, the credentials the job uses (preferred, privileged or given here for all or each host), and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel", "sort"); step(pageContext, "credsToUse", "isEachHostSelected", "userName"); creds(pageContext); %>
</body></html>
