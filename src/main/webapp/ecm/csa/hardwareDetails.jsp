<%-- A collected client's hardware (HardwareDetailsController, /console/ecm/csa/hardwareDetails?target=): the details, with the sort and goto events of its tables
     (metrics/common/tables.jspf: source the table drawn, cpuTable, ioDevicesTable or networkInterfacesTable, the rows its blocks start at
     or all, a column, the order as the choice that gives it), posted with the client's target, by which the events find its details. --%>
<%@ include file="/ecm/page.jspf" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% beanProps(pageContext, "hardwareDetailsBean");
   oracle.sysman.eml.ecm.csa.HardwareDetailsBean _b = (oracle.sysman.eml.ecm.csa.HardwareDetailsBean)request.getAttribute("hardwareDetailsBean");
   String _target = "target=" + (request.getParameter("target") == null ? "" : request.getParameter("target"));
   String[] _tables = (_b == null ? "" : tableInputs(table("cpuTable", _b.getCpuTable(), true), table("ioDevicesTable", _b.getIoDevicesTable(), true),
                                                     table("networkInterfacesTable", _b.getNetworkInterfacesTable(), true))).split(",");
   if (_tables.length > 1)
   { form(pageContext, "sort", _target, _tables[0], "value=0|1|2|3|4|5|6|7|8|9|10|", "state=ascending:descending|descending:ascending|");
     form(pageContext, "goto", _target, _tables[0], _tables[1]); }
   show(pageContext, "errors"); %>
</body></html>
