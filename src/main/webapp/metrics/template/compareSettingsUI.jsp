<%-- metrics/template/compareSettingsUI (/console/metrics/template/compareSettingsUI; CompareSettingsUIController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the view, all metrics or those that differ (currentViewModeFilter), as radio buttons. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="viewBean,modelBean,securedProps,setupLinks,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="apply,backButton,cancel,fromMetricPolicy,goto"/>
  <jsp:param name="inputs" value="currentViewModeFilter=allMetrics|diffMetrics"/>
</jsp:include>
