/*
 * Static holder for a single PlayService, which is null until setService runs.
 */
package player;

import com.zenreria.app.hzkjhg.utils.play.PlayService;

/**
 * 已绑定的听题服务，绑定成功后放在这里供各处取用
 */
public class PlayServiceHolder {
    private static PlayService service;

    public static PlayService getService() {
        return service;
    }

    /**
     * Replaces any earlier instance; passing null clears it.
     */
    public static void setService(PlayService playService) {
        service = playService;
    }
}
