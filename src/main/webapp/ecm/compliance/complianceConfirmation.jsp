<%-- ecm/compliance/complianceConfirmation (/console/ecm/compliance/complianceConfirmation; ComplianceConfirmationController): the values its controller leaves in the request and a form
     that posts its events back; they read the policy group and the page to return to from the confirmation the page was
     opened for (its csid and return, kept in the session), no field. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="complianceConfirmationJspBean,stdName,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="accept,cancel"/>
</jsp:include>
