package oracle.sysman.eml.admin.rep.blackout;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * Event handlers of the blackout wizard: table and step navigation, the
 * properties step submission and the schedule related events.
 */
public class BlackoutEvents {
	private static final Category m_log = Category.getInstance(BlackoutEvents.class);
	/**
	 * <p>
	 * Handles goto (pagination) events of the tables on the wizard's available data step
	 * and of the blackout detail tables.
	 */
	public static EventResult handleGoto(BajaContext context, Page page, PageEvent event) {
		HttpServletRequest request = context.getServletRequest();
		DictionaryData cacheData = BlackoutData.getBlkCache(context, page);

		// Blackout cache may be empty here
		Boolean finishError = null;
		if (cacheData != null) {
            // The finish failure flag is carried into the request so re-rendering the page after
            // pagination keeps showing a failed finish.
            finishError = (Boolean) cacheData.selectValue(null, "finishFailure");
		}

		boolean showAll = false;
		String valueStr = event.getParameter("value");
		if (valueStr == null || valueStr.trim().length() == 0) {
			valueStr = "1"; // no usable value passed, start from the first row
		}
		// "all" shows every row and still resets the start to 1, so a later switch back to paging
		// begins at the first row.
		if ("all".equals(valueStr)) {
			showAll = true;
			valueStr = "1";
		}

		// On a non-numeric value the start stays 1 and valueStr is reset, so both the list start
		// and the stored tableNavStart fall back to the first row; for example "abc" becomes start
		// 1.
		int value = 1;
		try {
			value = Integer.parseInt(valueStr);
		} catch (Exception e) {
			valueStr = "1";
		}

		//check for step 4 (available data, available data with errors)
		String source = event.getParameter("source");
		// Only when the cache exists and holds the requested list is the step 4 table
		// repositioned; otherwise control falls through to the source check below and an availData
		// source returns null.
		if ((source.equals("availData") || source.equals("availDataErr")) && cacheData != null) { //we're at step 4
			GenDataObjectList list = null;
			if (source.equals("availData")) { //standard available data table on step 4
                list = (GenDataObjectList) cacheData.selectValue(null, "selTarAvailData");
			} else { //available data with errors table on step 4
                list = (GenDataObjectList) cacheData.selectValue(null, "selTarErrAvailData");
				//tell jsp to show unselected targets with errors table on step 4
				request.setAttribute("showAvailErrorTable", new Boolean(true));
			}

			if (list != null) {
				//set Goto parameters
				list.setShowAll(showAll);
				list.setStart(value);
				request.setAttribute("step", "4");
				request.setAttribute("finishFailure", finishError); //restore flag failure
				return doNull(context, page, event);
			}
		}

		// Only the detail table sources listed here are accepted; any other source ends the event
		// with a null result and no cache is touched.
		if (!source.equals("M") && !source.equals("O") && !source.equals("S") && !source.equals("D") && !source.equals("DT")
				&& !source.equals("P") && !source.equals("T")) {
			return null; //invalid source
		}

		//details tables cache holds the table navigation state for each source
		DictionaryData data = BlackoutData.getTableDetailsCache(context, page, source);
		if (data == null) {
			data = new DictionaryData(); //create New cache
		}
		// The start is stored as the string, not the parsed int, in the per source details cache.
		data.put("tableNavStart", valueStr);
		data.put("tableNavShowAll", showAll ? Boolean.TRUE : Boolean.FALSE);
		BlackoutData.setTableDetailsCache(context, page, source, data); //store flags in details table cache

		// Detail table sources other than M and T re-render the review step; M goes to the
		// blackouts main page, T stays on the current page.
		if (source.equals("O") || source.equals("S") || source.equals("D") || source.equals("DT") || source.equals("P")) {
			//set Goto parameters
			request.setAttribute("step", "5");
			request.setAttribute("finishFailure", finishError); //restore flag failure
			return doNull(context, page, event);
		} else if (source.equals("M")) {
			Page newPage = new Page("admin/rep/blackout/blackoutsMain");
			return doNull(context, newPage, event);
		}

		return doNull(context, page, event);
	}

