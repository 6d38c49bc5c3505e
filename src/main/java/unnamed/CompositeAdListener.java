/*
 * Sends each ad callback to an optional primary listener first, then to every non-null entry of a
 * listener list in list order, so one event reaches several observers. Most callbacks forward
 * straight to the same method on each target. addHandler, removeHandler and onAdEvent reach only
 * targets that also implement AdEventSource, and addHandler also calls onAdShown on every target.
 * onAdShown on the composite does not forward directly: it wraps the event in a RecordEntry with
 * code -500 and routes it through addHandler. The primary can be swapped at any time, while the
 * list is fixed at construction.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements AdEventSource {
    /**
     * Optional first target of every dispatch; when null it is skipped. Unlike the list, it is not
     * final and can be replaced through setPrimaryListener.
     */
    private AdListener primaryListener;
    /**
     * Holds the exact list passed to the constructor, with no copy made, so later additions or
     * removals by the caller change who receives events. A null list means only the primary is
     * notified, and null entries are skipped on every dispatch.
     */
    private final List<AdListener> listeners;

    /**
     * Builds a composite without a primary by passing null to the two-argument constructor.
     */
    public CompositeAdListener(List<AdListener> list) {
        this(null, list);
    }

    /**
     * The new primary takes effect from the next dispatch. A dispatch that is already running
     * re-reads the field only inside addHandler.
     */
    public void setPrimaryListener(AdListener adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.primaryListener = adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serves as the shown event that carries a record. Each target first receives the entry if it
     * is an AdEventSource, then gets onAdShown, so plain AdListener targets still hear the show
     * event without the record. The primary is handled before any list entry.
     */
    @Override
    public void addHandler(RecordEntry recordEntry) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener primary = this.primaryListener;
        if (primary != null) {
            if (primary instanceof AdEventSource) {
                ((AdEventSource) primary).addHandler(recordEntry);
            }
            // The field is read again after the forwarded call. If that call cleared or replaced
            // the primary through setPrimaryListener, the current primary, or none, is the one
            // that gets onAdShown.
            AdListener currentPrimary = this.primaryListener;
            if (currentPrimary != null) {
                currentPrimary.onAdShown();
            }
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    // Each entry gets the record first and onAdShown second, the same order used
                    // for the primary above.
                    if (listener instanceof AdEventSource) {
                        ((AdEventSource) listener).addHandler(recordEntry);
                    }
                    listener.onAdShown();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike addHandler, this sends no other callback after forwarding the entry, and plain
     * AdListener targets receive nothing at all.
     */
    @Override
    public void removeHandler(RecordEntry recordEntry) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener primary = this.primaryListener;
        if (primary != null && (primary instanceof AdEventSource)) {
            ((AdEventSource) primary).removeHandler(recordEntry);
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null && (listener instanceof AdEventSource)) {
                    ((AdEventSource) listener).removeHandler(recordEntry);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a placeholder record with code -500 and an empty label, so record-aware targets still
     * get an entry. Every target's onAdShown is then reached through addHandler.
     */
    @Override
    public void onAdShown() {
        long currentTimeMillis = System.currentTimeMillis();
        RecordEntry recordEntry = new RecordEntry();
        recordEntry.setCode(-500);
        recordEntry.setLabel("");
        // Routing through addHandler is what delivers onAdShown to each target. Calling the
        // targets' onAdShown here as well would notify them twice.
        addHandler(recordEntry);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRewarded() {
        long currentTimeMillis = System.currentTimeMillis();
        // The remaining callbacks follow one pattern. The primary is read into a local once and
        // notified first, then each non-null list entry in order; a null list simply ends the
        // dispatch.
        AdListener primary = this.primaryListener;
        if (primary != null) {
            primary.onAdRewarded();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdRewarded();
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
        AdListener primary = this.primaryListener;
        if (primary != null) {
            primary.onAdRequested();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdRequested();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only targets that implement AdEventSource see this event; plain AdListener entries are
     * skipped without error.
     */
    @Override
    public void onAdEvent(EmptyMarker emptyMarker) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener primary = this.primaryListener;
        if (primary != null && (primary instanceof AdEventSource)) {
            ((AdEventSource) primary).onAdEvent(emptyMarker);
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null && (listener instanceof AdEventSource)) {
                    ((AdEventSource) listener).onAdEvent(emptyMarker);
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
        AdListener primary = this.primaryListener;
        if (primary != null) {
            primary.onAdCompleted();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdCompleted();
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
        AdListener primary = this.primaryListener;
        if (primary != null) {
            primary.onAdStarted();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdStarted();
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
        AdListener primary = this.primaryListener;
        if (primary != null) {
            primary.onAdClicked();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdClicked();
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
        AdListener primary = this.primaryListener;
        if (primary != null) {
            primary.onAdClosed();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The reason string is passed unchanged to every target, including when it is null.
     */
    @Override
    public void onAdFailed(String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener primary = this.primaryListener;
        if (primary != null) {
            primary.onAdFailed(reason);
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdFailed(reason);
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
        AdListener primary = this.primaryListener;
        if (primary != null) {
            primary.onAdLoaded();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdLoaded();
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
        AdListener primary = this.primaryListener;
        if (primary != null) {
            primary.onSkippedVideo();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Either argument may be null, because every dispatch checks the primary and the list before
     * using them.
     */
    public CompositeAdListener(AdListener adListener, List<AdListener> list) {
        this.primaryListener = adListener;
        this.listeners = list;
    }
}
