/*
 * Converts an ad auto-strategy protobuf response into a Catalog tree and renders that tree as
 * text. parseStrategyResponse walks both strategy lists of the response. Each strategy becomes a
 * Catalog.Section, its tables become Catalog.Group entries via convertTables, and each table's
 * details become Catalog.Metrics via convertDetails. toDisplayString later reads the two Section
 * lists back from the Catalog. All methods are static and keep no state between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdAutoStrategyMapper {

    /**
     * Maps each detail one-to-one, in input order: the high gap goes to level, the low gap to
     * rows, ordinate to cols and probability to weight. The two gaps pass through an (int) cast,
     * which narrows them. A null or empty list yields null, not an empty list, so a Group's
     * metrics can be null.
     */
    private static ArrayList<Catalog.Metrics> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> routeTables) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Metrics> ecpmGapItems = null;
        if (routeTables != null && routeTables.size() > 0) {
            ecpmGapItems = new ArrayList<>();

            for (AdAutoStrategyProto.AdAutoStrategyDetail table : routeTables) {
                Catalog.Metrics ecpmGapItem = new Catalog.Metrics();
                ecpmGapItem.setLevel((int) table.getEcpmGapHigh());
                ecpmGapItem.setRows((int) table.getEcpmGapLow());
                ecpmGapItem.setCols(table.getOrdinate());
                ecpmGapItem.setWeight(table.getProbability());
                ecpmGapItems.add(ecpmGapItem);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684113L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmGapItems;
    }

    public static Catalog parseStrategyResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        // The Catalog is returned even when both lists are null; a null list just means its setter
        // is never called.
        Catalog strategyConfig = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategiesList = response.getAutoStrategiesList();
        if (autoStrategiesList != null) {
            // The list is attached to the Catalog before it is filled, so the Catalog holds the
            // same list object the loop appends to.
            ArrayList<Catalog.Section> routes = new ArrayList<>();
            strategyConfig.setSecondaryItems(routes);

            // Strategies from the first list are built inline with the same three fields
            // convertStrategy sets and end up as secondary items; the V2 list below becomes the
            // primary items.
            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoStrategiesList) {
                Catalog.Section node = new Catalog.Section();
                node.setTitle(strategy.getAutoStrategyId());
                node.setCount(strategy.getAdPositionType());
                node.setGroups(convertTables(strategy.getAdAutoStrategyTablesList()));

                routes.add(node);
            }
        }

        List<AdAutoStrategyProto.AdAutoStrategy> autoV2StrategiesList = response.getAutoV2StrategiesList();
        if (autoV2StrategiesList != null) {
            ArrayList<Catalog.Section> routes = new ArrayList<>();
            strategyConfig.setPrimaryItems(routes);

            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoV2StrategiesList) {
                Catalog.Section node = convertStrategy(strategy);
                routes.add(node);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684113L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyConfig;
    }



    /**
     * The primary list is joined in only when str is still empty after the secondary check, which
     * is the case whenever the secondary list is null or empty. The appended count always sums
     * both lists, whichever sections are listed. Example: 2 secondary and 3 primary sections give
     * a count of 5.
     */
    public static String toDisplayString(Catalog strategyConfig) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Section> v1Strategies = strategyConfig.getSecondaryItems();
        ArrayList<Catalog.Section> v2Strategies = strategyConfig.getPrimaryItems();
        StringBuilder sb = new StringBuilder();
        List<Catalog.Section> nodeList = new ArrayList<>();
        int v1Size = v1Strategies != null ? v1Strategies.size() : 0;
        String str = "";
        if (v1Size > 0) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            nodeList.addAll(v1Strategies);
        }

        int count = v1Size + (v2Strategies != null ? v2Strategies.size() : 0);

        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            nodeList.addAll(v2Strategies);
        }
        sb.append(str);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(count);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Section text and the pieces around it are appended only when count is positive; with
        // both lists empty the result holds just the header pieces and the zero.
        if (count > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Section node : nodeList) {
                sb.append(node.toString());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String result = sb.toString();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684113L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds one Section: the strategy id becomes the title, the ad position type the count, and
     * the strategy's tables become groups, which are null when the strategy has no tables.
     */
    public static Catalog.Section convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long startTime = System.currentTimeMillis();
        Catalog.Section node;
        node = new Catalog.Section();
        node.setTitle(strategy.getAutoStrategyId());
        node.setCount(strategy.getAdPositionType());
        node.setGroups(convertTables(strategy.getAdAutoStrategyTablesList()));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684113L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }

    /**
     * Turns each table into a Group in input order: abscissa to priority, high bid price to
     * capacity, low bid price to offset, platform list to labels, and details to metrics through
     * convertDetails. The bid prices are narrowed by an (int) cast. Null or empty input returns
     * null.
     */
    private static ArrayList<Catalog.Group> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Group> segments = null;
        if (tables != null && tables.size() > 0) {
            segments = new ArrayList<>();

            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                Catalog.Group segment = new Catalog.Group();
                segment.setPriority(table.getAbscissa());
                segment.setCapacity((int) table.getBidPriceHigh());
                segment.setOffset((int) table.getBidPriceLow());
                segment.setMetrics(convertDetails(table.getAutoStrategyDetailsList()));
                segment.setLabels(table.getAdPlatformsList());
                segments.add(segment);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684113L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return segments;
    }
}
