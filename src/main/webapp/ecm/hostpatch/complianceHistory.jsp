<%-- The history of host patching compliance (ComplianceHistoryCtlr, /console/ecm/hostpatch/complianceHistory): the history, goto and sort (with the days
     shown, which their handler puts back for the list, as the page's one form posts them), and the refresh and chart refresh events, which read the days shown (filter: a list of the bean's filterList, the one the request gave chosen)
     and the group charted (target: one of the groups shown, each row's view, the one the request gave chosen, else the first). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "complianceHistoryBean", "goto filter=" + request.getAttribute("filterSelValue"), "sort filter=" + request.getAttribute("filterSelValue"));
   oracle.sysman.eml.ecm.hostpatch.ui.ComplianceHistoryBean _bean = (oracle.sysman.eml.ecm.hostpatch.ui.ComplianceHistoryBean)request.getAttribute("complianceHistoryBean");
   begin(pageContext, "refreshChart");
   select(pageContext, "filter", _bean.getFilterList(), "filterOptionVal", "filterOptionTxt", request.getAttribute("filterSelValue"));
   DataObjectList _rows = _bean.getRows();
   for (int _i = 0; _i < _rows.getLength(); _i++)
   {
     Object _group = _rows.getItem(_i).selectValue(null, "groupName");
     out.write(esc(_group) + " ");
     input(pageContext, "radio", "target", _group, request.getParameter("target") != null ? _group.equals(request.getParameter("target")) : _i == 0);
   }
   end(pageContext, "refreshChart", "refresh"); %>
</body></html>
