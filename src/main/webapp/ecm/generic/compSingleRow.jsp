<%-- A table of one row of two configurations compared (CompSinglePageSegController): for each column its result, name
     and both sides' values; a child table's row links its result to the compared rows of that table. --%>
<%@ include file="/ecm/generic/segment.jspf" %>
<% BasePageSegBean _bean = (BasePageSegBean)_psc.getPageSegmentBean();
   BaseTableDataSource _ds = _bean.getTableDataSource();
   StringBuilder _b = new StringBuilder("<table border=\"1\"><tr><th>Result</th><th>Attribute</th><th>First</th><th>Second</th></tr>");
   for (int _r = 0; _ds != null && _r < _ds.getRowCount(); _r++)
   { _b.append("<tr>");
     for (int _c = 0; _c < 4; _c++)
     { Object _v = _ds.getFormatDataAt(_r, _c);
       Object _url = (_c == 0) ? _ds.getExtraData(_r, CompSingleTableDataSource.S_RESULT_DEST) : null;
       _b.append("<td>").append(_url != null ? "<a href=\"" + BaseRenderer.escape(_url.toString()) + "\">" : "")
         .append(BaseRenderer.escape(_v == null ? "" : _v.toString())).append(_url != null ? "</a>" : "").append("</td>"); }
     _b.append("</tr>"); }
   publish(request, _psc, _bean, new RawTextBean(_b.append("</table>").toString())); %>
