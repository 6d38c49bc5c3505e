// Stand-in for the GDT ad SDK's data of an express ad (com.qq.e.comm.pi.AdData): called members only.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
