/*
 * Converts transaction definitions in both directions between JAXB-bound XML objects and in-memory
 * TransactionData and Transaction objects. On import, getTransactions, getTransactionsFromStream
 * or populateTemplate unmarshal or receive a TransactionTemplate, and getTxn rebuilds each
 * MgmtBcnTransaction in a fixed order: header and properties, then steps, then step groups, then
 * thresholds at transaction, step and step group level. On export, the public populateXML builds
 * one MgmtBcnTransaction per Transaction from its properties, flattened step list, step groups and
 * default thresholds, then adds the template's variables. Properties travel as name/value pairs
 * tagged with numeric type codes; getPropertyXMLObj writes these codes and insertProperty reads
 * them back. The class holds no state beyond a delimiter constant; each call works only on its
 * arguments.
 */
package oracle.sysman.eml.webapp.tmpl.emcli;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnMetricBaseObject;
import oracle.sysman.eml.chronos.util.TransactionDBHelper;
import oracle.sysman.eml.webapp.tmpl.data.InvalidAttributeValueException;
import oracle.sysman.eml.webapp.tmpl.data.ServiceTemplateException;
import oracle.sysman.eml.webapp.tmpl.data.Transaction;
import oracle.sysman.eml.webapp.tmpl.data.Variable;
import oracle.sysman.eml.webapp.tmpl.data.WebappTemplateData;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnNvpairArray;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnNvpairType;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStep;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepNameArray;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepType;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepWithProps;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepWithPropsArray;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroup;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroupArray;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThreshold;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdArray;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdKey;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdKeyType;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTransaction;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnType;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnWithProps;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnWithPropsType;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.ObjectFactory;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.Property;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.StepName;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.TransactionTemplate;
import oracle.sysman.eml.webapp.tmpl.emcli.xml.Variables;

import org.w3c.dom.Document;

/**
 * Being abstract and having only static members, the class cannot be instantiated directly and is
 * used purely through its static methods.
 */
public abstract class TransactionUtils {

    /**
     * Joins a transaction's name and type into the id that populateTxn sets, so name "Login" and
     * type "HTTP" give the id "Login:HTTP".
     */
    private final static String NAME_TYPE_DELIMITER = ":";
    
    /**
     * Unmarshals a DOM document into a TransactionTemplate and converts each MgmtBcnTransaction
     * through getTxn, in document order. A JAXB failure and an invalid attribute value are each
     * wrapped in ServiceTemplateException, and the first failure discards the whole list. A
     * template with no transactions yields an empty list.
     */
    public static List getTransactions(Document doc) throws ServiceTemplateException
    {
        List ret = new ArrayList();
        try {
            // The context is built from the generated XML package using this class's own class
            // loader, so the bound classes are looked up in the same loader that loaded
            // TransactionUtils.
            JAXBContext context = JAXBContext.newInstance("oracle.sysman.eml.webapp.tmpl.emcli.xml",
                    TransactionUtils.class.getClassLoader());
            Unmarshaller unmarshaller = context.createUnmarshaller();
            // The cast assumes the document's root element binds to TransactionTemplate; any other
            // root throws ClassCastException, which is not caught here.
            TransactionTemplate tmpl = (TransactionTemplate) unmarshaller.unmarshal(doc);
            List txns = tmpl.getTransactions().getMgmtBcnTransaction();
            Iterator it = txns.iterator();
            while (it.hasNext()) {
                MgmtBcnTransaction txn = (MgmtBcnTransaction) it.next();
                Transaction newTxn = getTxn(txn);
                // For mode = "transactions" we always want to overwrite existing txns
                newTxn.setOverwriteExisting(true);
                ret.add(newTxn);
            }
            
        } catch (JAXBException e) {
            throw new ServiceTemplateException(e, false);
        } catch (InvalidAttributeValueException ex) {
            throw new ServiceTemplateException(ex);
        }
        return ret;
    }

    /**
     * Creates an XML definition of a set of transactions
     * @param data template data holding the transactions and variables to include
     * @return TransactionTemplate
     */
    public static TransactionTemplate populateXML(WebappTemplateData data) {
        // Copies the template type, then exports each transaction through the private populateXML
        // together with its monitoring flag, then each variable through getVariable. Both
        // containers are created before the loops, so the result always has transactions and
        // variables elements, even when they are empty.
        ObjectFactory of = new ObjectFactory();
        TransactionTemplate tmpl = of.createTransactionTemplate();
        
        tmpl.setTemplateType(data.getTemplateType());
        Iterator txns = data.getTransactions();
        tmpl.setTransactions(of.createMgmtBcnTransactionArray());
        List txnsOut = tmpl.getTransactions().getMgmtBcnTransaction();
        while (txns.hasNext()) {
            Transaction txn = (Transaction) txns.next();
            txnsOut.add(populateXML(txn.getTxnData(), txn.isMonitoring()));
        }
        Iterator vars = data.getVariables();
        tmpl.setVariables(of.createVariables());
        List varsOut = tmpl.getVariables().getVariable();
        while (vars.hasNext()) {
            Variable var = (Variable)vars.next();
            varsOut.add(TransactionUtils.getVariable(var));
        }
        return tmpl;
    }
    
    /**
     * Password variables are exported with an empty string in place of their value, so a
     * password's value never appears in the exported XML; other variables keep their value.
     */
    static oracle.sysman.eml.webapp.tmpl.emcli.xml.Variable getVariable(Variable input) {
        ObjectFactory of = new ObjectFactory();
        oracle.sysman.eml.webapp.tmpl.emcli.xml.Variable output = of.createVariable();
        output.setName(input.getName());
        if (!input.isPassword()) {
            output.setValue(input.getValue());
        } else {
            output.setValue("");
        }
        
        return output;
    }

