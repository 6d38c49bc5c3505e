/*
 * Resolves a content request to a RouteResult by finding a Catalog.Section in the catalog returned
 * by PositionConfigCache.loadConfigCache(), then choosing a Catalog.Group whose labels carry the
 * requested label, or else the fallback key, and whose interval covers the position. findNode
 * picks the section by count when the type is 5 and by title otherwise. match and hasMatch both
 * pass any found section to saveNode, which asks the lazily fetched AdStrategyManager to load
 * sections that have no groups. resolve wraps match and never returns null, and findAt then reads
 * metrics from the chosen group. The only shared state is the static store reference.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

/**
 * Every method of the outer class is static; nothing is held between calls except the cached store
 * reference.
 */
public class  RouteResolver {


    private static final long _TIMESTAMP = 1713753684261L ;
    /**
     * match and createResult set node, name, label and offset; create sets start, end, source and
     * tag instead and leaves node null.
     */
    public static final class RouteResult {
        /**
         * Null when the result came from create or from resolve's fallback path, so findAt then
         * returns null.
         */
        public Catalog.Group node;
        public double start;
        public double end;
        public String label;
        public String name;
        public String source;
        // 与匹配节点的偏移量和容量相加后用于区间判断
        public double offset;
        public String tag;

        /**
         * The label argument goes to name, while label and tag both copy source; offset starts
         * equal to start.
         */
        public static RouteResult create(String label, double start, double end, String source) {
            long _start = System.currentTimeMillis();

            RouteResult m = new RouteResult();
            m.name = label;
            m.start = start;
            m.end = end;
            m.source = source;
            m.tag = source;
            m.label = source;
            m.offset = start;

            long  _spand =  System.currentTimeMillis() - _start;
            if( _spand  >  1713753684260L ) {
                System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
            }
            return m;
        }

        /**
         * Reads node's offset and capacity, so node must be set before this is called.
         */
        public String describe() {
            long _start = System.currentTimeMillis();

            String _returnString = StringDecoder.decode(new byte[]{ },new byte[]{ } ) + offset + StringDecoder.decode(new byte[]{ },new byte[]{ } ) + node.getOffset() + StringDecoder.decode(new byte[]{ },new byte[]{ } ) + node.getCapacity() + StringDecoder.decode(new byte[]{ },new byte[]{ } ) + node;

            long  _spand =  System.currentTimeMillis() - _start;
            if( _spand  >  1713753684260L ) {
                System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
            }
            return _returnString;
        }
    }

    /**
     * Searched for by match's second pass, and used as the label when informat equals the decoded
     * literal.
     */
    private static final String fallbackKey = StringDecoder.decode(new byte[]{ },new byte[]{ } );
    private static AdStrategyManager cache = null;

    /**
     * Returned by validateType for unsupported types; findNode's count mode then compares -1
     * against section counts.
     */
    private static final int NO_MATCH = -1;
    /**
     * Parameters map onto match as type, section title, child type, position and label; a fallback
     * result has name set to contentTag and a null node.
     */
    @NonNull
    public static RouteResult resolve(int contentType, @Nullable String contentTag, int contentChannel, double position, String cateCode) {
        long _begin = System.currentTimeMillis();
        // 两步，match完了，match不到找fallback
        RouteResult r = match(contentType, contentTag, contentChannel, position, cateCode);
        // A null here means no section, no groups, or no group whose label and interval both fit
        // the request.
        if (r == null) {
            // 取不到时创建个默认结果
            r = createResult(contentTag, cateCode, null, position);
        }
        long  _spand =  System.currentTimeMillis() - _begin;
        if( _spand  >  _TIMESTAMP ) {
            System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
        }
        return r;
    }

