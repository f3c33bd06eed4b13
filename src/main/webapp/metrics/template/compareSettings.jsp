<%-- metrics/template/compareSettings (/console/metrics/template/compareSettings; CompareSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the apply option (0, 1 or 2) as radio buttons. fromGrpAdm, the return from a group's administration page (its comparison
     segment's goto, which hands the group's members over as the destinations), is no button of it. The destinations
     table's goto and sort are drawn as its controls (metrics/common/tables.jspf; its handlers read no source: the rows to
     start at, all, its Name column, the one it sorts, and the order as the choice that gives it); show and hide, the
     thresholds' details, where the template has key value metrics, with their source (showMutliKeyAttribute). Remove takes
     the destinations ticked (selectFields.jsp). --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.Map,oracle.sysman.eml.mntr.util.TableView" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% Map data = (Map) request.getAttribute("dataMap"), view = (Map) request.getAttribute("viewBean");
   TableView targets = data == null ? null : (TableView) data.get("tgtTableView");
   String tables = tableInputs(table(null, targets == null ? null : targets.getTableData(), true, headers(targets == null ? null : targets.getTableData())));
   boolean details = view != null && Boolean.TRUE.equals(view.get("showApplyThresholdOption")); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="dataMap,defaultBean,errMap,forwardMap,setupLinks,showInformationalMessage,targetselectionURL,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"Remove,Submit,cancel,initializeTargetSelection\" + (tables.isEmpty() ? \"\" : \",goto,sort\") + (details ? \",hide,show\" : \"\") %>"/>
  <jsp:param name="inputs" value="<%= \"applyOption=0|1|2,\" + (details ? \"source=showMutliKeyAttribute|,\" : \"\") + tables + (tables.isEmpty() ? \"\" : \"state=ascending:descending|descending:ascending\") %>"/>
  <jsp:param name="fields" value="/metrics/template/selectFields.jsp"/>
  <jsp:param name="tickBoxes" value="tgtTableView:targetName"/>
</jsp:include>
