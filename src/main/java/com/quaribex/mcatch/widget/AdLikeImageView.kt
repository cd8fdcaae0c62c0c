/*
 * Draws one bitmap that slides sideways as setFraction is called. onSizeChanged decodes the image
 * named by the styled attribute. onDraw places it at the left edge, or mirrored from the right
 * edge, offset by half the screen width times the fraction.
 */
package com.quaribex.mcatch.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.bribenex.base.ext.getDp
import com.bribenex.base.ext.getScreenWidth
import com.quaribex.mcatch.R

class AdLikeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0

) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * At 1, the offset is half the screen width, e.g. 540 px on a 1080 px screen.
     */
    private var fraction: Float = 0f

    private var bitmap: Bitmap?=null

    /**
     * This is the view's shorter side, e.g. 120 for a 200×120 view.
     */
    private var mCurrentSize:Int? = null
    private val imageResource: Int
    private var size: Int = getDp(40)

    private var isLeft: Boolean = true

    var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AdLikeImageView)
        // 第一个自定义属性为图片资源
        imageResource = attributes.getResourceId(0, R.mipmap.icon_like)
        attributes.recycle()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bitmap is decoded again on every size change.
        bitmap = BitmapFactory.decodeResource(resources, imageResource)
        val width = width
        val height = height
        mCurrentSize = if(width>height) height else width
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With wrap_content the view asks for 40dp on each side, while an exact spec overrides it.
        val width = View.resolveSize(size, widthMeasureSpec)
        val height = View.resolveSize(size, heightMeasureSpec)
        setMeasuredDimension(width,height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isLeft) {
            bitmap?.let {
                canvas.drawBitmap(it, context.getScreenWidth()/2f * fraction, 0f, mPaint)
            }
        } else {
            bitmap?.let {
                // The start is the screen's right edge, moved left by the same offset.
                canvas.drawBitmap(it, context.getScreenWidth()-context.getScreenWidth()/2f * fraction, 0f, mPaint)
            }
        }
    }


    fun setFraction(fraction: Float){
        this.fraction = fraction
        // invalidate schedules onDraw so the new offset is drawn.
        invalidate()
    }

}