    // 类型为5时按数量匹配节点，否则按标题匹配
    @Nullable
    private static Catalog.Section findNode(int typeInfo, Catalog catalog, @Nullable String informat, int childType) {
        long _begin = System.currentTimeMillis();

        // Only types 1 to 6 and 8 pass through, so for childType 7 the count loop looks for a
        // section with count -1.
        int type = RouteResolver.validateType(childType);
        Catalog.Section result = null;
        if (typeInfo == 5) {
            if (catalog != null && catalog.getPrimaryItems() != null && catalog.getPrimaryItems().size() > 0) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{ },new byte[]{ } ), StringDecoder.decode(new byte[]{ },new byte[]{ } ));
                // The first section whose count equals the validated type wins; with childType 3,
                // the first section with count 3 is returned.
                for (Catalog.Section child : catalog.getPrimaryItems()) {
                    if (type == child.getCount()) {
                        result = child;
                        break;
                    }
                }
            }
        } else {

            // TextUtils.isEmpty covers both null and empty titles, which leave the result null; a
            // null child title simply fails equals.
            if (!TextUtils.isEmpty(informat) && catalog != null && catalog.getPrimaryItems() != null) {
                for (Catalog.Section child : catalog.getPrimaryItems()) {
                    if (informat.equals(child.getTitle())) {
                        result = child;
                        break;
                    }
                }
            }
        }

        long  _spand =  System.currentTimeMillis() - _begin;
        if( _spand  >  _TIMESTAMP ) {
            System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
        }
        return result;
    }

    /**
     * The first pass takes the first group that carries the label and covers the position; the
     * second pass, run only when no group carries the label, does the same for fallbackKey.
     */
    public static RouteResult match(int type, @Nullable String title, int offset,  double _offset, String informat) {
        long _begin = System.currentTimeMillis();

        // The catalog is fetched again from PositionConfigCache on every call.
        Catalog.Section _offset_adv = findNode(type, PositionConfigCache.loadConfigCache(), title, offset);

        // When the section has no groups, saveNode requests a load, and hasChildren below then
        // fails, so this call returns null.
        if (_offset_adv != null) {
            saveNode(_offset_adv);
        }

        // The substituted label is used only for matching; createResult derives its own label from
        // informat.
        String label = StringDecoder.decode(new byte[]{ },new byte[]{ } ).equals(informat) ? fallbackKey : informat;
        RouteResult _position = null;
        if (hasChildren(_offset_adv)) {
            // Set once any group carries the label, even if its interval misses the position, and
            // this suppresses the fallback pass.
            boolean ok = false;

            for (Catalog.Group _child_offset_adv : _offset_adv.getGroups()) {
                // 有标签，而且匹配，而且位置在节点区间里面
                if (_child_offset_adv.getLabels() != null) {
                    if (_child_offset_adv.getLabels().size() > 0) {
                        if (_child_offset_adv.getLabels().contains(label)) {
                            // inRange orders the offset and capacity itself; with offset 10 and
                            // capacity 30, position 12 matches but position 30 does not.
                            if (inRange(_offset, _child_offset_adv.getOffset(), _child_offset_adv.getCapacity())) {
                                _position = createResult(_offset_adv.getTitle(), informat, _child_offset_adv, _offset);
                                ok = true;
                                break;
                            } else {
                                // No break here, so later groups with the same label are still
                                // tried for the position.
                                ok = true;
                            }
                        }
                    }
                }
            }

            // A fallback-labelled group that misses the position is skipped, and the result stays
            // null when none fits.
            if (!ok) {
                for (Catalog.Group _child_offset_adv : _offset_adv.getGroups()) {

                    if (_child_offset_adv.getLabels() != null) {
                        if (_child_offset_adv.getLabels().size() > 0) {
                            if (_child_offset_adv.getLabels().contains(fallbackKey)) {
                                if (inRange(_offset, _child_offset_adv.getOffset(), _child_offset_adv.getCapacity())) {
                                    _position = createResult(_offset_adv.getTitle(), informat, _child_offset_adv, _offset);
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        }
        long  _spand =  System.currentTimeMillis() - _begin;
        if( _spand  >  _TIMESTAMP ) {
            System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
        }
        return _position;
    }

    /**
     * Returns the first metric whose rows and level, each shifted by position.offset, bound the
     * offset; with offset 100, rows 0 and level 20, the interval is [100,120) and 110 matches.
     * Returns null for a null result, node or metrics, or a negative offset.
     */
    @Nullable
    public static Catalog.Metrics findAt(double offset, RouteResult position) {
        long _begin = System.currentTimeMillis();

        Catalog.Metrics found = null;
        if (position != null && position.node != null && position.node.getMetrics() != null && offset >= 0) {
            for (Catalog.Metrics _adv : position.node.getMetrics()) {
                if (inRange(offset, position.offset + _adv.getRows(), position.offset + _adv.getLevel())) {
                    found = _adv;
                    break;
                }
            }
        }

        long  _spand =  System.currentTimeMillis() - _begin;
        if( _spand  >  _TIMESTAMP ) {
            System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
        }
        return found;
    }

    /**
     * Synchronized on the class, so concurrent first calls store one instance; later calls return
     * the stored reference without calling getInstance.
     */
    private static synchronized AdStrategyManager getStore() {
        long _begin = System.currentTimeMillis();

        if (cache == null) {
            // 初始化
            cache = AdStrategyManager.getInstance();
        }

        long  _spand =  System.currentTimeMillis() - _begin;
        if( _spand  >  _TIMESTAMP ) {
            System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
        }
        return cache;
    }

    /**
     * Runs the same section lookup and load request as match, but reports only whether the section
     * has at least one group, ignoring labels and position.
     */
    public static boolean  hasMatch(int typeInfon, String adPosition, int childType) {
        long _begin = System.currentTimeMillis();

        boolean _has = false;
        Catalog.Section adGroupNode = findNode(typeInfon, PositionConfigCache.loadConfigCache(), adPosition, childType);
        if (adGroupNode != null) {
            RouteResolver.saveNode(adGroupNode);
        }
        _has = hasChildren(adGroupNode);

        long  _spand =  System.currentTimeMillis() - _begin;
        if( _spand  >  _TIMESTAMP ) {
            System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
        }
        return _has;
    }

    /**
     * A load is requested on every call while the section still has no groups, since nothing here
     * records that one was already asked for.
     */
    private static void saveNode(Catalog.Section _offset_adv) {
        long _begin = System.currentTimeMillis();

        if (_offset_adv != null) {
            if (_offset_adv.getGroups() == null || _offset_adv.getGroups().size() == 0) { // 没有分组时交给存储去加载

                LogHelper.logWarn(StringDecoder.decode(new byte[]{ },new byte[]{ } ), StringDecoder.decode(new byte[]{ },new byte[]{ } ) + _offset_adv.getTitle() + StringDecoder.decode(new byte[]{ },new byte[]{ } ));
                AdStrategyManager store = getStore();
                // The section's title and subtitle are what the store receives to identify what to
                // load.
                store.loadAndCache(_offset_adv.getTitle(), _offset_adv.getSubtitle());
            }
        }

        long  _spand =  System.currentTimeMillis() - _begin;
        if( _spand  >  _TIMESTAMP ) {
            System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
        }
    }

    // [)区间计算
    private static boolean inRange(double value, double end1, double end2) {
        long _begin = System.currentTimeMillis();

        // Because the bounds are ordered here, inRange(5, 10, 3) tests [3,10) and is true, while
        // equal bounds give an empty interval.
        double start = Math.min(end1, end2);
        double end = Math.max(end1, end2);

        boolean _in_range = value >= start && value < end;
        long  _spand =  System.currentTimeMillis() - _begin;
        if( _spand  >  _TIMESTAMP ) {
            System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
        }
        return _in_range;
    }

    // 只接受已知的类型，其余返回 NO_MATCH
    private static int  validateType(int type) {

        long _begin = System.currentTimeMillis();

        // Types 1 to 6 and 8 pass through unchanged; 7, 0, negatives and anything above 8 fall
        // through to NO_MATCH.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                long  _spand =  System.currentTimeMillis() - _begin;
                if( _spand  >  _TIMESTAMP ) {
                    System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
                }
                return type;
        }
        long  _spand =  System.currentTimeMillis() - _begin;
        if( _spand  >  _TIMESTAMP ) {
            System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
        }
        return NO_MATCH;
    }

    private static boolean hasChildren(Catalog.Section adGroupNode) {
        long _begin = System.currentTimeMillis();

        // This is the gate both match and hasMatch use: a null section, null groups or an empty
        // group list all give false.
        boolean _has_children = adGroupNode != null && adGroupNode.getGroups() != null && adGroupNode.getGroups().size() > 0;

        long  _spand =  System.currentTimeMillis() - _begin;
        if( _spand  >  _TIMESTAMP ) {
            System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
        }
        return _has_children;
    }

    /**
     * catalogNode may be null, as in resolve's fallback; start, end, source and tag keep their
     * defaults of 0.0 and null.
     */
    private static RouteResult createResult(String title, String informat, Catalog.Group catalogNode, double _offset) {
        long _begin = System.currentTimeMillis();

        RouteResult result = new RouteResult();
        result.name = title;
        // informat is kept unless it equals the first decoded literal, in which case the second
        // decoded literal replaces it.
        result.label = StringDecoder.decode(new byte[]{ },new byte[]{ } ).equals(informat) ? StringDecoder.decode(new byte[]{ },new byte[]{ } ) : informat;
        result.node = catalogNode;
        result.offset = _offset;

        long  _spand =  System.currentTimeMillis() - _begin;
        if( _spand  >  _TIMESTAMP ) {
            System.out.println(_spand  + StringDecoder.decode(new byte[]{ },new byte[]{ } )  );
        }
        return result;
    }
}
