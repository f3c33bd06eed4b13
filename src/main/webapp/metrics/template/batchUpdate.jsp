<%-- metrics/template/batchUpdate (/console/metrics/template/batchUpdate; ApplyTemplateController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read: the credentials given to the targets and user-defined
     metrics ticked (batchUpdate, cancel; batchUpdateFields.jsp); the targets' and the metrics' tables' goto and sort, drawn as their controls
     (metrics/common/tables.jspf: source the table, credBatchUpdTgtTable or credBatchUpdUDMTable, the rows to start at,
     all, its Name column, and the order as the choice that gives it; the page is no step of the wizard). --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.Map,oracle.sysman.eml.mntr.util.TableView" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% Map data = (Map) request.getAttribute("dataMap");
   TableView targets = data == null ? null : (TableView) data.get("tgtTableView"), udms = data == null ? null : (TableView) data.get("udmTableView");
   String tables = tableInputs(table("credBatchUpdTgtTable", targets == null ? null : targets.getTableData(), true, headers(targets == null ? null : targets.getTableData())),
                               table("credBatchUpdUDMTable", udms == null ? null : udms.getTableData(), true, headers(udms == null ? null : udms.getTableData()))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="dataMap,defaultBean,destinationTarget,errMap,forwardMap,navData,password,setupLinks,showInformationalMessage,targetselectionURL,udm,udmID,username,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"Submit,batchUpdate,cancel\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= tables + (tables.isEmpty() ? \"\" : \"state=ascending:descending|descending:ascending\") %>"/>
  <jsp:param name="fields" value="/metrics/template/batchUpdateFields.jsp"/>
  <jsp:param name="tickBoxes" value="tgtTableView:targetName,udmTableView:udm"/>
</jsp:include>
