<%-- ecm/compliance/complianceResults (/console/ecm/compliance/complianceResults; ComplianceResultsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="assocSortAsc,assocSortIdx,complianceResultsJspBean,prefill_SearchBeanID,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="doCancel,doDelete,doSearch,doViewResultDetails,goto,sort"/>
  <jsp:param name="inputs" value="csid,pageName,source,value"/>
</jsp:include>
