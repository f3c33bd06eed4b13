<%-- The comment added to the violations chosen (its bean, PolicyAddCommentExemptJspBean), as it holds it. --%>
<%@ page import="oracle.sysman.eml.ecm.policy.PolicyAddCommentExemptJspBean,oracle.cabo.ui.BaseRenderer" %>
<% PolicyAddCommentExemptJspBean ex = (PolicyAddCommentExemptJspBean) request.getAttribute("policyViolExemptJspBean");
   if (ex != null) { %>
<label>comment <textarea name="comment"><%= BaseRenderer.escape(String.valueOf(ex.getComment())) %></textarea></label>
<% } %>
