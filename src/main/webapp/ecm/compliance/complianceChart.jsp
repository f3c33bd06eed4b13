<%-- ecm/compliance/complianceChart (/console/ecm/compliance/complianceChart; ComplianceChartController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read; the charts and their period are drawn by complianceChartFields.jsp. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="complianceBrowserJspBean,selectedViewData,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="timePeriodChg"/>
  <jsp:param name="inputs" value="id,nodeType"/>
  <jsp:param name="fields" value="/ecm/compliance/complianceChartFields.jsp"/>
</jsp:include>
