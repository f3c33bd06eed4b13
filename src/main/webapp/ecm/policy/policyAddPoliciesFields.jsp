<%-- The Add Policies page's search region (its criteria and the search's id; the change of its Add Policies From choice,
     SCPEFC, with the filter it names, SCPFID) and the policies its search lists, in the page's form: the bean's session key
     (ipContext) its events find it by, and each row shown (policyAddPoliciesList:length) with a tick box
     (policyAddPoliciesList:selected:<row>, ticked as chosen), its name a link to the policy, its severity, category and
     description. --%>
<%@ page import="oracle.cabo.ui.*,oracle.sysman.eml.ecm.policy.PolicyAddPoliciesJspBean,java.util.*" %>
<%! static String cell(PolicyAddPoliciesJspBean b, int r, int c) { return BaseRenderer.escape(String.valueOf(b.getDataAt(r, c))); } %>
<% Object region = request.getAttribute("eml_ecm_sc_uiNode");
   out.flush();
   if (region instanceof UINode) {
     ((UINode) region).render(new ServletRenderingContext(pageContext)); %>
<button type="submit" name="event" value="SCPEFC" formaction="policyAddPolicies?SCPFID=SCPLBL_ADDPOLICIES0">SCPEFC</button>
<% }
   PolicyAddPoliciesJspBean b = (PolicyAddPoliciesJspBean) request.getAttribute("policyAddPoliciesJspBean");
   if (b != null) {
     List shown = b.getSelectionsOnPage(); %>
<input type="hidden" name="ipContext" value="<%= BaseRenderer.escape(String.valueOf(b.getipContext())) %>">
<input type="hidden" name="policyAddPoliciesList:length" value="<%= shown.size() %>">
<table id="policies" border="1">
<%   for (int i = 0; i < shown.size(); i++) { int r = b.getStartIndex() - 1 + i; %>
<tr><td><input type="checkbox" name="policyAddPoliciesList:selected:<%= i %>" value="true"<%= Boolean.TRUE.equals(((Map) shown.get(i)).get("selected")) ? " checked" : "" %>></td>
<td><a href="<%= cell(b, r, PolicyAddPoliciesJspBean.S_COLIDX_POLICYRULEDEST) %>"><%= cell(b, r, PolicyAddPoliciesJspBean.S_COLIDX_POLICYRULE) %></a></td>
<%     for (int c = PolicyAddPoliciesJspBean.S_COLIDX_SEVERITY; c <= PolicyAddPoliciesJspBean.S_COLIDX_DESCRIPTION; c++) { %><td><%= cell(b, r, c) %></td><% } %></tr>
<%   } %>
</table>
<% } %>
