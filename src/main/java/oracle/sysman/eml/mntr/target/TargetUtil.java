/*
 * Builds destination URLs for monitoring pages about a target (a name plus a type), and turns a
 * link's navigation context into a row of breadcrumb links. Each URL carries the target and type
 * as properties and the context entries from a supplied map. When the page being left shows a
 * different target, that target is also appended as the next numbered ctxName/ctxType pair, so
 * later pages can link back to it. getTargetDest prefers a URL generator registered for the type
 * and otherwise falls back to the generic target home page through the getDestination overloads,
 * which end in PageUtil.getDestination. addTargetLinks walks the numbered pairs backwards and
 * calls getTargetDest for each earlier target, with the pairs after it removed.
 */
package oracle.sysman.eml.mntr.target;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.Page;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Holds no instance state: every method is static, and the only shared object is the logger.
 */
public class TargetUtil implements Constants {

    /**
     * Used only by getTypeName, to log failures when target metadata is read from the local
     * EMDClient.
     */
    private static final Category m_log = Category
            .getInstance(TargetUtil.class);

    /**
     * Shortcut for the seven-argument form with no pageType, so the destination gets no pageType
     * property.
     */
    public static String getTargetDest(ServletContext context,
            HttpServletRequest request, Page page, String targetName,
            String typeName, Map map) {
        return getTargetDest(context, request, page, targetName, typeName,
                map, null);
    }

    /**
     * Returns null unless context, request, target name and type are all given; page and map may
     * be null. With a generator for the type, the URL comes from that generator. Without one, the
     * generic target/homepage page is used with the doLoad event and no alert type.
     */
    public static String getTargetDest(ServletContext context,
            HttpServletRequest request, Page page, String targetName,
            String typeName, Map map, String pageType) {
        if ((context != null) && (request != null) && (targetName != null)
                && (typeName != null)) {
            String pageName;
            HashMap paramsMap;
            IntegrationManager im = IntegrationManager.getInstance(context);
            // check if we have destination URL generator for this target type
            URLGenerator ug = im.getTargetURLGenerator(typeName);
            if (ug != null) {
                // With no context map, only target, type and possibly pageType are added, hence
                // the capacity of 3.
                if (map == null) {
                    paramsMap = new HashMap(3);
                } else {
                    // make copy of context to override properties for 'ug'
                    paramsMap = new HashMap(5 + map.size());
                    ContextUtil.setContext(paramsMap, map, false);
                    // check if we should set previous target in context
                    if (page != null) {
                        String target = page.getProperty("target");
                        String type = page.getProperty("type");
                        // The page being left is recorded only when its target or type differs
                        // from the destination's, so linking a target to itself adds no breadcrumb
                        // step. Example: if getNumCtxTarget reports 2 for the map, the old target
                        // is stored as ctxName3 and ctxType3. The same rule is repeated in the
                        // overloads below.
                        if ((target != null) && (type != null)
                                && (!target.equals(targetName)
                                        || !type.equals(typeName))) {
                            int index = ContextUtil.getNumCtxTarget(map) + 1;
                            paramsMap.put("ctxName" + index, target);
                            paramsMap.put("ctxType" + index, type);
                        }
                    }
                }
                // put requested point in 'ug' properties
                paramsMap.put("target", targetName);
                paramsMap.put("type", typeName);
                if (pageType != null) {
                    paramsMap.put("pageType", pageType);
                }
                ug.setEncodeCharacter(true);
                // In the mobile app, the generated URL is rewritten into that app's link form; the generic
                // target home page (the database's, emomsintg.xml) has none and stays, as for a type without
                // a generator below.
                String url = ug.getURL(context, request, paramsMap);
                if (EMServletUtil.isEm2goApp(request)
                        && !url.startsWith(ServletUtil.getServletContextPath(request, "target/homepage?"))) {
                    return Em2goUtil.getEm2goPathForLink(url);
                } else {
                    return url;
                }
            } else {
                // Types with no registered generator all share this generic home page.
                pageName = "target/homepage";
                return getDestination(request, page, targetName, typeName, map,
                        pageName, pageType);
            }
        } else {
            return null;
        }
    }

    /**
     * Uses no alert type; hasEvent decides whether the doLoad event is added.
     */
    public static String getDestination(HttpServletRequest request, Page page,
            String targetName, String typeName, Map map, String pageName,
            String pageType, boolean hasEvent) {
        return getDestination(request, page, targetName, typeName, map,
                pageName, pageType, null, hasEvent);
    }

