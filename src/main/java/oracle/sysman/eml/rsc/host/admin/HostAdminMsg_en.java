/*
 * Gives English locales the base bundle's texts, inherited unchanged through HostAdminMsg.
 */
package oracle.sysman.eml.rsc.host.admin;

public class HostAdminMsg_en extends HostAdminMsg
{
}
