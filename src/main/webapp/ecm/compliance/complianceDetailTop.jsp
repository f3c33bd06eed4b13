<%-- ecm/compliance/complianceDetailTop (/console/ecm/compliance/complianceDetailTop; ComplianceBrowserController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,CSBrowserTreeFramePageUrl,HTMLLanguage,complianceBrowserJspBean,complianceLibraryContentsTableData,complianceParametersTableData,complianceSummaryTableData,defaultBean,managementUIModel,noFrameText,selectedTreeNode,targetselectionURL,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="clearTarget,expand,goto,initTargetSelection,newSession,rightPageRefresh,sort,tabSelection"/>
  <jsp:param name="inputs" value="command,csid,isCompliant,node,selectedKey,selection,showEvalSetting,source,state,value,viewType"/>
</jsp:include>
