<%-- storage/host/storageErrors (/console/storage/host/storageErrors; HostStorageErrorPageController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errorPageViewBean,storageMetricCollectionErrorsTable,storageMappingIssuesTable,hostsWithMissingSnapshot,hostsWithNoCollectionDefined,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value=""/>
  <jsp:param name="inputs" value=""/>
</jsp:include>
