<%-- storage/group/groupStorageDetails (/console/storage/group/groupStorageDetails; GroupStorageController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errorMessage,commonSectionViewBean,groupAllocSummaryViewBean,groupAllocSummaryByHostTable,groupUsageSummaryViewBean,groupUsageSummaryByHostTable,vendorDistTable,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="cfmHistDisable,cfmHistEnable,cfmHistEnableInit,confirmationNo,displayGroupStorage,enableStorageHistoryInit,goto,groupStorageDisplayError,groupStorageDisplaySuccess,groupStorageEnableHistError,groupStorageEnableHistSuccess,refreshGroupStorage,sort"/>
  <jsp:param name="inputs" value="viewStorageChoice"/>
  <jsp:param name="fields" value="/storage/fields.jsp"/>
  <jsp:param name="links" value="storage/group/groupStorageDetails,storage/group/groupStorageHistory"/>
</jsp:include>
