<%-- Beacon Perf Page (BeaconHomepageHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Beacon Perf Page") %>
<% request.setAttribute("labels", "addIPButtonDestination:oracle.sysman.resources.beacon.BeaconResourceBundle.CREATE_IP_TRANSACTION,"
     + "addURLButtonDestination:oracle.sysman.resources.beacon.BeaconResourceBundle.CREATE_URL_TRANSACTION," /* the add links by the bundle's texts, */
     + "availabilityLink:oracle.sysman.resources.MntrResourceBundle.AVAILABILITY,availabilityLinkEm2go:oracle.sysman.resources.MntrResourceBundle.AVAILABILITY,"
     + "editGroupLink:oracle.sysman.emSDK.eml.SDKUIMsg.TGT_CONFIG,refreshLink:oracle.sysman.emSDK.eml.SDKUIMsg.REFRESH"); /* the home model's links as on its home */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%! /** A watch list's form: a radio button per row of its table (<table>:selected, the row's index) shown by the row's name,
        the row's GUID (its first column) as <table>:TblForm:<row>, and the list's events. */
    static String watchList(HttpServletRequest request, String page, String table, oracle.sysman.emSDK.data.TwoDDataSource rows, String... events)
    {
      StringBuilder b = new StringBuilder();
      for (int r = 0; rows != null && r < rows.getRowCount(); r++)
        b.append("<label><input type=\"radio\" name=\"").append(table).append(":selected\" value=\"").append(r).append("\">")
         .append(BaseRenderer.escape(String.valueOf(rows.getDataAt(r, 1)))).append("</label><input type=\"hidden\" name=\"").append(table)
         .append(":TblForm:").append(r).append("\" value=\"").append(BaseRenderer.escape(String.valueOf(rows.getDataAt(r, 0)))).append("\">\n");
      return form(request, page, carried(), events).replace("</form>", b + "</form>");
    } %>
<% oracle.sysman.eml.beacon.data.BeaconMetricTables tables = (oracle.sysman.eml.beacon.data.BeaconMetricTables)request.getAttribute("beaconMetricTables"); %>
<%= watchList(request, "monitoring/beacon/IPtransaction", "BeaconPingTable", tables == null ? null : tables.getTgtBcnPingTbl(), "editIP", "deleteConfirmation", "event_inter_ping", "event_inter_traceroute") %>
<%= watchList(request, "monitoring/beacon/URLtransaction", "BeaconHTTPTable", tables == null ? null : tables.getTgtBcnHTTPRspTbl(), "editURL", "deleteConfirmation", "event_inter_http_ping") %>
<%= events(request, "monitoring/beacon/beaconHomePage", new String[] { "interactive_values", "user_input" }, "interactive_event") %>
<%= footer(request) %>
