package oracle.sysman.resources.eml.ip;

/**
 IP Reports Messages.
 */
public class IPMsg_en extends IPMsg
{
}
