<%-- metrics/template/addMetrics (/console/metrics/template/addMetrics; TemplatesAddMetricsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the search's enabled collections only as a tick box (enabledCollectionsOnly), the target searched and its metrics
     (addMetricsFields.jsp). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="mtViewBean,selectedTarget,setupLinks,targetselectionURL,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Continue,cancel,initializeTargetSelection,search"/>
  <jsp:param name="inputs" value="enabledCollectionsOnly=+on"/>
  <jsp:param name="fields" value="/metrics/template/addMetricsFields.jsp"/>
</jsp:include>
