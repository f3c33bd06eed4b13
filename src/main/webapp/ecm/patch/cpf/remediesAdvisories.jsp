<%-- The remedies of an advisory (RemediesAdvisoriesController): the advisory chosen, its homes (each
     ticked on its row for showRemediesForAdvHomes) and the remedies for them (one chosen on its row for
     showRemedyDetails), and the page's events with the parameters they read (show and hide: the homes table or
     the remedies' details, of all or of a row, as radio buttons). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="cpf.jspf" %>
<p id="alertLov"><%= esc(request.getAttribute("alertLov")) %></p>
<% bean(pageContext, "advHomesBean", "advHomesTable", "showRemediesForAdvHomes", true);
   bean(pageContext, "advHomesRemediesBean", "advHomesRemediesTable", "showRemedyDetails", false);
   form(pageContext, "switchSearchBy");
   form(pageContext, "showRemediesForAlert", "alertLov");
   form(pageContext, "showAdvHomes", "alertLov");
   form(pageContext, "showRemediesForAdvHomes");
   form(pageContext, "showRemedyDetails");
   // show and hide: the homes table, or the remedies' details, of all of them or of the one of a row
   Object _remedies = request.getAttribute("advHomesRemediesBean");
   StringBuilder _rows = new StringBuilder("all|");
   for (int _i = 0; _remedies instanceof CPFBaseBean && _i < ((CPFBaseBean)_remedies).getRows().getLength(); _i++)
     _rows.append(_i).append('|');
   form(pageContext, "show", "source=homes|advHomesRemediesTable|", "value=" + _rows);
   form(pageContext, "hide", "source=homes|advHomesRemediesTable|", "value=" + _rows); %>
</body></html>
