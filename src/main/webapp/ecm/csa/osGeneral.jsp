<%-- A collected client's operating system (OSGeneralController, /console/ecm/csa/osGeneral?target=): the details, with the sort and goto events of its properties
     table (metrics/common/tables.jspf: source propsTable, the rows its blocks start at or all, a column by its header, the order as the choice that gives it), posted with
     the client's target, by which the events find its details. --%>
<%@ include file="/ecm/page.jspf" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% beanProps(pageContext, "osGeneralBean");
   oracle.sysman.eml.ecm.csa.OSGeneralBean _b = (oracle.sysman.eml.ecm.csa.OSGeneralBean)request.getAttribute("osGeneralBean");
   String _target = "target=" + (request.getParameter("target") == null ? "" : request.getParameter("target"));
   String[] _tables = (_b == null ? "" : tableInputs(table("propsTable", _b.getPropsTable(), true))).split(",");
   if (_tables.length > 1)
   { form(pageContext, "sort", _target, _tables[0], sortValue(headers(_b.getPropsTable())), "state=ascending:descending|descending:ascending|");
     form(pageContext, "goto", _target, _tables[0], _tables[1]); }
   show(pageContext, "errors"); %>
</body></html>
