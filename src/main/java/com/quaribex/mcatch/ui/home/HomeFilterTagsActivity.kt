/*
 * Lets the user choose up to three search tags and returns them as the activity result. Tags come
 * from two places: system labels that the presenter fetches, and typed tags that the presenter
 * checks. initView loads the incoming "tags" extra into allSelectFilterLabels, shows those tags as
 * chips in mUserLabelsTcl, wires the listeners, and then requests the labels.
 * allSelectFilterLabels and the chips are kept in the same order. Each label's isSelected flag
 * mirrors whether its name is in the chosen list. Save sends the list back under "tags" with
 * RESULT_OK.
 */
package com.quaribex.mcatch.ui.home

import android.content.Intent
import android.os.Bundle
import com.bribenex.base.ext.hideSoftInput
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.widgets.statusbar.StatusBarUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.TagsFilterAdapter
import com.quaribex.mcatch.data.protocal.bean.AddHomeFilterRespBean
import com.quaribex.mcatch.data.protocal.bean.FilterLabelBean
import com.quaribex.mcatch.data.protocal.bean.SystemLabelBean
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.inject.component.DaggerHomeFilterTagsComponent
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.UserModel
import com.quaribex.mcatch.mvp.presenter.home.HomeFilterPresenter
import com.quaribex.mcatch.mvp.view.home.HomeFilterTagView
import com.quaribex.mcatch.widget.tag.TagView
import kotlinx.android.synthetic.main.activity_tags.*

class HomeFilterTagsActivity : BaseMvpActivity<HomeFilterPresenter>(),HomeFilterTagView {

    // The adapter is built over this same list instance, so the list is cleared and refilled in
    // place and never reassigned.
    private var mLabels: ArrayList<SystemLabelBean>  = arrayListOf()
    private var tagIndexs: ArrayList<Int> = arrayListOf()
    // Chosen tags, in the same order as the chips in mUserLabelsTcl, so a chip position also
    // indexes this list.
    private var allSelectFilterLabels: ArrayList<FilterLabelBean> = arrayListOf()
    private val mTagsAdapter by lazy { TagsFilterAdapter(this,mLabels) }

    // Builds the Dagger component with new UserModel and HomeModel instances and injects this
    // activity, which supplies mPresenter.
    override fun initActivityComponent() {
        DaggerHomeFilterTagsComponent
            .builder()
            .activityComponent(activityComponent)
            .userModel(UserModel())
            .homeModel(HomeModel())
            .build()
            .inject(this)
    }

    override fun initView() {
        mTitleBarTv.text = "Tag Search"
        mPresenter.setMView(this)
        // The caller must pass an ArrayList<FilterLabelBean> under "tags", because the cast has no
        // fallback.
        allSelectFilterLabels = intent.getSerializableExtra("tags") as ArrayList<FilterLabelBean>
        if (allSelectFilterLabels.isNotEmpty()){
             for (b in allSelectFilterLabels){
                 mUserLabelsTcl.addTag(b.name)
             }
        }

        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        mSystemLabelTcl.adapter = mTagsAdapter
        // The limit is checked first, so once three tags are chosen, even tapping an already
        // selected label shows the toast. An unselected label is flagged, added as a chip and
        // appended to the list. Tapping an already selected label does nothing. Returning true
        // consumes the click.
        mSystemLabelTcl.setOnTagClickListener { _, position, _ ->
            if (allSelectFilterLabels.size >= 3){
                popToast.show("Sorry,you can only add up to\n 3 tags for your search")
                return@setOnTagClickListener true
            }
            if (!mLabels[position].isSelected){
                mLabels[position].isSelected = true
                mUserLabelsTcl.addTag(mLabels[position].name)
                allSelectFilterLabels.add(FilterLabelBean(id = mLabels[position].id, name = mLabels[position].name,isSelected = true))
                mTagsAdapter.notifyDataChanged()
            }
            return@setOnTagClickListener true
        }

        // A typed tag goes through four checks in order: not empty, under the limit, and not
        // already stored in the local filter-label table. Only then is it sent to the presenter,
        // which calls addFilterResult if it accepts the tag.
        mAddTagsBtn.setOnClickListener {
            val tag = mTagEtn.text.toString().trim()
            if (tag.isEmpty()){
                popToast.show("Please add a tag")
            }else if (allSelectFilterLabels.size >= 3){
                popToast.show("Sorry,you can only add up to\n 3 tags for your search")
            }else if (CatchDatabase.getInstance(this).getFilterLabel().getFilterLabel(tag) != null){
                popToast.show("Tags cannot be added repeatedly")
            }else{
                hideSoftInput(this)
                mPresenter.checkLabel(tag)
            }
        }

        mUserLabelsTcl.setOnTagClickListener(object : TagView.OnTagClickListener {
            // This clears the selection flag of every system label whose name matches the tapped
            // chip. It then removes the same position from both the list and the chips, which
            // relies on the two staying in the same order.
            override fun onTagClick(position: Int, text: String?) {
                for ( n in allSelectFilterLabels){
                    if (text == n.name){
                        for (i in mLabels){
                            if (i.name == n.name){
                                i.isSelected = false
                            }
                        }
                        mTagsAdapter.notifyDataChanged()
                    }
                }
                allSelectFilterLabels.removeAt(position)
                mUserLabelsTcl.removeTag(position)
            }
            override fun onTagLongClick(position: Int, text: String?) {
            }
            override fun onSelectedTagDrag(position: Int, text: String?) {
            }
            override fun onTagCrossClick(position: Int) {}
        })

        bottomBar.setRightText("Save")
        bottomBar.setOnClickListener {
            // Saving with no chosen tags is refused while tagIndexs is also empty.
            if (tagIndexs.isEmpty()){
                if (allSelectFilterLabels.isEmpty()){
                    popToast.show("Please add a tag")
                    return@setOnClickListener
                }
            }
            val i = Intent()
            val bundle = Bundle()
            bundle.putSerializable("tags",allSelectFilterLabels)
            i.putExtras(bundle)
            setResult(RESULT_OK,i)
            finish()
        }

        initData()
    }

    private fun initData(){
        mPresenter.getLabels()
    }


    override fun resLayoutId(): Int {
        return R.layout.activity_tags
    }

    // Called back after checkLabel accepts the tag. The id comes from the server response, and the
    // input field is cleared for the next entry.
    override fun addFilterResult(addHomeFilterRespBean: AddHomeFilterRespBean, tag: String) {
        mUserLabelsTcl.addTag(tag)
        allSelectFilterLabels.add(FilterLabelBean(id = addHomeFilterRespBean.id,name = tag,isSelected = true))
        mTagEtn.setText("")
    }

    // Only sets flags to true. For example, with "a" chosen and labels "a" and "b" arriving, only
    // "a" is marked. The new labels then replace mLabels in place, and the adapter is told to
    // redraw.
    override fun getSystemLabels(systemLabels: List<SystemLabelBean>) {
        mLabels.clear()
        if (systemLabels.isNotEmpty()){
            for (x in systemLabels){
                if (allSelectFilterLabels.isNotEmpty()){
                    for (y in 0 until allSelectFilterLabels.size){
                        if (x.name == allSelectFilterLabels[y].name){
                            x.isSelected = true;
                        }
                    }
                }
            }
        }
        mLabels.addAll(systemLabels)
        mTagsAdapter.notifyDataChanged()
    }

}
