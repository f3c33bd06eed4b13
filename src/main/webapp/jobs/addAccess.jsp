<%-- Adding administrators or roles to a job's access (jobs/addAccess, AddAccessController, opened by the access page's addAccess): the users and roles found by name and type (searchNameAddAccessPage, text; searchTypeAddAccessPage, a list: 0 both, 1 administrators, 2 roles; each holding the last search's; GoAddAccess), each row ticked in addAccessTable (addAccessTable:selected:<row>, addAccessTable:length); OkAddAccess adds them, cancelAddAccess goes back, goto pages them (value: a block's first row, the shown one chosen). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% attributes(pageContext);
   DictionaryData _data = (DictionaryData)request.getAttribute("addAccessTableData");
   Object _name = _data == null ? null : _data.selectValue(null, "searchName"), _type = _data == null ? null : _data.selectValue(null, "searchType");
   DataObjectList _rows = _data == null ? null : (DataObjectList)_data.selectValue(null, "row");
   ResourceBundle _rb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.resources.eml.jobs.JobsResource.class.getName(), request);
   open(pageContext, "page", "searchNameAddAccessPage", "searchTypeAddAccessPage", "addAccessTable:length", "value", "ctxType");
   fields(pageContext, "searchNameAddAccessPage=" + (_name == null ? "" : _name));
   choice(pageContext, "searchTypeAddAccessPage", pairs("0", _rb.getString("ALL"), "1", _rb.getString("ADMINISTRATOR"), "2", _rb.getString("ROLE")),
          _type == null ? "0" : _type, false);
   fields(pageContext, "ctxType");
   out.write("<table border=\"1\" id=\"addAccessTable\"><tr><th></th><th>name</th><th>type</th></tr>");
   for (int _i = 0; _rows != null && _i < _rows.getLength(); _i++) {
     DataObject _row = _rows.getItem(_i);
     out.write("<tr><td><input type=\"checkbox\" name=\"addAccessTable:selected:" + _i + "\"" + (Boolean.TRUE.equals(_row.selectValue(null, "selectedRow"))
               ? " checked" : "") + "></td><td>" + esc(_row.selectValue(null, "nameColumn")) + "</td><td>" + esc(_row.selectValue(null, "typeColumn")) + "</td></tr>");
   }
   out.write("</table><input type=\"hidden\" name=\"addAccessTable:length\" value=\"" + (_rows == null ? 0 : _rows.getLength()) + "\">\n");
   List<Map<String, String>> _starts = new ArrayList<Map<String, String>>();
   for (int _r = 1; _data != null && _r <= (Integer)_data.selectValue(null, "maxValue"); _r += (Integer)_data.selectValue(null, "blockSize"))
     _starts.addAll(pairs(String.valueOf(_r), String.valueOf(_r)));
   choice(pageContext, "value", _starts, _data == null ? null : _data.selectValue(null, "value"), false);
   buttons(pageContext, "GoAddAccess", "OkAddAccess", "cancelAddAccess", "goto"); %></form>
</body></html>
