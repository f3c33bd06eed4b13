<%-- A step of a host patching wizard: emergency patching, review (EPatchReviewCtlr, /console/ecm/hostpatch/ePatchReview): the wizard's header, the step's data and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "goto", "cancel", "sort", "expand", "expandAll", "collapseAll", "finish"); step(pageContext, "selPkgs", "hGridData", "credsTypeText", "setCred", "applyPreScript", "preScriptLoc", "applyPreAsRoot", "applyPostScript", "postScriptLoc", "applyPostAsRoot"); %>
</body></html>
