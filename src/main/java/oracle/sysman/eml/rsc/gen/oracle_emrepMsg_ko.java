/*
 * Supplies the Korean-locale text for the same message bundle as a static table of key/value
 * string pairs, selected by the standard ResourceBundle lookup when the requested locale's
 * language is Korean. A static initializer fills the table once at class initialization,
 * getContents passes it to ListResourceBundle, and callers read entries by key through getString.
 * The keys are the same as those in the Japanese class and appear in the same order, so the same
 * key resolves in either locale, and only the values differ.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * getBundle chooses this class through the _ko suffix on the shared base name; any key this table
 * lacks falls through to the parent bundle that getBundle attaches, so a key dropped here silently
 * shows the parent's text instead of failing.
 */
public class oracle_emrepMsg_ko extends ListResourceBundle
{

  /**
   * Called by ListResourceBundle only when it first needs a key, after which it answers from its
   * own cached map built from these rows, so the array is read once per bundle instance.
   */
  @Override
public Object[][] getContents()
  {
    // Hands back the one static array shared by every instance of this class, with no copy, so
    // anything that writes into the returned rows changes them for all instances.
    return contents;
  }

  /**
   * Rows are {String key, String value} pairs; a null in either position makes the lookup build
   * throw a NullPointerException, a duplicated key keeps only its last row, and non-String values
   * would make getString throw ClassCastException.
   */
  static final Object[][] contents;
  /**
   * The static block runs once when the class is initialized, which happens before getBundle can
   * create an instance, so getContents never sees the field unset.
   */
  static
  {
    contents = new Object[][]
    {
      {
        "oracle_emrep_name", "OMS \uBC0F \uC800\uC7A5\uC18C"
      }
      ,
      {
        "oracle_emrep_MachineName_iprop", "\uC800\uC7A5\uC18C \uC2DC\uC2A4\uD15C \uC774\uB984"
      }
      ,
      {
        "oracle_emrep_Port_iprop", "\uC800\uC7A5\uC18C \uD3EC\uD2B8"
      }
      ,
      {
        "oracle_emrep_SID_iprop", "\uC800\uC7A5\uC18C SID"
      }
      ,
      {
        "oracle_emrep_ConnectDescriptor_iprop", "\uC800\uC7A5\uC18C \uC811\uC18D \uAE30\uC220\uC790"
      }
      ,
      {
        "oracle_emrep_UserName_iprop", "\uC800\uC7A5\uC18C \uC0AC\uC6A9\uC790 \uC774\uB984"
      }
      ,
      {
        "oracle_emrep_password_iprop", "\uC800\uC7A5\uC18C \uBE44\uBC00\uBC88\uD638"
      }
      ,
      {
        "oracle_emrep_resp", "\uC751\uB2F5"
      }
      ,
      {
        "oracle_emrep_resp_status", "\uC0C1\uD0DC"
      }
      ,
      {
        "oracle_emrep_resp_message", "\uBA54\uC2DC\uC9C0"
      }
      ,
      {
        "notification_status", "\uD1B5\uC9C0 \uC0C1\uD0DC"
      }
      ,
      {
        "notification_updown", "\uD1B5\uC9C0 \uC791\uB3D9/\uC791\uB3D9 \uC911\uC9C0"
      }
      ,
      {
        "oracle_emrep_notif_message", "\uBA54\uC2DC\uC9C0"
      }
      ,
      {
        "oracle_emrep_pol_targ_comp", "\uB300\uC0C1 \uC900\uC218"
      }
      ,
      {
        "oracle_emrep_pol_targ_viol", "\uB300\uC0C1 \uC704\uBC18"
      }
      ,
      {
        "oracle_emrep_pol_grp_comp", "\uADF8\uB8F9 \uC900\uC218"
      }
      ,
      {
        "oracle_emrep_pol_grp_viol", "\uADF8\uB8F9 \uC704\uBC18"
      }
      ,
      {
        "oracle_emrep_pol_grp_targ_comp", "\uADF8\uB8F9 \uB300\uC0C1 \uC900\uC218"
      }
      ,
      {
        "oracle_emrep_pol_targ_comp_descr", "\uC2DC\uAC04\uBCC4 \uB300\uC0C1 \uC815\uCC45 \uC900\uC218\uB97C \uCE21\uC815\uD569\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_pol_targ_viol_descr", "\uC2DC\uAC04\uBCC4 \uB300\uC0C1 \uC815\uCC45 \uC704\uBC18 \uC218\uB97C \uCE21\uC815\uD569\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_pol_grp_comp_descr", "\uC2DC\uAC04\uBCC4 \uADF8\uB8F9 \uC815\uCC45 \uC900\uC218\uB97C \uCE21\uC815\uD569\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_pol_grp_viol_descr", "\uC2DC\uAC04\uBCC4 \uADF8\uB8F9 \uC815\uCC45 \uC704\uBC18 \uC218\uB97C \uCE21\uC815\uD569\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_pol_grp_targ_comp_descr", "\uC2DC\uAC04\uBCC4 \uADF8\uB8F9\uC758 \uB300\uC0C1 \uC815\uCC45 \uC900\uC218\uB97C \uCE21\uC815\uD569\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_pol_obj_targ_guid", "\uAC1D\uCCB4 \uB300\uC0C1 GUID"
      }
      ,
      {
        "oracle_emrep_pol_grp_targ_guid", "\uADF8\uB8F9 \uB300\uC0C1 GUID"
      }
      ,
      {
        "oracle_emrep_pol_mem_targ_guid", "\uBA64\uBC84 \uB300\uC0C1 GUID"
      }
      ,
      {
        "oracle_emrep_pol_category", "\uBC94\uC8FC"
      }
      ,
      {
        "oracle_emrep_pol_comp_score", "\uC900\uC218\uC728"
      }
      ,
      {
        "oracle_emrep_pol_viol_level", "\uC704\uBC18 \uB808\uBCA8"
      }
      ,
      {
        "oracle_emrep_pol_viol_count", "\uC704\uBC18 \uD69F\uC218"
      }
      ,
      {
        "oracle_emrep_pol_comp_range_1", "\uC900\uC218\uC728 \uBC94\uC704 0-20%"
      }
      ,
      {
        "oracle_emrep_pol_comp_range_2", "\uC900\uC218\uC728 \uBC94\uC704 21-40%"
      }
      ,
      {
        "oracle_emrep_pol_comp_range_3", "\uC900\uC218\uC728 \uBC94\uC704 41-60%"
      }
      ,
      {
        "oracle_emrep_pol_comp_range_4", "\uC900\uC218\uC728 \uBC94\uC704 61-80%"
      }
      ,
      {
        "oracle_emrep_pol_comp_range_5", "\uC900\uC218\uC728 \uBC94\uC704 81-100%"
      }
      ,
      {
        "oracle_emrep_pol_mem_targ_type", "\uBA64\uBC84 \uB300\uC0C1 \uC720\uD615"
      }
      ,
      {
        "oracle_emrep_pol_obj_targ_guid_descr", "\uCE21\uC815 \uB2E8\uC704 \uC790\uCCB4\uC758 \uB300\uC0C1\uC774 \uC544\uB2CC \uCE21\uC815 \uB2E8\uC704 \uACB0\uACFC \uD589\uC758 \uB300\uC0C1\uC744 \uC2DD\uBCC4\uD569\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_pol_grp_targ_guid_descr", "\uCE21\uC815 \uB2E8\uC704 \uC790\uCCB4\uC758 \uB300\uC0C1\uC774 \uC544\uB2CC \uCE21\uC815 \uB2E8\uC704 \uACB0\uACFC \uD589\uC758 \uADF8\uB8F9 \uB300\uC0C1\uC744 \uC2DD\uBCC4\uD569\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_pol_mem_targ_guid_descr", "\uCE21\uC815 \uB2E8\uC704 \uC790\uCCB4\uC758 \uB300\uC0C1\uC774 \uC544\uB2CC \uCE21\uC815 \uB2E8\uC704 \uACB0\uACFC \uD589\uC758 \uBA64\uBC84 \uB300\uC0C1\uC744 \uC2DD\uBCC4\uD569\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_pol_category_descr", "\uC774 \uCE21\uC815 \uB2E8\uC704 \uD589\uC5D0 \uD45C\uC2DC\uB418\uB294 \uC815\uCC45\uC758 \uBC94\uC8FC\uC785\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_pol_comp_score_descr", "\uC774 \uCE21\uC815 \uB2E8\uC704 \uD589\uC5D0 \uD45C\uC2DC\uB418\uB294 \uC815\uCC45 \uB300\uC0C1\uC758 \uC900\uC218\uC728\uC785\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_pol_viol_level_descr", "\uC774 \uCE21\uC815 \uB2E8\uC704 \uD589\uC5D0 \uD45C\uC2DC\uB418\uB294 \uC815\uCC45\uC758 \uC704\uBC18 \uB808\uBCA8\uC785\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_pol_viol_count_descr", "\uC774 \uCE21\uC815 \uB2E8\uC704 \uD589\uC5D0 \uD45C\uC2DC\uB418\uB294 \uC815\uCC45 \uB300\uC0C1\uC758 \uC704\uBC18 \uD69F\uC218\uC785\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_comp_range_1_descr", "\uC900\uC218\uC728\uC774 0-20% \uBC94\uC704\uC5D0 \uC788\uB294 \uB300\uC0C1 \uC218\uC785\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_comp_range_2_descr", "\uC900\uC218\uC728\uC774 21-40% \uBC94\uC704\uC5D0 \uC788\uB294 \uB300\uC0C1 \uC218\uC785\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_comp_range_3_descr", "\uC900\uC218\uC728\uC774 41-60% \uBC94\uC704\uC5D0 \uC788\uB294 \uB300\uC0C1 \uC218\uC785\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_comp_range_4_descr", "\uC900\uC218\uC728\uC774 61-80% \uBC94\uC704\uC5D0 \uC788\uB294 \uB300\uC0C1 \uC218\uC785\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_comp_range_5_descr", "\uC900\uC218\uC728\uC774 81-100% \uBC94\uC704\uC5D0 \uC788\uB294 \uB300\uC0C1 \uC218\uC785\uB2C8\uB2E4."
      }
      ,
      {
        "oracle_emrep_pol_mem_targ_type_descr", "\uC774 \uCE21\uC815 \uB2E8\uC704 \uACB0\uACFC \uD589\uC5D0 \uB300\uD55C \uBA64\uBC84\uC758 \uB300\uC0C1 \uC720\uD615\uC744 \uC2DD\uBCC4\uD569\uB2C8\uB2E4."
      }
    };
  }
}