    /**
     * Default form: no alert type, and the doLoad event is added.
     */
    public static String getDestination(HttpServletRequest request, Page page,
            String targetName, String typeName, Map map, String pageName,
            String pageType) {
        return getDestination(request, page, targetName, typeName, map,
                pageName, pageType, null, true);
    }

    /**
     * Adds alertType when it is non-null, and the doLoad event is always added.
     */
    public static String getDestination(HttpServletRequest request, Page page,
            String targetName, String typeName, Map map, String pageName,
            String pageType, String alertType) {
        return getDestination(request, page, targetName, typeName, map,
                pageName, pageType, alertType, true);
    }

    /**
     * Works on caller-built params and eventParams rather than separate target and type arguments.
     * params must be non-null, since its target and type are read before any check. It is changed
     * in place by the context and ctxName/ctxType entries added below. Returns null if request or
     * pageName is missing.
     */
    public static String getDestination(HttpServletRequest request, Page page,
            String pageName, ArrayMap params, ArrayMap eventParams, Map map) {
        if (request != null && pageName != null) {
            String destPage = ServletUtil.getServletContextPath(request,
                    pageName);
            // make map for destination
            String targetName = (String) params.get("target");
            String typeName = (String) params.get("type");

            ContextUtil.setContext(params, map);

            // check if we should set previous target in context
            if (page != null) {
                String target = page.getProperty("target");
                String type = page.getProperty("type");
                if ((target != null) && (type != null)
                        && (!target.equals(targetName)
                                || !type.equals(typeName))) {
                    int index = ContextUtil.getNumCtxTarget(map) + 1;
                    params.put("ctxName" + index, target);
                    params.put("ctxType" + index, type);
                }
            }

            return PageUtil.getDestination(destPage, params, eventParams);
        }
        return null;
    }

    /**
     * Resolves pageName against the request's servlet context path and passes the result on;
     * returns null when request or pageName is null.
     */
    public static String getDestination(HttpServletRequest request, Page page,
            String targetName, String typeName, Map map, String pageName,
            String pageType, String alertType, boolean hasEvent) {
        if ((request != null) && (pageName != null)) {
            // prepare destination page path
            String destPage = ServletUtil.getServletContextPath(request,
                    pageName);
            return getDestination(request, page, targetName, typeName, map,
                    pageName, pageType, alertType, hasEvent, destPage);
        } else {
            return null;
        }
    }

    /**
     * Final step for the target-page overloads: destPage is the URL base, while pageName only has
     * to be non-null. Returns null unless target name, type and page name are all given.
     */
    public static String getDestination(HttpServletRequest request, Page page,
            String targetName, String typeName, Map map, String pageName,
            String pageType, String alertType, boolean hasEvent,
            String destPage) {
        if ((targetName != null) && (typeName != null) && (pageName != null)) {
            ArrayMap eventParams = null;
            // Without hasEvent, eventParams stays null and PageUtil receives no event parameters.
            if (hasEvent) {
                eventParams = new ArrayMap(1);
                eventParams.put("event", "doLoad");
            }
            // add targetName and targetType in properties
            ArrayMap propMap;
            if (map == null) {
                propMap = new ArrayMap(3);
            } else {
                // Sized as in getTargetDest, with the context entries plus the fixed keys added
                // below.
                propMap = new ArrayMap(5 + map.size());
                ContextUtil.setContext(propMap, map);

                // check if we should set previous target in context
                if (page != null) {
                    String target = PageUtil.getDecodedProperty(page, "target");
                    String type = PageUtil.getDecodedProperty(page, "type");
                    if ((target != null) && (type != null)
                            && (!target.equals(targetName)
                                    || !type.equals(typeName))) {
                        int index = ContextUtil.getNumCtxTarget(map) + 1;
                        propMap.put("ctxName" + index, target);
                        propMap.put("ctxType" + index, type);
                    }
                }
            }

            propMap.put("target", targetName);
            propMap.put("type", typeName);

            if (pageType != null) {
                propMap.put("pageType", pageType);
            }
            // pageType and alertType are optional and are left out when null.
            if (alertType != null) {
                propMap.put("alertType", alertType);
            }

            return PageUtil.getDestination(destPage, propMap, eventParams);
        } else {
            return null;
        }
    }