    /**
     * Builds the variable only from name and value; no password flag is read from the XML, so a
     * reimported password variable carries whatever value the file holds, typically the empty
     * string written on export.
     */
    static Variable getVariable(oracle.sysman.eml.webapp.tmpl.emcli.xml.Variable input) {
        return new Variable(input.getName(), input.getValue());
    }
    
    /**
     * Creates Transaction objects from the TransactionTemplate passed in.
     * @param template
     * @return List
     * @throws ServiceTemplateException 
     */
   
    public static List populateTemplate(TransactionTemplate template) throws ServiceTemplateException
    {
        // Converts every MgmtBcnTransaction in document order and leaves the overwrite flag unset,
        // unlike getTransactions. The first invalid attribute aborts the whole conversion, and no
        // partial list is returned.
        List result = new ArrayList();
        List txns = template.getTransactions().getMgmtBcnTransaction();
        Iterator it = txns.iterator();
        while (it.hasNext()) {
            MgmtBcnTransaction txn = (MgmtBcnTransaction) it.next();
            Transaction newTxn;
            try {
                newTxn = getTxn(txn);
                result.add(newTxn);
            } catch (InvalidAttributeValueException e) {
                throw new ServiceTemplateException(e);
            }
        }

        return result;
    }
    
    /**
     * Creates Transaction objects from a TransactionTemplate
     * 
     * @param template
     * @param variables Variables to use instead of the template's own; may be null
     * @param connection DB connection
     * @throws ServiceTemplateException 
     */
    public static WebappTemplateData populateTemplate(TransactionTemplate template, Variables variables, OracleConnection connection) throws ServiceTemplateException {
        // Builds template data with an empty name. Variables come from the caller when given and
        // otherwise from the template, and each transaction is then registered as existing through
        // the connection.
        WebappTemplateData data = new WebappTemplateData("");
        data.setTemplateType(template.getTemplateType());
        List vars = null;
        // A caller-supplied variable list replaces the template's own list entirely; the two are
        // never merged.
        if (variables != null)
            vars = variables.getVariable();
        else
            vars = template.getVariables().getVariable();
        Iterator it = vars.iterator();
        while (it.hasNext()) {
            oracle.sysman.eml.webapp.tmpl.emcli.xml.Variable var = (oracle.sysman.eml.webapp.tmpl.emcli.xml.Variable)it.next();
            data.addVariable(TransactionUtils.getVariable(var));
        }
        List transactions = TransactionUtils.populateTemplate(template);
        it = transactions.iterator();
        while (it.hasNext()) {
            Transaction newTxn = (Transaction)it.next();
            // The flag is set to false here, whereas getTransactions sets it to true, before each
            // transaction is handed to addExistingTransaction.
            newTxn.setOverwriteExisting(false);
            data.addExistingTransaction(newTxn, connection);
        }
        return data;
    }

    /*
     * INPUTS 
     *  - TransactionData Object
     *  - monitoring flag
     * OUTPUTS
     * - populates MgmtBcnTransaction Obj for given TransactionData
     */
    private static MgmtBcnTransaction populateXML(TransactionData data, boolean isMonitoring) {
        // Assembles one exported transaction from the header with its properties, the step list,
        // the step groups, and default thresholds at three levels. All builders share one
        // ObjectFactory, and a null data makes the threshold and step builders return null.
        ObjectFactory of = new ObjectFactory();
        MgmtBcnTransaction tmpl = of.createMgmtBcnTransaction();
        tmpl.setMgmtBcnTxnWithProps(getMgmtBcnTxnWithProps(data, isMonitoring, of));
        tmpl.setStepsDefnWithProps(getStepsWithPropsXMLObj(data, of));
        tmpl.setStepgroupsDefn(getMgmtBcnStepgroupArray(data, of));

        tmpl.setTxnThresholds(getTxnThresholdsXMLObj(data, of));
        tmpl.setStepThresholds(getStepThresholdsXMLObj(data, of));
        tmpl.setStepgroupThresholds(getStepgroupThresholdsXMLObj(data, of));
        return tmpl;
    }

    /**
     * @param tmpl MgmtBcnTransaction
     * @throws InvalidAttributeValueException 
     * @throws ServiceTemplateException 
     */
    private static Transaction getTxn(MgmtBcnTransaction tmpl) throws InvalidAttributeValueException, ServiceTemplateException {
        // The order matters. populateTxn runs first so the transaction's name is set for error
        // tagging later. populateSteps must come before populateStepgroups and
        // populateStepThresholds, because both look steps up by name, and populateStepgroups must
        // come before populateStepgroupThresholds for the same reason. The monitoring flag is set
        // on the wrapping Transaction rather than on TransactionData.
        TransactionData data = new TransactionData();
        MgmtBcnTxnWithPropsType bcnTxnWithProps = tmpl.getMgmtBcnTxnWithProps();
        TransactionUtils.populateTxn(bcnTxnWithProps, data);
        TransactionUtils.populateSteps(tmpl.getStepsDefnWithProps(), data);
        TransactionUtils.populateStepgroups(tmpl.getStepgroupsDefn(), data);
        TransactionUtils.populateTxnThresholds(tmpl.getTxnThresholds(), data);
        TransactionUtils.populateStepThresholds(tmpl.getStepThresholds(), data);
        TransactionUtils.populateStepgroupThresholds(tmpl.getStepgroupThresholds(), data);
        Transaction txn = new Transaction(data);
        MgmtBcnTxnType bcnTxn = bcnTxnWithProps.getMgmtBcnTxn();
        txn.setMonitoring(bcnTxn.isMonitoring());
        return txn;
    }

