<%-- ecm/policy/policyViewComment (/console/ecm/policy/policyViewComment; PolicyViewCommentController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf), its bean's comments the block goto has shown (page.jsp's paged). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.ecm.policy.PolicyViewCommentJspBean" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% PolicyViewCommentJspBean comments = (PolicyViewCommentJspBean) request.getAttribute("policyViewCommentJspBean");
   String tables = tableInputs(table("policyCommentTbl", comments == null ? null : comments.getTableDataSrc(), true, messages(request, oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.class, "LBL_TIMESTAMP", "LBL_TYPE", "LBL_USER_NAME", "LBL_MESSAGE")));
   request.setAttribute("policyCommentTbl", comments == null ? null : comments.getTableDataSrc()); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="paged" value="policyCommentTbl"/>
  <jsp:param name="values" value="fwdRqd,pageName,policyBundle,policyViewCommentJspBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"addComment,comment_added\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"location,rule,\" + tables + \"violationGuid\" %>"/>
</jsp:include>
