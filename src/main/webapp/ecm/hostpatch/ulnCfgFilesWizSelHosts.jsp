<%-- A step of the wizard that deploys configuration files of a software channel to hosts: hosts (ULNCfgFilesWizSelHostsCtlr,
     /console/ecm/hostpatch/ulnCfgFilesWizSelHosts): the wizard's header, the patching groups and their hosts (rows of the tree as shown: row 0 all groups, then each group and its hosts), and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "goto", "cancel"); step(pageContext, "groupsHostsList", "hGridData", "infoMsg");
   form(pageContext, "expand", "source=hostHGrid", "state", "root", "node", "hostHGrid:length");
   tree(pageContext, "continue", "back", "expandAll", "collapseAll"); %>
</body></html>
