package com.valrevan.immediateposition.ui.activity.monitor.video;

/**
 * Final class with no members, fields or behaviour.
 */
public final class VideoPlaceholder {
}
