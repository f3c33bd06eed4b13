<%-- The package channels (ULNChannelsHomeCtlr, /console/ecm/hostpatch/ulnChannelsHome): each channel's name a link to its details (channelNameDest). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "ulnChannelsHomeBean", "refresh", "goto", "sort");
   Object _channels = request.getAttribute("ulnChannelsHomeBean");
   DataObjectList _rows = (_channels instanceof oracle.sysman.eml.ecm.hostpatch.ui.ULNChannelsHomeBean)
     ? ((oracle.sysman.eml.ecm.hostpatch.ui.ULNChannelsHomeBean)_channels).getRows() : null;
   for (int _i = 0; _rows != null && _i < _rows.getLength(); _i++)
     out.write("<a href=\"" + esc(_rows.getItem(_i).selectValue(null, "channelNameDest")) + "\">"
               + esc(_rows.getItem(_i).selectValue(null, "channelName")) + "</a><br>\n"); %>
</body></html>
