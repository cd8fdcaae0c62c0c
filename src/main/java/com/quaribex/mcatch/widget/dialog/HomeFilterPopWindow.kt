/*
 * Shows a right-side filter popup that edits one UseListReqEntity and hands it back when the Go
 * button is pressed. The entity is loaded lazily from Hawk under a per-user key. Tag taps on the
 * sex, sort and interest-tag flow layouts change their TagsEntity or FilterLabelBean lists and
 * refresh the adapters. The age and distance bars instead post messages to FilerHandler, which
 * updates the labels and writes ageMin, ageMax and max_distance into the entity. Go joins the
 * selected ids into seeking and tagIds, saves the entity back to Hawk and calls
 * OnUserFilterListener; features gated on the "isvip" preference dismiss the popup and post a
 * delayed sticky EventConfig instead.
 */
package com.quaribex.mcatch.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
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
import com.bribenex.base.widgets.PopToast
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.orhanobut.hawk.Hawk
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.BrowseAdapter
import com.quaribex.mcatch.adapter.SexAdapter
import com.quaribex.mcatch.adapter.TagsAdapter
import com.quaribex.mcatch.data.protocal.bean.FilterLabelBean
import com.quaribex.mcatch.data.protocal.entity.TagsEntity
import com.quaribex.mcatch.data.protocal.entity.UseListReqEntity
import com.quaribex.mcatch.ui.app.MainActivity
import com.quaribex.mcatch.ui.home.HomeFilterTagsActivity
import com.quaribex.mcatch.ui.home.HomeFragment
import com.zhy.view.flowlayout.TagFlowLayout

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

/**
 * The layout and slide-in style go to BasePopWindow, which supplies initView(context, view),
 * dismiss, width and setBackgroundAlpha used below.
 */
class HomeFilterPopWindow(context: Context) : BasePopWindow(context, R.layout.layout_home_filter_popwindow, R.style.right_translate_animation) {
    private var onUserFilterListener: OnUserFilterListener? = null
    private lateinit var mShowMeFl: TagFlowLayout
    private lateinit var mSortByFl: TagFlowLayout
    private lateinit var mAgeSelectDsb: RangeSeekBar
    private lateinit var mAgeRangeTv: TextView
    private lateinit var mDistanceSbr: SeekBar
    private lateinit var mGloableV: View
    private lateinit var mDistanceIconIv: ImageView
    private lateinit var mDistanceTv: TextView
    private lateinit var mTagTv: TextView
    private lateinit var mVipMarkIv: ImageView
    private var mUserLabelsTcl: TagFlowLayout? = null

    private var mSexAdapter: SexAdapter? = null
    private var mBrowseAdapter: BrowseAdapter? = null
    private var tagsAdapter: TagsAdapter? = null

    private var sexFilters: ArrayList<TagsEntity>? = null
    private var visitStates: ArrayList<TagsEntity>? = null
    private var filterUserTags: ArrayList<FilterLabelBean>? = null

    /**
     * Lazy, so the toast is only built the first time the tag limit is hit.
     */
    private val popToast: PopToast by lazy { PopToast(context) }

    /**
     * Backing cache for getFilterEntity; once filled, every later call returns this same object,
     * so edits made through getFilterEntity() all land on one instance.
     */
    private var _filterEntity: UseListReqEntity? = null

    /**
     * The key is the stored user_id, or "0" when absent, plus a fixed suffix: user id "42" gives
     * "42.com.catch.home.user.filter". The Go button saves under the same key.
     */
    open fun getFilterEntity(): UseListReqEntity {
        val key = SPUtil.getString(
            "user_id",
            "0"
        ) + ".com.catch.home.user.filter"
        // Loads only on the first call: a stored entity is read back, otherwise a default is
        // created and written so the key exists next time. A later change of user_id does not
        // reload the cached object.
        if (_filterEntity == null) {
            if (Hawk.contains(key)) {
                _filterEntity = Hawk.get(key)
            } else {
                _filterEntity = UseListReqEntity.default()
                Hawk.put(key, _filterEntity)
            }
        }
        return _filterEntity!!
    }

    open fun setFilterEntity(value: UseListReqEntity) {
        filterEntity = value
    }

    private var mFilterHandler: FilerHandler? = null
    private var mDistanceCountTv: TextView? = null

    companion object {
        /**
         * DISTANCE_TYPE and AGE_RANGE_TYPE are the msg.what codes FilerHandler switches on.
         */
        const val DISTANCE_TYPE = 2

        const val AGE_RANGE_TYPE = 1
        const val REQUEST_TAG_CODE = 1 //跳转到兴趣标签页
    }

