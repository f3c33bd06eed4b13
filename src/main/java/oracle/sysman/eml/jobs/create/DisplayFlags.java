/*
 * Decides, for the job create, edit and view flow, whether each of seven pages is hidden (NONE),
 * read-only (VIEW) or editable (EDIT), and which buttons appear, from the state held in a
 * FlagsBean. getDisplayFlags tries the command-activity rules first and then fixed job rules for
 * the create, copy, submit and view actions. If neither answers, it builds a colon-separated key
 * from user type, action, context, edit right and default-UI flag and looks the key up in a static
 * table built once at class load. For an editJob by a user without VIEW on the job's targets,
 * checkTargetPrivileges turns a table hit into a view-only copy. When nothing matches, an instance
 * with every page NONE and no buttons is returned, so getDisplayFlags never yields null;
 * FlagsBean.isOperationValid reads its button mask to allow or refuse submit, edit and save
 * events.
 */
package oracle.sysman.eml.jobs.create;

import java.util.HashMap;

import oracle.sysman.eml.jobs.JobUtil;

/**
 * This class is used to determine the modes in which each UI component
 * must be displayed.
 */
public class DisplayFlags {

	// buttons
	public static final int CANCEL_BUTTON		= 1;
	/**
	 * Each button constant is a single bit (1, 2, 4, 8, 16, 32), so a set of buttons fits in one
	 * int mask and is tested with &.
	 */
	public static final int OK_BUTTON			= CANCEL_BUTTON << 1;
	public static final int SUBMIT_BUTTON		= CANCEL_BUTTON << 2;
	public static final int SAVE_BUTTON			= CANCEL_BUTTON << 3;
	public static final int CONTINUE_BUTTON		= CANCEL_BUTTON << 4;
	public static final int EDIT_BUTTON			= CANCEL_BUTTON << 5;

	/**
	 * Joins the key segments of the display matrix; getJobDisplayFlags must join with the same
	 * separator or no built key will match a table entry.
	 */
	public static final String SEPARATOR = ":";

	/**
	 * Built during class initialization, before NONE, VIEW and EDIT are declared below. This works
	 * because those values and the button values are compile-time constants that the compiler
	 * inlines, so the table never sees them as zero. Each DisplayFlags stored here is shared by
	 * every lookup that hits its key.
	 */
	private static final HashMap s_displayModes = getDisplayMatrixTable();

	// DisplayMode values
	public static final int NONE	= 0;
	/**
	 * NONE is 0, the default value of an int field, so a page left unset by a constructor is
	 * hidden.
	 */
	public static final int VIEW	= 1;
	public static final int EDIT	= 2;

	/**
	 * Each page mode holds NONE, VIEW or EDIT. Only the constructors assign these fields and there
	 * are no setters, so an instance does not change after it is built.
	 */
	private int m_generalPageMode;
	private int m_paramPageMode;
	private int m_credsPageMode;
	private int m_accessPageMode;
	private int m_schedulePageMode;
	private int m_tasksPageMode;
	private int m_taskGenPageMode;
	/**
	 * Bit mask of the button constants above, e.g. 33 for EDIT_BUTTON plus CANCEL_BUTTON.
	 */
	private int m_buttonsToDisplay;

	/**
	 * Leaves every page mode and the button mask at 0, a layout with no page and no button;
	 * getDisplayFlags returns this when no rule or table key matches.
	 */
	DisplayFlags() {
	}


	/**
	 * Form for layouts without task pages: m_tasksPageMode and m_taskGenPageMode keep their
	 * default 0, which equals NONE, so both task pages are hidden. The viewJob case without
	 * default UI uses it.
	 */
	DisplayFlags(int generalPageMode, 
			int paramPageMode, int credsPageMode,
			int accessPageMode, int schedulePageMode,
			int buttonsToDisplay) {
		this.m_generalPageMode = generalPageMode;
		this.m_paramPageMode = paramPageMode;
		this.m_credsPageMode = credsPageMode;
		this.m_accessPageMode = accessPageMode;
		this.m_schedulePageMode = schedulePageMode;
		this.m_buttonsToDisplay = buttonsToDisplay;
	}

