package oracle.sysman.eml.rsc.target.sys;

// ------------------------------------------------------------------
//                          ================
//===============================================================
//          A P I   M E S S A G E    C A T A L O G
// ==================================================================

public class SystemDashboardMsg_en extends SystemDashboardMsg
{

}
