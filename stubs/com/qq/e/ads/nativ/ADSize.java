// Stand-in for the GDT ad SDK's (com.qq.e) ADSize: width and height in dp (negative height: as high as the ad needs).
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
