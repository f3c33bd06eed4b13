<%-- A step of a host patching wizard: host patching group, review (GroupReviewCtlr, /console/ecm/hostpatch/groupReview): the wizard's header, the step's data and the wizard's events; the goto and sort of each of its tables (source: selTargets, repURLTable, setCred; goto's value the row to start at, sort's a column that sorts by its index and state its order now, as radio buttons). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel", "finish"); step(pageContext, "groupName", "maturitySelValue", "selTargets", "repURLTable", "needRebootPkgs", "considerRoguePkgs", "ignoreUnknownPkgList", "markHigherVer", "strictVerChkPkgList", "scheduleInfo", "applyPreScript", "preScriptLoc", "applyPreAsRoot", "applyPostScript", "postScriptLoc", "applyPostAsRoot", "credsTypeText"); setCred(pageContext);
   for (String _table : new String[] { "selTargets", "repURLTable", "setCred" })
     tableForms(pageContext, _table, data(pageContext, _table), true);
   begin(pageContext, "goto"); end(pageContext, "goto"); %>
</body></html>
