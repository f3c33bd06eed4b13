<%-- A step of a host patching wizard: host patching group, credentials (GroupSetCredentialsCtlr, /console/ecm/hostpatch/groupSetCredentials): the wizard's header, the step's data and the wizard's events; its form holds the credentials chosen (each host's in its row). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "goto", "cancel", "sort"); step(pageContext, "setCred", "credsToUse", "isEachHostSelected", "userName"); begin(pageContext, "continue");
   for (int _c = 0; _c <= 2; _c++) // preferred normal, preferred privileged, the ones given
     input(pageContext, "radio", "credsToUse", _c, String.valueOf(_c).equals(data(pageContext, "credsToUse")));
   for (String _t : new String[] { "allHosts", "eachHost" })
     input(pageContext, "radio", "overridenCredType", _t, _t.equals(data(pageContext, "overridenCredType")));
   input(pageContext, "text", "userName", data(pageContext, "userName"), false);
   input(pageContext, "password", "password", "", false);
   input(pageContext, "password", "cfmPassword", "", false);
   DataObjectList _rows = (DataObjectList)data(pageContext, "setCred");
   for (int _i = 0; _i < _rows.getLength(); _i++)
   {
     input(pageContext, "text", "setCred:userName:" + _i, _rows.getItem(_i).selectValue(null, "userName"), false);
     input(pageContext, "password", "setCred:password:" + _i, _rows.getItem(_i).selectValue(null, "password"), false);
     input(pageContext, "password", "setCred:cfmPassword:" + _i, _rows.getItem(_i).selectValue(null, "password"), false);
   }
   end(pageContext, "continue"); %>
</body></html>
