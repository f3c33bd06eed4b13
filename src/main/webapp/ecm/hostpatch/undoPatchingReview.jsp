<%-- A step of a host patching wizard: undoing patching, review (UndoPatchingReviewCtlr, /console/ecm/hostpatch/undoPatchingReview): the wizard's
     header, the action, packages, hosts, credentials and scripts chosen; finish submits the undo job, and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "goto", "cancel", "sort", "expand", "expandAll", "collapseAll", "finish"); step(pageContext, "selectedActionText", "selPkgs", "explicitlySpecifiedPkgs", "selRollbackPkgsTable", "hGridData", "credsTypeText", "setCred", "applyPreScript", "preScriptLoc", "applyPreAsRoot", "applyPostScript", "postScriptLoc", "applyPostAsRoot"); %>
</body></html>
