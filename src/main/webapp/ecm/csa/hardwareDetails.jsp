<%-- A collected client's hardware (HardwareDetailsController, /console/ecm/csa/hardwareDetails?target=): the details, with the sort and goto events of its tables
     (metrics/common/tables.jspf: source the table drawn, cpuTable, ioDevicesTable or networkInterfacesTable, the rows its blocks start at
     or all; a sort of each table's own, its columns by their headers, the order as the choice that gives it), posted with the client's target, by which the events find its details. --%>
<%@ include file="/ecm/page.jspf" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% beanProps(pageContext, "hardwareDetailsBean");
   oracle.sysman.eml.ecm.csa.HardwareDetailsBean _b = (oracle.sysman.eml.ecm.csa.HardwareDetailsBean)request.getAttribute("hardwareDetailsBean");
   String _target = "target=" + (request.getParameter("target") == null ? "" : request.getParameter("target"));
   Object[][] _t = _b == null ? new Object[0][] : new Object[][] { table("cpuTable", _b.getCpuTable(), true), table("ioDevicesTable", _b.getIoDevicesTable(), true),
                                                                   table("networkInterfacesTable", _b.getNetworkInterfacesTable(), true) };
   String[] _tables = tableInputs(_t).split(",");
   for (Object[] t : _t)
     if (t[1] != null)
       form(pageContext, "sort", _target, "source=" + t[0] + "|", sortValue(headers(t[1])), "state=ascending:descending|descending:ascending|");
   if (_tables.length > 1)
     form(pageContext, "goto", _target, _tables[0], _tables[1]);
   show(pageContext, "errors"); %>
</body></html>
