package com.quaribex.mcatch.im.widget

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import java.io.File

/**
 * Hold to record a voice clip (needs the RECORD_AUDIO permission). On release the listener gets the
 * clip's path and its length in whole seconds; a cancelled or failed recording is deleted.
 */
class RecordButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    private var listener: ((String, Int) -> Unit)? = null
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L

    fun setOnFinishedRecordListener(listener: (audioPath: String, time: Int) -> Unit) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> start()
            MotionEvent.ACTION_UP -> stop(true)
            MotionEvent.ACTION_CANCEL -> stop(false)
        }
        // Returning true for every event keeps ACTION_UP and ACTION_CANCEL coming to this view
        // after ACTION_DOWN.
        return true
    }

    private fun start() {
        // Stored in the cache directory, which the system may clear.
        val f = File(context.cacheDir, "voice_${System.currentTimeMillis()}.aac").also { file = it }
        // MediaRecorder needs this order: source, format, encoder, output file, prepare, start.
        // Any other order throws IllegalStateException.
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(f.absolutePath)
            prepare()
            start()
        }
        startTime = SystemClock.elapsedRealtime()
    }

    private fun stop(send: Boolean) {
        val r = recorder ?: return
        // Cleared first, so a second UP or CANCEL returns early and does not stop the recorder
        // twice.
        recorder = null
        // stop() throws when nothing was recorded, e.g. after a very short press.
        val recorded = runCatching { r.stop() }.isSuccess
        r.release()
        val f = file!!
        // Whole seconds by integer division: a 2.9 s hold gives 2, and anything under 1 s gives 0.
        if (send && recorded) listener?.invoke(f.absolutePath, ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt())
        else f.delete()
    }
}
