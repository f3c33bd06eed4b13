<%-- A step of a host patching wizard: host patching group, scripts (GroupPatchScriptsCtlr, /console/ecm/hostpatch/groupPatchScripts): the wizard's header, the step's data and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel"); step(pageContext, "renderScripts", "preScriptChkBx", "preScriptLocation", "applyPreAsRootChkBx", "postScriptChkBx", "postScriptLocation", "applyPostAsRootChkBx"); scripts(pageContext); %>
</body></html>
