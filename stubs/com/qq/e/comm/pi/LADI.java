// Stand-in for the GDT ad SDK's (com.qq.e) LADI: extra information of a loaded ad.
package com.qq.e.comm.pi;

import java.util.Map;

public interface LADI {

    Map<String, Object> getExtraInfo();
}