    /**
     * Edits destPage in place instead of building a new property map. Context entries and the
     * previous target are set as page properties, and PageUtil.getDestination(destPage) then reads
     * them back. Returns null when destPage is null or lacks a decoded target or type. With a null
     * map nothing is added, not even the previous target.
     */
    public static String getDestination(Page page, Page destPage, Map map) {
        if (destPage == null) {
            return null;
        }
        // make map for destination
        String targetName = PageUtil.getDecodedProperty(destPage, "target");
        String typeName = PageUtil.getDecodedProperty(destPage, "type");
        if ((targetName != null) && (typeName != null)) {
            if (map != null) {
                ContextUtil.setContext(destPage, map);

                // check if we should set previous target in context
                if (page != null) {
                    String target = PageUtil.getDecodedProperty(page, "target");
                    String type = PageUtil.getDecodedProperty(page, "type");
                    if ((target != null) && (type != null)
                            && (!target.equals(targetName)
                                    || !type.equals(typeName))) {
                        int index = ContextUtil.getNumCtxTarget(map) + 1;
                        destPage.setProperty("ctxName" + index, target);
                        destPage.setProperty("ctxType" + index, type);
                    }
                }
            }

            return PageUtil.getDestination(destPage);
        }
        return null;
    }

    /**
     * Defaults: no key value, and hasInfo and condition both false.
     */
    public static String getMetricDetailDest(HttpServletRequest request,
            Page page, String targetName, String typeName, Map map,
            String metName, String metColName, String pageType) {
        return getMetricDetailDest(request, page, targetName, typeName, map,
                metName, metColName, pageType, null, false, false);
    }

    /**
     * Same as the full form, with condition false.
     */
    public static String getMetricDetailDest(HttpServletRequest request,
            Page page, String targetName, String typeName, Map map,
            String metName, String metColName, String pageType,
            String keyValue, boolean hasInfo) {
        return getMetricDetailDest(request, page, targetName, typeName, map,
                metName, metColName, pageType, keyValue, hasInfo, false);
    }

    public static String getMetricDetailDest(HttpServletRequest request,
            Page page, String targetName, String typeName, Map map,
            String metName, String metColName, String pageType,
            String keyValue, boolean hasInfo, boolean hasCond) {
        // Metric name and column are required as well as target and type; page, map, pageType and
        // keyValue may be null.
        if ((request != null) && (targetName != null) && (typeName != null)
                && (metName != null) && (metColName != null)) {
            // prepare destination page path
            String destPage = "";
            // Requests from the mobile app are sent to their own metric detail page under the same
            // properties.
            if (EMServletUtil.isEm2goApp(request)) {
                destPage = ServletUtil.getServletContextPath(request,
                        "monitoring/em2go/metricDetail");
            } else {
                destPage = ServletUtil.getServletContextPath(request,
                        "monitoring/metricDetail");
            }
            return getMetricDetailDest(destPage, page, targetName, typeName,
                    map, metName, metColName, pageType, keyValue, hasInfo,
                    hasCond);
        } else {
            return null;
        }
    }

    /**
     * Builds the metric detail URL on a given base path, and always adds the doLoad event.
     */
    public static String getMetricDetailDest(String destPage, Page page,
            String targetName, String typeName, Map map, String metName,
            String metColName, String pageType, String keyValue,
            boolean hasInfo, boolean hasCond) {
        if ((targetName != null) && (typeName != null) && (metName != null)
                && (metColName != null)) {
            ArrayMap mdPropMap;
            // add event in properties
            ArrayMap eventParams = new ArrayMap(1);
            eventParams.put("event", "doLoad");
            // add needed info in properties
            if (map == null) {
                // Capacity 8 fits the fixed keys: target, type, metric, metricColumn, pageType,
                // hasInfo, condition and keyValue. The 10 + map.size() form adds room for one
                // ctxName/ctxType pair.
                mdPropMap = new ArrayMap(8);
            } else {
                mdPropMap = new ArrayMap(10 + map.size());
                ContextUtil.setContext(mdPropMap, map);

                // check if we should set previous target in context
                if (page != null) {
                    String target = PageUtil.getDecodedProperty(page, "target");
                    String type = PageUtil.getDecodedProperty(page, "type");
                    if ((target != null) && (type != null)
                            && (!target.equals(targetName)
                                    || !type.equals(typeName))) {
                        int index = ContextUtil.getNumCtxTarget(map) + 1;
                        mdPropMap.put("ctxName" + index, target);
                        mdPropMap.put("ctxType" + index, type);
                    }
                }
            }
            mdPropMap.put("target", targetName);
            mdPropMap.put("type", typeName);
            mdPropMap.put("metric", metName);
            mdPropMap.put("metricColumn", metColName);
            // pageType is put even when null, unlike keyValue below.
            mdPropMap.put("pageType", pageType);
            // Booleans are sent as the strings "true" or "false".
            mdPropMap.put("hasInfo", hasInfo + "");
            mdPropMap.put("condition", hasCond + "");
            if (keyValue != null) {
                mdPropMap.put("keyValue", keyValue);
            }

            // return dest page
            return PageUtil.getDestination(destPage, mdPropMap, eventParams);
        } else {
            return null;
        }
    }

