<%-- A table of one row of two configurations compared (CompSinglePageSegController): for each column its result, name
     and both sides' values. --%>
<%@ include file="/ecm/generic/segment.jspf" %>
<% BasePageSegBean _bean = (BasePageSegBean)_psc.getPageSegmentBean();
   BaseTableDataSource _ds = _bean.getTableDataSource();
   List<Object[]> _cells = new ArrayList<Object[]>();
   for (int _r = 0; _ds != null && _r < _ds.getRowCount(); _r++)
     _cells.add(new Object[] { _ds.getFormatDataAt(_r, 0), _ds.getFormatDataAt(_r, 1), _ds.getFormatDataAt(_r, 2), _ds.getFormatDataAt(_r, 3) });
   publish(request, _psc, _bean, rows(new String[] { "Result", "Attribute", "First", "Second" }, _cells)); %>
