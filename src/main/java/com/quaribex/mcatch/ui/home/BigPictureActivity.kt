/*
 * Shows one image full screen, loaded by Glide from the "url" string extra and scaled with
 * fitCenter to fit inside the view.
 */
package com.quaribex.mcatch.ui.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quaribex.mcatch.R
import kotlinx.android.synthetic.main.activity_big_picture.*

class BigPictureActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_big_picture)
        val options = RequestOptions()
            .fitCenter()

        Glide.with(this)
            .load(intent.getStringExtra("url"))
            .apply(options)

            .into(mProfileBigImgVP)

        // Tapping the image closes the screen with its exit transition.
        mProfileBigImgVP.setOnClickListener { finishAfterTransition() }
    }
}