	/**
	 * Argument order is general, parameter, credentials, access, schedule, tasks, task generation,
	 * buttons. This is the column order of every table row and rule below, even though the fields
	 * are assigned in a different order.
	 */
	DisplayFlags(int generalPageMode,
			int paramPageMode, int credsPageMode,
			int accessPageMode,	int schedulePageMode,
			int tasksPageMode, 	int taskGenPageMode,
			int buttonsToDisplay) {
		this.m_generalPageMode = generalPageMode;
		this.m_tasksPageMode = tasksPageMode;
		this.m_accessPageMode = accessPageMode;
		this.m_schedulePageMode = schedulePageMode;
		this.m_taskGenPageMode = taskGenPageMode;
		this.m_paramPageMode = paramPageMode;
		this.m_credsPageMode = credsPageMode;
		this.m_buttonsToDisplay = buttonsToDisplay;
	}

	public int getButtonsToDisplay() {
		return m_buttonsToDisplay;
	}

	public int getGeneralPageMode() {
		return m_generalPageMode;
	}

	public int getParamPageMode() {
		return m_paramPageMode;
	}

	public int getCredsPageMode() {
		return m_credsPageMode;
	}

	public int getAccessPageMode() {
		return m_accessPageMode;
	}

	public int getSchedulePageMode() {
		return m_schedulePageMode;
	}
	public int getTasksPageMode() {
		return m_tasksPageMode;
	}
	public int getTaskGenPageMode() {
		return m_taskGenPageMode;
	}
	/**
	 * Returns the live static map, not a copy, so a put or remove by a caller changes the result
	 * of every later table lookup.
	 */
	public static HashMap getDisplayModes() {
		return s_displayModes;
	}

	/**
	 * flagsBean, its ctxType and its action must be non-null because equals is called on each
	 * value; userType must be non-null too when the table lookup is reached. A command-activity
	 * context whose rules return null, for instance because the default UI is off, falls through
	 * to the job rules.
	 */
	public static DisplayFlags getDisplayFlags(FlagsBean flagsBean) {
		DisplayFlags retDispFlags = null;
		if(flagsBean.getCtxType().equals("userCA")
				|| flagsBean.getCtxType().equals("msTargetCA")
				|| flagsBean.getCtxType().equals("msTemplateCA")
				|| flagsBean.getCtxType().equals("targetCA")) {
			retDispFlags = getCADisplayFlags(flagsBean);
		}
		if(retDispFlags == null) {
			retDispFlags = getJobDisplayFlags(flagsBean);
		}
		// getJobDisplayFlags gives null when the built key has no table entry. For example,
		// copyToLibrary with the default UI off, owner, ctxActive, not expired and edit right
		// builds 'owner:active:true:false', which has no action segment and matches nothing.
		if(retDispFlags == null) {
			retDispFlags = new DisplayFlags();
		}
		return retDispFlags;
	}

	/**
	 * Generates mappings between each of the possible scenarios and the Display Mode.
	 * The string format is :
	 * key = userType:action:jobContext:canEdit:defaultUI
	 * value = General, Parameter, Credentials, Access, Schedule, Tasks, TaskGen, ButtonsToDisplay
	 * where,
	 * 	User Type = owner, view, full, superuser
	 * 	Action = edit
	 * 	Job Context = active, library, expired
	 *  canEdit = true, false
	 *  defaultUI = true, false
	 * @return map from scenario key to its display flags
	 */
	private static HashMap getDisplayMatrixTable() {
		// Keys have five segments joined with SEPARATOR. Every entry here uses 'edit' as its
		// action segment, so a key built with 'createlike' or 'view' finds no entry. Rows are
		// grouped by context and flags, with four user types per group, and the trailing number on
		// each row only labels it.
		HashMap displayModes = new HashMap();

		// Row 1 button mask is EDIT_BUTTON + CANCEL_BUTTON = 32 + 1 = 33. Adding gives the same
		// result as OR here because every constant is a distinct bit and no row adds a button
		// twice.
		displayModes.put("owner"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"true"+SEPARATOR+"true",
				new DisplayFlags(
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT_BUTTON + CANCEL_BUTTON)); //1

		displayModes.put("view"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"true"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						OK_BUTTON)); //2

