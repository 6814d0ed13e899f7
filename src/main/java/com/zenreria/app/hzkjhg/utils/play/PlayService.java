/*
 * Bound service that plays one audio URL at a time. Clients get the service from LocalBinder,
 * register an OnCompleteListener, and then call play, pause, resume or stop. Each play releases
 * the previous MediaPlayer, builds a new one and prepares it asynchronously, starting playback
 * once it is prepared. The listener fires when the track ends, and onDestroy releases the player.
 */
package com.zenreria.app.hzkjhg.utils.play;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import utils.LogUtils;

/**
 * 听题用的音频服务（bind 方式启动）：播放一个地址，播完回调 OnCompleteListener
 */
public class PlayService extends Service {
    private final IBinder binder = new LocalBinder();
    private MediaPlayer mediaPlayer;
    private OnCompleteListener onCompleteListener;

    public class LocalBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    /** 停掉正在放的，准备好后从头播放 url */
    public void play(String url) {
        // Releasing first keeps at most one player alive; a second play drops the first player
        // whether or not it had been prepared.
        stop();
        mediaPlayer = new MediaPlayer();
        // Playback begins in this callback because prepareAsync returns before the player is
        // ready.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> {
            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.error("PlayService", "播放失败 " + url);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        // After stop, mediaPlayer is null, so resume does nothing until the next play.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }
}
