// Stand-in for the GDT ad SDK's (com.qq.e) IBidding: win and loss notices of a bidding ad.
package com.qq.e.comm.pi;

public interface IBidding {

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
