package com.quaribex.mcatch.im.widget

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/** Plays one voice clip at a time. */
object MediaManager {
    private var player: MediaPlayer? = null

    /** path is a file path or a file:// uri; onCompletion runs when the clip ends. */
    fun playSound(context: Context, path: String, onCompletion: MediaPlayer.OnCompletionListener) {
        // One player is reused. reset() returns it to idle, the only state in which setDataSource
        // is accepted.
        val p = player ?: MediaPlayer().also { player = it }
        p.reset()
        p.setDataSource(context, Uri.parse(path))
        p.setOnCompletionListener(onCompletion)
        // prepare() is synchronous and blocks the calling thread until the clip is ready.
        p.prepare()
        p.start()
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    /** Stops the clip playing, if any. */
    fun reset() {
        player?.reset()
    }

    fun release() {
        player?.release()
        // After release, the next playSound builds a fresh player.
        player = null
    }
}
