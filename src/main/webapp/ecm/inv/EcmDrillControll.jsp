<%-- The drill-down of the deployments page's inventory (EcmDrillController): the hosts, targets, installations
     or patches table of a product, hardware or operating system that the controller left in the request
     (its links carry the parameters of the next drill-down), and the related link. --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "EcmInv");
   if (Boolean.TRUE.equals(request.getAttribute("renderRelatedLink"))) { %>
<p><a id="relatedLink" href="<%= esc(request.getAttribute("relatedLinkDest")) %>"><%= esc(request.getAttribute("relatedLinkText")) %></a></p>
<% } %>
</body></html>