	/**
	 * Event handler to navigate to the step the user clicked on in the wizard, or forward/backward
	 * navigation from the current step.
	 * @param context BajaContext object (used in all methods)
	 * @param page Reference to the page object for this jsp (BLK Wizard page)
	 * @param event PageEvent object (used in all methods)
	 * @return EventResult
	 */
	public static EventResult handleNavGoto(BajaContext context, Page page, PageEvent event) {
		HttpServletRequest request = context.getServletRequest();
		DictionaryData cacheData = BlackoutData.getBlkCache(context, page); //retrieve existent cache object
		HashMap targetsOperPriv = null;

		int numComps = 0;
		int numHosts = 0;
		int blkStatus = -1;

		if (cacheData != null) {
            String numCompsStr = (String) cacheData.selectValue(null, "numComps");
            numComps = BlackoutData.getIntValue(numCompsStr, 0); //check for string validity

            String numHostsStr = (String) cacheData.selectValue(null, "numHosts");
            numHosts = BlackoutData.getIntValue(numHostsStr, 0); //check for string validity

            String blkStatusStr = (String) cacheData.selectValue(null, "blkStatus");
			blkStatus = BlackoutData.getIntValue(blkStatusStr, -1);
		}

		//get goto target step
		String value = event.getParameter("value");

		// A missing or non-numeric target step throws NumberFormatException here, before the
		// current step is checked.
		int index = Integer.parseInt(value);

		//get current step position
		String selectedStep = event.getParameter("step");
		if (selectedStep == null) {
			return null; // no step value? quit!
		}

		int selectedIndex = Integer.parseInt(selectedStep);

		//set current step as attribute
		request.setAttribute("step", selectedStep);

		/* cacheData may be null when the cache has expired;
		 * navigate only if cacheData is not empty or when moving forward from the properties step
		 */
		if ((selectedIndex == 1) && (index > selectedIndex) || (cacheData != null)) {
			if (selectedIndex == 1) {//properties
				request.setAttribute("requestForward", "true");
				return handlePropNextEvent(context, page, event);
			} else if (selectedIndex == 2) {//composites
                DictionaryData rootNode = (DictionaryData) cacheData.selectValue(null, "composites");
                HashMap selTargets = (HashMap) cacheData.selectValue(null, "selTargets");

				if (m_log.isDebugEnabled()) {
					m_log.debug("updating user selections");
				}
				//updating selTargets in case the user selects multiple things before hitting the goto link
				rootNode = BlackoutData.updateCheckBoxValues(context, rootNode, selTargets, cacheData, selectedIndex);
				// The refreshed tree and selection map are written back before host privileges are
				// computed, since getAllSelectedHosts reads from this cache.
				cacheData.put("composites", rootNode);
				cacheData.put("selTargets", selTargets);

				HashMap allSelectedHostsList = BlackoutData.getAllSelectedHosts(cacheData);
				HashMap hostsListOperatorPrivlege = new HashMap();
				//check if edit or not
				String modeStr = page.getProperty("mode");
				boolean edit = "edit".equalsIgnoreCase(modeStr);

				if (allSelectedHostsList != null) {
					//construct the hosts list based on host level operator privileges list
					if (edit) {
						if (cacheData != null) {
                            targetsOperPriv = (HashMap) cacheData.selectValue(null, "creatorOperPrivTargets");
						}
					} else {
						if (cacheData != null) {
                            targetsOperPriv = (HashMap) cacheData.selectValue(null, "userOperPrivTargets");
						}
					}

					String id = null, memTarget = null, memType = null;
					Iterator hostIterator = allSelectedHostsList.keySet().iterator();

					while (hostIterator.hasNext()) {
						id = (String) hostIterator.next();
						memTarget = (String) allSelectedHostsList.get(id);
						memType = "host";
						int hasOperatorPriv = -1;

						// In edit mode privileges are checked for the blackout creator, otherwise
						// for the logged-in user.
						if (edit) {
							String blkCreator = page.getProperty("blkCreator");

							if (targetsOperPriv != null) {
								// A cached privilege map belonging to another user is discarded;
								// the key is the user name joined to the role with a '|', for
								// example "SCOTT|creator".
								if (!targetsOperPriv.containsKey(blkCreator + '|' + "creator")) {
									targetsOperPriv = new HashMap();
								}
							} else {
								targetsOperPriv = new HashMap();
							}
							hasOperatorPriv = BlackoutData.checkOperatorPrivs(context, page, memTarget, memType, blkCreator,
									"creator", targetsOperPriv, cacheData);
						} else {
							String currentUser = LoginUtil.getUserName(request);

							if (targetsOperPriv != null) {
								if (!targetsOperPriv.containsKey(currentUser + '|' + "user")) {
									targetsOperPriv = new HashMap();
								}
							} else {
								targetsOperPriv = new HashMap();
							}
							hasOperatorPriv = BlackoutData.checkOperatorPrivs(context, page, memTarget, memType, currentUser,
									"user", targetsOperPriv, cacheData);
						}

						// Only hosts for which the check returns exactly 1 are kept; the host
						// count below shrinks to these hosts.
						if (hasOperatorPriv == 1) {
							hostsListOperatorPrivlege.put(memTarget, memTarget);
						}
					}
					if (hostsListOperatorPrivlege != null) {
						cacheData.put("allSelectedHostsList", hostsListOperatorPrivlege);
						numHosts = hostsListOperatorPrivlege.size();
						cacheData.put("numHosts", numHosts + "");
					}
				}
				BlackoutData.setBlkCache(context, page, cacheData);
				// Any move other than forward from the composites step returns to the properties
				// step.
				if (index > selectedIndex) {
					request.setAttribute("requestForward", "true");
					// With privileged hosts left the hosts step is shown; with none the hosts step
					// is skipped, its tree is emptied and the schedule step is prepared.
					if (numHosts > 0) {
						request.setAttribute("step", "3");
						getFlattenedHosts(context, page);
					} else {
						getAvailableTimeZoneRegions(context, page);
						if (numHosts <= 0) {
                            rootNode = (DictionaryData) cacheData.selectValue(null, "hosts");
                            if (rootNode != null) {
                                rootNode.put("nodeList", new HashMap()); //initialize the nodeList
                                rootNode.put("nodeMap", new HashMap()); // initialize the nodeMap
                            }
						}
						BlackoutData.populateAvailData(cacheData, context, page);
						request.setAttribute("step", "4");
					}
				} else {
					request.setAttribute("requestForward", "false");
					request.setAttribute("step", "1");
				}
				return doNull(context, page, event);
			} else if (selectedIndex == 3) {//hosts
                DictionaryData rootNode = (DictionaryData) cacheData.selectValue(null, "hosts");
                HashMap selTargets = (HashMap) cacheData.selectValue(null, "selTargets");

				if (m_log.isDebugEnabled()) {
					m_log.debug("updating user selections");
				}

				if (index > selectedIndex) {
					request.setAttribute("requestForward", "true");
				}

				//updating selTargets incase the user selects multiple things before hitting the goto link
				rootNode = BlackoutData.updateCheckBoxValues(context, rootNode, selTargets, cacheData, selectedIndex);
				cacheData.put("hosts", rootNode);
				cacheData.put("selTargets", selTargets);

				BlackoutData.setBlkCache(context, page, cacheData);

				if (index > selectedIndex) {
					if (m_log.isDebugEnabled()) {
						m_log.debug("Moving forward from the hosts page");
					}
					getAvailableTimeZoneRegions(context, page);
					BlackoutData.populateAvailData(cacheData, context, page);
					request.setAttribute("step", "4");
				} else {
					if (m_log.isDebugEnabled()) {
						m_log.debug("Moving backward from the hosts page");
					}
					request.setAttribute("requestForward", "false");
					// Going back from the hosts step skips the composites step when there are no
					// composites.
					if (numComps > 0) {
						request.setAttribute("step", "2");
					} else {
						request.setAttribute("step", "1");
					}
				}
				return doNull(context, page, event);

			} else if (selectedIndex == 4) { //time step
				if (index > selectedIndex) {
					request.setAttribute("requestForward", "true");
				} else {
					request.setAttribute("requestForward", "false");
				}

				// The schedule step delegates to the shared schedule handler, which decides the
				// next step itself.
				return handleScheduleEvents(context, page, event);
			}

			else if (selectedIndex == 5) {
				request.setAttribute("requestForward", "false");
				request.setAttribute("step", "4");
				return doNull(context, page, event);
			}

		} else {//cacheData is null: show the cache expired message common to all the wizard navigation actions
			request.setAttribute("blkCacheExpiredErr", Boolean.TRUE);
			return doNull(context, page, event);
		}

		// Reached only for a step index outside 1 to 5 while a cache exists.
		return null;
	}

