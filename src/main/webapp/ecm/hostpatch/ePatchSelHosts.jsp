<%-- A step of a host patching wizard: emergency patching, hosts (EPatchSelHostsCtlr, /console/ecm/hostpatch/ePatchSelHosts): the wizard's header, the step's data and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "goto", "cancel", "expand", "expandAll", "collapseAll"); step(pageContext, "groupsHostsList", "hGridData"); form(pageContext, "continue", "hostHGrid:length", "hostHGrid:selected:0", "hostHGrid:selected:1", "hostHGrid:selected:2"); %>
</body></html>
