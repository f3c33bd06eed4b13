package oracle.sysman.eml.chronos.admin;

/**
 * A URL on the watch list of a web application target: its id, display
 * name, URL and description.
 */
public class WatchListItem extends MetaDataBaseObject {

	private String id;
	private String name;
	private String url;
	private String description;
	private boolean representative = false;

	public WatchListItem() {
	}

	public WatchListItem(String tgtId, String inId, String inName, String inUrl,
			String inDescription) throws InvalidArgumentException {
		super(tgtId);
		setFields(inId, inName, inUrl, inDescription);
	}

	public WatchListItem(String tgtName, String tgtType, String tgtId, String inId,
			String inName, String inUrl, String inDescription)
			throws InvalidArgumentException {
		super(tgtName, tgtType, tgtId);
		setFields(inId, inName, inUrl, inDescription);
	}

	private void setFields(String inId, String inName, String inUrl, String inDescription) {
		id = inId;
		name = inName;
		url = inUrl;
		description = inDescription;
	}

	public String getId() {
		return id;
	}

	public void setId(String inId) {
		id = inId;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Whether this URL is the representative one of the target; the
	 * repository rows read here do not mark one, so this stays false.
	 */
	public boolean isRepresentative() {
		return representative;
	}
}
