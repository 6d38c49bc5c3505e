package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {

    private static final int MAX_RETRY_COUNT = 25;
    private boolean cacheEnabled2;
    public boolean disabled;
    public boolean enabled;
    public boolean stopped;
    public AdLoader currentLoader2;
    public boolean finished2;
    private AdLoader currentLoader;

    private double bestPrice = -1;

    private void handleAdRequest() {
        long startTime = System.currentTimeMillis();
        if (this.disabled) {
            LogUtils.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.getSlot() != null) {
                this.getSlot().release(this.cacheKey);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.stopped || this.hasValidChain()) {
            LogUtils.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader selectedLoader = this.selectBestLoader();
            AdLoader candidateLoader = this.selectBestLoader2();
            if (candidateLoader == null) {
                LogUtils.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateLoader.getPrice());
            }
            boolean outbid = false;
            boolean priceMatched = false;
            if (!this.enabled) {
                LogUtils.logWarn(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (this.bestPrice >= 0 && candidateLoader != null) {
                    double candidatePrice = candidateLoader.getPrice();
                    if (candidatePrice >= this.bestPrice) {
                        LogUtils.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        priceMatched = true;
                    }
                }
                if (!priceMatched) {
                    LogUtils.logWarn(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684211L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                boolean hasSelected = selectedLoader != null;
                if (hasSelected && !this.finished2 && this.currentLoader2.getLevel() > selectedLoader.getPrice()) {
                    outbid = true;
                }
                if (outbid) {
                    LogUtils.logInfo(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                } else if (!hasSelected) {
                    LogUtils.logWarn(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (outbid) {
                LogUtils.logInfo(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                this.attached = true;
                AdLoaderChain chain = this.currentLoader2.getChain();
                if (chain != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.detachLoader(this.currentLoader2, false);
                }
                this.insertLoader(this.currentLoader2);
            } else if (priceMatched) {
                if (candidateLoader.isBidding() && candidateLoader.hasFloorPrice()) {
                    this.cacheEnabled2 = true;
                }
                this.insertLoader(candidateLoader);
            } else if (this.isChainReady() || this.stopped) {
                if (candidateLoader != null) {
                    LogUtils.logInfo(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                    if (this.enabled && this.finished2) {
                        LogUtils.logInfo(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                        if (candidateLoader.isBidding() && candidateLoader.hasFloorPrice()) {
                            this.cacheEnabled2 = true;
                        }
                        this.insertLoader(candidateLoader);
                    } else {
                        LogUtils.logInfo(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getPrice(), this.logConfig);
                        if (candidateLoader.getPrice() >= this.currentLoader2.getPrice()) {
                            LogUtils.logInfo(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                            if (candidateLoader.isBidding() && candidateLoader.hasFloorPrice()) {
                                this.cacheEnabled2 = true;
                            }
                            this.insertLoader(candidateLoader);
                        } else {
                            LogUtils.logInfo(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                            this.attached = true;
                            AdLoaderChain chain = null;
                            if (this.currentLoader2 != null) {
                                chain = this.currentLoader2.getChain();
                            }
                            if (chain != null) {
                                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.detachLoader(this.currentLoader2, false);
                            }
                            this.insertLoader(this.currentLoader2);
                        }
                    }
                } else {
                    LogUtils.logInfo(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                    boolean roundFinished = this.finished2;
                    if (roundFinished) {
                        this.startLoad();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684211L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtils.logInfo(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sceneId, this.logConfig);
                    this.attached = true;
                    AdLoaderChain chain = null;
                    if (this.currentLoader2 != null) {
                        chain = this.currentLoader2.getChain();
                    }
                    if (chain != null) {
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        chain.detachLoader(this.currentLoader2, false);
                    }
                    this.insertLoader(this.currentLoader2);
                }
            } else {
                LogUtils.logInfo(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684211L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            LogUtils.logInfo(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // keep the next bidding loader that has a floor price
        if (this.cacheEnabled2) {
            this.attached = this.selectBestLoader2() != null;
            AdLoader nextLoader = this.peekNextLoader();
            if (nextLoader instanceof BaseBiddingLoader && nextLoader.isBidding() && nextLoader.hasFloorPrice()) {
                this.currentLoader = nextLoader;
            }
        }
        this.showAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
