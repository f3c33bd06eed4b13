<%-- storage/group/groupStorageHistory (/console/storage/group/groupStorageHistory; GroupStorageHistoryController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errorMessage,confirmation,historyViewBean,oracle.sysman.emSDK.svlt.RelatedLinks,historySummaryViewBean,historyApplicationsViewBean,historyMgmtLayerViewBean,historyDisksViewBean,hostStorageHistoryStatsTable"/>
  <jsp:param name="events" value="disableStorageHistory,enableStorageHistory,enableStorageHistoryInit,viewHistoryOf,viewHistoryByResource"/>
  <jsp:param name="inputs" value=""/>
  <jsp:param name="fields" value="/storage/fields.jsp"/>
</jsp:include>
