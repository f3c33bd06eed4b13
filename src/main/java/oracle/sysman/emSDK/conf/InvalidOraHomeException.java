package oracle.sysman.emSDK.conf;

/*
 * <p>
 * Thrown if the marker file of another Oracle home names no active home.
 */
public class InvalidOraHomeException extends oracle.sysman.emd.targetIntg.InvalidOraHomeException
{
     /**
      * Package-private, so only classes in this package can create it.
      */
     InvalidOraHomeException(String msg)
    {
      super(msg);
    }

    InvalidOraHomeException()
    {
      super();
    }
}//end class
