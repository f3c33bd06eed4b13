<%-- Compare configurations, step 2 (CompareWizSecondConfigCtrl): the first configuration chosen, the search
     for the second (latest or saved: its link posts its form with SCPEA or SCPESI, page/Common.js' submitForm), the configurations found, a radio button per row (latestConfigResult:selected
     or savedConfigResult:selected, posted with compare), and the compare, back, cancel, sort and goto events
     (directLaunchCompare compares two configurations given by fConfigGuid and sConfigGuid; sort and goto: the table's
     name their source, a column and the order, the row to start at or all). --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.compare.CompareWizSecondConfigBean" %>
<% props(pageContext, "compareWizSecondConfigBean", "firstConfigDisplayTargetText", "firstConfigDisplayTargetType",
         "firstConfigCollectedTime", "firstConfigGuid");
   search(pageContext);
   show(pageContext, "errors");
   CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean)request.getAttribute("compareWizSecondConfigBean");
   Object uri = request.getAttribute("javax.servlet.forward.request_uri"); %>
<form method="post" id="compare" action="<%= esc(uri != null ? uri : request.getRequestURI()) %>"><% if (bean != null) { %><div id="configResult"><% table(pageContext, bean.getUiDataSource(), "saved".equals(bean.getSearchType()) ? "savedConfigResult" : "latestConfigResult", false); %></div><% } %>
<button type="submit" name="event" value="compare">compare</button></form>
<% form(pageContext, "directLaunchCompare", "fConfigGuid", "sConfigGuid", "target1", "type1");
   form(pageContext, "back");
   form(pageContext, "cancel", "cancelUrl");
   String _source = (bean != null && "saved".equals(bean.getSearchType())) ? "savedConfigResult" : "latestConfigResult";
   sorting(pageContext, _source, (bean != null) ? bean.getUiDataSource() : null, true);
   paging(pageContext, _source); %>
</body></html>
