/*
 * Holds the English labels and messages for the single-target host command screens, keyed by the
 * constants of SingleTargetMsgID. It is the base bundle, with no locale suffix, so it is the last
 * fallback when getBundle finds no closer locale or a locale bundle lacks a key.
 * SingleTargetMsg_en inherits these contents unchanged.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

public class SingleTargetMsg
    extends ListResourceBundle
{
    /**
     * The keys are compile-time constants inlined into this class, so changing a value in
     * SingleTargetMsgID needs this class recompiled. The locale bundles spell the same keys as
     * literals and must be changed as well.
     */
    static final Object[][] contents = {
    {SingleTargetMsgID.COMMAND                    , "Command"                          },
    {SingleTargetMsgID.OUTPUT                     , "Output"                           },
    {SingleTargetMsgID.EXECUTE                    , "Execute"                          },
    {SingleTargetMsgID.ABORT                      , "Abort"                            },
    {SingleTargetMsgID.CLEAR                      , "Clear"                            },
    {SingleTargetMsgID.CHANGE                     , "Change"                           },
    {SingleTargetMsgID.SAVE                       , "Save"                             },
    {SingleTargetMsgID.HOST                       , "Host"                             },
    {SingleTargetMsgID.CREDENTIALS                , "Credentials"                      },
    {SingleTargetMsgID.SWITCH_TO_ADVANCED         , "Switch To Multiple Target Mode"   },
    {SingleTargetMsgID.EXECUTE_HOST_COMMAND       , "Execute Host Command"             },
    {SingleTargetMsgID.EXECUTE_HOST_COMMAND_SIMPLE, "Execute Host Command - Single Target Mode"},
    {SingleTargetMsgID.ENTER_FULL_COMMAND         , "Enter the full command, including parameters."},
    {SingleTargetMsgID.ABORT_SUCCESSFULLY         , "Command execution was aborted successfully."}
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
