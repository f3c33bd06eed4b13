<%-- metrics/template/applyUDMCredentials (/console/metrics/template/applyUDMCredentials; ApplyTemplateController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the way user-defined metrics' credentials are given and the credentials of that way (udmCredentialsFields.jsp);
     batchUpdate where the way chosen is a metric's credentials on each target, whose table it updates. goto is the wizard's Back (source
     applyTemplateNavigationBar, drawn with the step it leads to, General) or that of the credentials table the way chosen
     draws (source its name: eachUDMAllTargetsTable, eachUDMEachTargetTable); the table's goto and sort are drawn as its
     controls (metrics/common/tables.jspf: the rows to start at, all, the columns it sorts, and the order as the choice that
     gives it). --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.Map,oracle.cabo.ui.UINode,oracle.cabo.ui.AttributeKey,oracle.sysman.eml.metrics.template.ApplyNavigationData,oracle.sysman.eml.mntr.util.GenDataObjectList,oracle.sysman.eml.mntr.util.TableView" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% Map data = (Map) request.getAttribute("dataMap");
   ApplyNavigationData nav = (ApplyNavigationData) request.getAttribute("navData");
   TableView all = data == null ? null : (TableView) data.get("udmTableView");
   UINode each = (UINode) request.getAttribute("eachUDMEachTargetTable");
   GenDataObjectList eachRows = each == null ? null : (GenDataObjectList) each.getAttributeValue(null, AttributeKey.getAttributeKey("tableData"));
   String tables = tableInputs(table("eachUDMAllTargetsTable", all == null ? null : all.getTableData(), true, headers(all == null ? null : all.getTableData())),
                               table("eachUDMEachTargetTable", eachRows, true, headers(eachRows)));
   String back = nav == null ? "" : "applyTemplateNavigationBar:" + nav.getSteps().getItem(nav.getCurrentStep() - 2).selectValue(null, "text") + "|";
   tables = tables.isEmpty() ? (back.isEmpty() ? "" : "source=" + back + ",") : tables.replaceFirst("\\|,", "|" + back + ",") + "state=ascending:descending|descending:ascending,"; %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="dataMap,defaultBean,destinationTarget,eachUDMEachTargetTable,errMap,forwardMap,navData,password,setupLinks,showInformationalMessage,targetselectionURL,udm,udmID,username,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"Submit,\" + (eachRows == null ? \"\" : \"batchUpdate,\") + \"cancel,changeChoice\" + (tables.isEmpty() ? \"\" : \",goto\") + (tables.contains(\"state=\") ? \",sort\" : \"\") %>"/>
  <jsp:param name="inputs" value="<%= tables %>"/>
  <jsp:param name="fields" value="/metrics/template/udmCredentialsFields.jsp"/>
</jsp:include>
