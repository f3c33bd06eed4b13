<%-- A package channel's details (ULNChannelDetailsCtlr, /console/ecm/hostpatch/ulnChannelDetails): the goto and sort of each of its tables
     (source: pkgsTable, skipPkgsTable, cfgFilesTable; goto's value the row to start at; sort's a column, by its index, and state its order now, as radio buttons). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "ulnChannelDetailsBean", "refresh");
   Object _bean = request.getAttribute("ulnChannelDetailsBean");
   if (_bean instanceof oracle.sysman.eml.ecm.hostpatch.ui.ULNChannelDetailsBean)
   {
     oracle.sysman.eml.ecm.hostpatch.ui.ULNChannelDetailsBean _b = (oracle.sysman.eml.ecm.hostpatch.ui.ULNChannelDetailsBean)_bean;
     tableForms(pageContext, "pkgsTable", _b.getPkgsTableRows(), true);
     tableForms(pageContext, "skipPkgsTable", _b.getSkipPkgsTableRows(), true);
     tableForms(pageContext, "cfgFilesTable", _b.getCfgFilesTableRows(), true);
   } %>
</body></html>
