<%-- The policy associations page's search region (its criteria and the search's id, SCPNIN, which the page's events find
     their search by) and a radio button for each association drawn (PolicyAssocList:selected, its row in the shown block,
     the first chosen), labelled with its target and policy, in the page's form. --%>
<%@ page import="oracle.cabo.ui.*,oracle.sysman.eml.ecm.policy.PolicyAssocJspBean" %>
<% Object region = request.getAttribute("eml_ecm_sc_uiNode");
   out.flush();
   if (region instanceof UINode)
     ((UINode) region).render(new ServletRenderingContext(pageContext));
   PolicyAssocJspBean b = (PolicyAssocJspBean) request.getAttribute("policyAssocJspBean");
   for (int r = 0; b != null && r < b.getRowCount(); r++) { %>
<label><input type="radio" name="PolicyAssocList:selected" value="<%= r - b.getStartIndex() + 1 %>"<%= r == 0 ? " checked" : "" %>><%= BaseRenderer.escape(b.getDataAt(r, 0) + " " + b.getDataAt(r, 2)) %></label>
<% } %>
