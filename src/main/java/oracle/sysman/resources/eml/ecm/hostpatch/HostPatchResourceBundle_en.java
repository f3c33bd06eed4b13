/*
 * Serves the English locale by inheriting everything from HostPatchResourceBundle and adding
 * nothing.
 */
package oracle.sysman.resources.eml.ecm.hostpatch;

public class HostPatchResourceBundle_en extends HostPatchResourceBundle
{
}
