<%-- The policy library's search region (its criteria, which its Go posts with SCPES) and its policies in the page's form:
     each row's name, severity, category, target type, description and owner, its name a link to the policy's page and its
     counts links to the templates and the targets it is used by. --%>
<%@ page import="oracle.cabo.ui.*,oracle.sysman.eml.ecm.policy.PolicyRuleLibraryJspBean" %>
<%! static String cell(PolicyRuleLibraryJspBean b, int r, int c) { return BaseRenderer.escape(String.valueOf(b.getDataAt(r, c))); } %>
<% Object region = request.getAttribute("eml_ecm_sc_uiNode");
   out.flush();
   if (region instanceof UINode)
     ((UINode) region).render(new ServletRenderingContext(pageContext));
   PolicyRuleLibraryJspBean b = (PolicyRuleLibraryJspBean) request.getAttribute("policyRuleLibraryJspBean");
   if (b != null) { %>
<table id="policies" border="1">
<%   for (int r = 0; r < b.getRowCount(); r++) { %>
<tr><td><a href="<%= cell(b, r, PolicyRuleLibraryJspBean.S_COLIDX_POLICYRULEDEST) %>"><%= cell(b, r, PolicyRuleLibraryJspBean.S_COLIDX_POLICYRULE) %></a></td>
<%     for (int c = PolicyRuleLibraryJspBean.S_COLIDX_SEVERITY; c <= PolicyRuleLibraryJspBean.S_COLIDX_OWNER; c++) { %><td><%= cell(b, r, c) %></td><% } %>
<td><a href="<%= cell(b, r, PolicyRuleLibraryJspBean.S_COLIDX_USEDINTEMPLATESDEST) %>"><%= cell(b, r, PolicyRuleLibraryJspBean.S_COLIDX_USEDINTEMPLATES) %></a></td>
<td><a href="<%= cell(b, r, PolicyRuleLibraryJspBean.S_COLIDX_USEDBYTARGETSDEST) %>"><%= cell(b, r, PolicyRuleLibraryJspBean.S_COLIDX_USEDBYTARGETS) %></a></td></tr>
<%   } %>
</table>
<% } %>
