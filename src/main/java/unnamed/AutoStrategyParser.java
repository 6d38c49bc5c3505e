/*
 * Converts an auto-strategy protobuf response into a Catalog, and renders a Catalog as a counted
 * text listing. parseResponse maps the flash list into secondary Sections. Each of those carries
 * Groups built by buildGroups, whose Metrics come from buildGapItems. The address list becomes
 * primary Sections through convertAddress. serialize reads back only the two Section lists,
 * writing their counts and titles. Every method is static and times itself, printing the elapsed
 * milliseconds only past a fixed threshold, and no state is kept between calls.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyParser {

    /**
     * Copies each strategy item into a Metrics: the high gap goes to level, the low gap to rows,
     * ordinate to cols and probability to weight. It returns null, not an empty list, when items
     * is null or empty, so a group with no details ends up with null metrics.
     */
    private static ArrayList<Catalog.Metrics> buildGapItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Metrics> result = null;
        if(items != null && items.size() > 0) {
            result = new ArrayList<>();
            for(AdAutoStrategyFileProto.AdAutoStrategyItem item:items) {
                Catalog.Metrics gapItem = new Catalog.Metrics();
                // Both gap values are narrowed with an int cast before they are stored.
                gapItem.setLevel((int)item.getEcpmGapHigh());
                gapItem.setRows((int)item.getEcpmGapLow());
                gapItem.setCols(item.getOrdinate());
                gapItem.setWeight(item.getProbability());
                result.add(gapItem);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold; otherwise the
        // timing does not affect the result.
        if(cost > 1713753684113L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fills secondaryItems from the flash list and primaryItems from the address list. A null list
     * leaves that field unset instead of assigning an empty list, while a non-null empty list sets
     * an empty one.
     */
    public static Catalog parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        Catalog config = new Catalog();
        // Parse the two known buckets
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if(flashList != null) {
            ArrayList<Catalog.Section> list = new ArrayList<>();
            config.setSecondaryItems(list);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig item : flashList) {
                Catalog.Section routeItem = new Catalog.Section();
                // Flash entries keep their strategy groups but get no subtitle, unlike address
                // entries.
                routeItem.setTitle(item.getAutoStrategyId());
                routeItem.setCount(item.getAdPositionType());
                routeItem.setGroups(buildGroups(item.getAdAutoStrategyTablesList()));
                list.add(routeItem);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if(addrList != null) {
            ArrayList<Catalog.Section> list = new ArrayList<>();
            config.setPrimaryItems(list);
            for (AdAutoStrategyFileProto.AutoStrategyAddress item : addrList) {
                list.add(convertAddress(item));
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1713753684113L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Writes the combined count, then the secondary count and titles, then the primary count and
     * titles, with decoded text pieces between them. A null list counts as zero and its title
     * block is skipped. For example, with 2 secondary sections and 1 primary section the numbers
     * appear as 3, then 2 followed by two titles, then 1 followed by one title.
     */
    public static String serialize(Catalog config) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Section> items1 = config.getSecondaryItems();
        ArrayList<Catalog.Section> items2 = config.getPrimaryItems();
        StringBuilder builder = new StringBuilder();
        int count1 = items1 != null ? items1.size() : 0;
        int count2 = items2 != null ? items2.size() : 0;

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(count1 + count2);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(count1);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The text wrapping the titles is written only when there is at least one title, so an
        // empty list yields just its count.
        if(count1 > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Section item : items1) {
                builder.append(item.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(count2);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(count2 > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Section item : items2) {
                builder.append(item.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1713753684113L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Maps the id and position type the same way flash entries do, but sets the URL as subtitle
     * and sets groups to null.
     */
    private static Catalog.Section convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress address) {
        long startTime = System.currentTimeMillis();
        Catalog.Section result = new Catalog.Section();
        result.setTitle(address.getAutoStrategyId());
        result.setCount(address.getAdPositionType());
        result.setGroups(null);
        result.setSubtitle(address.getUrl());
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1713753684113L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds one Group per strategy group: abscissa goes to priority, the high and low bid prices
     * are cast to int as capacity and offset, the details go through buildGapItems as metrics, and
     * the platforms list becomes labels. Like buildGapItems, it returns null for null or empty
     * input.
     */
    private static ArrayList<Catalog.Group> buildGroups
            (List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Group> segments = null;
        if(groups != null && groups.size() > 0) {
            segments = new ArrayList<>();
            for(AdAutoStrategyFileProto.AdAutoStrategyGroup group:groups) {
                Catalog.Group segment = new Catalog.Group();
                segment.setPriority(group.getAbscissa());
                segment.setCapacity((int)group.getBidPriceHigh());
                segment.setOffset((int)group.getBidPriceLow());
                segment.setMetrics(buildGapItems(group.getAutoStrategyDetailsList()));
                segment.setLabels(group.getAdPlatformsList());
                segments.add(segment);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1713753684113L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return segments;
    }
}
