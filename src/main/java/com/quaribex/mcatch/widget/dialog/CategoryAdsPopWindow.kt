/*
 * Shows a bottom popup of ad category tags in a single-select TagFlowLayout, filtered by the
 * stored sex preference. initView builds an empty tag list and an adapter over that same list, so
 * setCategoryData refills it in place. Tapping a category with a nonzero count selects only that
 * tag and passes it to the OnClickCallback. The popup then closes after half a second.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bribenex.base.utils.SPUtil
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.AdsCategoryPortAdapter
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean.ListBean
import com.zhy.view.flowlayout.TagFlowLayout

class CategoryAdsPopWindow(context: Context) :
    BasePopWindow(
        context,
        R.layout.layout_category_ads_dialog,
        R.style.bottom_translate_animation
    ) {

    private var adsCategoryPortAdapter: AdsCategoryPortAdapter? = null
    private var tags: MutableList<ListBean>? = null
    private var onClickCallback: OnClickCallback? = null

    init {
        initView()
    }

    override fun initView(context: Context, view: View) {
        super.initView(context, view)
        val layout = view.findViewById<TagFlowLayout>(R.id.mTagFlowLayout)
        // tags is still null on first build because its initializer runs before init. The adapter
        // keeps this list instance, so later updates clear and refill it rather than replace it.
        if (tags == null) {
            tags = ArrayList()
        }
        adsCategoryPortAdapter = AdsCategoryPortAdapter(context, tags!!)
        layout.adapter = adsCategoryPortAdapter
        layout.setMaxSelectCount(1)
        layout.setOnTagClickListener { view, position, parent ->
            if (tags!![position].count == 0) {
                return@setOnTagClickListener false
            }
            tags!!.forEachIndexed { index, bean ->
                bean.isSelected = false
                tags!![index] = bean
            }
            val bean = tags!![position]
            // The loop above has just cleared this flag, so the toggle always ends as true.
            bean.isSelected = !tags!![position].isSelected
            tags!![position] = bean
            adsCategoryPortAdapter!!.notifyDataChanged()
            onClickCallback?.callBack(tags!![position])
            layout.postDelayed({
                dismiss()
            }, 500)
            true
        }
        view.findViewById<ConstraintLayout>(R.id.mRootView).setOnClickListener {
            dismiss()
        }
    }

    fun setCategoryData(tags: List<ListBean>) {
        // An empty input leaves the current tags untouched.
        if (tags.isNotEmpty()) {
            val tempList = this.tags!!
            tempList.clear()
            // Preference "1" or a missing value maps to Men, "2" maps to Women, and anything else
            // maps to Couple.
            val sexCode = SPUtil.getString("sex", "1")
            val sex = when (sexCode) {
                "1" -> {
                    "Men"
                }
                "2" -> {
                    "Women"
                }
                else -> {
                    "Couple"
                }
            }
            // For names All categories, Men Shoes, Women Bags and Kids, Men keeps Men Shoes and
            // Kids, Women keeps Women Bags and Kids, and Couple keeps all but All categories.
            val filterCollection = tags.filter { bean ->
                when (sex) {
                    "Men" -> {
                        !(bean.name!!.startsWith("Women") || bean.name == "All categories")
                    }
                    "Women" -> {
                        !(bean.name!!.startsWith("Men") || bean.name == "All categories")
                    }
                    else -> {
                        bean.name != "All categories"
                    }
                }
            }
            tempList.addAll(filterCollection)
            // Preselects the first remaining tag before the refresh.
            adsCategoryPortAdapter!!.setSelectedList(0)
            adsCategoryPortAdapter!!.notifyDataChanged()
        }
    }

    /**
     * 弹出PopWindow时背景变暗
     *
     * @param activity 当前activity
     * @param view     anchor view
     */
    fun showPop(activity: Activity, view: View) {
        setBackgroundAlpha(activity, 0.5f)
        // 弹出PopupWindow
        showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    fun setOnClickCallback(onClickCallback: OnClickCallback) {
        this.onClickCallback = onClickCallback
    }

    interface OnClickCallback {
        fun callBack(listBean: ListBean)
    }
}
