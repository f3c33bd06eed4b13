<%-- The remedies of an advisory (RemediesAdvisoriesController): the advisory chosen, its homes (each
     ticked on its row for showRemediesForAdvHomes) and the remedies for them (one chosen on its row for
     showRemedyDetails), and the page's events with the parameters they read. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="cpf.jspf" %>
<p id="alertLov"><%= esc(request.getAttribute("alertLov")) %></p>
<% bean(pageContext, "advHomesBean", "advHomesTable", "showRemediesForAdvHomes", true);
   bean(pageContext, "advHomesRemediesBean", "advHomesRemediesTable", "showRemedyDetails", false);
   form(pageContext, "switchSearchBy", "search_option");
   form(pageContext, "showRemediesForAlert", "alertLov");
   form(pageContext, "showAdvHomes", "alertLov");
   form(pageContext, "showRemediesForAdvHomes");
   form(pageContext, "showRemedyDetails", "source");
   form(pageContext, "show", "source");
   form(pageContext, "hide", "source"); %>
</body></html>
