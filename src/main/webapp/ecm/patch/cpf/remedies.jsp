<%-- The remedies of critical patch advisories (RemediesController): the search by advisory or by home, the
     advisories (alerts, each ticked on its row for showRemedies) and remedies (one chosen on its row for
     showRemedyDetailFromHome) tables and the remedies by home that the events left in the request, and the
     page's events with the parameters they read (search_option, by homes or by advisories, as radio buttons). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="cpf.jspf" %>
<p id="searchBy"><%= esc(request.getAttribute("searchBy")) %> <%= esc(request.getAttribute("hostLov")) %> <%= esc(request.getAttribute("dirLov")) %></p>
<% bean(pageContext, "alertsBean", "alerts_table", "showRemedies", true);
   bean(pageContext, "remedyListBean", "remedy_list_table", "showRemedyDetailFromHome", false);
   show(pageContext, "remediesByHomeList");
   form(pageContext, "switchSearchBy", "search_option=homes|alerts|");
   form(pageContext, "getAlerts", "hostLov", "dirLov");
   form(pageContext, "showRemedies", "search_option=homes|alerts|", "hostLov", "dirLov", "alertLov", "rowKey");
   form(pageContext, "showRemediesForHome", "homeIndx");
   form(pageContext, "showRemedyDetailFromHome", "remedyIndex", "homeGroupIndex");
   form(pageContext, "applyPatch", "remedy_list_table:selected");
   form(pageContext, "refresh");
   form(pageContext, "reload");
   form(pageContext, "show");
   form(pageContext, "hide"); %>
</body></html>
