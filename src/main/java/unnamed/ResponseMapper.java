/*
 * Converts protobuf-generated ad configuration messages into the app's plain model objects through
 * two public entry points. toResponseConfig turns a global config response into an AdConfig3 and
 * calls a private builder for each nested part: impression limits, which in turn build platform
 * limits; the request frequency block, which builds high-price recycle entries; pool lists, built
 * once for the base pools and once for the high pools; and the risk, waterfall and position ad
 * type parts. buildPositionConfig turns one position's config response into a PositionConfigBean,
 * mapping both its rule list and its bid list through buildPositionConfigItem. Every builder
 * returns null for null input, and the class holds no state.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ResponseMapper {
  /**
   * Copies only the risk eCPM value into a new RiskShowEcpm; a null source gives null, which
   * toResponseConfig stores as is.
   */
  private static AdConfig3.RiskShowEcpm buildRiskShow(GlobalConfigBeanPb.RiskShowVo source) {
      long startTime = System.currentTimeMillis();
      if (source == null) {
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return null;
      } else {
          AdConfig3.RiskShowEcpm riskShowEcpm = new AdConfig3.RiskShowEcpm();
          riskShowEcpm.riskEcpm = source.getRiskEcpm();
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return riskShowEcpm;
      }
  }


    /**
     * Builds one LimitRule per source entry in source order, copying the bidding, platform and
     * time fields. An empty list gives an empty list, while null gives null; buildImpressionLimits
     * calls this for each position's nested list.
     */
    private static List<AdConfig3.LimitRule> buildPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684101L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            List<AdConfig3.LimitRule> limitRuleList = new ArrayList<>();
            for(GlobalConfigBeanPb.PlatformLimitVO platformLimit : source) {
                AdConfig3.LimitRule limitRule = new AdConfig3.LimitRule();
                limitRule.limitedBidding = platformLimit.getLimitedBidding();
                limitRule.limitedPlatform = platformLimit.getLimitedPlatform();
                limitRule.limitedTime = platformLimit.getLimitedTime();
                limitRuleList.add(limitRule);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684101L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limitRuleList;
        }
    }

    /**
     * Maps each impression limit to a PositionLimit that carries its position type and its own
     * converted platform limits. For example, two entries with three platform limits each give two
     * PositionLimit objects, each holding a list of three LimitRule objects.
     */
    private static List<AdConfig3.PositionLimit> buildImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684101L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            List<AdConfig3.PositionLimit> positionLimitList = new ArrayList<>();
            for(GlobalConfigBeanPb.ImpressionLimitVO impressionLimit : source) {
                AdConfig3.PositionLimit positionLimit = new AdConfig3.PositionLimit();
                positionLimit.adPositionType = impressionLimit.getAdPositionType();
                positionLimit.platformLimits = buildPlatformLimits(impressionLimit.getPlatformLimitsList());
                positionLimitList.add(positionLimit);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684101L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionLimitList;
        }
    }

  /**
   * Turns each high-price unshown recycle entry into an EcpmConfig, converting the eCPM to double
   * and keeping the position type; buildAdReqFreqConfig is the caller.
   */
  private static List<AdConfig3.EcpmConfig> buildHighPriceUnshowRecycles(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> source) {
      long startTime = System.currentTimeMillis();
      if (source == null) {
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return null;
      } else {
          List<AdConfig3.EcpmConfig> highPriceRecycleConfigList = new ArrayList<>();
          for(GlobalConfigBeanPb.HighPriceUnShowRecycleField highPriceRecycle : source) {
              AdConfig3.EcpmConfig highPriceRecycleConfig = new AdConfig3.EcpmConfig();
              highPriceRecycleConfig.ecpm = (double)highPriceRecycle.getEcpm();
              highPriceRecycleConfig.positionType = highPriceRecycle.getPositionType();
              highPriceRecycleConfigList.add(highPriceRecycleConfig);
          }
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return highPriceRecycleConfigList;
      }
  }



  /**
   * Builds a PositionConfigBean from one position's config response. Optional values are written
   * only when present: for empty strings, empty lists and a zero module id the setter is not
   * called, so the bean keeps whatever value it started with. Most flags and numbers are copied
   * unconditionally.
   */
  public static PositionConfigBean buildPositionConfig(AdConfigProto.AdConfigResp source) {
      long startTime = System.currentTimeMillis();
      if (source == null) {
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return null;
      } else {
          PositionConfigBean to = new PositionConfigBean();
          // The rule list is converted only when it is non-empty; an empty list leaves adConfig
          // unset rather than setting it to an empty list.
          if (source.getConfigsList() != null && source.getConfigsList().size() > 0) {
              ArrayList<PositionConfigBean.PositionConfigItem> list = new ArrayList();
              Iterator configIterator = source.getConfigsList().iterator();

              while(configIterator.hasNext()) {
                  AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig = (AdConfigProto.AdConfigResp.AdRuleConfig)configIterator.next();
                  // Each element is converted on its own through buildPositionConfigItem, and
                  // response order is kept.
                  list.add(buildPositionConfigItem(adRuleConfig));
              }

              to.setAdConfig(list);
          }

          to.setAdPositionType(source.getAdPositionType());
          if (!TextUtils.isEmpty(source.getAdPositionTypeName())) {
              to.setAdPositionTypeName(source.getAdPositionTypeName());
          }

          if (!TextUtils.isEmpty(source.getAdPosName())) {
              to.setAdPosName(source.getAdPosName());
          }

          // The crowd id feeds two bean fields: it is stored here as the audience id and again
          // further down as the crowd id.
          if (!TextUtils.isEmpty(source.getCrowdId())) {
              to.setAudienceId(source.getCrowdId());
          }

          // Bid configs use the same item mapping as the rule list but go into a separate bean
          // list, again only when non-empty.
          if (source.getBidConfigsList() != null && source.getBidConfigsList().size() > 0) {
              ArrayList<PositionConfigBean.PositionConfigItem> list = new ArrayList();
              Iterator bidConfigIterator = source.getBidConfigsList().iterator();

              while(bidConfigIterator.hasNext()) {
                  AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig = (AdConfigProto.AdConfigResp.AdRuleConfig)bidConfigIterator.next();
                  list.add(buildPositionConfigItem(adRuleConfig));
              }

              to.setBidConfigs(list);
          }

          // The bean's names differ from the message's here: cacheAfterShow sets the cache-empty
          // auto-push flag, and priceRatioStatus sets the cache-not-empty auto-bidding flag.
          to.setCacheEmptyAutoPush(source.getCacheAfterShow());
          to.setCacheNotEmptyAutoBidding(source.getPriceRatioStatus());
          if (!TextUtils.isEmpty(source.getCpAdPosId())) {
              to.setCpAdPosId(source.getCpAdPosId());
          }

          if (!TextUtils.isEmpty(source.getCrowdId())) {
              to.setCrowdId(source.getCrowdId());
          }

          // The support-cache status becomes enableCache, and the high status switches on the
          // high-eCPM cache pool.
          to.setEnableCache(source.getSupportCacheStatus());
          to.setEnableCacheHighEcpmAdPool(source.getHighStatus());
          // The interval time is narrowed with an int cast, so a value outside the int range does
          // not arrive unchanged.
          to.setIntervalTime((int)source.getIntervalTime());
          if (source.getLimitAdIdList() != null && source.getLimitAdIdList().size() > 0) {
              // Both limit lists are copied into new ArrayLists, so the bean holds its own lists
              // apart from the message.
              to.setLimitAdId(new ArrayList(source.getLimitAdIdList()));
          }

          if (source.getLimitPlatformList() != null && source.getLimitPlatformList().size() > 0) {
              to.setLimitPlatform(new ArrayList(source.getLimitPlatformList()));
          }

          if (!TextUtils.isEmpty(source.getLimitStg())) {
              to.setLimitStg(source.getLimitStg());
          }

          // A module id of 0 counts as absent. Any other value is stored as its decimal text, so
          // 1024 becomes "1024".
          if (source.getModuleId() != 0) {
              to.setModuleId(String.valueOf(source.getModuleId()));
          }

          if (!TextUtils.isEmpty(source.getModuleName())) {
              to.setModuleName(source.getModuleName());
          }

          to.setMuted(source.getMuted());
          if (!TextUtils.isEmpty(source.getStgId())) {
              to.setStgId(source.getStgId());
          }

          if (!TextUtils.isEmpty(source.getStgName())) {
              to.setStgName(source.getStgName());
          }

          to.setUsePreStg(source.getUsePreStg());
          if (!TextUtils.isEmpty(source.getVrAdPosId())) {
              to.setVAdPosId(source.getVrAdPosId());
          }

          if (!TextUtils.isEmpty(source.getVrAdPosName())) {
              to.setVadPosName(source.getVrAdPosName());
          }

          to.setAlgStrategy(source.getAlgStrategy());
          // The predicted eCPM map is copied into a new HashMap, and only when it has at least one
          // entry, so the bean does not hold the message's map.
          if (source.getPredictEcpmMapMap() != null && source.getPredictEcpmMapCount() > 0) {
              to.setPredictEcpmMap(new HashMap(source.getPredictEcpmMapMap()));
          }

          to.setPredictId(source.getPredictId());
          // Clamps the fill target to at least one: zero or any negative value becomes 1, while 3
          // stays 3.
          to.setFillAdTargetNum(Math.max(1, source.getFillAdTargetNum()));
          // The remaining fields are copied unconditionally under bean names that differ from the
          // message names. For example, the bid show target eCPM becomes the bid eCPM limit, and
          // the real-time bid type becomes the bid strategy type.
          to.setBidEcpmLimit(source.getBidShowTargetEcpm());
          to.setAutoStrategyType(source.getStrategyAudienceType());
          to.setAutoStrategyId(source.getAutoStrategyId());
          to.setIp(source.getIp());
          to.setBidStrategyType(source.getRealTimeBidType());
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return to;
      }
  }

    /**
     * Copies five per-platform parallel request counts into a CountSet. The counts are not
     * assigned to count1 through count5 in getter order, so each pairing must be kept exactly as
     * written when reading or changing it.
     */
    private static AdConfig3.CountSet buildWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684101L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            AdConfig3.CountSet countSet = new AdConfig3.CountSet();
            countSet.count3 = source.getCsjParallelNum();
            countSet.count1 = source.getGdtParallelNum();
            countSet.count4 = source.getBaiduParallelNum();
            countSet.count2 = source.getKsParallelNum();
            countSet.count5 = source.getElsePlatformParallelNum();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684101L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return countSet;
        }
    }

  /**
   * Builds the app's AdConfig3 from a global config response. Plain values are copied straight
   * across, the two prices become decimal strings through String.valueOf, and nested parts go to
   * the private builders. A NumberFormatException raised in buildPositionAdTypes leaves this
   * method wrapped in a RuntimeException, and no config is returned.
   */
  public static AdConfig3 toResponseConfig(GlobalConfigBeanPb.Resp source) {
      long startTime = System.currentTimeMillis();
      if (source == null) {
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return null;
      } else {
          AdConfig3 configResponse = new AdConfig3();
          configResponse.appSourceConfig = source.getAppSourceConfig();
          configResponse.userMustang = source.getUserMustang();
          configResponse.projectId = source.getProjectId();
          configResponse.wiPrice = String.valueOf(source.getWiPrice());
          configResponse.faPrice = String.valueOf(source.getFaPrice());
          configResponse.uploadRate = source.getUploadRate();
          // These three lists are assigned as the message returns them, without the ArrayList
          // copies that buildPositionConfig makes.
          configResponse.uploadMissPosition = source.getUploadMissPositionList();
          configResponse.closePositionList = source.getClosePositionListList();
          configResponse.filterEventList = source.getFilterEventListList();
          configResponse.bidCacheTime = source.getBidCacheTime();
          configResponse.positionAdTypeConfigs = buildPositionAdTypes(source.getPositionAdTypeConfigsList());
          configResponse.impressionLimits = buildImpressionLimits(source.getImpressionLimitsList());
          configResponse.adReqFreqConfig = buildAdReqFreqConfig(source.getAdReqFreqConfigDto());
          // The same pool builder serves both the base pool list and the high pool list.
          configResponse.basePoolConfigList = buildPoolConfigs(source.getBasePoolConfigListList());
          configResponse.highPoolConfigList = buildPoolConfigs(source.getHighPoolConfigListList());
          configResponse.ip = source.getIp();
          configResponse.ksMediaId = source.getKsMediaId();
          configResponse.riskShowEcpm = buildRiskShow(source.getRiskShowEcpm());
          configResponse.unannotatedIndex = source.getWaterfallDropNum();
          configResponse.unannotatedConfig = buildWaterfallParallel(source.getWaterfallParallelNum());
          configResponse.bidCacheLimit = source.getBidCacheLimit();
          configResponse.unannotatedCount = source.getPresetStrategyTimeout();
          configResponse.unannotatedIndex = source.getWaterfallDropNum();
          configResponse.unannotatedConfig = buildWaterfallParallel(source.getWaterfallParallelNum());
          // In debug builds only, the finished config is serialized to JSON with fastjson and
          // logged inside a task handed to TaskExecutor. The lambda captures configResponse
          // itself, so the JSON reflects the object as it stands when the task runs.
          if (AppInitializer.isDebugBuild()) {
              TaskExecutor.execute(() -> {
                  long elapsedTime = System.currentTimeMillis();
                  LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(configResponse));
                  long elapsedTime2 = System.currentTimeMillis() - elapsedTime;
                  if (elapsedTime2 > 1713753684101L) {
                      System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
              });
          }

          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return configResponse;
      }
  }

  /**
   * Converts position ad type entries, each starting from the values that
   * AdConfig3.PositionAdType's createDefault supplies. The ad type arrives as a string and is
   * parsed as an int: "3" gives 3, while an empty or non-numeric string throws
   * NumberFormatException. That exception is rethrown wrapped in a RuntimeException, which ends
   * the whole list and, with it, toResponseConfig.
   */
  private static List<AdConfig3.PositionAdType> buildPositionAdTypes(List<GlobalConfigBeanPb.PositionAdTypeConfig> source) {
      long startTime = System.currentTimeMillis();
      if (source == null) {
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return null;
      } else {
          List<AdConfig3.PositionAdType> list = new ArrayList();
          Iterator configIterator = source.iterator();

          while(configIterator.hasNext()) {
              GlobalConfigBeanPb.PositionAdTypeConfig config = (GlobalConfigBeanPb.PositionAdTypeConfig)configIterator.next();
              AdConfig3.PositionAdType positionAdType = ((AdConfig3.PositionAdType) null).createDefault();

              try {
                  positionAdType.adType = Integer.parseInt(config.getAdType());
              } catch (NumberFormatException e) {
                  RuntimeException wrapped = new RuntimeException(e);
                  long elapsedTime = System.currentTimeMillis() - startTime;
                  if (elapsedTime > 1713753684101L) {
                      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  throw wrapped;
              }

              // Expire and over times replace the default values only when positive; 0 or a
              // negative value keeps the createDefault value.
              if (config.getExpireTime() > 0) {
                  positionAdType.expireTime = config.getExpireTime();
              }

              if (config.getOverTime() > 0) {
                  positionAdType.overTime = config.getOverTime();
              }

              list.add(positionAdType);
          }

          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return list;
      }
  }

  /**
   * Maps one rule config to a PositionConfigItem. Empty text fields and an ad style of 0 are
   * skipped, so the item keeps its own values for them. The rest are copied, with the outer sort
   * going to priorityS and the inner sort to weightL.
   */
  private static PositionConfigBean.PositionConfigItem buildPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig source) {
      long startTime = System.currentTimeMillis();
      if (source == null) {
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return null;
      } else {
          PositionConfigBean.PositionConfigItem to = new PositionConfigBean.PositionConfigItem();
          if (!TextUtils.isEmpty(source.getAdId())) {
              to.setAdId(source.getAdId());
          }

          if (!TextUtils.isEmpty(source.getAdName())) {
              to.setAdName(source.getAdName());
          }

          if (!TextUtils.isEmpty(source.getAdPlatform())) {
              to.setAdPlatform(source.getAdPlatform());
          }

          if (source.getAdStyle() != 0) {
              to.setAdStyle(source.getAdStyle());
          }

          to.setAdType(source.getAdType());
          if (!TextUtils.isEmpty(source.getAdTypeName())) {
              to.setAdTypeName(source.getAdTypeName());
          }

          to.setOpenShare(source.getOpenShare());
          to.setPriorityS(source.getOutSort());
          to.setProperty(source.getProperty());
          to.setRevealEcpm(source.getRevealEcpm());
          to.setShakeStatus(source.getShakeStatus());
          // The single source eCPM fills two item fields, the third eCPM and the eCPM price.
          to.setThirdEcpm(source.getEcpm());
          to.setEcpmPrice(source.getEcpm()); // the price that the auto and bidding lists order and group by
          to.setUseIcon(source.getUseIcon());
          to.setWeightL(source.getInSort());
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return to;
      }
  }


    /**
     * Builds the BidShareConfig from the request frequency block. It copies rates, caps, statuses
     * and cache times, and converts the high-price recycle entries through
     * buildHighPriceUnshowRecycles.
     */
    private static AdConfig3.BidShareConfig buildAdReqFreqConfig(
            GlobalConfigBeanPb.AdReqFreqConfigDto source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684101L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            AdConfig3.BidShareConfig config = new AdConfig3.BidShareConfig();
            config.fillSkipRate = source.getFillSkipRate();
            // The fill audience list is always copied into a new ArrayList, so an empty source
            // gives an empty list, unlike the unused share pool list set further down.
            config.fillAudience = new ArrayList(source.getFillAudienceList());
            config.freqTime = source.getFreqTime();
            config.freqAdIdCeil = source.getFreqAdIdCeil();
            // The share eCPM is converted to double to fit the config field.
            config.shareEcpm = (double)source.getShareEcpm();
            config.shareStatus = source.getShareStatus();
            config.mergeStatus = source.getMergeStatus();
            config.firstUnshowRecycleStatus = source.getFirstUnshowRecycleStatus();
            config.highPriceUnShowRecycleFields = buildHighPriceUnshowRecycles(source.getHighPriceUnShowRecycleFieldsList());
            config.highPriceCacheTime = source.getHighPriceCacheTime();
            config.highPriceBackendNotify = source.getHighPriceBackendNotify();
            config.highPriceUnshowRecycleStatus = source.getHighPriceUnshowRecycleStatus();
            config.bidCacheStatus = source.getBidCacheStatus();
            // The unused share pool list is set only when it has entries; otherwise the config
            // keeps its own initial value for that field.
            if (source.getUnusedSharePoolPositionListCount() > 0) {
                config.unusedSharePoolPositionList = new ArrayList(source.getUnusedSharePoolPositionListList());
            }

            config.clientBid = source.getClientBid();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684101L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }


  /**
   * Builds one PoolConfig per entry with its ad type, pool id and position ids, in source order.
   * The position id list is assigned as returned rather than copied.
   */
  private static List<AdConfig3.PoolConfig> buildPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> source) {
      long startTime = System.currentTimeMillis();
      if (source == null) {
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return null;
      } else {
          List<AdConfig3.PoolConfig> poolConfigList = new ArrayList();
          Iterator poolIterator = source.iterator();

          while(poolIterator.hasNext()) {
              GlobalConfigBeanPb.PoolConfig poolConfig = (GlobalConfigBeanPb.PoolConfig)poolIterator.next();
              AdConfig3.PoolConfig pool = new AdConfig3.PoolConfig();
              pool.adType = poolConfig.getAdType();
              pool.poolId = poolConfig.getPoolId();
              pool.positionIds = poolConfig.getPositionIdList();
              poolConfigList.add(pool);
          }

          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1713753684101L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return poolConfigList;
      }
  }
}
