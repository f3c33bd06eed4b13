<%-- ecm/compliance/complianceRuleDetailsTable (/console/ecm/compliance/complianceRuleDetailsTable; ComplianceRuleDetailsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.ecm.compliance.ComplianceRuleDetailsTableData" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% ComplianceRuleDetailsTableData details = (ComplianceRuleDetailsTableData) request.getAttribute("complianceRuleDetailsTableData");
   String tables = tableInputs(table("ruleDetailsList", details == null ? null : details.getViolationListData(), true,
                                     headers(details == null ? null : details.getViolationListData()))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="complianceRuleDetailsTableData,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= tables.isEmpty() ? \"\" : \"goto,sort\" %>"/>
  <jsp:param name="inputs" value="<%= \"csid,\" + tables + (tables.isEmpty() ? \"\" : \"state=ascending:descending|descending:ascending,\") %>"/>
</jsp:include>
