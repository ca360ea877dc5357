// Stand-in for GSYVideoPlayer (CarGuo): which player engine the manager creates.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<? extends IPlayerManager> playManager = IjkPlayerManager.class;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static IPlayerManager getPlayManager() {
        try {
            return playManager.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("player manager " + playManager, e);
        }
    }
}
