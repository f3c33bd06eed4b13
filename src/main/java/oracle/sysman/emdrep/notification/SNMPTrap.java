package oracle.sysman.emdrep.notification;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.snmp.SnmpAsyncSession;
import oracle.sysman.snmp.SnmpIpAddress;
import oracle.sysman.snmp.SnmpMessage;
import oracle.sysman.snmp.SnmpOString;
import oracle.sysman.snmp.SnmpOid;
import oracle.sysman.snmp.SnmpV1TrapPdu;

/**
 * Class for sending an SNMP V1 trap. The actual content is bundled
 * up in a notification content object.
 */
public class SNMPTrap
{
  /**
   * This method is responsible for sending the SNMP notification via
   * SNMP V1 trap protocol. It will attempt to build of a trap PDU based on the
   * information passed to it in the NotificationContent object param.
   * If an error occurs, a localized error message is returned to the caller.
   * @param snmpHost the host that will receive the SNMP V1 trap
   * @param port the port that the TRAP sink is listening on.
   * @param community is the community string for the trap
   * @param content a NotificationContent instance with related name/values
   * @return null on success, otherwise an error message
   *
   */
  public final static String sendTrap(String snmpHost, int port,
                                      String community, SNMPContent content)
  {
    // localized messages for possible errors:
    ResourceBundle  nrb = NLSUtil.getBundle(NotifMsg.class.getName(), null);
    String          errBuff = null;


    // Only socket, host lookup and I/O failures are turned into messages; any other exception
    // propagates to the caller.
    try {
     // get the trap OID first:
     SnmpOid oracleOid = new SnmpOid(content.getSnmpTrapOID());

     // build up the PDU data now ..
     int specificTrapType = 1; /* assume one specific trap to
                                * act on here ..                */

     SnmpIpAddress trapOrigin = new SnmpIpAddress(InetAddress.getLocalHost());
     Date current_time = new Date();

     // Generic trap type 6 is enterprise specific, which is why the specific trap type and the
     // trap OID identify the event.
     SnmpV1TrapPdu pdu = new SnmpV1TrapPdu(oracleOid, trapOrigin,
                                           6, specificTrapType, content.getTargetUptime());

     // retrieve the message:
     ContentItem[] items = content.getItems();
     for (int i = 0; i < items.length; i++)
     {
       String name = items[i].getName();
       String value = items[i].getValue();
       // Items missing either a name or a value are skipped rather than failing the whole trap.
       if (name != null && value != null)
       {
         // Each item name must be a valid OID string, since it becomes the variable binding's OID.
         pdu.addVar(new SnmpOid(name),
                    new SnmpOString(value));
       }
     }

     // now we have a pdu, create an SnmpMessage with community & pdu info
     SnmpMessage snmpMsg = new SnmpMessage((int) (0L), community, pdu);

     // now, get a Inetaddress for the trap host first.
     InetAddress  address = InetAddress.getByName(snmpHost);

     // Trap is sent without waiting for any reply; a successful return only means the send did not
     // throw.
     SnmpAsyncSession sess = new SnmpAsyncSession(0);
     // Caps outgoing message size at 5120 bytes.
     sess.setMaxOutSize(5*1024);
     // send the message ..
     sess.sendTrap(snmpMsg, address, port);
   } catch (SocketException e)
   {
    // SocketException and UnknownHostException are subclasses of IOException, so these handlers
    // must stay ahead of the IOException handler.
    errBuff = nrb.getString("SNMP_SESSION_ERR") + e.getMessage();
    return errBuff;
   } catch (java.net.UnknownHostException e)
   {
    errBuff = nrb.getString("SNMP_BADHOST_ERR") + e.getMessage();
    return errBuff;
   } catch (IOException e)
   {
     // set the buffer with error message
     errBuff = nrb.getString("SNMP_TRAP_ERR") + e.getMessage();
     return errBuff;
   }
      // Null signals success to the caller; any non-null value is a localized error text.
      return null;
  }
}
