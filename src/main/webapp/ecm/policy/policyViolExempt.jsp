<%-- ecm/policy/policyViolExempt (/console/ecm/policy/policyViolExempt; PolicyAddCommentExemptController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read: how long the violations are suppressed (exemptOption), the
     date and the comment, as its bean holds them, and the errors of its ok. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,fwdRqd,policyBundle,policyViolExemptJspBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="cancel,ok"/>
  <jsp:param name="inputs" value="location,pageName,pageType,rule"/>
  <jsp:param name="fields" value="/ecm/policy/policyViolExemptFields.jsp"/>
</jsp:include>
