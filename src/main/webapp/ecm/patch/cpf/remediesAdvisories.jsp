<%-- The remedies of an advisory (RemediesAdvisoriesController): the advisory chosen, its homes and the
     remedies for them, and the page's events with the parameters they read. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="cpf.jspf" %>
<p id="alertLov"><%= esc(request.getAttribute("alertLov")) %></p>
<% bean(pageContext, "advHomesBean", "advHomesTable");
   bean(pageContext, "advHomesRemediesBean", "advHomesRemediesTable");
   form(pageContext, "switchSearchBy", "search_option");
   form(pageContext, "showRemediesForAlert", "alertLov");
   form(pageContext, "showAdvHomes", "alertLov");
   form(pageContext, "showRemediesForAdvHomes", "advHomesTable:selected");
   form(pageContext, "showRemedyDetails", "source", "advHomesRemediesTable:selected");
   form(pageContext, "show", "source");
   form(pageContext, "hide", "source"); %>
</body></html>
