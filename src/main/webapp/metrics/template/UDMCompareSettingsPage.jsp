<%-- metrics/template/UDMCompareSettingsPage (/console/metrics/template/UDMCompareSettingsPage; UDMCompareSettingsUIController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="modelBean,setupLinks,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="cancel"/>
  <jsp:param name="inputs" value=""/>
</jsp:include>
