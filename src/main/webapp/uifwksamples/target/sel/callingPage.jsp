<%-- The target selection sample (uifwksamples/target/sel/callingPage, CallingPageController): the page's data
     (callingPageDataBean: the target types the user may view, the targets chosen); initializeTargetSelection
     leads to the target selection page with the settings given here, which comes back with
     processSelectedTargets (selectiontype MultiSelection: several targets, else one); the web tester's return,
     webtesterTargetSelection with the targets' names and types it posts (webtesterTarget, webtesterType, each list separated
     by $), is no control of the page. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% oracle.sysman.emSDKsamples.uifwk.tgt.sel.CallingPageDataBean bean =
     (oracle.sysman.emSDKsamples.uifwk.tgt.sel.CallingPageDataBean)request.getAttribute("callingPageDataBean");
   bean.getAvailableTargetTypes();
   props(pageContext, "callingPageDataBean", "targetTypes", "columnHeaderData", "tableData", "targetName", "privilege", "onClick");
   String[] params = { "IncludedTargetTypes=host,oracle_database", "SearchTypes", "targetType", "targetName", "Onhost",
        "privilege=MGMT_USER.VIEW_TARGET", "TGTPAGEHEADER", "KeepPreviousSelection", "TARGET_NAME=true", "TARGET_TYPE=true", "HOST_NAME",
        "CURRENT_STATUS", "POPUP" };
   open(pageContext, "initializeTargetSelection", params);
   fields(pageContext, params);
   choice(pageContext, "selectiontype", pairs("", "single", "MultiSelection", "MultiSelection"), null, false);
   buttons(pageContext, "initializeTargetSelection");
   out.write("</form>\n"); %>
</body></html>
