<%-- Rca Services Impacted (RcaServicesImpactedHandler): the values its controller leaves in the request and its form: the target's
     event whose impacts are shown chosen by its row's radio button (eventsTableId:selected, the one shown chosen; eventsTableId:length)
     and posted, each table's navigation (source eventsTableId or impactsTableId, value: the row to start at or the column, goto's
     size: the events' block, state); the target carried on. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Rca Services Impacted") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% Object d = request.getAttribute("servicesImpactedData");
   if (d instanceof oracle.sysman.eml.rca.RcaServicesImpactedData) {
     oracle.sysman.eml.rca.RcaServicesImpactedData data = (oracle.sysman.eml.rca.RcaServicesImpactedData)d; %>
<%= length("eventsTableId", data.getEventsTableData()) %><%= selection("eventsTableId", data.getEventsTableData(), "message", data.getEventSelectedIndex()) %><button type="submit" form="page">select</button>
<input type="hidden" form="page" name="size" value="<%= data.getEventTableBlockSize() %>">
<%= nav(request, "eventsTableId", data.getEventsColumnHeaderData(), data.getEventsTableData(), data.getEventTableBlockSize(), data.getEventTableValue()) %>
<%= nav(request, "impactsTableId", data.getImpactsColumnHeaderData(), data.getImpactsTableData(), data.getImpactsTableBlockSize(), data.getImpactsTableValue()) %>
<% } %>
<%= form(request, "rca/rcaServicesImpacted", carried()) %>
<%= footer(request) %>
