/*
 * Applies a service template over a database connection. It first confirms that the caller holds
 * operator privileges on the named service. It then loads the supplied variables, the transactions
 * parsed from the template DOM and the beacons into one WebappTemplateData. Finally it asks that
 * object to apply itself to the service.
 */
package oracle.sysman.eml.webapp.tmpl.emcli;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.webapp.tmpl.data.ServiceTemplateException;
import oracle.sysman.eml.webapp.tmpl.data.TemplateBeacon;
import oracle.sysman.eml.webapp.tmpl.data.TemplatePrivilegeUtils;
import oracle.sysman.eml.webapp.tmpl.data.Transaction;
import oracle.sysman.eml.webapp.tmpl.data.Variable;
import oracle.sysman.eml.webapp.tmpl.data.VariableFormatException;
import oracle.sysman.eml.webapp.tmpl.data.VariableNotFoundException;
import oracle.sysman.eml.webapp.tmpl.data.WebappTemplateData;

import org.w3c.dom.Document;

public abstract class TemplateDataUtils
{
    
    /**
     * Both variables and beacons must be non-null because their length is read, while empty arrays
     * simply add nothing. The caller's connection serves the privilege check, each transaction and
     * the final apply, and is neither opened nor closed here.
     */
    public static String[] applyServiceTemplate(String serviceName,
                                                String serviceType,
                                                Document templateDocument,
                                                Variable[] variables,
                                                TemplateBeacon[] beacons,
                                                OracleConnection conn)
        throws ServiceTemplateException, SQLException, VariableFormatException, VariableNotFoundException
    {
        Transaction txn = null;
        boolean hasOperatorPrivileges = TemplatePrivilegeUtils.hasOperatorPrivileges(serviceName, serviceType, conn);

        // The refusal comes before any template data is built, so no transaction touches the
        // connection when privileges are missing.
        if (!hasOperatorPrivileges)
        {
            throw new ServiceTemplateException(2);
        }

        WebappTemplateData templateData = new WebappTemplateData("");

        for (int i=0 ; i<variables.length ; i++)
            templateData.addVariable(variables[i]);

        List txnList = TransactionUtils.getTransactions(templateDocument);
        Iterator it= txnList.iterator();

        while ( it.hasNext() )
        {
            txn = (Transaction)it.next();

            templateData.addExistingTransaction(txn, conn);
        }

        for (int i=0 ; i<beacons.length ; i++)
            templateData.addBeacon(beacons[i]);

        // Variables go in first, then transactions in document order, then beacons, and apply runs
        // only after all three are loaded.
        return templateData.apply(serviceName, serviceType, conn);
    }


};
