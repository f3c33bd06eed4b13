<%-- The suppression of the violations chosen (its bean, PolicyAddCommentExemptJspBean): until it is removed (exemptOption
     1), until a date (2, specificDate) or until the next evaluation (3), the one it holds chosen, and its comment. --%>
<%@ page import="oracle.sysman.eml.ecm.policy.PolicyAddCommentExemptJspBean,oracle.cabo.ui.BaseRenderer" %>
<% PolicyAddCommentExemptJspBean ex = (PolicyAddCommentExemptJspBean) request.getAttribute("policyViolExemptJspBean");
   if (ex != null) {
     boolean[] opts = { ex.getExplicitlyRemovedOpt(), ex.getSpecificDateOpt(), ex.getNextEvalOpt() };
     String[] labels = { "until removed", "until the date", "until the next evaluation" };
     for (int o = 1; o <= 3; o++) { %>
<label><input type="radio" name="exemptOption" value="<%= o %>"<%= opts[o - 1] ? " checked" : "" %>> <%= labels[o - 1] %></label>
<%   } %>
<label>specificDate <input type="text" name="specificDate" value="<%= BaseRenderer.escape(String.valueOf(ex.getSpecificDate())) %>"></label>
<label>comment <textarea name="comment"><%= BaseRenderer.escape(String.valueOf(ex.getComment())) %></textarea></label>
<% } %>
