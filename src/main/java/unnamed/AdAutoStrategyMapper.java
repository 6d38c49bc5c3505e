package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdAutoStrategyMapper {

    private static ArrayList<AutoStrategyConfig.EcpmGapItem> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> routeTables) {
        long startTime = System.currentTimeMillis();
        ArrayList<AutoStrategyConfig.EcpmGapItem> ecpmGapItems = null;
        if (routeTables != null && routeTables.size() > 0) {
            ecpmGapItems = new ArrayList<>();

            for (AdAutoStrategyProto.AdAutoStrategyDetail table : routeTables) {
                AutoStrategyConfig.EcpmGapItem ecpmGapItem = new AutoStrategyConfig.EcpmGapItem();
                ecpmGapItem.setEcpmGapHigh((int) table.getEcpmGapHigh());
                ecpmGapItem.setEcpmGapLow((int) table.getEcpmGapLow());
                ecpmGapItem.setOrdinate(table.getOrdinate());
                ecpmGapItem.setProbability(table.getProbability());
                ecpmGapItems.add(ecpmGapItem);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684113L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmGapItems;
    }

    public static AutoStrategyConfig parseStrategyResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        AutoStrategyConfig strategyConfig = new AutoStrategyConfig();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategiesList = response.getAutoStrategiesList();
        if (autoStrategiesList != null) {
            ArrayList<AutoStrategyConfig.RouteNode> routes = new ArrayList<>();
            strategyConfig.setV1Strategies(routes);

            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoStrategiesList) {
                AutoStrategyConfig.RouteNode node = new AutoStrategyConfig.RouteNode();
                node.setAutoStrategyId(strategy.getAutoStrategyId());
                node.setAdPositionType(strategy.getAdPositionType());
                node.setSegments(convertTables(strategy.getAdAutoStrategyTablesList()));

                routes.add(node);
            }
        }

        List<AdAutoStrategyProto.AdAutoStrategy> autoV2StrategiesList = response.getAutoV2StrategiesList();
        if (autoV2StrategiesList != null) {
            ArrayList<AutoStrategyConfig.RouteNode> routes = new ArrayList<>();
            strategyConfig.setV2Strategies(routes);

            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoV2StrategiesList) {
                AutoStrategyConfig.RouteNode node = convertStrategy(strategy);
                routes.add(node);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684113L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyConfig;
    }



    public static String toDisplayString(AutoStrategyConfig strategyConfig) {
        long startTime = System.currentTimeMillis();
        ArrayList<AutoStrategyConfig.RouteNode> v1Strategies = strategyConfig.getV1Strategies();
        ArrayList<AutoStrategyConfig.RouteNode> v2Strategies = strategyConfig.getV2Strategies();
        StringBuilder sb = new StringBuilder();
        List<AutoStrategyConfig.RouteNode> nodeList = new ArrayList<>();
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
        if (count > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AutoStrategyConfig.RouteNode node : nodeList) {
                sb.append(node.getDisplayString());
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

    public static AutoStrategyConfig.RouteNode convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long startTime = System.currentTimeMillis();
        AutoStrategyConfig.RouteNode node;
        node = new AutoStrategyConfig.RouteNode();
        node.setAutoStrategyId(strategy.getAutoStrategyId());
        node.setAdPositionType(strategy.getAdPositionType());
        node.setSegments(convertTables(strategy.getAdAutoStrategyTablesList()));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684113L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }

    private static ArrayList<AutoStrategyConfig.RouteSegment> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long startTime = System.currentTimeMillis();
        ArrayList<AutoStrategyConfig.RouteSegment> segments = null;
        if (tables != null && tables.size() > 0) {
            segments = new ArrayList<>();

            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                AutoStrategyConfig.RouteSegment segment = new AutoStrategyConfig.RouteSegment();
                segment.setAbscissa(table.getAbscissa());
                segment.setBidPriceHigh((int) table.getBidPriceHigh());
                segment.setBidPriceLow((int) table.getBidPriceLow());
                segment.setEcpmGapItems(convertDetails(table.getAutoStrategyDetailsList()));
                segment.setAdPlatforms(table.getAdPlatformsList_2());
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
