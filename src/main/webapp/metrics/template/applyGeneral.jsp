<%-- metrics/template/applyGeneral (/console/metrics/template/applyGeneral; ApplyTemplateController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the apply option (0, 1 or 2) as radio buttons. goto is the wizard's Next where it has more steps (source
     applyTemplateNavigationBar, drawn with the step it leads to), else the destinations table's (source its name); the
     table's goto and sort are drawn as its controls (metrics/common/tables.jspf: the rows to start at, all, its Name
     column, the one it sorts, and the order as the choice that gives it); show and hide, the thresholds' details, where
     the template has key value metrics, with their source (showMutliKeyAttribute). Remove takes the destinations ticked
     (selectFields.jsp). --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.Map,oracle.sysman.eml.metrics.template.ApplyNavigationData,oracle.sysman.eml.mntr.util.TableView" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% Map data = (Map) request.getAttribute("dataMap"), view = (Map) request.getAttribute("viewBean");
   ApplyNavigationData nav = (ApplyNavigationData) request.getAttribute("navData");
   TableView targets = data == null ? null : (TableView) data.get("tgtTableView");
   boolean details = view != null && Boolean.TRUE.equals(view.get("showApplyThresholdOption"));
   String tables = tableInputs(table("destinationTargetsTable", targets == null ? null : targets.getTableData(), true, headers(targets == null ? null : targets.getTableData()))).replaceFirst("\\|,",
     "|" + (nav == null ? "" : "applyTemplateNavigationBar:" + nav.getSteps().getItem(1).selectValue(null, "text") + "|") + (details ? "showMutliKeyAttribute|" : "") + ","); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="dataMap,defaultBean,destinationTarget,errMap,forwardMap,navData,password,setupLinks,showInformationalMessage,targetselectionURL,udm,udmID,username,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"Remove,Submit,cancel,initializeTargetSelection\" + (tables.isEmpty() ? \"\" : \",goto,sort\") + (details ? \",hide,show\" : \"\") %>"/>
  <jsp:param name="inputs" value="<%= \"applyOption=0|1|2,\" + tables + (tables.isEmpty() ? \"\" : \"state=ascending:descending|descending:ascending\") %>"/>
  <jsp:param name="fields" value="/metrics/template/selectFields.jsp"/>
  <jsp:param name="tickBoxes" value="tgtTableView:targetName"/>
</jsp:include>
