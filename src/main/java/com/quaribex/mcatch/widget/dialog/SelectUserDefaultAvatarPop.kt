/*
 * Presents default avatars as an expandable list with two groups, built by setData from a flat
 * list, and hands the confirmed choice to a registered callback. setData must run before groups
 * can expand, because it is the only place the adapter is assigned and the expand listener reads
 * its group count. Confirming reads the selection from CatchCache rather than from the list, then
 * dismisses.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.FrameLayout
import com.quaribex.mcatch.Constants.CatchCache
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.UserDefaultAvatarAdapter
import com.quaribex.mcatch.data.protocal.bean.UserDefaultAvatarBean
import com.quaribex.mcatch.data.protocal.entity.DefaultAvatarEntity

class SelectUserDefaultAvatarPop : BasePopWindow {

    private var mUserDefaultAvatarLv: ExpandableListView? = null
    private var avatars: LinkedHashMap<Int, DefaultAvatarEntity>? = null
    private lateinit var userDefaultAvatarAdapter: UserDefaultAvatarAdapter

    private var avatarDataCallback: AvatarDataCallback? = null

    constructor(context: Context) : super(context, R.layout.dialog_user_default_avatar, animStyle = R.style.bottom_translate_animation) {
        initView()
    }

    /**
     * Splits the input by type: entries whose type is exactly "1" go to group 0 and every other
     * entry goes to group 1. Repeated calls reuse the same map, replace both groups and attach a
     * fresh adapter.
     */
    fun setData(defaultAvatars: List<UserDefaultAvatarBean>) {
        if (avatars == null) {
            avatars = LinkedHashMap()
        }

        val femailAvatars: MutableList<UserDefaultAvatarBean> = ArrayList()
        val maleAvatars: MutableList<UserDefaultAvatarBean> = ArrayList()

        for (item in defaultAvatars) {
            if (item.type == "1") {
                femailAvatars.add(item)
            } else {
                maleAvatars.add(item)
            }
        }

        avatars?.put(0, DefaultAvatarEntity(femailAvatars))
        avatars?.put(1, DefaultAvatarEntity(maleAvatars))

        userDefaultAvatarAdapter = UserDefaultAvatarAdapter(context, avatars)
        mUserDefaultAvatarLv?.setAdapter(userDefaultAvatarAdapter)

    }

    override fun initView(context: Context, view: View) {
        mUserDefaultAvatarLv = view.findViewById(R.id.mUserDefaultAvatarLv)

        mUserDefaultAvatarLv?.apply {
            setGroupIndicator(null)
            // keep only one group expanded at a time
            setOnGroupExpandListener { groupPosition ->
                val itemCount = userDefaultAvatarAdapter.groupCount

                // With two groups, expanding group 1 walks i = 0 and 1 and collapses only group 0.
                for (i in 0 until itemCount) {
                    if (groupPosition != i) {
                        if (mUserDefaultAvatarLv!!.isGroupExpanded(groupPosition)) {
                            mUserDefaultAvatarLv!!.collapseGroup(i)
                        }
                    }

                }
            }
        }

        view.findViewById<Button>(R.id.mConfirmBtn).setOnClickListener {
            // A null callback skips delivery, but the pop still closes.
            avatarDataCallback?.onAvatarData(CatchCache.userDefaultAvatarBean)
            dismiss()
        }

        view.findViewById<FrameLayout>(R.id.mContainerFl).setOnClickListener {
            dismiss()
        }

    }

    interface AvatarDataCallback {
        fun onAvatarData(avatar: UserDefaultAvatarBean?)
    }

    fun setOnAvatarDataCallback(avatarDataCallback: AvatarDataCallback) {
        this.avatarDataCallback = avatarDataCallback
    }

    fun showPop(view: View) {
        // Dims the host window to half opacity; the context must be an Activity or the cast
        // throws.
        setBackgroundAlpha(context as Activity, 0.5f)
        showAsDropDown(view)
    }

}
