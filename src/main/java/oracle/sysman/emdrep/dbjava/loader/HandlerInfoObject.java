/*
 * Mutable holder for a handler's protocol version, type code and info text.
 */
package oracle.sysman.emdrep.dbjava.loader;

class  HandlerInfoObject {

	public String 	protocolVer		= " ";
	public int	    handlerType 	= 0;
	public String   handlerInfo;

}
