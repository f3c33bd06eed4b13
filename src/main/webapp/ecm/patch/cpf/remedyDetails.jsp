<%-- A remedy's details (RemedyHomesDetailController and RemediesController): the remedy's patches and the homes
     it applies to (a patch chosen and the homes ticked on their rows for applyPatch), the link back to the
     remedies, and the load, patchDetails and applyPatch events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="cpf.jspf" %>
<p><a id="remedyLink" href="<%= esc(request.getAttribute("remedyLink")) %>"><%= esc(request.getAttribute("remedyText")) %></a>
<%= esc(request.getAttribute("selectedRemedyText")) %> <%= esc(request.getAttribute("alertDetail")) %></p>
<% bean(pageContext, "remedyDetailsBean", "remedy_detail_table", "applyPatch", false);
   bean(pageContext, "oracleHomesBean", "oracle_homes_table", "applyPatch", true);
   form(pageContext, "load", "remedyIndex", "homeGroupIndex");
   form(pageContext, "patchDetails", "patch", "platform", "searchType");
   form(pageContext, "applyPatch"); %>
</body></html>