	/**
	 * <p>
	 * Wizard navigation handler - called when the user moves on from the first/Properties step.
	 * Validates and stores the properties page state and the selected targets, then decides the next step.
	 */
	private static EventResult handlePropNextEvent(BajaContext context, Page page, PageEvent event) {
		HttpServletRequest request = context.getServletRequest();
		// Retrieve the existent cache, or start with a new one
		DictionaryData cacheData = BlackoutData.getBlkCache(context, page);
		if (cacheData == null) {
			cacheData = new DictionaryData();
		}

		String mode = page.getProperty("mode");
		boolean edit = "edit".equalsIgnoreCase(mode);
		boolean createLike = "createLike".equalsIgnoreCase(mode);
		boolean createRbk = "createRBK".equalsIgnoreCase(mode);

		// The previous selections are read before the new list is built so per target values
		// survive resubmission.
		HashMap oldSelectedIDs = (HashMap) cacheData.selectValue(null, "selTargets");
		boolean dataOK = true;
		boolean blkStarted = false;
		boolean regionBased = true;

		String blkComm = null;
		// For createRBK the name, description and jobs flag are neither read nor validated.
		if (!createRbk) {
			String blkName = event.getParameter("blkName");
			blkName = blkName != null ? blkName : page.getProperty("blkName");
			if (m_log.isDebugEnabled()) {
				m_log.debug("blackout name to submit ****" + blkName);
			}

			if (blkName == null) { //user hasn't specified a name; throw an error
				dataOK = false;
				request.setAttribute("blkNoNameErr", Boolean.TRUE);
			} else if (blkName.length() > 64) { //error, user has typed a name > 64 characters
				dataOK = false;
				request.setAttribute("blkInvNameLengthErr", Boolean.TRUE);
			} else if (!BlackoutEvents.verifyName(blkName)) { //check the name for invalid characters
				dataOK = false;
				request.setAttribute("blkInvNameErr", Boolean.TRUE);
			}

			blkComm = event.getParameter("blkComm");

			if (blkComm != null && blkComm.length() > 2000) {
				dataOK = false;
				request.setAttribute("blkInvDescErr", Boolean.TRUE);
			}

			//reset the new purpose checkbox state
			cacheData.put("checked", Boolean.FALSE);

            Boolean blkStartedObj = (Boolean) cacheData.selectValue(null, "blkStarted");
			blkStarted = Boolean.TRUE.equals(blkStartedObj);

            Boolean regionBasedObj = (Boolean) cacheData.selectValue(null, "regionBased");
			regionBased = (regionBasedObj != null ? regionBasedObj.booleanValue() : true);

			cacheData.put("blkName", (blkName != null ? blkName : ""));
			cacheData.put("blkComm", (blkComm != null ? blkComm : ""));

			String runJobs = event.getParameter("jobsChkBox"); //run jobs checkbox
			if ((runJobs != null) && (runJobs.equals("jobsChecked"))) {
				cacheData.put("jobsChecked", Boolean.TRUE);
			} else {
				cacheData.put("jobsChecked", Boolean.FALSE);
			}
		}

		String blkReason = event.getParameter("blkReason");
		String newReason = event.getParameter("purposeChkBox");

		//store flag to determine if reason field is empty on the page while rendering
		if (blkReason != null && blkReason.trim().length() != 0) {
			cacheData.put("reasonSpecified", "true");
		} else {
			cacheData.put("reasonSpecified", "false");
		}

		//if Purpose is a required field
		if (BlackoutUtil.areReasonsRequired(request, context)) {
			if (newReason != null && newReason.equals("checked")) { //that is, user specified her own purpose string - add a blackout reason
				cacheData.put("checked", Boolean.TRUE);

				String newReasonString = event.getParameter("newPurpose");

				if (newReasonString != null) {
					cacheData.put("newPurpose", newReasonString);
				}

				if (newReasonString == null || newReasonString.trim().length() == 0) {
					dataOK = false;
					request.setAttribute("blkNoNewReasonErr", Boolean.TRUE);
				} else if (newReasonString.length() > 64) { //error, user has typed a purpose > 64 characters
					dataOK = false;
					request.setAttribute("blkInvReasonErr", Boolean.TRUE);
				} else { //that is, its an valid NEW reason so
					blkReason = newReasonString; //process it properly
				}
			} else { //user just selected one of the existent ones instead of entering a new one
				if (blkReason == null || blkReason.trim().length() == 0) { //if user doesn't type anything as reason
					blkReason = null;
					dataOK = false;
					request.setAttribute("blkNoReasonErr", Boolean.TRUE);
				}
			}
		}

		cacheData.put("blkReason", (blkReason != null ? blkReason : ""));

		//get the reason NLS translated
		String reasonNlsStr = BlackoutData.getReasonDispString(request, blkReason);
		cacheData.put("blkReasonDisp", reasonNlsStr);

		StringTokenizer tokens = null;
		String selectedItems = event.getParameter("targets:trailing:items");
		//split the selected items
		if (selectedItems != null) {
			tokens = new StringTokenizer(selectedItems, ";");
		}

		//at least one target must be selected
		if (tokens == null || !tokens.hasMoreTokens()) {
			dataOK = false;
			request.setAttribute("blkNoTgtsSelErr", Boolean.TRUE);
		}

        HashMap targetLabels = (HashMap) cacheData.selectValue(null, "targetLabels");
		if (targetLabels == null) {
			targetLabels = new HashMap();
		}

        HashMap typeLabels = (HashMap) cacheData.selectValue(null, "typeLabels");
		if (typeLabels == null) {
			typeLabels = new HashMap();
		}

		String targetDispName = null, target = null, type = null, prop = null, item = null;
		int numHosts = 0;
		GenDataObjectList selectedList = new GenDataObjectList(false);
		HashMap selectedIDs = new HashMap();
		ArrayMap oneRow = new ArrayMap(2, 2);
		HashMap allSelectedHostsList = new HashMap();

		// each item has the form "target|type"
		while (tokens != null && tokens.hasMoreTokens()) {
			item = tokens.nextToken();
			// Each item must contain a '|'; without one indexOf returns -1 and substring throws.
			target = item.substring(0, item.indexOf('|'));
			targetDispName = (String) targetLabels.get(target);
			targetDispName = (targetDispName == null ? target : targetDispName);
			type = item.substring(item.indexOf('|') + 1, item.length());
			oneRow = new ArrayMap(2, 2);
			oneRow.put("targetName", targetDispName);
			oneRow.put("actualTypeName", type);
			//keep track of user selected hosts
			if ("host".equals(type)) {
				allSelectedHostsList.put(target, target);
			}
			oneRow.put("selectedID", item); //type info and target

			selectedList.addItem(new DictionaryData(oneRow));

			if (oldSelectedIDs != null) {
				prop = (String) oldSelectedIDs.get(item);
			} else {
				prop = null;
			}

			// Targets selected before keep their stored value, newly selected ones get "na".
			if (prop != null) {
				selectedIDs.put(item, prop);
			} else {
				selectedIDs.put(item, "na");
			}
		}

		DictionaryData selTargetData = new DictionaryData();
		selTargetData.put("actualData", selectedList);
		// The selection list and map are cached even when validation fails, so the properties step
		// re-renders with the user's choices.
		cacheData.put("S", selTargetData);

		//to determine what was seleced prior to this request
		cacheData.put("selTargets", selectedIDs);
		if (m_log.isDebugEnabled()) {
			m_log.debug("Selected IDS -> " + selectedIDs);
		}

		// The flattened targets are computed only for valid input; invalid input stays on the
		// properties step.
		if (dataOK) {
			int numComps = getFlattenedTargets(context, page);
			cacheData.put("numComps", numComps + "");
			cacheData.put("allSelectedHostsList", allSelectedHostsList);
			numHosts = allSelectedHostsList.size();
			cacheData.put("numHosts", numHosts + "");

			if (numComps > 0) { //if any composites are returned, display the composite view
				request.setAttribute("step", "2");
			} else { //otherwise, check for hosts in which case only host view should be set
				if (numHosts > 0) {
					request.setAttribute("step", "3");
					getFlattenedHosts(context, page);
				} else { //no composites or hosts: go straight to the schedule step

                    String blkStatusStr = (String) cacheData.selectValue(null, "blkStatus");
					BlackoutData.getIntValue(blkStatusStr, -1);
					//skip getting time zone regions when editing a started blackout that is not region based
					if (regionBased || (!regionBased && edit && !blkStarted) || (!regionBased && createLike)) {
						getAvailableTimeZoneRegions(context, page);
					}
					if (numHosts <= 0) {
                        DictionaryData rootNode = (DictionaryData) cacheData.selectValue(null, "hosts");
                        if (rootNode != null) {
                            rootNode.put("nodeList", new HashMap()); //initialize the nodeList
                            rootNode.put("nodeMap", new HashMap()); // initialize the nodeMap
                        }
					}
					BlackoutData.populateAvailData(cacheData, context, page);

					request.setAttribute("step", "4");
				}
			}
		} else {
			request.setAttribute("step", "1");
		}

		// The cache is saved on both the valid and the invalid path.
		BlackoutData.setBlkCache(context, page, cacheData);

		return doNull(context, page, event);
	}

