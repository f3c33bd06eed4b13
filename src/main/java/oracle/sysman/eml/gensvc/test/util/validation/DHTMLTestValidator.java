package oracle.sysman.eml.gensvc.test.util.validation;

import java.util.ArrayList;

import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.test.dhtml.DHTMLTxnCollGeneratorV1;

public class DHTMLTestValidator extends HTTPTestValidator
{   
    /**
     * The inherited HTTP errors come first in the returned array, followed by the action errors.
     */
    public ValidationError[] validateTest(TransactionData transaction, TestPropertyReader metadata)
    {        
        // Run the HTTP (Global) cases.
        ArrayList errors = new ArrayList();
        ValidationError[] superErrors = super.validateTest( transaction, metadata );
        for(int i = 0; i < superErrors.length; i++)
        {
            errors.add(superErrors[i]);
        }
        
        // Now run the additional cases.
        validateActions(transaction, errors);
        
        // In the end, we return the accumulate error list.
        return (ValidationError[]) errors.toArray(new ValidationError[errors.size()]);
    } // DHTMLTestValidator.validateTest()
    
    /**
     *  This method validates the actions property of the test.
     *  @param transaction the transaction data for the txn.
     *  @param errors the list of previously found errors.
     */
    private void validateActions(TransactionData transaction, ArrayList errors)
    {
        try
        {
            String actions = DHTMLTxnCollGeneratorV1.getUserActions(transaction);
            // Only an empty action string is flagged here; the individual actions are not checked.
            if(actions.length() == 0)
            {
                ValidationError err = new ValidationError(DHTMLActionsValidator.EMPTY_ACTION_MSG, 
                        DHTMLActionsValidator.EMPTY_ACTION_ID);
                errors.add(err);
            }
        }
        catch(GenSvcException genSvcException)
        {
            // When the actions cannot be read, the malformed error is reported with an empty
            // string as its parameter instead of the action text.
            ValidationError err = new ValidationError(DHTMLActionsValidator.MALFORMED_ACTION_MSG, 
                    DHTMLActionsValidator.MALFORMED_ACTION_ID, "");
            errors.add(err);
        }
    } // DHTMLTestValidator.validateActions()
} // DHTMLTestValidator
