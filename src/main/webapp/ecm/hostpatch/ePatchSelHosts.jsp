<%-- A step of a host patching wizard: emergency patching, hosts (EPatchSelHostsCtlr, /console/ecm/hostpatch/ePatchSelHosts): the wizard's header, the step's data and the wizard's events, which read the tree's rows (goto: the step chosen, expand: the row chosen). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "cancel"); step(pageContext, "groupsHostsList", "hGridData"); tree(pageContext, "continue", "back", "goto", "expand", "expandAll", "collapseAll"); %>
</body></html>
