<%-- The software homes affected by critical patch advisories (HomesController): the homes table with its sort and
     goto events, the search of homes (platform, host, product, version), the refresh, show/hide and
     showRemediesForHome (the home chosen on its row) events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="cpf.jspf" %>
<p id="searchType"><%= esc(request.getAttribute("searchType")) %></p>
<% bean(pageContext, "cpfDefaultBean", "affected_homes", "showRemediesForHome", false);
   form(pageContext, "searchHomes", "platform", "hostLov", "product", "versionLov");
   form(pageContext, "refresh");
   form(pageContext, "show");
   form(pageContext, "hide");
   form(pageContext, "showRemediesForHome"); %>
</body></html>
