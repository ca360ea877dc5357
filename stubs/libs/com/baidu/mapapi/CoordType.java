// Stand-in for the Baidu Map SDK (not served here): the coordinate type the SDK works in.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