		displayModes.put("full"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"true"+SEPARATOR+"true",
				new DisplayFlags(
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT_BUTTON + CANCEL_BUTTON)); //3

		// In every group, the superuser row leaves only the access page editable and carries the
		// same buttons as the owner row of that group.
		displayModes.put("superuser"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"true"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						EDIT,
						VIEW,
						VIEW,
						VIEW,
						EDIT_BUTTON + CANCEL_BUTTON)); //4
		// Edit mode for library jobs and CAs

		displayModes.put("owner"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"true"+SEPARATOR+"true",
				new DisplayFlags(
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						SAVE_BUTTON + CANCEL_BUTTON)); //5

		displayModes.put("view"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"true"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						OK_BUTTON)); //6

		displayModes.put("full"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"true"+SEPARATOR+"true",
				new DisplayFlags(
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						EDIT,
						SAVE_BUTTON + CANCEL_BUTTON)); //7

		displayModes.put("superuser"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"true"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						EDIT,
						VIEW,
						VIEW,
						VIEW,
						SAVE_BUTTON + CANCEL_BUTTON)); //8

		// With the edit right or the default UI off, library rows for owner and full users make
		// only the credentials, access and schedule pages editable. General, parameters and both
		// task pages stay read-only.
		displayModes.put("owner"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"false"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						EDIT,
						EDIT,
						EDIT,
						VIEW,
						VIEW,
						SAVE_BUTTON + CANCEL_BUTTON)); //9

		displayModes.put("view"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"false"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						OK_BUTTON)); //10

		displayModes.put("full"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"false"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						EDIT,
						EDIT,
						EDIT,
						VIEW,
						VIEW,
						SAVE_BUTTON + CANCEL_BUTTON)); //11

		displayModes.put("superuser"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"false"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						EDIT,
						VIEW,
						VIEW,
						VIEW,
						SAVE_BUTTON + CANCEL_BUTTON)); //12

		displayModes.put("owner"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"true"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						VIEW,
						EDIT,
						EDIT,
						EDIT,
						VIEW,
						VIEW,
						SAVE_BUTTON + CANCEL_BUTTON)); //13

		displayModes.put("view"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"true"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						OK_BUTTON)); //14

		displayModes.put("full"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"true"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						VIEW,
						EDIT,
						EDIT,
						EDIT,
						VIEW,
						VIEW,
						SAVE_BUTTON + CANCEL_BUTTON)); //15

		displayModes.put("superuser"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"true"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						EDIT,
						VIEW,
						VIEW,
						VIEW,
						SAVE_BUTTON + CANCEL_BUTTON)); //16

		displayModes.put("owner"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"false"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						VIEW,
						EDIT,
						EDIT,
						EDIT,
						VIEW,
						VIEW,
						SAVE_BUTTON + CANCEL_BUTTON)); //17

		displayModes.put("view"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"false"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						OK_BUTTON)); //18

		displayModes.put("full"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"false"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						VIEW,
						EDIT,
						EDIT,
						EDIT,
						VIEW,
						VIEW,
						SAVE_BUTTON + CANCEL_BUTTON)); //19

		displayModes.put("superuser"+SEPARATOR+"edit"+SEPARATOR+"library"+SEPARATOR+"false"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						EDIT,
						VIEW,
						VIEW,
						VIEW,
						SAVE_BUTTON + CANCEL_BUTTON)); //20

		// Edit mode for expired jobs and CAs

		displayModes.put("owner"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"true"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						EDIT,
						VIEW,
						VIEW,
						VIEW,
						EDIT_BUTTON + CANCEL_BUTTON)); //21

		displayModes.put("view"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"true"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						SAVE_BUTTON + CANCEL_BUTTON)); //22

		displayModes.put("full"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"true"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						SAVE_BUTTON + CANCEL_BUTTON)); //23

		displayModes.put("superuser"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"true"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						EDIT,
						VIEW,
						VIEW,
						VIEW,
						EDIT_BUTTON + CANCEL_BUTTON)); //24

		displayModes.put("owner"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"false"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						EDIT,
						VIEW,
						VIEW,
						VIEW,
						EDIT_BUTTON + CANCEL_BUTTON)); //25

		displayModes.put("view"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"false"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						OK_BUTTON)); //26

		displayModes.put("full"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"false"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						OK_BUTTON)); //27

		displayModes.put("superuser"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"false"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						EDIT,
						VIEW,
						VIEW,
						VIEW,
						EDIT_BUTTON + CANCEL_BUTTON)); //28

		// Edit mode for active jobs and CAs

		displayModes.put("owner"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"false"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						EDIT,
						EDIT,
						EDIT,
						VIEW,
						VIEW,
						EDIT_BUTTON + CANCEL_BUTTON)); //29

		displayModes.put("view"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"false"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						VIEW,
						OK_BUTTON)); //30

		displayModes.put("full"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"false"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						EDIT,
						EDIT,
						EDIT,
						VIEW,
						VIEW,
						EDIT_BUTTON + CANCEL_BUTTON)); //31

		displayModes.put("superuser"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"false"+SEPARATOR+"true",
				new DisplayFlags(
						VIEW,
						VIEW,
						VIEW,
						EDIT,
						VIEW,
						VIEW,
						VIEW,
						EDIT_BUTTON + CANCEL_BUTTON)); //32

		// Without the default UI, every active and expired row hides the parameter page and both
		// task pages with NONE. Only the general, credentials, access and schedule pages remain,
		// and the view user gets OK_BUTTON alone.
		displayModes.put("owner"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"true"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						EDIT,
						EDIT,
						EDIT,
						NONE,
						NONE,
						EDIT_BUTTON + CANCEL_BUTTON)); //33

		displayModes.put("view"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"true"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						VIEW,
						VIEW,
						VIEW,
						NONE,
						NONE,
						OK_BUTTON)); //34

		displayModes.put("full"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"true"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						EDIT,
						EDIT,
						EDIT,
						NONE,
						NONE,
						EDIT_BUTTON + CANCEL_BUTTON)); //35

		displayModes.put("superuser"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"true"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						VIEW,
						EDIT,
						VIEW,
						NONE,
						NONE,
						EDIT_BUTTON + CANCEL_BUTTON)); //36

		displayModes.put("owner"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"false"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						EDIT,
						EDIT,
						EDIT,
						NONE,
						NONE,
						EDIT_BUTTON + CANCEL_BUTTON)); //37

		displayModes.put("view"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"false"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						VIEW,
						VIEW,
						VIEW,
						NONE,
						NONE,
						OK_BUTTON)); //38

		displayModes.put("full"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"false"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						EDIT,
						EDIT,
						EDIT,
						NONE,
						NONE,
						EDIT_BUTTON + CANCEL_BUTTON)); //39

		displayModes.put("superuser"+SEPARATOR+"edit"+SEPARATOR+"active"+SEPARATOR+"false"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						VIEW,
						EDIT,
						VIEW,
						NONE,
						NONE,
						EDIT_BUTTON + CANCEL_BUTTON)); //40

		// Edit mode for expired jobs and CAs without default UI
		displayModes.put("owner"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"true"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						VIEW,
						EDIT,
						VIEW,
						NONE,
						NONE,
						EDIT_BUTTON + CANCEL_BUTTON)); //41

		displayModes.put("view"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"true"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						VIEW,
						VIEW,
						VIEW,
						NONE,
						NONE,
						OK_BUTTON)); //42

		displayModes.put("full"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"true"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						VIEW,
						VIEW,
						VIEW,
						NONE,
						NONE,
						OK_BUTTON)); //43

		displayModes.put("superuser"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"true"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						VIEW,
						EDIT,
						VIEW,
						NONE,
						NONE,
						EDIT_BUTTON + CANCEL_BUTTON)); //44

		displayModes.put("owner"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"false"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,NONE,
						VIEW,
						EDIT,
						VIEW,
						NONE,
						NONE,
						EDIT_BUTTON + CANCEL_BUTTON)); //45

		displayModes.put("view"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"false"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,NONE,
						VIEW,
						VIEW,
						VIEW,
						NONE,
						NONE,
						OK_BUTTON)); //46

		displayModes.put("full"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"false"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						VIEW,
						VIEW,
						VIEW,
						NONE,
						NONE,
						OK_BUTTON)); //47

		displayModes.put("superuser"+SEPARATOR+"edit"+SEPARATOR+"expired"+SEPARATOR+"false"+SEPARATOR+"false",
				new DisplayFlags(
						VIEW,
						NONE,
						VIEW,
						EDIT,
						VIEW,
						NONE,
						NONE,
						EDIT_BUTTON + CANCEL_BUTTON)); //48

		return displayModes;
	}

	/**
	 * Checks fixed rules in order and returns the first match; any request these rules leave
	 * unmatched goes to the table lookup. Order matters: a createNew with default UI, edit right
	 * and library context stops at the second rule with SAVE_BUTTON + CANCEL_BUTTON (9) before any
	 * key is built.
	 */
	private static DisplayFlags getJobDisplayFlags(FlagsBean flagsBean) {

		//--------------------FOR EVERYBODY----------------------------------------//
		//--------------------CREATE NEW SCENARIOS----------------------
		//Create New + default UI with privilege to edit + job context is active >>>>EDIT MODE
		if(flagsBean.getAction().equals("createNew")
				&& flagsBean.getDefaultUI()
				&& flagsBean.getCanEdit()
				&& flagsBean.getCtxType().equals("ctxActive")) {
			// Mask SUBMIT_BUTTON + SAVE_BUTTON + CANCEL_BUTTON = 4 + 8 + 1 = 13.
			return new DisplayFlags(EDIT,EDIT,EDIT, EDIT,EDIT,EDIT,EDIT,SUBMIT_BUTTON + SAVE_BUTTON + CANCEL_BUTTON);
		}
		//Create New + default UI with privilege to edit + job context is library >>>>EDIT MODE
		else if (flagsBean.getAction().equals("createNew")
				&& flagsBean.getDefaultUI()
				&& flagsBean.getCanEdit()
				&& flagsBean.getCtxType().equals("ctxLibrary")) {
			return new DisplayFlags(EDIT,EDIT,EDIT, EDIT,EDIT,EDIT,EDIT,SAVE_BUTTON + CANCEL_BUTTON);
		}
		//Create New + default UI without privilege to edit + job context is active >>>>EDIT MODE
		else if (flagsBean.getAction().equals("createNew")
				&& flagsBean.getDefaultUI()
				&& !flagsBean.getCanEdit()
				&& flagsBean.getCtxType().equals("ctxActive")) {
			// Without the edit right, an active new job can be submitted but not saved: mask 4 + 1
			// = 5. A createNew with default UI, no edit right and library context matches none of
			// these three rules and goes on to the table as 'owner:edit:library:false:true' (for
			// an owner), which is row 9.
			return new DisplayFlags(EDIT,EDIT,EDIT, EDIT,EDIT,EDIT,EDIT,SUBMIT_BUTTON + CANCEL_BUTTON);
		}

		//--------------------CREATE LIKE SCENARIOS----------------------
		//Create Like + default UI + job context is library >>>>EDIT MODE
		else if (flagsBean.getAction().equals("createLike")
				&& flagsBean.getDefaultUI()
				&& flagsBean.getCtxType().equals("ctxLibrary")) {
			return new DisplayFlags(EDIT,EDIT,EDIT, EDIT,EDIT,EDIT,EDIT,SAVE_BUTTON + CANCEL_BUTTON);
		}
		//Create Like + default UI + job context is active >>>>EDIT MODE
		else if (flagsBean.getAction().equals("createLike")
				&& flagsBean.getDefaultUI()
				&& flagsBean.getCtxType().equals("ctxActive")) {
			return new DisplayFlags(EDIT,EDIT,EDIT, EDIT,EDIT,EDIT,EDIT,SUBMIT_BUTTON + CANCEL_BUTTON);
		}

		//--------------------COPY TO LIBRARY SCENARIOS----------------------
		//Copy To Library + default UI >>>>EDIT MODE
		else if (flagsBean.getAction().equals("copyToLibrary")
				&& flagsBean.getDefaultUI()) {
			return new DisplayFlags(EDIT,EDIT,EDIT, EDIT,EDIT,EDIT,EDIT,SAVE_BUTTON + CANCEL_BUTTON);
		}

		//--------------------SUBMIT LIBRARY JOB SCENARIOS----------------------
		//Submit Library Job + default UI >>>>EDIT MODE
		else if (flagsBean.getAction().equals("submitLibraryJob")
				&& flagsBean.getDefaultUI()) {
			// The copy and submit rules do not test the context, so a command-activity context
			// that getCADisplayFlags left unresolved, such as one with submitLibraryJob, is
			// decided here.
			return new DisplayFlags(EDIT,EDIT,EDIT, EDIT,EDIT,EDIT,EDIT,SUBMIT_BUTTON + CANCEL_BUTTON);
		}

		//--------------------VIEW JOB SCENARIOS----------------------
		//View Job + default UI / job use doesnot have privilege to edit >>>>VIEW MODE
		else if (flagsBean.getAction().equals("viewJob")
				&& (flagsBean.getDefaultUI() || !flagsBean.getCanEdit() )) {
			// Together with the next rule this covers every viewJob request. Default UI or no edit
			// right gives all pages VIEW and OK_BUTTON; the only other case, no default UI with
			// the edit right, takes the next rule. So a viewJob never reaches the table lookup.
			return new DisplayFlags(VIEW,VIEW,VIEW, VIEW,VIEW,VIEW,VIEW,OK_BUTTON);
		}
		else if(flagsBean.getAction().equals("viewJob")
				&& !flagsBean.getDefaultUI()) {
			// The positional values equal VIEW, NONE, VIEW, VIEW, VIEW for general, parameter,
			// credentials, access and schedule, and 2 is OK_BUTTON; the six-argument constructor
			// leaves both task pages at NONE.
			return new DisplayFlags(1,0,1,1,1,2);
		}

		//--------------------LOOKUP IN DISPLAY MATRIX----------------------------------------//
		String key = flagsBean.getUserType();
		// A superfull user is treated as superuser on expired jobs and as full user otherwise
		if (key.equals("superfull")) {
			// The expired flag is read here whatever the context type is, although the context
			// segment below uses it only for ctxActive.
			key = flagsBean.getExpired() ? "superuser" : "full";
		}
		//--------------------EDIT AND VIEW JOB SCENARIOS for all users----------------------
		if(flagsBean.getAction().equals("createNew")
				|| flagsBean.getAction().equals("editJob") ) {
			// createNew and editJob share the 'edit' segment, the only action segment the table
			// holds. When no branch applies, as with copyToLibrary or submitLibraryJob without the
			// default UI, no action segment is added and the shorter key matches nothing.
			key += SEPARATOR + "edit";
		}
		else if (JobUtil.isCreateLikeAction(flagsBean.getAction())) {
			key += SEPARATOR + "createlike";
		}
		else if(flagsBean.getAction().equals("viewJob")) {
			key += SEPARATOR + "view";
		}
		// Job context is Library
		if(flagsBean.getCtxType().equals("ctxLibrary")) {
			// Only ctxLibrary and ctxActive add a context segment. Any other context type, such as
			// a command-activity one, adds none, and the lookup then finds no entry.
			key += SEPARATOR + "library";
		}
		// Job context is Active
		else if(flagsBean.getCtxType().equals("ctxActive") && (!flagsBean.getExpired())) {
			// An active job splits on the expired flag into 'active' or 'expired'; a library job
			// ignores the flag.
			key += SEPARATOR + "active";
		} else if (flagsBean.getCtxType().equals("ctxActive") && (flagsBean.getExpired())) {
			key += SEPARATOR + "expired";
		}

		//User has permission to edit the job
		if (flagsBean.getCanEdit()) {
			// The edit-right and default-UI segments are always added, so every key ends with two
			// true/false segments in that order.
			key += SEPARATOR + "true";
		}
		// User doesn't have privilege to edit job
		else {
			key += SEPARATOR + "false";
		}

		//Job default UI is selected
		if (flagsBean.getDefaultUI()) {
			key += SEPARATOR + "true";
		}
		// Job default UI is not selected
		else {
			key += SEPARATOR + "false";
		}

		// Example: owner, editJob, ctxActive, not expired, no edit right and default UI build
		// 'owner:edit:active:false:true', which is row 29. Its general and parameter pages are
		// VIEW, credentials, access and schedule are EDIT, both task pages are VIEW, and the mask
		// is 33. A missing key gives null here, and checkTargetPrivileges passes null through.
		DisplayFlags retObj  = (DisplayFlags)getDisplayModes().get(key);
		// Revisit the tab visibility for the case
		// where user doesn't have VIEW privileges on one or more targets in the command.
		retObj = checkTargetPrivileges(flagsBean, retObj);
		return retObj;
	}

	/**
	 * Get Display Flags for Command Activities
	 * @param flagsBean the current flags
	 * @return the display flags, or null if no CA scenario applies
	 */
	private static DisplayFlags getCADisplayFlags(FlagsBean flagsBean) {
		// User CA view/create/edit scenarios
		if (flagsBean.getCtxType().equals("userCA") && flagsBean.getDefaultUI()) {
			// Each command-activity branch answers only when the default UI is on, and the access
			// and schedule pages are NONE in every result. For a userCA, the create, copy and edit
			// actions all give SAVE_BUTTON + CANCEL_BUTTON (9).
			if (flagsBean.getAction().equals("createNew") || flagsBean.getAction().equals("createLike") || flagsBean.getAction().equals("copyToLibrary") || flagsBean.getAction().equals("editJob")) {
				return new DisplayFlags(EDIT, EDIT, EDIT, NONE, NONE, EDIT, EDIT, SAVE_BUTTON + CANCEL_BUTTON);
			} else if (flagsBean.getAction().equals("viewJob")) {
				// Mask OK_BUTTON + CANCEL_BUTTON = 2 + 1 = 3.
				return new DisplayFlags(VIEW,VIEW,VIEW, NONE,NONE,VIEW,VIEW, OK_BUTTON + CANCEL_BUTTON );
			}
		}
		// Core CA View/create/edit Scenarios
		if (flagsBean.getCtxType().equals("msTargetCA") && flagsBean.getDefaultUI()) {
			if (flagsBean.getAction().equals("createNew") || flagsBean.getAction().equals("createLike") || flagsBean.getAction().equals("copyToLibrary")) {
				return new DisplayFlags(EDIT, EDIT, EDIT, NONE, NONE, EDIT, EDIT, CONTINUE_BUTTON + CANCEL_BUTTON);
			} else if(flagsBean.getAction().equals("editJob")) {
				// Editing a target CA adds SAVE_BUTTON to the create mask: 16 + 8 + 1 = 25,
				// against 16 + 1 = 17 for the create actions.
				return new DisplayFlags(EDIT, EDIT, EDIT, NONE, NONE, EDIT, EDIT, CONTINUE_BUTTON + SAVE_BUTTON + CANCEL_BUTTON);
			} else if(flagsBean.getAction().equals("viewJob")) {
				return new DisplayFlags(VIEW, VIEW, VIEW, NONE, NONE, VIEW, VIEW, OK_BUTTON);
			}
		}
		// Template CA View/create/edit Scenarios
		if (flagsBean.getCtxType().equals("msTemplateCA") && flagsBean.getDefaultUI()) {
			if (flagsBean.getAction().equals("createNew") || flagsBean.getAction().equals("createLike") || flagsBean.getAction().equals("editJob") || flagsBean.getAction().equals("copyToLibrary")) {
				return new DisplayFlags(EDIT, EDIT, EDIT, NONE, NONE, EDIT, EDIT, CONTINUE_BUTTON + CANCEL_BUTTON);
			} else if(flagsBean.getAction().equals("viewJob")) {
				return new DisplayFlags(VIEW,VIEW,VIEW, NONE,NONE,VIEW,VIEW, OK_BUTTON);
			}
		}
		//Target CA View/Create/Edit Scenarios
		if (flagsBean.getCtxType().equals("targetCA") && flagsBean.getDefaultUI()) {
			if (flagsBean.getAction().equals("createNew") || flagsBean.getAction().equals("createLike") || flagsBean.getAction().equals("copyToLibrary") || flagsBean.getAction().equals("editJob")) {
				return new DisplayFlags(EDIT, EDIT, EDIT, NONE, NONE, EDIT, EDIT, OK_BUTTON + CANCEL_BUTTON);
			} else if (flagsBean.getAction().equals("viewJob")) {
				return new DisplayFlags(VIEW,VIEW,VIEW, NONE,NONE,VIEW,VIEW, OK_BUTTON);
			}
		}

		// Reached when the default UI is off or the action matches no branch, such as
		// submitLibraryJob; getDisplayFlags then tries the job rules with the same bean.
		return null;
	}

	/**
	 * When a job is edited by a user without VIEW privileges on its targets,
	 * every shown page is switched to view mode and the Edit button is removed.
	 * @param flagsBean the current flags
	 * @param displayFlags the display flags found so far, may be null
	 * @return the adjusted display flags
	 */
	private static DisplayFlags checkTargetPrivileges(FlagsBean flagsBean, DisplayFlags displayFlags)
	{
		DisplayFlags retObj = displayFlags;

		// Applies only to editJob when the user lacks VIEW on some target. A null input from a
		// failed table lookup is returned unchanged.
		if (retObj != null
				&& flagsBean.getAction().equals("editJob")
				&& !flagsBean.hasViewOnTargets())
		{
			// Every shown page becomes VIEW and every hidden page stays NONE, so this step never
			// reveals a page the table hid.
			int general = (retObj.getGeneralPageMode() == NONE) ? NONE : VIEW;
			int parameter = (retObj.getParamPageMode() == NONE) ? NONE : VIEW;
			int credential = (retObj.getCredsPageMode() == NONE) ? NONE : VIEW;
			int schedule = (retObj.getSchedulePageMode() == NONE) ? NONE : VIEW;
			int access = (retObj.getAccessPageMode() == NONE) ? NONE : VIEW;
			int tasks = (retObj.getTasksPageMode() == NONE) ? NONE : VIEW;
			int taskGen = (retObj.getTaskGenPageMode() == NONE) ? NONE : VIEW;
			// Clearing a bit with & ~ has no effect when the bit is already absent, so no check is
			// needed first.
			int showButtons = retObj.getButtonsToDisplay();
			// 'Edit' Button doesn't make sense here. Hence remove it.
			showButtons &= (~EDIT_BUTTON);

			// Saving is not offered for a library job in this case
			if(flagsBean.getCtxType().equals("ctxLibrary"))
			{
				// Example: library row 5 has mask 9. Clearing EDIT_BUTTON leaves 9 and clearing
				// SAVE_BUTTON leaves 1, cancel only. For active row 1, 33 & ~32 gives 1 as well.
				showButtons &= (~SAVE_BUTTON);
			}
			// A new instance is built instead of changing retObj because table entries are shared
			// by every lookup; altering one would change the layout for all later requests with
			// the same key.
			retObj = new DisplayFlags(general, parameter, credential, access, schedule, tasks, taskGen, showButtons);
		}
		return retObj;
	}
}
