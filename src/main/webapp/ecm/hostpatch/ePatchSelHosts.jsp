<%-- A step of a host patching wizard: emergency patching, hosts (EPatchSelHostsCtlr, /console/ecm/hostpatch/ePatchSelHosts): the wizard's header, the step's data and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "goto", "cancel", "expand"); step(pageContext, "groupsHostsList", "hGridData"); tree(pageContext, "continue", "back", "expandAll", "collapseAll"); %>
</body></html>
