<%-- Top Servlets Jsps (WebappE2EPerfDetailsHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Top Servlets Jsps") %>
<% request.setAttribute("labels", "oc4j_target.dest:oc4j_target,service.active.dest:service.active,service.throughput.dest:service.throughput"); /* a row's container by its name, its figures' links by them */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the order (detailBy: byRp requests, byPt processing time) and the container (oc4jName: ALL or its GUID), chosen as shown, and the row
     to start at (value: each block's first row, the one shown chosen) for goto; the kind of component carried on --%>
<% Object top = request.getAttribute("e2eOc4jTop");
   if (top instanceof oracle.sysman.eml.webapp.data.WebappE2eOc4jTop) { oracle.sysman.eml.webapp.data.WebappE2eOc4jTop t = (oracle.sysman.eml.webapp.data.WebappE2eOc4jTop)top; %>
<%= choice("detailBy", t.getOrderByChoices(), t.getOrderBy()) %>
<%= choice("oc4jName", t.getInstances(), t.getInstance()) %>
<%= nav(request, null, null, Collections.nCopies(t.getTableDataSize(), ""), t.getTableDataBlockSize(), t.getTableDataCurPos()) %>
<% } %>
<%= form(request, "webapp/topServletsJsps", carried("compType")) %>
<%= footer(request) %>
