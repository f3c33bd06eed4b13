<%-- The policy evaluation errors page's search region (its criteria and the search's id, SCPNIN, which the page's events
     find their search by), in the page's form. --%>
<%@ page import="oracle.cabo.ui.*" %>
<% Object region = request.getAttribute("eml_ecm_sc_uiNode");
   out.flush();
   if (region instanceof UINode)
     ((UINode) region).render(new ServletRenderingContext(pageContext)); %>
