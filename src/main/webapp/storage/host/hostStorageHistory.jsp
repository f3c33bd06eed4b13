<%-- storage/host/hostStorageHistory (/console/storage/host/hostStorageHistory; HostStorageHistoryController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errorMessage,historyViewBean,oracle.sysman.emSDK.svlt.RelatedLinks,historySummaryViewBean,historyApplicationsViewBean,historyMgmtLayerViewBean,historyDisksViewBean,hostStorageHistoryStatsTable"/>
  <jsp:param name="events" value="viewHistoryOf,viewHistoryByResource"/>
  <jsp:param name="inputs" value=""/>
  <jsp:param name="fields" value="/storage/fields.jsp"/>
  <jsp:param name="links" value="storage/host/hostStorageHistory"/>
  <jsp:param name="labels" value="subTabUrl0:oracle.sysman.eml.storage.resources.StorageResourceBundle.SUMMARY,subTabUrl1:oracle.sysman.eml.storage.resources.StorageResourceBundle.DATABASES,subTabUrl2:oracle.sysman.eml.storage.resources.StorageResourceBundle.LOCAL_FILE_SYSTEMS,subTabUrl3:oracle.sysman.eml.storage.resources.StorageResourceBundle.WRITEABLE_NFS"/>
</jsp:include>
