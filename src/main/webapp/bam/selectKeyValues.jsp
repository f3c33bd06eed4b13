<%-- Select Key Values (SelectTargetController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Select Key Values") %>
<%-- the result table's tick boxes and their objects (resultTable:selected:<row>, resultTable:index:<row>) belong to the page's form --%>
<%= attributes(request).replace("<input ", "<input form=\"page\" ") %>
<% segments(pageContext); %>
<%-- the search by each key column and the target (searchName<n>, searchTargetName, holding what was searched), and the result
     table's navigation (value: the row to start at, all, or the column; state) --%>
<% Object skv = request.getAttribute("selectKeyValues");
   if (skv instanceof oracle.sysman.eml.bam.ui.SelectKeyValues) {
     oracle.sysman.eml.bam.ui.SelectKeyValues sk = (oracle.sysman.eml.bam.ui.SelectKeyValues)skv;
     for (Object f : rows(sk.getSearchFields() == null ? null : sk.getSearchFields().get("keyCols"))) { %>
<%= field(String.valueOf(value(f, "fieldLabel")), String.valueOf(value(f, "fieldName")), (String)value(f, "searchValue")) %>
<%   }
     oracle.cabo.ui.beans.table.TableBean tb = sk.getResultTable();
     if (tb != null) { %>
<%= nav(request, null, tb.getAttributeValue(AttributeKey.getAttributeKey("columnHeaderData")), Collections.nCopies(tb.getMaxValue(), ""), tb.getAttributeValue(AttributeKey.getAttributeKey("blockSize")), tb.getAttributeValue(AttributeKey.getAttributeKey("value")), true) %>
<%   }
   } %>
<%= form(request, "bam/selectKeyValues", carried("metric", "metricColumn", "returnUrl", "singleSelection"), "search", "selectValues", "cancelSelect") %>
<%= footer(request) %>
