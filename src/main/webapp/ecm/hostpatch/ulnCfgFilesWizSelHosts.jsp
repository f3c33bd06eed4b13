<%-- A step of the wizard that deploys configuration files of a software channel to hosts: hosts (ULNCfgFilesWizSelHostsCtlr,
     /console/ecm/hostpatch/ulnCfgFilesWizSelHosts): the wizard's header, the patching groups and their hosts (rows of the tree as shown: row 0 all groups, then each group and its hosts), and the wizard's events, which read the tree's rows (goto: the step chosen, expand: the row chosen). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "cancel"); step(pageContext, "groupsHostsList", "hGridData", "infoMsg");
   tree(pageContext, "continue", "back", "goto", "expand", "expandAll", "collapseAll"); %>
</body></html>
