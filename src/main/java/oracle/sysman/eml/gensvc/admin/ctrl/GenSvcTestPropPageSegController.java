/*
 * Adds no members, so test property pages behave exactly as GenSvcPropPageSegController does.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

public class GenSvcTestPropPageSegController extends GenSvcPropPageSegController
{
}
