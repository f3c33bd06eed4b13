package oracle.sysman.eml.rsc.page.seg.sch;

/**
 * String resources
 */

public class scheduleMsg_en extends scheduleMsg
{
}