    /**
     * Returns the localized label for the type straight from TargetMetricUtil.
     */
    public static String getTypeDisplayLabel(ServletContext context,
            HttpServletRequest request, String type) {
        String typeLabel = TargetMetricUtil
                .getLocalizedTargetTypeLabel(request, type);
        return typeLabel;
    }

    /**
     * Gives the label shown for a target's type. In single-node mode it first asks a local
     * EMDClient for the target's metadata display label. Any exception there is logged, and the
     * label stays empty. A non-null localized type label then always wins, so the metadata label
     * is used only when no localized one exists, and the empty string comes back when neither is
     * found.
     */
    public static String getTypeName(ServletContext context,
            HttpServletRequest request, String targetName, String typeName) {
        String dType = "";
        boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);
        if (isSingleNodeMode == true) {
            EMDClient client = EMDClient.createLocalEMDClient(context);
            try {
                TargetMetadata metadata = client.getTargetMetadata(typeName,
                        targetName);
                if ((metadata != null)
                        && (metadata.getDisplayLabel() != null)) {
                    dType = metadata.getDisplayLabel();
                }
            } catch (Exception e) {
                m_log.error(e.getMessage(), e);
            }
        }
        String localizedDType = TargetMetricUtil
                .getLocalizedTargetTypeLabel(request, typeName);
        dType = (localizedDType != null) ? localizedDType : dType;
        return dType;
    }

    /**
     * Always adds the final target's link, even when the link has no context chain.
     */
    public static void addTargetLinks(ServletContext context,
            HttpServletRequest request, Link link, Vector vect) {
        addTargetLinks(context, request, link, vect, true);
    }

    /**
     * Appends to vect one breadcrumb link for the link's own target and one for every target in
     * its context, oldest first.
     */
    public static void addTargetLinks(ServletContext context,
            HttpServletRequest request, Link link, Vector vect,
            boolean showTargetLinks) {
        Link tmpLink = null;
        Map map = ContextUtil.getContext(link);
        String targetName = link.getProperty("target");
        String targetType = link.getProperty("type");
        // set last target in chain
        tmpLink = new Link();
        tmpLink.setName(link.getName());
        String pageType = link.getProperty("pageType");
        tmpLink.setDestination(
                getTargetDest(context, request, null, targetName, targetType,
                        map, pageType));
        // set other targets in chain if needed
        int num = ContextUtil.getNumCtxTarget(map);
        // Example with two pairs: the last link L is appended at position k. The loop inserts
        // target 2 at k, giving [T2, L], then target 1 at k, giving [T1, T2, L].
        if (num > 0) {
            tmpLink.setText(getTypeName(context, request, targetName, targetType)
                    + ": " + targetName);
            vect.addElement(tmpLink);
            int index = vect.size() - 1;
            String target, type;

            // The loop walks from the highest pair down and removes pair i before building its
            // URL, so each earlier target's link carries only pairs 1 to i-1. These removals
            // change the map returned by ContextUtil.getContext for this link.
            for (int i = num; i > 0; i--) {
                target = (String) map.get("ctxName" + i);
                type = (String) map.get("ctxType" + i);
                tmpLink = new Link();
                // A pair without a type gets just the target name as text. Its URL still goes
                // through getTargetDest, which returns null for a null type.
                if ((type != null) && (type.length() > 0)) {
                    tmpLink.setText(
                            getTypeName(context, request, target, type) + ": "
                                    + target);
                } else {
                    tmpLink.setText(target);
                }
                map.remove("ctxName" + i);
                map.remove("ctxType" + i);
                tmpLink.setDestination(
                        getTargetDest(context, request, null, target, type,
                                map));
                // insert in reverse order
                vect.insertElementAt(tmpLink, index);
            }
        } else {
            // With no context, the single link is added only when showTargetLinks is set;
            // otherwise vect is left unchanged.
            if (showTargetLinks) {
                tmpLink.setText(getTypeName(context, request, targetName, targetType)
                        + ": " + targetName);
                vect.addElement(tmpLink);
            }
        }
    }

}
