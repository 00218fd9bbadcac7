/*
 * Plays audio from a path through a single MediaPlayer owned by the instance. playAudio always
 * releases any earlier player before building a new one. pauseAudio and stopAudio act only on the
 * current player.
 */
package com.galmero.weihai.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class AudioPlayerUtil {

    private MediaPlayer mediaPlayer;
    private Context context;

    public AudioPlayerUtil(Context context) {
        this.context = context;
    }

    /**
     * prepare() is synchronous, so this call blocks until the source is ready. Any failure in
     * setting the source, preparing or starting is only printed, and nothing plays.
     */
    public void playAudio(String path) {
        try {
            // 如果当前有正在播放的音频，先释放资源
            releaseMediaPlayer();

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare(); // 准备播放
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            mediaPlayer.start(); // 开始播放

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pauseAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause(); // 暂停播放
        }
    }

    public void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.stop(); // 停止播放
            releaseMediaPlayer(); // 释放资源
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release(); // 释放资源
            mediaPlayer = null;
        }
    }
}
