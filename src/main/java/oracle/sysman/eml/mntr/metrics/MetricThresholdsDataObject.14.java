package oracle.sysman.eml.mntr.metrics;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sql.RAW;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.FixitJob;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class MetricThresholdsDataObject implements Constants
{
	// column indexes of the key parts in a thresholds data row
	public static final int [] METRIC_THR_DATA_OBJ_KEY_PART_IDX = { 17 , 18 , 
																     19 , 20 , 
															         21};
															         
	private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);
	
	private static SetCollectionException [] saveThresholdsDataToEmd (ServletContext context , HttpServletRequest request
		, HttpSession session, String targetName, String targetType, Object[][] thresholdsDataObjUnsorted) 
			throws CommException, NoSuchTargetException, SAXException, SQLException
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToEmd(): IN");
		}
		SetCollectionException []  scException = null;
		String emdLocStr = "";
		EMDClient emdClient = null;
		TargetCollection targetCollection = null;
		CollectionItem collectionItem = null;
		MetricColl metricCollection = null;
		Condition condition = null;
		KeyColumn keyColumnObject = null;
		String 
		savedCollName = "",
			savedMetricName = "";
		HashMap messageMap = new HashMap();		
		HashMap pushMap = new HashMap();
		HashMap messageNLSIDMap = new HashMap();;
		HashMap generateInitClearMap = new HashMap();
		HashMap noClearOnNullMap = new HashMap();
		Object[][] thresholdsDataObj = null;
		
		if (thresholdsDataObjUnsorted == null)
		{
			return null;
		}
		
		if (targetName != null && targetType != null)
		{
			//locate the emd for the target
			emdLocStr = EMDLocator.locateEMD(context, request, targetName, targetType);
			//create the client
			emdClient = EMDClient.createRemoteEMDClient(emdLocStr);
			
			//retrieve the collection
			targetCollection = emdClient.getActiveTargetCollection(targetType, targetName);
			
			if (m_log.isDebugEnabled())
			{
				m_log.debug("processing thresholdsDataObj ...");
			}
			thresholdsDataObj = processThresholdsDataObj(context, request, session, targetName, targetType, thresholdsDataObjUnsorted);
			
			// go through the threshold object and add the conditions
			for (int i = 0 ; i < thresholdsDataObj.length ; ++i)
			{
				String metricName = (String ) thresholdsDataObj[i][0];
				String metricColumn = (String ) thresholdsDataObj[i][1];
                int metricType = ((Integer )thresholdsDataObj[i][2]).intValue();
                String keyColumn = (String ) thresholdsDataObj[i][3];
                String collName = (String ) thresholdsDataObj[i][4];
                String keyValue = (String ) thresholdsDataObj[i][5];
                int evalOrder = ((Integer ) thresholdsDataObj[i][6]).intValue();
                int numOccIntVal = ((Integer ) thresholdsDataObj[i][7]).intValue();
				String fixitJob = (String ) thresholdsDataObj[i][8];
				String warningThr = (String ) thresholdsDataObj[i][9];
				String criticalThr = (String ) thresholdsDataObj[i][10];
                int opIntVal = ((Integer ) thresholdsDataObj[i][11]).intValue();
				int numMessages = ((Integer ) thresholdsDataObj[i][13]).intValue();
				String metricGuid = ((RAW ) thresholdsDataObj[i][14]).stringValue();
				String targetGuid = ((RAW ) thresholdsDataObj[i][15]).stringValue();
				
				int numKeys = ((Integer ) thresholdsDataObj[i][16]).intValue();
				String [] keyValues = new String[5]; // Should have 5 keys ...
				
				for(int j = 0; j < 5; j++)
				{
					keyValues[j] = (String ) thresholdsDataObj[i][METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]];
					// For the default values and for simplicity sake
					// just convert this into a string ...
					if(keyValues[j] == null)
					{
						keyValues[j] = "";
					}
				}
				
				
				// metrics of type 5 are skipped
				if (metricType == 5)
				{
					if (m_log.isDebugEnabled())
					{
						m_log.debug("found metric of type 5, so skipping this metric ... ");
					}
					continue;
				}
				
				if (metricName == null)
				{
					metricName = "";
				}
				if (metricColumn == null)
				{
					metricColumn = "";
				}
				if (keyColumn == null)
				{
					keyColumn = "";
				}
				if (collName == null)
				{
					collName = metricName;
				}
				if (keyValue == null)
				{
					keyValue = "";
				}
				if (fixitJob == null)
				{
					fixitJob = "";
				}
				if (warningThr == null)
				{
					warningThr = "";
				}
				if (criticalThr == null)
				{
					criticalThr = "";
				}
				
	
				if (metricGuid == null)
				{
					metricGuid = "";
				}
				if (targetGuid == null)
				{
					targetGuid = "";
				}
				
				
				// if the warning threshold or critical threshold is blank, then set it to not defined.
				if (warningThr.trim().length() == 0)
				{
					warningThr = "NotDefined";
				}
				if (criticalThr.trim().length() == 0)
				{
					criticalThr = "NotDefined";
				}
				
				boolean collNameChanged = false;
				boolean metricNameChanged = false;
				
				// check whether either the collection or the metric name has changed
				if (!collName.equals(savedCollName))
				{
					collNameChanged = true;
					savedCollName = collName;
				}
				
				if (!metricName.equals(savedMetricName))
				{
					metricNameChanged = true;
					savedMetricName = metricName;
				}
				
				//if collection name is changed then get the collection item object
				if (collNameChanged)
				{
					if (m_log.isDebugEnabled())
					{
						m_log.debug("new collection name so getting the collection item object for: " + collName);			
					}
					collectionItem = null;
					collectionItem = targetCollection.getCollectionItem(collName);
					
					if (m_log.isDebugEnabled())
					{
						m_log.debug("collectionItem==null: " + ((collectionItem==null)?"true":"false"));
					}
					//find out whether this is a UDM Metric or not.
					if(isUDMMetric(metricName, metricColumn))
					{
						if (m_log.isDebugEnabled())
						{
							m_log.debug("udm metric found, so ignoring this metric ..."); 
						}
						continue;
					}
				}
				
				//if the case that metric name is changed as well, then get the metric collection object for that metric
				if (metricNameChanged)
				{
					if (m_log.isDebugEnabled())
					{
						m_log.debug("new metric name so getting the metric collection object for: " + metricName + " and collName: " + collName);
					}
					metricCollection = null;
					if (collectionItem != null)
					{
						metricCollection = collectionItem.getMetricColl(metricName);
						if (m_log.isDebugEnabled())
						{
							m_log.debug("metricCollection==null: " + ((metricCollection==null)?"true":"false") + " for collectionItem.getCollName(): " + collectionItem.getCollName());
						}
	
						// get the custom messages for the conditions
						if (m_log.isDebugEnabled())
						{
							m_log.debug("saving the message value for all conditions for metricCollection: " + metricCollection.getMetricName());
						}
						Vector cVector = metricCollection.getConditions();
						if (cVector == null)
						{
							cVector = new Vector();
						}
						for (int j = 0 ; j < cVector.size() ; ++j)
						{
							Condition con = (Condition ) cVector.elementAt(j);
							String messageToBeSaved = con.getMessage();
							String messageNLSIDToBeSaved = con.getMessageNLSID();
							String columnNameToBeUsed = con.getColumnName();
							Boolean pushToBeSaved = new Boolean(con.isPushCondition());
							Boolean generateInitClearToBeSaved = new Boolean(con.shouldGenerateInitClear());
							Boolean noClearOnNullToBeSaved = new Boolean(con.getNoClearOnNull());
							
							if (messageToBeSaved == null || messageToBeSaved.trim().length() == 0)
							{
								messageToBeSaved = "";
							}
							if (columnNameToBeUsed == null || columnNameToBeUsed.trim().length() == 0)
							{
								columnNameToBeUsed = "";
							}
							
							
							// create a hash key to store the message
							String messageKey = collName + ":" + metricName + ":" + columnNameToBeUsed;
							if(m_log.isDebugEnabled())
							{
								m_log.debug("storing the message value: " + messageToBeSaved + " for key: " + messageKey);
							}
							if (!messageMap.containsKey(messageKey))
							{
								messageMap.put(messageKey, messageToBeSaved);
							}							
							
							if (!pushMap.containsKey(messageKey))
							{								
								pushMap.put(messageKey, pushToBeSaved);
							}
							if (!messageNLSIDMap.containsKey(messageKey))
							{
								messageNLSIDMap.put(messageKey, messageNLSIDToBeSaved);
							}
							if (!generateInitClearMap.containsKey(messageKey))
							{
								generateInitClearMap.put(messageKey, generateInitClearToBeSaved);
							}
							if (!noClearOnNullMap.containsKey(messageKey))
							{
								noClearOnNullMap.put(messageKey, noClearOnNullToBeSaved);
							}
						}
						
						if (m_log.isDebugEnabled())
						{
							m_log.debug("deleting the conditions ... ");
						}
						//delete all the conditions for this metric collection
						metricCollection.removeAllConditions();
					}
					else
					{
						if (m_log.isDebugEnabled())
						{
						m_log.debug("collectionItem==null: true for collName: " + collName);
						}
					}
				}
	
				if (collectionItem != null && metricCollection != null)
				{
					if(m_log.isDebugEnabled())
					{
						m_log.debug("adding a condition object for collection item: " + collectionItem.getCollName() 
							+ ", metricCollection: " + metricCollection.getMetricName()
							+ ", condition: " + metricColumn);
					}
				}
	
 				// Get the message Value that was stored earlier
				String msgKey = collName + ":" + metricName + ":" + metricColumn;
				String messageFromTable = (String ) messageMap.get(msgKey);
				String messageNLSIDFromTable = (String ) messageNLSIDMap.get(msgKey);
				if (messageNLSIDFromTable == null)
				{
					messageNLSIDFromTable = "";
				}
				Boolean pushFromTable = (Boolean ) pushMap.get(msgKey);
				if (pushFromTable == null)
				{
					pushFromTable = new Boolean(false);
				}
				Boolean generateInitClearFromTable = (Boolean ) generateInitClearMap.get(msgKey);
				if (generateInitClearFromTable == null)
				{
					generateInitClearFromTable = new Boolean(false);
				}
				Boolean noClearOnNullFromTable = (Boolean ) noClearOnNullMap.get(msgKey);
				if (noClearOnNullFromTable == null)
				{
					noClearOnNullFromTable = new Boolean(false);
				}
				FixitJob fJob = null;
				if (fixitJob != null && fixitJob.trim().length() > 0)
				{
					fJob = new FixitJob("OSCommand");
					Property property = new Property("COMMAND", 0);
					property.setContents(fixitJob);
					fJob.addProperty(property);
				}
 				// create the condition
 				Condition newCondition = new Condition();
 				newCondition.setColumnName(metricColumn);
 				newCondition.setWarning(warningThr);
 				newCondition.setCritical(criticalThr);
                newCondition.setOperator(opIntVal);                
				newCondition.setOccurrence(numOccIntVal);
				if (fJob != null)
				{
					newCondition.setFixitJob(fJob);
				}
				newCondition.setMessage(messageFromTable);
				newCondition.setMessageNLSID(messageNLSIDFromTable);
				newCondition.setIsPushCondition(pushFromTable);				
				newCondition.setGenerateInitClear(generateInitClearFromTable);				
				newCondition.setNoClearOnNull(noClearOnNullFromTable);
				// now set the key column if a key value is provided
				if (keyValue.trim().length() > 0)
				{
					// for a composite key add one key column per key part
					if(numKeys > 1)
					{
						for(int j = 0; j < numKeys ; j++)
						{
							KeyColumn kColObj = new KeyColumn();
							String keyColumnPartVal = getCompositeKeyPartValue(keyColumn, j + 1, ";");
							kColObj.setName(keyColumnPartVal);
							kColObj.setValue(keyValues[j]);							
							newCondition.addKeyColumn(kColObj);
						}
					}
					else
					{
						KeyColumn kColObj = new KeyColumn();
						kColObj.setName(keyColumn);
						kColObj.setValue(keyValue);						 
						newCondition.addKeyColumn(kColObj);
					}
				}
				
				if (metricCollection != null)
				{
					metricCollection.addCondition(newCondition);
				}
			}
			
			// call the save method to save all the changes to the emd
			scException = emdClient.saveTargetCollection(targetCollection);
			if (m_log.isDebugEnabled())
			{
				m_log.debug("scException==null: " + ((scException==null)?"true":"false"));
				m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToEmd(): OUT");
			}
			return scException;						
		}
		else
		{
			throw new RuntimeException("insufficient data for save baseline ...");
		}
	}
	
	private static void saveEditKeyColumnDataToCacheForAddFilter(BajaContext context, Page page, PageEvent event, 
			String cacheName)
	{
		if(m_log.isDebugEnabled())
		{
			m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForAddFilter(): IN");
		}
		
		GenDataObjectList list = new GenDataObjectList(false);
		DictionaryData saveToCacheData = new DictionaryData();
		PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, 
				"editKeyColumnTable");
		DictionaryData rowData = null;
		
		if(dataSet == null || dataSet.getLength() == 0)
		{
			// nothing to cache
			return;
		}
		
		int dataLength = dataSet.getLength();
		String numOccurencesPgProp = page.getProperty("no");
		if(numOccurencesPgProp == null)
		{
			numOccurencesPgProp = "1";
		}
		
		if(cacheName == null)
		{
			cacheName = getEditKeyColumnPageCacheName(page);
		}
		
		
		
		for(int i = 0; i < dataLength ; ++i)
		{
			String metricName = event.getParameter("editKeyColumnTable:mn:" + i);
			String metricColumn = event.getParameter("editKeyColumnTable:mc:" + i);
			String metricType = event.getParameter("editKeyColumnTable:mt:" + i);
			
			String metricLabel = event.getParameter("editKeyColumnTable:ml:" + i);
			String metricLabelVal = event.getParameter("editKeyColumnTable:metricLabelVal:" + i);
			
			
			String keyColumn = event.getParameter("editKeyColumnTable:kc:" + i);
			String keyValue = event.getParameter("editKeyColumnTable:kv:" + i);
			
			String collName = event.getParameter("editKeyColumnTable:cn:" + i);
			String evalOrder = event.getParameter("editKeyColumnTable:eo:" + i);
			String metricGuid = event.getParameter("editKeyColumnTable:mg:" + i);
			String targetGuid = event.getParameter("editKeyColumnTable:tg:" + i);
			String comparisionOp = event.getParameter("editKeyColumnTable:co:" + i);
			String operatorIntValue = event.getParameter("editKeyColumnTable:ov:" + i);
			
			String warningThr = event.getParameter("editKeyColumnTable:wt:" + i);
			String criticalThr = event.getParameter("editKeyColumnTable:ct:" + i);
			
			String numOccurences = event.getParameter("editKeyColumnTable:no:" + i);
			
			
			String fixitJob = event.getParameter("editKeyColumnTable:fj:" + i);
			String showValues = event.getParameter("editKeyColumnTable:sv:" + i);
			String isChild = event.getParameter("editKeyColumnTable:ic:" + i);
			String hasColumn = event.getParameter("editKeyColumnTable:hc:" + i);
			String disabled = event.getParameter("editKeyColumnTable:ds:" + i);
			String defaultKeyValueChildNode = event.getParameter("editKeyColumnTable:dkc:" + i);
			String dummyRow = event.getParameter("editKeyColumnTable:dr:" + i);
			
			String numKeys = event.getParameter("editKeyColumnTable:nk:" + i);
			if(metricName == null)
			{
				metricName = "";
			}
			if(metricColumn == null)
			{
				metricColumn = "";
			}
			if(metricType == null)
			{
				metricType = "0";
			}
			
			if(metricLabel == null)
			{
				metricLabel = "";
			}
			if(metricLabelVal == null)
			{
				metricLabelVal = "";
			}
			
			if(keyColumn == null)
			{
				keyColumn = "";
			}
			if(keyValue == null)
			{
				keyValue = "";
			}
			if(collName == null)
			{
				collName = "";
			}
			if(evalOrder == null)
			{
				evalOrder = "";
			}
			
			
			if(metricGuid == null)
			{
				metricGuid = "";
			}
			
			if(targetGuid == null)
			{
				targetGuid = "";
			}
			
			if(comparisionOp == null)
			{
				comparisionOp = "";
			}
			if(operatorIntValue == null)
			{
				operatorIntValue = "";
			}
			
			if(warningThr == null)
			{
				warningThr = "";
			}
			if(criticalThr == null)
			{
				criticalThr = "";
			}
			
			if(numOccurences == null)
			{
				numOccurences = "1";
			}
			
			if(fixitJob == null)
			{
				fixitJob = "";
			}
			if(showValues == null)
			{
				showValues = "";
			}
			if(isChild == null)
			{
				isChild = "";
			}
			if(hasColumn == null)
			{
				hasColumn = "";
			}
			if(disabled == null)
			{
				disabled = "";
			}
			if(defaultKeyValueChildNode == null)
			{
				defaultKeyValueChildNode = "";
			}
			if(dummyRow == null)
			{
				dummyRow = "";
			}
			if(numKeys == null)
			{
				numKeys = "";
			}
			
			int numKeysIntVal = 1;
			
			try
			{
				numKeysIntVal = Integer.parseInt(numKeys);
			}
			catch(Exception e)
			{
				numKeysIntVal = 1;
			}
			
			rowData = new DictionaryData();
			rowData.put("mn", metricName);
			rowData.put("mc", metricColumn);
			rowData.put("ml", metricLabel);
			rowData.put("metricLabelVal", metricLabelVal);
			
			rowData.put("mt", metricType);
			rowData.put("kc", keyColumn);
			rowData.put("kv", keyValue);
			rowData.put("cn", collName);
			rowData.put("eo", evalOrder);
			
			rowData.put("mg", metricGuid);
			rowData.put("tg", targetGuid);			
			rowData.put("co", comparisionOp);
			rowData.put("ov", operatorIntValue);
			rowData.put("wt", warningThr);
			
			rowData.put("ct", criticalThr);			
			rowData.put("no", numOccurences);
			rowData.put("fj", fixitJob);
			rowData.put("sv", showValues);
			rowData.put("ic", isChild);
			
			rowData.put("hc", hasColumn);
			rowData.put("ds", disabled);
			rowData.put("dkc", defaultKeyValueChildNode);			
			rowData.put("dr", dummyRow);
			rowData.put("nk", numKeys);
			
			if(keyValue.trim().length() == 0 && metricLabelVal.trim().length() == 0)				
			{
				//its a text input and so put the value ...
				rowData.put("isTextInput", "true");
			}
			else
			{
				rowData.put("isTextInput", "false");
				
				if(numKeysIntVal > 1)
				{
					if(keyValue.trim().length() == 0)
					{
						keyValue = getCompKeyGuid(metricLabelVal, numKeysIntVal, ";");
						// If the key value is blank - set the key value and key text to be the selected 
						// menu value						
						rowData.put("ml", metricLabelVal);
						rowData.put("kv", keyValue);
					}
				}
				else
				{
					if(keyValue.trim().length() == 0)
					{
						// If the key value is blank - set the key value and key text to be the selected 
						// menu value						
						rowData.put("ml", metricLabelVal);
						rowData.put("kv", metricLabelVal);
					}
				}
			}
			
			list.addItem(rowData);
			
			// Add a dummy row for the last edit key column row value ...
			if(i == (dataLength - 1))
			{				
				// Add a dummy row 
				rowData = new DictionaryData();
				rowData.put("mn", metricName);
				rowData.put("mc", metricColumn);
				rowData.put("ml", "");
				
				rowData.put("mt", metricType);
				rowData.put("kc", keyColumn);
				rowData.put("kv", "");
				rowData.put("cn", collName);
				
				rowData.put("ov", ((dataLength) + ""));
				
				rowData.put("mg", metricGuid);
				rowData.put("tg", targetGuid);
				rowData.put("co", comparisionOp);
				rowData.put("ov", operatorIntValue);
				rowData.put("wt", "");
				
				rowData.put("ct", "");
				rowData.put("no", numOccurencesPgProp);
				rowData.put("fj", "");
				rowData.put("sv", "true");
				rowData.put("ic", "true");
				
				rowData.put("hc", "true");
				rowData.put("ds", "true");
				rowData.put("dkc", "false");				
				rowData.put("dr", "false");
				rowData.put("isTextInput", "true");
				rowData.put("nk", numKeys);
				
				list.addItem(rowData);
			}
			
		}
		
		saveToCacheData.put("row", list);
		
		String beginIndexStrVal = event.getParameter("beginIndex");
		String endIndexStrVal = event.getParameter("endIndex");
		
		if(m_log.isDebugEnabled())
		{
			m_log.debug("beginIndexStrVal: " + beginIndexStrVal);
			m_log.debug("endIndexStrVal: " + endIndexStrVal);
		}
		if(beginIndexStrVal != null)
		{
			saveToCacheData.put("beginIndex", beginIndexStrVal);
		}
		
		if(endIndexStrVal != null)
		{
			saveToCacheData.put("endIndex", endIndexStrVal);
		}
		
		setCachedObject(context, cacheName, saveToCacheData, Long.MAX_VALUE);
		
		if(m_log.isDebugEnabled())
		{
			m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForAddFilter(): OUT");
		}
	}

}
