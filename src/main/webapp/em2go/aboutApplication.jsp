<%-- The mobile About page (em2go/aboutApplication, AboutApplicationController): the product's version, the
     components and databases it supports, its access mode and the product's site. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<dl id="about">
<% for (String n : new String[] { "productLabel", "productVersionText", "productVersion", "dbLabel", "iasLabel", "accessLabel",
       "warningText", "otnText", "otnUrlText" }) { %>
<dt><%= n %></dt><dd><%= esc(request.getAttribute(n)) %></dd>
<% } %>
</dl>
<% props(pageContext, "aboutApplication", "supportedCompList"); %>
</body></html>
