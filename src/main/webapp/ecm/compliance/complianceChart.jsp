<%-- ecm/compliance/complianceChart (/console/ecm/compliance/complianceChart; ComplianceChartController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="complianceBrowserJspBean,complianceChartJspBean,selectedViewData,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="timePeriodChg"/>
  <jsp:param name="inputs" value="id,nodeType,timePeriod"/>
</jsp:include>
