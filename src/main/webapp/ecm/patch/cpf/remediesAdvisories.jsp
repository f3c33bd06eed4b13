<%-- The remedies of an advisory (RemediesAdvisoriesController): the advisory chosen, its homes (each
     ticked on its row for showRemediesForAdvHomes) and the remedies for them (one chosen on its row for
     showRemedyDetails), and the page's events with the parameters they read (showRemediesForAlert: the advisory's
     row among the patch advisories, CPFHelper's, as radio buttons; show and hide: the homes table or the remedies'
     details, of all or of a row, as radio buttons). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="cpf.jspf" %>
<p id="alertLov"><%= esc(request.getAttribute("alertLov")) %></p>
<% bean(pageContext, "advHomesBean", "advHomesTable", "showRemediesForAdvHomes", true);
   bean(pageContext, "advHomesRemediesBean", "advHomesRemediesTable", "showRemedyDetails", false);
   form(pageContext, "switchSearchBy");
   DataObjectList _advisories = oracle.sysman.eml.ecm.patch.critical.CPFHelper.getPatchAdvisoriesBean(
     (oracle.sysman.emSDK.svlt.PageInfo)request.getAttribute(oracle.sysman.emSDK.svlt.PageInfo.class.getName())).getRows();
   StringBuilder _alerts = new StringBuilder();
   for (int _i = 0; _i < _advisories.getLength(); _i++)
     _alerts.append(_i).append(':').append(_advisories.getItem(_i).selectValue(null, "advisory")).append('|');
   form(pageContext, "showRemediesForAlert", "patch_advisories:selected=" + _alerts);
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
