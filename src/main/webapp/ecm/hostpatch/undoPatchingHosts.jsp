<%-- A step of a host patching wizard: undoing patching, hosts (UndoPatchingHostsCtlr, /console/ecm/hostpatch/undoPatchingHosts): the wizard's
     header, the patching groups and their hosts (rows of the tree as shown: row 0 all groups, then each group and its hosts), and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "goto", "cancel", "expand"); step(pageContext, "groupsHostsList", "hGridData", "infoMsg"); tree(pageContext, "continue", "back", "expandAll", "collapseAll"); %>
</body></html>
