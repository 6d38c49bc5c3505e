package unnamed;

import java.util.List;

public class CompositeAdListener implements AdEventSource {
    private AdListener primaryListener;
    private final List<AdListener> listeners;

    public CompositeAdListener(List<AdListener> list) {
        this(null, list);
    }

    public void setPrimaryListener(AdListener adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.primaryListener = adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addHandler(RecordEntry recordEntry) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.primaryListener;
        if (adListener != null) {
            if (adListener instanceof AdEventSource) {
                ((AdEventSource) adListener).addHandler(recordEntry);
            }
            AdListener adListener2 = this.primaryListener;
            if (adListener2 != null) {
                adListener2.onAdShown();
            }
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener adListener3 : list) {
                if (adListener3 != null) {
                    if (adListener3 instanceof AdEventSource) {
                        ((AdEventSource) adListener3).addHandler(recordEntry);
                    }
                    adListener3.onAdShown();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeHandler(RecordEntry recordEntry) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.primaryListener;
        if (adListener != null && (adListener instanceof AdEventSource)) {
            ((AdEventSource) adListener).removeHandler(recordEntry);
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener adListener2 : list) {
                if (adListener2 != null && (adListener2 instanceof AdEventSource)) {
                    ((AdEventSource) adListener2).removeHandler(recordEntry);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown() {
        long currentTimeMillis = System.currentTimeMillis();
        RecordEntry recordEntry = new RecordEntry();
        recordEntry.setCode(-500);
        recordEntry.setLabel("");
        addHandler(recordEntry);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRewarded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.primaryListener;
        if (adListener != null) {
            adListener.onAdRewarded();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdRewarded();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRequested() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.primaryListener;
        if (adListener != null) {
            adListener.onAdRequested();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdRequested();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdEvent(EmptyMarker emptyMarker) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.primaryListener;
        if (adListener != null && (adListener instanceof AdEventSource)) {
            ((AdEventSource) adListener).onAdEvent(emptyMarker);
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener adListener2 : list) {
                if (adListener2 != null && (adListener2 instanceof AdEventSource)) {
                    ((AdEventSource) adListener2).onAdEvent(emptyMarker);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdCompleted() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.primaryListener;
        if (adListener != null) {
            adListener.onAdCompleted();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdCompleted();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.primaryListener;
        if (adListener != null) {
            adListener.onAdStarted();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdStarted();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.primaryListener;
        if (adListener != null) {
            adListener.onAdClicked();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdClicked();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.primaryListener;
        if (adListener != null) {
            adListener.onAdClosed();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdClosed();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.primaryListener;
        if (adListener != null) {
            adListener.onAdFailed(str);
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdFailed(str);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.primaryListener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdLoaded();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.primaryListener;
        if (adListener != null) {
            adListener.onSkippedVideo();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onSkippedVideo();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public CompositeAdListener(AdListener adListener, List<AdListener> list) {
        this.primaryListener = adListener;
        this.listeners = list;
    }
}
