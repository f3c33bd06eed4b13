<%-- ecm/policy/policyConfirmation (/console/ecm/policy/policyConfirmation; PolicyRemoveConfirmationController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="policyRemoveConfirmationJspBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="accept,cancel"/>
  <jsp:param name="inputs" value=""/>
</jsp:include>
