<%-- A step of a host patching wizard: host patching group, review (GroupReviewCtlr, /console/ecm/hostpatch/groupReview): the wizard's header, the step's data and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel", "sort", "finish"); step(pageContext, "groupName", "maturitySelValue", "selTargets", "repURLTable", "needRebootPkgs", "considerRoguePkgs", "ignoreUnknownPkgList", "markHigherVer", "strictVerChkPkgList", "scheduleInfo", "applyPreScript", "preScriptLoc", "applyPreAsRoot", "applyPostScript", "postScriptLoc", "applyPostAsRoot", "credsTypeText"); setCred(pageContext);
   begin(pageContext, "goto"); end(pageContext, "goto"); %>
</body></html>
