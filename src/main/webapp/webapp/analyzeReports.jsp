<%-- Analyze Reports (EndUserAnalyzeController): the values its controller leaves in the request and its form: the analysis started
     again from its first request (startAnalyze, a flag, unticked, with the analysis's comp1 and compAxis1 held), the level acted on
     (reportingLevel, the analysis path's orders, the one shown chosen) for goBack, the axis to report by among the analysis's
     (newAxis) and the search text (searchString, held) for search and analyzeAgain, the rows ticked to analyze again
     (analyzeReportsTblDetails:selected:<row>, ticked as chosen, each row's item as its id, with selTableType) and their navigation
     (value: the row to start at or the column; state); the target carried on. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Analyze Reports") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% Object d = request.getAttribute("eumAnalyzeUIData");
   if (d instanceof oracle.sysman.eml.webapp.eum.data.EUMAnalyzeReportsUIData) {
     oracle.sysman.eml.webapp.eum.data.EUMAnalyzeReportsUIData data = (oracle.sysman.eml.webapp.eum.data.EUMAnalyzeReportsUIData)d;
     List<String> orders = new ArrayList<String>();
     for (Object r : rows(data.getAnalysisPathData())) orders.add(String.valueOf(value(r, "order"))); %>
<%= tick("startAnalyze", "true", false) %>
<% if (data.getComp1() != null) { %><input type="hidden" form="page" name="comp1" value="<%= BaseRenderer.escape(data.getComp1()) %>"><% } %>
<% if (data.getCompAxis1() != null) { %><input type="hidden" form="page" name="compAxis1" value="<%= BaseRenderer.escape(data.getCompAxis1()) %>"><% } %>
<%= radios("reportingLevel", data.getReportingLevel(), orders.toArray(new String[0])) %>
<%= choice("newAxis", data.getNewReportsChoiceList(), "value", "text", null) %><%= field("searchString", "searchString", data.getSearchString()) %>
<%= buttons("search", "analyzeAgain", "goBack") %>
<% if (data.getTableData() != null) { %>
<input type="hidden" form="page" name="selTableType" value="details"><%= length("analyzeReportsTblDetails", data.getTableData()) %>
<%= ticks("analyzeReportsTblDetails", data.getTableData(), "selected", "itemName") %><%= rowValues("analyzeReportsTblDetails", data.getTableData(), "id", "itemName") %>
<% Object headers = null; try { headers = data.getReportTableColHeaders(); } catch (RuntimeException e) { /* no columns yet to sort on */ } %>
<%= nav(request, null, headers, Collections.nCopies(data.getTableDataSize(), ""), data.getTableDataBlockSize(), data.getTableDataCurPos()) %>
<% } %>
<% } %>
<%= form(request, "webapp/analyzeReports", carried()) %>
<%= footer(request) %>
