<%-- ecm/compliance/complianceErrors (/console/ecm/compliance/complianceErrors; ComplianceEvaluationErrorsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="assocSortAsc,assocSortIdx,prefill_SearchBeanID,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="doCancel,doSearch,goto,sort"/>
  <jsp:param name="inputs" value="groupName,pageName,source,value"/>
</jsp:include>
