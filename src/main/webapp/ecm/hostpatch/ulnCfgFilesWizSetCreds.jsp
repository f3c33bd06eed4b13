<%-- A step of the wizard that deploys configuration files of a software channel to hosts: credentials (ULNCfgFilesWizSetCredsCtlr,
     /console/ecm/hostpatch/ulnCfgFilesWizSetCreds): the wizard's header, the credentials used on the hosts (preferred, privileged or given here for all or each host), and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel", "sort"); step(pageContext, "credsToUse", "isEachHostSelected", "userName"); creds(pageContext); %>
</body></html>
