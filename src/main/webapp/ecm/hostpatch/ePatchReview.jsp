<%-- A step of a host patching wizard: emergency patching, review (EPatchReviewCtlr, /console/ecm/hostpatch/ePatchReview): the wizard's header, the step's data (the tree's rows as shown: expand, expandAll and collapseAll, and goto, read them) and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel", "sort", "finish"); step(pageContext, "selPkgs", "credsTypeText", "applyPreScript", "preScriptLoc", "applyPreAsRoot", "applyPostScript", "postScriptLoc", "applyPostAsRoot"); setCred(pageContext);
   hgrid(pageContext, "expand", "expandAll", "collapseAll", "goto"); %>
</body></html>
