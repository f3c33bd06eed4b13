<%-- A step of a host patching wizard: emergency patching, pre and post scripts (EPatchScriptsCtlr, /console/ecm/hostpatch/ePatchScripts): the wizard's header, the step's data and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel"); step(pageContext, "preScriptChkBx", "preScriptLocation", "applyPreAsRootChkBx", "postScriptChkBx", "postScriptLocation", "applyPostAsRootChkBx"); scripts(pageContext); %>
</body></html>
