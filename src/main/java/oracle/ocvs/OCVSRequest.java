package oracle.ocvs;

import java.io.IOException;
import java.text.MessageFormat;
import java.text.ParseException;

/**
 * An object that performs a CVS request.
 */
public class OCVSRequest
{
    /**
     * The responses to a request.
     *
     */
    static final String RESPONSE_LIST = 
        "ok error M E"; // recognized by executeRequest directly
                        // other responses are handled by response registry
    
    private final String _id;
    
    /**
     * Constructor.
     * 
     * @param id request identifier
     */
    public OCVSRequest(String id)
    {
        _id = id;
    }

    /**
     * Method to get request id.
     * 
     * @return request id
     */
    public String getRequestId()
    {
        return _id;
    }
    
    /**
     * Method to execute a request.
     * 
     * @param session client session
     * @exception ParseException if the server does not respond as expected
     * @exception IOException if an I/O error occurred
     * @exception OCVSException if the server returns an error
     */
    public void executeRequest(OCVSSession session)
    	throws ParseException, IOException, OCVSException
    {
        // The request id goes out once; every line after that is read until an "ok" or "error"
        // response ends the request.
        session.sendRequest(_id); 
        for ( ; ; ) {
            // Read in the next line sent to us by the server as raw bytes,
            // so that it can be decoded with the session encoding if needed.

            byte[] responseLineBytes = session.receiveLineBytes();
            // A null line means the server closed the stream before sending "ok" or "error", so
            // the request cannot finish normally.
            if (responseLineBytes == null) {
                throw new OCVSClientException("end of file from server (consult above messages if any)");
            }
                        
            String response;
            // Stays empty when the response line has no space, as with a bare "ok".
            String argument = "";
            
            // Un-Quoted M responses are still sent as raw data in their
            // reponse. In this case we use the raw data rather than attempting
            // to apply parsing rules to the result. We do this by checking
            // for the letter 'M' in the first position and a space in the
            // second position. If we match we can use the array. Otherwise
            // we need to fall through to the string handling case. 
            
            if ((responseLineBytes.length >= 2) &&
                    (responseLineBytes[0] == 'M') &&
                    (responseLineBytes[1] == ' ')&&
                    (session.getEncoding() != null)) {
                
                // The raw M path runs only when the session has an encoding, so the message text
                // is decoded with it instead of the default line conversion.
                final byte [] argumentBytes = 
                    new byte[responseLineBytes.length - 2];
                
                System.arraycopy(responseLineBytes, 
                                 2, argumentBytes, 
                                 0, argumentBytes.length);

                // Only the single byte 'M' becomes the response id; the two-byte "M " prefix is
                // dropped from the argument.
                response = String.valueOf((char)responseLineBytes[0]);
                
                argument = new String(argumentBytes, session.getEncoding());
                
                // "M " responses sometimes end with \r which needs to be
                // trimmed.
                argument = OCVSConnection.trimCarriageReturns(argument);                
            } 
            else {
                // We didn't match a raw M response, just convert the bytes we
                // have left.
                response = OCVSConnection.convertBytesToLine(responseLineBytes);
                
                // Parse the resulting line, no need to unescape in this case
                // since the reponse identifier should not have any escapes.
            	int i = response.indexOf(' ');
                // Splits at the first space only, so "error 12 no such file" gives response
                // "error" and argument "12 no such file".
                if (i >= 0) {
                    argument = response.substring(i + 1);
                    response = response.substring(0, i);
                }   
            }

            // Responses are compared case-sensitively; "OK" would fall through to the handler
            // registry.
            if (response.equals("ok")) {
                // Command finished successfully.
                break; 
            } 
            else if (response.equals("error")) {
                // Argument is the error, use it to throw an exception.
            	throw createErrorResponseException(argument);
            } 
            else if (response.equals("M")) {
                // M output goes to the process stdout and E output to stderr, one line per
                // response.
                session.getSessionIO().getProcessIO()._out.println(argument);
            } 
            else if (response.equals("E")) {
                session.getSessionIO().getProcessIO()._err.println(argument);
            } 
            else {
            	// If the handler reports a non-exec disk, ignore the
            	// response.
            	OCVSResponseHandler handler = 
                    session.getResponseRegistry().lookupResponseHandler(
                        response);
                    
            	// A handler on a no-exec disk has its response swallowed whole, so handleResponse
            	// never runs for it.
            	if ((handler != null) && 
                    handler.isNoExecDisk(session)) {
                    continue;
                }
            	
                if (handler != null) {
                    handler.handleResponse(session, argument);
                } 
                else {
                    // Unrecognized response: warn and go on.
                    session.getSessionIO().printError(MessageFormat.format(
                        "warning: unrecognized response `{0}'' from cvs server",
                        OCVSConnection.convertBytesToLine(responseLineBytes)));
                }
            }
        }
    }

    /**
     * Method to create exception object to handle an error response from server
     * 
     * @param argument of error response
     * @return exception object
     */
    static final OCVSServerException createErrorResponseException(
        String argument)
    {
        String errNoCode = "";
        String errorText = "";
        // The argument is split into an error code before the first space and text after it. For
        // "12 bad" the code is "12" and the text "bad"; for " bad" (i == 0) the code is empty;
        // with no space at all both stay empty.
        int i = argument.indexOf(' ');
        if (i > 0) {
            errNoCode = argument.substring(0, i);
        }
        // A trailing space such as "12 " leaves the text empty, so no space is printed after the
        // code.
        if ((i >= 0) && (i < argument.length() - 1)) {
            errorText = argument.substring(i + 1);
        }

        StringBuffer messageBuffer = new StringBuffer("exiting, server error");
        // Yields "exiting, server error: [12] bad", "exiting, server error: bad" or, when both
        // parts are empty, just "exiting, server error".
        if (!errNoCode.equals("") || !errorText.equals("")) {
            messageBuffer.append(':');
        }
        if (!errNoCode.equals("")) {
            messageBuffer.append(' ');
            messageBuffer.append('[');
            messageBuffer.append(errNoCode);
            messageBuffer.append(']');
        }
        if (!errorText.equals("")) {
            messageBuffer.append(' ');
            messageBuffer.append(errorText);
        }
        
        return new OCVSServerException(messageBuffer.toString());
    }
}
