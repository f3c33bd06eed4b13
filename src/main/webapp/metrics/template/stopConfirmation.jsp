<%-- metrics/template/stopConfirmation (/console/metrics/template/stopConfirmation; TemplatesController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     stopJobs stops the apply operations chosen, cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="adminSideNavBean,defaultBean,errorMessage,nodeValue,pageHeader,selectedTarget,setupLinks,showTargetErrorMessage,targetErrorMessage,targetselectionURL,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="cancel,stopJobs"/>
  <jsp:param name="inputs" value=""/>
</jsp:include>
