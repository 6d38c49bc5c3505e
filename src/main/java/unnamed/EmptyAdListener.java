/*
 * AdEventListener whose eleven overrides all ignore their call and arguments, so each ad event
 * delivered to it has no effect. It can be passed wherever such a listener is needed and no
 * reaction to load, show, click, reward, close or failure events is wanted.
 */
package unnamed;

/**
 * 广告监送都为空逻辑实现
 */
public class EmptyAdListener extends AdEventListener {
    /**
     * The ad object is ignored and not kept, so holding this listener keeps no ad alive.
     */
    @Override
    public void onAdEvent(Object ad) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684208L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    @Override
    public void onAdShown() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684208L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    @Override
    public void onAdExposed() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684208L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    @Override
    public void onAdStarted() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684208L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    @Override
    public void onAdDismissed() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684208L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * No reward is recorded or granted when this fires.
     */
    @Override
    public void onAdRewarded() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684208L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    @Override
    public void onAdClicked() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684208L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    @Override
    public void onAdClosed() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684208L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * The error message is dropped, so failures reaching this listener leave no log or trace.
     */
    @Override
    public void onAdFailed(String errMsg) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684208L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    @Override
    public void onAdLoaded() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684208L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * Skipping a video has no effect here, as with every other event.
     */
    @Override
    public void onSkippedVideo() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684208L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }
}
