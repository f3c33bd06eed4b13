<%-- The violations page's search region (its criteria and the search's id, SCPNIN, which the page's events find their search
     by) and the policy pages' tabs (its bean's TAB_VIOLATIONS, TAB_LIBRARY, TAB_ASSOCIATIONS, TAB_ERRORS), each a link to its
     page labelled as the policy messages label it, in the page's form. --%>
<%@ page import="oracle.cabo.ui.*,oracle.sysman.eml.ecm.policy.PolicyViolationsJspBean,oracle.sysman.eml.ecm.policy.util.PolicyJspMsg,oracle.sysman.eml.ecm.ui.EcmUIUtil" %>
<% Object region = request.getAttribute("eml_ecm_sc_uiNode");
   out.flush();
   if (region instanceof UINode)
     ((UINode) region).render(new ServletRenderingContext(pageContext));
   PolicyViolationsJspBean b = (PolicyViolationsJspBean) request.getAttribute("policyViolationsJspBean");
   for (String tab : b == null ? new String[0] : new String[] { "TAB_VIOLATIONS", "TAB_LIBRARY", "TAB_ASSOCIATIONS", "TAB_ERRORS" }) { %>
<a href="<%= BaseRenderer.escape(String.valueOf(b.selectValue(null, tab))) %>"><%= BaseRenderer.escape(EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), tab, null)) %></a>
<% } %>
