<%-- The violations' table of the policy violation details page (its bean's table), in the page's form. --%>
<%@ page import="oracle.sysman.eml.ecm.policy.PolicyViolDetailsJspBean,oracle.cabo.ui.ServletRenderingContext" %>
<% PolicyViolDetailsJspBean pvd = (PolicyViolDetailsJspBean) request.getAttribute("policyViolDetailsJspBean");
   out.flush();
   if (pvd != null) pvd.getTableBean().render(new ServletRenderingContext(pageContext)); %>
