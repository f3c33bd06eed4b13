<%-- A package channel's details (ULNChannelDetailsCtlr, /console/ecm/hostpatch/ulnChannelDetails): the goto and sort of each of its tables
     (source: pkgsTable, skipPkgsTable, cfgFilesTable; goto's value the row to start at; sort's a column, by its index, and state its order now, as radio buttons). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "ulnChannelDetailsBean", "refresh");
   Object _bean = request.getAttribute("ulnChannelDetailsBean");
   if (_bean instanceof oracle.sysman.eml.ecm.hostpatch.ui.ULNChannelDetailsBean)
   {
     oracle.sysman.eml.ecm.hostpatch.ui.ULNChannelDetailsBean _b = (oracle.sysman.eml.ecm.hostpatch.ui.ULNChannelDetailsBean)_bean;
     Object[][] _tables = { { "pkgsTable", _b.getPkgsTableColHeaders(), _b.getPkgsTableMaxValue() },
                            { "skipPkgsTable", _b.getSkipPkgsTableColHeaders(), _b.getSkipPkgsTableMaxValue() },
                            { "cfgFilesTable", _b.getCfgFilesTableColHeaders(), _b.getCfgFilesTableMaxValue() } };
     for (Object[] _t : _tables)
     {
       StringBuilder _starts = new StringBuilder("1|"), _columns = new StringBuilder();
       for (int _s = 1 + _b.getBlockSize(); _s <= (Integer)_t[2]; _s += _b.getBlockSize())
         _starts.append(_s).append('|');
       for (int _c = 0; _c < ((DataObjectList)_t[1]).getLength(); _c++)
         _columns.append(_c).append('|');
       form(pageContext, "goto", "source=" + _t[0], "value=" + _starts);
       form(pageContext, "sort", "source=" + _t[0], "value=" + _columns, "state=ascending:descending|descending:ascending|");
     }
   } %>
</body></html>
