<%-- A page segment of the job creation pages: the credentials a job runs with (CredentialsController: preferred or given per credential set; preferredFlag, radio buttons: 1 preferred, 2 given,
     the job's chosen; each source's privilege delegation, pdpType<name variable>, a list of NONE and the delegations with the source's chosen,
     its pdp_section_changed###<name variable> drawing the columns of the one chosen, each a text field holding its value;
     preferred ones: each credential source's set, targetType.source.credentialType, a list of the source's sets with the one set chosen; given ones (preferredFlag 2): each credential source's
     columns, targetType.source.credentialType.column, with the values kept, a password as a password field holding "******", which keeps
     it). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<%! static Object member(Object o, String name) throws Exception
  {
    java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  } %>
<% segment(pageContext);
   Object _bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getPageSegmentBean();
   if (_bean instanceof oracle.sysman.eml.jobs.create.CredentialsSegmentBean) {
     oracle.sysman.eml.jobs.create.CredentialsBean _creds = ((oracle.sysman.eml.jobs.create.CredentialsSegmentBean)_bean).getCredentialsBean();
     for (String[] _f : new String[][] { { "1", "USE_PREF_CREDS" }, { "2", "OVERRIDE_PREF_CREDS" } })
       out.write("<label><input type=\"radio\" name=\"preferredFlag\" value=\"" + _f[0] + "\"" + (_f[0].equals(String.valueOf(_creds.getPreferredFlag()))
                 ? " checked" : "") + "> " + _f[1] + "</label> ");
     Object[] _sources = _creds.getCredentialSourceList();
     for (int _i = 0; _sources != null && _i < _sources.length; _i++) {
       Object _type = member(_sources[_i], "m_actualCredentialType");
       Object _set = member(_sources[_i], "m_prefSetName");
       oracle.sysman.emSDK.creds.CredRowRecord[] _pdp = ((oracle.sysman.eml.jobs.create.CredentialSource)_sources[_i]).getPdpValues();
       String _pdpName = _pdp == null || _pdp.length == 0 ? "NONE" : _pdp[0].getCredentialValue();
       List<Map<String, String>> _pdps = pairs("NONE", "NONE");
       for (Object _m : oracle.sysman.emSDK.creds.CredentialManager.getInstance().getPdpMetadataList())
         _pdps.addAll(pairs(((oracle.sysman.emSDK.creds.PdpMetadata)_m).getPdpName(), ((oracle.sysman.emSDK.creds.PdpMetadata)_m).getPdpName()));
       choice(pageContext, "pdpType" + member(_sources[_i], "m_csNameVar"), _pdps, _pdpName, false);
       button(pageContext, "pdp_section_changed###" + member(_sources[_i], "m_csNameVar"));
       oracle.sysman.emSDK.creds.PdpMetadata _meta = oracle.sysman.emSDK.creds.CredentialManager.getInstance().getPdpMetadata(_pdpName);
       for (Object _c : _meta == null ? new ArrayList<Object>() : _meta.getPdpMetadataColumns()) {
         String _column = ((oracle.sysman.emSDK.creds.PdpMetadataColumn)_c).getPdpColumnName(), _typed = "";
         for (oracle.sysman.emSDK.creds.CredRowRecord _row : _pdp)
           _typed = _column.equals(_row.getCredentialSetColumn()) ? _row.getCredentialValue() : _typed;
         fields(pageContext, oracle.sysman.eml.jobs.create.CredentialsViewBean.getPdpColumnName((oracle.sysman.eml.jobs.create.CredentialSource)_sources[_i],
                _creds, _pdpName, _column) + "=" + _typed);
       }
       List<Map<String, String>> _sets = new ArrayList<Map<String, String>>();
       Object[] _cs = (Object[])member(_sources[_i], "m_credentialSet");
       for (Object _s : _cs == null ? new Object[0] : _cs)
         _sets.addAll(pairs(String.valueOf(member(_s, "m_name")), String.valueOf(member(_s, "m_displayName"))));
       choice(pageContext, _creds.getTargetType() + "." + _i + "." + member(_type, "m_name"), _sets, _set, false);
       for (Object _col : (Object[])member(_type, "m_credentialTypeColumn")) {
         String _name = _creds.getTargetType() + "." + _i + "." + member(_type, "m_name") + "." + member(_col, "m_name");
         Object _value = member(_col, "m_value");
         if (_name.endsWith("Password")) {
           out.write("<label>" + esc(_name) + " <input type=\"password\" name=\"" + esc(_name) + "\" value=\"" + (_value == null ? "" : "******")
                     + "\"></label> ");
           written(pageContext).add(_name);
         } else
           fields(pageContext, _name + "=" + (_value == null ? "" : String.valueOf(_value)));
       }
     }
   } %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
