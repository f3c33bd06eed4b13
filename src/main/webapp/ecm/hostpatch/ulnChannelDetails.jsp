<%-- A package channel's details (ULNChannelDetailsCtlr, /console/ecm/hostpatch/ulnChannelDetails?stagingServer=&channelName=): its refresh,
     and the goto and sort of each of its tables (source: pkgsTable, skipPkgsTable, cfgFilesTable; goto's value the row to start at; sort's a
     column, by its index, and state its order now, as radio buttons), each form with the channel (stagingServer, channelName: the page
     properties the refresh reads the channel from, and its bean when the session has none). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "ulnChannelDetailsBean");
   form(pageContext, "refresh", "stagingServer", "channelName");
   Object _bean = request.getAttribute("ulnChannelDetailsBean");
   if (_bean instanceof oracle.sysman.eml.ecm.hostpatch.ui.ULNChannelDetailsBean)
   {
     oracle.sysman.eml.ecm.hostpatch.ui.ULNChannelDetailsBean _b = (oracle.sysman.eml.ecm.hostpatch.ui.ULNChannelDetailsBean)_bean;
     tableForms(pageContext, "pkgsTable", _b.getPkgsTableRows(), true, "stagingServer", "channelName");
     tableForms(pageContext, "skipPkgsTable", _b.getSkipPkgsTableRows(), true, "stagingServer", "channelName");
     tableForms(pageContext, "cfgFilesTable", _b.getCfgFilesTableRows(), true, "stagingServer", "channelName");
   } %>
</body></html>
