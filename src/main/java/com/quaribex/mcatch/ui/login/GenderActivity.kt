/*
 * Edits either the user's own gender or the genders they seek, depending on the "optionTitleName"
 * extra. "My Gender" shows a single-choice radio group; any other title shows three checkboxes
 * that allow multiple choices. The current value arrives in the "gender" extra as codes 1, 2 and
 * 3, joined by commas in ascending order when several are chosen, and it pre-selects the controls.
 * Every later change rebuilds that string and sets it as the RESULT_OK result under "gender", so
 * the caller gets the last choice when the screen closes.
 */
package com.quaribex.mcatch.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import com.bribenex.base.ui.activity.BaseActivity
import com.bribenex.base.widgets.CommonDialog
import com.bribenex.base.widgets.statusbar.StatusBarUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.widget.BottomActionBar

class GenderActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {


    /**
     * Keeps the notice about gender being permanent to at most one showing per screen instance.
     */
    private var isShowDialog = false
    /**
     * type1, type2 and type3 mirror the male, female and couple checkboxes, and the seeking code
     * string is rebuilt from them.
     */
    private var type1 = false
    private var type2 = false
    private var type3 = false
    /**
     * One of "1", "2" or "3", an ascending combination such as "1,3", or "" when nothing is
     * chosen. The initial "1" is replaced in initView.
     */
    private var gender = "1"
    /**
     * Chooses the mode and is also shown as the title bar text.
     */
    private var title = ""

    override fun resLayoutId(): Int {
        return R.layout.activity_gender
    }

    override fun initView() {
        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        // A missing extra gives "", which matches no branch below, so nothing is pre-selected.
        gender = intent?.extras?.getString("gender") ?: ""
        // This extra is required, because the cast throws when it is absent.
        title = intent?.extras?.getString("optionTitleName") as String
        if (title == "My Gender") {
            findViewById<RadioGroup>(R.id.radioGroup).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.mSeekingRadioGroup).visibility = View.GONE
            when (gender) {
                "1" -> {
                    findViewById<RadioGroup>(R.id.radioGroup).check(R.id.radioMale)
                }
                "2" -> {
                    findViewById<RadioGroup>(R.id.radioGroup).check(R.id.radioFemale)
                }
                "3" -> {
                    findViewById<RadioGroup>(R.id.radioGroup).check(R.id.radioCouple)
                }
            }
        } else {
            findViewById<RadioGroup>(R.id.radioGroup).visibility = View.GONE
            findViewById<LinearLayout>(R.id.mSeekingRadioGroup).visibility = View.VISIBLE
            // Only the exact ascending strings are recognised. For example, "2,1" or "1, 2" match
            // no branch and leave every box unchecked and every flag false. The flags are set by
            // hand here because the checkbox listener is not attached yet.
            when (gender) {
                "1" -> {
                    type1 = true
                    findViewById<CheckBox>(R.id.mSeekingRadioMale).isChecked = true
                }
                "2" -> {
                    type2 = true
                    findViewById<CheckBox>(R.id.mSeekingRadioFemale).isChecked = true
                }
                "3" -> {
                    type3 = true
                    findViewById<CheckBox>(R.id.mSeekingRadioCouple).isChecked = true
                }
                "1,2" -> {
                    type1 = true
                    type2 = true
                    findViewById<CheckBox>(R.id.mSeekingRadioMale).isChecked = true
                    findViewById<CheckBox>(R.id.mSeekingRadioFemale).isChecked = true
                }
                "1,3" -> {
                    type1 = true
                    type3 = true
                    findViewById<CheckBox>(R.id.mSeekingRadioMale).isChecked = true
                    findViewById<CheckBox>(R.id.mSeekingRadioCouple).isChecked = true
                }
                "2,3" -> {
                    type2 = true
                    type3 = true
                    findViewById<CheckBox>(R.id.mSeekingRadioFemale).isChecked = true
                    findViewById<CheckBox>(R.id.mSeekingRadioCouple).isChecked = true
                }
                "1,2,3" -> {
                    type1 = true
                    type2 = true
                    type3 = true
                    findViewById<CheckBox>(R.id.mSeekingRadioMale).isChecked = true
                    findViewById<CheckBox>(R.id.mSeekingRadioFemale).isChecked = true
                    findViewById<CheckBox>(R.id.mSeekingRadioCouple).isChecked = true
                }
            }
        }
        // Listeners are attached only after the pre-selection above, so restoring the initial
        // state neither fires onCheckedChanged nor sets a result.
        findViewById<CheckBox>(R.id.mSeekingRadioMale).setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.mSeekingRadioFemale).setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.mSeekingRadioCouple).setOnCheckedChangeListener(this)

        findViewById<TextView>(R.id.mTitleBarTv).text = title
        findViewById<BottomActionBar>(R.id.bottomActionBar).let {

            // Save only closes the screen. The result was already set by the last change, and if
            // nothing changed, no result was set.
            it.setRightText("Save")
            it.setOnRightTextViewClickListener {
                finish()
            }
        }
        //radioGroup改变监听
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->
            if (!isShowDialog && title=="My Gender"){
                // Shown only in "My Gender" mode and only on the first radio change. Its confirm
                // handler is empty.
                CommonDialog.Builder(this).setDialogConfirm("OK").setDialogTitle("Notice")
                    .setDialogContent("Gender can not be changed later.please confirm it.")
                    .setDialogConfirmClick {

                    }
                    .build().showDialog()
                isShowDialog=true
            }

            // Each branch stores the single code and replaces the result intent. For example,
            // picking radioFemale makes the result "2".
            when (i) {
                R.id.radioCouple -> {
                    gender = "3"
                    var intent = Intent()
                    intent.putExtra("gender", gender)
                    setResult(Activity.RESULT_OK, intent)
                }
                R.id.radioFemale -> {
                    gender = "2"
                    var intent = Intent()
                    intent.putExtra("gender", gender)
                    setResult(Activity.RESULT_OK, intent)

                }
                R.id.radioMale -> {
                    gender = "1"
                    var intent = Intent()
                    intent.putExtra("gender", gender)
                    setResult(Activity.RESULT_OK, intent)

                }
            }
        }
    }

    override fun initActivityComponent() {
    }

    /**
     * Runs for each of the three checkboxes: it updates the matching flag, then rebuilds the code
     * string from all three flags.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.mSeekingRadioMale -> {
                type1 = isChecked
            }
            R.id.mSeekingRadioFemale -> {
                type2 = isChecked
            }
            R.id.mSeekingRadioCouple -> {
                type3 = isChecked
            }
        }
        // Combinations are tested before single flags, so more flags win. For example, male and
        // couple checked with female unchecked fails the first two tests and gives "1,3". With all
        // three unchecked, the result is "".
        gender = if (type1 && type2 && type3) {
            "1,2,3"
        } else if (type1 && type2) {
            "1,2"
        } else if (type1 && type3) {
            "1,3"
        } else if (type2 && type3) {
            "2,3"
        } else if (type1) {
            "1"
        } else if (type2) {
            "2"
        } else if (type3) {
            "3"
        } else {
            ""
        }
        // The result is replaced on every toggle, so the state when the screen closes is what the
        // caller receives.
        var intent = Intent()
        intent.putExtra("gender", gender)
        setResult(Activity.RESULT_OK, intent)
    }
}
