// Stand-in for the ZFile library (com.zp.z_file): QQ/WeChat file settings, carried in the configuration.
package com.zp.z_file.content;

import java.io.Serializable;

public class ZFileQWData implements Serializable {
}