    init {
        initView()
    }

    private var filterEntity: UseListReqEntity = UseListReqEntity.default()

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initView(context: Context, view: View) {
        // The context must be a MainActivity, or this cast throws ClassCastException; the handler
        // keeps it only through a WeakReference.
        var activity = context as MainActivity
        mFilterHandler = FilerHandler(activity)
        // The popup takes 88% of the screen width, so 1080 px gives 950 px after truncation.
        width = (getScreenWidth(context) * 0.88).toInt()
        mShowMeFl = view.findViewById(R.id.mShowMeFl)
        mSortByFl = view.findViewById(R.id.mSortByFl)
        mAgeSelectDsb = view.findViewById(R.id.mAgeSelectDsb)
        mAgeRangeTv = view.findViewById(R.id.mAgeRangeTv)
        mDistanceSbr = view.findViewById(R.id.mDistanceSbr)
        mGloableV = view.findViewById(R.id.mGloableV)
        mDistanceIconIv = view.findViewById(R.id.mDistanceIconIv)
        mTagTv = view.findViewById(R.id.mTagTv)
        val mSearchTagsIv = view.findViewById<ImageView>(R.id.mSearchTagsIv)
        mUserLabelsTcl = view.findViewById(R.id.mUserLabelsTcl)
        mDistanceCountTv = view.findViewById(R.id.mDistanceCountTv)
        mVipMarkIv = view.findViewById(R.id.mVipMarkIv)
        mDistanceTv = view.findViewById(R.id.mDistanceTv)
        val mResetBtn = view.findViewById<Button>(R.id.mResetBtn)
        val mGoBtn = view.findViewById<Button>(R.id.mGoBtn)

        // 当前登录用户的vip状态
        setVipRefreshUI()

        // Keeps the sex choice consistent: "All" at index 0 excludes the specific options, while
        // the specific options can be combined.
        mShowMeFl.setOnTagClickListener { view, positions, parent ->
            var count = 0
            var selectPos = -1

            sexFilters?.forEachIndexed { index, it ->
                if (it.isSelected) {
                    count++
                    selectPos = index
                }
            }
            // A tap on the only selected tag is ignored, so a tap never leaves the list with
            // nothing selected.
            if (selectPos == positions && count == 1) {
                return@setOnTagClickListener false
            }

            // Selecting "All" clears every other tag, so with Male and Couple selected, tapping
            // All leaves only All selected.
            if (positions == 0 && !sexFilters!![positions].isSelected) {
                sexFilters!!.forEachIndexed { index, it ->
                    it.isSelected = false
                    sexFilters!![index] = it
                }
                sexFilters!![positions] = TagsEntity(sexFilters!![positions].id, sexFilters!![positions].name, true)
            } else {
                // Picking a specific option while "All" is on swaps them: All goes off and the
                // tapped option comes on. Any other tap just toggles the tapped tag.
                if (positions != 0 && sexFilters!![0].isSelected && !sexFilters!![positions].isSelected) {
                    sexFilters!![positions] = TagsEntity(sexFilters!![positions].id, sexFilters!![positions].name, true)
                    sexFilters!![0] = TagsEntity(sexFilters!![0].id, sexFilters!![0].name, false)
                } else {
                    sexFilters!![positions] = TagsEntity(sexFilters!![positions].id, sexFilters!![positions].name, !sexFilters!![positions].isSelected)
                }
            }
            mSexAdapter?.notifyDataChanged()

            return@setOnTagClickListener true
        }

        // Single-choice sort; positions map to Newest (id 1), Nearby (id 3) and Online (id 2).
        mSortByFl.setOnTagClickListener { view, positions, parent ->
            var count = 0
            var selectPos = -1
            visitStates?.forEachIndexed { index, it ->
                if (it.isSelected) {
                    count++
                    selectPos = index
                }
            }

            if (selectPos == positions && count == 1) {
                return@setOnTagClickListener false
            }

            // Online, at position 2, needs VIP. Without it the tap is refused, the popup closes
            // and a sticky EventConfig is posted 600 ms later through the flow layout's
            // postDelayed.
            if (positions == 2 && !SPUtil.getBoolean("isvip")) {
                mSortByFl.postDelayed({
                    if (positions == 1) {
                        EventBus.getDefault().postSticky(
                            EventConfig(
                                23,
                                5
                            )
                        )
                    } else {
                        EventBus.getDefault().postSticky(
                            EventConfig(
                                23,
                                3
                            )
                        )
                    }
                }, 600L)
                dismiss()

                return@setOnTagClickListener false
            }

            // Clears all sort tags before marking the tapped one, then stores its id, so tapping
            // Nearby sets sort_by to "3".
            visitStates?.forEachIndexed { index, it ->
                it.isSelected = false
                visitStates!![index] = it
            }
            visitStates!![positions].isSelected = true

            getFilterEntity().sort_by = visitStates!![positions].id.toString()
            mBrowseAdapter?.notifyDataChanged()

            return@setOnTagClickListener true
        }

        // Tapping the distance count label closes the popup and posts the same sticky event as the
        // distance overlay, 300 ms later.
        mDistanceCountTv?.setOnClickListener {
            mSortByFl.postDelayed({
                EventBus.getDefault().postSticky(
                    EventConfig(23, 3)
                )
            }, 300L)
            dismiss()
        }

        // mGloableV is shown over the distance bar only for non-VIP users (see onProgressChanged),
        // so a tap here leads to the same delayed event.
        mGloableV.setOnClickListener {
            mSortByFl.postDelayed({
                EventBus.getDefault().postSticky(
                    EventConfig(23, 3)
                )
            }, 300L)
            dismiss()
        }

        // Non-VIP taps close the popup and post a delayed event. For VIP users at most three tags
        // can be selected: a fourth unselected tag shows a toast and stays off, while selected
        // tags can always be turned off.
        mUserLabelsTcl?.setOnTagClickListener { view, position, parent ->
            if (!SPUtil.getBoolean("isvip")) {
                mSortByFl.postDelayed({
                    EventBus.getDefault().postSticky(
                        EventConfig(23, 2)
                    )
                }, 300L)
                dismiss()
                return@setOnTagClickListener true
            }

            var count = 0
            filterUserTags?.forEach {
                if (it.isSelected) count++
            }
            if (count >= 3 && !filterUserTags!![position].isSelected) {
                popToast.show("Sorry,you can only add up to\n 3 tags for your search")
                return@setOnTagClickListener true
            }

            filterUserTags!![position].isSelected = !filterUserTags!![position].isSelected
            tagsAdapter?.notifyDataChanged()

            return@setOnTagClickListener true
        }

        // For VIP users this sets HomeFragment.SHOW_FILTER_DIALOG and opens HomeFilterTagsActivity
        // for a result, passing the currently selected tags. Other users get a delayed event
        // instead, and the popup is dismissed in both cases.
        mSearchTagsIv.setOnClickListener {
            if (SPUtil.getBoolean("isvip")) {
                HomeFragment.SHOW_FILTER_DIALOG = true
                val intent = Intent(context, HomeFilterTagsActivity::class.java)
                var bundle = Bundle()
                val tags: ArrayList<FilterLabelBean> =
                    filterUserTags?.filter { f -> return@filter f.isSelected } as ArrayList<FilterLabelBean>
                bundle.putSerializable("tags", tags)
                intent.putExtras(bundle)
                (context as Activity).startActivityForResult(intent, REQUEST_TAG_CODE)
            } else {
                mShowMeFl.postDelayed({
                    EventBus.getDefault().postSticky(
                        EventConfig(23, 2)
                    )
                }, 600L)
            }
            dismiss()
        }

        mResetBtn.setOnClickListener {
            resetFilterData()
        }

        // Builds seeking from the selected sex tags in list order: Male (1) and Couple (3) give
        // "1,3", and All alone gives "0". With nothing selected, seeking keeps its old value.
        mGoBtn.setOnClickListener {
            val filters = sexFilters!!.filter { f -> return@filter f.isSelected }
            filters.let {
                if (it.isNotEmpty()) {
                    getFilterEntity().seeking = ""
                    for (i in it.indices) {
                        getFilterEntity().seeking += if (i != it.size - 1) "${it[i].id}," else "${it[i].id}"
                    }
                }
            }

            // 我的标签
            var userLabels = ""
            // Unlike seeking, tagIds is always overwritten and becomes "" when no interest tag is
            // selected.
            val tags = filterUserTags?.filter { f -> return@filter f.isSelected }
            tags?.let {
                for (i in it.indices) {
                    // Same joining as seeking, e.g. tags 4 and 9 give "4,9".
                    userLabels += if (i != it.size - 1) "${it[i].id}," else "${it[i].id}"
                }
            }
            getFilterEntity().tagIds = userLabels

            // 对过滤数据进行缓存
            val key = SPUtil.getString("user_id", "0") + ".com.catch.home.user.filter"
            // Same key as getFilterEntity, so the saved entity is what the next popup loads.
            Hawk.put(key, getFilterEntity())
            onUserFilterListener?.onUserFilter(getFilterEntity())
            dismiss()
        }

		// SeekBar.setMin only exists from API 26 (O), so older devices keep the platform default
		// minimum.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			mDistanceSbr.min = 50
		}
        // 801 is the top stop and is shown as "Global" rather than as a distance.
        mDistanceSbr.max = 801
        mDistanceSbr.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only VIP users update the distance: progress goes into msg.arg1 and into the
                // label, so 120 gives "120km" and 801 gives "Global". Non-VIP users get a disabled
                // bar with the overlay shown. The callback also fires on programmatic progress
                // changes, such as the ones in initView and initData.
                if (SPUtil.getBoolean("isvip")) {
                    if (mFilterHandler != null) {
                        val msg = mFilterHandler!!.obtainMessage()
                        if (progress != 801)
                            msg.obj = "${progress}km"
                        else
                            msg.obj = "Global"
                        msg.arg1 = progress
                        msg.what = DISTANCE_TYPE
                        mFilterHandler!!.sendMessage(msg)
                    }
                    setSeekBarClickable(1)
                    mGloableV.visibility = View.GONE
                } else {
                    setSeekBarClickable(0)
                    mGloableV.visibility = View.VISIBLE
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        // Float thumb values are truncated into arg1 and arg2, so 25.7 and 40.2 become 25 and 40.
        mAgeSelectDsb.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                if (mFilterHandler != null) {
                    val msg = mFilterHandler!!.obtainMessage()
                    msg.what = AGE_RANGE_TYPE
                    msg.arg1 = leftValue.toInt()    // 左
                    msg.arg2 = rightValue.toInt()   // 右
                    mFilterHandler!!.sendMessage(msg)
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }
        })

        // The initial sex selection is read from seeking by substring: "1,2,3" or "0" selects only
        // All, while "2,3" selects Female and Couple.
        sexFilters = arrayListOf(
            TagsEntity(0, "All", getFilterEntity().seeking == "1,2,3" || getFilterEntity().seeking == "0"), // all
            TagsEntity(1, "Male only", getFilterEntity().seeking.contains("1") && getFilterEntity().seeking != "1,2,3"),
            TagsEntity(2, "Female only", getFilterEntity().seeking.contains("2") && getFilterEntity().seeking != "1,2,3"),
            TagsEntity(3, "Couple only", getFilterEntity().seeking.contains("3") && getFilterEntity().seeking != "1,2,3")
        )

        // Only the tag whose id string equals sort_by starts selected.
        visitStates = arrayListOf(
            TagsEntity(1, "Newest", getFilterEntity().sort_by == "1"),
            TagsEntity(3, "Nearby", getFilterEntity().sort_by == "3"),
            TagsEntity(2, "Online", getFilterEntity().sort_by == "2")
        )

        // The interest-tag list starts empty here and is filled later by setTagsData.
        mSexAdapter = SexAdapter(context, sexFilters!!)
        mBrowseAdapter = BrowseAdapter(context, visitStates!!)
        filterUserTags = arrayListOf()
        tagsAdapter = TagsAdapter(context, filterUserTags!!)
        mUserLabelsTcl?.setAdapter(tagsAdapter)
        mShowMeFl.adapter = mSexAdapter
        mSortByFl.adapter = mBrowseAdapter
        mBrowseAdapter?.setSelectedList(0)

        // max_distance must hold an integer string, or parseInt throws NumberFormatException. On a
        // VIP account this assignment also runs through onProgressChanged when the value changes.
        mDistanceSbr.progress = Integer.parseInt(getFilterEntity().max_distance)
        // The age range is 18–88, and the stored ageMin and ageMax strings are converted to floats
        // to place the thumbs.
        mAgeSelectDsb.setRange(18f, 88f)
        mAgeSelectDsb.setProgress(getFilterEntity().ageMin.toFloat(), getFilterEntity().ageMax.toFloat())
    }

    // 重置数据
    fun initData() {
        // Resets the widgets and lists; seeking and tagIds in the entity change only when Go is
        // pressed.
        mAgeSelectDsb.setRange(18f, 88f)
        mAgeSelectDsb.setProgress(18f, 88f)

        sexFilters!!.let {
            for (i in it.indices) {
                sexFilters!![i] = TagsEntity(sexFilters!![i].id, sexFilters!![i].name, false)
            }
        }

        // Only the first sort tag, Newest, stays selected, and sort_by is set to its id, "1".
        visitStates!!.let {
            for (i in it.indices) {
                if (i == 0) {
                    visitStates!![i] = TagsEntity(visitStates!![i].id, visitStates!![i].name, true)
                    getFilterEntity().sort_by = visitStates!![i].id.toString()
                } else {
                    visitStates!![i] = TagsEntity(visitStates!![i].id, visitStates!![i].name, false)
                }
            }
        }

        // Unselects interest tags in place but keeps them in the list.
        filterUserTags?.let {
            if (it.size > 0) {
                for (i in it.indices) {
                    if (it[i].isSelected) {
                        val bean = it[i]
                        bean.isSelected = false
                        it[i] = bean
                    }
                }
            }
        }

        mBrowseAdapter?.setSelectedList(0)
        // For VIP users this also reaches the handler as "100km" when the value changes.
        mDistanceSbr.progress = 100
        tagsAdapter?.notifyDataChanged()
        mSexAdapter?.notifyDataChanged()
        mBrowseAdapter?.notifyDataChanged()
    }

    // 设置个人标签
    fun setTagsData(tags: List<FilterLabelBean>) {
        // Only the first 12 incoming tags are used.
        val datas = tags.take(12)
        if (datas.isNotEmpty()) {
            //如果之前是没有值的 那么直接赋值
            if (filterUserTags.isNullOrEmpty()) {
                filterUserTags?.addAll(datas)
            } else {
                // Existing entries are marked selected, any equal to an incoming tag (by
                // FilterLabelBean equality) are removed, and the rest are unselected. Existing [A,
                // B, C] with incoming [B, D] gives [B, D, A, C], with A and C unselected.
                for (i in filterUserTags!!.indices) {
                    filterUserTags!![i].isSelected = true
                }
                filterUserTags!!.removeAll(datas)
                for (i in filterUserTags!!.indices) {
                    filterUserTags!![i].isSelected = false
                }
                //新加入的放到最前面
                filterUserTags!!.addAll(0, datas)
            }
        }
        tagsAdapter?.notifyDataChanged()
    }

    // 重置
    open fun resetFilterData() {
        initData()
    }

    /**
     * Dims the activity to half alpha through setBackgroundAlpha and anchors the popup to the end
     * edge of the window that holds view.
     */
    open fun showPop(activity: Activity, view: View) {
        setBackgroundAlpha(activity, 0.5f)
        this.showAtLocation(view, Gravity.END, 0, 0)
    }


    // 对vip状态刷新ui
    open fun setVipRefreshUI() {
        // Called from initView before the adapters exist, so the notify call is skipped there;
        // mDistanceIconIv is hidden in both branches.
        if (SPUtil.getBoolean("isvip")) {
            mVipMarkIv.visibility = View.INVISIBLE
            mBrowseAdapter?.notifyDataChanged()
            mDistanceSbr.visibility = View.VISIBLE
            mDistanceCountTv?.visibility = View.VISIBLE
            mDistanceTv.visibility = View.VISIBLE
            mDistanceIconIv.visibility = View.GONE
        } else {
            mDistanceSbr.visibility = View.GONE
            mDistanceCountTv?.visibility = View.GONE
            mDistanceTv.visibility = View.GONE
            mDistanceIconIv.visibility = View.GONE
        }
    }

    open fun dismissPop() {
        dismiss()
    }

    // 筛选用户回调
    interface OnUserFilterListener {
        fun onUserFilter(entity: UseListReqEntity)
    }

    fun setOnUserFilterListener(onUserFilterListener: OnUserFilterListener) {
        this.onUserFilterListener = onUserFilterListener
    }

    /**
     * 1 turns on every interaction flag of the distance bar; any other value turns them all off.
     */
    fun setSeekBarClickable(num: Int) {
        if (num == 1) {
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

    /********** 全局进度handler **********/
    @SuppressLint("HandlerLeak")
    inner class FilerHandler(activity: MainActivity) : Handler() {
        /**
         * Holds the activity weakly so a pending message does not keep it alive; messages that
         * arrive after it is collected are dropped. Handler() binds to the looper of the thread
         * that built the popup.
         */
        val stack: WeakReference<MainActivity> = WeakReference<MainActivity>(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = stack.get()
            if (activity != null) {
                when (msg.what) {
                    AGE_RANGE_TYPE -> {
                        // Writes the ages as strings, the same string fields initView reads back.
                        mAgeRangeTv.text = "Age Range(${msg.arg1}-${msg.arg2})"
                        getFilterEntity().ageMin = msg.arg1.toString()
                        getFilterEntity().ageMax = msg.arg2.toString()
                    }
                    DISTANCE_TYPE -> {

                        // obj carries the label text and arg1 the raw progress, so "Global" is
                        // stored as max_distance "801".
                        mDistanceCountTv?.text = msg.obj as String
                        getFilterEntity().max_distance = msg.arg1.toString()
                    }
                }
            }
        }
    }
}
