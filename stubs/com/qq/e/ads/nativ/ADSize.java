// Stand-in for the GDT ad SDK's express ad size (com.qq.e.ads.nativ.ADSize): -1 is full width, -2 is auto height.
package com.qq.e.ads.nativ;

public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
