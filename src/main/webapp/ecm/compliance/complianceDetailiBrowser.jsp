<%-- ecm/compliance/complianceDetailiBrowser (/console/ecm/compliance/complianceDetailiBrowser; ComplianceBrowserController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read; the group and its evaluations shown by complianceDetailFields.jsp. Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% String tables = tableInputs(table("targetsTestedList", request.getAttribute("complianceSummaryTableData"), true, messages(request, oracle.sysman.eml.ecm.compliance.ComplianceMsg.class, "LBL_TARGETNAME", "LBL_COMPLIANCESCORE", "LBL_NOOFVIOLATIONS", "LBL_RULESVIOLATED", "LBL_RULESCOMPLIANT", "LBL_RULESNOTEVALUATED", "LBL_LASTEVALUATION")),
                               table("paramList", request.getAttribute("complianceParametersTableData"), true, messages(request, oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.class, "LBL_NAME", "LBL_OPERATOR", "LBL_DEFAULTVALUE")),
                               table("contentsList", request.getAttribute("complianceLibraryContentsTableData"), true, messages(request, oracle.sysman.eml.ecm.compliance.ComplianceMsg.class, "LBL_NAME", "LBL_DESCRIPTION", "LBL_TYPE", "LBL_IMPORTANCELEVEL"))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,CSBrowserTreeFramePageUrl,HTMLLanguage,complianceBrowserJspBean,complianceLibraryContentsTableData,complianceParametersTableData,complianceSummaryTableData,defaultBean,managementUIModel,noFrameText,selectedTreeNode,targetselectionURL,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="labels" value="destLibrary:oracle.sysman.eml.ecm.compliance.ComplianceMsg.TAB_LIBRARY,destResults:oracle.sysman.eml.ecm.compliance.ComplianceMsg.TAB_EVALUATIONRESULTS,treePageUrl:oracle.sysman.eml.ecm.compliance.ComplianceMsg.TYPE_STANDARD"/>
  <jsp:param name="events" value="<%= \"clearTarget,expand,initTargetSelection,newSession,rightPageRefresh,tabSelection\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"command,node,selectedKey,selection,\" + tables + (tables.isEmpty() ? \"\" : \"state=ascending:descending|descending:ascending,\") %>"/>
  <jsp:param name="fields" value="/ecm/compliance/complianceDetailFields.jsp"/>
</jsp:include>
