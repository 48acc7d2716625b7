// Stand-in for the GDT ad SDK's (com.qq.e) AdData: the price of a loaded ad.
package com.qq.e.comm.pi;

public interface AdData {

    int getECPM();

    String getECPMLevel();
}
