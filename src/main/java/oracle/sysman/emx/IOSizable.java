package oracle.sysman.emx;

import java.io.IOException;

/**
 *  Adds the length method, expected to be implemented by the input source.
 */
public interface IOSizable
{
    /**
     *  Returns the length of the IO input source. 
     */        
    public long length() throws IOException;
}
