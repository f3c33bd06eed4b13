<%-- The host patching home (ComplianceHomeCtlr, /console/ecm/hostpatch/complianceHome): the groups' compliance summary, and the refresh, search (searchChoice: a list of the bean's searchList, groups chosen; searchInput) events (showMsg is the wizards' return, not drawn). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "complianceHomeBean", "refresh");
   begin(pageContext, "search");
   select(pageContext, "searchChoice", ((oracle.sysman.eml.ecm.hostpatch.ui.ComplianceHomeBean)request.getAttribute("complianceHomeBean")).getSearchList(),
          "searchOptionVal", "searchOption", "1");
   input(pageContext, "text", "searchInput", "", false);
   end(pageContext, "search"); %>
</body></html>
