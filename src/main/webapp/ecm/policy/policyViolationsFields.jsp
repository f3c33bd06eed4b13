<%-- The policy pages' tabs on the violations page (its bean's TAB_VIOLATIONS, TAB_LIBRARY, TAB_ASSOCIATIONS, TAB_ERRORS), each a
     link to its page labelled as the policy messages label it, in the page's form. --%>
<%@ page import="oracle.cabo.ui.BaseRenderer,oracle.sysman.eml.ecm.policy.PolicyViolationsJspBean,oracle.sysman.eml.ecm.policy.util.PolicyJspMsg,oracle.sysman.eml.ecm.ui.EcmUIUtil" %>
<% PolicyViolationsJspBean b = (PolicyViolationsJspBean) request.getAttribute("policyViolationsJspBean");
   for (String tab : b == null ? new String[0] : new String[] { "TAB_VIOLATIONS", "TAB_LIBRARY", "TAB_ASSOCIATIONS", "TAB_ERRORS" }) { %>
<a href="<%= BaseRenderer.escape(String.valueOf(b.selectValue(null, tab))) %>"><%= BaseRenderer.escape(EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), tab, null)) %></a>
<% } %>
