package oracle.sysman.eml.gensvc.test.sqlt;

import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.test.util.validation.GenericTestValidator;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationError;

/**
 * The SQL Timing test run validator. 
 */

public class SQLTValidator extends GenericTestValidator
{

    private static final String missingPLSQL = 
    "When using PL/SQL statements, the type and position of the out parameter must be specified.";
    
    private static final String missingPLSQLNLS = "VALIDATOR_MISSING_PLSQL";
    
    /**
     * Validates a Transaction object and returns all non-fatal Errors. 
     * @param txnData the transaction to validate
     * @param meta the test metadata
     * @return the errors found, or null if there are none
     */
    @Override
    public ValidationError[] validateTest(TransactionData txnData, TestPropertyReader meta)
    {
    	//First get the errors from above
    	ValidationError[] errors = super.validateTest(txnData, meta);
    
    	ValidationError ve = null;
    	
    	//Now validate our test specific stuff
    	Object stype = txnData.getProperty("StatementType");
    	// A missing StatementType is treated like "SQL", so only an explicit non-SQL value
    	// triggers the out-parameter check.
    	if (stype != null && !stype.equals("SQL"))
    	{
    		//If the statement type is PL/SQL, then there must be an out parameter position and type
    		if (stype.equals("PLSQL"))
    		{
    			Object position = txnData.getProperty("SQLOUTPARAMPOS");
    			Object type = txnData.getProperty("SQLOUTPARAMTYPE");
				    			
    			// An empty string counts as missing, the same as an absent property, for both
    			// position and type.
    			if (position == null || position.equals("") || type == null || type.equals(""))
    			{
    				// At most one error is added here, even when position and type are both
    				// missing.
    				ve = new ValidationError(missingPLSQL, missingPLSQLNLS);
    			}
    		}
    	}
        
        //Merge the errors that we were passed with the error we found.
        if (ve == null)
        {
        	return errors;
        }
        else if (errors == null)
        {
        	// The parent returns null rather than an empty array when it finds no errors, so a
        	// one-element array is built here.
        	errors = new ValidationError[1];
        	errors[0] = ve;
        	return errors;
        }
        else
        {
        	ValidationError[] oldErrors = errors; 
        	// The new array is one longer than the parent's array, and this test's error always
        	// goes in the last slot. For example, 2 inherited errors give a 3-element array with
        	// ve at index 2.
        	errors = new ValidationError[errors.length + 1];
        	int i = 0;
        	for (i = 0; i < oldErrors.length; i++)
        	{
        		errors[i] = oldErrors[i];
        	}
        	// After the loop, i equals oldErrors.length, which is the final free index.
        	errors[i] = ve; 
        } 
        
        return errors;
    }
    
}
