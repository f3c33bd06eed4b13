<%-- A step of a host patching wizard: undoing patching, scripts (UndoPatchingScriptsCtlr, /console/ecm/hostpatch/undoPatchingScripts): the wizard's
     header, the scripts run before and after (check box, location, as root), and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel"); step(pageContext, "preScriptChkBx", "preScriptLocation", "applyPreAsRootChkBx", "postScriptChkBx", "postScriptLocation", "applyPostAsRootChkBx"); scripts(pageContext); %>
</body></html>