	/**
	 * <p>
	 * Event handler for changes in the time choice field
	 */
	public static EventResult handleTimeChoice(BajaContext context, Page page, PageEvent event) {
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * <p>
	 * Event handler for target choice changes
	 */
	public static EventResult handleTargetChoice(BajaContext context, Page page, PageEvent event) {
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * <p>
	 * Handler for changes in repeat types
	 */
	public static EventResult handleRepeatTypeChanges(BajaContext context, Page page, PageEvent event) {
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * Event handler to create new specified day
	 */
	public static EventResult handleNewSpecifiedDateRequest(BajaContext context, Page page, PageEvent event) {
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * Event handler to remove specified day
	 */
	public static EventResult handleSpecifiedDateRemoveRequest(BajaContext context, Page page, PageEvent event) {
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * Event handler to handle the user choice of months in the drop-down menu
	 */
	public static EventResult handleMonthChangeRequest(BajaContext context, Page page, PageEvent event) {
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * Event handler to create a new day in year recurrence
	 */
	public static EventResult handleNewDayInYearRequest(BajaContext context, Page page, PageEvent event) {
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * Event handler to remove a day in year recurrence
	 */
	public static EventResult handleRemoveDayInYearRequest(BajaContext context, Page page, PageEvent event) {
		return handleScheduleEvents(context, page, event);
	}
}
