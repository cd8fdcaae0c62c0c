/*
 * Shows a right-side filter popup for an ad list and binds its tag groups, distance bar and
 * buttons to one AdsListReqEntity, which Hawk stores under a key built from the stored user id.
 * Each tag click edits that entity at once. The Go button checks a paw cost against the user's
 * balance from CatchDatabase, posts EventBus events, saves the entity and passes it to
 * OnAdsFilterListener. Callers supply pay rules through checkPayBean and categories through
 * setCategoryData before the user acts, and open the popup with showPop so VIP state can gate the
 * distance bar. Seek bar moves reach the label and the entity through FilerHandler messages.
 */
package com.quaribex.mcatch.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ext.getScreenWidth
import com.bribenex.base.utils.SPUtil
import com.orhanobut.hawk.Hawk
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.AdsCategoryAdapter
import com.quaribex.mcatch.adapter.AdsShowMeAdapter
import com.quaribex.mcatch.adapter.AdsSortAdapter
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean
import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean
import com.quaribex.mcatch.data.protocal.entity.AdsListReqEntity
import com.quaribex.mcatch.data.protocal.entity.TagsEntity
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.ui.app.MainActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class AdsFilterPopWindow internal constructor(context: Context) :
    BasePopWindow(context, R.layout.layout_ads_filter_popwindow, R.style.right_translate_animation) {
    private lateinit var mGoBtn: Button
    private lateinit var mResetBtn: Button
    private lateinit var mShowMeAdapter: AdsShowMeAdapter
    private lateinit var mSexAdapter: AdsShowMeAdapter
    private lateinit var mShowMeFl: TagFlowLayout
    private lateinit var mAdsByFl: TagFlowLayout
    private lateinit var mSortByFl: TagFlowLayout
    private lateinit var mDistanceCountTv: TextView
    private lateinit var mDistanceSbr: SeekBar
    private lateinit var mSortAdapter: AdsSortAdapter
    private lateinit var mCategoryFl: TagFlowLayout
    private lateinit var mCategoryAdapter: AdsCategoryAdapter

    private lateinit var mDistanceIconIv: ImageView
    private lateinit var mDistanceV: View
    private lateinit var mDistanceDiv: View
    /**
     * Created in initView from the popup's context, which must be a MainActivity or the cast
     * fails.
     */
    private var mFilterHandler: FilerHandler? = null

    /**
     * Backing list given to AdsCategoryAdapter; setCategoryData refills this same list in place so
     * the adapter sees the new items.
     */
    private var categoryArrays: MutableList<AdsCategoryBean.ListBean>? = null

    /**
     * Pay rules for the paid show-me options; null until checkPayBean is called, and the Go button
     * does nothing while it is null.
     */
    private var homeFilterCheckPayBean: HomeFilterCheckPayBean? = null
    /**
     * Cached filter; once set, the getter returns it without reading Hawk again.
     */
    private var _filterEntity : AdsListReqEntity? = null
    var filterEntity: AdsListReqEntity
        get() {
            // Resolves the filter lazily: the cached value first, then the per-user Hawk entry,
            // else a default that is written to Hawk so later reads find it. The key is prefixed
            // with the stored user id, or "0" when none is stored, so each user keeps a separate
            // filter.
            Hawk.init(context).build()
            val key = "${SPUtil.getString("user_id", "0")}.com.catch.page.ads.filter"
            return _filterEntity ?: run {
                if (Hawk.contains(key)) {
                    val filter = Hawk.get<AdsListReqEntity>(key)
                    _filterEntity = filter
                    filter
                } else {
                    val filter = AdsListReqEntity.default()
                    Hawk.put(key, filter)
                    _filterEntity = filter
                    filter
                }
            }
        }

    init {
        initView()

        filterEntity = AdsListReqEntity.default()
    }


    interface OnAdsFilterListener {
        fun onAdsFilter(filter: AdsListReqEntity,isRefresh: Boolean)
    }
    private var onAdsFilterListener:OnAdsFilterListener? = null

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun initView(context: Context, view: View) {
        // The popup takes 88% of the screen width; a 1080 px screen gives 950.4, truncated to 950.
        width = (getScreenWidth(context) * 0.88).toInt()
        mShowMeFl = view.findViewById(R.id.mShowMeFl)
        mAdsByFl = view.findViewById(R.id.mAdsByFl)
        mSortByFl = view.findViewById(R.id.mSortByFl)
        mDistanceCountTv = view.findViewById(R.id.mDistanceCountTv)
        mDistanceSbr = view.findViewById(R.id.mDistanceSbr)
        mCategoryFl = view.findViewById(R.id.mCategoryFl)

        mResetBtn = view.findViewById(R.id.mResetBtn)
        mGoBtn = view.findViewById(R.id.mGoBtn)

        mDistanceIconIv = view.findViewById(R.id.mDistanceIconIv)
        mDistanceV = view.findViewById(R.id.mDistanceV)
        mDistanceDiv = view.findViewById(R.id.mDistanceDiv)
        mFilterHandler = FilerHandler(context as MainActivity)

        // Must run last, since its adapters and listeners use every view found above.
        reloadValue()

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun reloadValue() {
        // Rebuilds every tag list and adapter from filterEntity, so the popup reflects the saved
        // filter; resetData calls it again. "All ads" is selected only when both conditions are 1,
        // and a condition equal to 2 selects its narrower tag.
        val showmeTags = arrayListOf<TagsEntity>()
        showmeTags.add(
            TagsEntity(
                0, "All ads",
                filterEntity.condition1 == 1 && filterEntity.condition2 == 1
            )
        )
        showmeTags.add(
            TagsEntity(
                1, "Ads in 7 days", filterEntity.condition1 == 2
            )
        )
        showmeTags.add(
            TagsEntity(
                1, "Hide read ads", filterEntity.condition2 == 2
            )
        )

        // seeking is a bit mask: 1 female, 2 male, 4 couple
        val sexTags = arrayListOf<TagsEntity>()
        // Example: seeking 5 selects Female and Couple but not Male.
        sexTags.add(TagsEntity(1, "Female", (filterEntity.seeking and 1) != 0))
        sexTags.add(TagsEntity(2, "Male", (filterEntity.seeking and 2) != 0))
        sexTags.add(TagsEntity(4, "Couple", (filterEntity.seeking and 4) != 0))

        val sortByTags = arrayListOf<TagsEntity>()
        // sort_by holds the tag position plus one as a string: "1" Newest, "2" Hottest, "3"
        // Nearby.
        sortByTags.add(TagsEntity(0, "Newest", filterEntity.sort_by == "1"))
        sortByTags.add(TagsEntity(1, "Hottest", filterEntity.sort_by =="2"))
        sortByTags.add(TagsEntity(2, "Nearby", filterEntity.sort_by =="3"))

        mShowMeAdapter = AdsShowMeAdapter(context, showmeTags)
        mShowMeFl.adapter = mShowMeAdapter

        mSexAdapter = AdsShowMeAdapter(context, sexTags)
        mSortAdapter = AdsSortAdapter(context, sortByTags)
        mAdsByFl.adapter = mSexAdapter
        mSortByFl.maxSelectCount = 1
        mSortByFl.adapter = mSortAdapter

        if (categoryArrays == null) categoryArrays = arrayListOf()
        mCategoryFl.maxSelectCount = 1
        mCategoryAdapter = AdsCategoryAdapter(context, categoryArrays!!)
        mCategoryFl.adapter = mCategoryAdapter

        // This view is shown only to non-VIP users (see setVipState); its sticky event is posted
        // after a 300 ms delay.
        mDistanceV.setOnClickListener {
            mSortByFl.postDelayed({
                EventBus.getDefault().postSticky(EventConfig(25, 3))
            },300)

        }

        mDistanceSbr.progress = filterEntity.distances

        // 801 is the top value and means no distance limit, shown as "Global"; any other value is
        // shown in kilometers, so 50 becomes "50km".
        if (filterEntity.distances != 801) {
            mDistanceCountTv.text = "${filterEntity.distances}km"
        } else {
            mDistanceCountTv.text = "Global"
        }

        mDistanceSbr.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label update and the filter write go through FilerHandler, which handles the
                // message on its looper thread.
                if (mFilterHandler != null) {
                    var msg = mFilterHandler?.obtainMessage()
                    if (progress != 801) msg?.obj = "${progress}km" else msg?.obj = "Global"
                    msg?.arg1 = progress
                    msg?.what = DISTANCE_TYPE
                    msg?.let { mFilterHandler?.sendMessage(it) }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // ads 7 days or all

        mShowMeFl.setOnTagClickListener { view, position, parent: FlowLayout? ->
            var selectedNum = 0
            // Counts the selected tags so that the only selected tag cannot be turned off;
            // returning false leaves the click unhandled.
            var selectedPosition = -1
            for (i in showmeTags.indices) {
                if (showmeTags[i].isSelected) {
                    selectedNum += 1
                    selectedPosition = i
                }
            }
            if (selectedPosition == position && selectedNum == 1) {
                return@setOnTagClickListener false
            }
            // Choosing "All ads" clears the other tags and resets both conditions to 1. Any other
            // tag deselects "All ads" and toggles itself.
            if (position == 0) {
                for (i in showmeTags.indices) {
                    showmeTags[i].isSelected = false
                }
                filterEntity.condition1 = 1
                filterEntity.condition2 = 1
                showmeTags[position].isSelected = true
                mGoBtn.text = "Go"
            } else {
                for (i in showmeTags.indices) {
                    if (i == 0) {
                        showmeTags[i].isSelected = false
                    } else {
                        if (i == position) {
                            showmeTags[i].isSelected = !showmeTags[i].isSelected
                        }
                    }

                }
            }
            // Maps the tag state onto its condition (selected is 2, unselected is 1) and retitles
            // Go with the cost. adjustGoBtnTitle needs checkPayBean to have been called first.
            if (position == 1) {
                filterEntity.condition1 = if (showmeTags[1].isSelected) 2 else 1
                mGoBtn.text = adjustGoBtnTitle()
            }
            if (position == 2) {
                filterEntity.condition2 = if (showmeTags[2].isSelected) 2 else 1
                mGoBtn.text = adjustGoBtnTitle()
            }

            mShowMeAdapter.notifyDataChanged()
            return@setOnTagClickListener true
        }

        mAdsByFl.setOnTagClickListener { view, position, parent ->
            var selectedNum = 0
            var selectedPosition = -1
            for (i in sexTags.indices) {
                if (sexTags[i].isSelected) {
                    selectedNum += 1
                    selectedPosition = i
                }
            }
            // Same guard as above: the last selected seeking tag cannot be turned off.
            if (selectedPosition == position && selectedNum == 1) {
                return@setOnTagClickListener false
            }

            sexTags[position].isSelected = !sexTags[position].isSelected
            mSexAdapter.notifyDataChanged()

            // Adds or subtracts the tag's bit value. The guard and the toggle keep each bit
            // counted once, so seeking 7 with Male turned off becomes 5.
            filterEntity.seeking = if (sexTags[position].isSelected)  {
                filterEntity.seeking + sexTags[position].id
            } else {
                filterEntity.seeking - sexTags[position].id
            }

            return@setOnTagClickListener true
        } // sort by type

        // Single choice: clears every tag, then selects the clicked one, so clicking the current
        // sort just selects it again.
        mSortByFl.setOnTagClickListener { view, position, parent ->
            for (i in sortByTags.indices) {
                sortByTags[i] = sortByTags[i].apply {
                    this.isSelected = false
                }
            }
            sortByTags[position] = sortByTags[position].apply {
                this.isSelected = true
            }
            // 0:Newest   1:Hottest    2:Nearby
            filterEntity.sort_by = (position+1).toString()

            mSortAdapter.notifyDataChanged()

            return@setOnTagClickListener true
        }

        mCategoryFl.setOnSelectListener { selectPosList ->
            val selectStr = selectPosList.toString().replace("[", "").replace("]", "")
            if (selectStr.isNotEmpty() && categoryArrays != null && categoryArrays!!.size > selectStr.toInt()) {
                filterEntity.categoryId = categoryArrays!![selectStr.toInt()].id.toInt()
            }
        } // category type

        mResetBtn.setOnClickListener { v: View? -> resetData() }
        mGoBtn.setOnClickListener {

            if (homeFilterCheckPayBean == null) return@setOnClickListener
            val userInfo = CatchDatabase.getInstance(context.applicationContext).myPaw.updateMyPaw()

            // A missing record counts as a balance of 0.
            val myPaws = userInfo?.money ?: 0

            var needPaws = 0
            var costCondition1 = false
            var costCondition2 = false
            // A cost applies only when the pay flag is 0 and the paid condition is chosen.
            // Example: pay1 0, condition1 2 and paw1 "5" give needPaws 5; with a balance of 3, the
            // popup closes, event 39 is posted and nothing is saved.
            if (homeFilterCheckPayBean!!.pay1 == 0 && filterEntity.condition1 == 2) {
                costCondition1 = true
                needPaws += homeFilterCheckPayBean!!.paw1.toInt()
            }
            if (homeFilterCheckPayBean!!.pay2 == 0 && filterEntity.condition2 == 2) {
                needPaws += homeFilterCheckPayBean!!.paw1.toInt()
                costCondition2 = true
            }

            if (myPaws < needPaws && needPaws != 0) {
                dismiss()
                EventBus.getDefault().postSticky(EventConfig(39))
                return@setOnClickListener
            }
            // The balance is enough here: one event is posted for each paid condition before
            // saving.
            if (costCondition1) {
                EventBus.getDefault().postSticky(EventConfig(26))
            }

            if (costCondition2) {
                EventBus.getDefault().postSticky(EventConfig(27))
            }

            // Same per-user key that the filterEntity getter reads.
            val key = "${SPUtil.getString("user_id", "0")}.com.catch.page.ads.filter"

            // save filters
            Hawk.put(key,filterEntity)

            // This path always passes isRefresh as true.
            onAdsFilterListener?.run {
                onAdsFilter(filterEntity,true)
            }
            dismiss()

        }

    }

    private fun adjustGoBtnTitle(): String {
        val paws = adjustGoBtnPaws()
        // Example: a cost of 10 gives "Go(10Paws)", and a cost of zero gives plain "Go".
        return if (paws > 0) "Go(${paws}Paws)" else "Go"
    }

    private fun adjustGoBtnPaws() : Int {
        var needPaws = 0

        // Uses the same rule as the Go button, so the title shows the amount Go will check. The !!
        // throws if checkPayBean has not been called.
        if (homeFilterCheckPayBean!!.pay1 == 0 && filterEntity.condition1 == 2) {
            needPaws += homeFilterCheckPayBean!!.paw1.toInt()
        }
        if (homeFilterCheckPayBean!!.pay2 == 0 && filterEntity.condition2 == 2) {
            needPaws += homeFilterCheckPayBean!!.paw1.toInt()
        }

        return needPaws
    }

    @SuppressLint("NotifyDataSetChanged")
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun resetData() {
        // Restores the defaults: no category, Global distance, all ads, all three seeking bits and
        // Newest.
        filterEntity.categoryId = 0
        filterEntity.distances = 801 // the max distance

        filterEntity.condition1 = 1
        filterEntity.condition2 = 1
        filterEntity.seeking = 7
        filterEntity.sort_by = "1"

        // reloadValue builds new adapters from these values so the tags and seek bar match;
        // category index 0 is then selected.
        reloadValue()

        mCategoryAdapter.setSelectedList(0)

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategoryData(categoryArrays: List<AdsCategoryBean.ListBean>) {
        // An empty list is ignored and the previous categories stay.
        if (categoryArrays.isNotEmpty()) {
            if (this.categoryArrays == null) {
                this.categoryArrays = arrayListOf()
            }
            this.categoryArrays!!.clear()
            this.categoryArrays!!.addAll(categoryArrays)

            mCategoryAdapter.notifyDataChanged()
            // Selects the category whose id matches the saved categoryId; if none matches, nothing
            // is selected.
            for (i in categoryArrays.indices) {
                val bean = categoryArrays[i]
                if (bean.id.toInt() == filterEntity.categoryId) {
                    mCategoryAdapter.setSelectedList(i)
                }
            }
        }
    }

    fun checkPayBean(homeFilterCheckPayBean: HomeFilterCheckPayBean) {
        this.homeFilterCheckPayBean = homeFilterCheckPayBean
    }

    fun showPop(activity: Activity, view: View) {
        // Dims the activity to 50% alpha and shows the popup at the end edge, then applies VIP
        // state each time it opens.
        setBackgroundAlpha(activity, 0.5f)
        showAtLocation(view, Gravity.END, 0, 0)

        setVipState()

    }

    fun setVipState() {
        // VIP users get an enabled seek bar with the mDistanceV overlay hidden; others get a
        // disabled bar and the clickable overlay.
        val isvip = SPUtil.getBoolean("isvip")
        if (isvip) {
            mDistanceIconIv.visibility = View.INVISIBLE
            mDistanceV.visibility = View.GONE
            mDistanceDiv.visibility = View.VISIBLE

            setSeekBarClickable(1)
        } else {
            setSeekBarClickable(0)

            mDistanceV.visibility = View.VISIBLE
            mDistanceDiv.visibility = View.GONE
        }
    }

    fun dismissPop() {
        dismiss()
    }

    fun setOnAdsFilterListener(onAdsFilterListener: OnAdsFilterListener) {
        this.onAdsFilterListener = onAdsFilterListener
    }

    fun setSeekBarClickable(boo:Int){
        // 1 enables the bar; any other value disables it.
        if (boo == 1) {
            mDistanceSbr.isClickable = true
            mDistanceSbr.isEnabled = true
            mDistanceSbr.isSelected = true
            mDistanceSbr.isFocusable = true
        } else {
            mDistanceSbr.isClickable = false
            mDistanceSbr.isEnabled = false
            mDistanceSbr.isSelected = false
            mDistanceSbr.isFocusable = false
        }
    }

    @SuppressLint("HandlerLeak")
    inner class FilerHandler internal constructor(activity: MainActivity) : Handler() {
        /**
         * A weak reference, so the handler does not keep the activity alive; messages that arrive
         * after it is collected are dropped.
         */
        val stack: WeakReference<MainActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val mainActivity = stack.get() ?: return
            if (msg.what == DISTANCE_TYPE) {  // distance label refresh
                // Updates both the label and filterEntity.distances, so the saved distance follows
                // the bar.
                mDistanceCountTv.text = msg.obj as String
                filterEntity.distances = msg.arg1
            }
        }
    }

    companion object {
        /**
         * The what code for distance-update messages.
         */
        private const val DISTANCE_TYPE = 2
    }
}
