<%-- Analyze Reports Select (EndUserAdvAnalyzeController): the values its controller leaves in the request and its form: the axis's
     values found by a search (searchName) on any event but the table's, the values ticked (resultTable:selected:<row>, ticked as
     chosen, resultTable:length) kept through the table's navigation (value: the row to start at; state); the target and axis
     carried on. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Analyze Reports Select") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% Object d = request.getAttribute("lovData");
   if (d instanceof oracle.sysman.eml.webapp.eum.data.EUMAdvAnalyzeLovData) {
     oracle.sysman.eml.webapp.eum.data.EUMAdvAnalyzeLovData data = (oracle.sysman.eml.webapp.eum.data.EUMAdvAnalyzeLovData)d; %>
<%= field("searchName", "searchName", request.getParameter("searchName")) %><%= buttons("search") %>
<%= length("resultTable", data.getTableData()) %><%= ticks("resultTable", data.getTableData(), "selected", "item") %>
<%= nav(request, null, data.getTableColHeaders(), Collections.nCopies(data.getTableDataSize(), ""), data.getTableDataBlockSize(), data.getTableDataCurPos()) %>
<% } %>
<%= form(request, "webapp/analyzeReportsSelect", carried("axis")) %>
<%= footer(request) %>
