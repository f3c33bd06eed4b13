<%-- Analyze Reports Advanced (EndUserAdvAnalyzeController): the values its controller leaves in the request and its form: a new
     analysis in place of the one kept (startAnalyze, a flag, unticked), the filters as held (urls, visitors, domains, webservers,
     regions, searchString), the browsers and their operating systems among the analysis's (browser, browserOS, many, those chosen
     chosen), what to view by among its choices (viewBy, the one chosen chosen), the searches run (numSearchesRun, held), startAnalyze,
     search, goBack from a search's samples (as its navigator path's link back), and the results' navigation once a search has results
     (value: the row to start at or the column; state; none where it found no rows); the target carried on. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Analyze Reports Advanced") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% Object d = request.getAttribute("eumAnalyzeUIData");
   if (d instanceof oracle.sysman.eml.webapp.eum.data.EUMAdvAnalyzeReportsUIData) {
     oracle.sysman.eml.webapp.eum.data.EUMAdvAnalyzeReportsUIData data = (oracle.sysman.eml.webapp.eum.data.EUMAdvAnalyzeReportsUIData)d; %>
<%= tick("startAnalyze", "true", false) %><input type="hidden" form="page" name="numSearchesRun" value="<%= show(data.getNumSearchesRun()) %>">
<%= field("urls", "urls", data.getUrls()) %><%= field("visitors", "visitors", data.getVisitors()) %><%= field("domains", "domains", data.getDomains()) %>
<%= field("webservers", "webservers", data.getWebservers()) %><%= field("regions", "regions", data.getRegions()) %>
<% for (String list : new String[] { "browser", "browserOS" }) { %>
<label><%= list %> <select form="page" name="<%= list %>" multiple><% for (Object c : rows("browser".equals(list) ? data.getBrowserChoices() : data.getBrowserOSChoices())) { %><option value="<%= show(value(c, "value")) %>"<%= "true".equals(String.valueOf(value(c, "selected"))) ? " selected" : "" %>><%= show(value(c, "text")) %></option><% } %></select></label>
<% } %>
<%= choice("viewBy", data.getViewByChoices(), "value", "text", data.getSelectedViewBy()) %><%= field("searchString", "searchString", data.getSearchString()) %>
<%= buttons("startAnalyze", "search") %><% if ("show".equals(data.getShowSamples())) { %><%= buttons("goBack") %><% } %>
<% if (data.getTableDataSize() > 0) { %><%= nav(request, null, data.getReportTableColHeaders(), Collections.nCopies(data.getTableDataSize(), ""), data.getTableDataBlockSize(), data.getTableDataCurPos()) %><% } %>
<% } %>
<%= form(request, "webapp/analyzeReportsAdvanced", carried()) %>
<%= footer(request) %>
