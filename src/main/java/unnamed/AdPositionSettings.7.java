package unnamed;

import java.util.List;

// Getters and setters; each one times its own field access and logs only past a very large threshold.
public class AdPositionSettings extends ConfigHolder{
    public static final int DEFAULT_TYPE = 2;
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int count2,count4;
    private String encoding;
    private String fingerprint;
    private String adPosDesc;
    private String adPosTag;
    private double cachedWeight = -1;
    private String crowdLabelAlt;
    private String color2;
    private double ecpmCeiling;
    private int sequence = -1;
    private int attempts2 = -1;
    private String category2;
    private int build;
    private String hint;
    private Boolean enabled = null;
    private String detail;
    private boolean algStrategy;
    private Boolean optional;
    private String adPosLabel;
    private String errorCode;
    private String alias2;
    private String category;
    private String color;
    private String key2;
    private String adPosAlias;
    private String label4;
    private int depth;
    private String adPosFlag;
    private Boolean active;
    private String moduleLabelValue;
    private String alias3;
    private List<String> items2;
    private List<String> items;
    private int limit;
    private long startedAt;
    private String adPosSource;
    private double weight2;
    private int count3;


    public double getDelay() {
        long t0 = System.currentTimeMillis();
        double t1 = this.cachedWeight;
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1713753684272L) {
            System.out.println((t2 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t1;
    }

    public String getToken() {
        long t5 = System.currentTimeMillis();
        String t6 = this.encoding;
        long t7 = System.currentTimeMillis();
        if (t7 - t5 > 1713753684272L) {
            System.out.println((t7 - t5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t6;
    }

    public int getHeight() {
        long t8 = System.currentTimeMillis();
        int t9 = this.build;
        long t10 = System.currentTimeMillis();
        if (t10 - t8 > 1713753684271L) {
            System.out.println((t10 - t8) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t9;
    }

    public int getIndex3() {
        long t11 = System.currentTimeMillis();
        int t12 = this.count4;
        long t13 = System.currentTimeMillis();
        if (t13 - t11 > 1713753684271L) {
            System.out.println((t13 - t11) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t12;
    }

    public void setPrefix3(String category) {
        long t14 = System.currentTimeMillis();
        this.category = category;
        long t15 = System.currentTimeMillis();
        if (t15 - t14 > 1713753684271L) {
            System.out.println((t15 - t14) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKey(String color) {
        long t17 = System.currentTimeMillis();
        this.color = color;
        long t18 = System.currentTimeMillis();
        if (t18 - t17 > 1713753684271L) {
            System.out.println((t18 - t17) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHint(String hint) {
        long t20 = System.currentTimeMillis();
        this.hint = hint;
        long t21 = System.currentTimeMillis();
        if (t21 - t20 > 1713753684272L) {
            System.out.println((t21 - t20) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setItems2(List<String> items) {
        long t23 = System.currentTimeMillis();
        this.items = items;
        long t24 = System.currentTimeMillis();
        if (t24 - t23 > 1713753684272L) {
            System.out.println((t24 - t23) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible2(Boolean optional) {
        long t26 = System.currentTimeMillis();
        this.optional = optional;
        long t27 = System.currentTimeMillis();
        if (t27 - t26 > 1713753684272L) {
            System.out.println((t27 - t26) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(String adPosDesc) {
        long t29 = System.currentTimeMillis();
        this.adPosDesc = adPosDesc;
        long t30 = System.currentTimeMillis();
        if (t30 - t29 > 1713753684272L) {
            System.out.println((t30 - t29) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDetail(String detail) {
        long t32 = System.currentTimeMillis();
        this.detail = detail;
        long t33 = System.currentTimeMillis();
        if (t33 - t32 > 1713753684271L) {
            System.out.println((t33 - t32) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getScale() {
        long t35 = System.currentTimeMillis();
        double t36 = this.ecpmCeiling;
        long t37 = System.currentTimeMillis();
        if (t37 - t35 > 1713753684272L) {
            System.out.println((t37 - t35) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t36;
    }

    public void setQuery(String adPosFlag) {
        long t38 = System.currentTimeMillis();
        this.adPosFlag = adPosFlag;
        long t39 = System.currentTimeMillis();
        if (t39 - t38 > 1713753684272L) {
            System.out.println((t39 - t38) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDelay(double delay) {
        long t41 = System.currentTimeMillis();
        this.cachedWeight = delay;
        long t42 = System.currentTimeMillis();
        if (t42 - t41 > 1713753684272L) {
            System.out.println((t42 - t41) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel2(String label4) {
        long t44 = System.currentTimeMillis();
        this.label4 = label4;
        long t45 = System.currentTimeMillis();
        if (t45 - t44 > 1713753684272L) {
            System.out.println((t45 - t44) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCrowdLabelAltValue() {
        long t46 = System.currentTimeMillis();
        String t47 = this.crowdLabelAlt;
        long t48 = System.currentTimeMillis();
        if (t48 - t46 > 1713753684272L) {
            System.out.println((t48 - t46) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t47;
    }

    public int getCount3() {
        long t49 = System.currentTimeMillis();
        int t50 = this.count2;
        long t51 = System.currentTimeMillis();
        if (t51 - t49 > 1713753684272L) {
            System.out.println((t51 - t49) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t50;
    }

    public void setSuffix(String fingerprint) {
        long t52 = System.currentTimeMillis();
        this.fingerprint = fingerprint;
        long t53 = System.currentTimeMillis();
        if (t53 - t52 > 1713753684271L) {
            System.out.println((t53 - t52) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setReady2(boolean algStrategy) {
        long t55 = System.currentTimeMillis();
        this.algStrategy = algStrategy;
        long t56 = System.currentTimeMillis();
        if (t56 - t55 > 1713753684272L) {
            System.out.println((t56 - t55) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHost2(String errorCode) {
        long t58 = System.currentTimeMillis();
        this.errorCode = errorCode;
        long t59 = System.currentTimeMillis();
        if (t59 - t58 > 1713753684272L) {
            System.out.println((t59 - t58) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCount3(int count3) {
        long t61 = System.currentTimeMillis();
        this.count3 = count3;
        long t62 = System.currentTimeMillis();
        if (t62 - t61 > 1713753684272L) {
            System.out.println((t62 - t61) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getActive2() {
        long t64 = System.currentTimeMillis();
        Boolean t65 = this.active;
        long t66 = System.currentTimeMillis();
        if (t66 - t64 > 1713753684272L) {
            System.out.println((t66 - t64) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t65;
    }

    public void setAdPosSource(String adPosSource) {
        long t67 = System.currentTimeMillis();
        this.adPosSource = adPosSource;
        long t68 = System.currentTimeMillis();
        if (t68 - t67 > 1713753684271L) {
            System.out.println((t68 - t67) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(Boolean enabled) {
        long t73 = System.currentTimeMillis();
        this.enabled = enabled;
        long t74 = System.currentTimeMillis();
        if (t74 - t73 > 1713753684272L) {
            System.out.println((t74 - t73) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAlias(String alias) {
        long t76 = System.currentTimeMillis();
        this.adPosAlias = alias;
        long t77 = System.currentTimeMillis();
        if (t77 - t76 > 1713753684271L) {
            System.out.println((t77 - t76) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName3() {
        long t78 = System.currentTimeMillis();
        String t79 = this.detail;
        long t80 = System.currentTimeMillis();
        if (t80 - t78 > 1713753684271L) {
            System.out.println((t80 - t78) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t79;
    }

    public void setWidth(int limit) {
        long t81 = System.currentTimeMillis();
        this.limit = limit;
        long t82 = System.currentTimeMillis();
        if (t82 - t81 > 1713753684272L) {
            System.out.println((t82 - t81) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUrl3() {
        long t84 = System.currentTimeMillis();
        String t85 = this.adPosTag;
        long t86 = System.currentTimeMillis();
        if (t86 - t84 > 1713753684272L) {
            System.out.println((t86 - t84) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t85;
    }

    public void setAlias2(String alias2) {
        long t87 = System.currentTimeMillis();
        this.alias2 = alias2;
        long t88 = System.currentTimeMillis();
        if (t88 - t87 > 1713753684272L) {
            System.out.println((t88 - t87) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPath2() {
        long t89 = System.currentTimeMillis();
        String t90 = this.category2;
        long t91 = System.currentTimeMillis();
        if (t91 - t89 > 1713753684272L) {
            System.out.println((t91 - t89) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t90;
    }

    public String getAdPosLabel() {
        long t92 = System.currentTimeMillis();
        String t93 = this.adPosLabel;
        long t94 = System.currentTimeMillis();
        if (t94 - t92 > 1713753684271L) {
            System.out.println((t94 - t92) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t93;
    }

}
