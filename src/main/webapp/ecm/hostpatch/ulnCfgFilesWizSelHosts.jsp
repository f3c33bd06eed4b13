<%-- A step of the wizard that deploys configuration files of a software channel to hosts: hosts (ULNCfgFilesWizSelHostsCtlr,
     /console/ecm/hostpatch/ulnCfgFilesWizSelHosts): the wizard's header, the patching groups and their hosts (rows of the tree as shown: row 0 all groups, then each group and its hosts), and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "goto", "cancel"); step(pageContext, "groupsHostsList", "hGridData", "infoMsg");
   for (String e : new String[] { "expand", "expandAll", "collapseAll" })
     form(pageContext, e, "source=hostHGrid", "state", "root", "node", "hostHGrid:length");
   form(pageContext, "continue", "hostHGrid:length", "hostHGrid:selected:0", "hostHGrid:selected:1", "hostHGrid:selected:2"); %>
</body></html>
