// Stand-in for the web UI framework's UIConstants: the attribute keys of the beans, named as the
// bean elements name their attributes.
package oracle.cabo.ui;

public interface UIConstants
{
  public static final AttributeKey BLOCK_SIZE_ATTR = AttributeKey.getAttributeKey("blockSize");
  public static final AttributeKey COLUMN_FORMAT_ATTR = AttributeKey.getAttributeKey("columnFormat");
  public static final AttributeKey COLUMN_HEADER_FORMAT_ATTR = AttributeKey.getAttributeKey("columnHeaderFormat");
  public static final AttributeKey CURRENT_DATA_ATTR = AttributeKey.getAttributeKey("currentData");
  public static final AttributeKey DESTINATION_ATTR = AttributeKey.getAttributeKey("destination");
  public static final AttributeKey DISABLED_ATTR = AttributeKey.getAttributeKey("disabled");
  public static final AttributeKey HEIGHT_ATTR = AttributeKey.getAttributeKey("height");
  public static final AttributeKey H_ALIGN_ATTR = AttributeKey.getAttributeKey("hAlign");
  public static final AttributeKey ICON_ATTR = AttributeKey.getAttributeKey("icon");
  public static final AttributeKey ID_ATTR = AttributeKey.getAttributeKey("id");
  public static final AttributeKey INLINE_STYLE_ATTR = AttributeKey.getAttributeKey("inlineStyle");
  public static final AttributeKey LABELED_NODE_ID_ATTR = AttributeKey.getAttributeKey("labeledNodeId");
  public static final AttributeKey LONG_DESC_ATTR = AttributeKey.getAttributeKey("longDesc");
  public static final AttributeKey MAX_VALUE_ATTR = AttributeKey.getAttributeKey("maxValue");
  public static final AttributeKey MESSAGE_ATTR = AttributeKey.getAttributeKey("message");
  public static final AttributeKey MESSAGE_TYPE_ATTR = AttributeKey.getAttributeKey("messageType");
  public static final AttributeKey NAME_ATTR = AttributeKey.getAttributeKey("name");
  public static final AttributeKey NODES_ATTR = AttributeKey.getAttributeKey("nodes");
  public static final AttributeKey NODE_ATTR = AttributeKey.getAttributeKey("node");
  public static final AttributeKey ON_BLUR_VALIDATER_ATTR = AttributeKey.getAttributeKey("onBlurValidater");
  public static final AttributeKey ON_CLICK_ATTR = AttributeKey.getAttributeKey("onClick");
  public static final AttributeKey ON_SUBMIT_VALIDATER_ATTR = AttributeKey.getAttributeKey("onSubmitValidater");
  public static final AttributeKey ORIENTATION_ATTR = AttributeKey.getAttributeKey("orientation");
  public static final AttributeKey PRIMARY_CLIENT_ACTION_ATTR = AttributeKey.getAttributeKey("primaryClientAction");
  public static final AttributeKey PROMPT_ATTR = AttributeKey.getAttributeKey("prompt");
  public static final AttributeKey READ_ONLY_ATTR = AttributeKey.getAttributeKey("readOnly");
  public static final AttributeKey RENDERED_ATTR = AttributeKey.getAttributeKey("rendered");
  public static final AttributeKey SELECTED_ATTR = AttributeKey.getAttributeKey("selected");
  public static final AttributeKey SELECTED_VALUE_ATTR = AttributeKey.getAttributeKey("selectedValue");
  public static final AttributeKey SHORT_DESC_ATTR = AttributeKey.getAttributeKey("shortDesc");
  public static final AttributeKey SORTABLE_ATTR = AttributeKey.getAttributeKey("sortable");
  public static final AttributeKey SOURCE_ATTR = AttributeKey.getAttributeKey("source");
  public static final AttributeKey STYLE_CLASS_ATTR = AttributeKey.getAttributeKey("styleClass");
  public static final AttributeKey TABLE_DATA_ATTR = AttributeKey.getAttributeKey("tableData");
  public static final AttributeKey TEXT_ATTR = AttributeKey.getAttributeKey("text");
  public static final AttributeKey TITLE_ATTR = AttributeKey.getAttributeKey("title");
  public static final AttributeKey VALUE_ATTR = AttributeKey.getAttributeKey("value");
  public static final AttributeKey V_ALIGN_ATTR = AttributeKey.getAttributeKey("vAlign");
  public static final AttributeKey WIDTH_ATTR = AttributeKey.getAttributeKey("width");
}
