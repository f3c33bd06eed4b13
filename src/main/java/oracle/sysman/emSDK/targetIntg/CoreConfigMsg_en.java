/*
 * English bundle that inherits every base CoreConfigMsg text unchanged.
 */
package oracle.sysman.emSDK.targetIntg;

public
class CoreConfigMsg_en extends CoreConfigMsg
{
}
