<%-- A step of a host patching wizard: undoing patching, action (UndoPatchingActionCtlr, /console/ecm/hostpatch/undoPatchingAction): the wizard's
     header, the actions (text, value) and the chosen one; continue reads actionRdBtn (uninstallPkgs, rollbackPkgs or rollbackLastSession), and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "cancel", "reset"); step(pageContext, "actionsList", "actionSelVal"); begin(pageContext, "continue");
   select(pageContext, "actionRdBtn", data(pageContext, "actionsList"), "actionValue", "actionText", data(pageContext, "actionSelVal")); end(pageContext, "continue", "goto"); %>
</body></html>
