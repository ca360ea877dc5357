// Stand-in for the Baidu Map SDK (not served here): a marker the map keeps; nothing is drawn.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    float anchorX;
    float anchorY;
    float rotate;
    boolean draggable;
    String title;
    boolean flat;
    int yOffset;
    private Animation animation;
    private Runnable animationEnd;
    private final Handler handler = new Handler(Looper.getMainLooper());

    Marker() {
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public void setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Whether the icon, drawn at screen point p by its anchor, covers (x, y).
    boolean covers(Point p, int x, int y) {
        if (p == null || icon == null || icon.getBitmap() == null) return false;
        float left = p.x - anchorX * icon.getBitmap().getWidth();
        float top = p.y - anchorY * icon.getBitmap().getHeight();
        return x >= left && x <= left + icon.getBitmap().getWidth() && y >= top && y <= top + icon.getBitmap().getHeight();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    // No frames are drawn: the marker is at the animation's last point once its duration is over.
    public void startAnimation() {
        if (animation == null) return;
        cancelPending();
        final Animation running = animation;
        if (running.getListener() != null) running.getListener().onAnimationStart();
        animationEnd = new Runnable() {
            @Override
            public void run() {
                animationEnd = null;
                LatLng end = running.endPosition();
                if (end != null) position = end;
                if (running.getListener() != null) running.getListener().onAnimationEnd();
            }
        };
        handler.postDelayed(animationEnd, running.getDuration());
    }

    public void cancelAnimation() {
        if (cancelPending() && animation != null && animation.getListener() != null) {
            animation.getListener().onAnimationCancel();
        }
    }

    private boolean cancelPending() {
        if (animationEnd == null) return false;
        handler.removeCallbacks(animationEnd);
        animationEnd = null;
        return true;
    }
}
