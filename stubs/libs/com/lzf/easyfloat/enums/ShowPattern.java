// Stand-in for EasyFloat (princekin-f): when a float window shows.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    FOREGROUND
}
