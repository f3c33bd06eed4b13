<%-- metrics/template/deleteTemplateConfirmation (/console/metrics/template/deleteTemplateConfirmation; TemplatesController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     Delete deletes the template it was asked with, cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="adminSideNavBean,defaultBean,errorMessage,nodeValue,pageHeader,selectedTarget,setupLinks,showTargetErrorMessage,targetErrorMessage,targetselectionURL,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Delete,cancel"/>
  <jsp:param name="inputs" value=""/>
</jsp:include>
