<%-- A step of a host patching wizard: undoing patching, review (UndoPatchingReviewCtlr, /console/ecm/hostpatch/undoPatchingReview): the wizard's
     header, the action, packages, hosts, credentials and scripts chosen (the tree's rows as shown: expand, expandAll and collapseAll, and goto, read them); finish submits the undo job, and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel", "sort", "finish"); step(pageContext, "selectedActionText", "selPkgs", "explicitlySpecifiedPkgs", "selRollbackPkgsTable", "credsTypeText", "applyPreScript", "preScriptLoc", "applyPreAsRoot", "applyPostScript", "postScriptLoc", "applyPostAsRoot"); setCred(pageContext);
   hgrid(pageContext, "expand", "expandAll", "collapseAll", "goto"); %>
</body></html>
