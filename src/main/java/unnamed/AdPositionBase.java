/*
 * Base for ad positions built on AdChainController. The constructor sets the position label, keeps
 * the view state and creates an AdListLoader as the requester. updateBean later pushes new
 * configuration to both this object and that requester. The tag it reports is fixed at
 * construction from the inherited scene id.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdPositionBase extends AdChainController {
    /**
     * The constructor passes the bean to the parent but does not assign this field; updateBean
     * sets it.
     */
    public PositionConfigBean bean;
    /**
     * Instance initializers run only after super(context, bean) returns, so sceneId here is
     * whatever the parent constructor left in it, and the key never changes afterwards.
     */
    public final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId;
    public ViewState adContext;

    public AdPositionBase(ViewState context, PositionConfigBean bean) {
        super(context, bean);
        adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        adContext = context;
        LogHelper.logDebug(logTag, adPosition);
        requester = new AdListLoader(this, bean, context, isPreload());
    }


    public void pause(long s) {
        long start = System.currentTimeMillis();
        LogHelper.logDebug(logTag, adPosition + s);
        // report calls that took unusually long
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void updateBean(PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        this.bean = bean;
        // Forwarding keeps the requester's configuration the same as the field that canLoad reads.
        requester.setConfig(bean);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTag() {
        long start = System.currentTimeMillis();
        String value = key;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    @Override
    public void getAdType() {
        long start = System.currentTimeMillis();
        super.getAdType();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        // True when no bean has been set or when the bean reports itself empty.
        boolean value = bean == null || bean.isEmpty();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


}
