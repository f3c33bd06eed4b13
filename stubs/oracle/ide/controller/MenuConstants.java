// Stand-in for the IDE's MenuConstants: the sections and weights menu items are placed by.
package oracle.ide.controller;

public final class MenuConstants {
    public static final float SECTION_VIEW_NAVIGATOR = 1.0f;
    public static final float WEIGHT_VIEW_CONNECTION_NAVIGATOR = 2.0f;
    public static final float SECTION_TOOLS_CTXT_MENU = 3.0f;

    private MenuConstants() {
    }

    /** The next weight after this one. */
    public static float increment(float weight) {
        return weight + 0.01f;
    }

    public static final float SECTION_VIEW_PALETTE = 4.0f;
    public static final float WEIGHT_VIEW_COMPONENT_PALETTE = 5.0f;
}
