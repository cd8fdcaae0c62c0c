/*
 * Lets the user pick up to six profile tags, either from a server-supplied list of system labels
 * or by typing custom ones that the presenter must accept, and returns the picks to the caller.
 * Two lists back the screen: selectTags, whose order follows the chips in mUserLabelsTcl, and
 * systemTags, whose isSelected flags drive the highlighting in mSystemLabelAdapter. Earlier
 * choices arrive through the "mLabelTags" extra, and Save returns selectTags under "tags" as the
 * activity result.
 */
package com.quaribex.mcatch.ui.login

import android.app.Activity
import android.content.Intent
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.widgets.statusbar.StatusBarUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.TagsUserAdapter
import com.quaribex.mcatch.data.protocal.bean.SystemLabelBean
import com.quaribex.mcatch.db.entity.TagEntity
import com.quaribex.mcatch.inject.component.DaggerUserLabelComponent
import com.quaribex.mcatch.inject.module.UserModel
import com.quaribex.mcatch.mvp.presenter.login.TagsPresenter
import com.quaribex.mcatch.mvp.view.login.TagsView
import com.quaribex.mcatch.widget.tag.TagView
import kotlinx.android.synthetic.main.activity_tags.*

class TagsActivity : BaseMvpActivity<TagsPresenter>(), TagsView {

    // Chosen tags; entry i is meant to match chip i in mUserLabelsTcl, because chip removals are
    // mirrored here by position.
    val selectTags: MutableList<TagEntity> = ArrayList()
    val systemTags: MutableList<SystemLabelBean> = ArrayList()
    // The adapter holds systemTags itself, so changing that list or its flags and then calling
    // notifyDataChanged is enough to redraw the grid.
    val mSystemLabelAdapter by lazy { TagsUserAdapter(this, systemTags) }

    override fun resLayoutId(): Int = R.layout.activity_tags

    override fun initActivityComponent() {
        DaggerUserLabelComponent
                .builder()
                .activityComponent(activityComponent)
                .userModel(UserModel())
                .build()
                .inject(this)
    }

    override fun initView() {
        // The view must be attached before initData, whose request answers through
        // getSystemLabels.
        mPresenter.setMView(this)

        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))

        //初始化传进来的已选标签
        if (intent.hasExtra("mLabelTags")) {
            // System labels are not loaded yet here, so their isSelected flags for these preset
            // tags are set later in getSystemLabels.
            val labels = intent.getSerializableExtra("mLabelTags") as ArrayList<TagEntity>
            if (labels.isNotEmpty()) {
                selectTags.clear()
                selectTags.addAll(labels)
                mUserLabelsTcl.setTags(labels.map { it.tag })
            }
        }

        mAddTagsBtn.setOnClickListener {
            // With 6 tags already chosen, a seventh attempt is refused before the text is read or
            // the presenter is called.
            if (selectTags.size >= 6) {
                popToast.show("Sorry, you can only add up to 6 tags.")
                return@setOnClickListener
            }
            val tag = mTagEtn.text.toString().trim()
            if (tag.isEmpty()) {
                popToast.show("Please add a tag")
                return@setOnClickListener
            }
            // Nothing is added here; the tag appears only when the presenter calls back
            // checkLabelsSuccess.
            mPresenter.checkAddLabel(tag)
        }

        bottomBar.setRightText("Save")
        bottomBar.setOnClickListener {
            val intent = Intent()
            // The cast holds because selectTags was created as an ArrayList, and it gives putExtra
            // a Serializable value.
            intent.putExtra("tags", selectTags as ArrayList<TagEntity>)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        mUserLabelsTcl.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String?) {
                // Chip and entry are removed at the same position, then any system label with the
                // same text is unflagged; a custom tag matches none.
                mUserLabelsTcl.removeTag(position)
                selectTags.removeAt(position)
                systemTags.forEach { tag -> if (tag.name == text) tag.isSelected = false }
                mSystemLabelAdapter.notifyDataChanged()
            }

            override fun onTagLongClick(position: Int, text: String?) {}
            override fun onTagCrossClick(position: Int) {}
            override fun onSelectedTagDrag(position: Int, text: String?) {}
        })

        mSystemLabelTcl.adapter = mSystemLabelAdapter
        // Returning true consumes the click. The cap applies only to selecting, so with 6 chosen a
        // highlighted label can still be tapped to deselect it.
        mSystemLabelTcl.setOnTagClickListener { _, position, _ ->
            if (selectTags.size >= 6 && !systemTags[position].isSelected) {
                popToast.show("Sorry, you can only add up to 6 tags.")
                return@setOnTagClickListener true
            }
            systemTags[position].isSelected = !systemTags[position].isSelected
            if (systemTags[position].isSelected) {
                selectTags.add(TagEntity(systemTags[position].name, true, false, systemTags[position].id))
                mUserLabelsTcl.addTag(systemTags[position].name)
            } else {
                val tag = systemTags[position].name
                selectTags.remove(TagEntity(tag, true, false, systemTags[position].id))
                // Chips are removed by text here, and the returned index is negative when no chip
                // had that text.
                val index = mUserLabelsTcl.removeTag(tag)
                if (index >= 0) {
                    selectTags.removeAt(index)
                    systemTags.forEach { st -> if (st.name == tag) st.isSelected = false }
                }
            }
            mSystemLabelAdapter.notifyDataChanged()
            true
        }
        initData()
    }

    fun initData() {
        mPresenter.getSystemLabel()
    }

    override fun getSystemLabels(labels: List<SystemLabelBean>) {
        // Labels are appended, and those whose name matches an already chosen tag are flagged so
        // the intent presets show as highlighted.
        systemTags.addAll(labels)
        selectTags.forEach { s ->
            systemTags.forEach { t ->
                if (t.name == s.tag) t.isSelected = true
            }
        }
        mSystemLabelAdapter.notifyDataChanged()
    }

    override fun checkLabelsSuccess(name: String) {
        // Typed tags have no system id, hence null; clearing the input readies it for the next
        // tag.
        selectTags.add(TagEntity(name, true, true, null))
        mUserLabelsTcl.addTag(name)
        mTagEtn.setText("")
    }
}
