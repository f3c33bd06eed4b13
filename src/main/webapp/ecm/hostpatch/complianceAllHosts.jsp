<%-- The host patching compliance of all hosts (ComplianceAllHostsCtlr, /console/ecm/hostpatch/complianceAllHosts): the hosts, goto and sort (with the filter and
     hostRegex searched, which their handler puts back for the search's fields, as the page's one form posts them), and the
     search and refresh events, which read the hosts shown (filter: a list of the bean's filterList, the one the request gave chosen) and the
     hosts' names (hostRegex, as typed). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "complianceAllHostsBean", "goto filter hostRegex", "sort filter hostRegex");
   begin(pageContext, "search");
   select(pageContext, "filter", ((oracle.sysman.eml.ecm.hostpatch.ui.ComplianceAllHostsBean)request.getAttribute("complianceAllHostsBean")).getFilterList(),
          "filterOptionVal", "filterOptionTxt", request.getAttribute("filterSelVal"));
   input(pageContext, "text", "hostRegex", request.getAttribute("hostRegex"), false);
   end(pageContext, "search", "refresh"); %>
</body></html>
