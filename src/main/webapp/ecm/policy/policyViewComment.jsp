<%-- ecm/policy/policyViewComment (/console/ecm/policy/policyViewComment; PolicyViewCommentController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="fwdRqd,pageName,policyBundle,policyViewCommentJspBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="addComment,comment_added,goto,sort"/>
  <jsp:param name="inputs" value="location,rule,source,value,violationGuid"/>
</jsp:include>