    /**
     * Returns a newly created threshold array with no entries; neither argument's contents are
     * read.
     */
    private static MgmtBcnThresholdArray getStepgroupThresholds(TransactionData data, ObjectFactory of) {
        MgmtBcnThresholdArray rval = of.createMgmtBcnThresholdArray();
        return rval;
    }

    /**
     * Exports each step group with its name, its type and the names of its member steps, keeping
     * list order. Steps are referenced by name only, because their definitions are exported
     * separately, and populateStepgroups later resolves these names against the imported steps.
     */
    private static MgmtBcnStepgroupArray getMgmtBcnStepgroupArray(TransactionData data, ObjectFactory of) {
        MgmtBcnStepgroupArray rval = of.createMgmtBcnStepgroupArray();
        List stepGroupList = rval.getMgmtBcnStepgroup();
        List groups = data.getStepgroups();
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            TransactionData.Stepgroup group = (TransactionData.Stepgroup)it.next();
            MgmtBcnStepgroup sg = of.createMgmtBcnStepgroup();
            sg.setName(group.getName());
            sg.setStepgroupType(group.getType());
            MgmtBcnStepNameArray stepNames = of.createMgmtBcnStepNameArray();
            List steps = new ArrayList();
            Iterator it2 = group.getSteps().iterator();
            while (it2.hasNext()) {
                TransactionData.Step step = (TransactionData.Step)it2.next();
                StepName stepName = of.createStepName();
                stepName.setName(step.getName());
                steps.add(stepName);
            }
            stepNames.getStepName().addAll(steps);
            sg.setSteps(stepNames);
            stepGroupList.add(sg);
        }
        return rval;
    }

    /**
     * Populate MgmtBcnTxnWithProps
     */
    private static MgmtBcnTxnWithProps getMgmtBcnTxnWithProps(TransactionData data, boolean isMonitoring, ObjectFactory of) {
        // All three child containers are created up front, so the getters below never return null.
        // The per-bcn property array is left empty.
        MgmtBcnTxnWithProps props = of.createMgmtBcnTxnWithProps();
        props.setMgmtBcnTxn(of.createMgmtBcnTxn());
        props.setPerBcnProperties(of.createMgmtBcnPerbcnNvpairArray());
        props.setProperties(of.createMgmtBcnNvpairArray());

        MgmtBcnTxnType txn = props.getMgmtBcnTxn();
        txn.setDescription(data.getDescription());
        txn.setIsRepresentative(data.getIsRepresentative());
        txn.setName(data.getName());
        txn.setMonitoring(isMonitoring);
        txn.setTgtTz(data.getTimeZoneRegion());
        txn.setTxnType(data.getType());
        // Collection intervals are exported as properties for the duration of the copy
        TransactionDBHelper.copyCollectionIntervalToProperty(data);
        // properties
        MgmtBcnNvpairArray addTxn = props.getProperties();
        List txnProps = addTxn.getProperty();
        txnProps.addAll(getPropertiesXMLObj(data.getPropertiesMap(), of));
        
        // This must come after addAll, so the temporary property is written to the XML but not
        // left in the data.
        TransactionDBHelper.removeCollectionIntervalFromProperty(data);
        return props;
    }
    
    /**
     * A null map or factory gives an immutable empty list. Keys are cast to String, and entries
     * with null values are skipped. Output order follows HashMap iteration, so the order of
     * exported properties is not defined.
     */
    private static List getPropertiesXMLObj(HashMap properties, ObjectFactory of) {
        if (properties == null || of == null) {
            return Collections.EMPTY_LIST;
        }
        Iterator it = properties.keySet().iterator();
        ArrayList list = new ArrayList();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object value = properties.get(key);
            // Check for null properties to avoid null pointer exception
            if(value == null)
            	continue;
            MgmtBcnNvpairType nv = getPropertyXMLObj(key, value, of);
            list.add(nv); 
        }
        return list;
    }
    
    /**
     * Maps each Java value type to a property type code. String, EncryptString and TemplateString
     * give 1, Integer gives 2, Float 3, java.sql.Date 4, Character 5, and Boolean 6, stored as a
     * string. Any other type keeps code 0 with no value set, and insertProperty rejects code 0 on
     * import. Only string-like values can carry the encrypt flag. For example, Integer 30 becomes
     * code 2 with numValue 30.
     */
    private static Property getPropertyXMLObj(String key, Object value, ObjectFactory of) {
        if (key == null || value == null) {
            return null;
        }
        Property rval = of.createProperty();
        rval.setName(key);
        
        int type = 0;
        boolean encrypt = false;
        if (value instanceof java.lang.String || 
                value instanceof TransactionData.EncryptString || 
                value instanceof TransactionData.TemplateString) {
            type = 1;
            encrypt = WebappTemplateData.isEncrypt(value);
            // toString gives the string form of the wrapper types as well as of plain strings, so
            // all three string-like kinds are stored through one setter.
            String input = value.toString();
            rval.setStringValue(input);
        } else if (value instanceof java.lang.Integer) {
            type = 2;
            rval.setNumValue(((java.lang.Integer)value).intValue());
        } else if (value instanceof java.lang.Float) {
            type = 3;
            // The Float is widened to double. On import, code 3 comes back as a Double, so 1.5f is
            // exported as 1.5 and returns as Double 1.5, not as Float.
            rval.setNumValue(((java.lang.Float)value).doubleValue());
        } else if (value instanceof java.sql.Date) {
            type = 4;
            java.sql.Date date = (java.sql.Date)value;
            // Date.getYear() counts from 1900
            GregorianCalendar gc = new GregorianCalendar(date.getYear() + 1900, date.getMonth(), date.getDate());
            rval.setDateValue(gc);
        } else if (value instanceof Character) {
            type = 5;
            rval.setCharValue(((Character)value).toString());
        } else if(value instanceof java.lang.Boolean) {
            // The Boolean is written as "true" or "false" under code 6, and insertProperty parses
            // it back with Boolean.valueOf.
            rval.setStringValue(value.toString());
        	type = 6;	
        }
        rval.setPropType(type);
        rval.setEncrypt(encrypt);
        return rval;
    }
    
    /**
     * Builds one threshold. Its key holds the bcnGuid, the txnGuid, three key parts and the
     * metric's name and column, and keyPart3 is where callers put a step or step group name. The
     * metric's single int operator is written into both the warning and the critical operator
     * fields; on import, getMetricThreshold reads only the warning operator.
     */
    private static MgmtBcnThreshold getThresholdXMLObj(String bcnId, String txnId, String keyPart3,
            String keyPart4, String keyPart5, TxnMetricBaseObject.Metric metric, ObjectFactory of) {
        MgmtBcnThreshold rval = of.createMgmtBcnThreshold();
        MgmtBcnThresholdKey key = of.createMgmtBcnThresholdKey();
        key.setBcnGuid(bcnId);
        key.setTxnGuid(txnId);
        key.setKeyPart3(keyPart3);
        key.setKeyPart4(keyPart4);
        key.setKeyPart5(keyPart5);
        key.setMetricName(metric.getName());
        key.setMetricColumn(metric.getColumn());
        rval.setMgmtBcnThresholdKey(key);
        rval.setWarningThreshold(metric.getWarningThreshString());
        rval.setWarningOperator(metric.getIntOperator());
        rval.setCriticalThreshold(metric.getCriticalThreshString());
        rval.setCriticalOperator(metric.getIntOperator());
        rval.setNumOccurrences(metric.getNumOccurrences());
        return rval;
    }
    
    /**
     * Writes each default transaction metric with a null bcnGuid and a null keyPart3. On import,
     * populateTxnThresholds takes exactly those entries as transaction-level defaults. A null list
     * gives an empty array.
     */
    private static MgmtBcnThresholdArray getTxnThresholdsXMLObj(String txnId,
            ArrayList defThresholds, Hashtable perbcnThresholds, ObjectFactory of) {
            
        MgmtBcnThresholdArray rval = of.createMgmtBcnThresholdArray();
        List list = rval.getMgmtBcnThreshold();
        // Default Thresholds
        if (defThresholds != null) {
            for (int i=0; i<defThresholds.size(); i++) {
                TxnMetricBaseObject.Metric metric =
                            (TxnMetricBaseObject.Metric) defThresholds.get(i);                    
                MgmtBcnThreshold threshold = getThresholdXMLObj(null, txnId, null,
                            null, null, metric, of);
                list.add(threshold);
            }
        }
        
        return rval;
    }
    
    private static MgmtBcnThresholdArray getTxnThresholdsXMLObj(TransactionData txnData, ObjectFactory of) {
        if (txnData == null || of == null) {
            return null;
        }
        // The null key here matches the addThresholds((String) null, ...) call in import, so the
        // same default threshold slot is read on export and filled on import.
        ArrayList defThresholds = txnData.getThresholds((String) null);
        Hashtable perbcnThresholds = null; 
        return getTxnThresholdsXMLObj(null, defThresholds, perbcnThresholds, of);
    }
    
    /**
     * For each step or step group name, each of its default metrics is emitted with keyPart3 set
     * to that name, so populateStThresholds can group them back by name. Hashtable enumeration
     * order is not defined, so the order of names in the output is not defined either.
     */
    private static MgmtBcnThresholdArray getStThresholdsXMLObj(String txnId,
            Hashtable defThresholds, Hashtable perbcnThresholds, ObjectFactory of) {
           
        MgmtBcnThresholdArray rval = of.createMgmtBcnThresholdArray();
        List list = rval.getMgmtBcnThreshold();
        // Default Thresholds
        if (defThresholds != null) {
            Enumeration e = defThresholds.keys();
            while (e.hasMoreElements()) {
                String stid = (String) e.nextElement();
                ArrayList thresholds = (ArrayList)defThresholds.get(stid);
                for (int i=0; i<thresholds.size(); i++) {
                    TxnMetricBaseObject.Metric metric =
                            (TxnMetricBaseObject.Metric) thresholds.get(i);
                    // A non-null keyPart3 marks the entry as step or step group level, so
                    // transaction-level import skips it and populateStThresholds takes it.
                    MgmtBcnThreshold threshold = getThresholdXMLObj(null, txnId, stid,
                            null, null, metric, of);
                    list.add(threshold);
                }
            }
        }
        
        return rval;
    }
    
    private static MgmtBcnThresholdArray getStepThresholdsXMLObj(TransactionData txnData,
                ObjectFactory of) {
        if (txnData == null || of == null) {
            return null;
        }
        // Hashtable accepts neither null keys nor null values, so steps without a name are skipped
        // before put. The per-bcn table stays empty.
        Hashtable defaultThresholds = new Hashtable();
        Hashtable perbcnThresholds = new Hashtable(); 
        Iterator itr = txnData.getStepFlatList().iterator();
        
        while (itr.hasNext()) {
            TransactionData.Step step = (TransactionData.Step)itr.next();
            String stepName = step.getName();
            if (stepName == null)
                continue;
            ArrayList defStThresh = step.getThresholds((String)null);
            defaultThresholds.put(stepName, defStThresh);
        }
        // The transaction name goes into txnGuid for step and step group thresholds, while
        // transaction-level ones leave it null. On import, txnGuid is used only to tag errors in
        // populateStThresholds.
        return getStThresholdsXMLObj(txnData.getName(), defaultThresholds, perbcnThresholds, of);
    }
    
    private static MgmtBcnThresholdArray getStepgroupThresholdsXMLObj(TransactionData txnData,
                        ObjectFactory of) {
        if (txnData == null || of == null) {
            return null;
        }

        Hashtable defThresholds = new Hashtable();
        Hashtable perbcnThresholds = new Hashtable();
        
        // Step group thresholds also carry the group name in keyPart3. They stay apart from step
        // thresholds only because they are written to a separate array, the stepgroup thresholds
        // element.
        ArrayList stepgroups = txnData.getStepgroups();
        for (int i=0; i <stepgroups.size(); i++) {
            TransactionData.Stepgroup stepgroup = (TransactionData.Stepgroup) stepgroups.get(i);
            String stepgrName = stepgroup.getName();
            if (stepgrName != null) {
                ArrayList defStThresh =  stepgroup.getThresholds((String)null);
                defThresholds.put(stepgrName, defStThresh);
             }
        }
        return getStThresholdsXMLObj(txnData.getName(), defThresholds, perbcnThresholds, of);
    }
    
    /**
     * Walks the flattened step list and numbers steps from 1 in list order; a null entry is
     * skipped without using up a number. The parent name is written only when the parent is not
     * the root step, so top-level steps have none. On import, the number restores order and the
     * parent name rebuilds the tree.
     */
    private static MgmtBcnStepWithPropsArray getStepsWithPropsXMLObj(TransactionData txnData, ObjectFactory of) {
        if (txnData == null) {
            return null;
        }

        MgmtBcnStepWithPropsArray rval = of.createMgmtBcnStepWithPropsArray();
        List list = rval.getMgmtBcnStepWithProps();
                
        int i = 1;
        Iterator itr = txnData.getStepFlatList().iterator();
        while (itr.hasNext()) {
            TransactionData.Step step = (TransactionData.Step)itr.next();
            if (step == null) {
                continue;
            }
            MgmtBcnStepWithProps stepWithProp = of.createMgmtBcnStepWithProps();
            
            MgmtBcnStep s = of.createMgmtBcnStep();
            s.setStepNumber(i++);
            s.setName(step.getName());
            s.setStepType(step.getType());
            TransactionData.Step parent = step.getParent();
            if (parent != null && parent != txnData.getRootStep()) {
                s.setParentName(parent.getName());
            }
            stepWithProp.setMgmtBcnStep(s);
            
            // properties
            List props = TransactionUtils.getPropertiesXMLObj(step.getPropertiesMap(false), of);
            MgmtBcnNvpairArray properties = of.createMgmtBcnNvpairArray();
            properties.getProperty().addAll(props);
            stepWithProp.setProperties(properties);
                  
            list.add(stepWithProp);
        }
        
        return rval;
    }

    /**
     * Stores one XML property in the table under its name, converted according to its type code.
     * It returns false for a null property, table or name, or for a missing value. It throws
     * InvalidAttributeValueException when a field cannot be read or the code is unknown. Every
     * exception here carries the same attrType value, 3.
     */
    private static boolean insertProperty(Property property, HashMap table)
                throws InvalidAttributeValueException {
        if (property == null || table == null) {
            return false;
        }
        String propName = property.getName();
        if(propName == null)
            return false;
        
        int type =0;
        boolean encrypt = true;
        Object valueToInsert = null;
        int attrType = 3;
        
        // Any exception raised while reading the type code is reported as an invalid prop_type,
        // naming the property.
        try {
            type = property.getPropType();
        } catch (Exception e) {
            throw new InvalidAttributeValueException("prop_type",
                        e.getMessage(), propName, attrType);
        }
        
        try {
            encrypt = property.isEncrypt();
        } catch (Exception e) {
            throw new InvalidAttributeValueException("encrypt", e.getMessage(),
                        propName, attrType);
        }
        // property types: 1 string, 2 integer, 3 number, 4 date, 5 character, 6 boolean
        if (type == 1){  
            String strValue = property.getStringValue();
            valueToInsert = strValue;
            if (encrypt) {
                valueToInsert = new TransactionData.EncryptString(strValue);
            }
            if (valueToInsert == null){
                return false;   
            }else{
                table.put(propName, valueToInsert);     
                return true;
            }              
        } else if (type == 3) {
            try {
                // Code 3 always yields a Double, whatever the exported Java type was.
                Number numValue = new Double(property.getNumValue());
                if (numValue != null){
                    table.put(propName, numValue);
                    return true;
                }else{
                    return false;   
                }               
            } catch (Exception e) {
                throw new InvalidAttributeValueException("num_value",
                            e.getMessage(), propName, attrType);
            }
        } else if (type == 2) {
            try {
                // Code 2 passes through Double and truncates to int, so numValue 30.0 gives
                // Integer 30 and 2.9 gives 2.
                Number numValue = new Integer((new Double(property.getNumValue())).intValue());
                if (numValue != null){
                    table.put(propName, numValue);
                    return true;
                }else{
                    return false;
                }
            } catch (Exception e) {
                throw new InvalidAttributeValueException("num_value",
                            e.getMessage(), propName, attrType);
            }
        } else if (type == 4) {
            try {
                // The value is stored exactly as getDateValue returns it; it is not converted back
                // to java.sql.Date.
                Object dateValue = property.getDateValue();
                if (dateValue != null){
                    table.put(propName, dateValue);
                    return true;
                }else{
                    return false;
                }
            } catch (Exception e) {
                throw new InvalidAttributeValueException("date_value",
                            e.getMessage(), propName, attrType);
            }
        } else if (type == 5) {
            try {
                // Only the first character is kept, and a null string becomes a space. An empty
                // string makes charAt(0) throw StringIndexOutOfBoundsException, which is reported
                // as an invalid char_value.
                Character charValue = (property.getCharValue() == null)? new Character(' ')
                                  : new Character(property.getCharValue().charAt(0));
                if (charValue != null){
                    table.put(propName, charValue);
                    return true;
                }else{
                    return false;   
                }        
            } catch (Exception e) {
                throw new InvalidAttributeValueException("char_value",
                            e.getMessage(), propName, attrType);
            }
        } else if (type == 6) {
            String boolValue = property.getStringValue();
            if (boolValue == null) {
                return false;
            }
            // Boolean.valueOf gives true only for "true", ignoring case, so text such as "yes" or
            // "1" is stored as false.
            table.put(propName, Boolean.valueOf(boolValue));
            return true;
        } else {
            // Codes outside 1 to 6 are rejected, including the 0 that getPropertyXMLObj writes for
            // unsupported value types.
            throw new InvalidAttributeValueException("prop_type",
                Integer.toString(type), propName, attrType);
        }                
    }

    /**
     * A null array gives a null map rather than an empty one, and callers pass it straight to
     * setPropertiesMap. The boolean from insertProperty is ignored, so skipped entries simply
     * vanish. When names repeat, the last property wins because the map is a HashMap.
     */
    private static HashMap getProperties(MgmtBcnNvpairArray properties)
                throws InvalidAttributeValueException {
        if (properties == null) {
            return null;
        }
        HashMap table = new HashMap();
        List props = properties.getProperty();
        for (int i=0; i<props.size(); i++) {
            Property nvpair = (Property) props.get(i);
            insertProperty(nvpair, table);    
        }
        return table;
    }

    /**
     * Creates the Metric as an inner instance of txnObj. The warning operator becomes the metric's
     * only operator. Thresholds are parsed as Float: "85" gives 85.0f, "abc" throws
     * NumberFormatException and is reported as warning_thresh, and an empty or null threshold
     * leaves that threshold unset. A non-positive occurrence count leaves the metric's own count
     * unchanged.
     */
    private static TxnMetricBaseObject.Metric getMetricThreshold(MgmtBcnThreshold threshold,
                TxnMetricBaseObject txnObj) throws InvalidAttributeValueException {
        if (threshold == null) {
            return null;
        }
        MgmtBcnThresholdKeyType key = threshold.getMgmtBcnThresholdKey();
        key.getBcnGuid();
        key.getTxnGuid();
        String metricName = key.getMetricName();
        String metricColumn = key.getMetricColumn();
        TxnMetricBaseObject.Metric metric = txnObj.new Metric();
        metric.setName(metricName);
        metric.setColumn(metricColumn);
        
        int attrType = 4;
        
        try {
            int warnOperator = threshold.getWarningOperator();
            metric.setIntOperator(warnOperator);
        } catch (Exception e) {
            throw new InvalidAttributeValueException("warning_operator",
                        e.getMessage(), metricName, metricColumn, attrType);
        }

        String warnThresh = threshold.getWarningThreshold();
        if (warnThresh != null && warnThresh.length() > 0) {
            try {
                metric.setWarningThresh(new Float(warnThresh));
            } catch (Exception e) {
                throw new InvalidAttributeValueException("warning_thresh",
                            e.getMessage(), metricName, metricColumn, attrType);
            }
        }

        String critThresh = threshold.getCriticalThreshold();
        if (critThresh != null && critThresh.length() > 0) {
            try {
                metric.setCriticalThresh(new Float(critThresh));
            } catch (Exception e) {
                throw new InvalidAttributeValueException("critical_thresh",
                            e.getMessage(), metricName, metricColumn, attrType);
            }
        }

        try {
            int numOccurrences = threshold.getNumOccurrences();
            if (numOccurrences > 0) {
                metric.setNumOccurrences(numOccurrences);
            }
        } catch (Exception e) {
            throw new InvalidAttributeValueException("num_occurrences",
                        e.getMessage(), metricName, metricColumn, attrType);
        }
        
        return metric;
    }

    /**
     * Keeps only entries whose keyPart3 is null and whose bcnGuid is null, appending their metrics
     * to defThresholds in document order. Entries with a bcnGuid are parsed but not stored, and
     * the per-bcn table is not written. Any null container makes it return false before reading
     * anything.
     */
    private static boolean populateTxnThresholds(MgmtBcnThresholdArray thresholds,
                     ArrayList defThresholds, Hashtable perbcnThresholds,
                     TxnMetricBaseObject txnObj) throws InvalidAttributeValueException {

        if (thresholds == null || defThresholds == null ||
            perbcnThresholds == null) {
            return false;
        }
        List threshList = thresholds.getMgmtBcnThreshold();
        for (int i=0; i<threshList.size(); i++) {
            MgmtBcnThreshold threshold = (MgmtBcnThreshold) threshList.get(i);
            MgmtBcnThresholdKeyType key = threshold.getMgmtBcnThresholdKey();
            String bcnid = key.getBcnGuid();
            key.getTxnGuid();
            String keyPart3 = key.getKeyPart3();
            if(keyPart3 == null) {
                TxnMetricBaseObject.Metric metric = getMetricThreshold(threshold, txnObj);
                if (metric != null) {
                    if ( bcnid == null) {
                        // default threshold
                        defThresholds.add(metric);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Errors are tagged with the transaction name before being rethrown. The collected list is
     * stored under the null key even when it is empty.
     */
    private static boolean populateTxnThresholds(MgmtBcnThresholdArray thresholds,
                     TransactionData txnData)
                    throws InvalidAttributeValueException {

        if (thresholds == null || txnData == null) {
            return false;
        }
        ArrayList defaultTxnThresholds = new ArrayList();
        Hashtable perbcnTxnThresholds = new Hashtable();
        try {
            populateTxnThresholds(thresholds, defaultTxnThresholds,
                              perbcnTxnThresholds, txnData);
        }
        catch (InvalidAttributeValueException e) {
            e.setTest(txnData.getName());
            throw e;
        }
        txnData.addThresholds((String)null, defaultTxnThresholds);
        return true;
    }

    /**
     * Groups every entry with a non-null keyPart3 and a null bcnGuid into a per-name list in
     * defThresholds, creating each list the first time its name appears and keeping document order
     * within it. Errors are tagged with the txnGuid, the name and the caller's level before being
     * rethrown.
     */
    private static boolean populateStThresholds(MgmtBcnThresholdArray thresholds,
                    Hashtable defThresholds, Hashtable perbcnThresholds,
                    TxnMetricBaseObject txnObj, int level) throws InvalidAttributeValueException {

        if (thresholds == null || defThresholds == null ||
            perbcnThresholds == null) {
            return false;
        }

        List threshList = thresholds.getMgmtBcnThreshold();
        for (int i=0; i<threshList.size(); i++) {
            MgmtBcnThreshold threshold = (MgmtBcnThreshold) threshList.get(i);
            MgmtBcnThresholdKeyType key = threshold.getMgmtBcnThresholdKey();
            String bcnid = key.getBcnGuid();
            String txnid = key.getTxnGuid();
            String keyPart3 = key.getKeyPart3();
            if (keyPart3 != null) {
                try {
                    TxnMetricBaseObject.Metric metric = getMetricThreshold(threshold, txnObj);
                    if (metric != null) {
                        if ( bcnid == null) {
                            // default threshold
                            ArrayList metrics = (ArrayList) defThresholds.get(keyPart3);
                            if (metrics == null) {
                                 metrics  = new ArrayList();
                                 defThresholds.put(keyPart3, metrics);
                            }
                            metrics.add(metric);
                        }
                    }
                }
                catch (InvalidAttributeValueException e) {
                    e.setTestAndLevel(txnid, keyPart3, level);
                    throw e;
                }
            }
        }

        return true;
    }

    private static boolean populateStepThresholds(MgmtBcnThresholdArray thresholds,
                    TransactionData txnData) throws InvalidAttributeValueException {

        if (thresholds == null || txnData == null) {
            return false;
        }
        // Names that match no step are silently dropped, so populateSteps must already have run
        // for these thresholds to land.
        Hashtable defaultThresholds = new Hashtable();
        Hashtable stepbcnThresholds = new Hashtable();
        // level 2: step
        populateStThresholds(thresholds, defaultThresholds,
                 stepbcnThresholds, txnData, 2);
                 
        Enumeration e = defaultThresholds.keys();
        while (e.hasMoreElements()) {
            String stepName = (String) e.nextElement();

            TransactionData.Step step =txnData.getStepWithName(stepName, true);
            if (step == null) {
                continue;
            }
            step.addThresholds((String)null, (ArrayList) defaultThresholds.get(stepName));
        }
        return true;
    }

    private static boolean populateStepgroupThresholds(MgmtBcnThresholdArray thresholds,
                    TransactionData txnData) throws InvalidAttributeValueException {

        if (thresholds == null || txnData == null) {
            return false;
        }
        // Names that match no step group are silently dropped, so populateStepgroups must already
        // have run.
        Hashtable defaultThresholds = new Hashtable();
        Hashtable stepgrpbcnThresholds = new Hashtable();
        // level 3: step group
        populateStThresholds(thresholds, defaultThresholds,
                 stepgrpbcnThresholds, txnData, 3);
        Enumeration e = defaultThresholds.keys();
        while (e.hasMoreElements()) {
            String stepgrpName = (String) e.nextElement();
            TransactionData.Stepgroup stepgrp = txnData.getStepgroupWithName(stepgrpName);
            if (stepgrp == null) {
                continue;
            }
            stepgrp.addThresholds((String)null, (ArrayList) defaultThresholds.get(stepgrpName));
        }
        return true;
    }

    private static boolean populateTxn(MgmtBcnTxnWithPropsType txnWithProps, TransactionData txnData)
                throws InvalidAttributeValueException {
        if (txnWithProps == null || txnData == null) {
            return false;
        }
        // Copies the header fields and builds the id from name and type. Accessor failures for
        // is_representative and version are turned into InvalidAttributeValueException naming the
        // transaction. The property map is set even when it is null, and the collection interval
        // is then moved out of the properties, the reverse of the copy made on export.
        MgmtBcnTxnType txn = txnWithProps.getMgmtBcnTxn();
        txnData.setType(txn.getTxnType());
        txnData.setName(txn.getName());
        txnData.setId((txn.getName() + TransactionUtils.NAME_TYPE_DELIMITER + txn.getTxnType()));
        txnData.setDescription(txn.getDescription());

        try {
            txnData.setIsRepresentative(txn.isIsRepresentative());
        } catch (Exception e) {
            throw new InvalidAttributeValueException("is_representative",
                    e.getMessage(), txn.getName());
        }

        try {
            txnData.setVersion(txn.getVersion());
        } catch (Exception e) {
            throw new InvalidAttributeValueException("version", e.getMessage(),
                    txn.getName());
        }

        txnData.setTimeZoneRegion(txn.getTgtTz());

        // properties
        MgmtBcnNvpairArray props = txnWithProps.getProperties();
        HashMap propsTable;
        try {
            propsTable = getProperties(props);
            txnData.setPropertiesMap(propsTable);
        } catch (InvalidAttributeValueException e) {
            e.setTest(txn.getName());
            throw e;
        }    
        
        //Move collection intervals to txn from property
        TransactionDBHelper.moveCollectionIntervalFromProperty(txnData);         
        return true;
    }

    /**
     * Rebuilds the step tree in two passes. First, each step is placed at index stepNumber - 1 in
     * a list pre-filled with nulls, or appended when that index is out of range. Second, each step
     * is attached to its named parent, or, when it has no resolvable parent, handled according to
     * its req_mode property.
     */
    private static boolean populateSteps(MgmtBcnStepWithPropsArray stepsWithProps,
        TransactionData txnData) throws InvalidAttributeValueException {
        if (stepsWithProps == null || txnData == null) {
            return false;
        }

        List stepsList = stepsWithProps.getMgmtBcnStepWithProps();
        Map name2Step = new HashMap(stepsList.size());
        Map step2Parent = new HashMap(stepsList.size());
        ArrayList steps = new ArrayList(stepsList.size());
        
        // Pre-filling with nulls lets set place each step by its number whatever the document
        // order; slots that stay unfilled remain null and are skipped in the second pass.
        for (int i=0; i<stepsList.size(); i++) {
            steps.add(null);
        }

        for (int i=0; i<stepsList.size(); i++) {
            TransactionData.Step st = txnData.new Step();
            MgmtBcnStepWithProps step = (MgmtBcnStepWithProps) stepsList.get(i);
            MgmtBcnStepType stepDefn = step.getMgmtBcnStep();
            st.setName(stepDefn.getName());
            st.setType(stepDefn.getStepType());

            int stepNumber = 1;
            try {
                // Numbers 1, 2, 3 map to indices 0, 1, 2. A number of 0, or one greater than the
                // step count, lands outside the range and is appended after the slots. A later
                // step with the same number replaces the earlier one in its slot.
                stepNumber = stepDefn.getStepNumber() - 1;  // step number starts from 1
            } catch (Exception e) {
                throw new InvalidAttributeValueException("step_number", e.getMessage(),
                        stepDefn.getName(), txnData.getName());
            }

            //Properties
            try {
                HashMap propsTable = getProperties(step.getProperties());
                st.setPropertiesMap(propsTable);
            } catch (InvalidAttributeValueException e) {
                e.setTestAndLevel(txnData.getName(), stepDefn.getName(), 2);
                throw e;
            }
            
            String parentName = stepDefn.getParentName();

            // place the step at its numbered position, or append if out of range
            if (0 <= stepNumber && stepNumber < stepsList.size()) {
                steps.set(stepNumber, st);
            }
            else {
                steps.add(st);
            }
            // The name map drives the parent lookup; if two steps share a name, the later one is
            // the one found as a parent.
            name2Step.put(st.getName(), st);
            step2Parent.put(st, parentName);
        }

        TransactionData.Step currentStep = null;
        // Example: A has req_mode 1, B has req_mode 2 and no parent, and C names A as its parent.
        // A becomes a top-level step and the current step, B is added as a child of A, and C is
        // added under A through its parent name. A step with no parent and no req_mode property is
        // not added anywhere.
        for (int i=0, n = steps.size(); i<n; i++) {
            TransactionData.Step st = (TransactionData.Step) steps.get(i);
            if (st == null)
                continue;

            String parentName = (String)step2Parent.get(st);
            TransactionData.Step parent = (TransactionData.Step) name2Step.get(parentName);
            if (parentName == null || parent == null) {
                Integer requestMode = (Integer)st.getProperty("req_mode", false);
                if (requestMode != null)  {
                    // request mode 1 starts a new top-level step
                    if (requestMode.intValue() == 1) {
                        currentStep = st;
                        txnData.addStep(st);
                    }
                    else {
                        if (currentStep != null) {
                            currentStep.addChild(st);
                        }
                        else {
                             txnData.addStep(st);
                        }
                    }
                }
            }
            else {
                parent.addChild(st);
            }
        }
        
        return true;
    }

    /**
     * Builds each step group by resolving its step names against the already-imported steps. The
     * first unknown name aborts the import with error code 8, carrying the step and group names.
     * The finished list replaces the transaction's step groups as a whole.
     */
    private static boolean populateStepgroups(MgmtBcnStepgroupArray stepgroups,
                    TransactionData txnData) throws ServiceTemplateException {
        if (stepgroups == null || txnData == null) {
            return false;
        }

        List stepgroupsList = stepgroups.getMgmtBcnStepgroup();
        ArrayList stpgrps = new ArrayList();
        
        for (int i=0; i<stepgroupsList.size(); i++) {
            TransactionData.Stepgroup stg = txnData.new Stepgroup();
            MgmtBcnStepgroup stepgroup = (MgmtBcnStepgroup) stepgroupsList.get(i);
            stg.setName(stepgroup.getName());
            stg.setType(stepgroup.getStepgroupType());

            MgmtBcnStepNameArray steps = stepgroup.getSteps();
            List stepNamesList = steps.getStepName();
            for (int j=0; j<stepNamesList.size(); j++) {
                String stepname = ((StepName)stepNamesList.get(j)).getName();
                TransactionData.Step step = txnData.getStepWithName(stepname, true);
                if (step == null) {
                    // step group refers to a step that does not exist
                    throw new ServiceTemplateException(
                                    8,
                                    new String[]{stepname, stepgroup.getName()});
                }
                stg.addStep(step);
            }
            stpgrps.add(stg);
        }
        txnData.setStepgroups(stpgrps);
        return true;
    }


    /**
     * Performs the same conversion as populateTemplate(TransactionTemplate), but reads raw XML
     * from a stream. Unlike getTransactions, JAXB errors propagate unwrapped here, and the
     * overwrite flag is not set.
     */
    public static List getTransactionsFromStream(InputStream stream)
                                            throws JAXBException, ServiceTemplateException, IOException {
        JAXBContext context = JAXBContext.newInstance("oracle.sysman.eml.webapp.tmpl.emcli.xml",
                TransactionUtils.class.getClassLoader());
        Unmarshaller unmarshaller = context.createUnmarshaller();
        TransactionTemplate tmpl = (TransactionTemplate) unmarshaller.unmarshal(stream);
        return populateTemplate(tmpl);
    }
}
